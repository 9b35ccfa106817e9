package com.company.muyanmall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.mall.MallServer;

/** What the event-page tests share: the home tiles, list rows, banners and the stand-in's records. */
abstract class EventJobsBase extends MallTest {

    /** Taps the home category tile of this name (layout "second": areas, flash sale, group buy). */
    static void tapHomeSort(MainActivity main, String name) {
        RecyclerView sort = main.findViewById(R.id.rv_sort);
        waitFor("home tiles", () -> sort.getAdapter() != null && sort.getChildCount() > 0);
        for (int i = 0; i < sort.getChildCount(); i++) {
            if (texts(sort.getChildAt(i)).contains(name)) {
                sort.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no home tile " + name + " in " + texts(sort));
    }

    /** Taps a home picture block (layout "third": product display, theme, ...). */
    static void tapHomeBlock(MainActivity main, int id) {
        View block = main.findViewById(id);
        waitFor("home picture blocks", block::hasOnClickListeners);
        block.performClick();
    }

    /**
     * Lets time pass on the main thread (delayed work: auto-refresh and its animations), with the
     * requests it starts and the animations their answers start.
     */
    void passTime(long millis) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
            settle();
        }
    }

    /** The row view of an adapter position, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** A finger tap on a view inside a list's row (rows whose clicks a touch listener detects). */
    static void tap(RecyclerView list, View target) {
        int[] listAt = new int[2];
        int[] at = new int[2];
        list.getLocationInWindow(listAt);
        target.getLocationInWindow(at);
        float x = at[0] - listAt[0] + target.getWidth() / 2f;
        float y = at[1] - listAt[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of pictures a banner cycles. */
    static int bannerPictures(Activity activity, int id) {
        return pager(activity.findViewById(id)).getAdapter().getCount();
    }

    /** Taps the banner's picture at this position. */
    static void tapBanner(Activity activity, int id, int position) {
        ViewPager pager = pager(activity.findViewById(id));
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("banner picture " + position + " not shown");
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The goods names a list shows, row by row. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The sell-point reports the stand-in has received, as their form fields. */
    List<JsonObject> sellPoints() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.state.list("sellPoints")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The requests the stand-in received on this path ("small/..."), in order. */
    List<MallServer.Req> requests(String path) {
        List<MallServer.Req> out = new ArrayList<>();
        synchronized (mall.log) {
            for (MallServer.Req r : mall.log) {
                if (r.path.equals("/" + path)) {
                    out.add(r);
                }
            }
        }
        return out;
    }
}

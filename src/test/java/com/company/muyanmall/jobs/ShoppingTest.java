/*
 * Shared steps for the shopping job tests, built on MallTest's helpers such as next, settle and
 * waitFor and on the shared mall state. The open methods click a home banner or a home block, then
 * hand over to details, which waits for the goods page to show its name. Later steps act on the
 * spec dialog through ShadowDialog's latest dialog, so each read or click targets whichever dialog
 * opened last. Other methods seed cart rows into the mall state, filter its orders, tap list items
 * by coordinates, or deliver a WeChat response to an app activity.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the shopping job tests: open goods from the home tab, choose a spec,
 * read dialogs, set up cart rows.
 */
public abstract class ShoppingTest extends MallTest {

    protected Activity openFromHomeBanner(MainActivity main) {
        // The banner's first child holds the pages; they are added only once the home data has
        // loaded, so the next line waits before clicking the first one.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        waitFor("the home banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        return details();
    }

    protected Activity openFromHomeBlock(MainActivity main, int id) {
        // A block gets its click listener only when the home data binds it, so clicking any
        // earlier would do nothing.
        waitFor("the home blocks", () -> main.findViewById(id).hasOnClickListeners());
        main.findViewById(id).performClick();
        return details();
    }

        protected Activity details() {
        // Only valid right after a click that started a goods details page, since the next started
        // activity is cast to GoodsDetailsActivity.
        GoodsDetailsActivity details = next();
        // An empty name means the goods data has not arrived yet.
        waitFor("the details", () -> name(details).length() > 0);
        settle();
        return details;
    }

    /** Opens the spec dialog from a button, picks a spec, adds some pieces and confirms. */
    protected void chooseSpec(Activity details, int button, String spec, int more) {
        details.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The spec view is looked up by its tag, so spec must equal a tag in the dialog's spec
        // list, or the click hits null.
        dialog.findViewById(R.id.scroll_sku_list).findViewWithTag(spec).performClick();
        // Each pass taps the add button once; for example, more = 2 adds two pieces to whatever
        // count the dialog starts with, and 0 leaves it unchanged.
        for (int i = 0; i < more; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        settle();
    }

    protected View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected List<String> dialogTexts() {
        // Runs pending main-thread work first, so texts set by posted tasks appear in the dialog
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static Intent nextIntent() {
        // Each call takes one started intent off the application's queue, so two calls return two
        // different starts; with none left the assertion fails with its message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    protected List<JsonElement> orders() {
        List<JsonElement> out = new ArrayList<>();
        mall.state.list("orders").forEach(o -> {
            // Keeps only orders whose orderId is all digits: "1024" is kept, while "A7" and "" are
            // dropped, because \d+ needs at least one digit.
            if (o.getAsJsonObject().get("orderId").getAsString().matches("\\d+")) {
                out.add(o);
            }
        });
        return out;
    }

    protected void cartRow(String userId, String inventoryId, String goodsId, int amount) {
        JsonObject row = new JsonObject();
        // nextId gives every row its own cartId; shopId is fixed at "1" and the row is marked
        // checked.
        row.addProperty("cartId", String.valueOf(mall.state.nextId()));
        row.addProperty("userId", userId);
        row.addProperty("shopId", "1");
        row.addProperty("inventoryId", inventoryId);
        row.addProperty("goodsId", goodsId);
        row.addProperty("amount", amount);
        row.addProperty("checked", true);
        mall.state.list("cart").add(row);
    }

    /** The goods name of a details page (the tab bar above it reuses the id). */
    protected static String name(Activity details) {
        return ((TextView) details.findViewById(R.id.ll_goods_info).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int adapterCount(Activity activity, int id) {
        // The list must already have an adapter.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** A finger tap on a view inside a list (for lists that listen to touches). */
    protected static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Centre of the target relative to the list: target at (120, 400) and list at (0, 300)
        // with a 200×80 target gives x = 120 + 100 = 220 and y = 100 + 40 = 140.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so the list sees a short press with no
        // movement.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap, then what it posts and the relayout it asks for run. */
    protected static void click(View view) {
        view.performClick();
        // Running 50 ms of the main looper also runs tasks posted with short delays, not just
        // immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** WeChat hands its answer back to one of the app's wxapi activities through the SDK's channel. */
    protected static <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        // The response is written into a bundle, and the token key is added beside it for the SDK
        // channel.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // The wrapper makes the message appear to come from the sending app's package, while the
        // target fields name this app and the entry class.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The entry activity started by the message is returned, cast to the requested class.
        return next();
    }
}

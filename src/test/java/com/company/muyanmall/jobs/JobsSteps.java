package com.company.muyanmall.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.company.muyanmall.MallTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small steps the sign-in and My-tab job tests share. */
final class JobsSteps {

    /** A 1x1 PNG. */
    private static final byte[] PNG = {
            (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1,
            8, 6, 0, 0, 0, 0x1F, 0x15, (byte) 0xC4, (byte) 0x89, 0, 0, 0, 0x0D, 'I', 'D', 'A', 'T', 0x78, (byte) 0x9C,
            0x63, 0, 1, 0, 0, 5, 0, 1, 0x0D, 0x0A, 0x2D, (byte) 0xB4, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xAE, 0x42,
            0x60, (byte) 0x82};

    private JobsSteps() {
    }

    /** A tap as a person makes it: not within the app's fast-click guard (500 ms) of the last one. */
    static void tap(View view) {
        sleep(550);
        view.performClick();
        idle();
    }

    /** A tap on a view whose handler has no fast-click guard. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen comes to the front again (a screen it opened has closed). */
    static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The row view of a list, laid out as on screen. */
    static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " (" + list.getAdapter().getItemCount() + " rows)");
        }
        return holder.itemView;
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (screens that close themselves after a delay). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A small picture in the app's files, as the gallery or camera would give it. */
    static String picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /**
     * Answers the picture selector the activity opened, as the library does: the chosen pictures
     * (with their compressed and cropped copies) in the result intent.
     */
    static void pick(Activity activity, String... paths) {
        // the selector ignores a second opening within 800 ms
        sleep(300);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        List<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            media.setCutPath(path);
            media.setMimeType("image/png");
            media.setCompressed(true);
            media.setCut(true);
            chosen.add(media);
        }
        Intent result = PictureSelector.putIntentResult(chosen);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }
}

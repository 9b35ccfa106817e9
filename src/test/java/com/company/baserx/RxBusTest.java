package com.company.baserx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An event posted under a tag reaches the listeners of that tag only (on the main thread), and
 * no longer reaches a screen once its RxManager is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void eventsAreDeliveredByTag() {
        List<Object> got = new ArrayList<>();
        RxManager screen = new RxManager();
        screen.on("goto_main", o -> got.add("main:" + o));
        screen.on("goto_my", o -> got.add("my:" + o));

        new RxManager().post("goto_main", "a");
        RxBus.getInstance().post("other_tag", "b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("main:a"), got);

        screen.clear();
        RxBus.getInstance().post("goto_main", "c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("main:a"), got);
    }
}

/*
 * Start-up tests: the splash is launched with the package's launch intent, its countdown and ad
 * are watched, and the tests then check the main screen. MainActivity's five tabs are fragments
 * tagged "0" to "4", and assertShown checks both the application's index and which fragment is
 * visible. Tab changes come from clicks and from RxBus goto events. Other tests check the version
 * dialog against the mall state's appVersion, and the sign, timestamp and type headers on the
 * requests recorded in mall.log.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.company.baserx.RxBus;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.mall.MallServer;

/** Issue "The app starts": the splash, the main screen's tabs and the checks made at start. */
public class StartJobsTest extends MallTest {

    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup carries the activity through create, start and resume, as a real launch from the
        // launcher would.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void splashShowsTheAdAndCountsDownToTheMainScreen() {
        SplashActivity splash;
        List<String> shown = new ArrayList<>();
        // the stand-in answers the ad only once every text of the countdown is watched
        synchronized (mall.state) {
            splash = launch();
            TextView jump = splash.findViewById(R.id.tvJump);
            jump.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change appends the full new text, so the list records the countdown in
                    // the order it was shown.
                    shown.add(s.toString());
                }
            });
        }
        // Entered only after the synchronized block ends, so the server can answer once the
        // watcher is in place.
        waitFor("the countdown to end", splash::isFinishing);
        // Exactly six texts, from 5 down to 0, are expected; a skipped or repeated tick would fail
        // the comparison.
        assertEquals(Arrays.asList("跳过(5)", "跳过(4)", "跳过(3)", "跳过(2)", "跳过(1)", "跳过(0)"), shown);
        // the stand-in's ad: fetched, kept for the next start, its picture loading into the screen (Glide's request)
        assertTrue(SPUtils.getInstance().getString("AD_BEAN").contains("splash_ad.png"));
        assertNotNull(((ImageView) splash.findViewById(R.id.image)).getTag());
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tvJump).performClick();
        // Skip finishes the splash at once instead of waiting for the countdown.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void withTheStandInDownTheCachedAdIsReplayed() {
        // A cached ad is seeded and the server stopped, so the splash can only use what is stored.
        SPUtils.getInstance().put("AD_BEAN", "{\"pictureName\":\"cached.png\"}");
        mall.stop();
        SplashActivity splash = launch();
        TextView jump = splash.findViewById(R.id.tvJump);
        waitFor("the countdown of the cached ad", () -> jump.getText().toString().startsWith("跳过("));
        // The countdown of the cached ad is still running, so the splash has not moved on yet.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void mainScreenSwitchesTabsAndAnswersTheGotoEvents() {
        // Signed in, so Cart and My show their fragments rather than opening the login.
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_classify, R.id.rb_main_find, R.id.rb_main_cart, R.id.rb_main_my};
        // Walks from the last tab to the first; starting on Home would click the tab that is
        // already shown.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertShown(main, i);
        }
        // The RxBus events switch tabs without any click.
        RxBus.getInstance().post("goto_my", null);
        settle();
        assertShown(main, 4);
        RxBus.getInstance().post("goto_main", null);
        settle();
        assertShown(main, 0);

        // goods details posts goto_cart with its area, then brings the main screen back
        controller.pause();
        // Area "2" is posted while the main screen is paused; after the new intent and resume, the
        // Cart tab shows with area tab position 1 selected.
        RxBus.getInstance().post("goto_cart", "2");
        settle();
        controller.newIntent(new Intent(main, MainActivity.class)).resume();
        settle();
        assertShown(main, 3);
        // The Cart fragment is the one tagged "3".
        TabLayout areas = main.getSupportFragmentManager().findFragmentByTag("3").requireView().findViewById(R.id.tab_layout);
        assertEquals(1, areas.getSelectedTabPosition());
    }

    @Test
    public void signedOutCartAndMyOpenTheLogin() {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_my).performClick();
        assertEquals("com.company.muyanmall.ui.sign.PasswordLoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // While signed out, tapping My opens the login and leaves Home as the shown tab.
        assertShown(main, 0);
    }

    @Test
    public void versionCheckShowsNoDialogWhenCurrentAndTheUpdateWhenNewer() {
        startApp();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Changing the version in the mall state and starting again makes the version check show
        // the update dialog with that version.
        mall.state.data.getAsJsonObject("appVersion").addProperty("version", "1.1.0");
        mall.state.data.getAsJsonObject("appVersion").addProperty("updateContent", "修复问题");
        startApp();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.tv_update_code)).getText().toString());
    }

    @Test
    public void everyRequestCarriesSignTimestampAndType() {
        startApp();
        settle();
        // Start-up sends more than three requests; only those to the API host are checked.
        assertTrue(mall.log.size() > 3);
        for (MallServer.Req req : mall.log) {
            if (!req.host.equals("api.mall.example")) {
                continue;
            }
            String timestamp = req.headers.get("timestamp");
            assertEquals(req.path, "Android", req.headers.get("type"));
            // The sign is the upper-case MD5 of the key string joined with the request's own
            // timestamp header, so a timestamp of "12345" is signed as key=…&timestamp=12345.
            assertEquals(req.path, EncryptUtils.encryptMD5ToString("key=YOUR_SIGN_KEY&timestamp=" + timestamp).toUpperCase(),
                    req.headers.get("sign"));
        }
    }

    /**
     * Passes only if the application's index equals index and the fragment with that tag is the
     * only one of the five that is visible; the others may be absent or hidden.
     */
    private static void assertShown(MainActivity main, int index) {
        assertEquals(index, MainApplication.getApplication().getIndex());
        for (int i = 0; i < 5; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            assertEquals("tab " + i, i == index, fragment != null && fragment.isVisible());
        }
    }
}

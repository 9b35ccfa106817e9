package com.company.muyanmall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.company.baserx.RxBus;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.splash.SplashActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.mall.MallServer;

/**
 * Base of the job tests: the mall stand-in runs on 127.0.0.1:443 for each test (fresh state), the
 * app starts from its launcher, and screens are followed as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTest {

    protected MallServer mall;

    @Before
    public void startMall() throws Exception {
        // state kept in statics lives on from one test to the next in the same sandbox
        SPUtils.getInstance().clear();
        setStatic(RxBus.class, "instance", null);
        // ButterKnife turns taps off until its re-enable runs on the main looper
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Field managers = Api.class.getDeclaredField("sRetrofitManager");
        managers.setAccessible(true);
        ((android.util.SparseArray<?>) managers.get(null)).clear();
        mall = new MallServer().start();
    }

    @After
    public void stopMall() {
        mall.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending requests finish: waits until the stand-in has had no request for a moment. */
    protected void settle() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (mall.log.size() != seen) {
                seen = mall.log.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in as the seeded user through the app's own API and keeps the user as the app does. */
    protected UserBean signIn() {
        UserBean user = Api.getDefault(1).getUserPassWordLogin("13800000001", "123456", MainActivity.JPUSHID)
                .toBlocking().first().getResultObject();
        assertNotNull(user);
        MainApplication.getApplication().setUser(user);
        return user;
    }

    /** Starts the manifest's launcher and skips its countdown: the main screen, resumed. */
    protected MainActivity startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        splash.get().findViewById(R.id.tvJump).performClick();
        // gone, as after finish(): its countdown must not start the main screen a second time
        splash.pause().stop().destroy();
        return (MainActivity) next();
    }

    /** The activity the app started last, created and resumed with the app's intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the QR code an ImageView shows, read with zxing's decoder. */
    public static String qr(ImageView view) throws Exception {
        Drawable d = view.getDrawable().getCurrent();
        Bitmap b = d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : ((BitmapDrawable) d).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The text of the latest toast (ToastUtils shows its text in the toast's own view), or null. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return toast.getView() == null ? null : String.join("", texts(toast.getView()));
    }
}

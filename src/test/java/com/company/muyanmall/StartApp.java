package com.company.muyanmall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.company.muyanmall.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -B test -Dtest=StartApp` starts the manifest's launcher with the mall stand-in
 * running, lets the splash count down to the main screen and prints what that screen shows.
 */
public class StartApp extends MallTest {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TextView jump = splash.findViewById(R.id.tvJump);
        waitFor("the splash countdown to end", () -> splash.isFinishing());
        System.out.println("splash: " + jump.getText());
        MainActivity main = next();
        settle();
        System.out.println("main screen shows: " + texts(main.getWindow().getDecorView()));
        assertEquals(0, MainApplication.getApplication().getIndex());
    }
}

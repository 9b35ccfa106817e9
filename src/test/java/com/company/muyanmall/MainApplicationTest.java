package com.company.muyanmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.company.muyanmall.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signed-in user is kept in SPUtils "user" and read back by a fresh application (a restart);
 * setUser(null) signs out for good, and a stored "null" means nobody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainApplicationTest {

    @Test
    public void userSurvivesARestartThroughSpUtils() {
        MainApplication app = MainApplication.getApplication();
        UserBean user = new UserBean();
        user.setToken("t-1");
        app.setUser(user);
        assertEquals("t-1", new MainApplication().getUser_2().getToken());

        app.setUser(null);
        assertNull(app.getUser_2());
        assertFalse(SPUtils.getInstance().contains("user"));
        assertNull(new MainApplication().getUser_2());

        SPUtils.getInstance().put("user", "null");
        assertNull(new MainApplication().getUser_2());
    }
}

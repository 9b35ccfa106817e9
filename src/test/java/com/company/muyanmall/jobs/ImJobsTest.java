/*
 * Robolectric tests of the IM features built on the Hyphenate EMClient: IM login with
 * conversations named from the mall's user infos, the contact list, and a chat from a goods
 * details screen. freshIm runs before every test and resets the IM client's managers and the app's
 * IM singletons through reflection, because their state would otherwise carry over between tests.
 * imServerHolds then seeds the IM side with contacts and an incoming message by logging in as
 * another user, and the tests sign in to the mall and check what the IM screens show and what the
 * IM client holds.
 */
package com.company.muyanmall.jobs;

import static com.company.muyanmall.jobs.DiscoverJobsTest.enableClicks;
import static com.company.muyanmall.jobs.DiscoverJobsTest.open;
import static com.company.muyanmall.jobs.DiscoverJobsTest.tapPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.im.IMActivity;
import com.company.muyanmall.im.MailListActivity;
import com.company.muyanmall.im.db.DemoDBManager;
import com.company.muyanmall.im.ui.ChatActivity;
import com.company.muyanmall.im.utils.PreferenceManager;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.mall.MallServer;

/** IM jobs: IM login with conversations and contact infos, the contact list, chat. */
public class ImJobsTest extends MallTest {

    /**
     * A callback that ignores both outcomes, for logins whose result the tests do not read.
     */
    private static final EMCallBack NOTHING = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }
    };

    @Before
    public void freshIm() throws Exception {
        enableClicks();
        // the IM stand-in and the app's IM helpers keep their state in singletons
        EMClient im = EMClient.getInstance();
        // Logs out first so no IM user from an earlier test is current.
        im.logout(false, null);
        // Empties every Map field of the group, chat and contact managers, which hold groups,
        // conversations and contacts across tests.
        for (Object manager : new Object[]{im.groupManager(), im.chatManager(), im.contactManager()}) {
            for (Field field : manager.getClass().getDeclaredFields()) {
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ((Map<?, ?>) field.get(manager)).clear();
                }
            }
        }
        // Closes the database before its singleton is dropped, so the next getInstance opens a
        // fresh one.
        DemoDBManager.getInstance().closeDB();
        // Nulls each field whose type is the class itself, the cached instance, so the next access
        // builds a new one; set(null, null) needs these fields to be static.
        for (Class<?> singleton : new Class<?>[]{DemoHelper.class, DemoDBManager.class, PreferenceManager.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                if (field.getType() == singleton) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** On the IM server: users 2 (李华) and 3 (王芳) are user 1's contacts, and 李华 has written to user 1. */
    @SuppressWarnings("unchecked")
    private static void imServerHolds() throws Exception {
        EMClient im = EMClient.getInstance();
        // The contact map is private, keyed by user id, and has no public setter, so it is filled
        // by reflection.
        Field contacts = EMContactManager.class.getDeclaredField("contactsByUser");
        contacts.setAccessible(true);
        ((Map<String, List<String>>) contacts.get(im.contactManager())).put("1", Arrays.asList("2", "3"));
        // Sends as user 2 and logs out again, so user 1 finds a waiting message and no IM user is
        // current when the app signs in.
        im.login("2", "im223456", NOTHING);
        im.chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗？想问下坚果的保质期", "1"));
        im.logout(false, null);
    }

    @Test
    public void imLoginConversationsAndContactInfos() throws Exception {
        imServerHolds();
        signIn();
        MainActivity main = findTab();
        main.findViewById(R.id.iv_im).performClick();
        // The IM screen is built from the intent the click started, so it opens with that intent's
        // extras.
        ActivityController<IMActivity> im = Robolectric.buildActivity(IMActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle();
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        MallServer.Req infos = request("small/user/getUserInfoList");
        // The user infos are asked for the contact ids joined with '#': contacts 2 and 3 give
        // "2#3".
        assertEquals("2#3", infos.get("userId"));

        // the conversation carries the contact's name as soon as the names arrive
        RecyclerView conversations = im.get().findViewById(R.id.fragment_conversation);
        // Names arrive after the conversation list is first drawn; a short idle lets them replace
        // the raw ids.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("李华", "在吗？想问下坚果的保质期"), texts(conversations));
        // back sends the app to the background and keeps the IM screen
        im.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(im.get().isFinishing());
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The IM screen is paused and stopped before the chat screen is opened.
        im.pause().stop();
        ChatActivity chat = next();
        assertEquals("李华", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(chat.findViewById(R.id.rv_message)).contains("在吗？想问下坚果的保质期"));
    }

    @Test
    public void contactList() throws Exception {
        // signed in on the login screen, the IM screen never opened
        imServerHolds();
        MainActivity main = signInOnTheLoginScreen();
        main.findViewById(R.id.rb_main_find).performClick();
        settle();
        // The head icon on the Find tab opens the contact list.
        main.findViewById(R.id.iv_find_head).performClick();
        // the IM server is slow to send the contacts: the screen opens without waiting for them
        CountDownLatch serverBusy = new CountDownLatch(1);
        CountDownLatch screenOpen = new CountDownLatch(1);
        AtomicBoolean screenWaited = new AtomicBoolean();
        Thread server = new Thread(() -> {
            synchronized (EMClient.getInstance().contactManager()) {
                serverBusy.countDown();
                try {
                    // await returns false when five seconds pass without screenOpen, so
                    // screenWaited becomes true only if opening the screen was held up by the
                    // lock.
                    screenWaited.set(!screenOpen.await(5, TimeUnit.SECONDS));
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        server.start();
        serverBusy.await();
        MailListActivity mailList = next();
        screenOpen.countDown();
        server.join();
        assertFalse("the screen waited for the IM server", screenWaited.get());
        RecyclerView contacts = mailList.findViewById(R.id.fragment_contact);
        // The contacts come after the lock is released, so their count is polled.
        waitFor("the contacts", () -> contacts.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each row shows a name then an id; the row at position 1 is 王芳, whose chat must carry
        // userId "3".
        assertEquals(Arrays.asList("李华", "2", "王芳", "3"), texts(contacts));
        contacts.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatActivity chat = next();
        assertEquals("3", chat.getIntent().getStringExtra("userId"));
        assertEquals("王芳", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void chatFromGoodsDetails() throws Exception {
        MainActivity main = signInOnTheLoginScreen();

        // Find tab → the post of a goods → its details → chat with the merchant
        main.findViewById(R.id.rb_main_find).performClick();
        settle();
        // tapPost opens the post at position 6 on the Find tab, a goods post whose details belong
        // to merchant shop2.
        GoodsDetailsActivity goods = open(tapPost(main.findViewById(R.id.find_recycleView), 6));
        settle();
        goods.findViewById(R.id.ll_businesses).performClick();
        ChatActivity chat = next();
        assertEquals("shop2", chat.getIntent().getStringExtra("userId"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("这款锅还有货吗");
        chat.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(chat.findViewById(R.id.rv_message)).contains("这款锅还有货吗"));
        // Sending clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        List<EMMessage> sent = EMClient.getInstance().chatManager()
                .getConversation("shop2", EMConversation.EMConversationType.Chat, false).getAllMessages();
        assertEquals("这款锅还有货吗", ((EMTextMessageBody) sent.get(0).getBody()).getMessage());

        // and the merchant has it
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().login("shop2", "any", NOTHING);
        EMMessage received = EMClient.getInstance().chatManager()
                .getConversation("1", EMConversation.EMConversationType.Chat, false).getLastMessage();
        assertEquals(EMMessage.Direct.RECEIVE, received.direct());
        assertEquals("这款锅还有货吗", ((EMTextMessageBody) received.getBody()).getMessage());
    }

    /** Signing in on the login screen also signs in to IM. */
    private MainActivity signInOnTheLoginScreen() {
        // As a guest, the My tab starts the login screen; the credentials are those of user 1.
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_my).performClick();
        PasswordLoginActivity login = next();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes asynchronously, closing the login screen; only then is the IM user
        // checked.
        waitFor("login", login::isFinishing);
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        return main;
    }

    private MainActivity findTab() {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_find).performClick();
        settle();
        return main;
    }

    /**
     * Returns the newest logged request whose path ends with the given suffix; no match fails the
     * assertion.
     */
    private MallServer.Req request(String path) {
        MallServer.Req found = null;
        synchronized (mall.log) {
            for (MallServer.Req r : mall.log) {
                if (r.path.endsWith(path)) {
                    found = r;
                }
            }
        }
        assertTrue("no request to " + path, found != null);
        return found;
    }
}

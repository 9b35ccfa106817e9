/*
 * Exercises the Discover tab: paging the feed, likes, routing a tapped post by its type,
 * publishing a post with pictures, and a post's detail page with replies, each checked against the
 * records in mall.state. openFeed signs in when asked, starts MainActivity and keeps the activity
 * and the feed list in the main and feed fields that the instance helpers read, so each test calls
 * it before using them. Rows are reached by post id through row(), and taps are sent as real touch
 * events by tap(). enableClicks runs before every test to reset ButterKnife's shared click flag;
 * it and open, row, tapPost and tap are static and package-visible.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.ui.WebActivity;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.limitedtime.LimitedTimeActivity;
import com.company.muyanmall.ui.main.activity.FindIssueActivity;
import com.company.muyanmall.ui.main.activity.FindMessageActivity;
import com.company.muyanmall.ui.main.adapter.find.FindAdapter;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Discover jobs: the feed, publishing a post, a post's detail and replies. */
public class DiscoverJobsTest extends MallTest {

    /** A 1×1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Set by openFeed; null until it runs.
     */
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void clicksEnabled() throws Exception {
        enableClicks();
    }

    /**
     * Reflection sets the private static flag of DebouncingOnClickListener back to true.
     */
    static void enableClicks() throws Exception {
        // ButterKnife drops a click until the main looper has run once after the last one (a static
        // flag, left over when an earlier test ended right after a click)
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void discoverFeed() throws Exception {
        // six more plain posts: 13 in all, so the feed has two pages
        for (int id = 8; id <= 13; id++) {
            // Each copy of post 7 gets a new id and title; ids 8 to 13 come first in the feed, so
            // 动态13 leads a first page of 10.
            JsonObject post = mall.state.find("discover", "discoverId", 7).deepCopy();
            post.addProperty("discoverId", id);
            post.addProperty("title", "动态" + id);
            mall.state.list("discover").add(post);
        }
        openFeed(true);
        assertEquals(10, adapter().getData().size());
        assertEquals("动态13", title(0));

        // pulled up to the end: the next page
        ((RefreshLayout) feed.getParent()).autoLoadMore();
        // Loading more appends the remaining three, and the oldest seeded post ends the list at
        // index 12.
        advance(1000);
        settle();
        assertEquals(13, adapter().getData().size());
        assertEquals("五一出游清单：轻装上路的十件好物", title(12));

        // like post 3, take back the like of post 2
        tap(row(3).findViewById(R.id.cb_praise));
        // Liking post 3 raises 30 to 31; tapping post 2, already liked by user 1, lowers it to 4
        // and removes that like, so user 1 keeps only the like of post 3.
        settle();
        assertEquals("31", text(row(3), R.id.tv_praise_num));
        assertEquals(31, mall.state.find("discover", "discoverId", 3).get("likes").getAsInt());
        tap(row(2).findViewById(R.id.cb_praise));
        settle();
        assertEquals("4", text(row(2), R.id.tv_praise_num));
        assertEquals(1, likes("1").size());
        assertEquals(3, likes("1").get(0).get("discoverId").getAsInt());

        // a tap routes by the post's type and counts a view
        assertEquals(WebActivity.class.getName(), tapPost(1).getComponent().getClassName());
        settle();
        // back from the page it opened: still on Discover
        JobsSteps.resume(main);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_find)).isChecked());
        // Post 1 opened a web page, and its view count is now 129 both on the row and in the
        // record.
        assertEquals("129", text(row(1), R.id.tv_page_view));
        assertEquals(129, mall.state.find("discover", "discoverId", 1).get("views").getAsInt());
        // Post 6 carries goods 110, and post 3 carries event category 3.
        Intent goods = tapPost(6);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("110", goods.getStringExtra("goodsId"));
        Intent event = tapPost(3);
        assertEquals(LimitedTimeActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(3, event.getIntExtra("catId", 0));
        settle();

        // not started and ended posts only answer with a toast
        assertNull(tapPost(4));
        assertEquals("活动未开启", toast());
        assertNull(tapPost(5));
        assertEquals("活动已结束", toast());
        settle();
        assertEquals(40, mall.state.find("discover", "discoverId", 4).get("views").getAsInt());
    }

    @Test
    public void publishPost() throws Exception {
        openFeed(true);
        main.findViewById(R.id.iv_find_issue).performClick();
        FindIssueActivity issue = next();

        // the picture selector answers with nine pictures
        RecyclerView grid = issue.findViewById(R.id.rv_list);
        // The first cell of the empty grid starts the picture selector with request code 188.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_grid_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(issue).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        List<LocalMedia> pictures = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            pictures.add(picture(issue, "pic" + i + ".png"));
        }
        // The nine picked pictures come back as an OK result built by the selector library's own
        // helper.
        shadowOf(issue).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(pictures));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, grid.getAdapter().getItemCount());

        ((EditText) issue.findViewById(R.id.et_content)).setText("新买的坚果到了");
        // Submitting uploads each file under /file/<name> and saves post 8 with their URLs in
        // picked order.
        issue.findViewById(R.id.tv_submit).performClick();
        settle();
        for (int i = 1; i <= 9; i++) {
            assertTrue(mall.state.files.containsKey("/file/pic" + i + ".png"));
        }
        JsonObject post = mall.state.find("discover", "discoverId", 8);
        assertEquals("新买的坚果到了", post.get("title").getAsString());
        assertEquals("https://files.example/file/pic1.png", post.getAsJsonArray("images").get(0).getAsString());
        assertEquals(9, post.getAsJsonArray("images").size());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("操作成功"));

        // two seconds later the screen closes and the feed shows the new post first
        advance(2000);
        assertTrue(issue.isFinishing());
        // A further second lets the feed reload with 8 posts.
        advance(1000);
        settle();
        assertEquals("新买的坚果到了", title(0));
        assertEquals(8, adapter().getData().size());
    }

    @Test
    public void publishRefusesAnEmptyPostAndAsksBeforeLeaving() {
        openFeed(true);
        main.findViewById(R.id.iv_find_issue).performClick();
        FindIssueActivity issue = next();
        // Empty text is refused with a dialog and no post is stored; unlike after a success, the
        // page is still open 2.5 s later.
        issue.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入内容"));
        assertEquals(7, mall.state.list("discover").size());
        advance(2500);
        assertFalse(issue.isFinishing());

        // Back asks first: cancel keeps the page open, and confirm finishes it.
        issue.findViewById(R.id.btn_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定返回？"));
        ask.findViewById(R.id.tv_message_cancel).performClick();
        assertFalse(issue.isFinishing());
        issue.findViewById(R.id.btn_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        assertTrue(issue.isFinishing());
    }

    @Test
    public void postDetailAndReplies() throws Exception {
        openFeed(true);
        // Opening the detail page raises post 7's views to 10 and shows the post with its stored
        // reply.
        FindMessageActivity detail = open(tapPost(7));
        settle();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("周末试做了坚果燕麦杯，简单又好吃"));
        assertTrue(shown.contains("李华"));
        assertTrue(shown.contains("看着不错，求做法"));
        assertEquals(10, mall.state.find("discover", "discoverId", 7).get("views").getAsInt());

        // The like count goes to 2, and the new like is user 1's second, after the one already
        // stored.
        detail.findViewById(R.id.cb_praise).performClick();
        settle();
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_praise_num)).getText().toString());
        assertEquals(7, likes("1").get(1).get("discoverId").getAsInt());

        EditText input = detail.findViewById(R.id.et_content);
        input.setText("收藏了，周末试试");
        // Sending stores a fourth reply for post 7, clears the input and adds the text to the
        // reply list.
        detail.findViewById(R.id.btn_send).performClick();
        settle();
        JsonObject reply = mall.state.list("discoverReplies").get(3).getAsJsonObject();
        assertEquals("收藏了，周末试试", reply.get("content").getAsString());
        assertEquals(7, reply.get("discoverId").getAsInt());
        assertEquals("", input.getText().toString());
        assertTrue(texts(detail.findViewById(R.id.rv_discover_reply)).contains("收藏了，周末试试"));
    }

    @Test
    public void replyNeedsSignInAndText() throws Exception {
        // Signed out, a reply with text starts the password login page instead of sending.
        openFeed(false);
        FindMessageActivity detail = open(tapPost(7));
        settle();
        ((EditText) detail.findViewById(R.id.et_content)).setText("好看");
        detail.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PasswordLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Signed in, an empty reply gets a toast, and the three stored replies stay three.
        signIn();
        ((EditText) detail.findViewById(R.id.et_content)).setText("");
        detail.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("说点什么吧", toast());
        assertEquals(3, mall.state.list("discoverReplies").size());
    }

    // ---- helpers ----

    /** From the start to the Find tab, with its first page shown. */
    private void openFeed(boolean signedIn) {
        if (signedIn) {
            signIn();
        }
        main = startApp();
        main.findViewById(R.id.rb_main_find).performClick();
        settle();
        feed = main.findViewById(R.id.find_recycleView);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component name and set up with that same
        // intent, so its extras are there when it is created.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private FindAdapter adapter() {
        return (FindAdapter) feed.getAdapter();
    }

    private String title(int position) {
        return adapter().getData().get(position).getTitle();
    }

    private View row(int discoverId) {
        return row(feed, discoverId);
    }

    private Intent tapPost(int discoverId) throws InterruptedException {
        return tapPost(feed, discoverId);
    }

    private void tap(View view) {
        tap(feed, view);
    }

    /** The feed's row of the post, scrolled into view. */
    static View row(RecyclerView feed, int discoverId) {
        // Linear search by post id; an id that is not in the loaded data runs past the end and
        // throws IndexOutOfBoundsException.
        int position = 0;
        List<DiscoverInfoBean> data = ((FindAdapter) feed.getAdapter()).getData();
        while (data.get(position).getDiscoverId() != discoverId) {
            position++;
        }
        // Scrolling and idling lay out the row, so the holder lookup finds a view at that
        // position.
        feed.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a post's title (a second after the last tap: quicker taps are ignored); the screen it opened, if any. */
    static Intent tapPost(RecyclerView feed, int discoverId) throws InterruptedException {
        Thread.sleep(1010);
        tap(feed, row(feed, discoverId).findViewById(R.id.tv_title));
        // Null when the tap started nothing, as with posts 4 and 5.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger tap on a view of the feed (the feed reads its rows' taps from touches). */
    static void tap(RecyclerView feed, View view) {
        // apart from the last tap, as a person taps (closer taps make a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        int[] at = new int[2];
        int[] feedAt = new int[2];
        view.getLocationInWindow(at);
        feed.getLocationInWindow(feedAt);
        // Window positions are made relative to the feed, then the view's centre is taken: a
        // 100-wide view at window x 300 in a feed at x 0 is tapped at x 350.
        float x = at[0] - feedAt[0] + view.getWidth() / 2f;
        float y = at[1] - feedAt[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a single tap, not a drag or a long press.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        feed.dispatchTouchEvent(down);
        feed.dispatchTouchEvent(up);
        // Idling lets the tap's handlers run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<JsonObject> likes(String userId) {
        // Collects the user's like records in stored order.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mall.state.list("discoverLikes")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static LocalMedia picture(Activity activity, String name) throws IOException {
        // Each picture is a real file in the cache directory holding the PNG bytes; path and
        // compress path both point to it, and it is marked compressed with a PNG mime type.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    private static void advance(long millis) {
        // Runs the main-looper tasks that fall due within the given span of shadow time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

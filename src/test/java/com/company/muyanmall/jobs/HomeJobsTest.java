package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.WebActivity;
import com.company.muyanmall.ui.display.product.ProductDisplayActivity;
import com.company.muyanmall.ui.display.theme.ThemeDisplayActivity;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.grouppurchase.GroupPurchaseActivity;
import com.company.muyanmall.ui.integral.IntegralAreaActivity;
import com.company.muyanmall.ui.limitedtime.LimitedTimeActivity;
import com.company.muyanmall.ui.main.activity.MessageActivity;
import com.company.muyanmall.ui.main.fragment.MainGoodsListFragment3;
import com.company.muyanmall.ui.my.coin.CoinActivity;
import com.company.muyanmall.ui.my.invite.InviteCourtesyActivity;
import com.company.muyanmall.ui.my.message.MallPushActivity;
import com.company.muyanmall.ui.my.message.MallPushDetailActivity;
import com.company.muyanmall.ui.my.partner.PartnerLevelActivity;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.mall.MallServer;

/**
 * The home tab (tiles by jumpTag, refresh), its goods tabs, the promotion popup, the unread dot
 * and message centre with the official pushes, and the appstore:// link.
 */
public class HomeJobsTest extends MallTest {

    /**
     * Runs as a guest, since signIn is never called, so the home tab loads without any user state.
     */
    @Test
    public void homeTilesRouteByJumpTagAndRefreshReloadsTheLayout() {
        MainActivity main = startApp();
        settle();
        View home = main.findViewById(R.id.refreshLayout);
        assertTrue(texts(home).containsAll(Arrays.asList("现金专区", "积分专区", "限时抢购", "拼团", "推荐", "坚果", "锅具")));
        // a guest has no unread dot and asks nothing about it
        assertEquals(View.GONE, main.findViewById(R.id.iv_circular).getVisibility());
        // requests counts log entries, so zero proves the unread-status call was never made for a
        // guest.
        assertEquals(0, requests("small/msg/homeMessageStatus"));

        // banner: 3 goods details, 8 web page
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        assertStarted(GoodsDetailsActivity.class, "goodsId", "101");
        bannerPages.getChildAt(1).performClick();
        assertStarted(WebActivity.class, "url", "https://images.mall.example/event.html");
        // category grid: 1/2 cash or points area, 4 flash sale, 5 group buy
        RecyclerView sort = main.findViewById(R.id.rv_sort);
        // Each assertStarted pops the intent this click started, so one check follows each click.
        row(sort, 0).performClick();
        Intent area = assertStarted(IntegralAreaActivity.class, "title", "现金专区");
        assertEquals(1, area.getIntExtra("areaId", 0));
        row(sort, 1).performClick();
        assertEquals(2, assertStarted(IntegralAreaActivity.class, "title", "积分专区").getIntExtra("areaId", 0));
        row(sort, 2).performClick();
        assertEquals(3, assertStarted(LimitedTimeActivity.class, null, null).getIntExtra("catId", 0));
        row(sort, 3).performClick();
        assertEquals(4, assertStarted(GroupPurchaseActivity.class, null, null).getIntExtra("catId", 0));
        // picture blocks: 6 product display, 7 theme, 3 goods; special slots: 3 goods
        main.findViewById(R.id.bg_main_block_01).performClick();
        assertEquals(6, assertStarted(ProductDisplayActivity.class, null, null).getIntExtra("jumpTag", 0));
        main.findViewById(R.id.bg_main_block_02).performClick();
        assertEquals(6, assertStarted(ThemeDisplayActivity.class, null, null).getIntExtra("catId", 0));
        main.findViewById(R.id.bg_main_block_03).performClick();
        assertStarted(GoodsDetailsActivity.class, "goodsId", "102");
        // The special slot also starts goods details; nextAfter opens that screen so its loaded
        // name can be checked.
        main.findViewById(R.id.iv_special_four).performClick();
        GoodsDetailsActivity details = nextAfter(GoodsDetailsActivity.class, "goodsId", "106");
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("苏打饼干 1kg"));

        // pull to refresh asks for the layout again and shows what the mall now has
        mall.state.data.getAsJsonObject("layout").getAsJsonArray("second").get(3).getAsJsonObject()
                .addProperty("catName", "团购");
        // The count is taken just before the pull, so the +1 below isolates the refresh request.
        int layouts = requests("small/index/eventLayout");
        pull(main.findViewById(R.id.refreshLayout), false);
        settle();
        assertEquals(layouts + 1, requests("small/index/eventLayout"));
        assertTrue(texts(home).contains("团购"));
    }

    /**
     * The home tab's first goods tab pages ten goods at a time, and the rows show prices and sale
     * badges by selling mode and state.
     */
    @Test
    public void homeGoodsTabsPageShowPricesAndBadgesAndOpenDetails() {
        MainActivity main = startApp();
        settle();
        // Fragment tag "0" is the home tab; its first child fragment is the tab with all goods and
        // its second the 坚果 tab.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        MainGoodsListFragment3 all = (MainGoodsListFragment3) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = all.requireView().findViewById(R.id.rv_list);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        assertEquals(10, adapter.getAllData().size());

        // scrolling to the "more" footer loads page 2 (the last 5 of 15 goods), then no more
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        assertEquals(15, adapter.getAllData().size());
        // last returns the most recent lodgoodsList request, which must have asked for page "2".
        assertEquals("2", last("small/eventApi/lodgoodsList").get("nowPage"));

        // 105 is sold for points, 114 is delisted, 115 sold out; 101 is on sale for cash
        View points = row(list, 4);
        // A points item shows its points where a cash item shows ￥, in the same order of texts.
        assertEquals(Arrays.asList("混合坚果 750g", "已售43", "积分", "44", "会员价", "积分", "49"), texts(points));
        View delisted = row(list, 13);
        assertEquals(View.VISIBLE, delisted.findViewById(R.id.iv_sale).getVisibility());
        // Clicking a delisted row must start nothing, which getNextStartedActivity returning null
        // confirms.
        delisted.findViewById(R.id.llItem).performClick();
        // The sold-out row also shows the sale badge.
        assertEquals(View.VISIBLE, row(list, 14).findViewById(R.id.iv_sale).getVisibility());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View cash = row(list, 0);
        assertEquals(Arrays.asList("碧根果 500g", "已售3", "￥", "17.91", "会员价", "￥", "19.90"), texts(cash));
        assertEquals(View.GONE, cash.findViewById(R.id.iv_sale).getVisibility());
        cash.findViewById(R.id.llItem).performClick();
        assertStarted(GoodsDetailsActivity.class, "goodsId", "101");

        // the 坚果 tab lists its category only
        MainGoodsListFragment3 nuts = (MainGoodsListFragment3) home.getChildFragmentManager().getFragments().get(1);
        RecyclerArrayAdapter<?> nutsAdapter = (RecyclerArrayAdapter<?>) ((RecyclerView) nuts.requireView().findViewById(R.id.rv_list)).getAdapter();
        assertEquals(5, nutsAdapter.getAllData().size());
    }

    /**
     * A signed-in plain user gets one popup; raising the partner level and starting again yields a
     * different popup and target.
     */
    @Test
    public void promotionPopupByLevel() {
        signIn();
        startApp();
        settle();
        // a plain user: free VIP by inviting friends
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The title is compared as written, in escaped form.
        assertEquals("VIP\u4f1a\u5458\u9650\u65f6\u514d\u8d39", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        popup.findViewById(R.id.btn_submit).performClick();
        assertFalse(popup.isShowing());
        assertStarted(InviteCourtesyActivity.class, null, null);

        // a junior partner (level 3) is offered the partner levels
        mall.state.find("users", "userId", "1").addProperty("partnerLevelld", "1");
        MainApplication.getApplication().getUser_2().getUserInfoCommonVo().setPartnerLevelId("1");
        startApp();
        settle();
        popup = ShadowDialog.getLatestDialog();
        assertEquals("\u4e3b\u4e1a\u6708\u516510000\u79d8\u7c4d", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        popup.findViewById(R.id.btn_submit).performClick();
        assertStarted(PartnerLevelActivity.class, null, null);
    }

    @Test
    public void unreadDotAndMessageCentre() {
        signIn();
        // Nine deep copies of message 2 get distinct ids 100 to 108; deepCopy keeps each added
        // entry separate from the original and from each other.
        for (int i = 0; i < 9; i++) {
            JsonObject m = mall.state.find("messages", "msgId", 2).deepCopy();
            m.addProperty("msgId", 100 + i);
            mall.state.list("messages").add(m);
        }
        MainActivity main = startApp();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_circular).getVisibility());
        main.findViewById(R.id.main_msg).performClick();
        MessageActivity messages = next();
        settle();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // With the nine copies the list holds 12 messages, so the first page of 10 leaves 2 for
        // the second page requested by the load-more pull.
        assertEquals(10, adapter.getData().size());
        pull(messages.findViewById(R.id.refreshLayout), true);
        settle();
        assertEquals("2", last("small/msg/getMessageHome").get("currPage"));
        assertEquals(12, adapter.getData().size());

        // newest first: the invitation (unread), then the recharges
        View invite = row(list, 0);
        assertEquals("邀请好友成功", ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.iv_circular).getVisibility());
        // This list reacts to touches, so tap sends a touch instead of performClick.
        tap(list, 0);
        settle();
        // Opening the invitation marks message 1 as read on the server.
        assertEquals(1, mall.state.find("messages", "msgId", 1).get("msgStatus").getAsInt());
        Dialog thank = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) thank.findViewById(R.id.tv_customer)).getText().toString().contains("13800000003"));
        thank.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("感谢成功", toast());
        assertEquals(1, mall.state.find("messages", "msgId", 1).get("thankStatus").getAsInt());
        // After thanking, the row's dot becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_circular).getVisibility());
        // thanked once: the row now shows a greyed "已感谢" that only closes
        tap(list, 0);
        thank = ShadowDialog.getLatestDialog();
        assertEquals("已感谢", ((TextView) thank.findViewById(R.id.btn_submit)).getText().toString());
        thank.findViewById(R.id.btn_submit).performClick();
        settle();
        assertFalse(thank.isShowing());
        // The second tap on the thanked row only closes the dialog, so the server has seen exactly
        // one thank request.
        assertEquals(1, requests("small/msg/invitationThank"));

        // The second row is a recharge, which opens the coin screen.
        tap(list, 1);
        assertStarted(CoinActivity.class, null, null);
    }

    /**
     * Message centre shows a dot for the official pushes; the list lists them newest first and
     * opening one records one read on the server.
     */
    @Test
    public void officialPushListAndNotice() {
        signIn();
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.main_msg).performClick();
        MessageActivity messages = next();
        settle();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.iv_circular).getVisibility());
        messages.findViewById(R.id.ll_mall_push).performClick();
        MallPushActivity pushes = next();
        settle();
        RecyclerView list = pushes.findViewById(R.id.rv_message);
        assertEquals("春季焕新节开幕", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("厨具专场上新", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        tap(list, 1);
        MallPushDetailActivity notice = next();
        settle();
        assertEquals("厨具专场上新", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, mall.state.list("officialPushReads").size());
    }

    /**
     * Resolves the link against the manifest first, so the check covers the intent filter, and
     * then makes the intent explicit for buildActivity.
     */
    @Test
    public void appstoreLinkOpensThatGoodsDetails() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("appstore://shop.example/goodsDetails?id=110&xd=A1&yq=B2"));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, link).setup();
        // MainActivity forwards the link to goods details with the id parameter as goodsId.
        GoodsDetailsActivity details = nextAfter(GoodsDetailsActivity.class, "goodsId", "110");
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("不粘炒锅 32cm"));

        // with the app running (singleTask), a second link arrives as a new intent
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("appstore://shop.example/goodsDetails?id=113")));
        assertStarted(GoodsDetailsActivity.class, "goodsId", "113");
    }

    // ------------------------------------------------------------------ helpers

    /** The activity the app started last is of this class (and carries this String extra). */
    static Intent assertStarted(Class<? extends Activity> cls, String key, String value) {
        // getNextStartedActivity removes and returns the oldest queued start, so each call
        // consumes one intent and a null means nothing else was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // A null key skips the extra check; the intent is returned so callers can check int extras
        // themselves.
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
        return intent;
    }

    /** As assertStarted, then opens that screen. */
    static <T extends Activity> T nextAfter(Class<T> cls, String key, String value) {
        // Consumes the started intent and then runs that activity through setup with it, as if the
        // app had launched it.
        Intent intent = assertStarted(cls, key, value);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The row view of an adapter position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolls and idles the main looper so pending layout passes run before the holder is
        // looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // If the row is still not bound, forces a measure and layout at the list's current size
        // and bounds, then looks again; an absent position fails the assertion.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** A finger tap on a row (for lists that listen to touches rather than clicks). */
    static void tap(RecyclerView list, int position) {
        // The row's left and top are relative to the list, so the centre computed below is in the
        // list's coordinates, the space dispatchTouchEvent expects.
        View row = row(list, position);
        // apart from any earlier tap, so two taps are not taken as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share down time t; the UP comes 20 ms later, short enough to count as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pulls a refresh layout down (refresh) or up (load more), as a finger would, once it is idle. */
    static void pull(SmartRefreshLayout layout, boolean more) {
        // Waits two seconds so the layout is idle; autoRefresh and autoLoadMore return whether the
        // gesture started, which must be true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
        // A second two-second idle lets the animation and the triggered load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The first goods card of the home tab's first goods page. */
    static View firstHomeGoods(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        Fragment page = home.getChildFragmentManager().getFragments().get(0);
        // Returns llItem, the part of the card that takes clicks in the goods list.
        return row((RecyclerView) page.requireView().findViewById(R.id.rv_list), 0).findViewById(R.id.llItem);
    }

    private int requests(String path) {
        return requests(mall, path);
    }

    private MallServer.Req last(String path) {
        return last(mall, path);
    }

    /**
     * Counts log entries whose path ends with the given suffix; returns 0 when none match. The log
     * is read under its own lock.
     */
    static int requests(MallServer mall, String path) {
        int n = 0;
        synchronized (mall.log) {
            for (MallServer.Req r : mall.log) {
                if (r.path.endsWith(path)) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Walks the whole log and keeps the last match, so it returns the newest such request; no
     * match fails the assertion.
     */
    static MallServer.Req last(MallServer mall, String path) {
        MallServer.Req found = null;
        synchronized (mall.log) {
            for (MallServer.Req r : mall.log) {
                if (r.path.endsWith(path)) {
                    found = r;
                }
            }
        }
        assertNotNull("no request to " + path, found);
        return found;
    }
}

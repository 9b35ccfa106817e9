/*
 * Reaches the flash-sale page through the Discover feed post whose discoverId is 3. The tests
 * check its countdown, list, refresh and sharing, and the flash-sale goods details, against the
 * event FS3 held in mall.state. Tests that need other data edit mall.state before the page asks
 * for it: a later begin time, an empty spec stock, or a goods removed from the event.
 * WXApiRecorder is installed as a shadow through @Config. Its SENT list holds the requests handed
 * to the WeChat SDK and ANSWERS the results recorded for them, and the share tests clear SENT
 * before sharing so index 0 is their own.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.goods.GoodsConfirmOrderActivity;
import com.company.muyanmall.ui.limitedtime.LimitedTimeActivity;
import com.company.muyanmall.ui.limitedtime.details.GoodsDetailsTimeActivity;
import com.company.muyanmall.vodplayerview.widget.AliyunVodPlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs of the flash sale: its page with the countdown and its goods details. */
@Config(shadows = WXApiRecorder.class)
public class FlashSaleJobsTest extends EventJobsBase {

    /** The flash-sale post of the Discover feed opens the page. */
    private LimitedTimeActivity openFlashSale() {
        // rb_main_find switches the bottom tab to Discover. waitFor then polls until the feed view
        // exists and has rows, since its posts arrive from the server.
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_find).performClick();
        waitFor("discover feed", () -> main.findViewById(R.id.find_recycleView) != null
                && ((RecyclerView) main.findViewById(R.id.find_recycleView)).getChildCount() > 0);
        RecyclerView feed = main.findViewById(R.id.find_recycleView);
        try {
            Thread.sleep(500); // the feed drops a tap within 500 ms of the last one (of any earlier test too)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The post is picked by the discoverId in the adapter's data rather than by position. It
        // is tapped through tap, which sends a touch pair, after row has scrolled it into sight.
        List<?> posts = ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        for (int i = 0; i < posts.size(); i++) {
            if (((DiscoverInfoBean) posts.get(i)).getDiscoverId() == 3) {
                tap(feed, row(feed, i).findViewById(R.id.tv_title));
            }
        }
        LimitedTimeActivity page = next();
        settle();
        return page;
    }

    /** The flash sale's running session in the stand-in. */
    private JsonObject session() {
        // Gson hands back the live object inside the state tree, so properties set on this session
        // change what the page receives on its next request.
        return mall.state.find("events", "eventNo", "FS3").getAsJsonArray("sessions").get(0).getAsJsonObject();
    }

    /** The seconds a countdown text shows, e.g. "距离结束剩 01小时29分59秒". */
    private static long countdown(TextView view) {
        // Days are optional, so group 1 may be null, while hours, minutes and seconds must all be
        // present. For example, "01小时29分59秒" gives ((0*24+1)*60+29)*60+59 = 5399 seconds.
        Matcher m = Pattern.compile("(?:(\\d+)天)?(\\d+)小时(\\d+)分(\\d+)秒").matcher(view.getText());
        assertTrue("no countdown in " + view.getText(), m.find());
        long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
        return ((days * 24 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 60 + Long.parseLong(m.group(4));
    }

    private static long secondsTo(long time) {
        // Integer division drops the fraction, so an end 1999 ms away counts as 1 second; the
        // callers allow a gap of up to 2 seconds for this and for ticking.
        return (time - System.currentTimeMillis()) / 1000;
    }

    @Test
    public void flashSalePage() {
        LimitedTimeActivity page = openFlashSale();
        TextView time = page.findViewById(R.id.tv_time);
        // The countdown text is empty until the session data arrives, so the test waits for any
        // text before parsing it.
        waitFor("countdown", () -> time.getText().length() > 0);

        assertEquals("限时抢购", text(page, R.id.tv_title));
        assertTrue(time.getText().toString().startsWith("距离结束剩"));
        assertTrue(Math.abs(countdown(time) - secondsTo(session().get("endTime").getAsLong())) <= 2);
        assertEquals(2, bannerPictures(page, R.id.banner));
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("腰果 250g", "不粘炒锅 32cm", "全麦饼干 500g"), names(list));
        assertEquals("29.90", text(row(list, 0), R.id.tv_goods_price));
        assertEquals("26.90", text(row(list, 0), R.id.tv_goods_price_vip));

        // asked holds the flashSales requests made so far, so the refresh must add exactly one.
        // The list still holds three goods afterwards, so the refreshed page does not add to the
        // earlier rows.
        int asked = requests("small/eventApi/flashSales").size();
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        passTime(1000);
        assertEquals(asked + 1, requests("small/eventApi/flashSales").size());
        assertEquals(3, names(list).size());

        // The buy button of row 1 opens the flash-sale details of goods 110.
        tap(list, row(list, 1).findViewById(R.id.btn_panic_buying));
        GoodsDetailsTimeActivity details = next();
        assertEquals("110", details.getIntent().getStringExtra("goodsId"));
    }

    /** A refresh restarts the countdown: it keeps counting one second a second, with one timer. */
    @Test
    public void refreshKeepsOneCountdown() throws Exception {
        LimitedTimeActivity page = openFlashSale();
        TextView time = page.findViewById(R.id.tv_time);
        waitFor("countdown", () -> time.getText().length() > 0);
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        passTime(1000);

        // For six seconds of wall-clock time the main looper is idled every 50 ms, so the page's
        // timer callbacks run as the real clock moves. The shown seconds must then still be within
        // 2 of the true time left, which holds only if one countdown runs at one tick a second
        // after the refresh.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        long truth = secondsTo(session().get("endTime").getAsLong());
        assertTrue(time.getText() + " vs " + truth + "s", Math.abs(countdown(time) - truth) <= 2);
    }

    /** Before a session starts the page counts down to its start and does not sell. */
    @Test
    public void notStartedSaleDoesNotSell() {
        // The begin time is moved ten minutes ahead before the page opens. A moment later the text
        // reads 09 minutes to the start, and a buy tap only shows a toast and starts no activity.
        session().addProperty("beginTime", System.currentTimeMillis() + 10 * 60000L);
        LimitedTimeActivity page = openFlashSale();
        TextView time = page.findViewById(R.id.tv_time);
        waitFor("countdown", () -> time.getText().length() > 0);

        assertTrue(time.getText().toString().startsWith("距离开始剩 00小时09分"));
        RecyclerView list = page.findViewById(R.id.rv_list);
        tap(list, row(list, 0).findViewById(R.id.btn_panic_buying));
        assertEquals("活动还没开始", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Opens the flash-sale details of a row of the flash-sale page. */
    private GoodsDetailsTimeActivity openDetails(int position) {
        LimitedTimeActivity page = openFlashSale();
        RecyclerView list = page.findViewById(R.id.rv_list);
        tap(list, row(list, position).findViewById(R.id.btn_panic_buying));
        GoodsDetailsTimeActivity details = next();
        settle();
        return details;
    }

    /** Taps the view showing this text in a dialog. */
    private static void tapText(View parent, String text) {
        // getTouchables returns only views that can take touches, so plain labels of the dialog
        // are skipped. contentEquals compares the text whatever CharSequence type the view holds.
        for (View v : parent.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(parent));
    }

    @Test
    public void flashSaleGoodsDetails() {
        // The signed-in user's id is needed later to find the favourite record this test adds.
        UserBean user = signIn();
        GoodsDetailsTimeActivity details = openDetails(1);
        Application app = RuntimeEnvironment.getApplication();

        assertEquals("不粘炒锅 32cm", text(details.findViewById(R.id.scrollView_goods), R.id.tv_goods_name));
        assertEquals("69.90", text(details, R.id.tv_goods_price));
        assertEquals("62.90", text(details, R.id.tv_goods_member_price));
        assertTrue(text(details, R.id.tv_time).startsWith("距离结束剩"));
        assertTrue(details.findViewById(R.id.tv_submit).isEnabled());
        // the review row shows the latest review and opens all of them
        assertEquals("商品评价(1)", text(details, R.id.tv_goods_evaluate_cout));
        assertEquals("不粘效果很好，炒菜省油", text(details, R.id.tv_goods_evaluate_content));
        details.findViewById(R.id.tv_goods_evaluate_value).performClick();
        // getNextStartedActivity consumes the started intent, so each entry check below sees only
        // the activity its own click started.
        assertEquals("110", shadowOf(app).getNextStartedActivity().getStringExtra("mallId"));

        // the video plays in the player from its cover
        AliyunVodPlayerView player = details.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        details.findViewById(R.id.imgVideo).performClick();
        assertTrue(texts(player).contains("暂停"));

        // favourite
        details.findViewById(R.id.ll_goods_collection).performClick();
        settle();
        // The favourite is matched as a whole JSON record of user id, type "goods" and id 110
        // within the server's favourites list.
        assertTrue(mall.state.list("favourites").toString(), mall.state.list("favourites").contains(
                new JsonParser().parse("{\"userId\":\"" + user.getUserInfoCommonVo().getUserId() + "\",\"type\":\"goods\",\"id\":\"110\"}")));

        // shop and chat entries
        details.findViewById(R.id.tv_goin).performClick();
        assertEquals("2", shadowOf(app).getNextStartedActivity().getStringExtra("shopId"));
        // The looper is idled between the shop click and the chat click so work the first click
        // posted runs before the second.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.ll_businesses).performClick();
        assertEquals("shop2", shadowOf(app).getNextStartedActivity().getStringExtra("userId"));

        // add to cart is greyed out on a flash sale: it does nothing
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog captured before the click lets assertSame prove that no new dialog opened;
        // the request log proves no add-cart request was sent.
        details.findViewById(R.id.ll_goods_add_cart).performClick();
        settle();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(0, requests("small/cart/addCartInfo").size());

        // share poster to WeChat
        WXApiRecorder.SENT.clear();
        // The poster dialog shows the user's recommendation text, and its ll_wx button sends the
        // poster as an image to a chat (WXSceneSession), not to the timeline.
        details.findViewById(R.id.iv_share).performClick();
        settle();
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(texts(poster.getWindow().getDecorView()).contains("小明向你推荐：不粘炒锅 32cm"));
        poster.findViewById(R.id.ll_wx).performClick();
        SendMessageToWX.Req shared = (SendMessageToWX.Req) WXApiRecorder.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene);
        assertTrue(shared.message.mediaObject instanceof WXImageObject);
        assertFalse(WXApiRecorder.ANSWERS.get(0));

        // spec and buy: one piece of the chosen spec goes to the order
        details.findViewById(R.id.tv_submit).performClick();
        // The spec dialog limits a flash-sale buy to one piece. Choosing 家庭装 and confirming starts
        // the confirm-order page with inventory 1102 and amount 1.
        Dialog sku = ShadowDialog.getLatestDialog();
        View skuView = sku.getWindow().getDecorView();
        assertEquals("抢购不能超过1份", text(skuView, R.id.tv_message));
        tapText(skuView, "家庭装");
        skuView.findViewById(R.id.tv_dialog_confirm).performClick();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1102", order.getStringExtra("inventoryId"));
        assertEquals("1", order.getStringExtra("amount"));
    }

    /** The stock check concerns the chosen spec: with the first spec sold out the second still sells, the first does not. */
    @Test
    public void specStockIsTheChosenSpecs() throws Exception {
        signIn();
        // Spec 0 of goods 110 gets stock "0" before the details open, so the dialog sees that
        // value. Choosing 标准装 is then refused with a toast and starts nothing, while 家庭装 still
        // reaches the order with inventory 1102.
        mall.state.find("goods", "goodsId", "110").getAsJsonArray("stockGoods").get(0).getAsJsonObject()
                .addProperty("goodsStock", "0");
        GoodsDetailsTimeActivity details = openDetails(1);
        Application app = RuntimeEnvironment.getApplication();

        details.findViewById(R.id.tv_submit).performClick();
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sku, "标准装");
        sku.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("该规格商品暂无库存无法加入购物车", toast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After the refused confirm, submit is tapped again and the spec view is fetched anew from
        // the latest dialog.
        details.findViewById(R.id.tv_submit).performClick();
        sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(sku, "家庭装");
        Thread.sleep(600); // a second tap within 500 ms counts as a double tap
        sku.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("1102", shadowOf(app).getNextStartedActivity().getStringExtra("inventoryId"));
    }

    /** Sharing the flash-sale page: a link to the download page goes to the real WeChat SDK. */
    @Test
    public void shareEventPageToWeChat() {
        LimitedTimeActivity page = openFlashSale();
        WXApiRecorder.SENT.clear();
        WXApiRecorder.ANSWERS.clear();

        // btn_share opens a share dialog whose ll_pyq button sends to the timeline scene. The
        // request must carry the page title, the download link and a non-empty thumbnail, and pass
        // the SDK's own checkArgs.
        page.findViewById(R.id.btn_share).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pyq).performClick();

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiRecorder.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("限时抢购", req.message.title);
        assertEquals("http://www.shop.example:8090/#/download", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        assertTrue(req.checkArgs());
        // no WeChat app here: the SDK declines
        assertFalse(WXApiRecorder.ANSWERS.get(0));
    }

    /** Goods taken off the flash sale after the list loaded: its details page says so and closes. */
    @Test
    public void detailsOfGoodsNoLongerOnSaleClose() {
        LimitedTimeActivity page = openFlashSale();
        // Goods index 1 is removed from FS3 after the list loaded, so the row still shows, but the
        // details page's request no longer finds the goods on sale.
        mall.state.find("events", "eventNo", "FS3").getAsJsonArray("goods").remove(1);
        RecyclerView list = page.findViewById(R.id.rv_list);
        tap(list, row(list, 1).findViewById(R.id.btn_panic_buying));
        GoodsDetailsTimeActivity details = next();
        settle();

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该商品未参加限时抢购"));
        // 2100 ms of main-looper time lets the delayed close after the message run, and the
        // details activity is then finishing.
        passTime(2100);
        assertTrue(details.isFinishing());
    }
}

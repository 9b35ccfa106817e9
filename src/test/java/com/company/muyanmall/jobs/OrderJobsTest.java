/*
 * End-to-end UI tests for orders, payment, logistics, reviews and after-sale, run under
 * Robolectric with a local mall server. Each test walks the screens as a user would, through taps,
 * dialogs and started activities. It then checks two things: what the screens show, and what the
 * server recorded, both its request log (mall.log) and its JSON state (mall.state). The helpers at
 * the end reach an order screen, find and lay out list rows, fake pulls, photo picks, pay
 * callbacks and activity results, and read text back. The usual order is a tap, then settle() for
 * any network answer, with tapAgainLater() before a second tap on the same button.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.goods.GoodsEvaluateActivity;
import com.company.muyanmall.ui.my.order.LogisticsCompanyActivity;
import com.company.muyanmall.ui.my.order.appraise.EditAppraiseActivity;
import com.company.muyanmall.ui.my.order.detail.LogisticsInfoActivity;
import com.company.muyanmall.ui.my.order.detail.OrderDetailsActivity;
import com.company.muyanmall.ui.my.order.evaluation.EvaluationSuccessActivity;
import com.company.muyanmall.ui.my.order.list.OrderListActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForExchangeGoodsActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForRefundActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForRefundGoodsActivity;
import com.company.muyanmall.ui.my.order.sale.ServiceTypeActivity;
import com.company.muyanmall.ui.my.order.sale.detail.PostSaleDetailsActivity;
import com.company.muyanmall.ui.my.setting.SetPayPassWordActivity;
import com.company.muyanmall.wxapi.WXPayEntryActivity;
import com.company.muyanmall.wxapi.WeChat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.mall.MallServer;

/**
 * Orders, logistics, reviews and after-sale, each from the start (splash → main → My →
 * an order door) against the mall stand-in (orders C2001…C2008 of user 1 in every status).
 */
public class OrderJobsTest extends MallTest {

    /** ButterKnife drops taps until the main thread has run its "enable again"; a test may end before. */
    @Before
    public void tapsEnabled() throws Exception {
        // The flag is a private static field of the library class, so it is reached by reflection,
        // and set(null, ...) needs no instance. Without this reset, a test that ends between a tap
        // and the re-enable would leave the next test's first tap ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    // ---------------------------------------------------------------- orders

    @Test
    public void orderListTabsPagesAndRefresh() {
        // seven more closed orders, older than the seeded ones: 15 in all, two pages
        JsonArray all = mall.state.list("orders");
        // Seven copies of the cancelled order C2006, renamed C3001 to C3007. With the eight seeded
        // orders the all tab holds 15, which pages as 10 and then 5.
        for (int i = 1; i <= 7; i++) {
            // deepCopy keeps each copy from sharing nested JSON with C2006, so a later edit to one
            // record leaves the others unchanged.
            JsonObject old = order("C2006").deepCopy();
            old.addProperty("childOrderId", "C300" + i);
            old.addProperty("createTime", "2024-01-0" + i + " 10:00:00");
            all.add(old);
        }
        // Entering through the unpaid door preselects the matching tab, which the next assertion
        // checks by its title.
        OrderListActivity orders = orders(R.id.tv_wait_pay_text);
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        assertEquals("待付款", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView unpaid = shownList(orders);
        // Only the two unpaid orders are listed, with C2002 ahead of C2001.
        assertEquals(Arrays.asList("C2002", "C2001"), ids(unpaid));
        View row = row(unpaid, "C2001");
        assertEquals("等待付款", text(row, R.id.tv_state));
        assertEquals("￥54.80", text(row, R.id.tv_goods_money));
        // buttons() reports the visible buttons in its own fixed id order, so this pins which two
        // are shown, not where they sit.
        assertEquals(Arrays.asList("取消订单", "立即付款"), buttons(row));

        // Tab 0 is the all tab, and settle lets its first page arrive.
        tabs.getTabAt(0).select();
        settle();
        RecyclerView list = shownList(orders);
        // The first page stops at 10 of the 15 orders.
        assertEquals(10, ids(list).size());
        assertEquals("申请通过", text(row(list, "C2007"), R.id.tv_state));
        scrollToEnd(list);   // the end of page 1 asks for page 2
        settle();
        // last() returns the newest list request, which is the load-more that the scroll
        // triggered.
        assertEquals("2", last("small/apporders/getOrdersList").get("nowPage"));
        // The 10 rows of page 1 plus the remaining 5.
        assertEquals(15, ids(list).size());

        // the shop ships C2003; a pull on the list shows it
        order("C2003").addProperty("orderStatus", 2);
        // Recording the log size lets since() look only at requests made after the pull, because
        // earlier requests also asked for page 1.
        int before = mall.log.size();
        pull(list);
        settle();
        // A refresh starts again from page 1 rather than going on to a third page.
        assertEquals("1", since(before, "small/apporders/getOrdersList").get(0).get("nowPage"));
        // The row shows the new status only because the reload read the changed server state.
        assertEquals("待收货", text(row(list, "C2003"), R.id.tv_state));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        OrderListActivity orders = orders(R.id.tv_wait_pay_text);
        // The row's cancel button opens a confirm dialog, and getLatestDialog returns it because
        // it was shown last.
        tap(row(shownList(orders), "C2001").findViewById(R.id.tv_cancel_order));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("要取消该订单吗?", text(ask, R.id.tv_message_message));
        tap(ask.findViewById(R.id.tv_message_confirm));
        settle();
        // The server state, not the screen, proves the cancel arrived: C2001 is now at status 0.
        assertEquals(0, order("C2001").get("orderStatus").getAsInt());
        // After success, a toast-style dialog replaces the confirm dialog as the latest one.
        assertEquals("操作成功", text(ShadowDialog.getLatestDialog(), R.id.tv_toast_message));
        // The unpaid list reloads after the cancel, leaving only C2002.
        assertEquals(Collections.singletonList("C2002"), ids(shownList(orders)));
    }

    @Test
    public void confirmReceipt() {
        OrderListActivity orders = orders(R.id.tv_wait_receive_text);
        tap(row(shownList(orders), "C2004").findViewById(R.id.tv_confirm_receipt));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定收到货了吗?", text(ask, R.id.tv_message_message));
        tap(ask.findViewById(R.id.tv_message_confirm));
        settle();
        // Confirming receipt moves C2004 to status 4 and stores a receive time; str() would give
        // "" if the time were missing.
        assertEquals(4, order("C2004").get("orderStatus").getAsInt());
        assertFalse(str(order("C2004"), "receiveTime").isEmpty());
        RecyclerView list = shownList(orders);
        // C2004 was the only order awaiting receipt, so the list empties and shows its empty view.
        assertTrue(ids(list).isEmpty());
        assertTrue(texts(list).contains("暂无相关订单"));
        tap(list.findViewById(R.id.tv_look));   // the empty list sends the user shopping: home
        // The list screen closes, and index 0 on the application selects the home tab of the main
        // screen.
        assertTrue(orders.isFinishing());
        assertEquals(0, MainApplication.getApplication().getIndex());
    }

    @Test
    public void deleteAClosedOrder() {
        OrderListActivity orders = orders(R.id.tv_see_all_order);
        View row = row(shownList(orders), "C2006");
        assertEquals("已取消", text(row, R.id.tv_state));
        tap(row.findViewById(R.id.tv_delete_order));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认删除订单", text(ask, R.id.tv_message_message));
        tap(ask.findViewById(R.id.tv_message_confirm));
        settle();
        // order() returns null once the server has dropped the record.
        assertNull(order("C2006"));
        assertFalse(ids(shownList(orders)).contains("C2006"));
        // The all tab held the eight seeded orders; deleting one leaves 7.
        assertEquals(7, ids(shownList(orders)).size());
    }

    @Test
    public void buyAgainOpensTheGoods() {
        OrderListActivity orders = orders(R.id.tv_evaluate_text);
        tap(row(shownList(orders), "C2005").findViewById(R.id.tv_repurchase));
        GoodsDetailsActivity goods = next();
        settle();
        // The goods screen gets the goods id through its intent, and settle lets the details load
        // so the name can be found.
        assertEquals("101", goods.getIntent().getStringExtra("goodsId"));
        assertTrue(texts(goods.getWindow().getDecorView()).contains("碧根果 500g"));
    }

    @Test
    public void orderDetailsOfAnUnpaidOrder() {
        OrderListActivity orders = orders(R.id.tv_wait_pay_text);
        // ll_order_details is the part of the row that opens the details screen.
        tap(row(shownList(orders), "C2001").findViewById(R.id.ll_order_details));
        OrderDetailsActivity details = next();
        settle();
        assertEquals("小明", text(details, R.id.tv_c_o_name));
        assertEquals("13800000001", text(details, R.id.tv_c_o_phone));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(details, R.id.tv_c_o_address));
        assertEquals("零食铺子", text(details, R.id.tv_order_number));
        assertEquals("C2001", text(details, R.id.tv_order_no));
        assertTrue(texts(details.findViewById(R.id.rv_list)).contains("夏威夷果 500g"));
        assertEquals("¥54.80", text(details, R.id.tv_goods_money));
        assertEquals("¥54.80", text(details, R.id.tv_total_money));
        assertEquals("运费 0.00", text(details, R.id.tv_deliver_money));
        // The creation time is shown exactly as the server stored it.
        assertEquals(str(order("C2001"), "createTime"), text(details, R.id.tv_create_time));
        // An unpaid order has no pay date, so that row is gone.
        assertEquals(View.GONE, details.findViewById(R.id.ll_pay_date).getVisibility());
        assertEquals("等待买家付款", text(details, R.id.tv_order_details_title));
        // The close countdown ticks on the main looper. waitFor polls until the text shows 23
        // hours 59 minutes with any two-digit seconds, because the exact seconds depend on timing.
        waitFor("the close countdown", () -> text(details, R.id.tv_order_details_info)
                .matches("剩余23小时59分\\d\\d秒自动关闭"));
        // The unpaid state shows cancel and pay but hides confirm-receipt.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_confirm_receipt).getVisibility());

        // Calling the shop starts an ACTION_DIAL intent with a tel: uri. The shadow records the
        // intent instead of launching it, so nothing is dialled.
        tap(details.findViewById(R.id.tv_call_up));
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-61234567", dial.getDataString());
        tap(details.findViewById(R.id.btn_back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void payAnUnpaidOrderFromItsDetails() {
        // With a pay password set on user 1, the flow skips the set-password screen that
        // payingWithoutAPayPasswordAsksToSetOne reaches.
        user().addProperty("payPassword", "123456");
        // Here the row's own pay button is the tap that opens the details screen.
        OrderDetailsActivity details = details(R.id.tv_wait_pay_text, "C2001", R.id.tv_pay);
        tap(details.findViewById(R.id.tv_pay));
        Dialog methods = ShadowDialog.getLatestDialog();
        assertEquals("¥54.80", text(methods, R.id.tv_pay_method_money));
        ((RadioGroup) methods.findViewById(R.id.rg_pay_method)).check(R.id.rb_pay_method_cash);
        // Confirming the cash choice opens the password dialog.
        tap(methods.findViewById(R.id.tv_pay_method_confirm));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pay_password)).setText("123456");
        // Typing the six digits is enough to submit, with no confirm tap. settle then waits for
        // the pay request and its answer.
        settle();
        MallServer.Req pay = last("small/apporders/orderAgainRequPay");
        assertEquals("C2001", pay.get("orderId"));
        // Cash sends payFrom "4"; the points and WeChat flows below send "3" and "1".
        assertEquals("4", pay.get("payFrom"));
        // Status 3 is what the server gives a paid order here, and the points payment ends at the
        // same value.
        assertEquals(3, order("C2001").get("orderStatus").getAsInt());
        // The cash balance left after the 54.80 charge, compared within 0.001 because it is a
        // double.
        assertEquals(445.2, user().get("rmb").getAsDouble(), 0.001);
        Activity success = next();
        // The success screen is matched by simple class name, since its class is not imported.
        assertEquals("SuccessActivity", success.getClass().getSimpleName());
        List<String> shown = texts(success.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("¥54.80") && shown.contains("现金账户"));
        // The details screen closes once the success screen starts.
        assertTrue(details.isFinishing());
    }

    @Test
    public void payAPointsOrderWithPointsAfterAWrongPassword() {
        user().addProperty("payPassword", "123456");
        OrderDetailsActivity details = details(R.id.tv_wait_pay_text, "C2002", R.id.tv_pay);
        // A points order shows its total in points, 49 here.
        assertEquals("积分49", text(details, R.id.tv_total_money));
        tap(details.findViewById(R.id.tv_pay));   // points only: no choice of method
        Dialog password = ShadowDialog.getLatestDialog();
        // The password dialog shows the amount as points, not money.
        assertEquals("49积分", text(password, R.id.tv_pay_password_money));
        ((EditText) password.findViewById(R.id.et_pay_password)).setText("111111");
        settle();
        // The server rejects the wrong password, and the order stays at status 1.
        assertEquals("支付密码错误", text(ShadowDialog.getLatestDialog(), R.id.tv_toast_message));
        assertEquals(1, order("C2002").get("orderStatus").getAsInt());

        // Without the wait, a second tap on the same pay button within 500 ms would be dropped.
        tapAgainLater();
        tap(details.findViewById(R.id.tv_pay));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        settle();
        // "3" marks a points payment.
        assertEquals("3", last("small/apporders/orderAgainRequPay").get("payFrom"));
        assertEquals(3, order("C2002").get("orderStatus").getAsInt());
        // Taking 49 points leaves 951.
        assertEquals(951, user().get("score").getAsInt());
        Activity success = next();
        assertTrue(texts(success.getWindow().getDecorView()).contains("积分49"));
    }

    @Test
    public void payingWithoutAPayPasswordAsksToSetOne() {
        OrderDetailsActivity details = details(R.id.tv_wait_pay_text, "C2001", R.id.tv_pay);
        tap(details.findViewById(R.id.tv_pay));
        Dialog methods = ShadowDialog.getLatestDialog();
        ((RadioGroup) methods.findViewById(R.id.rg_pay_method)).check(R.id.rb_pay_method_reserve);
        // Reserve payment needs a pay password, and user 1 has none in this test, so the next
        // screen is the set-password screen.
        tap(methods.findViewById(R.id.tv_pay_method_confirm));
        assertEquals(SetPayPassWordActivity.class, this.<Activity>next().getClass());
        // last() returning null proves no pay request left the app.
        assertNull(last("small/apporders/orderAgainRequPay"));
    }

    @Test
    public void payAnUnpaidOrderWithWeChatWhichAnswersUnpaid() throws Exception {
        OrderDetailsActivity details = details(R.id.tv_wait_pay_text, "C2001", R.id.tv_pay);
        tap(details.findViewById(R.id.tv_pay));
        Dialog methods = ShadowDialog.getLatestDialog();
        tap(methods.findViewById(R.id.tv_pay_method_confirm));   // WeChat is the default
        settle();
        // "1" marks WeChat, the default method.
        assertEquals("1", last("small/apporders/orderAgainRequPay").get("payFrom"));
        // The server answers with a prepay id and keeps it on the order.
        assertFalse(str(order("C2001"), "prepayid").isEmpty());
        // The WeChat helper holds the amount text for the pay result screen.
        assertEquals("¥54.80", WeChat.getInstance().getMessage());

        // the order is not paid: WeChat comes back with "cancelled", the order stays unpaid
        WXPayEntryActivity result = weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", text(ShadowDialog.getLatestDialog(), R.id.tv_toast_message));
        // The result screen finishes after a delay, and 2000 ms of looper time reaches it.
        idle(2000);
        assertTrue(result.isFinishing());
        // The details screen stays open, so the user can try again.
        assertFalse(details.isFinishing());
        settle();
        // settle lets any follow-up request finish, and the order is still at status 1.
        assertEquals(1, order("C2001").get("orderStatus").getAsInt());
    }

    @Test
    public void logisticsOfAShippedOrder() {
        OrderDetailsActivity details = details(R.id.tv_wait_receive_text, "C2004", R.id.ll_order_details);
        assertEquals("卖家已发货", text(details, R.id.tv_order_details_title));
        // The details page shows the newest trace line and its time.
        assertEquals("【上海市】快件已到达 浦东新区世纪大道营业部，正在派送", text(details, R.id.tv_trace));
        assertEquals("2024-05-06 08:12:00", text(details, R.id.tv_time));
        // The pay-method text for an order paid from the reserve.
        assertEquals("储备金支付", text(details, R.id.tv_pay_from));
        assertEquals("2024-05-05 14:00:00", text(details, R.id.tv_delivery_time));

        // The courier block opens the full trace screen.
        tap(details.findViewById(R.id.ll_fast_mail_info));
        LogisticsInfoActivity logistics = next();
        settle();
        assertEquals("顺丰速运", text(logistics, R.id.tv_logistics_company));
        assertEquals("SF1302846571234", text(logistics, R.id.tv_express_number));
        RecyclerView trace = logistics.findViewById(R.id.rv_list);
        // The trace has four entries. texts() flattens each one into its text followed by its
        // time, so the first two strings are the newest entry.
        assertEquals(4, adapterSize(trace));
        assertEquals(Arrays.asList("【上海市】快件已到达 浦东新区世纪大道营业部，正在派送", "2024-05-06 08:12:00"),
                texts(trace).subList(0, 2));
        // The copy button puts the tracking number on the system clipboard, which is read back
        // through ClipboardManager.
        tap(logistics.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1302846571234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // latestToast reads the toast's own view rather than a toast message.
        assertEquals("已复制", latestToast());
    }

    @Test
    public void reviewAnItemWithAPhoto() throws Exception {
        OrderDetailsActivity details = details(R.id.tv_evaluate_text, "C2005", R.id.ll_order_details);
        tap(details.findViewById(R.id.tv_appraise));
        EditAppraiseActivity review = next();
        // next() took the one started screen; a second start from the same tap would still be
        // queued here.
        assertNull("one tap opens one review screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("碧根果 500g", text(review, R.id.tv_goods_name));
        // The spec text, three spaces, then the quantity.
        assertEquals("标准装   x3", text(review, R.id.tv_goods_info));

        tap(review.findViewById(R.id.tv_submit));   // no stars yet
        // The describe rating is the first thing checked.
        assertEquals("请选择描述相符", latestToast());
        ((RatingBar) review.findViewById(R.id.rating_bar_describe)).setRating(3);
        // Three stars map to this label.
        assertEquals("好评", text(review, R.id.tv_describe_msg));
        ((EditText) review.findViewById(R.id.et_appraise_info)).setText("很新鲜，下次还买");
        // Ticking anonymity makes the saved review carry the anonymous user name checked below.
        tap(review.findViewById(R.id.cb_anonymity));
        pickPhoto(review);
        // The first submit tap above was within 500 ms, so without the wait this one would be
        // dropped.
        tapAgainLater();
        tap(review.findViewById(R.id.tv_submit));
        settle();
        // The picked file is uploaded first, and the url the server returns goes with the review.
        assertEquals("https://files.example/file/review.png", last("small/goodsComment/saveGoodsComment").get("fileUrl"));
        // The newest review is the last one in the server's list.
        JsonObject saved = mall.state.list("reviews").get(mall.state.list("reviews").size() - 1).getAsJsonObject();
        assertEquals("很新鲜，下次还买", str(saved, "content"));
        assertEquals("1", str(saved, "evaluateState"));
        assertEquals("匿名用户", str(saved, "userName"));
        // A reviewed order moves to status 5.
        assertEquals(5, order("C2005").get("orderStatus").getAsInt());

        // The review screen finishes after a short delay and then starts the success screen.
        idle(500);
        assertTrue(review.isFinishing());
        EvaluationSuccessActivity success = next();
        // The success screen gets the goods id under the extra "mallId".
        assertEquals("101", success.getIntent().getStringExtra("mallId"));
        // its pull-to-refresh header runs an animation before it asks for page 1
        for (int i = 0; i < 50 && adapterSize(success.findViewById(R.id.rv_list)) == 0; i++) {
            // Up to 50 rounds of 100 ms, which is 5 seconds of looper time, until recommendations
            // arrive. Each round idles and then settles the request.
            idle(100);
            settle();
        }
        // The recommendations are page 1 of the goods search.
        assertEquals("1", last("small/appmall/searchMallList").get("nowPage"));
        RecyclerView recommended = success.findViewById(R.id.rv_list);
        assertTrue(adapterSize(recommended) >= 4);
        tap(recommended.getLayoutManager().findViewByPosition(0));
        GoodsDetailsActivity goods = next();
        // The opened goods id must be that of the adapter's first item, the row that was tapped.
        assertEquals(((GoodsBean) ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData().get(0)).getGoodsId(),
                goods.getIntent().getStringExtra("goodsId"));
        tap(success.findViewById(R.id.tv_look_evaluation));
        GoodsEvaluateActivity reviews = next();
        settle();
        // The review link lists the goods' reviews, including the one just saved.
        assertTrue(texts(reviews.getWindow().getDecorView()).contains("很新鲜，下次还买"));
    }

    // ---------------------------------------------------------------- after-sale

    @Test
    public void chooseTheAfterSaleTypeThenRefundOnlyAfterReceipt() {
        // An order awaiting review has been received, so after-sale starts from its details
        // screen.
        OrderDetailsActivity details = details(R.id.tv_evaluate_text, "C2005", R.id.ll_order_details);
        tap(details.findViewById(R.id.tv_apply_for_refund));
        ServiceTypeActivity type = next();
        assertEquals("碧根果 500g", text(type, R.id.tv_goods_name));
        // Each type option starts its own apply screen while the type screen stays open, so the
        // same screen is tapped three times with settle between.
        tap(type.findViewById(R.id.ll_refund));
        assertEquals(ApplyForRefundGoodsActivity.class, this.<Activity>next().getClass());
        settle();
        tap(type.findViewById(R.id.ll_barter));
        assertEquals(ApplyForExchangeGoodsActivity.class, this.<Activity>next().getClass());
        settle();
        tap(type.findViewById(R.id.tv_no_need));
        ApplyForRefundActivity refund = next();
        assertEquals("退款金额:", text(refund, R.id.tv_pay_from));
        // For a shipped order the most that can be refunded is 59.70, without postage.
        assertEquals("最多 ¥59.70, 已发货不退邮费", text(refund, R.id.tvFreight));

        // a received order: the cargo status must be chosen first
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("不想要了");
        // Submitting with a reason but no cargo status is refused.
        tap(refund.findViewById(R.id.tv_submit));
        assertEquals("请选择货物状态", latestToast());
        tap(refund.findViewById(R.id.ll_cargo_status));
        // The cargo dialog's received option (the id is spelled tv_sargo_received) fills the
        // status text.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sargo_received));
        assertEquals("已收到货", text(refund, R.id.tv_cargo_status));
        tapAgainLater();
        tap(refund.findViewById(R.id.tv_submit));
        settle();
        MallServer.Req apply = last("small/afterSale/insertAfterSales");
        // "1" means refund only, and receivedStatu "1" means goods received.
        assertEquals("1", apply.get("returnWay"));
        assertEquals("1", apply.get("receivedStatu"));
        // The amount is sent as text, so it is parsed and compared within 0.001.
        assertEquals(59.7, Double.parseDouble(apply.get("refundMoney")), 0.001);
        // Applying moves the order to status 6.
        assertEquals(6, order("C2005").get("orderStatus").getAsInt());

        idle(2000);
        assertTrue(refund.isFinishing());
        // The type screen started the refund screen for a result; handing that result back closes
        // the type screen too.
        returnResult(type, refund);
        assertTrue(type.isFinishing());
    }

    @Test
    public void refundOnlyAnUnshippedOrderWithAPhoto() throws Exception {
        // Unshipped orders sit behind the wait-deliver door, and the row's refund button skips the
        // type choice.
        OrderListActivity orders = orders(R.id.tv_wait_deliver_text);
        tap(row(shownList(orders), "C2003").findViewById(R.id.tv_apply_for_refund));
        ApplyForRefundActivity refund = next();
        // For an unshipped order the cargo status is preset to not received, so no choice is
        // needed.
        assertEquals("未收到货", text(refund, R.id.tv_cargo_status));
        assertEquals("￥34.90", text(refund, R.id.tv_price));
        // The maximum here includes the shipping fee, unlike the received case.
        assertEquals("最多 ¥34.90, 含发货邮费 ¥0.00", text(refund, R.id.tvFreight));

        tap(refund.findViewById(R.id.tv_submit));   // no reason
        assertEquals("请说明原因", latestToast());
        // No request was sent while the reason was empty.
        assertNull(last("small/afterSale/insertAfterSales"));

        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("拍错了");
        pickPhoto(refund);
        tapAgainLater();
        tap(refund.findViewById(R.id.tv_submit));
        settle();
        MallServer.Req apply = last("small/afterSale/insertAfterSales");
        assertEquals("1", apply.get("returnWay"));
        // receivedStatu "2" means not received.
        assertEquals("2", apply.get("receivedStatu"));
        assertEquals("拍错了", apply.get("refundReason"));
        JsonObject c = mall.state.find("afterSales", "childOrderId", "C2003");
        // The after-sale record keeps the uploaded url as its first proof image.
        assertEquals("https://files.example/file/review.png", c.getAsJsonArray("proofImageList").get(0).getAsString());
        assertEquals("操作成功", text(ShadowDialog.getLatestDialog(), R.id.tv_toast_message));
        idle(2000);
        // The refund screen sets result code 10000 on success before it finishes.
        assertEquals(10000, shadowOf(refund).getResultCode());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void returnAndRefund() {
        OrderDetailsActivity details = details(R.id.tv_evaluate_text, "C2005", R.id.ll_order_details);
        tap(details.findViewById(R.id.tv_apply_for_refund));
        ServiceTypeActivity type = next();
        tap(type.findViewById(R.id.ll_refund));
        ApplyForRefundGoodsActivity refund = next();
        // The return screen shows the same 59.70 maximum.
        assertEquals("￥59.70", text(refund, R.id.tv_price));
        tap(refund.findViewById(R.id.tv_submit));
        assertEquals("请说明原因", latestToast());
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("尺寸不合适");
        tapAgainLater();
        tap(refund.findViewById(R.id.tv_submit));
        settle();
        MallServer.Req apply = last("small/afterSale/insertAfterSales");
        // "2" means return and refund; this screen sends receivedStatu "0".
        assertEquals("2", apply.get("returnWay"));
        assertEquals("0", apply.get("receivedStatu"));
        assertEquals(59.7, Double.parseDouble(apply.get("refundMoney")), 0.001);
        // The new after-sale record starts with withdrawStatus 1.
        assertEquals(1, mall.state.find("afterSales", "childOrderId", "C2005").get("withdrawStatus").getAsInt());
        idle(2000);
        returnResult(type, refund);
        assertTrue(type.isFinishing());
        settle();   // the order lists behind reload
        // Comparing log positions proves the newest list request came after the apply.
        assertTrue(mall.log.indexOf(last("small/apporders/getOrdersList"))
                > mall.log.indexOf(last("small/afterSale/insertAfterSales")));
    }

    @Test
    public void exchange() {
        OrderDetailsActivity details = details(R.id.tv_evaluate_text, "C2005", R.id.ll_order_details);
        tap(details.findViewById(R.id.tv_apply_for_refund));
        ServiceTypeActivity type = next();
        tap(type.findViewById(R.id.ll_barter));
        ApplyForExchangeGoodsActivity exchange = next();
        // The exchange screen shows the spec and quantity like the review screen.
        assertEquals("标准装   x3", text(exchange, R.id.tv_goods_info));
        tap(exchange.findViewById(R.id.tv_submit));
        assertEquals("请说明原因", latestToast());
        ((EditText) exchange.findViewById(R.id.et_refund_reason)).setText("想换个口味");
        tapAgainLater();
        tap(exchange.findViewById(R.id.tv_submit));
        settle();
        MallServer.Req apply = last("small/afterSale/insertAfterSales");
        // "3" means exchange, which moves no money.
        assertEquals("3", apply.get("returnWay"));
        assertEquals(0, Double.parseDouble(apply.get("refundMoney")), 0.001);
        // The reason is stored on the server's after-sale record.
        assertEquals("想换个口味", str(mall.state.find("afterSales", "childOrderId", "C2005"), "refundReason"));
        idle(2000);
        returnResult(type, exchange);
        assertTrue(type.isFinishing());
    }

    @Test
    public void afterSaleListAndDetails() {
        OrderListActivity orders = orders(R.id.tv_after_sale_text);
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        // The after-sale door preselects its own tab.
        assertEquals("售后", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView list = shownList(orders);
        // Here the list holds after-sale records, and ids() reads them as AfterSaleBean.
        assertEquals(Arrays.asList("C2007", "C2008"), ids(list));
        View approved = row(list, "C2007");
        assertEquals("申请通过", text(approved, R.id.tv_state));
        // An approved record offers only the fill-in-logistics button.
        assertEquals(Collections.singletonList("填写物流"), buttons(approved));
        View done = row(list, "C2008");
        assertEquals("完成", text(done, R.id.tv_state));
        assertEquals(Collections.singletonList("查看详情"), buttons(done));

        tap(done.findViewById(R.id.tv_view_details));
        PostSaleDetailsActivity details = next();
        settle();
        // The details request carries the child order id of the tapped row.
        assertEquals("C2008", last("small/afterSale/getAfterSalesDetails").get("childOrderId"));
        assertEquals("完成", text(details, R.id.tv_status));
        assertEquals("你的申请已成功受理，款项已原路返回，请注意查看。", text(details, R.id.tv_message));
        assertEquals("C2008", text(details, R.id.tv_order));
        assertEquals("我要退款(无需退货)", text(details, R.id.tv_return_way));
        assertEquals("储备金账户", text(details, R.id.tv_area));
        // A completed record needs no submit button.
        assertEquals(View.GONE, details.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void sendTheGoodsBack() {
        OrderListActivity orders = orders(R.id.tv_after_sale_text);
        tap(row(shownList(orders), "C2007").findViewById(R.id.tv_input_logistics));
        // The logistics button opens the details screen in its approved state.
        PostSaleDetailsActivity details = next();
        assertEquals("申请通过", text(details, R.id.tv_status));
        assertEquals("我要退款退货", text(details, R.id.tv_return_way));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_submit).getVisibility());
        tap(details.findViewById(R.id.btn_submit));
        // Submitting before a courier is chosen is refused.
        assertEquals("请选择物流公司", latestToast());

        tap(details.findViewById(R.id.ll_company_name));
        // The courier picker is started for a result, and settle loads its list.
        LogisticsCompanyActivity couriers = next();
        settle();
        RecyclerView groups = couriers.findViewById(R.id.rv_list);
        // texts() flattens each letter group into its letter followed by its company names, so the
        // first nine strings cover groups B, E, J and S.
        assertEquals(Arrays.asList("B", "百世快递", "E", "EMS", "J", "京东物流", "S", "顺丰速运", "申通快递"),
                texts(groups).subList(0, 9));
        // Adapter positions 0 to 3 are the groups B, E, J and S, and each group holds a nested
        // company list.
        View letterS = groups.getLayoutManager().findViewByPosition(3);
        RecyclerView s = letterS.findViewById(R.id.rv_list_company);
        // The first company under S; picking it finishes the picker.
        tap(s.getLayoutManager().findViewByPosition(0));
        assertTrue(couriers.isFinishing());
        // The picker's result goes back to the details screen, which fills in the company name.
        returnResult(details, couriers);
        assertEquals("顺丰速运", text(details, R.id.tv_logistics_company));

        ((EditText) details.findViewById(R.id.et_logistics_number)).setText("SF7700112233");
        tap(details.findViewById(R.id.btn_submit));
        settle();
        JsonObject c = mall.state.find("afterSales", "childOrderId", "C2007");
        // The server stores the company code "SF" for the chosen courier.
        assertEquals("SF", str(c, "companyNo"));
        assertEquals("SF7700112233", str(c, "expressNumber"));
        assertEquals("SF7700112233", text(details, R.id.tv_company_id));
        assertEquals("顺丰速运", text(details, R.id.tv_company_names));
        // Once the logistics are sent, the submit button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_submit).getVisibility());

        tap(details.findViewById(R.id.btn_back));
        // Back closes the details screen, and settle lets the list behind it reload.
        settle();
        // The reloaded row now offers only view-details.
        assertEquals(Collections.singletonList("查看详情"), buttons(row(shownList(orders), "C2007")));
    }

    // ---------------------------------------------------------------- the way there

    /** Signs in, starts the app, opens the My tab and taps one of its order doors. */
    private OrderListActivity orders(int door) {
        signIn();
        MainActivity main = startApp();
        tap(main.findViewById(R.id.rb_main_my));
        settle();
        // The door id decides which tab the list screen opens on, as the preselected tabs in the
        // tests show.
        tap(main.findViewById(door));
        OrderListActivity list = next();
        settle();
        return list;
    }

    /** The details of an order, opened from its row in the list behind a door. */
    private OrderDetailsActivity details(int door, String childOrderId, int rowView) {
        OrderListActivity orders = orders(door);
        // rowView is the view tapped inside the row, which differs per test: the row area or the
        // row's pay button.
        tap(row(shownList(orders), childOrderId).findViewById(rowView));
        OrderDetailsActivity details = next();
        settle();
        return details;
    }

    /** The list of the tab on show. */
    private static RecyclerView shownList(OrderListActivity orders) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // current item's tag finds the page on show.
        ViewPager pager = orders.findViewById(R.id.viewpager);
        Fragment page = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        return page.getView().findViewById(R.id.rv_list);
    }

    /** The child orders the list holds, in order. */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Rows are OrderBean or AfterSaleBean depending on the tab; any other type fails the cast.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(o instanceof OrderBean ? ((OrderBean) o).getChildOrderId() : ((AfterSaleBean) o).getChildOrderId());
        }
        return ids;
    }

    /** The row of an order, scrolled into view. */
    private static View row(RecyclerView list, String childOrderId) {
        // indexOf gives -1 for an order not listed, which the assert reports by id.
        int position = ids(list).indexOf(childOrderId);
        assertTrue(childOrderId + " listed", position >= 0);
        list.scrollToPosition(position);
        // No layout pass runs by itself here. Measuring and laying out at the current size makes
        // the RecyclerView bind the scrolled-to row; without it findViewHolderForAdapterPosition
        // can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's buttons on show. */
    private static List<String> buttons(View row) {
        List<String> shown = new ArrayList<>();
        // The ids are checked in this fixed order, so the result follows this array, not the
        // screen. Every id must exist in the row's layout.
        for (int id : new int[] {R.id.tv_look_logistics, R.id.tv_apply_for_refund, R.id.tv_cancel_order,
                R.id.tv_delete_order, R.id.tv_pay, R.id.tv_confirm_receipt, R.id.tv_appraise, R.id.tv_repurchase,
                R.id.tv_input_logistics, R.id.tv_view_details}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(row, id));
            }
        }
        return shown;
    }

    /** A pull on the list's refresh view. */
    private static void pull(RecyclerView list) {
        try {
            // The list's direct parent must be the SwipeRefreshLayout, or the cast fails.
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
            // The refresh listener is private, so reflection fetches it. setRefreshing(true)
            // followed by onRefresh() reaches the same listener a finger pull would, without touch
            // events.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** Taps the grid's "add" cell, then hands back a picture as the picture selector would. */
    private static void pickPhoto(Activity screen) throws IOException {
        RecyclerView grid = screen.findViewById(R.id.rv_list);
        // Position 0 of the grid is the add cell before any picture is chosen.
        tap(grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_grid_image));
        // The selector is started for a result, which the shadow records instead of opening.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the picture selector opened", picker);
        // A real file in the cache dir, so the path exists when the screen reads or uploads it.
        File png = new File(screen.getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0});
        }
        // Both path and compress path point at the file and compressed is true, so whichever path
        // the screen reads gives the same file.
        LocalMedia photo = new LocalMedia();
        photo.setPath(png.getPath());
        photo.setCompressPath(png.getPath());
        photo.setCompressed(true);
        photo.setMimeType("image/png");
        // putIntentResult packs the list into the result intent that the screen's onActivityResult
        // reads.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // After the pick the grid has two cells.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // The caller's most recent for-result start; null if it started none, which fails the
        // assert.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull(started);
        // The result code and intent are the ones the finished screen set.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** WeChat opening the app's pay result screen with its answer, as the OpenSDK's channel does. */
    private static WXPayEntryActivity weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // errCode is the only field set, and toBundle writes it into the extras.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // content, sdkVersion and the app package are also passed to the call whose return is
        // stored under "_mmessage_checksum", so those three extras must match what that call
        // receives.
        String content = "weixin://sendresp?appid=" + WeChat.APP_ID;
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // setup() runs create, start and resume, so the screen handles the answer as it comes up.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /** Screens drop a second tap on one button within 500 ms (BaseActivity.isFastClick). */
    private static void tapAgainLater() {
        try {
            // 600 ms clears the 500 ms window with 100 ms to spare. The test thread sleeps; looper
            // time is not advanced.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap; the main thread then runs what it posted (ButterKnife lets the next tap through then). */
    private static void tap(View view) {
        // performClick runs the listener at once, and idle then runs the tasks it posted,
        // including the debounce re-enable.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task due by then, such as delayed
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown; otherwise all texts in its custom view, joined.
        return toast == null ? null : String.join("", texts(toast.getView()));
    }

    /** Scrolls to the list's end, where its footer asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // The last adapter position includes the footer. The same measure and layout as row() make
        // the footer bind, which starts the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static int adapterSize(RecyclerView list) {
        // getData counts data items only, whereas getItemCount also counts the adapter's extra
        // views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(Activity screen, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject order(String childOrderId) {
        // Null when no order has that id, as after a delete.
        return mall.state.find("orders", "childOrderId", childOrderId);
    }

    private JsonObject user() {
        // User 1 is the account whose orders the tests use.
        return mall.state.find("users", "userId", "1");
    }

    /** The requests to a path from the index-th request of the log on. */
    private List<MallServer.Req> since(int index, String path) {
        List<MallServer.Req> found = new ArrayList<>();
        // Holds the log's lock while scanning, so code that also locks it cannot change the list
        // mid-loop.
        synchronized (mall.log) {
            // subList covers the requests from index to the current end; an index beyond the size
            // throws.
            for (MallServer.Req r : mall.log.subList(index, mall.log.size())) {
                // Logged paths start with "/", while the argument does not.
                if (r.path.equals("/" + path)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    /** The last request to a path, or null. */
    private MallServer.Req last(String path) {
        synchronized (mall.log) {
            // Scanning from the end finds the newest matching request first.
            for (int i = mall.log.size() - 1; i >= 0; i--) {
                if (mall.log.get(i).path.equals("/" + path)) {
                    return mall.log.get(i);
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and a JSON null both give "", so callers can call isEmpty() safely.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

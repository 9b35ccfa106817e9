/*
 * Drives the app's cart tab, the order confirmation page and its payment routes under Robolectric,
 * checking both the texts on screen and the records kept in the in-memory mall.state. Each test
 * seeds that state (cart rows, a pay password, an extra address), signs in, starts MainActivity
 * and moves from screen to screen through next(), then reads the stored order and user 1 back
 * through order() and user(). The private steps at the bottom chain together: buyNow opens goods
 * details from a home tile and waits on the confirmation page, pay and chooseAndEnter tap submit,
 * pick a method in the dialog and type the password, and payByWeChat with weChatAnswers replays
 * the SDK round trip.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.goods.GoodsConfirmOrderActivity;
import com.company.muyanmall.ui.main.fragment.CartSubFragment;
import com.company.muyanmall.ui.my.address.AddressManageActivity;
import com.company.muyanmall.ui.my.setting.SetPayPassWordActivity;
import com.company.muyanmall.ui.success.SuccessActivity;
import com.company.muyanmall.wxapi.WXPayEntryActivity;
import com.company.muyanmall.wxapi.WeChat;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The cart tab, order confirmation and paying for the order.
 */
public class CartAndPayJobsTest extends ShoppingTest {

    /** The cart by shop, checking shops/goods/all, quantity within stock, totals, settle. */
    @Test
    public void cartTabTotalsAndSettles() {
        signIn();
        // Three rows for user 1; the totals asserted below imply 27.40 for 102 and 102.40 for 112
        // here, since 2 × 27.40 + 30 × 102.40 = 3126.80.
        cartRow("1", "1021", "102", 2);
        cartRow("1", "1121", "112", 30);
        cartRow("1", "1051", "105", 1);
        View cash = cart(startApp(), "1");
        RecyclerView shops = cash.findViewById(R.id.rv_list);
        // Two shop groups in this area; the 105 row is not part of this footer, because the count
        // 32 is just 2 + 30.
        assertEquals(2, shops.getAdapter().getItemCount());
        assertEquals("￥3126.80", footer(cash, R.id.tv_price));
        assertEquals("结算(32)", footer(cash, R.id.tv_submit));

        // Unchecking the second shop leaves only the first shop's 2 × 27.40 = 54.80.
        click(shops.getChildAt(1).findViewById(R.id.cb_cart));
        assertEquals("￥54.80", footer(cash, R.id.tv_price));
        // Select-all toggles: this tap checks everything again, and the next one clears the total
        // to 0.00.
        click(cash.findViewById(R.id.cb_cart_all));
        assertEquals("￥3126.80", footer(cash, R.id.tv_price));
        click(cash.findViewById(R.id.cb_cart_all));
        assertEquals("￥0.00", footer(cash, R.id.tv_price));
        // Select all again, then uncheck the first goods row, whose 2 units take the count from 32
        // to 30.
        click(cash.findViewById(R.id.cb_cart_all));
        click(goodsRow(shops, 0, 0).findViewById(R.id.cb_cart_goods));
        assertEquals("结算(30)", footer(cash, R.id.tv_submit));
        // Recheck it so the quantity steps below start from the full selection.
        click(goodsRow(shops, 0, 0).findViewById(R.id.cb_cart_goods));

        // One more of the first row gives 3 × 27.40 + 3072.00 = 3154.20.
        click(goodsRow(shops, 0, 0).findViewById(R.id.tv_add));
        assertEquals("3", text(goodsRow(shops, 0, 0), R.id.tv_num));
        assertEquals("￥3154.20", footer(cash, R.id.tv_price));
        // The 112 row already holds 30, which is its stock, so a further add is refused with a
        // toast and the number stays.
        click(goodsRow(shops, 1, 0).findViewById(R.id.tv_add));
        assertEquals("商品数量超出库存", toast());
        assertEquals("30", text(goodsRow(shops, 1, 0), R.id.tv_num));
        // After settle() the stored cart row carries the new quantity of 3, not only the screen.
        settle();
        assertEquals(3, cartAmount("1021"));

        // Settling passes both checked inventories, each followed by '#', and amount "0" for a
        // cart checkout; the confirmation total equals the cart footer.
        cash.findViewById(R.id.tv_submit).performClick();
        GoodsConfirmOrderActivity confirm = next();
        assertEquals("1021#1121#", confirm.getIntent().getStringExtra("inventoryId"));
        assertEquals("0", confirm.getIntent().getStringExtra("amount"));
        shown(confirm);
        assertEquals("￥3154.20", text(confirm, R.id.rl_tv_c_o_total_money));
        // Of the three seeded rows only one is left, so both checked-out rows were removed from
        // the cart on the way to the confirmation page.
        assertEquals(1, mall.state.list("cart").size());
    }

    /** Edit mode deletes the selected goods, then all of them. */
    @Test
    public void cartEditModeDeletes() {
        signIn();
        cartRow("1", "1021", "102", 2);
        cartRow("1", "1031", "103", 1);
        cartRow("1", "1101", "110", 1);
        MainActivity main = startApp();
        View cash = cart(main, "1");
        RecyclerView shops = cash.findViewById(R.id.rv_list);
        click(main.findViewById(R.id.tv_cart_edit));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.tv_submit).getVisibility());

        // Three rows go in and two stay, so after these two taps exactly one row is marked for
        // deletion.
        click(cash.findViewById(R.id.cb_cart_all));
        click(goodsRow(shops, 0, 1).findViewById(R.id.cb_cart_goods));
        click(cash.findViewById(R.id.tv_delete));
        confirmDialog();
        waitFor("deleted", () -> mall.state.list("cart").size() == 2);
        // After the reload the first shop keeps a single goods row, so the deleted row came from
        // it.
        waitFor("the list again", () -> shops.getAdapter().getItemCount() == 2
                && ((RecyclerView) shops.getChildAt(0).findViewById(R.id.rv_cart_goods)).getAdapter().getItemCount() == 1);

        // the reloaded list shows the checkout footer again: leave and re-enter edit mode
        click(main.findViewById(R.id.tv_cart_edit));
        click(main.findViewById(R.id.tv_cart_edit));
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_delete_all).getVisibility());
        // Real time has to pass before the next tap, as in pay's wait before its submit tap.
        sleep(600);
        click(cash.findViewById(R.id.tv_delete_all));
        confirmDialog();
        waitFor("all deleted", () -> mall.state.list("cart").size() == 0);
    }

    /** A VIP's cart totals use member prices, the points cart counts points. */
    @Test
    public void vipCartUsesMemberPricesAndPoints() {
        // The member level is written to the stored user before signIn.
        mall.state.find("users", "userId", "1").addProperty("memberLevelId", "2");
        signIn();
        cartRow("1", "1021", "102", 2);
        cartRow("1", "1051", "105", 2);
        MainActivity main = startApp();
        // Two of 102 at member price come to 49.32, against 54.80 at the regular price in the
        // first cart test.
        assertEquals("￥49.32", footer(cart(main, "1"), R.id.tv_price));
        assertEquals("积分89", footer(cart(main, "2"), R.id.tv_price));
        // nothing checked: the empty total of the cart's own area
        click(cart(main, "2").findViewById(R.id.cb_cart_all));
        assertEquals("积分0", footer(cart(main, "2"), R.id.tv_price));
    }

    /** The generated order, another address from the address list, totals and remarks. */
    @Test
    public void confirmOrderWithAnotherAddressAndRemarks() {
        // Written to the stored user before signIn, as in the other payment tests.
        payPassword("123123");
        JsonObject home = new JsonObject();
        // A second, non-default address 9 for user 1, so the page first shows the default one.
        for (String[] kv : new String[][]{{"addressId", "9"}, {"userId", "1"}, {"userName", "小红"},
                {"userPhone", "13900000009"}, {"province", "北京市"}, {"city", "北京市"}, {"district", "朝阳区"},
                {"userAddress", "建国路1号"}, {"isDefault", "0"}}) {
            home.addProperty(kv[0], kv[1]);
        }
        mall.state.list("addresses").add(home);
        signIn();
        // more = 1 adds to the default quantity of one: two of 标准装 at 27.40 give 54.80.
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 1);
        assertEquals("小明", text(confirm, R.id.tv_c_o_name));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(confirm, R.id.tv_c_o_address));
        // each amount beside its label, what the user pays beside the submit button
        assertEquals(Arrays.asList("运费", "￥0.00"), texts((View) confirm.findViewById(R.id.rl_tv_c_o_freight).getParent()));
        assertEquals(Arrays.asList("商品总额", "￥54.80"), texts((View) confirm.findViewById(R.id.rl_tv_c_o_total_money).getParent()));
        assertEquals(Arrays.asList("实付款：", "54.8", "提交订单"), texts(confirm.findViewById(R.id.rl_bottom)));

        confirm.findViewById(R.id.rl_c_o_address).performClick();
        // The pick request is taken before next() so its intent can carry the chosen address back
        // through receiveResult.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressManageActivity addresses = next();
        RecyclerView rows = addresses.findViewById(R.id.rv_list);
        waitFor("the addresses", () -> rows.getChildCount() == 2);
        // Row 1 is the added address; tapping it sets the address page's result, which is then
        // delivered to the confirmation page by hand.
        rows.getChildAt(1).performClick();
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor("the new address", () -> "小红".equals(text(confirm, R.id.tv_c_o_name)));
        // Choosing an address also updates the stored order, not only the label.
        assertEquals("9", order().get("addressId").getAsString());

        ((EditText) confirm.findViewById(R.id.et_c_o_remarks)).setText("请尽快发货");
        // The remark is stored on the order when it is paid; the cash account goes from 500 to
        // 445.2 (500 − 54.80) and the order moves to status 3.
        pay(confirm, R.id.rb_pay_method_cash, "123123");
        SuccessActivity success = next();
        assertEquals("￥54.80", text(success, R.id.tv_money));
        assertEquals("现金账户", text(success, R.id.tv_pay_from));
        assertEquals("请尽快发货", order().get("remarks").getAsString());
        assertEquals(3, order().get("orderStatus").getAsInt());
        assertEquals(445.2, user().get("rmb").getAsDouble(), 0.001);
    }

    /** The method dialog shows the balances; the reserve fund pays with the pay password. */
    @Test
    public void payFromTheReserveFund() {
        payPassword("123123");
        signIn();
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 1);
        confirm.findViewById(R.id.tv_submit).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        assertEquals("现金账户（余额 ¥500.00）", ((TextView) methods.findViewById(R.id.rb_pay_method_cash)).getText().toString());
        assertEquals("储备金（余额 ¥100.00）", ((TextView) methods.findViewById(R.id.rb_pay_method_reserve)).getText().toString());
        // The reserve fund pays 54.80 out of 100.00, leaving 45.2, and the order records pay
        // source 7.
        chooseAndEnter(methods, R.id.rb_pay_method_reserve, "123123");
        SuccessActivity success = next();
        assertEquals("储备金支付", text(success, R.id.tv_pay_from));
        assertEquals(45.2, user().get("reserveFund").getAsDouble(), 0.001);
        assertEquals(7, order().get("payFrom").getAsInt());
    }

    /** The points area pays with points after the pay password. */
    @Test
    public void payWithPoints() {
        payPassword("123123");
        signIn();
        // This tile leads to a points-area goods; more = 0 buys one for 49 points.
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.iv_special_three, "标准装", 0);
        assertEquals("积分49", text(confirm, R.id.rl_tv_c_o_total_money));
        confirm.findViewById(R.id.tv_submit).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("49积分", ((TextView) password.findViewById(R.id.tv_pay_password_money)).getText().toString());
        ((EditText) password.findViewById(R.id.et_pay_password)).setText("123123");
        // Typing the password is the only step, and paid() then waits for the success page; the
        // score drops by 49, to 951.
        SuccessActivity success = paid();
        assertEquals("积分49", text(success, R.id.tv_money));
        assertEquals(951, user().get("score").getAsInt());
    }

    /** Without a pay password the user sets one first, then pays. */
    @Test
    public void setThePayPasswordFirst() {
        signIn();
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 0);
        // No pay password is stored, so confirming the cash method opens the set-password page
        // instead of the password dialog.
        confirm.findViewById(R.id.tv_submit).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        ((RadioButton) methods.findViewById(R.id.rb_pay_method_cash)).setChecked(true);
        methods.findViewById(R.id.tv_pay_method_confirm).performClick();
        SetPayPassWordActivity set = next();
        set.findViewById(R.id.btn_code).performClick();
        // The code sent to 13800000001 is read back from the mall state and typed in.
        waitFor("the SMS code", () -> mall.state.smsCodes.containsKey("13800000001"));
        settle();
        ((EditText) set.findViewById(R.id.et_code)).setText(mall.state.smsCodes.get("13800000001"));
        ((EditText) set.findViewById(R.id.et_pay_password)).setText("135790");
        set.findViewById(R.id.btn_complete).performClick();
        waitFor("the pay password", () -> "135790".equals(user().get("payPassword").getAsString()));
        settle();
        // the token refresh sent beside the request may answer last with the old user: sign in
        // again for the stand-in's current one
        signIn();

        // Paying one 27.40 item with the new password leaves 472.6 of 500.
        pay(confirm, R.id.rb_pay_method_cash, "135790");
        SuccessActivity success = next();
        assertEquals("￥27.40", text(success, R.id.tv_money));
        assertEquals(472.6, user().get("rmb").getAsDouble(), 0.001);
    }

    /** WeChat Pay goes through the SDK; the billing stand-in leaves it unpaid and the result page says so. */
    @Test
    public void weChatPayUnpaid() {
        signIn();
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 0);
        // Clearing the log first lets payByWeChat's log check see only this payment's SDK call.
        ShadowLog.clear();
        payByWeChat(confirm);
        // The shared WeChat singleton holds this payment's page tag and the amount text.
        assertEquals("确认订单", WeChat.getInstance().getTag());
        assertEquals("27.40", WeChat.getInstance().getMessage());

        // A communication-error answer shows a failure dialog, leaves the order unpaid at status 1
        // and keeps the confirmation page open; the result page closes itself within three
        // seconds.
        WXPayEntryActivity result = weChatAnswers(PayResp.ErrCode.ERR_COMM);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付失败"));
        assertEquals(1, order().get("orderStatus").getAsInt());
        assertTrue(!confirm.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(result.isFinishing());
    }

    /** When the billing stand-in says paid, the WeChat result opens the success page and closes the order page. */
    @Test
    public void weChatPayPaid() {
        // With weChatPaid set, the order is already at status 3 once the prepay step is done,
        // before any SDK answer.
        mall.state.weChatPaid = true;
        signIn();
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 0);
        payByWeChat(confirm);
        assertEquals(3, order().get("orderStatus").getAsInt());

        // An OK answer opens the success page and finishes the confirmation page.
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        SuccessActivity success = next();
        assertEquals("￥27.40", text(success, R.id.tv_money));
        assertEquals("微信", text(success, R.id.tv_pay_from));
        assertTrue(confirm.isFinishing());
    }

    /** A wrong pay password is refused with the server's message and nothing is paid. */
    @Test
    public void wrongPayPasswordIsRefused() {
        payPassword("123123");
        signIn();
        GoodsConfirmOrderActivity confirm = buyNow(startApp(), R.id.bg_main_block_03, "标准装", 0);
        // 999999 differs from the stored 123123: the server's message appears, the status stays 1
        // and the 500 balance is untouched.
        pay(confirm, R.id.rb_pay_method_cash, "999999");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付密码错误"));
        assertEquals(1, order().get("orderStatus").getAsInt());
        assertEquals(500.0, user().get("rmb").getAsDouble(), 0.001);
        assertTrue(!confirm.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    /** The cart tab's sub page of an area ("1" cash, "2" points), loaded. */
    private View cart(MainActivity main, String areaId) {
        // Each call taps the cart tab first, so it works from any tab and can be repeated in one
        // test.
        main.findViewById(R.id.rb_main_cart).performClick();
        settle();
        // Cart pages are children of the main fragment tagged "3"; the one whose areaId argument
        // matches is returned, and having no match fails the test.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("3").getChildFragmentManager().getFragments()) {
            if (f instanceof CartSubFragment && areaId.equals(f.getArguments().getString("areaId"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart page for area " + areaId);
    }

    /** A view of the cart page's footer (the goods rows reuse its ids). */
    private static String footer(View cart, int id) {
        // Searching under the parent of the select-all checkbox keeps the lookup to the footer
        // row.
        return text((View) cart.findViewById(R.id.cb_cart_all).getParent(), id);
    }

    /**
     * getChildAt indexes laid-out views, not adapter positions, so the shop and goods rows must be
     * on screen.
     */
    private static View goodsRow(RecyclerView shops, int shop, int goods) {
        return ((RecyclerView) shops.getChildAt(shop).findViewById(R.id.rv_cart_goods)).getChildAt(goods);
    }

    private void confirmDialog() {
        // Idling first makes sure the confirmation dialog exists before the latest dialog is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
    }

    /** From the home tab: goods details, spec, buy now → the order confirmation, loaded. */
    private GoodsConfirmOrderActivity buyNow(MainActivity main, int tile, String spec, int more) {
        // more is added to the default quantity of one, as the 27.40 and 54.80 totals in the tests
        // show.
        Activity details = openFromHomeBlock(main, tile);
        chooseSpec(details, R.id.tv_submit, spec, more);
        GoodsConfirmOrderActivity confirm = next();
        shown(confirm);
        return confirm;
    }

    private void shown(GoodsConfirmOrderActivity confirm) {
        // Any total text of two characters or more counts as loaded; settle then lets the rest of
        // the page fill.
        waitFor("the order", () -> text(confirm, R.id.rl_tv_c_o_total_money).length() > 1);
        settle();
    }

    private void pay(GoodsConfirmOrderActivity confirm, int method, String password) {
        try {
            // past the screen's fast-click guard (500 ms) since an earlier tap on it
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        confirm.findViewById(R.id.tv_submit).performClick();
        chooseAndEnter(ShadowDialog.getLatestDialog(), method, password);
    }

    private void chooseAndEnter(Dialog methods, int method, String password) {
        ((RadioButton) methods.findViewById(method)).setChecked(true);
        methods.findViewById(R.id.tv_pay_method_confirm).performClick();
        // the latest pay-password dialog (a request's loading dialog may stand above it)
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest; when no shown dialog has a password field,
        // nothing is typed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            EditText entry = shown.get(i).findViewById(R.id.et_pay_password);
            if (entry != null) {
                entry.setText(password);
                break;
            }
        }
        settle();
    }

    private SuccessActivity paid() {
        // Settling first lets the payment finish before the started SuccessActivity is taken.
        settle();
        return next();
    }

    private void payByWeChat(GoodsConfirmOrderActivity confirm) {
        // No method is chosen here, so the dialog's preselected method is used, and it leads to
        // WeChat.
        confirm.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_method_confirm).performClick();
        // The prepayid appears on the stored order once the prepay request is answered;
        // weChatAnswers reuses it.
        waitFor("the prepay", () -> order().has("prepayid"));
        settle();
        // the SDK was handed the pay request; with no WeChat app here it answers false
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
    }

    private WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        // The response carries the given error code and the order's own prepayid.
        resp.errCode = errCode;
        resp.prepayId = order().get("prepayid").getAsString();
        WXPayEntryActivity result = weChatAnswers(resp, WXPayEntryActivity.class);
        settle();
        return result;
    }

    private void payPassword(String password) {
        // Written straight into the stored user record, so tests call it before signIn.
        mall.state.find("users", "userId", "1").addProperty("payPassword", password);
    }

    private JsonObject user() {
        return mall.state.find("users", "userId", "1");
    }

    private JsonObject order() {
        // The first of orders(), read again on each call so later asserts see its updates.
        return orders().get(0).getAsJsonObject();
    }

    private int cartAmount(String inventoryId) {
        return mall.state.find("cart", "inventoryId", inventoryId).get("amount").getAsInt();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void sleep(long ms) {
        // Wraps Thread.sleep and turns an interrupt into a test failure.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

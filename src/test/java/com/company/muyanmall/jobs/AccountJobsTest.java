/*
 * Runs account features of the app end to end. Each test signs in user 1, starts the app from the
 * splash, opens the My tab and taps through cash, withdrawal, recharge, favourites, fans,
 * invitation and membership screens. It then checks both the views and the MallServer state that
 * the requests changed. Tests seed or edit mall.state directly before opening screens and read it
 * back afterwards. WeChat payment runs in two steps: recordWeChat swaps the WeChat singleton's API
 * for a recording proxy, then weChatAnswers builds the pay-result intent that WeChat sends to
 * WXPayEntryActivity. Every tap is followed by settle(), so assertions see the answered requests.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.ui.my.coin.CoinActivity;
import com.company.muyanmall.ui.my.collection.CollectionActivity;
import com.company.muyanmall.ui.my.extend.MyFansActivity;
import com.company.muyanmall.ui.my.invest.InvestMoneyActivity;
import com.company.muyanmall.ui.my.invest.InvestMoneyLogActivity;
import com.company.muyanmall.ui.my.invitation.InvitationCodeActivity;
import com.company.muyanmall.ui.my.invite.InviteCourtesyActivity;
import com.company.muyanmall.ui.my.partner.PartnerLevelActivity;
import com.company.muyanmall.ui.my.partner.PartnerLevelSuccessActivity;
import com.company.muyanmall.ui.my.vip.ExchangePointsActivity;
import com.company.muyanmall.ui.my.vip.ExchangeRecordsActivity;
import com.company.muyanmall.ui.my.vip.MyAgentActivity;
import com.company.muyanmall.ui.my.vip.UpgradeVIPActivity;
import com.company.muyanmall.ui.my.withdrawal.WithdrawalActivity;
import com.company.muyanmall.ui.success.SuccessActivity;
import com.company.muyanmall.wxapi.WXPayEntryActivity;
import com.company.muyanmall.wxapi.WeChat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.mall.MallServer;

/**
 * The cash account, favourites, promotion, invitations and membership, each run from the start
 * (splash, main screen, My tab) against the mall stand-in.
 */
public class AccountJobsTest extends MallTest {

    /** The requests the app handed to the WeChat SDK through WeChat.getInstance(). */
    private final List<BaseReq> weChatRequests = new ArrayList<>();

    // ---------------------------------------------------------------- cash account

    @Test
    public void cashAccountShowsTotalsLogDialogsAndRefreshes() {
        // verifiedUser returns the user object held in the server state, so properties added to it
        // change what later requests return.
        JsonObject me = verifiedUser();
        me.addProperty("frozen", 20.0);
        addWithdrawal("1", 88.88, 83.55, 1);
        CoinActivity coin = open(myTab(), R.id.tv_get_rmb);

        // Seeded rmb 500 plus frozen 20 give total 520.00, withdrawable 500.00 and frozen 20.00.
        // History 88.88 is the one withdrawal added above, and reserve 100.00 comes from the
        // seeded user.
        assertEquals("520.00", text(coin, R.id.tv_total));
        assertEquals("20.00", text(coin, R.id.tv_frozen));
        assertEquals("500.00", text(coin, R.id.tv_mentioning));
        assertEquals("88.88", text(coin, R.id.tv_history));
        assertEquals("100.00", text(coin, R.id.tv_reserve));
        // rows() lays the list out first, because a RecyclerView that was never laid out has no
        // row views to collect.
        List<String> log = rows(coin.findViewById(R.id.rv_list));
        assertTrue(log.toString(), log.contains("提现金额：88.88 元") && log.contains("实际到账金额：83.55 元")
                && log.contains("提现成功"));

        // Each info tap shows a dialog, and it is dismissed before the next tap, because
        // dialogTexts reads only the latest dialog.
        tap(coin, R.id.tv_total_info);
        assertTrue(dialogTexts().contains("总金额包括可提现资金、账户冻结金。账户冻结金为分佣的奖励，到账7天后解冻可提现。"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(coin, R.id.tv_reserve_info);
        assertTrue(dialogTexts().contains("储备金为充值进来的金额，用于购物。"));
        ShadowDialog.getLatestDialog().dismiss();

        // a commission arrives; pull to refresh shows it
        me.addProperty("frozen", 45.5);
        // refresh() drives pull-to-refresh and runs the looper until the header closes. With
        // frozen now 45.5, the total becomes 500 + 45.5 = 545.50.
        refresh(coin);
        assertEquals("45.50", text(coin, R.id.tv_frozen));
        assertEquals("545.50", text(coin, R.id.tv_total));
    }

    @Test
    public void withdrawCapsTheAmountShowsTheFeeRefusesBelow50AndMovesTheBalance() {
        JsonObject me = verifiedUser();
        CoinActivity coin = open(myTab(), R.id.tv_get_rmb);
        WithdrawalActivity w = open(coin, R.id.tv_cash_out);
        // The card number shows only its last four digits, 0001 of the bankCardNo set by
        // verifiedUser.
        assertEquals("500.00 元", text(w, R.id.tv_cash_balance));
        assertEquals("**** **** **** 0001", text(w, R.id.tv_bank_card_no));
        assertTrue(text(w, R.id.tv_service_percent).contains("代缴个人所得税费率6%"));
        assertEquals("储备金100.00元，账户冻结金0.00元", text(w, R.id.tv_tips));

        EditText money = w.findViewById(R.id.et_money);
        // An amount above the balance is rewritten to the balance 500.00, with a toast. The fee
        // shown is 6% of it: 500 × 0.06 = 30.00.
        money.setText("600");
        assertEquals("500.00", money.getText().toString());
        assertEquals("提现最大金额为：500.00 元", toast());
        assertEquals("30.00 元", text(w, R.id.tv_service_percent_money));

        money.setText("30");
        // 30 × 0.06 = 1.80. The fee is shown even though 30 is below the minimum that is only
        // checked on submit.
        assertEquals("1.80 元", text(w, R.id.tv_service_percent_money));
        // The request count is taken before submitting, so the next assertion proves the app
        // refuses the amount without sending anything.
        int requests = mall.log.size();
        tap(w, R.id.btn_submit);
        assertTrue(dialogTexts().contains("提现金额不能低于50"));
        assertEquals("nothing sent below 50", requests, mall.log.size());

        money.setText("120.5");
        // 120.5 × 0.06 = 7.23.
        assertEquals("7.23 元", text(w, R.id.tv_service_percent_money));
        tap(w, R.id.btn_submit);
        assertTrue(dialogTexts().contains("提现申请已提交，将在3-7个工作日到账"));
        // The screen finishes only after a delay, so two seconds of looper time run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(w.isFinishing());
        // The server moves the amount from rmb to frozen: 500 − 120.5 = 379.5, and frozen goes
        // from 0 to 120.5. It also adds a withdrawal row for 120.5 with statu 0.
        assertEquals(379.5, me.get("rmb").getAsDouble(), 1e-9);
        assertEquals(120.5, me.get("frozen").getAsDouble(), 1e-9);
        JsonObject row = mall.state.list("withdrawals").get(0).getAsJsonObject();
        assertEquals(120.5, row.get("money").getAsDouble(), 1e-9);
        assertEquals(0, row.get("statu").getAsInt());
    }

    @Test
    public void rechargeCashThroughWeChatStaysUnpaidInTheLog() throws Exception {
        // Must run before the pay request is sent; otherwise sendReq goes past the recorder and
        // weChatRequests stays empty.
        recordWeChat();
        InvestMoneyActivity invest = open(myTab(), R.id.tv_invest);
        assertEquals("现金充值", text(invest, R.id.tv_title));
        ((EditText) invest.findViewById(R.id.et_money)).setText("100");
        tap(invest, R.id.btn_submit);

        // The state is fresh for each test, so this is the only recharge row. Its orderId links it
        // to the PayReq, whose prepayId is "wx" followed by that orderId.
        JsonObject rec = mall.state.list("recharges").get(0).getAsJsonObject();
        assertEquals("rmb", rec.get("account").getAsString());
        assertEquals("1", rec.get("payFrom").getAsString());
        PayReq pay = (PayReq) weChatRequests.get(0);
        assertEquals("wx" + rec.get("orderId").getAsString(), pay.prepayId);
        assertEquals(WeChat.APP_ID, pay.appId);
        assertEquals("Sign=WXPay", pay.packageValue);

        // WeChat reports the payment done; the billing service has not been paid
        weChatAnswers(0);
        // WeChat reports success, but rmb stays 500 because the server's weChatPaid flag is still
        // false, so the recharge is not credited.
        assertEquals(500.0, user("1").get("rmb").getAsDouble(), 1e-9);
        // told again after the first answer cleared the tag: the plain success page
        weChatAnswers(0);
        // After the second answer the app must start SuccessActivity. getNextStartedActivity
        // returns null if nothing was started, which would throw here.
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        InvestMoneyLogActivity log = open(invest, R.id.tv_invest_money_log);
        List<String> rows = rows(log.findViewById(R.id.rv_list));
        // The log shows the amount unformatted as 100.0 together with the unpaid status.
        assertTrue(rows.toString(), rows.contains("100.0 元") && rows.contains("未支付"));
    }

    @Test
    public void rechargeReserveFundIsCreditedOnlyWhenTheBillingServiceIsPaid() throws Exception {
        recordWeChat();
        verifiedUser();
        CoinActivity coin = open(myTab(), R.id.tv_get_rmb);
        InvestMoneyActivity invest = open(coin, R.id.tv_invest);
        // Opened from the cash screen, the same InvestMoneyActivity shows a reserve-fund title,
        // and its recharge rows are recorded with account reserveFund instead of rmb.
        assertEquals("储备金充值", text(invest, R.id.tv_title));
        ((EditText) invest.findViewById(R.id.et_money)).setText("0");
        tap(invest, R.id.btn_submit);
        assertEquals("充值金额不能为0", toast());
        ((EditText) invest.findViewById(R.id.et_money)).setText("12345678901");
        tap(invest, R.id.btn_submit);
        assertEquals("请输入充值金额", toast());
        ((EditText) invest.findViewById(R.id.et_money)).setText("50");
        tap(invest, R.id.btn_submit);
        assertEquals(1, weChatRequests.size());
        assertEquals("reserveFund", mall.state.list("recharges").get(0).getAsJsonObject().get("account").getAsString());

        // After the WeChat success answer the reserve stays 100.00 until weChatPaid is set. Then
        // it becomes 100 + 50 = 150.00, while rmb stays 500, so only the reserve fund is credited.
        weChatAnswers(0);
        refresh(coin);
        assertEquals("unpaid: the reserve fund stays", "100.00", text(coin, R.id.tv_reserve));

        mall.state.weChatPaid = true;
        refresh(coin);
        assertEquals("150.00", text(coin, R.id.tv_reserve));
        assertEquals(500.0, user("1").get("rmb").getAsDouble(), 1e-9);
    }

    // ---------------------------------------------------------------- favourites

    @Test
    public void favouriteGoodsOpenAndRemoveOnTheServer() {
        MainActivity main = myTab();
        // Favourites are saved through the app's own Api with user 1's token before the screen
        // opens, so the list loads them from the server.
        String token = user("1").get("token").getAsString();
        Api.getDefault(1).saveFavorites("101", "1", token).toBlocking().first();
        Api.getDefault(1).saveFavorites("110", "1", token).toBlocking().first();
        CollectionActivity c = open(main, R.id.tv_my_collection);
        RecyclerView goods = visibleList(c);
        List<String> rows = texts(goods);
        assertTrue(rows.toString(), rows.contains("不粘炒锅 32cm") && rows.contains("碧根果 500g"));

        // Position 0 holds 110, the later saved item. The click only starts a details screen,
        // whose goodsId extra is read without building that screen.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem).performClick();
        assertEquals("110", started().getStringExtra("goodsId"));

        ((CheckBox) c.findViewById(R.id.cb_affair)).setChecked(true);
        // settle() runs what switching into edit mode posts to the looper before row 0's checkbox
        // is ticked.
        settle();
        ((CheckBox) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        // Deleting the ticked row 110 leaves one row in the adapter and only 101 among user 1's
        // goods favourites on the server.
        tap(c, R.id.tv_delete);
        assertEquals(1, data(goods).size());
        assertEquals(1, favourites("goods").size());
        assertEquals("101", favourites("goods").get(0));
    }

    @Test
    public void favouriteStoresOpenAndRemoveOnTheServer() {
        MainActivity main = myTab();
        String token = user("1").get("token").getAsString();
        Api.getDefault(1).shopFavoritesSave("1", token, 1).toBlocking().first();
        Api.getDefault(1).shopFavoritesSave("1", token, 2).toBlocking().first();
        CollectionActivity c = open(main, R.id.tv_my_collection);
        ((com.google.android.material.tabs.TabLayout) c.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 shows the stores page, and visibleList looks up the list in the fragment of the
        // pager's current item.
        settle();
        RecyclerView stores = visibleList(c);
        List<String> rows = texts(stores);
        assertTrue(rows.toString(), rows.contains("好厨房") && rows.contains("零食铺子"));

        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Store 2, saved last, is at position 0, and its click starts a screen carrying shopId 2.
        assertEquals("2", started().getStringExtra("shopId"));

        ((CheckBox) c.findViewById(R.id.cb_affair)).setChecked(true);
        ((CheckBox) c.findViewById(R.id.cb_select_all)).setChecked(true);
        settle();
        tap(c, R.id.tv_delete);
        // Select-all then delete empties the adapter and removes both shop favourites from the
        // server state.
        assertEquals(0, data(stores).size());
        assertEquals("unfavoured on the server too", 0, favourites("shop").size());
    }

    // ---------------------------------------------------------------- team and invitations

    @Test
    public void teamShowsTotalsAndPagesTheFans() {
        // Twenty fans with inviterId 1 are added. The screen then counts 22 in the team, 21
        // first-level and 1 second-level, so the seed already holds one member at each level.
        for (int i = 0; i < 20; i++) {
            JsonObject fan = new JsonObject();
            fan.addProperty("userId", String.valueOf(100 + i));
            fan.addProperty("userName", "粉丝" + i);
            fan.addProperty("inviterId", "1");
            fan.addProperty("createTime", "2021-01-01 10:00:00");
            mall.state.list("users").add(fan);
        }
        MyFansActivity fans = open(myTab(), R.id.tv_my_fans);
        assertEquals("22", text(fans, R.id.tv_team));
        assertEquals("21", text(fans, R.id.tv_first));
        assertEquals("1", text(fans, R.id.tv_second));
        RecyclerView list = fans.findViewById(R.id.rv_list);
        // Scrolling to the last row loads the next page. It is done twice with settle() in
        // between, and the list ends with 22 rows; the last request asked for nowPage 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("page 2 appended", 22, data(list).size());
        assertEquals("2", lastRequest("small/myPromotion/getMyPromotion").get("nowPage"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // so the QR that Glide loads keeps its pixels
    public void invitationQrIsSharedToWeChat() throws Exception {
        MyFansActivity fans = open(myTab(), R.id.tv_my_fans);
        InvitationCodeActivity qr = open(fans, R.id.btn_code);
        assertNotNull(lastRequest("small/invitation/getInvitationCode"));
        // The QR image loads through Glide, so 500 ms of looper time run before its bitmap is
        // decoded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // qr() decodes the bitmap's pixels with zxing, so this checks the link actually encoded in
        // the image, carrying invitation code A1B2C3.
        assertEquals("https://m.mall.example/register.html?yqCode=A1B2C3", qr(qr.findViewById(R.id.img_url)));

        tap(qr, R.id.btn_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // The log is cleared so that sdkLog() holds only what the share click writes. The SDK's
        // failed-sendReq line proves the share reached the SDK.
        ShadowLog.clear();
        share.findViewById(R.id.ll_wx).performClick();
        settle();
        assertFalse(share.isShowing());
        assertTrue("the screenshot went to the WeChat SDK", sdkLog().contains("sendReq failed for wechat app signature check failed"));

        tap(qr, R.id.btn_back);
        // The back button starts a MainActivity, which next() builds and returns.
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void inviteFriendsShowsShareCards() throws Exception {
        InviteCourtesyActivity invite = open(myTab(), R.id.ll_gift);
        ViewPager cards = invite.findViewById(R.id.viewPager);
        // Two share cards exist, and the second (index 1) is shown first.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals(1, cards.getCurrentItem());
        assertTrue(texts(cards).contains("我是小明"));
        assertEquals("https://m.mall.example/register.html?yqCode=A1B2C3", qr(cards.findViewById(R.id.iv_card_qrcode)));

        tap(invite, R.id.btn_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("邀请你一起赚钱"));
        ShadowLog.clear();
        dialog.findViewById(R.id.ll_card_share_pyq).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue("the card went to the WeChat SDK", sdkLog().contains("sendReq failed for wechat app signature check failed"));

        // The guide tap opens a popup window, found through the application's latest popup.
        tap(invite, R.id.rl_yqzn);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    // ---------------------------------------------------------------- membership

    @Test
    public void partnerPurchasePaidThroughWeChatOpensTheSuccessScreen() throws Exception {
        recordWeChat();
        // The My tab banner opens the partner offer. Choosing cb_b creates a member order with
        // level 3.
        PartnerLevelActivity offer = open(myTab(), R.id.img_banner);
        tap(offer, R.id.cb_b);
        tap(offer, R.id.btn_submit);
        JsonObject order = mall.state.list("memberOrders").get(0).getAsJsonObject();
        assertEquals(3, order.get("level").getAsInt());
        // The prepayId ties the WeChat request to this member order, and the offer screen finishes
        // once payment is handed to WeChat.
        assertEquals("wx" + order.get("orderId").getAsString(), ((PayReq) weChatRequests.get(0)).prepayId);
        assertTrue(offer.isFinishing());

        // weChatPaid is set before the answer, so the server finds the order paid and sets user
        // 1's partnerLevelld to 2.
        mall.state.weChatPaid = true;
        weChatAnswers(0);
        PartnerLevelSuccessActivity success = next();
        settle();
        assertEquals("终身高级合伙人已经购买成功", text(success, R.id.tv_info));
        assertEquals("2", user("1").get("partnerLevelld").getAsString());

        // a senior partner's agent page from the My tab
        tap(success, R.id.btn_back);
        // startApp() goes through the splash again, so the My tab is rebuilt for the upgraded
        // user. Its agent entry now opens MyAgentActivity.
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_my).performClick();
        settle();
        tap(main, R.id.tv_agent);
        assertTrue(next() instanceof MyAgentActivity);
    }

    @Test
    public void partnerPurchaseNotPaidByTheBillingServiceGivesNoLevel() throws Exception {
        recordWeChat();
        // Without a partner level, the tv_agent entry also leads to the offer screen.
        PartnerLevelActivity offer = open(myTab(), R.id.tv_agent);
        tap(offer, R.id.cb_a);
        tap(offer, R.id.btn_submit);
        // weChatPaid stays false, so the success screen opens without the purchase message, and
        // both the user's level and the order's payStatus stay 0.
        weChatAnswers(0);
        PartnerLevelSuccessActivity success = next();
        settle();
        assertFalse(text(success, R.id.tv_info).contains("购买成功"));
        assertEquals("0", user("1").get("partnerLevelld").getAsString());
        assertEquals(0, mall.state.list("memberOrders").get(0).getAsJsonObject().get("payStatus").getAsInt());
    }

    @Test
    public void upgradeVipWithCashWhenPointsAreTooFew() {
        UpgradeVIPActivity vip = open(myTab(), R.id.img_vip);
        // The seeded user has 1000 points, fewer than the 3000 asked, so the points option is
        // disabled and tapping its row leaves it unchecked.
        assertEquals("开通90天VIP需支付3000积分或者99.00现金", text(vip, R.id.tv_info));
        assertEquals("账户余额 ¥500.00", text(vip, R.id.tv_rmb_pay));
        assertFalse("1000 points cannot pay 3000", vip.findViewById(R.id.cb_score_pay).isEnabled());
        tap(vip, R.id.ll_score_pay);
        assertFalse(((CheckBox) vip.findViewById(R.id.cb_score_pay)).isChecked());

        tap(vip, R.id.ll_rmb_pay);
        tap(vip, R.id.btn_vip);
        assertTrue(dialogTexts().contains("VIP开通成功"));
        assertTrue(vip.isFinishing());
        // Paid in cash: 500 − 99 = 401, and memberLevelId becomes 2.
        assertEquals(401.0, user("1").get("rmb").getAsDouble(), 1e-9);
        assertEquals("2", user("1").get("memberLevelId").getAsString());
    }

    @Test
    public void upgradeVipWithPointsWhenCashIsTooLow() {
        // rmb 50 is below the 99 asked, so the cash option is disabled and its row shows a
        // low-balance dialog. Paying with points then leaves 5000 − 3000 = 2000, with rmb
        // unchanged at 50.
        user("1").addProperty("rmb", 50.0);
        user("1").addProperty("score", 5000);
        UpgradeVIPActivity vip = open(myTab(), R.id.img_vip);
        assertFalse(vip.findViewById(R.id.cb_rmb_pay).isEnabled());
        tap(vip, R.id.ll_rmb_pay);
        assertTrue(dialogTexts().contains("现金账户余额不足，请充值！"));
        ShadowDialog.getLatestDialog().dismiss();
        settle();

        tap(vip, R.id.ll_score_pay);
        tap(vip, R.id.btn_vip);
        assertTrue(dialogTexts().contains("VIP开通成功"));
        assertEquals(2000, user("1").get("score").getAsInt());
        assertEquals(50.0, user("1").get("rmb").getAsDouble(), 1e-9);
    }

    @Test
    public void exchangePointsThroughAWalletAndSeeTheRecords() {
        ExchangePointsActivity ex = open(myTab(), R.id.tv_get_score);
        // Each wallet kind has its own rate and address; switching to GM changes both, as well as
        // the address title.
        assertEquals("BBB比例为 1:100", text(ex, R.id.tv_scale));
        assertEquals("BBB7f3a9c2e51d84b6a", text(ex, R.id.tv_address));

        tap(ex, R.id.rb_gm);
        assertEquals("GM比例为 1:50", text(ex, R.id.tv_scale));
        assertEquals("GM钱包地址", text(ex, R.id.tv_title_address));
        // Copy puts the shown GM address on the clipboard and confirms it with a toast.
        tap(ex, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) ex.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GM0c4d8e2f6a1b3957", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", toast());

        // the phone's storage and gallery
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Saving to the album needs mounted storage and a MediaStore provider. Gallery answers the
        // insert and query, and the stream registered for the inserted uri ending in /1 captures
        // the written bytes.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        shadowOf(ex.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture);
        tap(ex, R.id.btn_save_album);
        assertEquals("保存成功！路径：" + Gallery.PATH, toast());
        // Every JPEG file starts with byte 0xFF, so the saved bytes are checked to be JPEG data.
        assertEquals("a JPEG of the QR", (byte) 0xFF, picture.toByteArray()[0]);

        // Submitting with an empty address is refused with a toast. After an address is entered,
        // the server's row records convertWayId 1 and that address.
        tap(ex, R.id.btn_convert_submit);
        assertEquals("请输入您的GM钱包地址", toast());
        ((EditText) ex.findViewById(R.id.et_address)).setText("GMmywallet01");
        tap(ex, R.id.btn_convert_submit);
        JsonObject row = mall.state.list("scoreConverts").get(0).getAsJsonObject();
        assertEquals("1", row.get("convertWayId").getAsString());
        assertEquals("GMmywallet01", row.get("walletAddress").getAsString());

        // A successful submit starts the records screen, which lists the new entry as pending
        // review.
        ExchangeRecordsActivity records = next();
        settle();
        List<String> rows = rows(records.findViewById(R.id.rv_list));
        assertTrue(rows.toString(), rows.contains("GM兑换积分") && rows.contains("钱包地址：GMmywallet01")
                && rows.contains("待审核"));
    }

    // ---------------------------------------------------------------- helpers

    /** The phone's gallery (MediaStore) as far as saving one picture goes: its row; the bytes go to a registered stream. */
    public static class Gallery extends ContentProvider {
        /**
         * Returned by query() as the saved file's location, and repeated in the save toast that
         * the test checks.
         */
        static final String PATH = "/storage/emulated/0/Pictures/1.jpg";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns id 1, the uri for which the test registers its output stream.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single row holds only PATH, so the app's query works only when it asks for one
            // column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{PATH});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /** Signs in user 1, starts the app and opens the My tab. */
    private MainActivity myTab() {
        // The user is stored before the splash runs, so the main screen starts already signed in.
        signIn();
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_my).performClick();
        settle();
        return main;
    }

    /** Taps a view of the screen (or fragment inside it) and lets the stand-in answer. */
    private void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // getResourceEntryName turns the id into its resource name, so a missing view is reported
        // by name.
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Taps and follows the screen the tap started. */
    private <T extends Activity> T open(Activity screen, int id) {
        // Earlier starts are cleared first, so next() returns the activity this tap started and
        // not one queued before.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(screen, id);
        T next = next();
        settle();
        return next;
    }

    /** The intent of the screen the app started last (not opened). */
    private static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /**
     * autoRefresh animates the header, so looper time is advanced for the refresh to start, then
     * the requests settle, then more time lets the header close.
     */
    private void refresh(CoinActivity coin) {
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) coin.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // the header closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows as a phone screen shows them. */
    private static List<String> rows(View list) {
        // Exact 1080×1920 specs give the list a phone-sized area. Only rows that fit in it are
        // laid out, and only those are collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return texts(dialog.getWindow().getDecorView());
    }

    private JsonObject user(String userId) {
        // Returns the live object from the server state, so edits made through it change what the
        // server serves next.
        return mall.state.find("users", "userId", userId);
    }

    /** User 1 after real-name verification, with a bank card. */
    private JsonObject verifiedUser() {
        JsonObject me = user("1");
        me.addProperty("identificationFlag", "1");
        me.addProperty("bankCardNo", "6222020200110001");
        return me;
    }

    private void addWithdrawal(String userId, double money, double realMoney, int statu) {
        JsonObject w = new JsonObject();
        // Every call uses withdrawalId W1, so two calls add two rows with the same id.
        w.addProperty("withdrawalId", "W1");
        w.addProperty("userId", userId);
        w.addProperty("createTime", "2021-03-01 10:00:00");
        w.addProperty("money", money);
        w.addProperty("realMoney", realMoney);
        w.addProperty("statu", statu);
        mall.state.list("withdrawals").add(w);
    }

    private List<String> favourites(String type) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : mall.state.list("favourites")) {
            JsonObject f = e.getAsJsonObject();
            // Keeps only user 1's entries of the given type, "goods" or "shop".
            if ("1".equals(f.get("userId").getAsString()) && type.equals(f.get("type").getAsString())) {
                ids.add(f.get("id").getAsString());
            }
        }
        return ids;
    }

    private RecyclerView visibleList(CollectionActivity c) {
        ViewPager pager = c.findViewById(R.id.viewpager);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.rv_list);
    }

    private static List<?> data(RecyclerView list) {
        // Counts the adapter's data, not bound row views, so removals show here without another
        // layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private MallServer.Req lastRequest(String path) {
        MallServer.Req last = null;
        // Iterates while holding mall.log's lock, so no request is added during the loop.
        synchronized (mall.log) {
            for (MallServer.Req r : mall.log) {
                // The last match wins, so after paging the newest request for the path is
                // returned; it stays null if there was none.
                if (r.path.endsWith(path)) {
                    last = r;
                }
            }
        }
        return last;
    }

    private static String sdkLog() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    /** Records what the app hands to the real WeChat SDK (no WeChat app is installed: it answers false). */
    private void recordWeChat() throws Exception {
        IWXAPI real = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), WeChat.APP_ID, true);
        // A dynamic proxy over IWXAPI records each sendReq argument and then passes every call on
        // to the real API. What the app gets back from the call stays the real SDK's answer.
        IWXAPI recording = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        weChatRequests.add((BaseReq) args[0]);
                    }
                    return method.invoke(real, args);
                });
        // The WXAPI field of the WeChat singleton is replaced by reflection, so this must run
        // before the screen that pays is used.
        Field field = WeChat.class.getDeclaredField("WXAPI");
        field.setAccessible(true);
        field.set(WeChat.getInstance(), recording);
    }

    /** WeChat's answer to the last pay request, delivered to the app's pay entry as WeChat starts it. */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The answer carries the prepayId of the latest recorded request, and the lookup throws an
        // index error if nothing was recorded.
        resp.prepayId = ((PayReq) weChatRequests.get(weChatRequests.size() - 1)).prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The result reaches WXPayEntryActivity as an intent whose extras hold the response bundle
        // plus the message extras below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=" + WeChat.APP_ID;
        int sdkVersion = 638058496;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", content);
        // The checksum is computed from the same content, SDK version and package put in the other
        // extras, so all three must stay in step with it.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Cleared first, so a following started() or next() sees only what the pay entry started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        settle();
    }
}

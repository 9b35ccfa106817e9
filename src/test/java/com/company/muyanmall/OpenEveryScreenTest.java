/*
 * Opens each activity declared in the manifest and fails with a list of every screen that threw or
 * was never opened. A map from names to PagerEnter calls starts most screens from one
 * MainActivity, with a signed-in user and extras built from the mall server's seeded state. Each
 * started intent is turned into a resumed activity by next(), and settle() lets that screen's
 * requests be answered. Screens with no PagerEnter method are built directly. The opened class
 * names are finally subtracted from the manifest's activity list, so a newly declared activity
 * without an entry here makes the test fail.
 */
package com.company.muyanmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.utils.PagerEnter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

/**
 * Every activity of the manifest opens, started the way the app starts it (PagerEnter with the
 * extras its callers pass), with a signed-in user and the mall stand-in answering.
 */
public class OpenEveryScreenTest extends MallTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // Must come first: the MyAgentActivity entry dereferences getUser_2(), and screens opened
        // below run with this user stored in MainApplication.
        signIn();
        Gson gson = new Gson();
        // Beans are parsed from the server's own state, so the extras carry ids the server can
        // answer for. Two different seeded orders, C2003 and C2005, feed different screens below.
        OrderBean order = gson.fromJson(mall.state.find("orders", "childOrderId", "C2003"), OrderBean.class);
        OrderBean received = gson.fromJson(mall.state.find("orders", "childOrderId", "C2005"), OrderBean.class);
        AddressBean address = gson.fromJson(mall.state.list("addresses").get(0), AddressBean.class);
        AfterSaleBean afterSale = gson.fromJson(mall.state.list("afterSales").get(0), AfterSaleBean.class);
        DiscoverInfoBean post = gson.fromJson(mall.state.find("discover", "discoverId", 7), DiscoverInfoBean.class);

        // LinkedHashMap keeps insertion order, so screens open, and failures are listed, in the
        // order written. The key only labels failures; the class recorded as opened comes from the
        // started intent.
        Map<String, Consumer<Context>> starts = new LinkedHashMap<>();
        starts.put("MainActivity", PagerEnter::gotoMainActivity);
        starts.put("GoodsDetailsActivity", c -> PagerEnter.gotoGoodsDetailsActivity(c, "101"));
        starts.put("GoodsEvaluateActivity", c -> PagerEnter.gotoGoodsEvaluateActivity(c, "101"));
        starts.put("EditAppraiseActivity", c -> PagerEnter.gotoEditAppraiseActivity(c, received));
        starts.put("EvaluationSuccessActivity", c -> PagerEnter.gotoEvaluationSuccessActivity(c, "101"));
        starts.put("StoreActivity", c -> PagerEnter.gotoStoreActivity(c, "1"));
        starts.put("StoreDetailsActivity", c -> PagerEnter.gotoStoreDetailsActivity(c, "1"));
        starts.put("GoodsConfirmOrderActivity", c -> PagerEnter.gotoGoodsConfirmOrderActivity(c, "1011", "1", 1));
        starts.put("OrderDetailsActivity", c -> PagerEnter.gotoOrderDetailsActivity(c, "C2001", false));
        starts.put("SuccessActivity", c -> PagerEnter.gotoSuccessActivity(c, "19.90", "现金账户"));
        starts.put("GoodsSearchActivity", PagerEnter::gotoGoodsSearchActivity);
        starts.put("PasswordLoginActivity", PagerEnter::gotoPasswordLoginActivity);
        starts.put("SMSLoginActivity", PagerEnter::gotoSMSLoginActivity);
        starts.put("RegisterActivity", PagerEnter::gotoRegisterActivity);
        starts.put("ForgetPasswordActivity", PagerEnter::gotoForgetPasswordActivity);
        starts.put("GoodsSearchResultActivity", c -> PagerEnter.gotoGoodsSearchResultActivity(c, "饼干", ""));
        starts.put("ChangePassWordActivity", PagerEnter::gotoChangePassWordActivity);
        starts.put("SetPayPassWordActivity", PagerEnter::gotoSetPayPassWordActivity);
        starts.put("PersonalActivity", PagerEnter::gotoPersonalActivity);
        starts.put("OrderListActivity", c -> PagerEnter.gotoOrderListActivity(c, OrderStatus.ALL));
        starts.put("CustomerActivity", PagerEnter::gotoCustomerActivity);
        starts.put("CollectionActivity", PagerEnter::gotoCollectionActivity);
        starts.put("AddressManageActivity", c -> PagerEnter.gotoAddressManageActivity(c, null));
        starts.put("SettingActivity", PagerEnter::gotoSettingActivity);
        starts.put("InvitationCodeActivity", PagerEnter::gotoInvitationCodeActivity);
        starts.put("FeedbackActivity", PagerEnter::gotoFeedbackActivity);
        starts.put("AuthActivity", c -> PagerEnter.gotoAuthActivity(c, "13800000001"));
        starts.put("ExtendActivity", PagerEnter::gotoExtendActivity);
        starts.put("MessageActivity", c -> PagerEnter.gotoMessageActivity(c, null));
        starts.put("DialogActivity", c -> PagerEnter.gotoDialogActivity(c,
                "{\"Extra\":{\"msgType\":13,\"msgId\":\"1\",\"userMsgId\":1,\"content\":\"订单待付款\",\"orderId\":\"C2001\"}}"));
        starts.put("MallPushActivity", PagerEnter::gotoMallPushActivity);
        starts.put("MessageInfoActivity", PagerEnter::gotoMessageInfoActivity);
        starts.put("AddressEditActivity", c -> PagerEnter.gotoAddressEditActivity(c, true, address, null));
        starts.put("ProfitActivity", PagerEnter::gotoProfitActivity);
        starts.put("MyFansActivity", PagerEnter::gotoMyFansActivity);
        starts.put("LogisticsInfoActivity", c -> PagerEnter.gotoLogisticsInfoActivity(c, "C2004"));
        starts.put("PostSaleDetailsActivity", c -> PagerEnter.gotoPostSaleDetailsActivity(c, afterSale, false));
        starts.put("LogisticsCompanyActivity", PagerEnter::gotoLogisticsCompanyActivity);
        starts.put("PartnerLevelActivity", PagerEnter::gotoPartnerLevelActivity);
        starts.put("PartnerLevelSuccessActivity", c -> PagerEnter.gotoPartnerLevelSuccessActivity(c, "M1"));
        starts.put("UpgradeVIPActivity", PagerEnter::gotoUpgradeVIPActivity);
        starts.put("ExchangePointsActivity", PagerEnter::gotoExchangePointsActivity);
        starts.put("ExchangeRecordsActivity", PagerEnter::gotoExchangeRecordsActivity);
        starts.put("InvestMoneyActivity", c -> PagerEnter.gotoInvestMoneyActivity(c, 0));
        starts.put("InvestMoneyLogActivity", PagerEnter::gotoInvestMoneyLogActivity);
        starts.put("ServiceTypeActivity", c -> PagerEnter.gotoServiceTypeActivity(c, order));
        starts.put("ApplyForRefundActivity", c -> PagerEnter.gotoApplyForRefundActivity(c, order));
        starts.put("ApplyForRefundGoodsActivity", c -> PagerEnter.gotoApplyForRefundGoodsActivity(c, received));
        starts.put("ApplyForExchangeGoodsActivity", c -> PagerEnter.gotoApplyForExchangeGoodsActivity(c, received));
        starts.put("IntegralAreaActivity", c -> PagerEnter.gotoIntegralAreaActivity(c, 1, 1, "现金专区"));
        starts.put("MailListActivity", PagerEnter::gotoMailListActivity);
        starts.put("CoinActivity", PagerEnter::gotoCoinActivity);
        starts.put("WithdrawalActivity", c -> PagerEnter.gotoWithdrawalActivity(c, "100.00", "0.00"));
        starts.put("WithdrawalDetailsActivity", PagerEnter::gotoWithdrawalDetailsActivity);
        starts.put("ChatActivity", c -> PagerEnter.gotoChatActivity(c, "2"));
        starts.put("IMActivity", PagerEnter::gotoIMActivity);
        starts.put("FindMessageActivity", c -> PagerEnter.gotoFindMessageActivity(c, post));
        starts.put("FindIssueActivity", PagerEnter::gotoFindIssueActivity);
        starts.put("ImageActivity", c -> PagerEnter.gotoImageActivity(c, "https://files.example/file/a.png"));
        starts.put("InviteCourtesyActivity", PagerEnter::gotoInviteCourtesyActivity);
        starts.put("YQActivity", PagerEnter::gotoYQActivity);
        starts.put("LimitedTimeActivity", c -> PagerEnter.gotoLimitedTimeActivity(c, 3, 4));
        starts.put("GoodsDetailsTimeActivity", c -> PagerEnter.gotoGoodsDetailsTimeActivity(c, "103"));
        starts.put("GroupPurchaseActivity", c -> PagerEnter.gotoGroupPurchaseActivity(c, 4));
        starts.put("GoodsDetailsGroupActivity", c -> PagerEnter.gotoGoodsDetailsGroupActivity(c, "104"));
        starts.put("ThemeDisplayActivity", c -> PagerEnter.gotoThemeDisplayActivity(c, 6, 7));
        starts.put("ProductDisplayActivity", c -> PagerEnter.gotoProductDisplayActivity(c, 5, 6));
        starts.put("WebActivity", c -> PagerEnter.gotoWebActivity(c, "https://images.mall.example/event.html"));
        starts.put("MallPushDetailActivity", c -> PagerEnter.gotoMallPushDetailActivity(c, 1));
        // This changes the shared signed-in user in memory. It is the last entry, so no other
        // start sees the changed partner level.
        starts.put("MyAgentActivity", c -> {
            // a senior partner's agent page instead of the partner offer
            MainApplication.getApplication().getUser_2().getUserInfoCommonVo().setPartnerLevelId("2");
            PagerEnter.gotoPartnerLevelActivity(c);
        });

        // One resumed MainActivity is the starting context for every entry. The activities it
        // started itself are cleared next, so the first next() does not pick them up.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        List<String> failures = new ArrayList<>();
        TreeSet<String> opened = new TreeSet<>();
        for (Map.Entry<String, Consumer<Context>> start : starts.entrySet()) {
            // Each start has its own try, so one broken screen is recorded and the loop goes on,
            // giving every failure in a single run. Catching Throwable also collects the
            // AssertionError that next() throws when nothing was started.
            try {
                start.getValue().accept(from);
                Activity screen = next();
                // settle() idles the main looper until the server has had no new request for 400
                // ms. This screen's network callbacks therefore run here, inside this try.
                settle();
                opened.add(screen.getClass().getName());
            } catch (Throwable e) {
                failures.add(start.getKey() + ": " + e);
                e.printStackTrace();
            }
            // Clears what this screen may have started while opening, so it cannot be taken by the
            // next entry's next().
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        // the ones no PagerEnter method starts: the launcher, the points ledger, WeChat's entries
        for (String name : new String[]{"splash.SplashActivity", "ui.my.integral.IntegralActivity",
                "wxapi.WXEntryActivity", "wxapi.WXPayEntryActivity"}) {
            try {
                // These activities have no PagerEnter method, so each is built from an explicit
                // Intent to its class. asSubclass throws ClassCastException for a non-Activity
                // name, which is recorded as a failure like any other.
                Class<? extends Activity> cls = Class.forName("com.company.muyanmall." + name).asSubclass(Activity.class);
                Robolectric.buildActivity(cls, new Intent(from, cls)).setup();
                settle();
                opened.add(cls.getName());
            } catch (Throwable e) {
                failures.add(name + ": " + e);
                e.printStackTrace();
            }
        }
        // Compared against an empty list so that the assertion message prints every failing screen
        // together with its exception.
        assertEquals("screens that failed to open", new ArrayList<String>(), failures);

        TreeSet<String> declared = new TreeSet<>();
        // GET_ACTIVITIES fills activities with the manifest's entries; info.name is the fully
        // qualified class name, the same form as the names added to opened.
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        // What remains are declared activities that no entry opened. Names in opened that the
        // manifest lacks are ignored by removeAll.
        declared.removeAll(opened);
        assertEquals("activities of the manifest not opened", new TreeSet<String>(), declared);
    }
}

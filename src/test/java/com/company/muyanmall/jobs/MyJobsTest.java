/*
 * Drives the My tab and the screens it opens end to end under Robolectric, against the fake server
 * data in mall.state inherited from MallTest. Each test signs in, brings up the main screen with
 * openMy or logInThroughTheApp (both set the shared main field), then acts through the JobsSteps
 * helpers. It then asserts on screen text, dialogs, toasts, queued start intents and the JSON
 * records the app's requests changed. The main screen must be opened first, because from() clicks
 * ids on a view taken from it and several tests read main directly.
 */
package com.company.muyanmall.jobs;

import static com.company.muyanmall.jobs.JobsSteps.click;
import static com.company.muyanmall.jobs.JobsSteps.later;
import static com.company.muyanmall.jobs.JobsSteps.pick;
import static com.company.muyanmall.jobs.JobsSteps.picture;
import static com.company.muyanmall.jobs.JobsSteps.resume;
import static com.company.muyanmall.jobs.JobsSteps.row;
import static com.company.muyanmall.jobs.JobsSteps.tap;
import static com.company.muyanmall.jobs.JobsSteps.text;
import static com.company.muyanmall.jobs.JobsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.main.activity.CustomerActivity;
import com.company.muyanmall.ui.my.DialogActivity;
import com.company.muyanmall.ui.my.PersonalActivity;
import com.company.muyanmall.ui.my.address.AddressEditActivity;
import com.company.muyanmall.ui.my.address.AddressManageActivity;
import com.company.muyanmall.ui.my.auth.AuthActivity;
import com.company.muyanmall.ui.my.feedback.FeedbackActivity;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.ui.my.order.detail.OrderDetailsActivity;
import com.company.muyanmall.ui.my.order.list.OrderListActivity;
import com.company.muyanmall.ui.my.setting.ChangePassWordActivity;
import com.company.muyanmall.ui.my.setting.SetPayPassWordActivity;
import com.company.muyanmall.ui.my.setting.SettingActivity;
import com.company.muyanmall.ui.my.yq.YQActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.company.muyanmall.utils.PagerEnter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** Jobs of the My tab: the tab, profile, real name, addresses, service, feedback, settings, passwords, inviter, push pop-ups. */
public class MyJobsTest extends MallTest {

    /**
     * The main screen of the current test; null until openMy or logInThroughTheApp runs, and later
     * steps click its tabs and read its views.
     */
    private MainActivity main;

    /**
     * Returns the live JSON record from the fake server's users list, so addProperty on it changes
     * what the app loads next; the tests treat a null from find as no matching record.
     */
    private JsonObject user(String userId) {
        return mall.state.find("users", "userId", userId);
    }

    /** The main screen on the My tab, for the user signed in before. */
    private View openMy() {
        // The signed-in state comes from an earlier signIn(); settle() runs after the start and
        // after the tab switch so the tab's data has loaded before callers read the decor view.
        main = startApp();
        settle();
        // click, not tap: no 550 ms wait before switching to the My tab.
        click(main.findViewById(R.id.rb_main_my));
        settle();
        // The whole window's root, so callers can reach any id on the tab; it stays valid after
        // other screens start, which is why tests keep reusing it.
        return main.getWindow().getDecorView();
    }

    /** Taps a door of the My tab (the ids its binding wires) and follows it. */
    private <T extends android.app.Activity> T from(View my, int id) {
        // The caller's variable picks T, so a door that opens a different screen fails with a
        // ClassCastException at the call site rather than here.
        click(my.findViewById(id));
        T screen = next();
        settle();
        return screen;
    }

    private static Intent started() {
        // Pops the next queued start intent, or returns null when none is left; each call consumes
        // one, so asserting null later also needs every earlier start to have been read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Signs in through the login screen, as a person does; the main screen stays on Home. */
    private void logInThroughTheApp(String phone) {
        main = startApp();
        settle();
        click(main.findViewById(R.id.rb_main_my));
        // With no user signed in, the My tab opens the login screen instead of showing the tab.
        PasswordLoginActivity login = next();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "123456");
        // tap waits 550 ms first, so the login button's fast-click guard does not swallow the
        // press.
        tap(login, R.id.btn_login);
        // Blocks until the login screen is finishing, which is the sign of a successful sign-in.
        waitFor("login", login::isFinishing);
        // Now signed in, the same tab button shows the My tab, so later from(main...) calls find
        // its ids.
        click(main.findViewById(R.id.rb_main_my));
        settle();
    }

    @Test
    public void myTab() {
        // Only signs in; the screen is started later by openMy, after the server record has been
        // edited.
        signIn();
        // changed since sign-in: the tab shows the user as the server has it now
        user("1").addProperty("score", 1200);
        // Opening after the edit shows the tab reads the user afresh: the score asserted is the
        // 1200 written just above.
        View my = openMy();
        assertEquals("小明", text(my, R.id.tv_username));
        assertEquals("A1B2C3", text(my, R.id.tv_id));
        assertEquals("1200", text(my, R.id.tv_score));
        assertEquals("500.00", text(my, R.id.tv_rmb));
        // The order counters come from the fixture orders of user 1, one number per order state.
        assertEquals("2", text(my, R.id.tv_wait_pay));
        assertEquals("1", text(my, R.id.tv_wait_deliver));
        assertEquals("1", text(my, R.id.tv_wait_receive));
        assertEquals("1", text(my, R.id.tv_evaluate));
        assertEquals("1", text(my, R.id.tv_after_sale));
        assertEquals(View.VISIBLE, my.findViewById(R.id.img_vip).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.img_partner_level).getVisibility());

        // Insertion order fixes the tap order; two ids lead to the invite screen and two to the
        // partner level screen, so a map keyed by view id is needed rather than one keyed by
        // target.
        Map<Integer, String> doors = new LinkedHashMap<>();
        doors.put(R.id.ll_personal, "ui.my.PersonalActivity");
        doors.put(R.id.ll_gift, "ui.my.invite.InviteCourtesyActivity");
        doors.put(R.id.img_banner, "ui.my.partner.PartnerLevelActivity");
        doors.put(R.id.tv_online_service, "ui.main.activity.CustomerActivity");
        doors.put(R.id.tv_my_collection, "ui.my.collection.CollectionActivity");
        doors.put(R.id.tv_my_address, "ui.my.address.AddressManageActivity");
        doors.put(R.id.btn_set, "ui.my.setting.SettingActivity");
        doors.put(R.id.tv_my_invitation_code, "ui.my.invite.InviteCourtesyActivity");
        doors.put(R.id.tv_feedback, "ui.my.feedback.FeedbackActivity");
        doors.put(R.id.tv_my_fans, "ui.my.extend.MyFansActivity");
        doors.put(R.id.tv_agent, "ui.my.partner.PartnerLevelActivity");
        doors.put(R.id.tv_yq, "ui.my.yq.YQActivity");
        doors.put(R.id.img_vip, "ui.my.vip.UpgradeVIPActivity");
        doors.put(R.id.tv_get_score, "ui.my.vip.ExchangePointsActivity");
        doors.put(R.id.tv_invest, "ui.my.invest.InvestMoneyActivity");
        // Each tap sleeps 550 ms to clear the 500 ms fast-click guard, so these 15 doors cost
        // about 15 × 550 = 8250 ms of real time.
        for (Map.Entry<Integer, String> door : doors.entrySet()) {
            tap(my.findViewById(door.getKey()));
            // Robolectric only records the start intent, so comparing class names is enough and
            // none of these screens are created.
            assertEquals("com.company.muyanmall." + door.getValue(), started().getComponent().getClassName());
        }
        // Every order door opens the same list screen; only the OrderStatus extra differs.
        Map<Integer, OrderStatus> orders = new LinkedHashMap<>();
        orders.put(R.id.tv_see_all_order, OrderStatus.ALL);
        orders.put(R.id.tv_wait_pay_text, OrderStatus.PENDING_PAYMENT);
        orders.put(R.id.tv_wait_deliver_text, OrderStatus.TO_BE_SHIPPED);
        orders.put(R.id.tv_wait_receive_text, OrderStatus.GOODS_TO_BE_RECEIVED);
        orders.put(R.id.tv_evaluate_text, OrderStatus.EVALUATE);
        orders.put(R.id.tv_after_sale_text, OrderStatus.POST_SALE);
        for (Map.Entry<Integer, OrderStatus> door : orders.entrySet()) {
            // click without the 550 ms wait, as these order views are clicked here without the
            // delay tap adds.
            click(my.findViewById(door.getKey()));
            Intent intent = started();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            // An enum read back from a Serializable extra is the same constant, so equals works
            // here.
            assertEquals(door.getValue(), intent.getSerializableExtra("OrderStatus"));
        }

        // cash out needs the real name first
        click(my.findViewById(R.id.tv_get_rmb));
        // The cash-out door shows a message dialog instead of starting a screen while the user has
        // no real-name flag.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证", text(ask.getWindow().getDecorView(), R.id.tv_message_message));
        click(ask.findViewById(R.id.tv_message_confirm));
        // Confirming starts the verification screen with the signed-in phone as the "phone" extra.
        Intent auth = started();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("13800000001", auth.getStringExtra("phone"));
        // Once the server marks the user as verified, switching to Home and back makes the tab
        // fetch the user again before the second cash-out tap.
        user("1").addProperty("identificationFlag", "1");
        click(main.findViewById(R.id.rb_main_home));
        click(main.findViewById(R.id.rb_main_my));
        settle();
        click(my.findViewById(R.id.tv_get_rmb));
        // With the flag set the same door starts the coin screen directly.
        assertEquals("com.company.muyanmall.ui.my.coin.CoinActivity", started().getComponent().getClassName());

        // The copy view puts the code shown in tv_id on the clipboard and confirms with a toast.
        click(my.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1B2C3", clipboard.getText().toString());
        assertEquals("复制成功", toast());
        click(my.findViewById(R.id.tv_chat));
        assertEquals("该功能暂未开放，敬请期待", toast());
        // The chat view only shows a toast; this holds only because every earlier start was
        // already popped by started().
        assertNull(started());
    }

    @Test
    public void profile() {
        signIn();
        // from() wants the root view, which openMy returns.
        PersonalActivity personal = from(openMy(), R.id.ll_personal);
        View p = personal.getWindow().getDecorView();
        // The profile shows the numeric user id, unlike the code shown on the tab.
        assertEquals("1", text(p, R.id.tv_user_id));
        assertEquals("小明", text(p, R.id.tv_nickname));
        assertEquals("13800000001", text(p, R.id.tv_phone));
        assertEquals("未认证", text(p, R.id.tv_auth));
        assertEquals("女", text(p, R.id.tv_gender));
        assertEquals("1990-01-01", text(p, R.id.tv_birthday));

        // The head image opens the picture selector; pick answers it with one PNG written to the
        // cache folder.
        tap(personal, R.id.img_url);
        pick(personal, picture("head.png"));
        // The app uploads the file (stored in mall.state.files under its name) and then saves the
        // returned URL as the user's photo, so this polls the server record until both steps are
        // done.
        waitFor("the head image", () -> "https://files.example/file/head.png".equals(user("1").get("photoUrl").getAsString()));
        settle();
        // The app's in-memory user is updated too, not only the server record.
        assertEquals("https://files.example/file/head.png",
                MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getPhotoUrl());
        assertTrue(mall.state.files.containsKey("/file/head.png"));

        // an empty nickname is refused and the name on screen stays
        tap(personal, R.id.ll_nickname);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText("");
        // An empty nickname stops at a toast; no request changes the record, so the screen keeps
        // the old name.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_confirm));
        assertEquals("昵称不能为空", toast());
        assertEquals("小明", text(p, R.id.tv_nickname));

        // A fresh dialog opens on each tap, so getLatestDialog returns the new one.
        tap(personal, R.id.ll_nickname);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_input_message)).setText("明明");
        click(nick.findViewById(R.id.tv_input_confirm));
        waitFor("the nickname", () -> "明明".equals(user("1").get("userName").getAsString()));

        // Menu item 0 stores sex "0", which the screen shows as 男 where the fixture had 女.
        tap(personal, R.id.ll_gender);
        ListView genders = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        // No row view is passed; the wait below shows the choice is taken from the position alone.
        genders.performItemClick(null, 0, 0);
        waitFor("the gender", () -> "0".equals(user("1").get("sex").getAsString()));

        tap(personal, R.id.ll_birthday);
        // The month picker is 1-based: value 5 is stored as "05", so 1992, 5 and 20 become
        // "1992-05-20" with zero padding.
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.np_date_year)).setValue(1992);
        ((NumberPicker) date.findViewById(R.id.np_date_month)).setValue(5);
        ((NumberPicker) date.findViewById(R.id.np_date_day)).setValue(20);
        click(date.findViewById(R.id.tv_date_confirm));
        waitFor("the birthday", () -> "1992-05-20".equals(user("1").get("birthday").getAsString()));
        // The screen is checked only after all three requests have landed, so it shows every edit
        // at once.
        settle();
        assertEquals("明明", text(p, R.id.tv_nickname));
        assertEquals("男", text(p, R.id.tv_gender));
        assertEquals("1992-05-20", text(p, R.id.tv_birthday));
        assertEquals("0", user("1").get("sex").getAsString());
    }

    @Test
    public void realNameVerification() {
        signIn();
        View my = openMy();
        // The only way in is the cash-out door and its message dialog, as in myTab.
        click(my.findViewById(R.id.tv_get_rmb));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        AuthActivity auth = next();
        // The phone field comes prefilled from the signed-in user.
        assertEquals("13800000001", text(auth.getWindow().getDecorView(), R.id.et_phone));
        type(auth, R.id.et_name, "王小明");
        type(auth, R.id.et_id, "110101199001010011");
        // tap sleeps 550 ms and pick 300 ms, so the second selector opens at least 850 ms after
        // the first, beyond the selector's 800 ms guard.
        tap(auth, R.id.imgFrom);
        pick(auth, picture("id-front.png"));
        tap(auth, R.id.imgBack);
        pick(auth, picture("id-back.png"));
        // The first submit only moves to the bank card step: the bank part shows and the identity
        // part hides.
        tap(auth, R.id.btn_submit);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.llNext).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.llPrevious).getVisibility());

        type(auth, R.id.et_bank_card_no, "6222020200998877665");
        type(auth, R.id.et_bank_name, "中国银行");
        type(auth, R.id.et_bank_after_name, "上海浦东支行");
        // The second submit sends both steps; the wait ends when the server sets the verified flag
        // to "1".
        tap(auth, R.id.btn_submit);
        waitFor("verified", () -> "1".equals(user("1").get("identificationFlag").getAsString()));
        settle();
        JsonObject u = user("1");
        assertEquals("王小明", u.get("realName").getAsString());
        assertEquals("上海浦东支行", u.get("subBankName").getAsString());
        // No bank phone is typed, so the value stored is the prefilled phone.
        assertEquals("13800000001", u.get("bankPhone").getAsString());
        // Both ID images were uploaded before the request, so their server URLs are stored.
        assertEquals("https://files.example/file/id-front.png", u.get("frontIdCardImage").getAsString());
        assertEquals("https://files.example/file/id-back.png", u.get("oppositeIdCardImage").getAsString());
        // The success message appears in a toast-style dialog, and the screen closes itself only
        // after a delay.
        assertEquals("实名认证成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_toast_message));
        // Advances the main looper by 2000 ms of fake time so that delayed close runs.
        later(2000);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void addresses() {
        signIn();
        View my = openMy();
        AddressManageActivity manage = from(my, R.id.tv_my_address);
        // The list starts with the fixture address of user 1.
        assertEquals("小明", text(row(manage, R.id.rv_list, 0), R.id.tv_name));

        // add, as the new default
        tap(manage, R.id.btn_add_address);
        AddressEditActivity add = next();
        type(add, R.id.et_name, "李雷");
        type(add, R.id.et_phone, "13900001111");
        tap(add, R.id.ll_address);
        // The region dialog; setting the area picker to 2 produces the region text asserted below.
        Dialog region = ShadowDialog.getLatestDialog();
        ((NumberPicker) region.findViewById(R.id.np_address_area)).setValue(2);
        click(region.findViewById(R.id.tv_address_confirm));
        assertEquals("北京市朝阳区", text(add.getWindow().getDecorView(), R.id.tv_address));
        type(add, R.id.et_detailed_address, "建国路1号");
        ((CompoundButton) add.findViewById(R.id.switch_default)).setChecked(true);
        tap(add, R.id.btn_save);
        // Polls until the server has a record with the new name, then reads it back.
        waitFor("saved", () -> mall.state.find("addresses", "userName", "李雷") != null);
        JsonObject added = mall.state.find("addresses", "userName", "李雷");
        assertEquals("北京市", added.get("province").getAsString());
        // The chosen region splits into province and district with an empty city.
        assertEquals("", added.get("city").getAsString());
        assertEquals("朝阳区", added.get("district").getAsString());
        assertEquals("1", added.get("isDefault").getAsString());
        // Saving a new default clears the flag on the fixture address (id 1), so only one default
        // remains.
        assertEquals("0", mall.state.find("addresses", "addressId", "1").get("isDefault").getAsString());
        later(2000);
        assertTrue(add.isFinishing());

        // the list again: the default first
        resume(manage);
        // Resuming the list screen makes it reload, and the new default now sorts first.
        settle();
        View first = row(manage, R.id.rv_list, 0);
        assertEquals("李雷", text(first, R.id.tv_name));
        // The row shows the region and the street joined with no separator.
        assertEquals("北京市朝阳区建国路1号", text(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());

        // edit
        tap(first);
        // Tapping a row opens the edit form filled with that address.
        AddressEditActivity edit = next();
        assertEquals("李雷", text(edit.getWindow().getDecorView(), R.id.et_name));
        type(edit, R.id.et_detailed_address, "建国路2号");
        tap(edit, R.id.btn_save);
        // added is the record fetched earlier; the wait can succeed only because the update
        // changes that same JSON object in state.
        waitFor("updated", () -> "建国路2号".equals(added.get("userAddress").getAsString()));
        settle();
        later(2000);

        // delete the old one
        resume(manage);
        settle();
        // After the reload the old address is row 1; its edit icon opens its form, which has the
        // delete action.
        tap(row(manage, R.id.rv_list, 1).findViewById(R.id.iv_address_edit));
        AddressEditActivity old = next();
        tap(old, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        // Confirming the dialog removes the record from the server's list, so find returns null.
        waitFor("deleted", () -> mall.state.find("addresses", "addressId", "1") == null);
        settle();
        later(2000);
        assertTrue(old.isFinishing());

        // pick one for an unpaid order
        click(my.findViewById(R.id.tv_wait_pay_text));
        // The unpaid door opens the order list on its pending-payment page.
        OrderListActivity orders = next();
        settle();
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // this finds the page now shown.
        androidx.fragment.app.Fragment tab = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
        tap(row(tab.getView(), R.id.rv_list, 0).findViewById(R.id.ll_order_details));
        OrderDetailsActivity details = next();
        settle();
        // The details screen was started with the order id as the "OrderId" extra, used below to
        // find the order on the server.
        String childOrderId = details.getIntent().getStringExtra("OrderId");
        tap(details, R.id.rl_c_o_address);
        // peek keeps the exact request intent for receiveResult below without taking it off the
        // queue, so next() still gets the picker.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddressManageActivity picker = next();
        settle();
        tap(row(picker, R.id.rv_list, 0));
        assertTrue(picker.isFinishing());
        // Tapping a row in pick mode finishes the picker with result code 2.
        assertEquals(2, shadowOf(picker).getResultCode());
        // Robolectric does not route results between screens, so the picker's code and intent are
        // handed to the details screen here.
        shadowOf(details).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The order now points at the first row's address, which is the default added above.
        waitFor("the order's address", () -> added.get("addressId").getAsString().equals(
                mall.state.find("orders", "childOrderId", childOrderId).get("addressId").getAsString()));
    }

    /** An address the server refuses keeps the form open with the server's message. */
    @Test
    public void addressRefusedByTheServerKeepsTheForm() {
        signIn();
        AddressManageActivity manage = from(openMy(), R.id.tv_my_address);
        tap(manage, R.id.btn_add_address);
        AddressEditActivity add = next();
        type(add, R.id.et_name, "李雷");
        // The phone has only 7 digits; the form still sends it and the server refuses it.
        type(add, R.id.et_phone, "1390000");
        tap(add, R.id.ll_address);
        // Confirms the region picker on its first value; the region does not matter here.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_address_confirm));
        type(add, R.id.et_detailed_address, "建国路1号");
        tap(add, R.id.btn_save);
        settle();
        // The refusal shows the server's message in the toast dialog.
        assertEquals("请输入正确的手机号", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_toast_message));
        later(2000);
        // Even after 2000 ms the form is still open, unlike after a successful save.
        assertFalse(add.isFinishing());
        assertNull(mall.state.find("addresses", "userName", "李雷"));
    }

    @Test
    public void customerService() throws Exception {
        signIn();
        CustomerActivity service = from(openMy(), R.id.tv_online_service);
        // Both rows come from the service entries the fake server returns.
        assertEquals("微信客服：工作日 9:00-18:00", text(row(service, R.id.rv_list, 0), R.id.tv_customer));
        assertEquals("会员交流群：扫码加入", text(row(service, R.id.rv_list, 1), R.id.tv_customer));

        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy view puts its own account on the clipboard, replacing the previous text.
        tap(service, R.id.tv_copy_wx);
        assertEquals("mall_service", clipboard.getText().toString());
        assertEquals("复制成功", toast());
        tap(service, R.id.tv_copy_qq);
        assertEquals("800012345", clipboard.getText().toString());

        tap(service, R.id.ll_phone);
        // The phone dialog's number view starts the dialer with a tel: URI; ACTION_DIAL needs no
        // call permission.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void feedback() {
        signIn();
        FeedbackActivity feedback = from(openMy(), R.id.tv_feedback);
        tap(feedback, R.id.tv_submit);
        // An empty submit shows the field's hint as the toast, so the expected text is read from
        // the hint.
        assertEquals(((EditText) feedback.findViewById(R.id.et_feedback_info)).getHint().toString(), toast());

        type(feedback, R.id.et_feedback_info, "希望增加夜间模式");
        // The counter shows length/limit: the typed text is 8 characters, giving "8/300".
        assertEquals("8/300", text(feedback.getWindow().getDecorView(), R.id.tv_count));
        type(feedback, R.id.et_phone, "13800000001");
        // Row 0 of the image grid is the add slot when no picture is chosen yet.
        tap(row(feedback, R.id.rv_list, 0).findViewById(R.id.iv_grid_image));
        pick(feedback, picture("fb1.png"));
        tap(feedback, R.id.tv_submit);
        // The wait needs exactly one feedback record, so a second send would also make it time
        // out.
        waitFor("saved", () -> mall.state.list("feedbacks").size() == 1);
        JsonObject saved = mall.state.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", saved.get("content").getAsString());
        assertEquals("13800000001", saved.get("userPhone").getAsString());
        // The picture is uploaded first and its server URL saved with the feedback.
        assertEquals("https://files.example/file/fb1.png", saved.get("fileUrl").getAsString());
        assertTrue(mall.state.files.containsKey("/file/fb1.png"));
        settle();
        later(2000);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settings() throws Exception {
        // Uses the real login screen so that the chat SDK gets logged in too, which the sign-out
        // below must undo.
        logInThroughTheApp("13800000001");
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        Application app = RuntimeEnvironment.getApplication();
        // 4096 zero bytes in the cache folder give the shown size 4096 / 1024 = "4.00KB".
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[4096]);
        }
        // logInThroughTheApp left main on the My tab, so its root holds the settings door.
        SettingActivity setting = from(main.getWindow().getDecorView(), R.id.btn_set);
        View s = setting.getWindow().getDecorView();
        assertEquals("1.0.0", text(s, R.id.tv_version));
        assertEquals("4.00KB", text(s, R.id.tv_cache));

        tap(setting, R.id.ll_cache);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        // Confirming the clear removes the cache, and the size line reads "0B".
        assertEquals("0B", text(s, R.id.tv_cache));

        // With the server version equal to the installed one, a toast says the app is up to date.
        tap(setting, R.id.ll_update);
        settle();
        assertEquals("当前已是最新版本", toast());
        // Raising the server version above the installed "1.0.0" makes the next check offer an
        // update.
        mall.state.data.getAsJsonObject("appVersion").addProperty("version", "1.1.0");
        tap(setting, R.id.ll_update);
        settle();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本是否更新？", shadowOf(offer).getMessage().toString());
        // Accepting replaces the offer with a progress dialog whose message starts with the
        // download text.
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("正在下载"));

        // Read before signing out, since the server clears it; the log check below needs the old
        // value.
        String token = user("1").get("token").getAsString();
        tap(setting, R.id.btn_exit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        waitFor("signed out", setting::isFinishing);
        assertEquals("", user("1").get("token").getAsString());
        // mall.log holds each request the app made; the logout call must carry the old token.
        assertTrue(mall.log.stream().anyMatch(r -> r.path.endsWith("commonality/logout") && token.equals(r.get("token"))));
        assertNull(MainApplication.getApplication().getUser_2());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // Runs what the closing settings screen posted, so the main screen has switched back to
        // Home.
        JobsSteps.idle();
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    @Test
    public void changePassword() {
        signIn();
        SettingActivity setting = from(openMy(), R.id.btn_set);
        tap(setting, R.id.ll_change_password);
        ChangePassWordActivity change = next();
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "abc12345");
        type(change, R.id.et_password, "abc12345");
        tap(change, R.id.btn_submit);
        // Finishing the screen is the sign the change went through.
        waitFor("changed", change::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());
        assertEquals("abc12345", user("1").get("password").getAsString());
        // The in-memory user is dropped, so the user must sign in again.
        assertNull(MainApplication.getApplication().getUser_2());
        // the main screen, and the login on top of it
        assertEquals(PasswordLoginActivity.class.getName(), started().getComponent().getClassName());
        // Both screens were queued by the change; started() is called twice and pops them in queue
        // order.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A wrong old password is refused with the server's message, and the user stays signed in. */
    @Test
    public void changePasswordWithAWrongOldPasswordKeepsTheUserSignedIn() {
        signIn();
        SettingActivity setting = from(openMy(), R.id.btn_set);
        tap(setting, R.id.ll_change_password);
        ChangePassWordActivity change = next();
        type(change, R.id.et_old_password, "000000");
        type(change, R.id.et_new_password, "abc12345");
        type(change, R.id.et_password, "abc12345");
        tap(change, R.id.btn_submit);
        // settle lets the refusal arrive before the toast is read.
        settle();
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());
        assertNotNull(MainApplication.getApplication().getUser_2());
        // Nothing is started, unlike the successful change that queues the login and main screens.
        assertNull(started());
    }

    @Test
    public void payPassword() {
        signIn();
        SettingActivity setting = from(openMy(), R.id.btn_set);
        tap(setting, R.id.ll_set_pay_password);
        SetPayPassWordActivity pay = next();
        assertEquals("13800000001", text(pay.getWindow().getDecorView(), R.id.et_phone));
        // Asks the fake server to send an SMS code, which it keeps in smsCodes by phone.
        tap(pay, R.id.btn_code);
        waitFor("the code", () -> mall.state.smsCodes.containsKey("13800000001"));
        settle();
        // The code button is disabled after a send.
        assertFalse(pay.findViewById(R.id.btn_code).isEnabled());
        // Types the code the fake server made, so no fixed code is assumed.
        type(pay, R.id.et_code, mall.state.smsCodes.get("13800000001"));
        type(pay, R.id.et_pay_password, "246810");
        tap(pay, R.id.btn_complete);
        waitFor("set", () -> "246810".equals(user("1").get("payPassword").getAsString()));
        settle();
        // The in-memory user records that a pay password now exists.
        assertEquals("1", MainApplication.getApplication().getUser_2().getPayKeySign());
        later(2000);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void inviter() {
        // User 3 has an inviter in the fixture data, so the inviter block is shown.
        logInThroughTheApp("13800000003");
        YQActivity yq = from(main.getWindow().getDecorView(), R.id.tv_yq);
        View v = yq.getWindow().getDecorView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_inviter).getVisibility());
        assertEquals("小明", text(v, R.id.tv_nick_name));
        assertEquals("13800000001", text(v, R.id.tv_phone));
        // the profile's row opens the same page
        PersonalActivity personal = from(main.getWindow().getDecorView(), R.id.ll_personal);
        tap(personal, R.id.ll_yq);
        // Only the start intent is checked here, since the page itself was covered above.
        assertEquals(YQActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void pushPopUps() {
        signIn();
        // signIn alone does not start the app; the pop-ups need a running main screen.
        startApp();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        // an invited friend joined: thank them
        PagerEnter.gotoDialogActivity(app, "{\"Extra\":{\"msgType\":17,\"msgId\":\"1\",\"userMsgId\":1,"
                + "\"content\":\"您邀请的好友13800000003已注册成功\",\"userName\":\"王芳\"}}");
        DialogActivity thank = next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_customer).contains("13800000003"));
        click(dialog.findViewById(R.id.btn_submit));
        // Thanking marks the message with msgId 1 as thanked on the server.
        waitFor("thanked", () -> mall.state.find("messages", "msgId", 1).get("thankStatus").getAsInt() == 1);
        assertTrue(thank.isFinishing());
        // Any message in the list addressed to user 3 counts; |= keeps true once one matches.
        boolean welcomed = false;
        for (JsonElement m : mall.state.list("messages")) {
            welcomed |= "3".equals(m.getAsJsonObject().get("userId").getAsString());
        }
        assertTrue(welcomed);

        // an unpaid order: go and pay
        PagerEnter.gotoDialogActivity(app, "{\"Extra\":{\"msgType\":13,\"msgId\":\"2\",\"userMsgId\":2,"
                + "\"content\":\"您有一笔订单尚未付款\",\"orderId\":\"C2001\"}}");
        DialogActivity unpaid = next();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有一笔订单尚未付款", text(dialog.getWindow().getDecorView(), R.id.tv_customer));
        click(dialog.findViewById(R.id.btn_submit));
        // Confirming starts the order list on its pending-payment page and closes the pop-up
        // screen.
        Intent orders = started();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(OrderStatus.PENDING_PAYMENT, orders.getSerializableExtra("OrderStatus"));
        assertTrue(unpaid.isFinishing());
    }
}

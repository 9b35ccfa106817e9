/*
 * Robolectric tests that drive the goods details screen, and its group-buy variant, as a signed-in
 * or guest user. Each test starts the app, reaches a details screen from a home banner, a picture
 * block or the group-buy list, and taps its controls. It then checks both the texts on screen and
 * what the mall server's state recorded: cart rows, orders and favourites. Server changes arrive
 * asynchronously, so a test waits with waitFor on that state before asserting and calls settle
 * before reading toasts or views that follow.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.im.ui.ChatActivity;
import com.company.muyanmall.ui.goods.GoodsConfirmOrderActivity;
import com.company.muyanmall.ui.grouppurchase.GroupPurchaseActivity;
import com.company.muyanmall.ui.grouppurchase.details.GoodsDetailsGroupActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.company.muyanmall.ui.store.StoreActivity;
import com.company.muyanmall.ui.store.StoreDetailsActivity;
import com.company.muyanmall.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * The goods details page (and the group-buy one), reached from the home tab.
 */
public class GoodsDetailsJobsTest extends ShoppingTest {

    /** Images, prices, sold count, first review, shop card, parameter/content/freight dialogs, detail, cart badge. */
    @Test
    public void goodsDetailsShowsTheGoods() {
        signIn();
        // Seeded before startApp so the details screen starts with a cart row; the badge checked
        // below must read "2".
        cartRow("1", "1021", "102", 2);
        Activity details = openFromHomeBanner(startApp());

        // The details opened from the home banner are expected to be goods 102's neighbour shown
        // as 碧根果 500g, with its review count, first reviewer and shop name filled from the server.
        assertEquals("碧根果 500g", name(details));
        assertEquals("19.90", text(details, R.id.tv_goods_price));
        assertEquals("17.91", text(details, R.id.tv_goods_member_price));
        assertEquals("￥", text(details, R.id.tv_goods_mode));
        assertEquals("已售3件", text(details, R.id.tv_goods_sold_count));
        assertEquals("商品评价(4)", text(details, R.id.tv_goods_evaluate_cout));
        assertEquals("阿杰", text(details, R.id.tv_goods_evaluate_name));
        assertEquals("零食铺子", text(details, R.id.tv_goods_e_name));
        assertTrue(adapterCount(details, R.id.rv_goods_shop) > 0);
        // The image carousel is expected to hold exactly one picture for these goods.
        assertEquals(1, adapterCount(details, R.id.rv_goods_image));
        assertEquals(View.VISIBLE, details.findViewById(R.id.webGoods).getVisibility());
        assertEquals("2", text(details, R.id.tv_cart_count));

        // Each of these rows opens a dialog; dialogTexts reads the texts of the one now showing,
        // so every click is checked before the next one replaces it.
        details.findViewById(R.id.rl_goods_parameter).performClick();
        assertTrue(dialogTexts().contains("产地"));
        details.findViewById(R.id.rlFreightConfig).performClick();
        assertTrue(dialogTexts().contains("偏远地区除外"));
        details.findViewById(R.id.rl_goods_content).performClick();
        // The content dialog is expected to show the HTML source, tags included, rather than
        // rendered text.
        assertTrue(dialogTexts().contains("<p>碧根果 500g 商品详情</p>"));
    }

    /** Spec and buy now; a guest is sent to the login screen first. */
    @Test
    public void buyNowOpensTheOrderConfirmation() throws Exception {
        MainActivity main = startApp();
        Activity details = openFromHomeBlock(main, R.id.bg_main_block_03);
        // As a guest, confirming the spec does not place an order but starts the login screen,
        // which is why the next intent is PasswordLoginActivity.
        chooseSpec(details, R.id.tv_submit, "家庭装", 1);
        assertEquals(PasswordLoginActivity.class.getName(), nextIntent().getComponent().getClassName());

        signIn();
        // A real wall-clock pause, not a looper idle, before the spec dialog's confirm is pressed
        // again as a signed-in user.
        Thread.sleep(600);
        dialogView(R.id.tv_dialog_confirm).performClick();
        GoodsConfirmOrderActivity confirm = next();
        // The order reaches the server asynchronously, so the list is polled until it holds one
        // before its fields are read.
        waitFor("the order", () -> !orders().isEmpty());
        settle();
        JsonObject order = orders().get(0).getAsJsonObject();
        // The 家庭装 spec maps to inventory 1022, and a last chooseSpec argument of 1 yields an order
        // amount of 2.
        assertEquals("1022", order.get("inventoryId").getAsString());
        assertEquals(2, order.get("amount").getAsInt());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("夏威夷果 500g"));
    }

    /** Add to cart raises the badge; go to cart shows the cart tab of the goods' area. */
    @Test
    public void addToCartThenGoToTheCart() throws Exception {
        signIn();
        MainActivity main = startApp();
        Activity details = openFromHomeBlock(main, R.id.iv_special_three);
        // With 0 as the last argument the cart gains one piece, so the badge is awaited at "1".
        chooseSpec(details, R.id.ll_goods_add_cart, "标准装", 0);
        waitFor("the badge", () -> "1".equals(text(details, R.id.tv_cart_count)));
        assertEquals("加入购物车成功", toast());
        // The cart row written on the server carries the inventory of the 标准装 spec of these goods,
        // 1051.
        JsonObject row = mall.state.list("cart").get(0).getAsJsonObject();
        assertEquals("1051", row.get("inventoryId").getAsString());

        // Go to cart returns to MainActivity rather than opening a cart screen of its own.
        details.findViewById(R.id.ll_goods_goto_cart).performClick();
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        settle();
        // The existing main instance is inspected, so the area of the goods, "2", must reach this
        // activity's intent.
        assertEquals("2", main.getIntent().getStringExtra("areaId"));
        // Fragment tag "3" is the cart tab; with area "2" its tab layout is expected on position
        // 1, listing the cart row just added.
        View cart = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals(1, ((TabLayout) cart.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(texts(cart).contains("混合坚果 750g"));
    }

    /** Favourite, then unfavourite. */
    @Test
    public void favouriteAndUnfavourite() {
        signIn();
        Activity details = openFromHomeBlock(startApp(), R.id.bg_main_block_03);
        // One view toggles both ways: the first click adds a favourite and the second removes it,
        // each confirmed on the server before its toast is read.
        details.findViewById(R.id.ll_goods_collection).performClick();
        waitFor("favourite", () -> mall.state.list("favourites").size() == 1);
        // settle lets the toast appear after the server has already changed.
        settle();
        assertEquals("收藏成功", toast());

        details.findViewById(R.id.ll_goods_collection).performClick();
        waitFor("unfavourite", () -> mall.state.list("favourites").size() == 0);
        settle();
        assertEquals("已取消收藏", toast());
    }

    /** The poster with its QR code, sent to WeChat through the SDK and saved to the gallery. */
    @Test
    public void sharePosterToWeChatAndGallery() throws Exception {
        signIn();
        Activity details = openFromHomeBlock(startApp(), R.id.bg_main_block_03);
        details.findViewById(R.id.iv_share).performClick();
        // The poster dialog is built asynchronously, so the test waits until the latest dialog
        // exists and is showing.
        waitFor("the poster", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(texts(poster.getWindow().getDecorView()).contains("小明向你推荐：夏威夷果 500g"));
        // qr reads the code drawn into the poster image; it must link to goods 102 with an empty
        // xd and the user's invite code as yq.
        assertEquals("appstore://shop.example/goodsDetails?id=102&xd=&yq=A1B2C3", qr(poster.findViewById(R.id.img_url)));

        // Clearing the log makes the check below see only what this click writes.
        ShadowLog.clear();
        poster.findViewById(R.id.ll_wx).performClick();
        // In the test environment the WeChat SDK's send request is expected to log a failed
        // signature check, and the poster is expected to close anyway.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
        assertTrue(!poster.isShowing());
        // Simulates WeChat answering with success; the entry activity that receives the answer
        // must finish itself.
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = SendMessageToWX.Resp.ErrCode.ERR_OK;
        assertTrue(weChatAnswers(sent, WXEntryActivity.class).isFinishing());

        details.findViewById(R.id.iv_share).performClick();
        // Waits for a new dialog instance, since the closed poster is still the latest one until
        // the second share builds its own.
        waitFor("the poster again", () -> ShadowDialog.getLatestDialog() != poster);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_native).performClick();
        // Saving to the gallery is expected to write exactly one file into the public Downloads
        // folder and broadcast a media scan for it.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    /** The shop page and the chat with the merchant. */
    @Test
    public void shopAndChatEntries() {
        signIn();
        Activity details = openFromHomeBlock(startApp(), R.id.bg_main_block_03);
        // The shop entry opens StoreActivity, whose name text loads asynchronously.
        details.findViewById(R.id.tv_goin).performClick();
        StoreActivity store = next();
        waitFor("the shop", () -> texts(store.getWindow().getDecorView()).contains("零食铺子"));

        // The details screen is still usable after the shop opened; its merchant entry opens a
        // chat titled with the shop's IM id, shop1.
        details.findViewById(R.id.ll_businesses).performClick();
        ChatActivity chat = next();
        assertEquals("shop1", text(chat, R.id.tv_title));
    }

    /** The group-buy list's "去拼单" opens the group-buy goods details, which adds to cart and favourites. */
    @Test
    public void groupBuyGoodsDetails() throws Exception {
        signIn();
        MainActivity main = startApp();
        RecyclerView sort = main.findViewById(R.id.rv_sort);
        // The home grid shows four tiles once loaded; the fourth one opens the group-buy list.
        waitFor("the home grid", () -> sort.getChildCount() == 4);
        sort.getChildAt(3).performClick();
        GroupPurchaseActivity list = next();
        // the list loads when its refresh header has run its opening animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor("the group-buy goods", () -> rows.getChildCount() > 0);
        // Presses the first row's 去拼单 button rather than the row itself.
        tap(rows, rows.getChildAt(0).findViewById(R.id.btn_spell_list));
        GoodsDetailsGroupActivity group = next();
        // The group-buy details load asynchronously; the name is awaited before the price is read.
        waitFor("the details", () -> "巴旦木 400g".equals(name(group)));
        settle();
        assertEquals("42.40", text(group, R.id.tv_goods_price));

        // The group-buy screen shares the cart and favourite controls, so the same spec choice and
        // badge wait apply as on the plain details screen.
        chooseSpec(group, R.id.ll_goods_add_cart, "标准装", 0);
        waitFor("the badge", () -> "1".equals(text(group, R.id.tv_cart_count)));
        group.findViewById(R.id.ll_goods_collection).performClick();
        waitFor("favourite", () -> mall.state.list("favourites").size() == 1);
    }

    /** The shop page with its goods, follow and unfollow, and the shop profile. */
    @Test
    public void shopPageFollowAndProfile() {
        signIn();
        Activity details = openFromHomeBlock(startApp(), R.id.bg_main_block_03);
        details.findViewById(R.id.tv_goin).performClick();
        StoreActivity store = next();
        RecyclerView goods = store.findViewById(R.id.rv_list);
        // The shop's goods list is loaded asynchronously; the header name and goods count are read
        // only after it has rows.
        waitFor("the shop's goods", () -> goods.getAdapter().getItemCount() > 0);
        settle();
        assertEquals("零食铺子", text(store, R.id.tv_subtitle));
        assertEquals("9", text(store, R.id.tv_count));

        CheckBox follow = store.findViewById(R.id.cb_favorites);
        follow.performClick();
        waitFor("followed", () -> mall.state.list("favourites").size() == 1);
        // A followed shop is stored among the favourites with type "shop", so the favourites list
        // counts it.
        assertEquals("shop", mall.state.list("favourites").get(0).getAsJsonObject().get("type").getAsString());
        follow.performClick();
        waitFor("unfollowed", () -> mall.state.list("favourites").size() == 0);
        // Following a third time leaves the shop followed, which the profile's checkbox must show
        // below.
        follow.performClick();
        waitFor("followed again", () -> mall.state.list("favourites").size() == 1);

        // The profile reads the follow state from the server, so its checkbox is checked because
        // the last toggle followed.
        store.findViewById(R.id.ll_store_details).performClick();
        StoreDetailsActivity profile = next();
        waitFor("the profile", () -> "各类零食".equals(text(profile, R.id.tv_shop_intro)));
        assertEquals("上海市", text(profile, R.id.tv_shop_address));
        assertEquals("蓝冠", text(profile, R.id.tv_level));
        assertTrue(((CheckBox) profile.findViewById(R.id.cb_favorites)).isChecked());
    }
}

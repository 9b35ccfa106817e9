/*
 * Drives the event pages through the running app under Robolectric. Each test starts the app and
 * taps a home tile or picture block to reach a page. It then lets the page's requests and
 * animations settle and checks titles, banner counts, row names and the goods ids the rows open
 * against the data held in mall.state. Paging tests call autoLoadMore and then passTime so the
 * next page's request and its answer run before the list is read again. The sell-point test
 * compares the number of reports before and after that load.
 */
package com.company.muyanmall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DeviceUtils;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.ui.display.product.ProductDisplayActivity;
import com.company.muyanmall.ui.display.theme.ThemeDisplayActivity;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.grouppurchase.GroupPurchaseActivity;
import com.company.muyanmall.ui.integral.IntegralAreaActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Jobs of the event pages reached from the home screen: product display, theme, group buy, cash/points areas. */
public class EventPagesJobsTest extends EventJobsBase {

    @Test
    public void productDisplayPage() {
        MainActivity main = startApp();
        tapHomeBlock(main, R.id.bg_main_block_01);
        ProductDisplayActivity page = next();
        // The page's lists and banner are read only after settle, so the answers to its requests
        // are already bound to the views.
        settle();

        assertEquals("好物陈列", text(page, R.id.tv_title));
        assertEquals(2, bannerPictures(page, R.id.banner));
        RecyclerView top = page.findViewById(R.id.rv_top_sales);
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals("混合坚果 750g", names(top).get(0));
        RecyclerView grid = page.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("碧根果 500g", "夏威夷果 500g", "苏打饼干 1kg", "曲奇礼盒", "蒸锅 28cm", "陶瓷碗 4只"),
                names(grid));

        // The click goes to llItem inside the row, not to the row view itself; row scrolls
        // position 1 into sight first if its holder is not yet bound.
        row(grid, 1).findViewById(R.id.llItem).performClick();
        GoodsDetailsActivity details = next();
        assertEquals("102", details.getIntent().getStringExtra("goodsId"));
        // tapBanner jumps the pager to picture 0 without animation and clicks the child whose left
        // edge matches the scroll offset, so the tap lands on the picture actually shown.
        tapBanner(page, R.id.banner, 0);
        assertEquals("105", next().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void themePage() {
        MainActivity main = startApp();
        tapHomeBlock(main, R.id.bg_main_block_02);
        ThemeDisplayActivity page = next();
        settle();

        assertEquals("厨房主题周", text(page, R.id.tv_title));
        assertEquals(1, bannerPictures(page, R.id.banner));
        RecyclerView top = page.findViewById(R.id.rv_top_sales);
        assertEquals(Arrays.asList("不粘炒锅 32cm"), names(top));
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("不粘炒锅 32cm", "汤锅 24cm", "蒸锅 28cm", "陶瓷碗 4只", "骨瓷餐盘 6件"), names(list));
        // the coming goods wears its badge and opens nothing
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.iv_sale).getVisibility());
        // peekNextStartedActivity does not consume the queue, so a null here proves the tap on the
        // coming goods started nothing while leaving later next() calls unaffected.
        row(list, 4).findViewById(R.id.llItem).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        row(list, 1).findViewById(R.id.llItem).performClick();
        assertEquals("111", next().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void groupBuyPage() {
        MainActivity main = startApp();
        // passTime is used instead of settle so delayed main-thread work, such as auto-refresh and
        // its animations, also runs before the page is read.
        tapHomeSort(main, "拼团");
        GroupPurchaseActivity page = next();
        passTime(1000);

        assertEquals("拼团", text(page, R.id.tv_title));
        assertEquals(1, bannerPictures(page, R.id.banner));
        RecyclerView list = page.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("巴旦木 400g", "汤锅 24cm", "筷子 10双"), names(list));
        View first = row(list, 0);
        assertEquals("35.90", text(first, R.id.tv_goods_price));
        assertEquals("32.90", text(first, R.id.tv_goods_price_vip));
        // The expected sold count comes from goods 104 in the server state, so the row text is
        // checked against whatever the data holds rather than a fixed number.
        assertEquals("已售" + mall.state.find("goods", "goodsId", "104").get("soldCount").getAsInt(),
                text(first, R.id.tv_goods_sold_count));
        Button join = first.findViewById(R.id.btn_spell_list);
        assertEquals("去拼单", join.getText().toString());
        assertTrue(join.isEnabled());
        Button soldOut = row(list, 2).findViewById(R.id.btn_spell_list);
        assertEquals("已售罄", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());

        // Group-buy rows detect clicks through a touch listener, so tap sends a down/up pair at
        // the centre of the name instead of calling performClick.
        tap(list, first.findViewById(R.id.tv_goods_name));
        GoodsDetailsActivity details = next();
        assertEquals("104", details.getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void cashArea() {
        MainActivity main = startApp();
        // The cash area and the points area both open IntegralAreaActivity; which tile was tapped
        // decides the title, banner and price mode it shows.
        tapHomeSort(main, "现金专区");
        IntegralAreaActivity page = next();
        passTime(1000);

        assertEquals("现金专区", text(page, R.id.tv_title));
        assertEquals(2, bannerPictures(page, R.id.banner));
        RecyclerView grid = page.findViewById(R.id.rv_list);
        assertEquals(10, names(grid).size());
        assertEquals("￥", text(row(grid, 0), R.id.tv_goods_mode));
        ((RefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // names reads the laid-out child rows, so the ten rows of the first page come before the
        // two that the load-more answer appends.
        passTime(1000);
        assertEquals(Arrays.asList("陶瓷碗 4只", "筷子 10双"), names(grid).subList(10, names(grid).size()));

        row(grid, 0).findViewById(R.id.llItem).performClick();
        assertEquals("101", next().getIntent().getStringExtra("goodsId"));
    }

    /** The area's own adverts and prices: the points area shows the points banner and prices in points. */
    @Test
    public void pointsAreaShowsItsOwnBannerAndPoints() {
        MainActivity main = startApp();
        tapHomeSort(main, "积分专区");
        IntegralAreaActivity page = next();
        passTime(1000);

        assertEquals("积分专区", text(page, R.id.tv_title));
        assertEquals(1, bannerPictures(page, R.id.banner));
        RecyclerView grid = page.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("混合坚果 750g", "威化饼干", "骨瓷餐盘 6件"), names(grid));
        // Row 0's mode label reads 积分 and its price is in points, where the cash area's label
        // reads ￥.
        assertEquals("积分", text(row(grid, 0), R.id.tv_goods_mode));
        assertEquals("49", text(row(grid, 0), R.id.tv_goods_price));
    }

    /** Each page a list shows is reported once to sell-point tracking, with the user and the device. */
    @Test
    public void sellPointReports() {
        // Signing in first gives every report a token to carry.
        UserBean user = signIn();
        MainActivity main = startApp();
        // the home goods tab reports its own first page
        settle();
        tapHomeSort(main, "现金专区");
        IntegralAreaActivity page = next();
        settle();
        passTime(1000);
        // before counts all reports so far, including the home goods tab's and the cash area's
        // first page; the single load-more must add exactly one.
        int before = sellPoints().size();
        ((RefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        passTime(1000);

        List<JsonObject> reports = sellPoints();
        assertEquals(before + 1, reports.size());
        // The report at before - 1 is the cash area's first page, sent just before the load, and
        // the one at before is the appended page. goodsIds joins a page's ids each followed by
        // '#', so goods 113 and 114 give "113#114#".
        JsonObject first = reports.get(before - 1);
        JsonObject second = reports.get(before);
        assertEquals("101#102#103#104#106#107#108#110#111#112#", first.get("goodsIds").getAsString());
        assertEquals("113#114#", second.get("goodsIds").getAsString());
        for (JsonObject report : Arrays.asList(first, second)) {
            assertEquals(user.getToken(), report.get("token").getAsString());
            assertEquals("1", report.get("clickType").getAsString());
            assertEquals("1", report.get("clientType").getAsString());
            assertEquals(DeviceUtils.getAndroidID(), report.get("imei").getAsString());
        }
    }
}

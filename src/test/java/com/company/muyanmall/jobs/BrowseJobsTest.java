/*
 * Drives the app under Robolectric through the categories tab, product search and its results, a
 * goods' reviews, and the web and image pages, checking both what each screen shows and what
 * requests reached the `mall` server fixture. Each test starts the app with startApp, then acts on
 * views and calls settle before reading them. Helpers shared with HomeJobsTest and MallTest find
 * rows, follow started activities and pull the refresh layout. The local helpers at the end read
 * result names and this test's request log. The review test edits `mall.state` before the app
 * starts, so the app's first fetch already sees the added reviews.
 */
package com.company.muyanmall.jobs;

import static com.company.muyanmall.jobs.HomeJobsTest.assertStarted;
import static com.company.muyanmall.jobs.HomeJobsTest.nextAfter;
import static com.company.muyanmall.jobs.HomeJobsTest.pull;
import static com.company.muyanmall.jobs.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.ui.ImageActivity;
import com.company.muyanmall.ui.WebActivity;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.goods.GoodsEvaluateActivity;
import com.company.muyanmall.ui.goods.GoodsSearchActivity;
import com.company.muyanmall.ui.goods.GoodsSearchResultActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.company.muyanmall.ui.sign.RegisterActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.mall.MallServer;

/**
 * The categories tab, search, its results, goods reviews, the web and image pages.
 */
public class BrowseJobsTest extends MallTest {

    @Test
    public void categoriesTabLevelsAndLevelThreeOpensResults() {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_classify).performClick();
        settle();
        // The categories fragment is looked up by tag "1" once its tab is clicked. requireView
        // throws if that fragment has no view yet, so the settle above must come first.
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").requireView();
        RecyclerView left = tab.findViewById(R.id.classify_recycle_left);
        RecyclerView right = tab.findViewById(R.id.classify_recycle_right);
        assertEquals(Arrays.asList("食品", "家居"), Arrays.asList(text(row(left, 0), R.id.tv_name), text(row(left, 1), R.id.tv_name)));
        // The left list holds the top levels. The first right-hand row's texts follow the left
        // selection, as the food and home sets show.
        assertEquals(Arrays.asList("零食", "坚果", "饼干"), texts(row(right, 0)));

        row(left, 1).performClick();
        settle();
        assertEquals(Arrays.asList("厨具", "锅具", "餐具"), texts(row(right, 0)));
        // rv_three is a list nested inside the right-hand row. Its first entry is expected to open
        // results with threeId "211", which here lists three pots.
        row((RecyclerView) row(right, 0).findViewById(R.id.rv_three), 0).performClick();
        GoodsSearchResultActivity results = nextAfter(GoodsSearchResultActivity.class, "threeId", "211");
        settle();
        assertEquals(Arrays.asList("不粘炒锅 32cm", "汤锅 24cm", "蒸锅 28cm"), names(results));

        tab.findViewById(R.id.ll_classify_search).performClick();
        assertStarted(GoodsSearchActivity.class, null, null);
    }

    @Test
    public void searchSuggestionsTagsHistoryAndClearing() {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.ll_main_seacher).performClick();
        GoodsSearchActivity search = next();
        settle();
        // the server's recent list as tags
        assertEquals(Arrays.asList("饼干", "锅具"), texts(search.findViewById(R.id.tag_search_find)));

        // only spaces: the code sends nothing and keeps the suggestions hidden
        EditText input = search.findViewById(R.id.et_search);
        input.setText("  ");
        // Advancing the main looper 1100 ms passes the one-second wait after typing with 100 ms to
        // spare. Shorter idling would assert before any suggestion request could go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
        // Zero requests on the suggestion path show that blank input is not sent.
        assertEquals(0, requests("small/goodsComment/searchMallNameList"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_main).getVisibility());

        // suggestions a second after typing; one opens the results
        input.setText("坚");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_main).getVisibility());
        RecyclerView suggestions = search.findViewById(R.id.rv_pop_search);
        // The suggestion adapter holds plain strings, so its data compares directly with a list.
        assertEquals(Arrays.asList("混合坚果 750g", "坚果"), ((BaseQuickAdapter<?, ?>) suggestions.getAdapter()).getData());
        row(suggestions, 1).performClick();
        assertStarted(GoodsSearchResultActivity.class, "mallName", "坚果");
        // a server tag, then the keyboard's search action
        ((ViewGroup) search.findViewById(R.id.tag_search_find)).getChildAt(1).performClick();
        assertStarted(GoodsSearchResultActivity.class, "mallName", "锅具");
        // The inner space in "饼 干" is gone by the time the results page opens with mallName "饼干".
        input.setText("饼 干");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsSearchResultActivity results = nextAfter(GoodsSearchResultActivity.class, "mallName", "饼干");
        settle();
        assertEquals(4, names(results).size());

        // the history, kept on the device, shows on the next search page
        results.findViewById(R.id.tv_s_r_title_name).performClick();
        GoodsSearchActivity again = next();
        settle();
        // The history order matches the three searches made above: the "坚果" suggestion, the "锅具"
        // tag and then the typed "饼干".
        assertEquals(Arrays.asList("坚果", "锅具", "饼干"), texts(again.findViewById(R.id.tag_search)));
        ((ViewGroup) again.findViewById(R.id.tag_search)).getChildAt(0).performClick();
        assertStarted(GoodsSearchResultActivity.class, "mallName", "坚果");

        again.findViewById(R.id.iv_search_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's message is read from its window's decor view, because the dialog
        // has no activity of its own here.
        assertEquals("确定要清空最近搜索吗？", text(confirm.getWindow().getDecorView(), R.id.tv_message_message));
        confirm.findViewById(R.id.tv_message_confirm).performClick();
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.tag_search)).getChildCount());
        // Clearing stores an empty list under the "recent_search" preference key, not just an
        // empty tag row.
        assertEquals("[]", SPUtils.getInstance().getString("recent_search"));
    }

    @Test
    public void resultsSortRefreshPageAndOpenDetails() {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.ll_main_seacher).performClick();
        GoodsSearchActivity search = next();
        // searching with nothing typed lists every goods and keeps no history
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodsSearchResultActivity results = nextAfter(GoodsSearchResultActivity.class, "mallName", "");
        settle();
        // The stored history is still "[]", so an empty term is not recorded.
        assertEquals("[]", SPUtils.getInstance().getString("recent_search"));
        assertEquals(10, names(results).size());
        assertEquals("碧根果 500g", names(results).get(0));

        // The first tap on the sales header leaves "碧根果 500g" on top. The second changes the order
        // and sends salesvolume "1".
        results.findViewById(R.id.search_result_salse).performClick();
        settle();
        assertEquals("碧根果 500g", names(results).get(0));
        results.findViewById(R.id.search_result_salse).performClick();
        settle();
        assertEquals("1", last("small/appmall/searchMallList").get("salesvolume"));
        assertEquals("骨瓷餐盘 6件", names(results).get(0));
        // The price header follows the same pattern: one tap keeps the first item and a second tap
        // reorders the list.
        results.findViewById(R.id.search_result_price).performClick();
        settle();
        assertEquals("碧根果 500g", names(results).get(0));
        results.findViewById(R.id.search_result_price).performClick();
        settle();
        assertEquals("骨瓷餐盘 6件", names(results).get(0));
        results.findViewById(R.id.search_result_all).performClick();
        settle();
        // After two taps on the comprehensive header, the last request carries comprehensive "1"
        // and an empty price, so the earlier price sort is not sent along.
        results.findViewById(R.id.search_result_all).performClick();
        settle();
        assertEquals("1", last("small/appmall/searchMallList").get("comprehensive"));
        assertEquals("", last("small/appmall/searchMallList").get("price"));

        // load-more appends page 2, refresh starts again from page 1
        SmartRefreshLayout refresh = results.findViewById(R.id.refreshLayout);
        // Load-more adds page 2, which grows the list from 10 to 15. Refreshing after that
        // replaces the list with page 1's 10 items.
        pull(refresh, true);
        settle();
        assertEquals(15, names(results).size());
        pull(refresh, false);
        settle();
        assertEquals(10, names(results).size());

        // comprehensive descending starts with 骨瓷餐盘 (sold out): its card opens nothing; the next does
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        row(list, 0).findViewById(R.id.llItem).performClick();
        // No activity started, so tapping the sold-out first card opens nothing.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Row 2 is "陶瓷碗 4只", whose details page is expected to open with goodsId "113".
        row(list, 2).findViewById(R.id.llItem).performClick();
        GoodsDetailsActivity details = nextAfter(GoodsDetailsActivity.class, "goodsId", "113");
        settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("陶瓷碗 4只"));
    }

    @Test
    public void goodsReviewsFilterPageReplyAndPhoto() {
        // Eight copies of review 1, each with new content, are added before the app starts. The
        // totals become 全部 12 (4 + 8) and 好评 10 (2 + 8), so review 1 must be a good one.
        for (int i = 0; i < 8; i++) {
            JsonObject review = mall.state.list("reviews").get(1).getAsJsonObject().deepCopy();
            review.addProperty("content", "好评" + i);
            mall.state.list("reviews").add(review);
        }
        MainActivity main = startApp();
        settle();
        HomeJobsTest.firstHomeGoods(main).performClick();
        GoodsDetailsActivity details = next();
        settle();
        details.findViewById(R.id.tv_goods_evaluate_value).performClick();
        GoodsEvaluateActivity reviews = next();
        settle();
        assertEquals(Arrays.asList("全部(12)", "好评(10)", "中评(1)", "差评(1)"), texts(reviews.findViewById(R.id.flowlayout_tag)));
        RecyclerView list = reviews.findViewById(R.id.rv_goods_e);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        // Asking for the last row reaches the end of the list. After that the data has grown from
        // 10 to 12, and the last request asked for nowPage "2".
        row(list, adapter.getItemCount() - 1);
        settle();
        assertEquals(12, adapter.getData().size());
        assertEquals("2", last("small/goodsComment/getMallComment").get("nowPage"));

        // first review: the merchant's reply and two photos; the second has no reply
        View first = row(list, 0);
        assertEquals("感谢亲的支持，欢迎再来！", text(first, R.id.tv_goods_e_merchant_reply));
        // A review without a reply hides the reply view instead of showing it empty.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_goods_e_merchant_reply).getVisibility());

        // 中评 lists its one review
        ((ViewGroup) reviews.findViewById(R.id.flowlayout_tag)).getChildAt(2).performClick();
        settle();
        assertEquals("2", last("small/goodsComment/getMallComment").get("evaluateState"));
        assertEquals(1, adapter.getData().size());
        assertEquals("一般，有几颗不太好剥", text(row(list, 0), R.id.tv_goods_e_content));

        // 全部 again; a photo opens the image page
        ((ViewGroup) reviews.findViewById(R.id.flowlayout_tag)).getChildAt(0).performClick();
        settle();
        // The second photo of the first review opens the image page with that photo's URL.
        row((RecyclerView) row(list, 0).findViewById(R.id.rv_item_goods_e), 1).performClick();
        ImageActivity image = nextAfter(ImageActivity.class, null, null);
        assertEquals("https://files.example/file/c101_2.png", image.getIntent().getExtras().getString("url"));
        // The back button finishes the image page.
        image.findViewById(R.id.btn_back).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void webPageForHomeLinksAndAgreements() {
        MainActivity main = startApp();
        settle();
        // Child 1 of the banner's page container is the banner page whose tap loads the event link
        // in the web page.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        bannerPages.getChildAt(1).performClick();
        WebActivity page = next();
        assertEquals("https://images.mall.example/event.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());

        // the user agreement from the register page (reached from My while signed out)
        main.findViewById(R.id.rb_main_my).performClick();
        PasswordLoginActivity login = next();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next();
        register.findViewById(R.id.tv_argument_user).performClick();
        WebActivity agreement = next();
        assertEquals("https://images.shop.example/2.html",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    private static String text(View parent, int id) {
        // Any view found under this id is treated as a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> names(GoodsSearchResultActivity results) {
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        List<String> names = new ArrayList<>();
        // Every adapter item is cast to GoodsBean, and its goods name is collected in list order.
        for (Object g : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((GoodsBean) g).getGoodsName());
        }
        return names;
    }

    private int requests(String path) {
        // Counts the requests on the given path that reached this test's `mall` server.
        return HomeJobsTest.requests(mall, path);
    }

    private MallServer.Req last(String path) {
        // Returns the most recent request on the path, whose fields are then read with get.
        return HomeJobsTest.last(mall, path);
    }
}

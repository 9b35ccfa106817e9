/*
 * Drives the five bottom tabs through switchTab, the one path used by tab clicks, the goto_* RxBus
 * events, initData and onNewIntent. It keeps the shown tab in current and the fragments in
 * fragments, adding each on its first visit and afterwards only hiding and showing. The tab is
 * stored in MainApplication's index, so a new intent returns to it. Cart and my need getUser_2();
 * with nobody signed in, the login page opens instead.
 */
package com.company.muyanmall;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.company.base.BaseActivity;
import com.company.muyanmall.bean.SortEventBean;
import com.company.muyanmall.ui.main.fragment.CartFragment;
import com.company.muyanmall.ui.main.fragment.ClassifyFragment;
import com.company.muyanmall.ui.main.fragment.FindFragment;
import com.company.muyanmall.ui.main.fragment.MainFragment;
import com.company.muyanmall.ui.main.fragment.MyFragment;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.UpdateUtils;

import java.util.List;

/**
 * 主页：首页、分类、发现、购物车、我的 五个标签，切换时显示/隐藏对应的 Fragment。
 * 购物车和我的需要登录；其它页面通过 RxBus 的 goto_main / goto_my / goto_cart 切换标签，
 * 或先 MainApplication.setIndex 再 gotoMainActivity。
 */
public class MainActivity extends BaseActivity {

    /**
     * Positions in TAB_IDS; the same numbers are the cases of newFragment and the fragment tags
     * "0" to "4".
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CART = 3;
    public static final int TAB_MY = 4;
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_classify, R.id.rb_main_find,
            R.id.rb_main_cart, R.id.rb_main_my};

    /** 推送注册 id，登录和消息接口会带上 */
    public static String JPUSHID = "";

    public UpdateUtils updateUtils;
    /** 首页商品分类标签，MainFragment 写入，MainGoodsListFragment3 读取 */
    public List<SortEventBean> fourth;

    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet in this instance; switchTab then looks up restored fragments,
     * and the login guard falls back to home.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> switchTab(index));
        }
        // These listeners live in mRxManager, which BaseActivity clears in onDestroy,
        // unregistering them from the RxBus.
        mRxManager.on("goto_main", o -> switchTab(TAB_HOME));
        mRxManager.on("goto_my", o -> switchTab(TAB_MY));
        mRxManager.on("goto_cart", areaId -> {
            // CartFragment reads the area ("1" 现金购 / "2" 积分购) from this activity's intent
            getIntent().putExtra("areaId", (String) areaId);
            switchTab(TAB_CART);
        });
    }

    @Override
    public void initData() {
        updateUtils = new UpdateUtils(this);
        // In a fresh process index is 0, so home opens; later it is the last stored tab.
        switchTab(MainApplication.getApplication().getIndex());
        updateUtils.update();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // the old intent is kept: it carries the cart's "areaId"
        switchTab(MainApplication.getApplication().getIndex());
        // a goods link (appstore://shop.example/goodsDetails?id=..) while running; at a cold start
        // MainFragment.schemes() reads it from the launch intent
        if (intent.getData() != null) {
            PagerEnter.gotoGoodsDetailsActivity(this, intent.getData().getQueryParameter("id"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // 从“允许安装未知应用”设置页返回
            updateUtils.checkIsAndroidO();
        }
    }

    /**
     * 切换标签；购物车和我的在未登录时打开登录页，标签不变
     */
    private void switchTab(int index) {
        // Example: on the find tab (current 2) with nobody signed in, a cart tap re-checks find,
        // keeps index 2, opens login and returns. At the first call (current -1), home is checked
        // and shown instead.
        if ((index == TAB_CART || index == TAB_MY) && MainApplication.getApplication().getUser_2() == null) {
            ((RadioButton) findViewById(TAB_IDS[Math.max(current, 0)])).setChecked(true);
            MainApplication.getApplication().setIndex(Math.max(current, 0));
            PagerEnter.gotoPasswordLoginActivity(this);
            if (current >= 0) {
                return;
            }
            index = TAB_HOME;
        }
        MainApplication.getApplication().setIndex(index);
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
        // Re-tapping the shown tab, or a goto event for it, ends here without a transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        } else {
            // 重建后复用 FragmentManager 已恢复的标签页，先全部隐藏
            for (int i = 0; i < fragments.length; i++) {
                // The tags match those given to add below; without this lookup, a recreated
                // activity would add a second copy over the restored fragments.
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        // Allows a switch after onSaveInstanceState, such as one from an RxBus event in the
        // background, without an IllegalStateException; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new ClassifyFragment();
            case 2:
                return new FindFragment();
            case TAB_CART:
                return new CartFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                // Index 0 and any unknown index give the home fragment.
                return new MainFragment();
        }
    }
}

/*
 * Builds the shop home screen from one layout response that arrives in returnData: a banner, a
 * four-column category grid, up to three small blocks, four special slots and a pager with one
 * goods-list fragment per tab, whose titles are kept in mDataList. Two tab indicators follow that
 * pager: an inline one and a copy that is shown pinned under the toolbar once the inline one
 * scrolls above toolBarPositionY, which is measured after layout. The pull-to-refresh and scroll
 * listeners share mOffset and mScrollY to move the header image and fade the toolbar in. Each
 * start asks for the share level and may open a level dialog, while init and every hide or show
 * refresh the unread-message badge.
 */
package com.company.muyanmall.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.company.base.BaseFragment;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.api.Api;
import com.company.muyanmall.api.ApiConstant;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.bean.SortEventBean;
import com.company.muyanmall.ui.main.adapter.main.ComFragmentAdapter;
import com.company.muyanmall.ui.main.adapter.main.SortAdapter;
import com.company.muyanmall.ui.main.mvp.contract.IndexLayoutContract;
import com.company.muyanmall.ui.main.mvp.model.IndexLayoutModel;
import com.company.muyanmall.ui.main.mvp.presenter.IndexLayoutPresenter;
import com.company.muyanmall.utils.BannerImageLoader;
import com.company.muyanmall.utils.ImageLoaderUtils;
import com.company.muyanmall.utils.PagerEnter;
import com.company.muyanmall.utils.ScreenUtil;
import com.company.muyanmall.vodplayerview.utils.DensityUtil;
import com.company.muyanmall.widget.ColorFlipPagerTitleView;
import com.company.muyanmall.widget.JudgeNestedScrollView;
import com.company.muyanmall.widget.dialog.BaseDialog;
import com.company.muyanmall.widget.dialog.BaseDialogFragment;
import com.company.muyanmall.widget.dialog.MainDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the View of the index layout contract; mPresenter and mModel come from BaseFragment
 * and are linked in initPresenter.
 */
public class MainFragment extends BaseFragment<IndexLayoutPresenter, IndexLayoutModel> implements IndexLayoutContract.View {

    @BindView(R.id.ll_main_top)
    LinearLayout ll_main_top;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.ll_main_seacher)
    LinearLayout ll_main_seacher;
    @BindView(R.id.main_msg)
    ImageView main_msg;
    @BindView(R.id.main_banner)
    Banner main_banner;
    @BindView(R.id.rv_sort)
    RecyclerView rv_sort;
    @BindView(R.id.iv_special_one)
    ImageView iv_special_one;
    @BindView(R.id.iv_special_two)
    ImageView iv_special_two;
    @BindView(R.id.iv_special_three)
    ImageView iv_special_three;
    @BindView(R.id.iv_special_four)
    ImageView iv_special_four;
    @BindView(R.id.bg_main_block_01)
    ImageView bg_main_block_01;
    @BindView(R.id.bg_main_block_02)
    ImageView bg_main_block_02;
    @BindView(R.id.bg_main_block_03)
    ImageView bg_main_block_03;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Replaced with a fresh adapter every time initVRSort runs, so it only ever holds the latest
     * category list.
     */
    private SortAdapter sortAdapter;
    /**
     * Tab titles, one per entry of the layout's fourth section; it stays null until such a
     * response arrives, so both navigator adapters report zero tabs until then.
     */
    private List<String> mDataList;
    // Pager each indicator's page-change listener is already attached to. The listener forwards
    // to whichever navigator the indicator currently holds, so one per pager is enough.
    private ViewPager boundPager;
    private ViewPager boundTitlePager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_circular)
    ImageView iv_circular;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so its results come back through returnData
        // and the other callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The badge is fetched here and again from onHiddenChanged, so it is refreshed whenever
        // the fragment is shown again.
        getHomeMessageStatus();
        // The pinned copy of the tabs starts hidden; the scroll listener shows it once the inline
        // tabs pass under the toolbar.
        magicIndicatorTitle.setVisibility(View.GONE);
        ll_main_seacher.setOnClickListener(v -> {
            PagerEnter.gotoGoodsSearchActivity(getActivity());
        });

        main_msg.setOnClickListener(v -> {
            PagerEnter.gotoMessageActivity(getActivity(), null);
        });

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The header image moves half as far as the pull; for example, a 200 px pull gives
                // mOffset 100, and with mScrollY 50 the image is shifted 50 px down.
                mOffset = offset / 2;
                ivHeader.setTranslationY(mOffset - mScrollY);
                // The toolbar fades out as the header is pulled: percent 0.5 gives alpha 0.5, and
                // any percent of 1 or more gives 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });

        // A refresh triggers MainActivity's update check and re-requests the layout; the spinner
        // is stopped in returnData on success or in showErrorTip on failure.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((MainActivity) Objects.requireNonNull(getActivity())).updateUtils.update();

            mPresenter.layout();
        });

        // Posted so that it runs after layout, when the toolbar and top bar report real heights;
        // measured any earlier, the heights would be zero.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        // Pins the title indicator once the tabs reach the toolbar and fades the toolbar in while scrolling
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Scroll distance, from DensityUtil.dip2px with 170, over which the toolbar fades from
            // clear to opaque.
            int h = DensityUtil.dip2px(requireContext(), 170);
            int lastScrollY = 0;
            // The mask has a zero top byte, so the color keeps no alpha of its own, and the
            // listener below ORs in an alpha computed from the scroll.
            int color = ContextCompat.getColor(getActivity().getApplicationContext(), R.color.wheat) & 0xff3955;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                magicIndicator.getLocationOnScreen(location);
                // Until dealWithViewPager has run, toolBarPositionY is 0, so this test fails and
                // the pinned tabs stay hidden.
                if (location[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.VISIBLE);
                    // Passes false to the custom scroll view while the pinned tabs are showing,
                    // and true again once the inline tabs are back below the toolbar.
                    scrollView.setNeedScroll(false);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                // Only updates while the previous position was below h; scrollY is clamped to h,
                // so the fade always finishes at full opacity, and deeper scrolling costs nothing.
                if (lastScrollY < h) {

                    scrollY = Math.min(h, scrollY);

                    mScrollY = scrollY > h ? h : scrollY;
                    // With h = 510 and scrollY = 255, the button bar alpha is 0.5 and the toolbar
                    // alpha byte is 255 * 255 / 510 = 127.
                    buttonBarLayout.setAlpha(1f * mScrollY / h);
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    // Same formula as in onHeaderMoving, so the header position stays right
                    // whether the last change came from pulling or from scrolling.
                    ivHeader.setTranslationY(mOffset - mScrollY);

                }
                lastScrollY = scrollY;

            }
        });

        // Start fully transparent; the scroll listener only changes these once the user scrolls.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(0);
    }

    /**
     * Reads the launch intent's URI and opens the goods details for its "id" parameter.
     */
    private void schemes() {
        // When the launch intent carries no data URI, this does nothing beyond logging the scheme.
        Intent intent = requireActivity().getIntent();
        String scheme = intent.getScheme();
        String dataString = intent.getDataString();
        Uri uri = intent.getData();

        LogUtils.e("scheme:" + scheme);

        if (uri != null) {
            String dataStrings = uri.toString();
            String uriScheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String path1 = uri.getEncodedPath();
            String queryString = uri.getQuery();
            String id = uri.getQueryParameter("id");
            String xd = uri.getQueryParameter("xd");
            String yq = uri.getQueryParameter("yq");

            LogUtils.e("host:" + host);
            LogUtils.e("dataString:" + dataString);
            LogUtils.e("id:" + id);
            LogUtils.e("xd:" + xd);
            LogUtils.e("yq:" + yq);
            LogUtils.e("path:" + path);
            LogUtils.e("path1:" + path1);
            LogUtils.e("queryString:" + queryString);

            // getQueryParameter returns null when the URI has no "id", and that null is passed on
            // to the details screen as it is.
            PagerEnter.gotoGoodsDetailsActivity(getContext(), id);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so the badge and the update check are also triggered when
        // the fragment is hidden.
        getHomeMessageStatus();
        ((MainActivity) Objects.requireNonNull(getActivity())).updateUtils.update();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start, so the level dialog can appear each time the fragment starts,
        // as long as the server says to pop it.
        mPresenter.shareHomeLevel();
    }

    @Override
    protected void initData() {
        // The layout request goes out before the launch URI is handled; schemes() does not wait
        // for the response.
        mPresenter.layout();
        schemes();
    }


    /**
     * Sets up the top banner.
     */
    private void initBanner(List<SortEventBean> bean) {
        List<String> imageList = new ArrayList<>();
        for (SortEventBean s : bean) {
            // Only the image URLs go to the banner; clicks pass the whole bean list with the page
            // position to PagerEnter.event, so index n of the banner maps to bean n.
            imageList.add(s.getCatImg());
        }
        main_banner.setOnBannerListener(position -> {

            PagerEnter.event(getContext(), bean, position);

        });
        main_banner.setBannerStyle(1);
        main_banner.setImageLoader(new BannerImageLoader());
        main_banner.setImages(imageList);
        main_banner.setBannerAnimation(Transformer.Default);
        main_banner.isAutoPlay(true);
        // Pages advance automatically every 3000 ms.
        main_banner.setDelayTime(3000);
        main_banner.setIndicatorGravity(6);
        main_banner.start();
    }


    /**
     * Sets up the category grid.
     */
    private void initVRSort(List<SortEventBean> bean) {
        sortAdapter = new SortAdapter(R.layout.view_shop_sort);
        // Four columns, so eight categories lay out as two rows of four.
        rv_sort.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_sort.setAdapter(sortAdapter);
        sortAdapter.setNewData(bean);
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {

            PagerEnter.event(getContext(), bean, position);

        });
    }


    /**
     * Fills the three small picture blocks.
     */
    private void setSmallPictureList(List<SortEventBean> bean) {

        List<ImageView> ivList = new ArrayList<>();
        ivList.add(bg_main_block_01);
        ivList.add(bg_main_block_02);
        ivList.add(bg_main_block_03);
        // Fills at most three blocks: with two items, blocks 01 and 02 get images and listeners,
        // and block 03 keeps whatever it showed before.
        for (int i = 0; i < bean.size() && i < ivList.size(); i++) {
            if (bean != null) {
                final int index = i;
                ivList.get(i).setOnClickListener(v -> {
                    PagerEnter.event(getContext(), bean, index);
                });


                // The first block gets 36 and the others 57 as the last argument to
                // displayRoundNew.
                if (i == 0) {
                    ImageLoaderUtils.displayRoundNew(getActivity(), ivList.get(i), bean.get(i).getCatImg(), 5, 36);
                } else {
                    ImageLoaderUtils.displayRoundNew(getActivity(), ivList.get(i), bean.get(i).getCatImg(), 5, 57);
                }

            }
        }
    }

    /**
     * Fills the four special picture slots, clearing the ones without data.
     */

    private void setFivePictureList(List<SortEventBean> bean) {
        List<ImageView> ivList = new ArrayList<>();
        ivList.add(iv_special_one);
        ivList.add(iv_special_two);
        ivList.add(iv_special_three);
        ivList.add(iv_special_four);

        // Always walks all four slots: with two items, slots three and four lose their click
        // listener and are loaded with an empty URL, so a handler from an earlier refresh does not
        // linger.
        for (int i = 0; i < ivList.size(); i++) {
            if (i < bean.size()) {
                final int index = i;
                ivList.get(i).setOnClickListener(v -> {

                    PagerEnter.event(getContext(), bean, index);
                });
                ImageLoaderUtils.displayRoundFive(getActivity(), ivList.get(i), bean.get(i).getCatImg(), 4);
            } else {
                ivList.get(i).setOnClickListener(null);
                ImageLoaderUtils.displayRoundFive(getActivity(), ivList.get(i), "", 4);
            }

        }
    }


    /**
     * Sets up the tab indicator above the goods pager.
     */
    private void initMagicIndicator() {

        // A new navigator is built on each layout response, and its adapter reads mDataList when
        // asked, so the titles must be filled in before this is called.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(requireContext(), R.color.black));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(requireContext(), R.color.red));
                colorFlipPagerTitleView.setTextSize(14);
                // Tapping a title jumps straight to that page with no scroll animation.
                colorFlipPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(requireContext(), R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding again on every refresh would stack page-change listeners on the same pager; the
        // bound-pager check keeps it to one.
        if (boundPager != viewPager) {
            ViewPagerHelper.bind(magicIndicator, viewPager);
            boundPager = viewPager;
        }
    }

    /**
     * Mirror of initMagicIndicator for the pinned copy under the toolbar; both are bound to the
     * same pager, so whichever one is showing marks the same tab.
     */
    private void initMagicIndicatorTitle() {

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(requireContext(), R.color.black));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(requireContext(), R.color.red));
                colorFlipPagerTitleView.setTextSize(14);
                colorFlipPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(requireContext(), R.color.red));
                return indicator;
            }
        });
        magicIndicatorTitle.setNavigator(commonNavigator);
        if (boundTitlePager != viewPager) {
            ViewPagerHelper.bind(magicIndicatorTitle, viewPager);
            boundTitlePager = viewPager;
        }
    }


    /**
     * Builds the home page sections from the layout data.
     */
    @Override
    public void returnData(IndexLayoutBean bean) {
        // Each section is rebuilt only when its list is present; a null section keeps whatever the
        // screen already shows.
        if (bean.getFirst() != null) {
            //banner
            initBanner(bean.getFirst());
        }
        if (bean.getSecond() != null) {
            initVRSort(bean.getSecond());
        }
        if (bean.getThird() != null) {
            setSmallPictureList(bean.getThird());
        }
        if (bean.getFive() != null) {
            setFivePictureList(bean.getFive());
        }
        if (bean.getFourth() != null) {
            List<SortEventBean> beans = bean.getFourth();
            ((MainActivity) requireActivity()).fourth = beans;
            List<Fragment> fragmentList = new ArrayList<>();
            mDataList = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                mDataList.add(beans.get(i).getCatName());

                MainGoodsListFragment3 fragment = new MainGoodsListFragment3();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }


            ComFragmentAdapter myFragmentAdapter = new ComFragmentAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(myFragmentAdapter);
            // The limit equals the page count, so every goods-list page stays alive once created,
            // instead of being rebuilt on swipes.
            viewPager.setOffscreenPageLimit(beans.size());
            // Must run after mDataList is filled, since the navigator adapters take their count
            // and titles from it.
            initMagicIndicator();
            initMagicIndicatorTitle();
        }
        // Ends the pull-to-refresh spinner even when no section was present.
        refreshLayout.finishRefresh();
    }

    @Override
    public void returnGoodsAreaData(List<GoodsBean> beans) {
    }

    @Override
    public void returnReceiveVip() {

    }

    @Override
    public void returnShareHomeLevelData(ShareHomeLevelBean data) {
        // Nothing is shown unless the response asks for a popup; user levels other than 1, 2 and 3
        // also show nothing.
        if (data.getPop()) {
            switch (data.getUserLevel()) {
                case 1:
                    new MainDialog()
                            .setInfo(getActivity(), "VIP\u4f1a\u5458\u9650\u65f6\u514d\u8d39", "\u9886\u53d6", R.mipmap.bg_dialog_a)
                            .setOnClickListener(R.id.btn_submit, (dialog, v) -> {
                                // Level 1 leads to the invite screen, while levels 2 and 3 lead to
                                // the partner level screen with different dialog images.
                                PagerEnter.gotoInviteCourtesyActivity(getContext());
                                dialog.dismiss();
                            })
                            .show();
                    break;
                case 2:
                    new MainDialog()
                            .setInfo(getActivity(), "\u526f\u4e1a\u6708\u51653000\u79d8\u7c4d", "\u9886\u53d6", R.mipmap.bg_dialog_b)
                            .setOnClickListener(R.id.btn_submit, (dialog, v) -> {
                                PagerEnter.gotoPartnerLevelActivity(getActivity());
                                dialog.dismiss();
                            })
                            .show();
                    break;
                case 3:
                    new MainDialog()
                            .setInfo(getActivity(), "\u4e3b\u4e1a\u6708\u516510000\u79d8\u7c4d", "\u9886\u53d6", R.mipmap.bg_dialog_c)
                            .setOnClickListener(R.id.btn_submit, (dialog, v) -> {
                                PagerEnter.gotoPartnerLevelActivity(getActivity());
                                dialog.dismiss();
                            })
                            .show();
                    break;
            }
        }

    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String strMsg) {
        // Stops the spinner on failure as well, so a failed refresh does not leave it spinning.
        refreshLayout.finishRefresh();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;

    /**
     * Screen y below which the inline tabs count as under the toolbar; it is set in
     * dealWithViewPager and stays 0 before that.
     */
    private int toolBarPositionY = 0;
    /**
     * Half the current pull-to-refresh header offset, set in onHeaderMoving.
     */
    private int mOffset = 0;
    /**
     * Scroll position clamped to h; together with mOffset it gives the header image translation,
     * mOffset - mScrollY.
     */
    private int mScrollY = 0;

    private void dealWithViewPager() {

        toolBarPositionY = toolbar.getHeight() + ll_main_top.getHeight();
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Sizes the pager to fill the screen below the pinned tabs: a 2000 px screen, a 300 px
        // toolbar plus top bar and a 100 px indicator give 2000 - 300 - 100 + 1 = 1601 px.
        layoutParams.height = ScreenUtil.getScreenHeightPx(getActivity().getApplicationContext()) - toolBarPositionY - magicIndicator.getHeight() + 1;
        viewPager.setLayoutParams(layoutParams);
    }

    private void getHomeMessageStatus() {
        // Without a token the badge is hidden and no request is made.
        if (TextUtils.isEmpty(ApiConstant.getToken())) {
            iv_circular.setVisibility(View.GONE);
        } else {
            // The request runs on the IO scheduler and the result is delivered on the main thread,
            // where the badge view can be changed.
            Api.getDefault(1).getHomeMessage(ApiConstant.getToken(), MainActivity.JPUSHID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<String>>(getActivity(), false) {

                        @Override
                        protected void _onNext(BaseResponse<String> stringBaseResponse) {
                            // A result of "0" hides the badge; any other value shows it.
                            if (stringBaseResponse.getResultObject().equals("0")) {
                                iv_circular.setVisibility(View.GONE);
                            } else {
                                iv_circular.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            // Errors are only logged, so the badge keeps its previous visibility.
                            LogUtils.e(message);

                        }
                    });
        }
    }

    /**
     * Shows the after-sale order processed dialog.
     */
    private void payNotify() {
        // The label joins a fixed prefix with a four-character slice of the same fixed id that the
        // details button opens.
        String data = "sha***" + "shajkshajk67376hjshakhk1h7897".substring(25, 29);
        BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder<>(getActivity())
                .setContentView(R.layout.dialog_refund)
                .setCanceledOnTouchOutside(false)
                .setText(R.id.tv_customer, "\u4eb2\uff0c\u60a8\u7684\u552e\u540e\u8ba2\u5355" + data + "\u5df2\u5904\u7406\u5b8c\u6210")
                .setOnClickListener(R.id.tv_look, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        // Opens the post-sale details for the fixed id with true as the extra
                        // flag, then closes the dialog.
                        PagerEnter.gotoPostSaleDetailsActivity(getActivity(), "shajkshajk67376hjshakhk1h7897", true);
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_ok, new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }


}

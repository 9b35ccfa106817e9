/*
 * Shows a splash screen that asks the presenter for an advertisement, displays its picture while a
 * countdown runs on the skip label, and then opens MainActivity. initData triggers the request. A
 * successful result arrives in getAD, which starts the countdown and caches the ad as JSON. A
 * failure arrives in showErrorTip, which replays the last cached ad instead. Both paths store the
 * countdown in the shared subscription field, and onDestroy cancels it.
 */
package com.company.muyanmall.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.R;
import com.company.muyanmall.bean.ADBean;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.tvJump)
    TextView tvJump;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * Handle to the running countdown, kept so onDestroy can cancel it and no MainActivity launch
     * fires after the screen is gone.
     */
    private Subscription subscription;
    private int mCount = 5;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

        // Tapping the label leaves at once, and the pending timer is then cancelled in onDestroy.
        tvJump.setOnClickListener(view -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        });


    }

    @Override
    public void initData() {
        mPresenter.getAD();
    }

    @Override
    public void getAD(ADBean data) {
        initAdData(data);
        // The ad is cached after display so that a later launch whose request fails can still show
        // it from showErrorTip.
        String json = new Gson().toJson(data);
        SPUtils.getInstance().put("AD_BEAN", json);
    }

    private void initAdData(ADBean data) {
        // count down from mCount to 0 each second, then open the main screen
        mCount = 5;
        // interval emits 0, 1, 2, ... one second apart, starting immediately. take(6) keeps 0..5
        // and map turns them into 5..0, so the label counts 5 down to 0 over about five seconds
        // before onCompleted fires.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCount + 1)
                .map(aLong -> mCount - aLong)
                .doOnSubscribe(() -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        tvJump.setVisibility(View.GONE);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        L.loge(e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvJump.setText(MessageFormat.format("跳过({0})", aLong));
                    }
                });


        Glide.with(mContext)
                .load("https://assets.example/product/" + data.getPictureName())
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存样式，ALL保存原图和生成图
                .into(image);//展示的控件
        imgLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void showErrorTip(String msg) {
        try {
            String adGson = SPUtils.getInstance().getString("AD_BEAN");
            // If there is no cached ad, or Gson cannot parse it (caught below), no countdown
            // starts and only the skip label leads on.
            if (!TextUtils.isEmpty(adGson)) {
                ADBean adBean = new Gson().fromJson(adGson, ADBean.class);
                if (adBean != null) {
                    initAdData(adBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks and keeps onCompleted from
        // starting MainActivity for a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
        subscription = null;
    }
}

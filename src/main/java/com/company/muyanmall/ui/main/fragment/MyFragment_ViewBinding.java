/*
 * Connects the views of a user account screen to a MyFragment instance through ButterKnife and
 * clears those links again. The constructor looks up every required view in the given root view by
 * resource id. It stores sixteen of them in fields of the fragment and hooks click listeners that
 * forward to the fragment's handler methods. Each clicked view is also kept in a field here so
 * that unbind can later detach its listener. The constructor must run once before unbind, and
 * unbind may run only once per instance.
 */
package com.company.muyanmall.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.muyanmall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds the only references needed to undo the binding: the fragment and each view that received a
 * click listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; unbind uses a null value here to tell that the
   * bindings are already cleared.
   */
  private MyFragment target;

  /**
   * One field per view given a click listener, 26 in all; unbind reads each of these to call
   * setOnClickListener(null), so each must be non-null by the end of the constructor.
   */
  private View tvChatView;
  private View tvScoreView;
  private View tvRmbView;
  private View imgVipView;
  private View tvCopyView;
  private View llPersonalView;
  private View llGiftView;
  private View imgBannerView;
  private View tvSeeAllOrderView;
  private View tvWaitPayTextView;
  private View tvWaitDeliverTextView;
  private View tvWaitReceiveTextView;
  private View tvEvaluateTextView;
  private View tvAfterSaleTextView;
  private View tvOnlineServiceView;
  private View tvMyCollectionView;
  private View tvMyAddressView;
  private View btnSetView;
  private View tvMyInvitationCodeView;
  private View tvFeedbackView;
  private View tvMyFansView;
  private View tvAgentView;
  private View tvYqView;
  private View tvGetScoreView;
  private View tvInvestView;
  private View tvGetRmbView;

  /**
   * The source is the root view to search, and each id must resolve to a view under it. Fields are
   * assigned in the order listed, so a missing view stops binding partway, with earlier fields
   * already set.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so each lookup runs once even when the view serves as both a
    // fragment field and a listener host.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view is
    // not an ImageView. The quoted text names the field in that error message.
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'imgUrl'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvWaitDeliver = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver, "field 'tvWaitDeliver'", TextView.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    // Views that are both a field and a click target are found first as a plain View. castView
    // then checks the type for the field, and the same object is kept locally for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClickChat'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous debounced click is still
    // being handled. A quick double tap therefore calls onClickChat once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter, not this.target. The call still reaches the fragment
        // even after unbind has nulled the field, which is why unbind must remove each listener.
        target.onClickChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClickScore'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb' and method 'onClickRMB'");
    target.tvRmb = Utils.castView(view, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    tvRmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRMB();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onClickVIP'");
    target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVIP();
      }
    });
    // These two images, the refresh layout and the expiry text are only stored in fields; no
    // listener is attached, so they need no local View field.
    target.imgVipLevel = Utils.findRequiredViewAsType(source, R.id.img_vip_level, "field 'imgVipLevel'", ImageView.class);
    target.imgPartnerLevel = Utils.findRequiredViewAsType(source, R.id.img_partner_level, "field 'imgPartnerLevel'", ImageView.class);
    // RefreshLayout is an interface, so the cast succeeds only if the view at this id implements
    // it; otherwise binding fails with the quoted field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvVipExpirationTime = Utils.findRequiredViewAsType(source, R.id.tvVipExpirationTime, "field 'tvVipExpirationTime'", TextView.class);
    // From here on, views only receive a click handler and are never stored on the fragment. The
    // description mentions only the method, and the local field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'personalOnClick'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClickGift'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_banner, "method 'onClickBanner'");
    imgBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all_order, "method 'onClickSeeAllOrder'");
    tvSeeAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeAllOrder();
      }
    });
    // The order status count fields above (tv_wait_pay etc.) and these *_text ids are separate
    // views. Clicks are bound to the text views, not to the counts.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay_text, "method 'onClickPendingPayment'");
    tvWaitPayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPendingPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_deliver_text, "method 'onClickToBeShipped'");
    tvWaitDeliverTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToBeShipped();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive_text, "method 'onClickGoodsToBeReceived'");
    tvWaitReceiveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodsToBeReceived();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_text, "method 'onClickEvaluate'");
    tvEvaluateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_text, "method 'onClickPostSale'");
    tvAfterSaleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onClickOnlineService'");
    tvOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnlineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onClickCollection'");
    tvMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "method 'onClickMyAddress'");
    tvMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClickSetting'");
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_invitation_code, "method 'onClickInvitationCode'");
    tvMyInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvitationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClickFeedback'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    // The tv_my_fans view dispatches to onClickExtend. Renaming either the id or the method
    // requires changing this mapping.
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onClickExtend'");
    tvMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExtend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "method 'onClickAgent'");
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yq, "method 'onClickYQ'");
    tvYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_score, "method 'onClickGetScore'");
    tvGetScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invest, "method 'onClickInvestMoney'");
    tvInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvestMoney();
      }
    });
    // The last binding. Any new clickable view needs a field, a block like this one, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_rmb, "method 'onClickGetRMB'");
    tvGetRmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetRMB();
      }
    });
  }

  /**
   * Reverses the constructor: it drops the fragment's view references so they can be garbage
   * collected, and it detaches every listener that captured the fragment.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once,
    // typically when the fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later line throws, a repeated call still
    // reports the bindings as cleared rather than running again.
    this.target = null;

    // Only the sixteen fields assigned in the constructor are nulled. Views bound only to a method
    // were never stored on the fragment.
    target.imgUrl = null;
    target.tvUserName = null;
    target.tvId = null;
    target.tvWaitPay = null;
    target.tvWaitDeliver = null;
    target.tvWaitReceive = null;
    target.tvEvaluate = null;
    target.tvAfterSale = null;
    target.tvChat = null;
    target.tvScore = null;
    target.tvRmb = null;
    target.imgVip = null;
    target.imgVipLevel = null;
    target.imgPartnerLevel = null;
    target.refreshLayout = null;
    target.tvVipExpirationTime = null;

    // Removing the listener releases the anonymous DebouncingOnClickListener and the fragment it
    // holds. Nulling the field afterwards drops this binding's own reference to the view.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvRmbView.setOnClickListener(null);
    tvRmbView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    tvSeeAllOrderView.setOnClickListener(null);
    tvSeeAllOrderView = null;
    tvWaitPayTextView.setOnClickListener(null);
    tvWaitPayTextView = null;
    tvWaitDeliverTextView.setOnClickListener(null);
    tvWaitDeliverTextView = null;
    tvWaitReceiveTextView.setOnClickListener(null);
    tvWaitReceiveTextView = null;
    tvEvaluateTextView.setOnClickListener(null);
    tvEvaluateTextView = null;
    tvAfterSaleTextView.setOnClickListener(null);
    tvAfterSaleTextView = null;
    tvOnlineServiceView.setOnClickListener(null);
    tvOnlineServiceView = null;
    tvMyCollectionView.setOnClickListener(null);
    tvMyCollectionView = null;
    tvMyAddressView.setOnClickListener(null);
    tvMyAddressView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    tvMyInvitationCodeView.setOnClickListener(null);
    tvMyInvitationCodeView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvMyFansView.setOnClickListener(null);
    tvMyFansView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvYqView.setOnClickListener(null);
    tvYqView = null;
    tvGetScoreView.setOnClickListener(null);
    tvGetScoreView = null;
    tvInvestView.setOnClickListener(null);
    tvInvestView = null;
    // Every listener field set in the constructor is cleared here. If the constructor failed
    // before this view was found, the field is still null and this call throws.
    tvGetRmbView.setOnClickListener(null);
    tvGetRmbView = null;
  }
}

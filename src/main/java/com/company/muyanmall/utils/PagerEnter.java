/*
 * Builds an explicit Intent for each screen of the app and starts it, putting the screen's inputs
 * in as extras under fixed string keys that the target activity has to read back with the same
 * spelling. Nearly every static helper does nothing when the context is null, so callers can pass
 * a possibly detached context without a crash. Some helpers launch with startActivityForResult
 * using REQUEST_CODE, or 1 in the address-manage case, and cast the context to Activity, so they
 * need an Activity caller. The three event overloads turn numeric jump codes from home-page,
 * discover and goods data into calls to these helpers.
 */
package com.company.muyanmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.SortEventBean;
import com.company.muyanmall.im.IMActivity;
import com.company.muyanmall.im.MailListActivity;
import com.company.muyanmall.im.ui.ChatActivity;
import com.company.muyanmall.ui.ImageActivity;
import com.company.muyanmall.ui.WebActivity;
import com.company.muyanmall.ui.display.product.ProductDisplayActivity;
import com.company.muyanmall.ui.display.theme.ThemeDisplayActivity;
import com.company.muyanmall.ui.goods.GoodsConfirmOrderActivity;
import com.company.muyanmall.ui.goods.GoodsDetailsActivity;
import com.company.muyanmall.ui.goods.GoodsEvaluateActivity;
import com.company.muyanmall.ui.goods.GoodsSearchActivity;
import com.company.muyanmall.ui.goods.GoodsSearchResultActivity;
import com.company.muyanmall.ui.grouppurchase.GroupPurchaseActivity;
import com.company.muyanmall.ui.grouppurchase.details.GoodsDetailsGroupActivity;
import com.company.muyanmall.ui.integral.IntegralAreaActivity;
import com.company.muyanmall.ui.limitedtime.LimitedTimeActivity;
import com.company.muyanmall.ui.limitedtime.details.GoodsDetailsTimeActivity;
import com.company.muyanmall.ui.main.activity.CustomerActivity;
import com.company.muyanmall.ui.main.activity.FindIssueActivity;
import com.company.muyanmall.ui.main.activity.FindMessageActivity;
import com.company.muyanmall.ui.main.activity.MessageActivity;
import com.company.muyanmall.ui.main.activity.MessageInfoActivity;
import com.company.muyanmall.ui.my.DialogActivity;
import com.company.muyanmall.ui.my.PersonalActivity;
import com.company.muyanmall.ui.my.address.AddressEditActivity;
import com.company.muyanmall.ui.my.address.AddressManageActivity;
import com.company.muyanmall.ui.my.auth.AuthActivity;
import com.company.muyanmall.ui.my.coin.CoinActivity;
import com.company.muyanmall.ui.my.collection.CollectionActivity;
import com.company.muyanmall.ui.my.extend.ExtendActivity;
import com.company.muyanmall.ui.my.extend.MyFansActivity;
import com.company.muyanmall.ui.my.extend.ProfitActivity;
import com.company.muyanmall.ui.my.feedback.FeedbackActivity;
import com.company.muyanmall.ui.my.invest.InvestMoneyActivity;
import com.company.muyanmall.ui.my.invest.InvestMoneyLogActivity;
import com.company.muyanmall.ui.my.invitation.InvitationCodeActivity;
import com.company.muyanmall.ui.my.invite.InviteCourtesyActivity;
import com.company.muyanmall.ui.my.message.MallPushActivity;
import com.company.muyanmall.ui.my.message.MallPushDetailActivity;
import com.company.muyanmall.ui.my.order.LogisticsCompanyActivity;
import com.company.muyanmall.ui.my.order.OrderStatus;
import com.company.muyanmall.ui.my.order.appraise.EditAppraiseActivity;
import com.company.muyanmall.ui.my.order.detail.LogisticsInfoActivity;
import com.company.muyanmall.ui.my.order.detail.OrderDetailsActivity;
import com.company.muyanmall.ui.my.order.evaluation.EvaluationSuccessActivity;
import com.company.muyanmall.ui.my.order.list.OrderListActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForExchangeGoodsActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForRefundActivity;
import com.company.muyanmall.ui.my.order.sale.ApplyForRefundGoodsActivity;
import com.company.muyanmall.ui.my.order.sale.ServiceTypeActivity;
import com.company.muyanmall.ui.my.order.sale.detail.PostSaleDetailsActivity;
import com.company.muyanmall.ui.my.partner.PartnerLevelActivity;
import com.company.muyanmall.ui.my.partner.PartnerLevelSuccessActivity;
import com.company.muyanmall.ui.my.setting.ChangePassWordActivity;
import com.company.muyanmall.ui.my.setting.SetPayPassWordActivity;
import com.company.muyanmall.ui.my.setting.SettingActivity;
import com.company.muyanmall.ui.my.vip.ExchangePointsActivity;
import com.company.muyanmall.ui.my.vip.ExchangeRecordsActivity;
import com.company.muyanmall.ui.my.vip.MyAgentActivity;
import com.company.muyanmall.ui.my.vip.UpgradeVIPActivity;
import com.company.muyanmall.ui.my.withdrawal.WithdrawalActivity;
import com.company.muyanmall.ui.my.withdrawal.WithdrawalDetailsActivity;
import com.company.muyanmall.ui.my.yq.YQActivity;
import com.company.muyanmall.ui.sign.ForgetPasswordActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.company.muyanmall.ui.sign.RegisterActivity;
import com.company.muyanmall.ui.sign.SMSLoginActivity;
import com.company.muyanmall.ui.store.StoreActivity;
import com.company.muyanmall.ui.store.StoreDetailsActivity;
import com.company.muyanmall.ui.success.SuccessActivity;

import java.util.List;

/**
 * Desc   页面跳转管理类
 */
public class PagerEnter {
    /**
     * Request code shared by the helpers that launch for a result (address edit, logistics
     * company, service type, the three after-sale applications and discover posting), so the
     * caller's onActivityResult must compare against this value; the address-manage helper uses 1
     * instead.
     */
    public static final int REQUEST_CODE = 10000;

    /**
     * Instance method, so it needs a PagerEnter object, unlike the static helpers; it also has no
     * null check, so a null context throws.
     */
    public void gotoActivity(Context context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Starts the activity for a result with a request code the caller picks; the result goes to
     * this Activity's onActivityResult with that same code.
     */
    public void gotoActivityResult(Activity context, Class<? extends Activity> cls, int requestCode) {
        context.startActivityForResult(new Intent(context, cls), requestCode);
    }

    /**
     * 首页
     *
     * @param context
     */
    public static void gotoMainActivity(Context context) {
        // The null check makes the call a silent no-op instead of a NullPointerException; the
        // static helpers below all use it except the empty integral one and the three event
        // overloads.
        if (context != null) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * 商品详情
     *
     * @param context
     * @param goodsId 商品id
     */
    public static void gotoGoodsDetailsActivity(Context context, String goodsId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsDetailsActivity.class);
            // A null id becomes "0", so the details screen always gets a non-null String under
            // "goodsId".
            intent.putExtra("goodsId", goodsId == null ? "0" : goodsId);
            context.startActivity(intent);
        }
    }

    /**
     * 搜索商品评论列表
     *
     * @param context
     * @param mallId  商品id
     */
    public static void gotoGoodsEvaluateActivity(Context context, String mallId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsEvaluateActivity.class);
            // Same null-to-"0" rule as the goods id, here under the key "mallId".
            intent.putExtra("mallId", mallId == null ? "0" : mallId);
            context.startActivity(intent);
        }
    }

    /**
     * 评价订单
     *
     * @param context
     * @param bean    订单信息
     */
    public static void gotoEditAppraiseActivity(Context context, OrderBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, EditAppraiseActivity.class);
            Bundle bundle = new Bundle();
            // The whole order travels as a Serializable extra under "OrderBean", so OrderBean must
            // implement Serializable or putSerializable fails to compile; a null bean is stored as
            // null.
            bundle.putSerializable("OrderBean", bean);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 评论完成
     *
     * @param context
     */
    public static void gotoEvaluationSuccessActivity(Context context, String mallId) {
        if (context != null) {
            Intent intent = new Intent(context, EvaluationSuccessActivity.class);
            // Unlike the goods and store helpers, a null mallId is passed through as null, with no
            // "0" fallback.
            intent.putExtra("mallId", mallId);
            context.startActivity(intent);
        }
    }


    /**
     * 去往商家
     *
     * @param context
     * @param shopId  商家id
     */
    public static void gotoStoreActivity(Context context, String shopId) {
        if (context != null) {
            Intent intent = new Intent(context, StoreActivity.class);
            // A null shop id becomes "0", matching the store details helper below.
            intent.putExtra("shopId", shopId == null ? "0" : shopId);
            context.startActivity(intent);
        }
    }

    /**
     * 去往商家详情
     *
     * @param context
     * @param shopId  商家id
     */
    public static void gotoStoreDetailsActivity(Context context, String shopId) {
        if (context != null) {
            Intent intent = new Intent(context, StoreDetailsActivity.class);
            // Same "shopId" key and null-to-"0" rule as gotoStoreActivity, so both store screens
            // read the id the same way.
            intent.putExtra("shopId", shopId == null ? "0" : shopId);
            context.startActivity(intent);
        }
    }

    /**
     * 去往确认订单
     *
     * @param context
     * @param inventoryId 商品规格
     * @param amount      商品数量
     * @param areaId      专区id
     */
    public static void gotoGoodsConfirmOrderActivity(Context context, String inventoryId, String amount, int areaId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            // Quantity and spec id are passed as Strings with no null default, while the zone id
            // is an int, so the target must read them back with getString and getInt respectively.
            bundle.putString("inventoryId", inventoryId);
            bundle.putString("amount", amount);
            bundle.putInt("areaId", areaId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    /**
     * 订单详情
     *
     * @param context
     * @param orderId       订单id
     * @param isMessageList 是否来自推送
     */
    public static void gotoOrderDetailsActivity(Context context, String orderId, boolean isMessageList) {
        if (context != null) {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The key is "OrderId" with a capital O, which differs from the "orderId" key used by
            // the after-sale and partner helpers; the details screen must use this exact spelling.
            bundle.putString("OrderId", orderId);
            // Flag telling the details screen whether it was opened from the message list, so it
            // can act differently for that path.
            bundle.putBoolean("isMessageList", isMessageList);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 去往 支付成功
     *
     * @param context
     * @param money   金额
     * @param payFrom 支付渠道
     */
    public static void gotoSuccessActivity(Context context, String money, String payFrom) {
        if (context != null) {
            Intent intent = new Intent(context, SuccessActivity.class);
            Bundle bundle = new Bundle();
            // Amount and channel are passed as the caller's Strings with no formatting or null
            // default.
            bundle.putString("money", money);
            bundle.putString("payFrom", payFrom);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 搜索
     *
     * @param context
     */
    public static void gotoGoodsSearchActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, GoodsSearchActivity.class));
        }
    }

    //----------------------------登录、注册、忘记密码-----------------------------------------------------

    /**
     * 登录页
     *
     * @param context
     */
    public static void gotoPasswordLoginActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, PasswordLoginActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, if the login screen is already in the task, the
            // activities above it are finished and the existing instance gets the Intent through
            // onNewIntent instead of a second copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 短信密码登录页
     *
     * @param context
     */
    public static void gotoSMSLoginActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SMSLoginActivity.class);
            // Same flag pair as password login, so switching between the two login screens does
            // not stack duplicates.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 注册页
     *
     * @param context
     */
    public static void gotoRegisterActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, RegisterActivity.class);
            // Same flag pair, so returning to registration reuses an existing instance and clears
            // screens stacked above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 忘记密码
     *
     * @param context
     */
    public static void gotoForgetPasswordActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ForgetPasswordActivity.class);
            // Same flag pair as the other sign-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * 全部、关键词搜索
     *
     * @param context
     * @param mallName 固定关键字
     * @param threeId  品牌、分类id
     */
    public static void gotoGoodsSearchResultActivity(Context context, String mallName, String threeId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsSearchResultActivity.class);
            // Both search inputs fall back to "" rather than "0", so an empty keyword and an empty
            // category id mean no filter; e.g. (null, "12") searches category 12 with no keyword.
            intent.putExtra("mallName", mallName == null ? "" : mallName);
            intent.putExtra("threeId", threeId == null ? "" : threeId);
            context.startActivity(intent);
        }
    }

    /**
     * 修改密码
     *
     * @param context
     */
    public static void gotoChangePassWordActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ChangePassWordActivity.class));
        }
    }

    /**
     * 设置支付密码
     *
     * @param context
     */
    public static void gotoSetPayPassWordActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SetPayPassWordActivity.class));
        }
    }

    /**
     * 个人信息
     *
     * @param context
     */
    public static void gotoPersonalActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, PersonalActivity.class));
        }
    }

    /**
     * 订单列表
     *
     * @param context
     */
    public static void gotoOrderListActivity(Context context, OrderStatus status) {
        if (context != null) {
            Intent intent = new Intent(context, OrderListActivity.class);
            // OrderStatus is put with the generic putExtra, so it has to be Serializable or
            // Parcelable for this call to compile; a null status reaches the target as null.
            intent.putExtra("OrderStatus", status);
            context.startActivity(intent);
        }
    }

    /**
     * 商城客服
     *
     * @param context
     */
    public static void gotoCustomerActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CustomerActivity.class));
        }
    }

    /**
     * 收藏
     *
     * @param context
     */
    public static void gotoCollectionActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CollectionActivity.class));
        }
    }

    /**
     * 地址管理
     *
     * @param context
     */
    public static void gotoAddressManageActivity(Context context, String from) {
        if (context != null) {
            Intent intent = new Intent(context, AddressManageActivity.class);
            // The "from" marker decides how the screen is launched as well as being passed along.
            intent.putExtra("from", from);
            // A null origin starts the screen normally; any non-null value launches it for a
            // result with request code 1, which needs the context to be an Activity or the cast
            // throws ClassCastException.
            if (from == null) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * 设置
     *
     * @param context
     */
    public static void gotoSettingActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }

    /**
     * 我的邀请码
     *
     * @param context
     */
    public static void gotoInvitationCodeActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, InvitationCodeActivity.class));
        }
    }

    /**
     * 意见反馈
     *
     * @param context
     */
    public static void gotoFeedbackActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    /**
     * 实名认证
     *
     * @param context
     */
    public static void gotoAuthActivity(Context context, String phone) {
        if (context != null) {
            Intent intent = new Intent(context, AuthActivity.class);
            // The phone number is passed unchanged and may be null.
            intent.putExtra("phone", phone);
            context.startActivity(intent);
        }
    }

    /**
     * 推广
     *
     * @param context
     */
    public static void gotoExtendActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ExtendActivity.class));
        }
    }

    /**
     * 消息
     *
     * @param context
     */
    public static void gotoMessageActivity(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, MessageActivity.class);
            // The caller's bundle is optional; all its entries are copied into the Intent when
            // present.
            if (bundle != null)
                intent.putExtras(bundle);
            // setFlags replaces all earlier flags; NEW_TASK lets this start from a non-Activity
            // context, and CLEAR_TOP finishes anything stacked above an existing message screen in
            // that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 弹窗页面
     *
     * @param context
     */
    public static void gotoDialogActivity(Context context, String extras) {
        if (context != null) {
            Intent intent = new Intent(context, DialogActivity.class);
            // The raw extras String is handed on under "EXTRAS" without parsing; the dialog screen
            // does any interpretation.
            intent.putExtra("EXTRAS", extras);
            // Same flag pair as the message screen, so this also works from a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 商城推送
     *
     * @param context
     */
    public static void gotoMallPushActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MallPushActivity.class));
        }
    }

    /**
     * 消息填写
     *
     * @param context
     */
    public static void gotoMessageInfoActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MessageInfoActivity.class));
        }
    }

    /**
     * 地址编辑
     *
     * @param context
     */
    public static void gotoAddressEditActivity(Context context, boolean type, AddressBean bean, String from) {
        if (context != null) {
            Intent intent = new Intent(context, AddressEditActivity.class);
            Bundle bundle = new Bundle();
            // The address may be null, for example when adding rather than editing; "type" and
            // "from" let the edit screen tell the cases apart.
            bundle.putSerializable("AddressBean", bean);
            bundle.putBoolean("type", type);
            bundle.putString("from", from);
            // The launch below casts the context to Activity, so calling this from a non-Activity
            // context throws ClassCastException; the result returns with REQUEST_CODE.
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 收益
     *
     * @param context
     */
    public static void gotoProfitActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ProfitActivity.class));
        }
    }

    /**
     * 我的粉丝
     *
     * @param context
     */
    public static void gotoMyFansActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MyFansActivity.class));
        }
    }

    /**
     * 物流信息
     *
     * @param context
     */
    public static void gotoLogisticsInfoActivity(Context context, String childOrderId) {
        if (context != null) {
            Intent intent = new Intent(context, LogisticsInfoActivity.class);
            // The child order id selects which parcel's tracking to show; it is passed as is.
            intent.putExtra("childOrderId", childOrderId);
            context.startActivity(intent);
        }
    }

    /**
     * 售后详情
     *
     * @param context
     * @param bean
     * @param flag
     */
    public static void gotoPostSaleDetailsActivity(Context context, AfterSaleBean bean, boolean flag) {
        if (context != null) {
            Intent intent = new Intent(context, PostSaleDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Passes the full after-sale record when the caller already has it, in contrast to the
            // overload below, which passes only an id.
            bundle.putSerializable("AfterSaleBean", bean);
            bundle.putBoolean("flag", flag);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 售后详情(消息推送跳转)
     *
     * @param context
     * @param orderId 订单id
     * @param flag
     */
    public static void gotoPostSaleDetailsActivity(Context context, String orderId, boolean flag) {
        // Overload for callers that hold only an order id; the details screen must handle both the
        // "AfterSaleBean" and the "orderId" extra.
        if (context != null) {
            Intent intent = new Intent(context, PostSaleDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putBoolean("flag", flag);
            // NEW_TASK lets this overload start from a non-Activity context, and CLEAR_TOP reuses
            // an existing after-sale screen by clearing what sits above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 物流公司选择
     *
     * @param context
     */
    public static void gotoLogisticsCompanyActivity(Context context) {
        if (context != null) {
            // Launched for a result with REQUEST_CODE through a cast to Activity, so the chosen
            // company can return to the caller; a non-Activity context throws ClassCastException.
            Intent intent = new Intent(context, LogisticsCompanyActivity.class);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 合伙人等级
     *
     * @param context
     */
    public static void gotoPartnerLevelActivity(Context context) {
        if (context != null) {
            // The target depends on the cached user's partner level id: exactly "2" opens
            // MyAgentActivity, anything else including null opens PartnerLevelActivity; the
            // literal sits on the left, so a null id takes the second branch.
            Intent intent = "2".equals(MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getPartnerLevelId())
                    ? new Intent(context, MyAgentActivity.class) : new Intent(context, PartnerLevelActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 提交合伙人等级订单成功
     *
     * @param context
     */
    public static void gotoPartnerLevelSuccessActivity(Context context, String orderId) {
        if (context != null) {
            Intent intent = new Intent(context, PartnerLevelSuccessActivity.class);
            // Order id passed unchanged so the success screen can refer to the order just
            // submitted.
            intent.putExtra("orderId", orderId);
            context.startActivity(intent);
        }
    }

    /**
     * VIP升级
     *
     * @param context
     */
    public static void gotoUpgradeVIPActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, UpgradeVIPActivity.class));
        }
    }

    /**
     * 兑换积分
     *
     * @param context
     */
    public static void gotoExchangePointsActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ExchangePointsActivity.class));
        }
    }

    /**
     * 兑换记录
     *
     * @param context
     */
    public static void gotoExchangeRecordsActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ExchangeRecordsActivity.class));
        }
    }

    /**
     * 我的投资
     *
     * @param context
     * @param mode
     */
    public static void gotoInvestMoneyActivity(Context context, int mode) {
        if (context != null) {
            Intent intent = new Intent(context, InvestMoneyActivity.class);
            // The int mode is passed through without range checks.
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }

    /**
     * 投资记录
     *
     * @param context
     */
    public static void gotoInvestMoneyLogActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, InvestMoneyLogActivity.class));
        }
    }

    /**
     * 选择服务类型
     *
     * @param context
     */
    public static void gotoServiceTypeActivity(Context context, OrderBean bean) {
        // Opens the service-type chooser for a result with REQUEST_CODE and the order under
        // "OrderBean"; the context is cast to Activity, so it must be one.
        if (context != null) {
            Intent intent = new Intent(context, ServiceTypeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OrderBean", bean);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 申请退款
     *
     * @param context
     */
    public static void gotoApplyForRefundActivity(Context context, OrderBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, ApplyForRefundActivity.class);
            Bundle bundle = new Bundle();
            // Same "OrderBean" key and REQUEST_CODE as the other after-sale screens, so a single
            // onActivityResult branch can handle all of them.
            bundle.putSerializable("OrderBean", bean);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 申请退货退款
     *
     * @param context
     */
    public static void gotoApplyForRefundGoodsActivity(Context context, OrderBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, ApplyForRefundGoodsActivity.class);
            Bundle bundle = new Bundle();
            // Same pattern as the refund helper: Serializable order, launched for a result through
            // an Activity cast.
            bundle.putSerializable("OrderBean", bean);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 申请换货
     *
     * @param context
     */
    public static void gotoApplyForExchangeGoodsActivity(Context context, OrderBean bean) {
        if (context != null) {
            Intent intent = new Intent(context, ApplyForExchangeGoodsActivity.class);
            Bundle bundle = new Bundle();
            // Same pattern again, for the exchange application screen.
            bundle.putSerializable("OrderBean", bean);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 积分兑换专区
     *
     * @param context
     */
    public static void gotoIntegralAreaActivity(Context context, int areaId, int catId, String title) {
        if (context != null) {
            Intent intent = new Intent(context, IntegralAreaActivity.class);
            Bundle bundle = new Bundle();
            // areaId selects the zone and catId the category inside it; event() passes the jump
            // tag itself as areaId, e.g. tag 2 with catId 9 gives areaId 2 and catId 9.
            bundle.putInt("areaId", areaId);
            bundle.putInt("catId", catId);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 积分中心（不执行任何跳转）
     *
     * @param context
     */
    public static void gotoIntegralActivity(Context context,String number,String string,String title,String price) {
    }

    /**
     * 邮件列表
     *
     * @param context
     */
    public static void gotoMailListActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MailListActivity.class));
        }
    }

    /**
     * 我的东银币
     *
     * @param context
     */
    public static void gotoCoinActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CoinActivity.class));
        }
    }

    /**
     * 提现
     *
     * @param context
     */
    public static void gotoWithdrawalActivity(Context context, String reserve, String frozen) {
        if (context != null) {
            Intent intent = new Intent(context, WithdrawalActivity.class);
            Bundle bundle = new Bundle();
            // Both balances are passed as Strings under "reserve" and "frozen" with no conversion
            // or null default.
            bundle.putString("reserve", reserve);
            bundle.putString("frozen", frozen);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 提现记录
     *
     * @param context
     */
    public static void gotoWithdrawalDetailsActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, WithdrawalDetailsActivity.class));
        }
    }

    /**
     * 聊天
     *
     * @param context
     * @param userId
     */
    public static void gotoChatActivity(Context context, String userId) {
        if (context != null) {
            Intent intent = new Intent(context, ChatActivity.class);
            // The peer user id is passed as is; a null id reaches the chat screen as null.
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    /**
     * 聊天
     *
     * @param context
     */
    public static void gotoIMActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, IMActivity.class));
        }
    }

    /**
     * 发现>页面 消息详情
     *
     * @param context
     * @param discoverInfoBean
     */
    public static void gotoFindMessageActivity(Context context, DiscoverInfoBean discoverInfoBean) {
        if (context != null) {
            Intent intent = new Intent(context, FindMessageActivity.class);
            Bundle bundle = new Bundle();
            // The key is the bean's simple class name, "DiscoverInfoBean", so the target can read
            // it back with the same expression.
            bundle.putSerializable(DiscoverInfoBean.class.getSimpleName(), discoverInfoBean);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 发现>发布消息
     *
     * @param context
     */
    public static void gotoFindIssueActivity(Context context) {
        if (context != null) {
            // Launched for a result with REQUEST_CODE, so the caller learns when a post was
            // published; the context is cast to Activity.
            Intent intent = new Intent(context, FindIssueActivity.class);
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 图片预览
     *
     * @param context
     * @param url     图片地址
     */
    public static void gotoImageActivity(Context context, String url) {
        if (context != null) {
            Intent intent = new Intent(context, ImageActivity.class);
            Bundle bundle = new Bundle();
            // The image location goes in under "url", the same key the web screen helper uses.
            bundle.putString("url", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 邀请好礼
     *
     * @param context
     */
    public static void gotoInviteCourtesyActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, InviteCourtesyActivity.class));
        }
    }

    /**
     * 优惠券
     *
     * @param context
     */
    public static void gotoYQActivity(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, YQActivity.class));
        }
    }

    /**
     * 限时购
     *
     * @param context
     */
    public static void gotoLimitedTimeActivity(Context context, int catId, int jumpTag) {
        if (context != null) {
            Intent intent = new Intent(context, LimitedTimeActivity.class);
            // catId picks the activity; jumpTag is forwarded so the screen knows which jump code
            // brought it here.
            intent.putExtra("catId", catId);
            intent.putExtra("jumpTag", jumpTag);
            context.startActivity(intent);
        }
    }

    /**
     * 限时购-商品详情
     *
     * @param context
     * @param goodsId 商品id
     */
    public static void gotoGoodsDetailsTimeActivity(Context context, String goodsId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsDetailsTimeActivity.class);
            // Same null-to-"0" rule as the regular goods details helper.
            intent.putExtra("goodsId", goodsId == null ? "0" : goodsId);
            context.startActivity(intent);
        }
    }

    /**
     * 团购
     *
     * @param context
     */
    public static void gotoGroupPurchaseActivity(Context context, int catId) {
        if (context != null) {
            Intent intent = new Intent(context, GroupPurchaseActivity.class);
            // Only catId is passed; unlike the limited-time and display screens, no jumpTag is
            // forwarded.
            intent.putExtra("catId", catId);
            context.startActivity(intent);
        }
    }

    /**
     * 团购-商品详情
     *
     * @param context
     * @param goodsId 商品id
     */
    public static void gotoGoodsDetailsGroupActivity(Context context, String goodsId) {
        if (context != null) {
            Intent intent = new Intent(context, GoodsDetailsGroupActivity.class);
            // Same null-to-"0" rule for the group-purchase details screen.
            intent.putExtra("goodsId", goodsId == null ? "0" : goodsId);
            context.startActivity(intent);
        }
    }

    /**
     * 活动展示-主题
     *
     * @param context
     * @param catId   活动id
     */
    public static void gotoThemeDisplayActivity(Context context, int catId, int jumpTag) {
        if (context != null) {
            Intent intent = new Intent(context, ThemeDisplayActivity.class);
            // catId and jumpTag are forwarded as received; event() passes 7 as the tag on this
            // path.
            intent.putExtra("catId", catId);
            intent.putExtra("jumpTag", jumpTag);
            context.startActivity(intent);
        }
    }

    /**
     * 活动展示-商品
     *
     * @param context
     * @param catId   活动id
     */
    public static void gotoProductDisplayActivity(Context context, int catId, int jumpTag) {
        if (context != null) {
            Intent intent = new Intent(context, ProductDisplayActivity.class);
            // Same two extras as the theme screen; event() passes 6 as the tag on this path.
            intent.putExtra("catId", catId);
            intent.putExtra("jumpTag", jumpTag);
            context.startActivity(intent);
        }
    }

    /**
     * 网页
     *
     * @param context
     */
    public static void gotoWebActivity(Context context, String url) {
        if (context != null) {
            Intent intent = new Intent(context, WebActivity.class);
            // The address string is forwarded unchanged under "url"; a null value is not replaced.
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * 消息详情
     *
     * @param context
     */
    public static void gotoMallPushDetailActivity(Context context, int msgId) {
        if (context != null) {
            Intent intent = new Intent(context, MallPushDetailActivity.class);
            // The message id travels as an int under "MsgId", capital M, which the detail screen
            // must match.
            intent.putExtra("MsgId", msgId);
            // Same NEW_TASK plus CLEAR_TOP pair as the other helpers meant to run from a
            // non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 处理首页导航
     *
     * @param context
     * @param data
     * @param i
     */
    public static void event(Context context, List<SortEventBean> data, int i) {
        // Resets the application-wide index to 0 before dispatch; it runs even when the tag
        // matches no case below.
        MainApplication.getApplication().setIndex(0);
        // data must be non-null and i a valid index, because nothing here checks either; a bad
        // index throws IndexOutOfBoundsException.
        int jumpTag = data.get(i).getJumpTag();
        int catId = data.get(i).getCatId();
        // Tags 1 and 2 open the integral zone with areaId equal to the tag, 3 opens goods details,
        // 4 to 7 open the activity screens, 8 opens a web page, and any other value does nothing.
        switch (jumpTag) {
            case 1:
                // Example: an item with tag 1, catId 5 and name "A" opens the integral zone with
                // areaId 1, catId 5 and title "A".
                gotoIntegralAreaActivity(context, 1, catId, data.get(i).getCatName());
                break;
            case 2:
                gotoIntegralAreaActivity(context, 2, catId, data.get(i).getCatName());
                break;
            case 3:
                // Only the item's goods id is used; a null id becomes "0" inside the helper.
                gotoGoodsDetailsActivity(context, data.get(i).getGoodsId());
                break;
            case 4:
                // The tag is forwarded as jumpTag, so the limited-time screen receives 4 here.
                gotoLimitedTimeActivity(context, catId, jumpTag);
                break;
            case 5:
                // Group purchase receives only catId; the tag is dropped.
                gotoGroupPurchaseActivity(context, catId);
                break;
            case 6:
                gotoProductDisplayActivity(context, catId, jumpTag);
                break;
            case 7:
                gotoThemeDisplayActivity(context, catId, jumpTag);
                break;
            case 8:
                // The item's H5 address is opened as is in the web screen.
                gotoWebActivity(context, data.get(i).getH5Url());
                break;
        }
    }

    /**
     * 处理发现
     *
     * @param context
     * @param bean
     */
    public static void event(Context context, DiscoverInfoBean bean) {
        // Same index reset as the home-page overload; bean must be non-null because its type is
        // read straight away.
        MainApplication.getApplication().setIndex(0);
        // Discover types 1 to 3 open their page; any other type is a plain post and opens its detail.
        switch (bean.getDiscoverType()) {
            case 1:  //H5页面
                // Type 1 opens the bean's H5 address in the web screen.
                gotoWebActivity(context, bean.getH5Url());
                break;
            case 2:  //商品详情
                // Prefixing with "" converts the goods id to a String, e.g. 35 becomes "35", to
                // fit the String parameter.
                gotoGoodsDetailsActivity(context, "" + bean.getGoodsId());
                break;
            case 3:  //活动
                // Activity posts reuse jump codes 4 to 7 from the home-page overload, and the type
                // id is also forwarded as jumpTag; any other type id opens nothing.
                switch (bean.getEventTypeId()) {
                    case 4:
                        // Example: eventTypeId 4 with activityId 20 opens the limited-time screen
                        // with catId 20 and jumpTag 4.
                        gotoLimitedTimeActivity(context, bean.getActivityId(), bean.getEventTypeId());
                        break;
                    case 5:
                        // Group purchase again receives only the activity id, mirroring the
                        // home-page case 5.
                        gotoGroupPurchaseActivity(context, bean.getActivityId());
                        break;
                    case 6:
                        gotoProductDisplayActivity(context, bean.getActivityId(), bean.getEventTypeId());
                        break;
                    case 7:
                        gotoThemeDisplayActivity(context, bean.getActivityId(), bean.getEventTypeId());
                        break;
                }
                break;
            // Every type other than 1, 2 and 3 falls here, so even an unknown type opens the post
            // detail screen.
            default:  //普通动态：详情和回复
                gotoFindMessageActivity(context, bean);
                break;
        }
    }

    /**
     * 处理首页商品
     *
     * @param context
     * @param bean
     */
    public static void event(Context context, GoodsBean bean) {
        // Only jump types 1 and 3 navigate; any other value, 2 included, does nothing, and unlike
        // the other overloads this one does not reset the application index.
        switch (bean.getJumpType()) {
            case 1:  //商品详情
                // Goods details through the shared helper, so a null goods id becomes "0".
                gotoGoodsDetailsActivity(context, bean.getGoodsId());
                break;
            case 3:  //H5页面
                // Type 3 opens the bean's H5 address in the web screen unchanged.
                gotoWebActivity(context, bean.getH5Url());
                break;
        }
    }
}

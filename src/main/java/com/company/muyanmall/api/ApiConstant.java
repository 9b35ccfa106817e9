/*
 * Holds the client's server endpoints, paths and event keys, and resolves the host for each client
 * type. Paths such as small/... are relative and are resolved by Retrofit against the base URL
 * that getHost returns for the type Api was built with. The non-path strings are plain keys.
 * getUserId and getToken read the logged-in user from MainApplication, and getToken also starts an
 * asynchronous auto-login through Api.getDefault(1), whose result replaces or clears the stored
 * user.
 */
package com.company.muyanmall.api;

import com.blankj.utilcode.util.SPUtils;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.UserBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only static members; endpoints are grouped by the comment above each one (distribution, cart,
 * messages, goods, orders, after-sales, user).
 */
public class ApiConstant {

    /**
     * Base URL for type 1; the trailing slash lets relative paths such as small/cart/getCartList
     * append to it instead of replacing its last segment.
     */
    private static final String URL_BASE_DEBUG = "https://api.mall.example/";

    /**
     * Base URL for type 2; it holds the same value as URL_BASE_DEBUG, so both types reach the same
     * server.
     */
    private static final String URL_BASE_PRODUCT = "https://api.mall.example/";

    /**
     * Separate file host, outside the api base URL; URL_UPLOAD_IMAGE is a full URL on the same
     * host rather than a relative path.
     */
    private static final String URL_IMAGE_SERVICE = "https://file.mall.example/";

    /**
     * Full page URLs, not Retrofit paths, so they are used as they stand rather than resolved
     * against getHost.
     */
    public static final String URL_ARGUMENT_USER = "https://images.mall.example/2.html";

    /**
     * Full page URL like URL_ARGUMENT_USER; only the page number differs.
     */
    public static final String URL_ARGUMENT_PLATFORM = "https://images.mall.example/1.html";

    /**
     * Third full page URL alongside the user and platform pages.
     */
    public static final String URL_ARGUMENT = "https://images.mall.example/3.html";

    /**
     * WeChat app id, a plain key used in client setup rather than a request path.
     */
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int COUNT = 60;

    /**
     * Plain key, not a path; it matches the leading segment that every relative endpoint below
     * shares.
     */
    public static final String SMALL = "small";

    /**
     * Plain key like SMALL and REFRESH, not an endpoint.
     */
    public static final String FIND = "find";

    /**
     * 分销邀请码 --获取
     */
    public static final String URL_VATCODE_GET_CODE = "small/invitation/getInvitationCode";


    /**
     * 获取支付列表
     */
    public static final String URL_GET_PAY_LIST = "small/pay/getPayList";

    /**
     * 订单尚需支付 --再支付请求
     */
    public static final String URL_ORDER_AGAIN_REQU_PAY = "small/apporders/orderAgainRequPay";


    /**
     * 订单尚需支付 --删除订单
     */
    public static final String URL_ORDERS_DELETE = "small/apporders/delOrderInfo";

    /**
     * 订单支付 -- 广告位请求
     */
    public static final String URL_GET_EVENT_THEME = "small/eventApi/theme";


    /**
     * 订单支付 -- 广告位展示
     */
    public static final String URL_GET_EVENT_PRODUCT_DISPLAY = "small/eventApi/productDisplay";

    /**
     * 订单支付 -- 广告位购买
     */
    public static final String URL_GET_EVENT_GROUP = "small/api/event/group";

    /**
     * 订单支付 -- 广告位产品购买
     */
    public static final String URL_GET_EVENT_FLASH_SALES = "small/eventApi/flashSales";



    /**
     * 分享 --- 获取推广信息
     */
    public static final String URL_DISTRIBUTION_GET_SHARE_INFO = "small/distribution/getShareInfo";

    /**
     * 分销 -- 合伙人
     */
    public static final String URL_DISTRIBUTION_PARTNER_ORDER_PAY = "small/distribution/partnerOrderPay";

    /**
     * 分销 -- 获取 vip信息
     */
    public static final String URL_DISTRIBUTION_RECEIVE_VIP = "small/distribution/receiveVip";

    /**
     * 分销 -- 上级是否为合伙人
     */
    public static final String URL_DISTRIBUTION_SHARE_HOME_LEVEL = "small/distribution/shareHomeLevel";

    /**
     * 分销 -- 回调
     */
    public static final String URL_DISTRIBUTION_ORDER_STATUS_CALL_BACK = "small/distribution/orderStatusCallback";


    /**
     * 分销 --- 发现存储
     */
    public static final String URL_SAVE_DISCOVER = "small/discoverInfo/save";

    /**
     * 分销 --- 发现查询
     */
    public static final String URL_GET_DISCOVER_INFO = "small/discoverInfo/getDiscoverInfo";

    /**
     * 分销 --- 发现修改
     */
    public static final String URL_UPDATE_DISCOVER = "small/discoverInfo/update";

    /**
     * 分销 --- 发现取消
     */
    public static final String URL_CANCEL_DISCOVER = "small/discoverInfo/cancel";

    /**
     * 分销 --- 发现已读
     */
    public static final String URL_READ_DISCOVER = "small/discoverInfo/read";

    /**
     * 分销 --- 发现回复
     */
    public static final String URL_SAVE_DISCOVER_REPLY = "small/discoverReply/save";

    /**
     * 分销 --- 发现回复列表
     */
    public static final String URL_GET_DISCOVER_REPLY = "small/discoverReply/getDiscoverReply";

    /**
     * 分销 --- 发现回复删除
     */
    public static final String URL_DELETE_DISCOVER_REPLY = "small/discoverReply/delete";



    /**
     * 购物 -- 列表
     */
    public static final String URL_CART_GETCARTLIST = "small/cart/getCartList";

    /**
     * 购物 -- 添加
     */
    public static final String URL_CART_ADDCARTINFO = "small/cart/addCartInfo";

    /**
     * 购物 -- 删除
     */
    public static final String URL_CART_DELCARTINFO = "small/cart/delCartInfo";

    /**
     * 购物 -- 修改加入数量
     */
    public static final String URL_CART_UPDATECARTINSERTAMOUNT = "small/cart/updateCartInsertAmount";


    /**
     * APK更新
     */
    public static final String URL_APK_UPDATE = "small/apkCheck/newApkUpdate";
    /**
     * 消息 -- 首页 状态
     */
    public static final String URL_HOME_MESSAGE_STATUS= "small/msg/homeMessageStatus";

    /**
     * 消息 -- 系统消息 官方推送 列表
     */
    public static final String URL_MESSAGE_PUSH= "small/msg/getMessageHome";

    /**
     * Official-push list, between the message home list above and the push detail endpoint below.
     */
    public static final String URL_MALL_PUSH = "small/msg/getOfficialPush";

    /**
     * 消息 -- 系统消息 官方推送 详情
     */
    public static final String URL_MALL_PUSH_DETAIL = "small/msg/getOfficialPushDetails";

    /**
     * 消息 --  系统消息 已读消息
     */
    public static final String URL_READ_MESSAGE = "small/msg/readMessage";

    /**
     * 分销 -- 邀请码保存
     */
    public static final String URL_SAVE_COUNTY_CODE = "small/invitation/saveCountyCode";

    /**
     * 分销 -- 邀请码获取
     */
    public static final String URL_GET_COUNTY_CODE = "small/invitation/getCountyCode";


    /**
     * 首页 -- 布局
     */
    public static final String URL_INDEX_LAYOUT = "small/index/eventLayout";


    /**
     * 搜索 -- 根据分类ID获取商品信息 LIST
     */
    public static final String URL_SEARCH_SEARCHMALLNAMELIST = "small/goodsComment/searchMallNameList";

    /**
     * 搜索 -- 搜索LIST
     */
    public static final String URL_SEARCH_SEARCHMALLLIST = "small/appmall/searchMallList";

    /**
     * 搜索 -- 获取商品最近评价信息
     */
    public static final String URL_SEARCH_GETMALLLATELYLIST = "small/goodsComment/getMallLatelyList";


    /**
     * 商品 -- 获取商品信息
     */
    public static final String URL_GOODS_GETMALLDETAILS = "small/appmall/getMallDetails";

    /**
     * 商品 -- 获取商品评论信息
     */
    public static final String URL_GOODS_GETMALLCOMMENT = "small/goodsComment/getMallComment";

    /**
     * 商品 -- 获取商品信息 规格
     */
    public static final String URL_GOODS_GETMALLSPECIFICATIONS = "small/appmall/getMallSpecifiCations";


    /**
     * 商品 -- 获取商品信息 限时抢购
     */
    public static final String URL_GOODS_FLASH_SELL_MALL_DETAILS = "small/appmall/getFlashSellMallDetails";
    /**
     * 商品 -- 收藏保存
     */
    public static final String URL_GOODS_SAVEFAVORITES = "small/favorites/saveFavorites";

    /**
     * 商品 -- 收藏删除
     */
    public static final String URL_GOODS_DELETEFAVORITES = "small/favorites/deleteFavorites";

    /**
     * 主页 -- 获取图文列表
     */
    public static final String URL_MAIN_GETSMALLPICTURELIST = "small/advertGoods/getSmallPictureList";

    /**
     * 主页 -- 获取大图列表
     */
    public static final String URL_MAIN_GETBIGPICTURELIST = "small/advertGoods/getBigPictureList";

    /**
     * 主页 -- 获取平台推荐
     */
    public static final String URL_MAIN_GETRECOMMENDMALLLIST = "small/advertGoods/getRecommendMallList";

    /**
     * 联系客服 -- 客服
     */
    public static final String URL_CUSTOMER_SERVICE = "small/promote/userCustomerService";

    /**
     * 分类 -- 获取系统分类接口
     */
    public static final String URL_CLLASSIFY_MALLCLASSIFICATION = "small/appmall/mallClassifiCation";

    /**
     * 主页 -- 获取系统分类接口
     */
    public static final String URL_MAIN_GETCLASSIFICATION = "small/advertGoods/getClassifiCation";

    /**
     * 主页 -- 获取专区
     */
    public static final String URL_GOODS_AREA = "small/eventApi/lodgoodsList";

    /**
     * 主页 -- 获取专区
     */
    public static final String URL_GOODS_AREA_NEW = "small/eventApi/goodsList";




    /**
     * user--修改头像
     */
    public static final String URL_USER_UPDATE_HEAD_IMAGE = "small/user/updateHeadImage";

    /**
     * user--修改昵称
     */
    public static final String URL_UPDATE_USER_INFO = "small/user/updateNickName";


    /**
     * 推广 -- 获取广告
     */
    public static final String URL_PROMOTE_GET_AD = "small/promote/newGetAd";
    /**
     * 首页 -- 刷新
     */
    public static final String REFRESH = "refresh";


    /**
     * 联系客服 -- 反馈保存
     */
    public static final String URL_FEEDBACK_SAVE = "small/feedback/saveFeedBack";

    /**
     * 我的 -- 效益
     */
    public static final String URL_GET_MY_EARNING = "small/myPromotion/getMyEarning";

    /**
     * 我的 -- 推广
     */
    public static final String URL_GET_MY_PROMOTION = "small/myPromotion/getMyPromotion";

    /**
     * 我的 -- 收藏列表
     */
    public static final String URL_USER_GET_FAVORITES_LIST = "small/favorites/getFavoritesList";

    /**
     * 我的 -- 收藏列表 删除
     */
    public static final String URL_USER_DELETE_FAVORITES = "small/favorites/deleteFavorites";

    /**
     * Address endpoints share the small/address prefix: delete here, update below, then save and
     * list further on.
     */
    public static final String URL_USER_DELETE_ADDRESS = "small/address/deleteAddress";

    /**
     * Update counterpart of URL_USER_SAVE_ADDRESS, which creates an address.
     */
    public static final String URL_USER_UPDATE_ADDRESS = "small/address/updateAddress";

    /**
     * Targets apporders/orderRequPay; URL_ORDER_AGAIN_REQU_PAY targets orderAgainRequPay for an
     * order that still needs paying.
     */
    public static final String URL_ORDER_ADDORDERINFO = "small/apporders/orderRequPay";

    /**
     * 我的 -- 地址保存
     */
    public static final String URL_USER_SAVE_ADDRESS = "small/address/saveAddress";

    /**
     * Lists the saved addresses that the delete, update and save endpoints above operate on.
     */
    public static final String URL_USER_GET_ADDRESS_LIST = "small/address/getAddressList";

    /**
     * Order generation endpoint under the same apporders prefix as the pay requests.
     */
    public static final String URL_ORDER_GENERATIONORDER = "small/apporders/generationOrder";

    /**
     * 发现 -- 跳转购物车
     */
    public static final String GOTO_CART = "goto_cart";

    /**
     * 我的 -- 用户信息
     */
    public static final String URL_USER_INFO = "small/user/getUserInfo";

    /**
     * 发现 -- 跳转细购物车
     */
    public static final String GOTO_SUB_CART = "goto_sub_cart";

    /**
     * 发现 -- 跳转首页
     */
    public static final String GOTO_MAIN = "goto_main";

    /**
     * 发现 -- 跳转我的
     */
    public static final String GOTO_MY = "goto_my";

    /**
     * 发现 -- 购物车添加
     */
    public static final String CART_ADD = "cart_add";

    /**
     * 发现 -- 购物车修改
     */
    public static final String CART_UPDATE = "cart_update";

    /**
     * 发现 -- 购物车删除
     */
    public static final String CART_DELETE = "cart_delete";

    /**
     * 绑定推荐人查询接口
     */
    public static final String URL_USER_GET_USER_INVITERED = "small/user/getUserInvitered";



    /**
     * 订单支付 --统一下单
     */
    public static final String URL_GET_WX_PAY = "small/pay/wxPay";

    /**
     * 订单支付 --修改订单状态
     */
    public static final String URL_ORDERS_UPDATE_STATU = "small/apporders/updateOrderStatu";

    /**
     * 订单支付 --回调通知
     */
    public static final String URL_PAY_NOTIFY = "small/pay/wxChongzhiNotifyOrderId";

    /**
     * 订单列表 --修改订单地址
     */
    public static final String URL_UPDATE_ORDER_ADDRESS = "small/apporders/updateOrderAddress";

    /**
     * 订单 --订单详情查询接口
     */
    public static final String URL_ORDERS_QUERY_DETAILS = "small/apporders/getOrdersDetails";

    /**
     * 订单 --通过订单ID获取物流公司
     */
    public static final String URL_GET_LOGISTICS_COMPANY = "small/afterSale/getLogisticsCompany";

    /**
     * 退款 --查询退款
     */
    public static final String URL_GET_AFTER_SALES_LIST = "small/afterSale/getAfterSalesList";

    /**
     * 售后 -- 查询单个售后服务信息
     */
    public static final String URL_GET_AFTER_SALES_DETAILS = "small/afterSale/getAfterSalesDetails";

    /**
     * 售后 -- 删除单个售后服务信息
     */
    public static final String URL_DEL_AFTER_SALES_DETAILS = "small/afterSale/delAfterSalesDetails";

    /**
     * 订单 -- 修改售后服务信息
     */
    public static final String URL_UPDATE_AFTER_SALES_DETAILS = "small/afterSale/updateAfterSalesDetails";

    /**
     * 订单 -- 新增售后服务信息
     */
    public static final String URL_INSERT_AFTER_SALES = "small/afterSale/insertAfterSales";


    /**
     * Logistics data lookup; URL_GET_LOGISTICS_COMPANY above is the lookup by order id under
     * afterSale.
     */
    public static final String URL_GET_LOGISTICS_DATA = "small/logisticsData/getLogisticsData";

    /**
     * 订单列表 -- 查询
     */
    public static final String URL_ORDERS_QUERY_LIST = "small/apporders/getOrdersList";



    /**
     * 用户 -- 用户信息列表
     */
    public static final String URL_GET_USER_INFO_LIST = "small/user/getUserInfoList";

    /**
     * 我的 -- 售后 更新列表
     */
    public static final String AFTER_SALES_LIST_UPDATE = "AFTER_SALES_LIST_UPDATE";

    /**
     * 我的 -- 订单 更新列表
     */
    public static final String ORDER_LIST_UPDATE = "order_list_update";



    //用户接口
    /**
     * user--核实卡密
     */
    public static final String URL_USER_CARD_AUTHENTICATION = "small/commonality/cardAuthentication";
    /**
     * user--短信验证码登陆
     */
    public static final String URL_USER_SMS_LOGIN = "small/commonality/smsVerificationLogin";
    /**
     * user--发送手机验证码验证码
     */
    public static final String URL_USER_SEND_PHONE = "small/commonality/getSmsVerificationCode";
    /**
     * user--忘记密码
     */
    public static final String URL_USER_RESET_PASSWORD = "small/commonality/resetPassWord";
    /**
     * user--用户注册
     */
    public static final String URL_USER_REGISTER = "small/commonality/register";
    /**
     * user--密码登陆
     */
    public static final String URL_USER_PASS_WORD_LOGIN = "small/commonality/passWordLogin";
    /**
     * user--用户自动登陆
     */
    public static final String URL_USER_AUTO_LOGIN = "small/commonality/autoLogin";
    /**
     * user--用户设置支付密码
     */
    public static final String URL_USER_SET_PAY_PASSWORD = "small/user/upPayPassWord";
    /**
     * user--用户修改登陆密码
     */
    public static final String URL_USER_CHANGE_PASSWORD = "small/commonality/changePassWord";
    /**
     * user--用户登陆注销
     */
    public static final String URL_USER_LOGOUT = "small/commonality/logout";
    /**
     * 图片上传
     */
    public static final String URL_UPLOAD_IMAGE = "https://file.mall.example/file/image/upload";


    /**
     * Shop favorites use the shopFavorites prefix; goods favorites use a separate favorites prefix
     * with its own getFavoritesList.
     */
    public static final String URL_GET_FAVORITES_LIST = "small/shopFavorites/getFavoritesList";

    /**
     * Save counterpart of URL_SHOP_FAVORITES_DELETE.
     */
    public static final String URL_SHOP_FAVORITES_SAVE = "small/shopFavorites/save";

    /**
     * Delete path for shop favorites, distinct from favorites/deleteFavorites used for goods.
     */
    public static final String URL_SHOP_FAVORITES_DELETE = "small/shopFavorites/delete";

    /**
     * Shop detail endpoint under the shopFavorites prefix.
     */
    public static final String URL_GET_SHOP_INFO = "small/shopFavorites/getShopInfo";

    /**
     * Goods list for a shop, under the same prefix as the shop info call.
     */
    public static final String URL_GET_SHOP_GOODS = "small/shopFavorites/getShopGoods";

    /**
     * Under the pay prefix like URL_GET_WX_PAY, but targets reserveFundPay.
     */
    public static final String URL_GET_WX_RESERVE_FUND_PAY = "small/pay/reserveFundPay";

    /**
     * Despite the name, this path ends in getMyFans.
     */
    public static final String URL_GET_MY_TEAM = "small/myPromotion/getMyFans";

    /**
     * User lookup under the user prefix, separate from getUserInfo and getUserInfoList.
     */
    public static final String URL_GET_RESEARCH_USER = "small/user/getResearchUser";

    /**
     * Despite the name, this path is myPromotion/getMyPromotion, identical to
     * URL_GET_MY_PROMOTION.
     */
    public static final String URL_GET_MY_FANS = "small/myPromotion/getMyPromotion";

    /**
     * Withdrawal endpoints share the withdrawalLog prefix: init, then save, then the log list.
     */
    public static final String URL_INIT_WITHDRAWAL = "small/withdrawalLog/initWithdrawal";

    /**
     * Save step of the withdrawal flow that URL_INIT_WITHDRAWAL starts.
     */
    public static final String URL_WITHDRAWAL_SAVE = "small/withdrawalLog/save";

    /**
     * Lists the withdrawal records that the save endpoint creates.
     */
    public static final String URL_GET_WITHDRAWAL_LOG_LIST = "small/withdrawalLog/getWithdrawalLogList";

    /**
     * VIP submission; URL_GET_VIP_INFO reads under the same vip prefix.
     */
    public static final String URL_SUBMIT_VIP = "small/vip/submitVip";

    /**
     * Sell-goods code endpoint under the goodsShare prefix.
     */
    public static final String URL_GET_SELL_GOODS_CODE = "small/goodsShare/getSellGoodsCode";

    /**
     * Endpoint under the sellPoint prefix.
     */
    public static final String URL_SELL_POINT_FIRST = "small/sellPoint/first";

    /**
     * Score endpoints share the score prefix: open conversion, conversion log, and save
     * conversion.
     */
    public static final String URL_OPEN_SCORE_CONVERT = "small/score/openScoreConvert";

    /**
     * Conversion log read; URL_SAVE_SCORE_CONVERT writes the entries.
     */
    public static final String URL_GET_SCORE_CONVERT_LOG = "small/score/getScoreConvertLog";

    /**
     * VIP info read under the vip prefix used by URL_SUBMIT_VIP.
     */
    public static final String URL_GET_VIP_INFO = "small/vip/getVipInfo";

    /**
     * Save step of the score conversion opened by URL_OPEN_SCORE_CONVERT.
     */
    public static final String URL_SAVE_SCORE_CONVERT = "small/score/saveScoreConvert";

    /**
     * Under the msg prefix with the other message endpoints.
     */
    public static final String URL_INVITATION_THANK = "small/msg/invitationThank";

    /**
     * Plain key equal to its own name, not a request path.
     */
    public static final String WE_CHAT = "WE_CHAT";

    /**
     * Comment save endpoint; the other goodsComment paths above only read.
     */
    public static final String URL_SAVE_GOODS_COMMENT = "small/goodsComment/saveGoodsComment";

    /**
     * 获取当前登陆用户的id
     *
     * @return user_id
     */
    public static String getUserId() {
        // Both the user and its common info must be present; either being null gives the empty
        // string.
        if (MainApplication.getApplication().getUser_2() != null &&
                MainApplication.getApplication().getUser_2().getUserInfoCommonVo() != null) {
            // getUser_2 is called again for each access, so the id is read from the current user
            // object each time.
            String userId = MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getUserId();

            return userId;
        }
        // Empty string marks "no logged-in user"; getToken passes this value to the auto-login
        // call.
        return "";
    }

    /**
     * 获取当前登陆用户的token
     *
     * @return token
     */

    public static String getToken() {
        // With no stored user there is no token to refresh, so no request is started.
        if (MainApplication.getApplication().getUser_2() == null) {
            // Same empty sentinel as getUserId uses for a missing user.
            return "";
        }
        //重新刷新token并登陆
        Api.getDefault(1)
                .getUserAutoLogin(
                        getUserId(),
                        MainApplication.getApplication().getUser_2().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse<UserBean>>(MainApplication.getApplication().getApplicationContext(), false) {
                    // Runs on the main thread because of observeOn; code 1000 is the success case.
                    @Override
                    protected void _onNext(BaseResponse<UserBean> respone) {
                        //请求成功
                        if ("1000".equals(respone.getCode())) {
                            // The user from the response replaces the stored user in
                            // MainApplication.
                            UserBean user = respone.getResultObject();
                            // Later getToken and getUserId calls read this replacement user.
                            MainApplication.getApplication().setUser(user);
                        } else {
                            // On any other code, both the in-memory user and the user entry in
                            // SPUtils are cleared.
                            MainApplication.getApplication().setUser(null);
                            // Removing the user key keeps the saved entry in line with the cleared
                            // in-memory user.
                            SPUtils.getInstance().remove("user");
                        }
                    }

                    // Delegates to the base subscriber; nothing else happens on completion.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Errors are ignored, so on failure the stored user and token stay as they
                    // were.
                    @Override
                    protected void _onError(String message) {

                    }
                });
        // The refresh is asynchronous, so this returns the token held at call time; a refreshed
        // UserBean only affects later calls.
        return MainApplication.getApplication().getUser_2().getToken();
    }

    /**
     * Maps a client type to its base URL; Api passes this to Retrofit.Builder.baseUrl.
     */
    public static String getHost(int type) {
        // Stays empty for any type other than 1 or 2.
        String url = "";
        switch (type) {
            // Type 1 is the type getToken uses for its auto-login client.
            case 1:
                url = URL_BASE_DEBUG;
                break;
            // Type 2 maps to the product host, which currently holds the same URL as type 1.
            case 2:
                url = URL_BASE_PRODUCT;
                break;
        }
        // For example, getHost(2) gives URL_BASE_PRODUCT, and getHost(3) gives the empty string.
        return url;
    }
}

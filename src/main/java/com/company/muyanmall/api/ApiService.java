/*
 * Declares the mall app's HTTP client contract for Retrofit: each method maps one server endpoint
 * to an RxJava Observable of a decoded response, so callers never build requests by hand. Most
 * calls are form-encoded POSTs whose @Field names become the body keys. The message-center calls
 * use GET with @Query parameters instead, and the image upload is a multipart POST to an absolute
 * URL, which overrides the base URL. The interface holds no state, so every authenticated call
 * must be handed the userId and token that the login, register or auto-login calls return inside
 * UserBean.
 */
package com.company.muyanmall.api;

import com.company.muyanmall.base.AppUpdateResponse;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.ADBean;
import com.company.muyanmall.bean.AddressBean;
import com.company.muyanmall.bean.AfterSaleBean;
import com.company.muyanmall.bean.CartShopItemBean;
import com.company.muyanmall.bean.ClassifyBean;
import com.company.muyanmall.bean.CollectionBean;
import com.company.muyanmall.bean.ConfimOrderBean;
import com.company.muyanmall.bean.CustomerServiceBean;
import com.company.muyanmall.bean.DiscoverInfoBean;
import com.company.muyanmall.bean.DiscoverReplyBean;
import com.company.muyanmall.bean.EMUserInfoBean;
import com.company.muyanmall.bean.EarningBean;
import com.company.muyanmall.bean.EventProductDisplayBean;
import com.company.muyanmall.bean.EventThemeBean;
import com.company.muyanmall.bean.FavoritesBean;
import com.company.muyanmall.bean.GoodsAttrsBean;
import com.company.muyanmall.bean.GoodsBean;
import com.company.muyanmall.bean.GoodsDetailsBean;
import com.company.muyanmall.bean.GoodsEvaluateBean;
import com.company.muyanmall.bean.IndexLayoutBean;
import com.company.muyanmall.bean.InvestMoneyLogBean;
import com.company.muyanmall.bean.LogisticsCompanyBean;
import com.company.muyanmall.bean.LogisticsInfoBean;
import com.company.muyanmall.bean.MainAdvertBean;
import com.company.muyanmall.bean.MainClassifyBean;
import com.company.muyanmall.bean.MallPushBean;
import com.company.muyanmall.bean.MessageBeanTotal;
import com.company.muyanmall.bean.MyFansBean;
import com.company.muyanmall.bean.OpenScoreConvertBean;
import com.company.muyanmall.bean.OrderBean;
import com.company.muyanmall.bean.OrderDetailsBean;
import com.company.muyanmall.bean.PushDetailBean;
import com.company.muyanmall.bean.SaveScoreConvertBean;
import com.company.muyanmall.bean.SearchLatelyBean;
import com.company.muyanmall.bean.SellGoodsCodeBean;
import com.company.muyanmall.bean.ShareHomeLevelBean;
import com.company.muyanmall.bean.ShareInfoBean;
import com.company.muyanmall.bean.ShopGoodsBean;
import com.company.muyanmall.bean.ShopGoodsDetailsBean;
import com.company.muyanmall.bean.UserBean;
import com.company.muyanmall.bean.UserInfoBean;
import com.company.muyanmall.bean.UserInviteredBean;
import com.company.muyanmall.bean.VipInfoBean;
import com.company.muyanmall.bean.WeixinPayBean;
import com.company.muyanmall.bean.WithdrawalBean;
import com.company.muyanmall.bean.WithdrawalLogBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * 微信充值回调
     * orderId 订单编号
     */
    @FormUrlEncoded
    @POST("small/pay/wxChongzhiNotifyOrderId")
    Observable<BaseResponse<String>> getPayNotify(@Field("orderId") String orderId);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("small/commonality/getSmsVerificationCode")
    Observable<BaseResponse<String>> getSendPhone(@Field("phone") String phone, @Field("type") String type);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("small/commonality/register")
    Observable<BaseResponse<UserBean>> getUserRegister(@Field("phone") String phone,
                                                       @Field("passWord") String passWord,
                                                       @Field("userInvitationCode") String userInvitationCode,
                                                       @Field("countyCode") String countyCode,
                                                       @Field("verificationCode") String verificationCode);


    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("small/commonality/passWordLogin")
    Observable<BaseResponse<UserBean>> getUserPassWordLogin(@Field("phone") String phone,
                                                            @Field("passWord") String passWord,
                                                            @Field("deviceId") String deviceId);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("small/commonality/smsVerificationLogin")
    Observable<BaseResponse<UserBean>> getUserSMSLogin(@Field("phone") String phone,
                                                       @Field("verificationCode") String verificationCode,
                                                       @Field("deviceId") String deviceId);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("small/commonality/resetPassWord")
    Observable<BaseResponse<String>> getUserResetPassword(@Field("phone") String phone,
                                                          @Field("verificationCode") String verificationCode,
                                                          @Field("newPassWord") String newPassWord);

    /**
     * 用户退出登录
     */
    @FormUrlEncoded
    @POST("small/commonality/logout")
    Observable<BaseResponse<String>> getUserLogout(@Field("token") String token,
                                                   @Field("phone") String phone);

    /**
     * 修改密码，已登录情况下
     */
    @FormUrlEncoded
    @POST("small/commonality/changePassWord")
    Observable<BaseResponse<String>> getUserChangePassword(@Field("userId") String userId,
                                                           @Field("oldPassWord") String oldPassWord,
                                                           @Field("newPassWord") String newPassWord,
                                                           @Field("token") String token);


    /**
     * 自动登录
     * userId 用户ID
     * token 登录凭证
     */
    @FormUrlEncoded
    @POST("small/commonality/autoLogin")
    Observable<BaseResponse<UserBean>> getUserAutoLogin(@Field("userId") String userId,
                                                        @Field("token") String token);


    /**
     * 获取个人信息
     * userId 用户ID
     * token 登录凭证
     */
    @FormUrlEncoded
    @POST("small/user/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Field("userId") String userId, @Field("token") String token);


    /**
     * 修改用户昵称、性别、生日
     * userId 用户ID
     * token 登录凭证
     */
    @FormUrlEncoded
    @POST("small/user/updateNickName")
    Observable<BaseResponse<String>> getUpdateUserInfo(@Field("userId") String userId,
                                                       @Field("token") String token,
                                                       @Field("nickName") String nickName,
                                                       @Field("sex") String sex,
                                                       @Field("birthday") String birthday);

    /**
     * 设置支付密码
     * userId 用户ID
     * token 登录凭证
     * payPassWrod 支付密码
     * phone 手机号
     * mesCode 验证码
     */
    @FormUrlEncoded
    @POST("small/user/upPayPassWord")
    Observable<BaseResponse<String>> getUserSetPayPassword(@Field("userId") String userId,
                                                           @Field("token") String token,
                                                           @Field("payPassWrod") String payPassWrod,
                                                           @Field("phone") String phone,
                                                           @Field("mesCode") String mesCode);


    /**
     * 修改用户头像
     * userId 用户ID
     * token 登录凭证
     * fileUrl 文件地址
     */
    @FormUrlEncoded
    @POST("small/user/updateHeadImage")
    Observable<BaseResponse<String>> updateHeadImage(@Field("userId") String userId, @Field("token") String token, @Field("fileUrl") String fileUrl);


    /**
     * 认证实名信息
     * userId 用户ID
     * token 登录凭证
     * userName 身份证姓名用以支付宝，银行卡提现
     * cardNumber 身份证号码
     * bankCardNo 银行卡号
     * bankName 开户银行
     * phone 银行预留手机号
     * frontIdCardImage 身份证正面
     * oppositeIdCardImage 身份证反面
     * subBankName 支行名称
     */
    @FormUrlEncoded
    @POST("small/commonality/cardAuthentication")
    Observable<BaseResponse<String>> getUserCardAuthentication(@Field("userId") String userId,
                                                               @Field("token") String token,
                                                               @Field("userName") String userName,
                                                               @Field("cardNumber") String cardNumber,
                                                               @Field("bankCardNo") String bankCardNo,
                                                               @Field("bankName") String bankName,
                                                               @Field("phone") String phone,
                                                               @Field("frontIdCardImage") String frontIdCardImage,
                                                               @Field("oppositeIdCardImage") String oppositeIdCardImage,
                                                               @Field("subBankName") String subBankName);

    /**
     * 新增/编辑收货地址
     * userId  用户ID
     * token 登录凭证
     * addressId 地址ID，没有则传null
     * userName 收货人姓名
     * province 省份
     * city 城市
     * district 县/区
     * userAddress 详细地址
     * isDefault 是否默认地址，默认传1，非默认传0
     * userPhone 联系电话
     */
    @FormUrlEncoded
    @POST("small/address/saveAddress")
    Observable<BaseResponse<String>> getUserSaveAddress(@Field("userId") String userId,
                                                        @Field("token") String token,
                                                        @Field("addressId") String addressId,
                                                        @Field("userName") String userName,
                                                        @Field("province") String province,
                                                        @Field("city") String city,
                                                        @Field("district") String district,
                                                        @Field("userAddress") String userAddress,
                                                        @Field("isDefault") String isDefault,
                                                        @Field("userPhone") String userPhone);


    /**
     * 查询收货地址列表
     * userId  用户ID
     * token 登录凭证
     */
    @FormUrlEncoded
    @POST("small/address/getAddressList")
    Observable<BaseResponse<List<AddressBean>>> getUserGetAddressList(@Field("userId") String userId,
                                                                      @Field("token") String token);

    /**
     * 删除收货地址
     * userId  用户ID
     * token 登录凭证
     * addressId 收货地址ID
     */
    @FormUrlEncoded
    @POST("small/address/deleteAddress")
    Observable<BaseResponse<String>> getUserDeleteAddress(@Field("userId") String userId,
                                                          @Field("token") String token,
                                                          @Field("addressId") String addressId);


    /**
     * 修改收货地址
     * userId  用户ID
     * token 登录凭证
     * addressId 地址ID
     * userName 收货人姓名
     * province 省份
     * city 城市
     * district 县/区
     * userAddress 详细地址
     * isDefault 是否默认地址，默认传1，非默认传0
     * userPhone 联系电话
     */
    @FormUrlEncoded
    @POST("small/address/updateAddress")
    Observable<BaseResponse<String>> getUserUpdateAddress(@Field("userId") String userId,
                                                          @Field("token") String token,
                                                          @Field("addressId") String addressId,
                                                          @Field("userName") String userName,
                                                          @Field("province") String province,
                                                          @Field("city") String city,
                                                          @Field("district") String district,
                                                          @Field("userAddress") String userAddress,
                                                          @Field("isDefault") String isDefault,
                                                          @Field("userPhone") String userPhone);


    /**
     * 保存邀请码
     */
    @FormUrlEncoded
    @POST("small/invitation/saveCountyCode")
    Observable<BaseResponse<String>> saveCountyCode(@Field("userId") String userId,
                                                    @Field("token") String token,
                                                    @Field("content") String content);


    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST("small/invitation/getCountyCode")
    Observable<BaseResponse<String>> getCountyCode(@Field("userId") String userId,
                                                   @Field("token") String token);

    /**
     * 获取邀请码
     */
    @FormUrlEncoded
    @POST("small/invitation/getInvitationCode")
    Observable<BaseResponse<String>> getInvitationCode(@Field("userId") String userId,
                                                       @Field("token") String token);


    /**
     * 获取最新APK版本
     */
    @FormUrlEncoded
    @POST("small/apkCheck/newApkUpdate")
    Observable<AppUpdateResponse<String>> apkUpdate(@Field("version") String version, @Field("clientType") String clientType);

    /**
     * 查询帖子列表
     * nowPage 第几页数据当前页
     */
    @FormUrlEncoded
    @POST("small/discoverInfo/getDiscoverInfo")
    Observable<BaseResponse<List<DiscoverInfoBean>>> getDiscoverInfo(@Field("nowPage") int nowPage, @Field("userId") String userId, @Field("max") int max);

    /**
     * 保存动态
     * userId 用户ID
     * token 登录凭证
     * content 动态内容
     * fileUrl 图集地址
     */
    @FormUrlEncoded
    @POST("small/discoverInfo/save")
    Observable<BaseResponse<String>> saveDiscoverInfo(@Field("userId") String userId,
                                                      @Field("token") String token,
                                                      @Field("content") String content,
                                                      @Field("fileUrl") String fileUrl);


    /**
     * 删除动态
     * userId 用户ID
     * token 登录凭证
     * ids 动态ID
     */
    @FormUrlEncoded
    @POST("small/discoverInfo/cancel")
    Observable<BaseResponse<String>> cancelDiscoverInfo(@Field("userId") String userId,
                                                        @Field("token") String token,
                                                        @Field("ids") int ids);


    /**
     * 动态点赞
     * userId 用户ID
     * token 登录凭证
     * ids 动态ID
     */
    @FormUrlEncoded
    @POST("small/discoverInfo/update")
    Observable<BaseResponse<String>> updateDiscoverInfo(@Field("userId") String userId,
                                                        @Field("token") String token,
                                                        @Field("ids") int ids);


    /**
     * 帖子阅读
     * userId 用户ID token 用户验证
     * ids 动态ID
     */
    @FormUrlEncoded
    @POST("small/discoverInfo/read")
    Observable<BaseResponse<String>> updateViewCount(@Field("userId") String userId,
                                                     @Field("token") String token,
                                                     @Field("ids") int ids);

    /**
     * 查询评论列表
     * discoverId 帖子ID
     * nowPage 第几页数据当前页
     */
    @FormUrlEncoded
    @POST("small/discoverReply/getDiscoverReply")
    Observable<BaseResponse<List<DiscoverReplyBean>>> getDiscoverReply(@Field("discoverId") int discoverId, @Field("nowPage") int nowPage);


    /**
     * 获取购物车列表
     * userId 用户ID
     * token 用户登录凭证
     * areaId 地址版区域码
     */
    @FormUrlEncoded
    @POST("small/cart/getCartList")
    Observable<BaseResponse<List<CartShopItemBean>>> getCartList(@Field("userId") String userId,
                                                                 @Field("token") String token,
                                                                 @Field("areaId") String areaId);

    /**
     * 添加商品到购物车
     * shopId 店铺ID
     * inventoryId 商品ID
     * amount 数量
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/cart/addCartInfo")
    Observable<BaseResponse<String>> addCartInfo(@Field("shopId") String shopId,
                                                 @Field("inventoryId") String inventoryId,
                                                 @Field("amount") String amount,
                                                 @Field("userId") String userId,
                                                 @Field("token") String token);

    /**
     * 获取订单列表
     * userId 用户ID
     * token 用户登录凭证
     * statu 订单状态 0.待付款，1.待发货（申请售后，查看物流），2.待收货（申请售后，查看物流），3.待评价（评价，查看物流）,4已完成，5已取消订单，6 售后'申请成功',7售后'申请失败',8售后'邮寄物品',9售后'完成'状态,10售后'取消'状态，传null默认查询全部
     * nowPage 当前页
     */
    @FormUrlEncoded
    @POST("small/apporders/getOrdersList")
    Observable<BaseResponse<List<OrderBean>>> getOrdersList(@Field("userId") String userId,
                                                            @Field("token") String token,
                                                            @Field("statu") String statu,
                                                            @Field("nowPage") int nowPage);

    /**
     * 获取商城商品详情
     * mallId 商品ID
     * userId 用户ID,没有登录为null，未登录
     */
    @FormUrlEncoded
    @POST("small/appmall/getMallDetails")
    Observable<BaseResponse<GoodsDetailsBean>> getMallDetails(@Field("mallId") String mallId, @Field("userId") String userId);


    /**
     * 获取商城商品规格详情
     * mallId 商品ID
     */
    @FormUrlEncoded
    @POST("small/appmall/getMallSpecifiCations")
    Observable<BaseResponse<GoodsAttrsBean>> getMallSpecifiCations(@Field("mallId") String mallId);


    /**
     * 更改订单地址
     * token 用户登录凭证
     * orderId 订单ID
     * origin 订单地址
     * addressId 地址ID
     */
    @FormUrlEncoded
    @POST("small/apporders/updateOrderAddress")
    Observable<BaseResponse<OrderDetailsBean>> updateOrderDetailsAddress(@Field("token") String token, @Field("orderId") String orderId, @Field("origin") String origin, @Field("addressId") String addressId);


    /**
     * 更改订单状态
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId 子订单id
     * statu 1.代发货，2.待收货，3.待评价，4订单完成，5取消订单，6 售后'申请成功',7售后'申请失败',8售后'邮寄物品',9售后'完成'状态,10售后'取消'状态
     */
    @FormUrlEncoded
    @POST("small/apporders/updateOrderStatu")
    Observable<BaseResponse<String>> updateOrderStatu(@Field("childOrderId") String childOrderId,
                                                      @Field("inventoryId") String inventoryId,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId,
                                                      @Field("statu") String statu);


    /**
     * 订单详情
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId  子订单id
     */
    @FormUrlEncoded
    @POST("small/apporders/getOrdersDetails")
    Observable<BaseResponse<OrderDetailsBean>> getOrdersDetails(@Field("childOrderId") String childOrderId,
                                                                @Field("token") String token,
                                                                @Field("userId") String userId);


    /**
     * 查询物流公司
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/afterSale/getLogisticsCompany")
    Observable<BaseResponse<List<LogisticsCompanyBean>>> getLogisticsCompany(@Field("userId") String userId,
                                                                             @Field("token") String token);

    /**
     * 保存售后订单
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId  子订单id
     * fileUrl 图片地址
     * companyNo 物流单号
     * returnWay 退货 0：退货 1：换货
     * refundReason 售后原因
     * remark 备注
     * expressNumber 快递单号
     * expressMoney 快递费用
     * refundMoney 应退金额
     * receivedStatu 收货状态 0:未收，1：已收
     */
    @FormUrlEncoded
    @POST("small/afterSale/insertAfterSales")
    Observable<BaseResponse<String>> insertAfterSales(@Field("userId") String userId,
                                                      @Field("token") String token,
                                                      @Field("childOrderId") String childOrderId,
                                                      @Field("fileUrl") String fileUrl,
                                                      @Field("companyNo") String companyNo,
                                                      @Field("returnWay") int returnWay,
                                                      @Field("refundReason") String refundReason,
                                                      @Field("remark") String remark,
                                                      @Field("expressNumber") String expressNumber,
                                                      @Field("expressMoney") double expressMoney,
                                                      @Field("refundMoney") double refundMoney,
                                                      @Field("receivedStatu") int receivedStatu);


    /**
     * 修改售后订单
     * userId 用户ID
     * token 用户登录凭证
     * expressNumber 物流号
     * companyNo 物流公司编号
     * childOrderId  子订单id
     */
    @FormUrlEncoded
    @POST("small/afterSale/updateAfterSalesDetails")
    Observable<BaseResponse<AfterSaleBean>> updateAfterSalesDetails(@Field("userId") String userId,
                                                                    @Field("token") String token,
                                                                    @Field("expressNumber") String expressNumber,
                                                                    @Field("companyNo") String companyNo,
                                                                    @Field("childOrderId") String childOrderId);


    /**
     * 获取售后列表
     * userId 用户ID
     * token 用户登录凭证
     * nowPage 第几页数据当前页
     */
    @FormUrlEncoded
    @POST("small/afterSale/getAfterSalesList")
    Observable<BaseResponse<List<AfterSaleBean>>> getAfterSalesList(@Field("userId") String userId,
                                                                    @Field("token") String token,
                                                                    @Field("nowPage") int nowPage);


    /**
     * 获取售后详情
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId  子订单id
     */
    @FormUrlEncoded
    @POST("small/afterSale/getAfterSalesDetails")
    Observable<BaseResponse<AfterSaleBean>> getAfterSalesDetails(@Field("userId") String userId,
                                                                 @Field("token") String token,
                                                                 @Field("childOrderId") String childOrderId);


    /**
     * 删除售后订单
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId  子订单id
     */
    @FormUrlEncoded
    @POST("small/afterSale/delAfterSalesDetails")
    Observable<BaseResponse<AfterSaleBean>> delAfterSalesDetails(@Field("userId") String userId,
                                                                 @Field("token") String token,
                                                                 @Field("childOrderId") String childOrderId);


    /**
     * 获取物流信息
     * userId 用户ID
     * token 用户登录凭证
     * childOrderId  子订单id
     */
    @FormUrlEncoded
    @POST("small/logisticsData/getLogisticsData")
    Observable<BaseResponse<LogisticsInfoBean>> getLogisticsData(@Field("userId") String userId,
                                                                 @Field("token") String token,
                                                                 @Field("childOrderId") String childOrderId);

    /**
     * 增加购物车库存数量
     * userId 用户ID
     * token 用户登录凭证
     * inventoryId 商品库存
     * amount 数量
     */
    @FormUrlEncoded
    @POST("small/cart/updateCartInsertAmount")
    Observable<BaseResponse<String>> updateCartInsertAmount(@Field("inventoryId") String inventoryId,
                                                            @Field("amount") String amount,
                                                            @Field("userId") String userId,
                                                            @Field("token") String token);

    /**
     * 删除商品库存数量
     * userId 用户ID
     * token 用户登录凭证
     * inventoryId 商品库存
     */
    @FormUrlEncoded
    @POST("small/cart/delCartInfo")
    Observable<BaseResponse<String>> delCartInfo(@Field("userId") String userId,
                                                 @Field("token") String token,
                                                 @Field("inventoryId") String inventoryId);

    /**
     * 删除订单
     * inventoryId 商品库存
     * childOrderId 子订单Id
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/apporders/delOrderInfo")
    Observable<BaseResponse<String>> delOrderInfo(@Field("childOrderId") String childOrderId,
                                                  @Field("inventoryId") String inventoryId,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);


    /**
     * 确认订单
     * userId 用户ID
     * token 用户登录凭证
     * inventoryId 商品ID
     * amount 数量
     */
    @FormUrlEncoded
    @POST("small/apporders/generationOrder")
    Observable<BaseResponse<ConfimOrderBean>> generationOrder(@Field("userId") String userId,
                                                              @Field("token") String token,
                                                              @Field("inventoryId") String inventoryId,
                                                              @Field("amount") String amount);


    /**
     * 更改确认订单
     * token 用户登录凭证
     * origin 订单地址
     * addressId 地址ID
     * orderId  订单ID
     */
    @FormUrlEncoded
    @POST("small/apporders/updateOrderAddress")
    Observable<BaseResponse<ConfimOrderBean>> updateConfirmOrderAddress(@Field("token") String token,
                                                                        @Field("orderId") String orderId,
                                                                        @Field("origin") String origin,
                                                                        @Field("addressId") String addressId);


    /**
     * 获取搜索商品名称列表
     * mallName 商品名称
     */
    @FormUrlEncoded
    @POST("small/goodsComment/searchMallNameList")
    Observable<BaseResponse<List<String>>> searchMallNameList(@Field("mallName") String mallName);


    /**
     * 搜索匹配
     * mallName 商品名称
     * threeId  地址区域码
     * comprehensive 综合排序默认传null避免紊乱,只参与salesvolum和price任意一个非null排序
     * salesvolume 销量从高到低排序
     * price  价格排序，0从低到高，price 1 从高到低
     * nowPage 第几页数据当前页
     */
    @FormUrlEncoded
    @POST("small/appmall/searchMallList")
    Observable<BaseResponse<List<GoodsBean>>> searchMallList(@Field("mallName") String mallName,
                                                             @Field("threeId") String threeId,
                                                             @Field("comprehensive") String comprehensive,
                                                             @Field("salesvolume") String salesvolume,
                                                             @Field("price") String price,
                                                             @Field("areaId") String areaId,
                                                             @Field("nowPage") int nowPage);


    /**
     * 获取商品评价
     * mallId 商品ID
     * evaluateState 评价状态
     * nowPage 第几页数据当前页
     */
    @FormUrlEncoded
    @POST("small/goodsComment/getMallComment")
    Observable<BaseResponse<GoodsEvaluateBean>> getMallComment(@Field("mallId") String mallId,
                                                               @Field("evaluateState") String evaluateState,
                                                               @Field("nowPage") int nowPage);


    /**
     * 获取商品广告
     */
    @POST("small/advertGoods/getBigPictureList")
    Observable<BaseResponse<List<MainAdvertBean>>> getBigPictureList();


    /**
     * 获取推荐商品
     */
    @POST("small/advertGoods/getRecommendMallList")
    Observable<BaseResponse<List<GoodsBean>>> getRecommendMallList();

    /**
     * 获取产品分类
     */
    @POST("small/advertGoods/getClassifiCation")
    Observable<BaseResponse<List<MainClassifyBean>>> getClassifiCation();


    /**
     * 获取小分类图
     */
    @POST("small/advertGoods/getSmallPictureList")
    Observable<BaseResponse<List<MainClassifyBean>>> getSmallPictureList();


    /**
     * 获取产品分类
     */
    @POST("small/appmall/mallClassifiCation")
    Observable<BaseResponse<List<ClassifyBean>>> getMallClassifiCation();


    /**
     * 获取搜索历史商品名称列表
     */
    @POST("small/goodsComment/getMallLatelyList")
    Observable<BaseResponse<List<SearchLatelyBean>>> getMallLatelyList();

    /**
     * 按广告位置获取商品广告
     * advertLocation 广告位置
     */
    @FormUrlEncoded
    @POST("small/advertGoods/getBigPictureList")
    Observable<BaseResponse<List<MainAdvertBean>>> getBigPictureList(@Field("advertLocation") String advertLocation);


    /**
     * 获取分销等级
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/distribution/shareHomeLevel")
    Observable<BaseResponse<ShareHomeLevelBean>> shareHomeLevel(@Field("token") String token);


    /**
     * 获取分享信息
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/distribution/getShareInfo")
    Observable<BaseResponse<ShareInfoBean>> getShareInfo(@Field("token") String token);


    /**
     * 获取商品销售码
     * mallId 商品ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/goodsShare/getSellGoodsCode")
    Observable<BaseResponse<SellGoodsCodeBean>> getSellGoodsCode(@Field("mallId") String mallId, @Field("token") String token);


    /**
     * 获取店铺页面
     * userId 用户ID
     * token 用户登录凭证
     * shopId 店铺ID
     */
    @FormUrlEncoded
    @POST("small/shopFavorites/getShopInfo")
    Observable<BaseResponse<ShopGoodsDetailsBean>> getShopInfo(@Field("userId") String userId,
                                                               @Field("token") String token,
                                                               @Field("shopId") int shopId);


    /**
     * 获取店铺商品
     * userId 用户ID
     * token 用户登录凭证
     * shopId 店铺ID
     * nowPage  第几页
     */
    @FormUrlEncoded
    @POST("small/shopFavorites/getShopGoods")
    Observable<BaseResponse<ShopGoodsBean>> getShopGoods(@Field("userId") String userId,
                                                         @Field("token") String token,
                                                         @Field("shopId") int shopId,
                                                         @Field("nowPage") int nowPage);


    /**
     * 推广中心页面
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/myPromotion/getMyPromotion")
    Observable<BaseResponse<MyFansBean>> getMyFans(@Field("userId") String userId,
                                                   @Field("token") String token,
                                                   @Field("nowPage") int nowPage);


    /**
     * 初始化提现
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/withdrawalLog/initWithdrawal")
    Observable<BaseResponse<WithdrawalBean>> initWithdrawal(@Field("userId") String userId, @Field("token") String token);


    /**
     * 我的推广收益
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/myPromotion/getMyEarning")
    Observable<BaseResponse<EarningBean>> getMyEarning(@Field("userId") String userId, @Field("token") String token);


    /**
     * 查询金额记录
     * userId 用户ID
     * token 用户登录凭证
     * nowPage 当前页
     */
    @FormUrlEncoded
    @POST("small/pay/getPayList")
    Observable<BaseResponse<List<InvestMoneyLogBean>>> getPayList(@Field("userId") String userId, @Field("token") String token, @Field("nowPage") int nowPage);


    /**
     * 获取分销合伙人购买VIP费用
     * userId 用户ID
     * token 用户登录凭证
     * payFrom 支付方式
     * payKey 支付方式对应的加密字符串
     * remarks 购买商品编号
     */
    @FormUrlEncoded
    @POST("small/distribution/partnerOrderPay")
    Observable<BaseResponse<WeixinPayBean>> partnerOrderPay(@Field("userId") String userId,
                                                            @Field("token") String token,
                                                            @Field("payFrom") String payFrom,
                                                            @Field("payKey") String payKey,
                                                            @Field("level") int level,
                                                            @Field("remarks") String remarks);

    /**
     * 支付宝回调
     */
    @FormUrlEncoded
    @POST("small/distribution/orderStatusCallback")
    Observable<BaseResponse<Object>> orderStatusCallback(@Field("token") String token, @Field("orderId") String orderId, @Field("payStatus") int payStatus);


    /**
     * 获取提现日志
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/withdrawalLog/getWithdrawalLogList")
    Observable<BaseResponse<WithdrawalLogBean>> getWithdrawalLogList(@Field("token") String token);


    /**
     * 用户取现
     * token 用户登录凭证
     * money 提现金额
     * userId 用户ID
     */
    @FormUrlEncoded
    @POST("small/withdrawalLog/save")
    Observable<BaseResponse<String>> withdrawalSave(@Field("userId") String userId, @Field("token") String token, @Field("money") double money);


    /**
     * 获取专题接口
     * catId 专题接口ID
     */
    @FormUrlEncoded
    @POST("small/eventApi/theme")
    Observable<BaseResponse<EventThemeBean>> getEventTheme(@Field("catId") String catId);


    /**
     * 获取专题分组
     * catId 专题接口ID
     */
    @FormUrlEncoded
    @POST("small/api/event/group")
    Observable<BaseResponse<EventThemeBean>> getEventGroup(@Field("catId") String catId);


    /**
     * 获取限时抢购
     * catId 专题接口ID
     */
    @FormUrlEncoded
    @POST("small/eventApi/flashSales")
    Observable<BaseResponse<EventThemeBean>> getEventFlashSales(@Field("catId") String catId);

    /**
     * 获取陈列秀场
     * catId 专题接口ID
     */
    @FormUrlEncoded
    @POST("small/eventApi/productDisplay")
    Observable<BaseResponse<EventProductDisplayBean>> getEventProductDisplay(@Field("catId") String catId);


    /**
     * 限时抢购商品详情
     * mallId 商品ID
     * userId 用户ID,没有登录为null，未登录
     */
    @FormUrlEncoded
    @POST("small/appmall/getFlashSellMallDetails")
    Observable<BaseResponse<GoodsDetailsBean>> getFlashSellMallDetails(@Field("mallId") String mallId, @Field("userId") String userId);

    /**
     * 专区商品列表
     * current 排序方式
     * jumpTag 0,列表，1跳banner，2分类商品
     * catId 专区ID
     * nowPage 第几页
     */
    @FormUrlEncoded
    @POST("small/eventApi/goodsList")
    Observable<BaseResponse<List<GoodsBean>>> goodsAreaOld(@Field("current") String current, @Field("jumpTag") int jumpTag, @Field("catId") int catId, @Field("nowPage") int nowPage, @Field("min") int min, @Field("max") int max);


    /**
     * 专区商品列表
     * current 排序方式
     * jumpTag 0,列表，1跳banner，2分类商品
     * catId 专区ID
     * nowPage 第几页
     */
    @FormUrlEncoded
    @POST("small/eventApi/lodgoodsList")
    Observable<BaseResponse<List<GoodsBean>>> goodsArea(@Field("current") String current, @Field("jumpTag") int jumpTag, @Field("catId") int catId, @Field("nowPage") int nowPage);


    /**
     * 专区商品列表
     * current 排序方式
     * jumpTag 0,列表，1跳banner，2分类商品
     * catId 专区ID
     * nowPage 第几页
     */
    @FormUrlEncoded
    @POST("small/eventApi/lodgoodsList")
    Observable<BaseResponse<List<GoodsBean>>> goodsAreaNew(@Field("current") String current,
                                                           @Field("jumpTag") int jumpTag,
                                                           @Field("catId") int catId,
                                                           @Field("nowPage") int nowPage,
                                                           @Field("min") int min,
                                                           @Field("max") int max);


    /**
     * 获取兑换金额推荐比例
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/score/openScoreConvert")
    Observable<BaseResponse<OpenScoreConvertBean>> openScoreConvert(@Field("userId") String userId, @Field("token") String token);


    /**
     * 保存兑换记录
     * userId 用户ID
     * token 用户登录凭证
     * convertWayId 兑换方式 0 直转美丽券 1 直转发现币
     * convertWayName  兑换方式描述
     * walletAddress 提现地址
     */
    @FormUrlEncoded
    @POST("small/score/saveScoreConvert")
    Observable<BaseResponse<List<SaveScoreConvertBean>>> saveScoreConvert(@Field("userId") String userId,
                                                                          @Field("token") String token,
                                                                          @Field("convertWayId") String convertWayId,
                                                                          @Field("convertWayName") String convertWayName,
                                                                          @Field("walletAddress") String walletAddress);


    /**
     * 查询兑换记录
     * userId 用户ID
     * token 用户登录凭证
     * nowPage 当前页
     */
    @FormUrlEncoded
    @POST("small/score/getScoreConvertLog")
    Observable<BaseResponse<List<SaveScoreConvertBean>>> getScoreConvertLog(@Field("userId") String userId, @Field("token") String token, @Field("nowPage") int nowPage);

    /**
     * 微信充值
     * userId 用户ID
     * token 用户登录凭证
     * payFrom 支付方式
     * money 购买金额
     * clientType 客户端类型 1.APP,2.公众号，3.小程序
     */
    @FormUrlEncoded
    @POST("small/pay/wxPay")
    Observable<BaseResponse<WeixinPayBean>> wxPay(@Field("userId") String userId,
                                                  @Field("token") String token,
                                                  @Field("payFrom") String payFrom,
                                                  @Field("money") int money,
                                                  @Field("clientType") String clientType);


    /**
     * 存备用金
     * userId 用户ID
     * token 用户登录凭证
     * payFrom 支付方式
     * money 购买金额
     * clientType 客户端类型 1.APP,2.公众号，3.小程序
     */
    @FormUrlEncoded
    @POST("small/pay/reserveFundPay")
    Observable<BaseResponse<WeixinPayBean>> reserveFundPay(@Field("userId") String userId,
                                                           @Field("token") String token,
                                                           @Field("payFrom") String payFrom,
                                                           @Field("money") int money,
                                                           @Field("clientType") String clientType);


    /**
     * 获取消息中心
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/user/getUserInfoList")
    Observable<BaseResponse<List<EMUserInfoBean>>> getUserInfoList(@Field("userId") String userId, @Field("token") String token);


    /**
     * 获取邀请人
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/user/getUserInvitered")
    Observable<BaseResponse<UserInviteredBean>> getUserInvitered(@Field("token") String token);


    /**
     * 获取陌生人
     * nickName 用户昵称
     * token 用户登录凭证
     * nowPage 当前页
     */
    @FormUrlEncoded
    @POST("small/user/getResearchUser")
    Observable<BaseResponse<List<EMUserInfoBean>>> getResearchUser(@Field("nickName") String nickName, @Field("token") String token, @Field("nowPage") int nowPage);


    /**
     * 店铺收藏保存
     * userId 用户ID
     * token 用户登录凭证
     * shopId 收藏的用户店铺ID
     */
    @FormUrlEncoded
    @POST("small/shopFavorites/save")
    Observable<BaseResponse<String>> shopFavoritesSave(@Field("userId") String userId, @Field("token") String token, @Field("shopId") int shopId);


    /**
     * 店铺收藏获取列表
     * userId 用户ID
     * token 用户登录凭证
     * nowPage 当前页
     */
    @FormUrlEncoded
    @POST("small/shopFavorites/getFavoritesList")
    Observable<BaseResponse<List<FavoritesBean>>> getFavoritesList(@Field("userId") String userId, @Field("token") String token, @Field("nowPage") int nowPage);

    /**
     * 店铺收藏取消
     * userId 用户ID
     * token 用户登录凭证
     * shopId 收藏店铺ID
     */
    @FormUrlEncoded
    @POST("small/shopFavorites/delete")
    Observable<BaseResponse<String>> shopFavoritesDelete(@Field("userId") String userId, @Field("token") String token, @Field("shopId") String shopId);


    /**
     * 获取VIP信息
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/vip/getVipInfo")
    Observable<BaseResponse<VipInfoBean>> getVipInfo(@Field("userId") String userId, @Field("token") String token);


    /**
     * 系统推送
     * currPage 当前页数
     * deviceId 设备号
     */
    @GET("small/msg/getOfficialPush")
    Observable<BaseResponse<MallPushBean>> getMallPushList(@Query("currPage") int currPage, @Query("deviceId") String deviceId);

    /**
     * 查询系统推送详情
     * msgId 消息ID
     * token 用户登录凭证
     */
    @GET("small/msg/getOfficialPushDetails")
    Observable<BaseResponse<PushDetailBean>> getMallPushDetail(@Query("msgId") int msgId, @Query("token") String token);


    /**
     * 消息推送
     * currPage 当前页
     * deviceId 设备号
     * token 用户登录凭证
     */
    @GET("small/msg/getMessageHome")
    Observable<BaseResponse<MessageBeanTotal>> getMessagePush(@Query("token") String token, @Query("currPage") int currPage, @Query("deviceId") String deviceId);


    /**
     * 消息结果判断
     * deviceId 设备号
     * token 用户登录凭证
     */
    @GET("small/msg/homeMessageStatus")
    Observable<BaseResponse<String>> getHomeMessage(@Query("token") String token, @Query("deviceId") String deviceId);

    /**
     * 阅读标记
     * msgId 消息ID
     * token 用户登录凭证
     */
    @GET("small/msg/readMessage")
    Observable<BaseResponse<String>> getReadMessage(@Query("token") String token, @Query("msgId") int msgId);


    /**
     * 邀请记录
     * fansPhone 邀请用户电话
     * userMsgId 用户消息ID
     * token 用户登录凭证
     */
    @GET("small/msg/invitationThank")
    Observable<BaseResponse<String>> getInvitationThank(@Query("token") String token, @Query("fansPhone") String fansPhone, @Query("userMsgId") int userMsgId);

    /**
     * 保存意见反馈
     * userId 用户ID
     * token 用户登录凭证
     * content 反馈内容
     * userPhone 联系电话
     * fileUrl 图片地址
     */
    @FormUrlEncoded
    @POST("small/feedback/saveFeedBack")
    Observable<BaseResponse<String>> saveFeedBack(@Field("userId") String userId,
                                                  @Field("token") String token,
                                                  @Field("content") String content,
                                                  @Field("userPhone") String userPhone,
                                                  @Field("fileUrl") String fileUrl);

    /**
     * 保存商品评价
     * inventoryId 库存ID
     * childOrderId 子订单
     * content 内容
     * userId 用户ID
     * token 用户登录凭证
     * evaluateState 0:1星,1:两星,2:三星,3:四星,4:五星
     * fileUrl 图片
     * anonymity 是否匿名，0否1是
     */
    @FormUrlEncoded
    @POST("small/goodsComment/saveGoodsComment")
    Observable<BaseResponse<Object>> saveGoodsComment(@Field("userId") String userId,
                                                      @Field("token") String token,
                                                      @Field("inventoryId") String inventoryId,
                                                      @Field("childOrderId") String childOrderId,
                                                      @Field("content") String content,
                                                      @Field("evaluateState") String evaluateState,
                                                      @Field("anonymity") String anonymity,
                                                      @Field("fileUrl") String fileUrl);

    /**
     * 直转美丽券，发现币——商品码
     * goodsIds 商品ID ','符号放切割
     * token 用户登录凭证
     * sellGoodsCode 商品码
     * clickType 消息推送类型 0表示点击后跳到隐藏页，1表示跳到申请成功，2表示跳到登录页
     * clientType clientType=1表示普通，2表示推广
     * imei 设备号
     */
    @FormUrlEncoded
    @POST("small/sellPoint/first")
    Observable<BaseResponse<String>> getFirst(@Field("goodsIds") String goodsIds,
                                              @Field("token") String token,
                                              @Field("sellGoodsCode") String sellGoodsCode,
                                              @Field("clickType") int clickType,
                                              @Field("clientType") int clientType,
                                              @Field("imei") String imei);

    /**
     * 图片上传
     */
    @Multipart
    @POST("https://files.example/file/image/upload")
    Observable<BaseResponse<List<String>>> uploadImages(@PartMap Map<String, RequestBody> params);


    /**
     * 保存动态评论
     * userId 用户ID
     * token 用户登录凭证
     * content 评论内容
     * discoverId 帖子ID
     */
    @FormUrlEncoded
    @POST("small/discoverReply/save")
    Observable<BaseResponse<String>> saveDiscoverReply(@Field("userId") String userId,
                                                       @Field("token") String token,
                                                       @Field("content") String content,
                                                       @Field("discoverId") int discoverId);


    /**
     * 删除动态评论
     * userId 用户ID
     * token 用户登录凭证
     * content 评论ID
     * discoverId 帖子ID
     */
    @FormUrlEncoded
    @POST("small/discoverReply/delete")
    Observable<BaseResponse<String>> deleteDiscoverReply(@Field("userId") String userId,
                                                         @Field("token") String token,
                                                         @Field("content") String content,
                                                         @Field("discoverId") int discoverId);


    /**
     * 保存收藏
     * userId 用户ID
     * token 用户登录凭证
     * goodsId 商品ID
     */
    @FormUrlEncoded
    @POST("small/favorites/saveFavorites")
    Observable<BaseResponse<String>> saveFavorites(@Field("goodsId") String goodsId,
                                                   @Field("userId") String userId,
                                                   @Field("token") String token);

    /**
     * 查询收藏列表
     * userId 用户ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/favorites/getFavoritesList")
    Observable<BaseResponse<List<CollectionBean>>> getUserFavoritesList(@Field("userId") String userId,
                                                                        @Field("token") String token);


    /**
     * 删除收藏列表
     * userId 用户ID
     * goodId 商品ID
     * token 用户登录凭证
     */
    @FormUrlEncoded
    @POST("small/favorites/deleteFavorites")
    Observable<BaseResponse<String>> getUserDeleteFavorites(@Field("userId") String userId,
                                                            @Field("goodId") String goodId,
                                                            @Field("token") String token);


    /**
     * Posts to the same path and uses the same three field keys as getUserDeleteFavorites, with
     * the goodId argument first instead of userId. Callers must match this parameter order,
     * because two swapped Strings still compile. The key is goodId, while saveFavorites sends
     * goodsId, so the two cannot share one argument map. For example, deleteFavorites("12", "7",
     * t) sends goodId=12&userId=7&token=t. That is the same pair of values that
     * getUserDeleteFavorites("7", "12", t) sends, only in a different field order.
     */
    @FormUrlEncoded
    @POST("small/favorites/deleteFavorites")
    Observable<BaseResponse<String>> deleteFavorites(@Field("goodId") String goodId,
                                                     @Field("userId") String userId,
                                                     @Field("token") String token);


    /**
     * 支付回调
     * userId 用户ID
     * token 用户登录凭证
     * userAddressId 地址ID
     * orderId
     * remarks
     * payFrom 支付方式
     * payKey 支付方式对应的字符传加密后的字符串
     */
    @FormUrlEncoded
    @POST("small/apporders/orderRequPay")
    Observable<BaseResponse<WeixinPayBean>> orderRequPay(@Field("userId") String userId,
                                                         @Field("token") String token,
                                                         @Field("userAddressId") String userAddressId,
                                                         @Field("orderId") String orderId,
                                                         @Field("remarks") String remarks,
                                                         @Field("payFrom") String payFrom,
                                                         @Field("payKey") String payKey);

    /**
     * 支付订单
     * userId  用户ID
     * token 用户登录凭证
     * userAddressId 地址ID
     * orderId
     * remarks
     * payFrom 支付方式
     * payKey 支付方式对应的字符传加密后的字符串
     */
    @FormUrlEncoded
    @POST("small/apporders/orderAgainRequPay")
    Observable<BaseResponse<WeixinPayBean>> orderAgainRequPay(@Field("userId") String userId,
                                                              @Field("token") String token,
                                                              @Field("userAddressId") String userAddressId,
                                                              @Field("orderId") String orderId,
                                                              @Field("remarks") String remarks,
                                                              @Field("payFrom") String payFrom,
                                                              @Field("payKey") String payKey);


    /**
     * 申请VIP
     * userId 用户ID
     * token 用户登录凭证
     * payType 0：年费 1：月费
     */
    @FormUrlEncoded
    @POST("small/vip/submitVip")
    Observable<BaseResponse<Object>> submitVip(@Field("userId") String userId, @Field("token") String token, @Field("payType") String payType);


    /**
     * 接受VIP码
     * token 用户登录凭证
     * yqCode 邀请码
     */
    @FormUrlEncoded
    @POST("small/distribution/receiveVip")
    Observable<BaseResponse<Object>> receiveVip(@Field("token") String token, @Field("yqCode") String yqCode);


    /**
     * 查看引导页面
     */
    @POST("small/index/eventLayout")
    Observable<BaseResponse<IndexLayoutBean>> layout();


    /**
     * 获取广告
     */
    @POST("small/promote/newGetAd")
    Observable<BaseResponse<ADBean>> getAd();


    /**
     * 获取客服列表
     */
    @POST("small/promote/userCustomerService")
    Observable<BaseResponse<List<CustomerServiceBean>>> getCustomerList();


}

/*
 * Groups user data as a top-level bean that holds a token, signs and login times, plus three
 * static nested Serializable beans: profile data, order counts per status, and customer-service
 * contacts. Callers reach the nested beans through getUserInfoCommonVo, getOrderInfoCountVo and
 * getCustomerServiceVoList, which return null until set, so each nested access needs a null check.
 * The nested classes must be Serializable because Java serialization of UserBean walks into every
 * non-transient field and would otherwise throw NotSerializableException.
 */
package com.company.muyanmall.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable{

    private UserInfoCommonVoBean userInfoCommonVo;
    private OrderInfoCountVoBean orderInfoCountVo;
    private String identificationFlag;
    private String easemobPassWord;
    private String token;
    private String registerSign;
    private String payKeySign;
    /**
     * loginTime is text, while lastLoginTime is a boxed Long that can be null. Unboxing an unset
     * lastLoginTime into a long throws NullPointerException.
     */
    private String loginTime;
    private Long lastLoginTime;
    /**
     * Stored by reference as given and null until set. Java serialization needs the assigned list
     * implementation to be Serializable.
     */
    private List<CustomerServiceVoBean> customerServiceVoList;

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public UserInfoCommonVoBean getUserInfoCommonVo() {
        return userInfoCommonVo;
    }

    public void setUserInfoCommonVo(UserInfoCommonVoBean userInfoCommonVo) {
        this.userInfoCommonVo = userInfoCommonVo;
    }

    public OrderInfoCountVoBean getOrderInfoCountVo() {
        return orderInfoCountVo;
    }

    public void setOrderInfoCountVo(OrderInfoCountVoBean orderInfoCountVo) {
        this.orderInfoCountVo = orderInfoCountVo;
    }

    /**
     * Substitutes an empty string for a null token, so callers can append or compare it without a
     * null check. An empty result therefore means the token is either unset or was set to an empty
     * string.
     */
    public String getToken() {
        return token==null ? "":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegisterSign() {
        return registerSign;
    }

    public void setRegisterSign(String registerSign) {
        this.registerSign = registerSign;
    }

    public String getPayKeySign() {
        return payKeySign;
    }

    public void setPayKeySign(String payKeySign) {
        this.payKeySign = payKeySign;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getIdentificationFlag() {
        return identificationFlag;
    }

    public void setIdentificationFlag(String identificationFlag) {
        this.identificationFlag = identificationFlag;
    }

    public String getEasemobPassWord() {
        return easemobPassWord;
    }

    public void setEasemobPassWord(String easemobPassWord) {
        this.easemobPassWord = easemobPassWord;
    }

    public List<CustomerServiceVoBean> getCustomerServiceVoList() {
        return customerServiceVoList;
    }

    public void setCustomerServiceVoList(List<CustomerServiceVoBean> customerServiceVoList) {
        this.customerServiceVoList = customerServiceVoList;
    }

    /**
     * Static, so instances hold no reference to an enclosing UserBean and can be constructed on
     * their own.
     */
    public static class UserInfoCommonVoBean implements Serializable{

        private String userId;
        private String userName;
        private String photoUrl;
        /**
         * score is an int and rmb a double, so they default to 0 and 0.0, and an unset value reads
         * the same as a zero balance.
         */
        private int score;
        private double rmb;
        /**
         * memberLevelId is kept as a String, so comparisons must use text equality rather than
         * numeric checks.
         */
        private String memberLevelId;
        private String xdCode;
        private String phone;
        private String yqCode;
        private String partnerLevelld;
        /**
         * Boxed Longs that stay null until set; unboxing an unset one throws NullPointerException.
         */
        private Long upgradeTime;
        private Long upgradeEndTime;

        public String getUserId() {
            // Returns an empty string instead of null, like UserBean.getToken. The other String
            // getters in this class can still return null.
            return userId==null ? "":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public double getRmb() {
            return rmb;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public String getMemberLevelId() {
            return memberLevelId;
        }

        public void setMemberLevelId(String memberLevelId) {
            this.memberLevelId = memberLevelId;
        }

        public String getXdCode() {
            return xdCode;
        }

        public void setXdCode(String xdCode) {
            this.xdCode = xdCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getYqCode() {
            return yqCode;
        }

        public void setYqCode(String yqCode) {
            this.yqCode = yqCode;
        }

        public String getPartnerLevelId() {
            return partnerLevelld;
        }

        public void setPartnerLevelId(String partnerLevelld) {
            this.partnerLevelld = partnerLevelld;
        }

        public Long getUpgradeTime() {
            return upgradeTime;
        }

        public void setUpgradeTime(Long upgradeTime) {
            this.upgradeTime = upgradeTime;
        }

        public Long getUpgradeEndTime() {
            return upgradeEndTime;
        }

        public void setUpgradeEndTime(Long upgradeEndTime) {
            this.upgradeEndTime = upgradeEndTime;
        }
    }

    /**
     * Holds five order counts as ints that default to 0, so an unset count and a real zero look
     * the same.
     */
    public static class OrderInfoCountVoBean implements Serializable{

        private int waitPayOrderCount;
        private int waitDeliverOrderCount;
        private int waitReceiveOrderCount;
        private int afterSaleOrderCount;
        private int waitEvaluatedOrderCount;

        public int getWaitPayOrderCount() {
            return waitPayOrderCount;
        }

        public void setWaitPayOrderCount(int waitPayOrderCount) {
            this.waitPayOrderCount = waitPayOrderCount;
        }

        public int getWaitDeliverOrderCount() {
            return waitDeliverOrderCount;
        }

        public void setWaitDeliverOrderCount(int waitDeliverOrderCount) {
            this.waitDeliverOrderCount = waitDeliverOrderCount;
        }

        public int getWaitReceiveOrderCount() {
            return waitReceiveOrderCount;
        }

        public void setWaitReceiveOrderCount(int waitReceiveOrderCount) {
            this.waitReceiveOrderCount = waitReceiveOrderCount;
        }

        public int getAfterSaleOrderCount() {
            return afterSaleOrderCount;
        }

        public void setAfterSaleOrderCount(int afterSaleOrderCount) {
            this.afterSaleOrderCount = afterSaleOrderCount;
        }

        public int getWaitEvaluatedOrderCount() {
            return waitEvaluatedOrderCount;
        }

        public void setWaitEvaluatedOrderCount(int waitEvaluatedOrderCount) {
            this.waitEvaluatedOrderCount = waitEvaluatedOrderCount;
        }
    }

    /**
     * Each contact holds an id, a name and a photo URL; UserBean keeps these contacts as a list in
     * customerServiceVoList.
     */
    public static class CustomerServiceVoBean implements Serializable{

        private String userId;
        private String userName;
        private String photoUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}

// Part of the mall stand-in (see MallServer): the users area. Sign-in (SMS codes, password and SMS login,
// register, reset and change password, pay password, auto-login, logout), the profile, real-name
// verification, addresses, customer service, feedback, the inviter and the county-agent code.
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Req;
import standin.mall.MallServer.Whole;

final class UserEndpoints {

    static final SecureRandom RANDOM = new SecureRandom();
    /** SMS code types the app sends: 1 login, 2 register, 3 reset password, 4 pay password. */
    private static final String SMS_LOGIN = "1";
    private static final String SMS_REGISTER = "2";
    private static final String SMS_RESET = "3";
    private static final String SMS_PAY_PASSWORD = "4";

    private UserEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;
        st.seed("/seed-users.json");
        // more users (an inviter, fans, a county agent) beside the core seed's user
        for (JsonElement u : st.data.getAsJsonArray("seedUsers")) {
            st.list("users").add(u);
        }
        st.data.remove("seedUsers");

        // sign-in
        s.route("small/commonality/getSmsVerificationCode", r -> {
            String phone = phone(r.get("phone"));
            String type = r.get("type");
            JsonObject user = st.find("users", "phone", phone);
            if (SMS_REGISTER.equals(type)) {
                if (user != null) {
                    throw new Fail("2002", "该手机号已注册，请直接登录");
                }
            } else if (SMS_LOGIN.equals(type) || SMS_RESET.equals(type) || SMS_PAY_PASSWORD.equals(type)) {
                if (user == null) {
                    throw new Fail("2002", "该手机号未注册");
                }
            } else {
                throw new Fail("2002", "验证码类型错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            // The code is only kept in smsCodes and printed to standard output; no text message
            // goes to the phone, so a test reads the code from the output or from smsCodes.
            System.out.println("SMS " + phone + " " + code);
            return ok("验证码已发送", "");
        });
        s.route("small/commonality/passWordLogin", r -> {
            String phone = phone(r.get("phone"));
            JsonObject user = st.find("users", "phone", phone);
            if (user == null) {
                throw new Fail("2002", "该手机号未注册");
            }
            if (!str(user, "password").equals(r.get("passWord"))) {
                throw new Fail("2002", "密码错误，请重新输入");
            }
            login(user, r);
            return ok("登录成功", userBean(st, user, false));
        });
        s.route("small/commonality/smsVerificationLogin", r -> {
            String phone = phone(r.get("phone"));
            JsonObject user = st.find("users", "phone", phone);
            if (user == null) {
                throw new Fail("2002", "该手机号未注册，请先注册");
            }
            checkCode(st, phone, r.get("verificationCode"));
            login(user, r);
            return ok("登录成功", userBean(st, user, false));
        });
        s.route("small/commonality/register", r -> {
            String phone = phone(r.get("phone"));
            if (st.find("users", "phone", phone) != null) {
                throw new Fail("2002", "该手机号已注册，请直接登录");
            }
            String password = password(r.get("passWord"));
            String inviteCode = text(r.get("userInvitationCode"));
            JsonObject inviter = null;
            if (!inviteCode.isEmpty()) {
                inviter = st.find("users", "yqCode", inviteCode.toUpperCase());
                if (inviter == null) {
                    throw new Fail("2002", "邀请码不存在");
                }
            }
            String countyCode = text(r.get("countyCode"));
            if (!countyCode.isEmpty() && st.find("users", "countyCode", countyCode) == null) {
                throw new Fail("2002", "县级代理码不存在");
            }
            checkCode(st, phone, r.get("verificationCode"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(st.nextId()));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("payPassword", "");
            user.addProperty("token", "");
            user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("photoUrl", "");
            user.addProperty("sex", "0");
            user.addProperty("birthday", "");
            user.addProperty("score", 0);
            user.addProperty("rmb", 0.0);
            user.addProperty("reserveFund", 0.0);
            user.addProperty("frozen", 0.0);
            user.addProperty("memberLevelId", "1");
            user.addProperty("partnerLevelld", "0");
            user.addProperty("xdCode", "");
            user.addProperty("yqCode", freshYqCode(st));
            user.addProperty("inviterId", inviter == null ? "" : str(inviter, "userId"));
            user.addProperty("registerCountyCode", countyCode);
            user.addProperty("identificationFlag", "0");
            user.addProperty("easemobPassWord", Long.toHexString(RANDOM.nextLong()));
            user.addProperty("createTime", now());
            st.list("users").add(user);
            login(user, r);
            return ok("注册成功", userBean(st, user, true));
        });
        s.route("small/commonality/resetPassWord", r -> {
            String phone = phone(r.get("phone"));
            JsonObject user = st.find("users", "phone", phone);
            if (user == null) {
                throw new Fail("2002", "该手机号未注册");
            }
            String password = password(r.get("newPassWord"));
            checkCode(st, phone, r.get("verificationCode"));
            user.addProperty("password", password);
            user.addProperty("token", "");
            return ok("密码重置成功，请重新登录", "");
        });
        s.route("small/commonality/autoLogin", r -> {
            JsonObject user = me(st, r);
            return userBean(st, user, false);
        });
        s.route("small/commonality/changePassWord", r -> {
            JsonObject user = me(st, r);
            if (!str(user, "password").equals(r.get("oldPassWord"))) {
                throw new Fail("2002", "原密码错误");
            }
            user.addProperty("password", password(r.get("newPassWord")));
            user.addProperty("token", "");
            return ok("密码修改成功，请重新登录", "");
        });
        s.route("small/user/upPayPassWord", r -> {
            JsonObject user = me(st, r);
            String phone = phone(r.get("phone"));
            if (!phone.equals(str(user, "phone"))) {
                throw new Fail("2002", "手机号与当前账号不一致");
            }
            String payPassword = text(r.get("payPassWrod"));
            if (!payPassword.matches("\\d{6}")) {
                throw new Fail("2002", "支付密码必须为6位数字");
            }
            checkCode(st, phone, r.get("mesCode"));
            user.addProperty("payPassword", payPassword);
            return ok("支付密码设置成功", "");
        });
        s.route("small/commonality/logout", r -> {
            JsonObject user = Endpoints.user(st, r);
            user.addProperty("token", "");
            return ok("退出登录成功", "");
        });

        // profile and real-name verification
        s.route("small/user/getUserInfo", r -> {
            JsonObject user = me(st, r);
            JsonObject info = new JsonObject();
            info.addProperty("userId", str(user, "userId"));
            info.addProperty("nickName", str(user, "userName"));
            info.addProperty("photoUrl", str(user, "photoUrl"));
            info.addProperty("phone", str(user, "phone"));
            info.addProperty("sex", str(user, "sex"));
            info.addProperty("birthday", str(user, "birthday"));
            info.addProperty("identificationFlag", str(user, "identificationFlag"));
            return info;
        });
        s.route("small/user/updateHeadImage", r -> {
            JsonObject user = me(st, r);
            String url = required(r.get("fileUrl"), "请上传头像");
            user.addProperty("photoUrl", url);
            return ok("头像修改成功", "");
        });
        s.route("small/user/updateNickName", r -> {
            JsonObject user = me(st, r);
            String nickName = required(r.get("nickName"), "昵称不能为空").trim();
            if (nickName.isEmpty() || nickName.length() > 20) {
                throw new Fail("2002", "昵称长度为1-20个字");
            }
            String sex = text(r.get("sex"));
            if (!sex.equals("0") && !sex.equals("1")) {
                throw new Fail("2002", "性别不正确");
            }
            String birthday = text(r.get("birthday"));
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new Fail("2002", "生日格式不正确");
            }
            user.addProperty("userName", nickName);
            user.addProperty("sex", sex);
            user.addProperty("birthday", birthday);
            return ok("修改成功", "");
        });
        s.route("small/commonality/cardAuthentication", r -> {
            JsonObject user = me(st, r);
            if ("1".equals(str(user, "identificationFlag"))) {
                throw new Fail("2002", "您已完成实名认证");
            }
            String name = required(r.get("userName"), "请输入真实姓名");
            String cardNumber = text(r.get("cardNumber"));
            if (!cardNumber.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new Fail("2002", "身份证号码格式不正确");
            }
            String bankCardNo = text(r.get("bankCardNo")).replace(" ", "");
            if (!bankCardNo.matches("\\d{12,19}")) {
                throw new Fail("2002", "银行卡号格式不正确");
            }
            String bankName = required(r.get("bankName"), "请输入开户银行");
            String subBankName = required(r.get("subBankName"), "请输入开户支行");
            String phone = text(r.get("phone"));
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("2002", "请输入正确的银行预留手机号");
            }
            String front = required(r.get("frontIdCardImage"), "请上传身份证人像面");
            String back = required(r.get("oppositeIdCardImage"), "请上传身份证国徽面");
            user.addProperty("realName", name);
            user.addProperty("cardNumber", cardNumber);
            user.addProperty("bankCardNo", bankCardNo);
            user.addProperty("bankName", bankName);
            user.addProperty("subBankName", subBankName);
            user.addProperty("bankPhone", phone);
            user.addProperty("frontIdCardImage", front);
            user.addProperty("oppositeIdCardImage", back);
            user.addProperty("identificationFlag", "1");
            return ok("实名认证成功", "");
        });

        // addresses
        s.route("small/address/getAddressList", r -> {
            JsonObject user = me(st, r);
            JsonArray list = new JsonArray();
            // the default address first, then the newest first
            JsonArray all = st.list("addresses");
            for (int pass = 0; pass < 2; pass++) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject a = all.get(i).getAsJsonObject();
                    if (str(a, "userId").equals(str(user, "userId")) && "1".equals(str(a, "isDefault")) == (pass == 0)) {
                        list.add(a);
                    }
                }
            }
            return list;
        });
        s.route("small/address/saveAddress", r -> {
            JsonObject user = me(st, r);
            JsonObject a = new JsonObject();
            a.addProperty("addressId", String.valueOf(st.nextId()));
            a.addProperty("userId", str(user, "userId"));
            fillAddress(a, r);
            if (userAddresses(st, user).size() == 0) {
                a.addProperty("isDefault", "1");
            }
            if ("1".equals(str(a, "isDefault"))) {
                clearDefault(st, user);
            }
            st.list("addresses").add(a);
            return ok("保存成功", "");
        });
        s.route("small/address/updateAddress", r -> {
            JsonObject user = me(st, r);
            JsonObject a = address(st, user, r.get("addressId"));
            JsonObject changed = a.deepCopy();
            fillAddress(changed, r);
            if ("1".equals(str(changed, "isDefault"))) {
                clearDefault(st, user);
            }
            changed.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
            return ok("修改成功", "");
        });
        s.route("small/address/deleteAddress", r -> {
            JsonObject user = me(st, r);
            JsonObject a = address(st, user, r.get("addressId"));
            st.list("addresses").remove(a);
            return ok("删除成功", "");
        });

        // customer service, feedback, inviter, county-agent code
        s.route("small/promote/userCustomerService", r -> st.list("customerServices"));
        s.route("small/feedback/saveFeedBack", r -> {
            JsonObject user = me(st, r);
            String content = required(r.get("content"), "请输入反馈内容").trim();
            if (content.isEmpty() || content.length() > 300) {
                throw new Fail("2002", "反馈内容为1-300个字");
            }
            String phone = text(r.get("userPhone"));
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new Fail("2002", "联系电话格式不正确");
            }
            JsonObject f = new JsonObject();
            f.addProperty("feedbackId", String.valueOf(st.nextId()));
            f.addProperty("userId", str(user, "userId"));
            f.addProperty("content", content);
            f.addProperty("userPhone", phone);
            f.addProperty("fileUrl", text(r.get("fileUrl")));
            f.addProperty("createTime", now());
            st.list("feedbacks").add(f);
            return ok("提交成功，感谢您的反馈", "");
        });
        s.route("small/user/getUserInvitered", r -> {
            JsonObject user = me(st, r);
            String inviterId = str(user, "inviterId");
            JsonObject inviter = inviterId.isEmpty() ? null : st.find("users", "userId", inviterId);
            if (inviter == null) {
                throw new Fail("2002", "您还没有推荐人");
            }
            JsonObject b = new JsonObject();
            b.addProperty("nickName", str(inviter, "userName"));
            b.addProperty("photoUrl", str(inviter, "photoUrl"));
            b.addProperty("phone", str(inviter, "phone"));
            return b;
        });
        s.route("small/invitation/getCountyCode", r -> {
            JsonObject user = me(st, r);
            if (!str(user, "countyCode").isEmpty()) {
                return "您的县级代理码：" + str(user, "countyCode");
            }
            if ("1".equals(str(user, "countyApply"))) {
                throw new Fail("2002", "您的县级代理申请正在审核中");
            }
            if (!"2".equals(str(user, "memberLevelId"))) {
                throw new Fail("2002", "开通VIP会员后可申请县级代理");
            }
            // the app shows its own text for this code, with the apply button
            throw new Fail("2001", "可申请县级代理");
        });
        s.route("small/invitation/saveCountyCode", r -> {
            JsonObject user = me(st, r);
            if (!str(user, "countyCode").isEmpty()) {
                throw new Fail("2002", "您已是县级代理");
            }
            if ("1".equals(str(user, "countyApply"))) {
                throw new Fail("2002", "您已提交申请，请等待审核");
            }
            if (!"2".equals(str(user, "memberLevelId"))) {
                throw new Fail("2002", "开通VIP会员后可申请县级代理");
            }
            user.addProperty("countyApply", "1");
            user.addProperty("countyApplyContent", text(r.get("content")));
            return ok("申请已提交，请等待审核", "");
        });
    }

    /** The user of the request's token, checked against the userId the app sends beside it. */
    static JsonObject me(MallState st, Req r) {
        JsonObject user = Endpoints.user(st, r);
        String userId = r.get("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(str(user, "userId"))) {
            throw new Fail("2001", "登录已失效，请重新登录");
        }
        AccountEndpoints.settleWeChat(st);
        return user;
    }

    /** The UserBean answer built from the user record. */
    static JsonObject userBean(MallState st, JsonObject user, boolean registered) {
        AccountEndpoints.expireVip(user);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"userId", "userName", "photoUrl", "score", "rmb", "memberLevelId", "xdCode",
                "phone", "yqCode", "partnerLevelld", "upgradeTime", "upgradeEndTime"}) {
            if (user.has(k)) {
                info.add(k, user.get(k));
            }
        }
        int[] counts = new int[5];
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "userId").equals(str(user, "userId")) || !o.has("orderStatus")) {
                continue;
            }
            switch (o.get("orderStatus").getAsInt()) {
                case 1:
                    counts[0]++;
                    break;
                case 3:
                    counts[1]++;
                    break;
                case 2:
                    counts[2]++;
                    break;
                case 4:
                    counts[4]++;
                    break;
                default:
                    break;
            }
        }
        // after-sale cases still open: 1 processing, 2 approved
        for (JsonElement e : st.list("afterSales")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userId").equals(str(user, "userId")) && a.has("withdrawStatus")
                    && (a.get("withdrawStatus").getAsInt() == 1 || a.get("withdrawStatus").getAsInt() == 2)) {
                counts[3]++;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("waitPayOrderCount", counts[0]);
        count.addProperty("waitDeliverOrderCount", counts[1]);
        count.addProperty("waitReceiveOrderCount", counts[2]);
        count.addProperty("afterSaleOrderCount", counts[3]);
        count.addProperty("waitEvaluatedOrderCount", counts[4]);
        JsonObject b = new JsonObject();
        b.add("userInfoCommonVo", info);
        b.add("orderInfoCountVo", count);
        b.addProperty("identificationFlag", str(user, "identificationFlag"));
        b.addProperty("easemobPassWord", str(user, "easemobPassWord"));
        b.addProperty("token", str(user, "token"));
        b.addProperty("registerSign", registered ? "1" : "0");
        b.addProperty("payKeySign", str(user, "payPassword").isEmpty() ? "0" : "1");
        b.addProperty("loginTime", str(user, "loginTime"));
        if (user.has("lastLoginTime")) {
            b.add("lastLoginTime", user.get("lastLoginTime"));
        }
        return b;
    }

    /** Signs the user in: a fresh token, the login time, the push device. */
    private static void login(JsonObject user, Req r) {
        if (user.has("loginMillis")) {
            user.add("lastLoginTime", user.get("loginMillis"));
        }
        long millis = System.currentTimeMillis();
        user.addProperty("loginMillis", millis);
        user.addProperty("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)));
        user.addProperty("token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        if (r.get("deviceId") != null) {
            user.addProperty("deviceId", r.get("deviceId"));
        }
    }

    /** Checks the last SMS code sent to the phone; a used code is gone. */
    private static void checkCode(MallState st, String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null) {
            throw new Fail("2002", "请先获取验证码");
        }
        if (!sent.equals(text(code).trim())) {
            throw new Fail("2002", "验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    private static String freshYqCode(MallState st) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(chars.charAt(RANDOM.nextInt(chars.length())));
            }
            if (st.find("users", "yqCode", code) == null) {
                return code.toString();
            }
        }
    }

    private static String phone(String phone) {
        String p = text(phone).trim();
        if (!p.matches("1\\d{10}")) {
            throw new Fail("2002", "手机号格式不正确");
        }
        return p;
    }

    private static String password(String password) {
        String p = text(password);
        if (p.length() < 6 || p.length() > 20) {
            throw new Fail("2002", "密码长度为6-20位");
        }
        return p;
    }

    private static void fillAddress(JsonObject a, Req r) {
        a.addProperty("userName", required(r.get("userName"), "请输入收货人姓名"));
        String phone = text(r.get("userPhone"));
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("2002", "请输入正确的手机号");
        }
        a.addProperty("userPhone", phone);
        a.addProperty("province", required(r.get("province"), "请选择地区"));
        // a municipality comes with an empty city
        a.addProperty("city", text(r.get("city")));
        a.addProperty("district", required(r.get("district"), "请选择地区"));
        a.addProperty("userAddress", required(r.get("userAddress"), "请输入详细地址"));
        a.addProperty("isDefault", "1".equals(r.get("isDefault")) ? "1" : "0");
    }

    private static JsonArray userAddresses(MallState st, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.list("addresses")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "userId"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static void clearDefault(MallState st, JsonObject user) {
        for (JsonElement e : userAddresses(st, user)) {
            e.getAsJsonObject().addProperty("isDefault", "0");
        }
    }

    private static JsonObject address(MallState st, JsonObject user, String addressId) {
        for (Iterator<JsonElement> it = userAddresses(st, user).iterator(); it.hasNext(); ) {
            JsonObject a = it.next().getAsJsonObject();
            if (str(a, "addressId").equals(addressId)) {
                return a;
            }
        }
        throw new Fail("2002", "收货地址不存在");
    }

    /** An answer with its own message beside code "1000". */
    static Whole ok(String message, Object result) {
        Whole w = new Whole();
        w.put("message", message);
        w.put("resultObject", result);
        return w;
    }

    static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new Fail("2002", message);
        }
        return value;
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

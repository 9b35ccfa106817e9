// Part of the mall stand-in (see MallServer): the cash account and membership. Balances and withdrawals,
// recharges of cash or reserve fund, the team and promotion earnings, invitation texts, partner levels and
// VIP (paid by points, balance or WeChat Pay), points exchange, the lists of favourite goods and shops.
// WeChat Pay is a billing service: its stand-in answers unpaid, and an order paid that way stays unpaid
// unless test code sets st.weChatPaid.
package standin.mall;

import static standin.mall.UserEndpoints.me;
import static standin.mall.UserEndpoints.now;
import static standin.mall.UserEndpoints.ok;
import static standin.mall.UserEndpoints.str;
import static standin.mall.UserEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Whole;

final class AccountEndpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Pay codes the app sends: recharge 1 WeChat, 2 Alipay, 5 UnionPay; partner order 1 WeChat. */
    private static final String RECHARGE_WECHAT = "1";
    /** submitVip pay types: 1 points, 2 cash balance, 3 WeChat. */
    private static final String VIP_SCORE = "1";
    private static final String VIP_RMB = "2";
    private static final String VIP_WECHAT = "3";

    private AccountEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;

        // cash account and withdrawals
        s.route("small/withdrawalLog/getWithdrawalLogList", r -> {
            JsonObject user = me(st, r);
            double withdrawn = 0;
            JsonArray log = new JsonArray();
            JsonArray all = st.list("withdrawals");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (str(w, "userId").equals(str(user, "userId"))) {
                    log.add(w);
                    if (w.get("statu").getAsInt() == 1) {
                        withdrawn += w.get("money").getAsDouble();
                    }
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("cashBalance", money(user, "rmb"));
            b.addProperty("freezeBalance", money(user, "frozen"));
            b.addProperty("withdrawalBalance", round2(withdrawn));
            b.addProperty("reserveFundBalance", money(user, "reserveFund"));
            b.add("withdrawalLogList", log);
            return b;
        });
        s.route("small/withdrawalLog/initWithdrawal", r -> {
            JsonObject user = me(st, r);
            String card = str(user, "bankCardNo");
            JsonObject b = new JsonObject();
            b.addProperty("cashBalance", money(user, "rmb"));
            b.addProperty("bankCardNo", card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card);
            b.addProperty("servicePercent", config(st, "withdrawalConfig").get("servicePercent").getAsString());
            return b;
        });
        s.route("small/withdrawalLog/save", r -> {
            JsonObject user = me(st, r);
            if (!"1".equals(str(user, "identificationFlag"))) {
                throw new Fail("2002", "请先完成实名认证");
            }
            JsonObject cfg = config(st, "withdrawalConfig");
            double money = r.getDouble("money");
            if (money < cfg.get("minMoney").getAsDouble()) {
                throw new Fail("2002", "提现金额不能低于" + cfg.get("minMoney").getAsInt());
            }
            if (Math.abs(money * 100 - Math.round(money * 100)) > 1e-6) {
                throw new Fail("2002", "提现金额最多两位小数");
            }
            if (money > money(user, "rmb") + 1e-9) {
                throw new Fail("2002", "可提现余额不足");
            }
            // the fee is the tax rate in percent of the amount, as the app shows it
            double fee = round2(money * cfg.get("servicePercent").getAsDouble() / 100.0);
            user.addProperty("rmb", round2(money(user, "rmb") - money));
            user.addProperty("frozen", round2(money(user, "frozen") + money));
            JsonObject w = new JsonObject();
            w.addProperty("withdrawalId", String.valueOf(st.nextId()));
            w.addProperty("userId", str(user, "userId"));
            w.addProperty("createTime", now());
            w.addProperty("money", round2(money));
            w.addProperty("realMoney", round2(money - fee));
            w.addProperty("statu", 0);
            st.list("withdrawals").add(w);
            return ok("提现申请已提交，将在3-7个工作日到账", "");
        });

        // recharges: cash (mode 0) and reserve fund (mode 1)
        s.route("small/pay/wxPay", r -> recharge(st, r, "rmb"));
        s.route("small/pay/reserveFundPay", r -> recharge(st, r, "reserveFund"));
        s.route("small/pay/getPayList", r -> {
            JsonObject user = me(st, r);
            return Endpoints.page(newestOfUser(st.list("recharges"), user), r.getInt("nowPage", 1));
        });

        // team, earnings, invitation texts
        s.route("small/myPromotion/getMyPromotion", r -> {
            JsonObject user = me(st, r);
            JsonArray first = new JsonArray();
            JsonArray second = new JsonArray();
            for (JsonElement e : st.list("users")) {
                JsonObject fan = e.getAsJsonObject();
                if (str(fan, "inviterId").equals(str(user, "userId"))) {
                    first.add(fanRow(fan, "一级粉丝"));
                }
            }
            for (JsonElement e : st.list("users")) {
                JsonObject fan = e.getAsJsonObject();
                JsonObject inviter = str(fan, "inviterId").isEmpty() ? null : st.find("users", "userId", str(fan, "inviterId"));
                if (inviter != null && str(inviter, "inviterId").equals(str(user, "userId"))) {
                    second.add(fanRow(fan, "二级粉丝"));
                }
            }
            JsonArray all = new JsonArray();
            all.addAll(first);
            all.addAll(second);
            // 20 a page, as MyFansActivity pages
            int nowPage = r.getInt("nowPage", 1);
            JsonArray page = new JsonArray();
            for (int i = (nowPage - 1) * 20; i >= 0 && i < all.size() && i < nowPage * 20; i++) {
                page.add(all.get(i));
            }
            JsonObject b = new JsonObject();
            b.addProperty("allCount", all.size());
            b.addProperty("firstLevelCount", first.size());
            b.addProperty("secondLevelCount", second.size());
            b.add("promotiomVoList", page);
            return b;
        });
        s.route("small/myPromotion/getMyEarning", r -> {
            JsonObject user = me(st, r);
            int total = 0;
            JsonArray rows = new JsonArray();
            JsonArray all = st.list("earnings");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject e = all.get(i).getAsJsonObject();
                if (str(e, "earnerId").equals(str(user, "userId"))) {
                    rows.add(e);
                    total += Integer.parseInt(str(e, "score"));
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("myEarning", String.valueOf(total));
            b.add("earningVolist", rows);
            return b;
        });
        s.route("small/invitation/getInvitationCode", r -> {
            JsonObject user = me(st, r);
            return config(st, "shareConfig").get("registerUrl").getAsString() + str(user, "yqCode");
        });
        s.route("small/distribution/getShareInfo", r -> {
            JsonObject user = me(st, r);
            JsonObject cfg = config(st, "shareConfig");
            JsonObject b = new JsonObject();
            b.addProperty("nickName", str(user, "userName"));
            b.addProperty("shareRegisterUrl", cfg.get("registerUrl").getAsString() + str(user, "yqCode"));
            b.addProperty("sharePayUrl", cfg.get("payUrl").getAsString() + str(user, "yqCode"));
            b.addProperty("bgImgUrl", cfg.get("bgImgUrl").getAsString());
            b.add("images", cfg.get("images").deepCopy());
            b.addProperty("xdCode", str(user, "xdCode"));
            b.addProperty("yqCode", str(user, "yqCode"));
            return b;
        });

        // partner levels (WeChat Pay only, as PartnerLevelActivity offers)
        s.route("small/distribution/partnerOrderPay", r -> {
            JsonObject user = me(st, r);
            int level = r.getInt("level", 0);
            JsonObject offer = partnerLevel(st, level);
            int partner = Integer.parseInt(str(user, "partnerLevelld").isEmpty() ? "0" : str(user, "partnerLevelld"));
            if (level >= 2 && partner >= level - 1) {
                throw new Fail("2002", "您已是" + (partner == 2 ? "高级合伙人" : "初级合伙人") + "，无需重复购买");
            }
            if (!RECHARGE_WECHAT.equals(r.get("payFrom"))) {
                throw new Fail("2002", "暂不支持该支付方式");
            }
            JsonObject order = memberOrder(st, user, level, offer.get("name").getAsString(), RECHARGE_WECHAT,
                    offer.get("price").getAsDouble(), 0, offer.get("rewardScore").getAsInt());
            return weChatAnswer(st, order);
        });
        s.route("small/distribution/orderStatusCallback", r -> {
            JsonObject user = me(st, r);
            JsonObject order = st.find("memberOrders", "orderId", text(r.get("orderId")));
            if (order == null || !str(order, "userId").equals(str(user, "userId"))) {
                throw new Fail("2002", "订单不存在");
            }
            int status = order.get("payStatus").getAsInt();
            if (status == 1) {
                return ok("支付成功", str(order, "orderId"));
            }
            if (r.getInt("payStatus", 0) == 2 && status == 0) {
                order.addProperty("payStatus", 2);
                return ok("支付失败", str(order, "orderId"));
            }
            throw new Fail("2002", "订单未支付");
        });

        // VIP
        s.route("small/vip/getVipInfo", r -> {
            JsonObject user = me(st, r);
            JsonObject cfg = config(st, "vipConfig");
            JsonObject b = new JsonObject();
            b.addProperty("score", String.valueOf(cfg.get("score").getAsInt()));
            b.addProperty("rmb", String.format("%.2f", cfg.get("rmb").getAsDouble()));
            b.addProperty("accountScore", String.valueOf(user.get("score").getAsInt()));
            b.addProperty("cashBalance", String.format("%.2f", money(user, "rmb")));
            return b;
        });
        s.route("small/vip/submitVip", r -> {
            JsonObject user = me(st, r);
            JsonObject cfg = config(st, "vipConfig");
            String payType = text(r.get("payType"));
            int reward = cfg.get("rewardScore").getAsInt();
            if (VIP_SCORE.equals(payType)) {
                int score = cfg.get("score").getAsInt();
                if (user.get("score").getAsInt() < score) {
                    throw new Fail("2002", "积分不足");
                }
                user.addProperty("score", user.get("score").getAsInt() - score);
                JsonObject order = memberOrder(st, user, 1, "VIP会员", VIP_SCORE, 0, score, reward);
                paid(st, order);
                return ok("VIP开通成功", vipResult(user, order));
            } else if (VIP_RMB.equals(payType)) {
                double price = cfg.get("rmb").getAsDouble();
                if (money(user, "rmb") < price - 1e-9) {
                    throw new Fail("2002", "现金账户余额不足，请充值");
                }
                user.addProperty("rmb", round2(money(user, "rmb") - price));
                JsonObject order = memberOrder(st, user, 1, "VIP会员", VIP_RMB, price, 0, reward);
                paid(st, order);
                return ok("VIP开通成功", vipResult(user, order));
            } else if (VIP_WECHAT.equals(payType)) {
                JsonObject order = memberOrder(st, user, 1, "VIP会员", VIP_WECHAT, cfg.get("rmb").getAsDouble(), 0, reward);
                return weChatAnswer(st, order);
            }
            throw new Fail("2002", "请选择支付方式");
        });

        // favourites lists (rows written by the favourite endpoints of CatalogueEndpoints), newest first
        s.route("small/favorites/getFavoritesList", r -> {
            JsonObject user = me(st, r);
            JsonArray list = new JsonArray();
            for (JsonObject f : favourites(st, user, "goods")) {
                JsonObject g = st.find("goods", "goodsId", str(f, "id"));
                if (g == null) {
                    continue;
                }
                JsonObject b = new JsonObject();
                b.addProperty("goodsId", str(g, "goodsId"));
                b.addProperty("goodsImg", str(g, "goodsImg"));
                b.addProperty("goodsName", str(g, "goodsName"));
                b.addProperty("marketPrice", g.get("shopPrice").getAsDouble());
                b.addProperty("memberPrice", g.get("memberPrice").getAsDouble());
                int collectCount = 0;
                for (JsonElement e : st.list("favourites")) {
                    JsonObject o = e.getAsJsonObject();
                    if ("goods".equals(str(o, "type")) && str(o, "id").equals(str(g, "goodsId"))) {
                        collectCount++;
                    }
                }
                b.addProperty("collectCount", collectCount);
                b.addProperty("areaId", g.get("areaId").getAsInt());
                b.addProperty("goodsStatus", g.get("goodsStatus").getAsInt());
                b.addProperty("goodsLabel", str(g, "goodsLabel"));
                b.addProperty("goodsStock", g.get("goodsStock").getAsInt());
                list.add(b);
            }
            return list;
        });
        s.route("small/shopFavorites/getFavoritesList", r -> {
            JsonObject user = me(st, r);
            JsonArray list = new JsonArray();
            for (JsonObject f : favourites(st, user, "shop")) {
                JsonObject shop = st.find("shops", "shopId", str(f, "id"));
                if (shop == null) {
                    continue;
                }
                JsonObject b = new JsonObject();
                for (String k : new String[]{"shopId", "shopName", "shopLogo", "shopIntro", "level", "managementType"}) {
                    b.add(k, shop.get(k));
                }
                list.add(b);
            }
            return Endpoints.page(list, r.getInt("nowPage", 1));
        });

        // points exchange through an outside wallet (reviewed later)
        s.route("small/score/openScoreConvert", r -> {
            me(st, r);
            return config(st, "scoreConvert").deepCopy();
        });
        s.route("small/score/saveScoreConvert", r -> {
            JsonObject user = me(st, r);
            JsonObject cfg = config(st, "scoreConvert");
            String wayId = text(r.get("convertWayId"));
            String wayName;
            if (wayId.equals(str(cfg, "bbbid"))) {
                wayName = str(cfg, "bbbName");
            } else if (wayId.equals(str(cfg, "gmid"))) {
                wayName = str(cfg, "gmName");
            } else {
                throw new Fail("2002", "兑换方式不存在");
            }
            String wallet = text(r.get("walletAddress")).trim();
            if (wallet.isEmpty()) {
                throw new Fail("2002", "请输入您的" + wayName + "钱包地址");
            }
            JsonObject c = new JsonObject();
            c.addProperty("convertId", String.valueOf(st.nextId()));
            c.addProperty("userId", str(user, "userId"));
            c.addProperty("convertWayId", wayId);
            c.addProperty("convertWayName", wayName);
            c.addProperty("walletAddress", wallet);
            c.addProperty("checkStatu", "待审核");
            c.addProperty("checkReply", "");
            c.addProperty("createTime", now());
            st.list("scoreConverts").add(c);
            return ok("提交成功，请等待审核", newestOfUser(st.list("scoreConverts"), user));
        });
        s.route("small/score/getScoreConvertLog", r -> {
            JsonObject user = me(st, r);
            return Endpoints.page(newestOfUser(st.list("scoreConverts"), user), r.getInt("nowPage", 1));
        });
    }

    /** A recharge of the cash account or the reserve fund: an unpaid record, paid through the billing service. */
    private static Object recharge(MallState st, MallServer.Req r, String account) {
        JsonObject user = me(st, r);
        int money = r.getInt("money", 0);
        if (money <= 0) {
            throw new Fail("2002", "充值金额不能为0");
        }
        String payFrom = text(r.get("payFrom"));
        if (!payFrom.equals("1") && !payFrom.equals("2") && !payFrom.equals("5")) {
            throw new Fail("2002", "暂不支持该支付方式");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", orderNo(st));
        rec.addProperty("userId", str(user, "userId"));
        rec.addProperty("account", account);
        rec.addProperty("money", (double) money);
        rec.addProperty("payFrom", payFrom);
        rec.addProperty("payStatus", 0);
        rec.addProperty("createTime", now());
        st.list("recharges").add(rec);
        if (RECHARGE_WECHAT.equals(payFrom)) {
            return weChatAnswer(st, rec);
        }
        // Alipay and UnionPay have no stand-in that could take the money: the record stays unpaid
        return ok("充值订单已生成，等待支付", null);
    }

    /** WeChat Pay's answer for an order: the prepay data (app id and partner from the seed), with message "WXPAY". */
    private static Whole weChatAnswer(MallState st, JsonObject order) {
        JsonObject cfg = config(st, "weChatPayConfig");
        JsonObject pay = new JsonObject();
        String orderId = str(order, "orderId");
        pay.addProperty("orderId", orderId);
        pay.addProperty("appid", cfg.get("appid").getAsString());
        pay.addProperty("partnerid", cfg.get("partnerid").getAsString());
        // The prepay id and the sign are made up in this stub. The prepay id is "wx" plus the
        // order id, and the sign is an upper-case MD5 of the whole JSON text, with no merchant
        // key. With WeChat Pay, the prepay id comes from WeChat Pay's own order call, and the sign
        // is computed over the sorted payment fields with the merchant's key. So this answer
        // carries the right field names but values WeChat Pay itself would not have produced.
        pay.addProperty("prepayid", "wx" + orderId);
        pay.addProperty("noncestr", Long.toHexString(UserEndpoints.RANDOM.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packages", "Sign=WXPay");
        pay.addProperty("sign", md5(pay.toString()));
        order.addProperty("prepayid", "wx" + orderId);
        return ok("WXPAY", pay);
    }

    /** The billing stand-in: orders paid through WeChat become paid only once test code sets st.weChatPaid. */
    static void settleWeChat(MallState st) {
        if (!st.weChatPaid) {
            return;
        }
        for (JsonElement e : st.list("recharges")) {
            JsonObject rec = e.getAsJsonObject();
            if (RECHARGE_WECHAT.equals(str(rec, "payFrom")) && rec.get("payStatus").getAsInt() == 0) {
                JsonObject user = st.find("users", "userId", str(rec, "userId"));
                String account = str(rec, "account");
                user.addProperty(account, round2(money(user, account) + rec.get("money").getAsDouble()));
                rec.addProperty("payStatus", 1);
            }
        }
        for (JsonElement e : st.list("memberOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!str(order, "prepayid").isEmpty() && order.get("payStatus").getAsInt() == 0) {
                paid(st, order);
            }
        }
    }

    /** A VIP or partner order (level 1 VIP, 2 junior partner, 3 senior partner). */
    private static JsonObject memberOrder(MallState st, JsonObject user, int level, String name, String payFrom,
                                          double money, int score, int rewardScore) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderNo(st));
        order.addProperty("userId", str(user, "userId"));
        order.addProperty("level", level);
        order.addProperty("levelName", name);
        order.addProperty("payFrom", payFrom);
        order.addProperty("money", money);
        order.addProperty("score", score);
        order.addProperty("rewardScore", rewardScore);
        order.addProperty("payStatus", 0);
        order.addProperty("createTime", now());
        st.list("memberOrders").add(order);
        return order;
    }

    /** A paid member order: VIP for the configured days (a partner level includes it), and the inviter's reward. */
    private static void paid(MallState st, JsonObject order) {
        order.addProperty("payStatus", 1);
        JsonObject user = st.find("users", "userId", str(order, "userId"));
        int level = order.get("level").getAsInt();
        expireVip(user);
        long now = System.currentTimeMillis();
        long from = "2".equals(str(user, "memberLevelId")) && user.has("upgradeEndTime")
                ? Math.max(now, user.get("upgradeEndTime").getAsLong()) : now;
        user.addProperty("memberLevelId", "2");
        user.addProperty("upgradeTime", now);
        user.addProperty("upgradeEndTime", from + config(st, "vipConfig").get("days").getAsInt() * DAY);
        if (level >= 2) {
            int partner = Integer.parseInt(str(user, "partnerLevelld").isEmpty() ? "0" : str(user, "partnerLevelld"));
            user.addProperty("partnerLevelld", String.valueOf(Math.max(partner, level - 1)));
        }
        JsonObject inviter = str(user, "inviterId").isEmpty() ? null : st.find("users", "userId", str(user, "inviterId"));
        int reward = order.get("rewardScore").getAsInt();
        if (inviter != null && reward > 0) {
            inviter.addProperty("score", inviter.get("score").getAsInt() + reward);
            JsonObject earning = new JsonObject();
            earning.addProperty("earnerId", str(inviter, "userId"));
            // EarningBean.userId is shown as the name of the fan who bought
            earning.addProperty("userId", str(user, "userName"));
            earning.addProperty("level", str(order, "levelName"));
            earning.addProperty("score", String.valueOf(reward));
            earning.addProperty("createTime", now());
            earning.addProperty("userImg", str(user, "photoUrl"));
            st.list("earnings").add(earning);
        }
    }

    /** A VIP whose time is over is a normal member again. */
    static void expireVip(JsonObject user) {
        if ("2".equals(str(user, "memberLevelId")) && user.has("upgradeEndTime") && !user.get("upgradeEndTime").isJsonNull()
                && user.get("upgradeEndTime").getAsLong() < System.currentTimeMillis()) {
            user.addProperty("memberLevelId", "1");
        }
    }

    private static JsonObject vipResult(JsonObject user, JsonObject order) {
        JsonObject b = new JsonObject();
        b.addProperty("orderId", str(order, "orderId"));
        b.addProperty("memberLevelId", str(user, "memberLevelId"));
        b.add("upgradeEndTime", user.get("upgradeEndTime"));
        return b;
    }

    private static JsonObject partnerLevel(MallState st, int level) {
        JsonObject offer = st.find("partnerLevels", "level", level);
        if (offer == null) {
            throw new Fail("2002", "请选择开通等级");
        }
        return offer;
    }

    private static JsonObject fanRow(JsonObject fan, String levelName) {
        JsonObject row = new JsonObject();
        row.addProperty("userName", str(fan, "userName"));
        row.addProperty("levelName", levelName);
        row.addProperty("createTime", str(fan, "createTime"));
        row.addProperty("photoUrl", str(fan, "photoUrl"));
        return row;
    }

    /** The user's favourites of a type ("goods"/"shop"), newest first. */
    private static List<JsonObject> favourites(MallState st, JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = st.list("favourites");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject f = all.get(i).getAsJsonObject();
            if (str(f, "userId").equals(str(user, "userId")) && type.equals(str(f, "type"))) {
                list.add(f);
            }
        }
        return list;
    }

    private static JsonArray newestOfUser(JsonArray all, JsonObject user) {
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "userId").equals(str(user, "userId"))) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private static JsonObject config(MallState st, String name) {
        return st.data.getAsJsonObject(name);
    }

    private static String orderNo(MallState st) {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.nextId();
    }

    static double money(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsDouble() : 0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

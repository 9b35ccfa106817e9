// Part of the mall stand-in (see MallServer): orders after purchase (list by status, cancel, confirm receipt,
// delete, details, paying an unpaid order again, logistics, couriers), reviews and after-sale cases.
// Order rows are one per child order (SERVER.md); seed-orders.json adds a few orders for user "1",
// their shipments ("logistics"), the couriers and two after-sale cases ("afterSales": AfterSaleBean keys
// + userId). An order paid through WeChat keeps the "prepayid" and becomes paid only once test code sets
// st.weChatPaid (settled at the next order request).
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Req;
import standin.mall.MallServer.Whole;

final class OrderEndpoints {

    /** The WeChat app id and merchant number of the mall's WeChat Pay account (seed "weChatPayConfig" when present). */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "1900000109";

    private OrderEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;
        st.seed("/seed-orders.json");
        // seeded unpaid orders were made "just now", so their 24 h payment window is open
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "createTime").isEmpty()) {
                o.addProperty("createTime", now());
            }
        }

        // orders of the user by status ("-1" or none: all), newest first, 10 a page
        s.route("small/apporders/getOrdersList", r -> {
            JsonObject user = me(st, r);
            String statu = r.get("statu");
            boolean all = statu == null || statu.isEmpty() || "-1".equals(statu);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : rowsOf(st, user)) {
                if (all || str(o, "orderStatus").equals(statu)) {
                    rows.add(o);
                }
            }
            java.util.Collections.reverse(rows);
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return Endpoints.page(list, r.getInt("nowPage", 1));
        });

        // cancel an unpaid order ("0") or confirm receipt of a shipped one ("4")
        s.route("small/apporders/updateOrderStatu", r -> {
            JsonObject order = ownRow(st, r);
            int status = order.get("orderStatus").getAsInt();
            String statu = r.get("statu");
            if ("0".equals(statu)) {
                if (status != 1) {
                    throw new Fail("2002", "只有待付款的订单可以取消");
                }
                order.addProperty("orderStatus", 0);
            } else if ("4".equals(statu)) {
                if (status != 2) {
                    throw new Fail("2002", "只有待收货的订单可以确认收货");
                }
                order.addProperty("orderStatus", 4);
                order.addProperty("receiveTime", now());
            } else {
                throw new Fail("2002", "不支持的订单操作");
            }
            return "";
        });

        // delete a closed order: it leaves the user's list
        s.route("small/apporders/delOrderInfo", r -> {
            JsonObject order = ownRow(st, r);
            if (order.get("orderStatus").getAsInt() != 0) {
                throw new Fail("2002", "只有已取消的订单可以删除");
            }
            st.list("orders").remove(order);
            return "";
        });

        // one child order with its address, the user's balances and the latest trace
        s.route("small/apporders/getOrdersDetails", r -> {
            JsonObject user = me(st, r);
            return details(st, user, ownRow(st, user, r.get("childOrderId")));
        });

        // pay an unpaid order from its details: WeChat "1", points "3", cash "4", reserve fund "7"
        s.route("small/apporders/orderAgainRequPay", r -> {
            JsonObject user = me(st, r);
            String id = r.get("orderId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : rowsOf(st, user)) {
                if (str(o, "childOrderId").equals(id)) {
                    rows.add(o);
                }
            }
            if (rows.isEmpty()) {
                for (JsonObject o : rowsOf(st, user)) {
                    if (str(o, "orderId").equals(id) && o.get("orderStatus").getAsInt() == 1) {
                        rows.add(o);
                    }
                }
            }
            if (rows.isEmpty()) {
                throw new Fail("2002", "订单不存在");
            }
            String addressId = r.get("userAddressId");
            if (addressId != null && !addressId.isEmpty()) {
                JsonObject address = st.find("addresses", "addressId", addressId);
                if (address != null && str(address, "userId").equals(str(user, "userId"))) {
                    for (JsonObject o : rows) {
                        o.addProperty("addressId", addressId);
                        JsonObject vo = address.deepCopy();
                        vo.remove("userId");
                        o.add("addressVo", vo);
                    }
                }
            }
            return pay(st, user, rows, r.get("payFrom"), r.get("payKey"));
        });

        // the shipment of an order: courier, number and the whole trace (newest first)
        s.route("small/logisticsData/getLogisticsData", r -> {
            JsonObject user = me(st, r);
            JsonObject order = ownRow(st, user, r.get("childOrderId"));
            JsonObject shipment = st.find("logistics", "childOrderId", str(order, "childOrderId"));
            if (shipment == null) {
                throw new Fail("2002", "该订单暂无物流信息");
            }
            JsonObject info = new JsonObject();
            info.add("logisticsCompany", shipment.get("logisticsCompany"));
            info.add("expressNumber", shipment.get("expressNumber"));
            info.add("traceVo", shipment.get("traceVo"));
            return info;
        });

        // couriers grouped by initial letter, letters in order
        s.route("small/afterSale/getLogisticsCompany", r -> {
            me(st, r);
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : st.list("couriers")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("companyName", c.get("companyName"));
                item.add("companyNo", c.get("companyNo"));
                byLetter.computeIfAbsent(str(c, "alphabet"), k -> new JsonArray()).add(item);
            }
            JsonArray groups = new JsonArray();
            byLetter.forEach((letter, companies) -> {
                JsonObject g = new JsonObject();
                g.addProperty("alphabet", letter);
                g.add("logisticsCompanyList", companies);
                groups.add(g);
            });
            return groups;
        });

        // review a received item: a row of the goods' reviews, the order becomes "reviewed" (5)
        s.route("small/goodsComment/saveGoodsComment", r -> {
            JsonObject user = me(st, r);
            JsonObject order = ownRow(st, user, r.get("childOrderId"));
            if (!str(order, "inventoryId").equals(r.get("inventoryId"))) {
                throw new Fail("2002", "商品信息有误");
            }
            int status = order.get("orderStatus").getAsInt();
            if (status == 5) {
                throw new Fail("2002", "该订单已评价");
            }
            if (status != 4) {
                throw new Fail("2002", "确认收货后才能评价");
            }
            int evaluateState = r.getInt("evaluateState", 0);
            if (evaluateState < 1 || evaluateState > 3) {
                throw new Fail("2002", "请选择描述相符");
            }
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail("2002", "请填写评价内容");
            }
            // a row of the goods' reviews as the catalogue area reads them ("reviews"; evaluateState as the
            // app sends it: 1 good, 2 medium, 3 bad)
            JsonObject review = new JsonObject();
            review.add("goodsId", order.get("goodsId"));
            review.add("inventoryId", order.get("inventoryId"));
            review.add("childOrderId", order.get("childOrderId"));
            review.add("userId", user.get("userId"));
            boolean anonymous = "1".equals(r.get("anonymity"));
            review.addProperty("userName", anonymous ? "匿名用户" : str(user, "userName"));
            review.addProperty("photoUrl", anonymous ? "" : str(user, "photoUrl"));
            review.addProperty("anonymity", anonymous ? "1" : "0");
            review.addProperty("evaluateState", evaluateState);
            review.addProperty("content", content);
            review.add("imgs", split(r.get("fileUrl")));
            review.addProperty("createDate", now());
            review.addProperty("specifications", str(order, "attributeRelation"));
            review.addProperty("merchantReply", "");
            st.list("reviews").add(review);
            order.addProperty("orderStatus", 5);
            return "";
        });

        // apply for after-sale: returnWay 1 refund only, 2 return and refund, 3 exchange
        s.route("small/afterSale/insertAfterSales", r -> {
            JsonObject user = me(st, r);
            JsonObject order = ownRow(st, user, r.get("childOrderId"));
            int status = order.get("orderStatus").getAsInt();
            int returnWay = r.getInt("returnWay", 0);
            if (returnWay < 1 || returnWay > 3) {
                throw new Fail("2002", "请选择售后类型");
            }
            if (st.find("afterSales", "childOrderId", str(order, "childOrderId")) != null) {
                throw new Fail("2002", "该订单已申请售后");
            }
            if (status == 3 && returnWay != 1) {
                throw new Fail("2002", "未发货的订单只能申请退款");
            }
            if (status != 3 && status != 4 && status != 5) {
                throw new Fail("2002", "该订单不能申请售后");
            }
            String reason = r.get("refundReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new Fail("2002", "请说明原因");
            }
            int receivedStatu = r.getInt("receivedStatu", 0);
            if (returnWay == 1 && receivedStatu != 1 && receivedStatu != 2) {
                throw new Fail("2002", "请选择货物状态");
            }
            double refundMoney = r.getDouble("refundMoney");
            double paid = order.get("totalMoney").getAsDouble();
            if (refundMoney < 0 || refundMoney > paid + 0.005) {
                throw new Fail("2002", "退款金额不能大于实付金额");
            }
            JsonObject c = new JsonObject();
            c.add("childOrderId", order.get("childOrderId"));
            c.add("userId", user.get("userId"));
            c.addProperty("companyNo", blankToNull(r.get("companyNo")));
            c.addProperty("companyName", companyName(st, r.get("companyNo")));
            c.addProperty("withdrawStatus", 1);
            c.addProperty("refundReason", reason);
            c.addProperty("remark", r.get("remark"));
            c.addProperty("expressNumber", blankToNull(r.get("expressNumber")));
            c.addProperty("expressMoney", String.format("%.2f", r.getDouble("expressMoney")));
            c.addProperty("refundMoney", String.format("%.2f", refundMoney));
            JsonArray proof = split(r.get("fileUrl"));
            c.add("proofImageList", proof.size() == 0 ? JsonNull.INSTANCE : proof);
            c.addProperty("receivedStatu", receivedStatu);
            c.addProperty("returnWay", returnWay);
            c.addProperty("createTime", now());
            c.addProperty("modifyTime", now());
            c.add("shopName", order.get("shopName"));
            c.addProperty("shopLogo", shopLogo(st, order));
            c.add("areaId", order.get("areaId"));
            c.add("goodsLogo", order.get("goodsLogo"));
            c.add("goodsName", order.get("goodsName"));
            c.add("marketPrice", order.get("marketPrice"));
            c.add("memberPrice", order.get("memberPrice"));
            c.add("amount", order.get("amount"));
            c.add("attributeRelation", order.get("attributeRelation"));
            c.addProperty("payFrom", refundAccount(order));
            st.list("afterSales").add(c);
            order.addProperty("orderStatus", orderStatusOf(1));
            return "";
        });

        // the user's after-sale cases, newest first, 10 a page
        s.route("small/afterSale/getAfterSalesList", r -> {
            JsonObject user = me(st, r);
            JsonArray mine = new JsonArray();
            JsonArray all = st.list("afterSales");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "userId").equals(str(user, "userId"))) {
                    mine.add(all.get(i));
                }
            }
            return Endpoints.page(mine, r.getInt("nowPage", 1));
        });

        // one after-sale case by its child order
        s.route("small/afterSale/getAfterSalesDetails", r -> ownCase(st, me(st, r), r.get("childOrderId")).deepCopy());

        // send the goods back: courier and tracking number of an approved return or exchange
        s.route("small/afterSale/updateAfterSalesDetails", r -> {
            JsonObject c = ownCase(st, me(st, r), r.get("childOrderId"));
            if (c.get("returnWay").getAsInt() == 1) {
                throw new Fail("2002", "该售后无需退货");
            }
            if (c.get("withdrawStatus").getAsInt() != 2) {
                throw new Fail("2002", "申请通过后才能填写物流");
            }
            String company = companyName(st, r.get("companyNo"));
            if (company == null) {
                throw new Fail("2002", "请选择物流公司");
            }
            String number = r.get("expressNumber");
            if (number == null || number.trim().isEmpty()) {
                throw new Fail("2002", "填写物流单号");
            }
            c.addProperty("companyNo", r.get("companyNo"));
            c.addProperty("companyName", company);
            c.addProperty("expressNumber", number.trim());
            c.addProperty("modifyTime", now());
            return c.deepCopy();
        });
    }

    /**
     * Pays unpaid order rows of the user: WeChat "1" (the billing stand-in: prepay data with message "WXPAY";
     * the rows stay unpaid unless st.weChatPaid), points "3", cash "4", reserve fund "7" (pay password).
     */
    static Object pay(MallState st, JsonObject user, List<JsonObject> rows, String payFrom, String payKey) {
        double money = 0;
        int area = rows.get(0).get("areaId").getAsInt();
        for (JsonObject o : rows) {
            if (o.get("orderStatus").getAsInt() != 1) {
                throw new Fail("2002", "该订单不是待付款状态");
            }
            if (!o.has("addressVo") || o.get("addressVo").isJsonNull()) {
                throw new Fail("2002", "请设置收货地址");
            }
            if (o.has("isArrived") && o.get("isArrived").getAsInt() == 2) {
                throw new Fail("2002", "该地址不在商品的配送范围内");
            }
            money += o.get("totalMoney").getAsDouble();
        }
        if (money <= 0) {
            throw new Fail("2002", "订单金额有误");
        }
        if ("1".equals(payFrom)) {
            if (area != 1) {
                throw new Fail("2002", "积分商品只能用积分支付");
            }
            JsonObject bean = weChatPrepay(st, str(rows.get(0), "orderId"), money);
            for (JsonObject o : rows) {
                o.add("prepayid", bean.get("prepayid"));
            }
            settleWeChat(st);
            Whole w = new Whole();
            w.put("message", "WXPAY");
            w.put("resultObject", bean);
            return w;
        }
        if (!"3".equals(payFrom) && !"4".equals(payFrom) && !"7".equals(payFrom)) {
            throw new Fail("2002", "不支持的支付方式");
        }
        if ("3".equals(payFrom) != (area == 2)) {
            throw new Fail("2002", area == 2 ? "积分商品只能用积分支付" : "现金商品不能用积分支付");
        }
        String password = str(user, "payPassword");
        if (password.isEmpty()) {
            throw new Fail("2002", "请先设置支付密码");
        }
        if (!password.equals(payKey)) {
            throw new Fail("2002", "支付密码错误");
        }
        if ("3".equals(payFrom)) {
            int points = (int) money;
            int score = user.get("score").getAsInt();
            if (score < points) {
                throw new Fail("2002", "积分不足");
            }
            user.addProperty("score", score - points);
        } else {
            String key = "4".equals(payFrom) ? "rmb" : "reserveFund";
            double balance = user.get(key).getAsDouble();
            if (balance + 0.005 < money) {
                throw new Fail("2002", "4".equals(payFrom) ? "现金账户余额不足" : "储备金余额不足");
            }
            user.addProperty(key, Math.round((balance - money) * 100) / 100.0);
        }
        markPaid(st, rows, payFrom);
        JsonObject bean = new JsonObject();
        bean.add("orderId", rows.get(0).get("orderId"));
        return bean;
    }

    /** The billing stand-in: orders handed to WeChat Pay become paid only once test code sets st.weChatPaid. */
    static void settleWeChat(MallState st) {
        // No payment takes place in the WeChat app here. One flag set by test code settles every
        // row of any user that holds a prepayid and is still status 1, and only when an order
        // request calls this method (pay, or rowsOf). With the flag already set, pay settles the
        // rows it has just handed over. WeChat Pay instead reports each payment to the merchant
        // through its payment notification after the user pays.
        if (!st.weChatPaid) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "prepayid").isEmpty() && o.get("orderStatus").getAsInt() == 1) {
                rows.add(o);
            }
        }
        markPaid(st, rows, "1");
    }

    /** Paid: status 3 with the method and time; the goods' stock goes down and their sales up. */
    private static void markPaid(MallState st, List<JsonObject> rows, String payFrom) {
        for (JsonObject o : rows) {
            o.addProperty("orderStatus", 3);
            o.addProperty("payFrom", Integer.parseInt(payFrom));
            o.addProperty("cPayTime", now());
            int amount = o.get("amount").getAsInt();
            JsonObject goods = st.find("goods", "goodsId", str(o, "goodsId"));
            if (goods == null) {
                continue;
            }
            for (JsonElement e : goods.getAsJsonArray("stockGoods")) {
                JsonObject spec = e.getAsJsonObject();
                if (str(spec, "inventoryId").equals(str(o, "inventoryId"))) {
                    spec.addProperty("goodsStock", String.valueOf(Integer.parseInt(str(spec, "goodsStock")) - amount));
                }
            }
            goods.addProperty("goodsStock", goods.get("goodsStock").getAsInt() - amount);
            goods.addProperty("soldCount", goods.get("soldCount").getAsInt() + amount);
        }
    }

    /** WeChat Pay's unified order: prepay data for the app to hand to the WeChat app. */
    private static JsonObject weChatPrepay(MallState st, String orderId, double money) {
        JsonObject cfg = st.data.has("weChatPayConfig") ? st.data.getAsJsonObject("weChatPayConfig") : new JsonObject();
        Map<String, String> p = new TreeMap<>();
        p.put("appid", cfg.has("appid") ? str(cfg, "appid") : WX_APP_ID);
        p.put("partnerid", cfg.has("partnerid") ? str(cfg, "partnerid") : WX_PARTNER_ID);
        // The prepayid is built locally from the clock and the state's counter, whereas WeChat
        // Pay's unified order issues it from its own servers. settleWeChat only checks that a row
        // has a non-empty prepayid.
        p.put("prepayid", "wx" + System.currentTimeMillis() + st.nextId());
        p.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        p.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        // WeChat Pay signs the app's pay request over these sorted pairs with "&key=" and the
        // merchant's API key appended. This code uses no key and appends total_fee in fen instead
        // (12.34 gives 1234), so WeChat would not accept this sign.
        text.append("total_fee=").append(Math.round(money * 100));
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", orderId);
        bean.addProperty("appid", p.get("appid"));
        bean.addProperty("partnerid", p.get("partnerid"));
        bean.addProperty("prepayid", p.get("prepayid"));
        bean.addProperty("noncestr", p.get("noncestr"));
        bean.addProperty("timestamp", p.get("timestamp"));
        bean.addProperty("packages", p.get("package"));
        bean.addProperty("sign", md5(text.toString()).toUpperCase());
        return bean;
    }

    /** An order row as OrderDetailsBean: with its address, the user's balances and the latest trace. */
    static JsonObject details(MallState st, JsonObject user, JsonObject order) {
        JsonObject d = order.deepCopy();
        d.add("cashBalance", user.get("rmb"));
        d.add("reserveFundBalance", user.get("reserveFund"));
        if (!d.has("addressVo") || d.get("addressVo").isJsonNull()) {
            JsonObject address = st.find("addresses", "addressId", str(order, "addressId"));
            if (address != null && str(address, "userId").equals(str(user, "userId"))) {
                JsonObject vo = address.deepCopy();
                vo.remove("userId");
                d.add("addressVo", vo);
            }
        }
        JsonObject shipment = st.find("logistics", "childOrderId", str(order, "childOrderId"));
        if (shipment != null && shipment.getAsJsonArray("traceVo").size() > 0) {
            d.add("traceVo", shipment.getAsJsonArray("traceVo").get(0).deepCopy());
        }
        return d;
    }

    /** The signed-in user; a userId sent beside the token must be that user's. */
    static JsonObject me(MallState st, Req r) {
        JsonObject user = Endpoints.user(st, r);
        String userId = r.get("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(str(user, "userId"))) {
            throw new Fail("2001", "登录已失效，请重新登录");
        }
        return user;
    }

    /** The user's order rows (WeChat payments the billing stand-in has confirmed are settled first). */
    private static List<JsonObject> rowsOf(MallState st, JsonObject user) {
        settleWeChat(st);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "userId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The user's child order of the request (childOrderId), checked against the inventoryId sent with it. */
    private static JsonObject ownRow(MallState st, Req r) {
        JsonObject order = ownRow(st, me(st, r), r.get("childOrderId"));
        String inventoryId = r.get("inventoryId");
        if (inventoryId != null && !inventoryId.equals(str(order, "inventoryId"))) {
            throw new Fail("2002", "订单信息有误");
        }
        return order;
    }

    private static JsonObject ownRow(MallState st, JsonObject user, String childOrderId) {
        for (JsonObject o : rowsOf(st, user)) {
            if (str(o, "childOrderId").equals(childOrderId)) {
                return o;
            }
        }
        throw new Fail("2002", "订单不存在");
    }

    private static JsonObject ownCase(MallState st, JsonObject user, String childOrderId) {
        for (JsonElement e : st.list("afterSales")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "childOrderId").equals(childOrderId) && str(c, "userId").equals(str(user, "userId"))) {
                return c;
            }
        }
        throw new Fail("2002", "售后单不存在");
    }

    /** The order status the order list shows for an after-sale case's withdrawStatus (1..4). */
    static int orderStatusOf(int withdrawStatus) {
        switch (withdrawStatus) {
            case 1:
                return 6;   // 处理中
            case 2:
                return 9;   // 申请通过
            case 3:
                return 7;   // 申请失败
            default:
                return 8;   // 完成
        }
    }

    /** The account a refund goes back to, as the after-sale details show it. */
    private static String refundAccount(JsonObject order) {
        switch (str(order, "payFrom")) {
            case "1":
                return "微信";
            case "3":
                return "积分账户";
            case "4":
                return "现金账户";
            case "7":
                return "储备金账户";
            default:
                return "原支付账户";
        }
    }

    private static String companyName(MallState st, String companyNo) {
        JsonObject c = companyNo == null || companyNo.isEmpty() ? null : st.find("couriers", "companyNo", companyNo);
        return c == null ? null : str(c, "companyName");
    }

    private static String shopLogo(MallState st, JsonObject order) {
        JsonObject goods = st.find("goods", "goodsId", str(order, "goodsId"));
        JsonObject shop = goods == null ? null : st.find("shops", "shopId", str(goods, "shopId"));
        return shop == null ? "" : str(shop, "shopLogo");
    }

    /** "a#b#c" as a list; null or "" as an empty list. */
    static JsonArray split(String joined) {
        JsonArray list = new JsonArray();
        if (joined != null) {
            for (String part : joined.split("#")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

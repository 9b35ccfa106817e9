// Part of the mall stand-in (see MallServer): the commerce endpoints (cart, order confirmation,
// order address, paying the new order, WeChat Pay's notify).
//
// cart rows: {cartId, userId, shopId, inventoryId, goodsId, amount, checked}.
// orders rows (SERVER.md): one per child order (goods line), OrderDetailsBean/OrderBean keys plus
// shopId and remarks, created with orderStatus 1. Paying (the app's payFrom codes: 1 WeChat,
// 3 points, 4 cash balance, 7 reserve fund) is OrderEndpoints.pay, shared with paying again from
// the order pages. WeChat Pay is a billing service: an order paid by WeChat stays unpaid unless
// st.weChatPaid.
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Whole;

import static standin.mall.CatalogueEndpoints.round2;
import static standin.mall.CatalogueEndpoints.str;

final class CommerceEndpoints {

    private CommerceEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;

        // cart
        s.route("small/cart/getCartList", r -> {
            JsonObject user = Endpoints.user(st, r);
            String areaId = r.get("areaId") == null ? "" : r.get("areaId");
            Map<String, JsonObject> byShop = new LinkedHashMap<>();
            for (JsonElement e : st.list("cart")) {
                JsonObject row = e.getAsJsonObject();
                if (!str(user, "userId").equals(str(row, "userId"))) {
                    continue;
                }
                JsonObject goods = st.find("goods", "goodsId", str(row, "goodsId"));
                JsonObject spec = spec(goods, str(row, "inventoryId"));
                if (!areaId.isEmpty() && !areaId.equals(str(goods, "areaId"))) {
                    continue;
                }
                JsonObject shopItem = byShop.get(str(goods, "shopId"));
                if (shopItem == null) {
                    shopItem = new JsonObject();
                    shopItem.addProperty("shopName", str(st.find("shops", "shopId", str(goods, "shopId")), "shopName"));
                    shopItem.add("appCartGoodsList", new JsonArray());
                    shopItem.addProperty("checked", false);
                    byShop.put(str(goods, "shopId"), shopItem);
                }
                JsonObject item = new JsonObject();
                item.addProperty("inventoryId", Integer.parseInt(str(spec, "inventoryId")));
                item.addProperty("goodsName", str(goods, "goodsName"));
                item.addProperty("goodsLogo", str(spec, "goodsImg"));
                item.addProperty("attributeRelation", specText(spec));
                item.addProperty("amount", row.get("amount").getAsInt());
                item.addProperty("areaId", goods.get("areaId").getAsInt());
                double[] prices = prices(st, goods, spec);
                item.addProperty("marketPrice", prices[0]);
                item.addProperty("memberPrice", prices[1]);
                item.addProperty("inventoryAmount", stock(spec));
                item.addProperty("goodsLabel", str(goods, "goodsLabel"));
                item.addProperty("goodsStatus", goods.get("goodsStatus").getAsInt());
                item.addProperty("checked", false);
                shopItem.getAsJsonArray("appCartGoodsList").add(item);
            }
            JsonArray list = new JsonArray();
            byShop.values().forEach(list::add);
            return list;
        });
        s.route("small/cart/addCartInfo", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject[] gs = specOrFail(st, r.get("inventoryId"));
            int amount = r.getInt("amount", 0);
            if (amount < 1) {
                throw new Fail("2002", "请选择购买数量");
            }
            onSale(gs[0]);
            JsonObject row = cartRow(st, str(user, "userId"), str(gs[1], "inventoryId"));
            int inCart = row == null ? 0 : row.get("amount").getAsInt();
            if (inCart + amount > stock(gs[1])) {
                throw new Fail("2002", "库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cartId", String.valueOf(st.nextId()));
                row.addProperty("userId", str(user, "userId"));
                row.addProperty("shopId", str(gs[0], "shopId"));
                row.addProperty("inventoryId", str(gs[1], "inventoryId"));
                row.addProperty("goodsId", str(gs[0], "goodsId"));
                row.addProperty("checked", true);
                st.list("cart").add(row);
            }
            row.addProperty("amount", inCart + amount);
            return said("加入购物车成功", str(row, "cartId"));
        });
        s.route("small/cart/updateCartInsertAmount", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject row = cartRow(st, str(user, "userId"), r.get("inventoryId"));
            if (row == null) {
                throw new Fail("2002", "购物车中没有该商品");
            }
            int amount = r.getInt("amount", 0);
            if (amount < 1) {
                throw new Fail("2002", "商品不能再减少了");
            }
            JsonObject[] gs = specOrFail(st, str(row, "inventoryId"));
            if (amount > stock(gs[1])) {
                throw new Fail("2002", "商品数量超出库存");
            }
            row.addProperty("amount", amount);
            return "";
        });
        s.route("small/cart/delCartInfo", r -> {
            JsonObject user = Endpoints.user(st, r);
            List<String> ids = ids(r.get("inventoryId"));
            int removed = 0;
            for (Iterator<JsonElement> it = st.list("cart").iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (str(user, "userId").equals(str(row, "userId")) && ids.contains(str(row, "inventoryId"))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Fail("2002", "请选择要删除的商品");
            }
            return said("删除成功", "");
        });

        // order confirmation: from cart inventory ids ("id#id#", amount "0") or one spec and amount
        s.route("small/apporders/generationOrder", r -> {
            JsonObject user = Endpoints.user(st, r);
            String userId = str(user, "userId");
            String amountText = r.get("amount") == null ? "" : r.get("amount");
            List<String> inventoryIds = new ArrayList<>();
            List<Integer> amounts = new ArrayList<>();
            List<JsonObject> cartRows = new ArrayList<>();
            if ("0".equals(amountText)) {
                for (String id : ids(r.get("inventoryId"))) {
                    JsonObject row = cartRow(st, userId, id);
                    if (row == null) {
                        throw new Fail("2002", "购物车商品已失效，请刷新购物车");
                    }
                    cartRows.add(row);
                    inventoryIds.add(id);
                    amounts.add(row.get("amount").getAsInt());
                }
                if (inventoryIds.isEmpty()) {
                    throw new Fail("2002", "请选择要结算商品");
                }
            } else {
                int amount = r.getInt("amount", 0);
                if (amount < 1) {
                    throw new Fail("2002", "请选择购买数量");
                }
                inventoryIds.add(r.get("inventoryId"));
                amounts.add(amount);
            }
            JsonObject address = defaultAddress(st, userId);
            String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.nextId();
            String createTime = CatalogueEndpoints.now();
            List<JsonObject> rows = new ArrayList<>();
            int areaId = 0;
            for (int i = 0; i < inventoryIds.size(); i++) {
                JsonObject[] gs = specOrFail(st, inventoryIds.get(i));
                JsonObject goods = gs[0];
                JsonObject spec = gs[1];
                onSale(goods);
                if (amounts.get(i) > stock(spec)) {
                    throw new Fail("2002", str(goods, "goodsName") + " 库存不足");
                }
                if (areaId != 0 && areaId != goods.get("areaId").getAsInt()) {
                    throw new Fail("2002", "现金商品和积分商品请分开结算");
                }
                areaId = goods.get("areaId").getAsInt();
                JsonObject shop = st.find("shops", "shopId", str(goods, "shopId"));
                JsonObject row = new JsonObject();
                row.addProperty("orderId", orderId);
                row.addProperty("childOrderId", orderId + String.format("%02d", i + 1));
                row.addProperty("userId", userId);
                row.addProperty("goodsId", str(goods, "goodsId"));
                row.addProperty("inventoryId", Integer.parseInt(str(spec, "inventoryId")));
                row.addProperty("goodsName", str(goods, "goodsName"));
                row.addProperty("goodsLogo", str(spec, "goodsImg"));
                row.addProperty("attributeRelation", specText(spec));
                row.addProperty("amount", amounts.get(i));
                row.addProperty("areaId", areaId);
                double[] prices = prices(st, goods, spec);
                row.addProperty("marketPrice", prices[0]);
                row.addProperty("memberPrice", prices[1]);
                row.addProperty("payFrom", 0);
                row.addProperty("orderStatus", 1);
                row.addProperty("shopId", str(goods, "shopId"));
                row.addProperty("shopName", str(shop, "shopName"));
                row.addProperty("shopTelephone", str(shop, "shopTelephone"));
                row.addProperty("createTime", createTime);
                row.addProperty("cPayTime", "");
                row.addProperty("deliveryTime", "");
                row.addProperty("receiveTime", "");
                row.addProperty("remarks", "");
                row.add("traceVo", JsonNull.INSTANCE);
                place(st, row, user, address);
                rows.add(row);
            }
            rows.forEach(st.list("orders")::add);
            // checked-out goods leave the cart
            cartRows.forEach(st.list("cart")::remove);
            return confirmBean(st, user, orderId);
        });
        // the confirm page (origin "1": orderId is the order, answers ConfimOrderBean) and the order
        // details page (origin "2": orderId is a child order, answers OrderDetailsBean) share this path
        s.route("small/apporders/updateOrderAddress", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject address = ownAddress(st, str(user, "userId"), r.get("addressId"));
            if ("2".equals(r.get("origin"))) {
                JsonObject row = null;
                for (JsonObject o : rows(st, "childOrderId", r.get("orderId"), user)) {
                    row = o;
                }
                if (row == null) {
                    throw new Fail("2002", "订单不存在");
                }
                int status = row.get("orderStatus").getAsInt();
                if (status != 1 && status != 3) {
                    throw new Fail("2002", "订单已发货，无法修改收货地址");
                }
                place(st, row, user, address);
                return OrderEndpoints.details(st, user, row);
            }
            List<JsonObject> rows = rows(st, "orderId", r.get("orderId"), user);
            if (rows.isEmpty()) {
                throw new Fail("2002", "订单不存在");
            }
            unpaid(rows);
            for (JsonObject row : rows) {
                place(st, row, user, address);
            }
            return confirmBean(st, user, r.get("orderId"));
        });

        // payment
        s.route("small/apporders/orderRequPay", r -> {
            JsonObject user = Endpoints.user(st, r);
            List<JsonObject> rows = rows(st, "orderId", r.get("orderId"), user);
            if (rows.isEmpty()) {
                throw new Fail("2002", "订单不存在");
            }
            unpaid(rows);
            String addressId = r.get("userAddressId");
            if (addressId == null || addressId.isEmpty()) {
                throw new Fail("2002", "请添加收货地址");
            }
            JsonObject address = ownAddress(st, str(user, "userId"), addressId);
            String remarks = r.get("remarks") == null ? "" : r.get("remarks");
            for (JsonObject row : rows) {
                place(st, row, user, address);
                row.addProperty("remarks", remarks);
                if (row.get("isArrived").getAsInt() == 2) {
                    throw new Fail("2002", "该地址不在商品的配送范围内");
                }
                JsonObject[] gs = specOrFail(st, str(row, "inventoryId"));
                onSale(gs[0]);
                if (row.get("amount").getAsInt() > stock(gs[1])) {
                    throw new Fail("2002", str(row, "goodsName") + " 库存不足");
                }
            }
            // one payment path for new and earlier orders (OrderEndpoints: WeChat "1" answers "WXPAY" and
            // stays unpaid unless st.weChatPaid; points "3", cash "4", reserve fund "7" with the pay password)
            return OrderEndpoints.pay(st, user, rows, r.get("payFrom"), r.get("payKey"));
        });
        // WeChat Pay's result notice: pays the order only when the billing stand-in says it is paid
        s.route("small/pay/wxChongzhiNotifyOrderId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.list("orders")) {
                if (str(e.getAsJsonObject(), "orderId").equals(r.get("orderId"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            if (rows.isEmpty()) {
                throw new Fail("2002", "订单不存在");
            }
            if (rows.get(0).get("orderStatus").getAsInt() == 1) {
                if (!st.weChatPaid || str(rows.get(0), "prepayid").isEmpty()) {
                    throw new Fail("2002", "订单未支付");
                }
                OrderEndpoints.settleWeChat(st);
            }
            return "";
        });
    }

    // ---------------------------------------------------------------- goods specs and prices

    /** {goods, spec} of an inventory id, or Fail. */
    static JsonObject[] specOrFail(MallState st, String inventoryId) {
        if (inventoryId != null) {
            for (JsonElement e : st.list("goods")) {
                JsonObject spec = spec(e.getAsJsonObject(), inventoryId);
                if (spec != null) {
                    return new JsonObject[]{e.getAsJsonObject(), spec};
                }
            }
        }
        throw new Fail("2002", "商品规格不存在");
    }

    private static JsonObject spec(JsonObject goods, String inventoryId) {
        if (goods != null && goods.has("stockGoods")) {
            for (JsonElement e : goods.getAsJsonArray("stockGoods")) {
                if (str(e.getAsJsonObject(), "inventoryId").equals(inventoryId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void onSale(JsonObject goods) {
        int status = goods.get("goodsStatus").getAsInt();
        if (status == 1) {
            throw new Fail("2002", "商品已下架");
        } else if (status == 2) {
            throw new Fail("2002", "商品即将开售");
        }
    }

    private static int stock(JsonObject spec) {
        return Integer.parseInt(str(spec, "goodsStock"));
    }

    private static double marketPrice(JsonObject spec) {
        return Double.parseDouble(str(spec, "shopPrice"));
    }

    /** The spec's price at the goods' member discount. */
    private static double memberPrice(JsonObject goods, JsonObject spec) {
        double rate = goods.get("memberPrice").getAsDouble() / goods.get("shopPrice").getAsDouble();
        return round2(marketPrice(spec) * rate);
    }

    /** {market price, member price} of a spec now: a running flash sale's prices, else the spec's. */
    private static double[] prices(MallState st, JsonObject goods, JsonObject spec) {
        JsonObject flash = CatalogueEndpoints.runningFlashSale(st, str(spec, "inventoryId"), System.currentTimeMillis());
        if (flash != null) {
            return new double[]{flash.get("noVipEventPrice").getAsDouble(), flash.get("vipEventPrice").getAsDouble()};
        }
        return new double[]{marketPrice(spec), memberPrice(goods, spec)};
    }

    private static String specText(JsonObject spec) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : spec.getAsJsonArray("goodsInfo")) {
            text.append(text.length() == 0 ? "" : " ").append(str(e.getAsJsonObject(), "attrValue"));
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- cart, addresses, orders

    private static JsonObject cartRow(MallState st, String userId, String inventoryId) {
        for (JsonElement e : st.list("cart")) {
            JsonObject row = e.getAsJsonObject();
            if (userId.equals(str(row, "userId")) && str(row, "inventoryId").equals(inventoryId)) {
                return row;
            }
        }
        return null;
    }

    /** "12#34#" → [12, 34]. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split("#")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static JsonObject defaultAddress(MallState st, String userId) {
        JsonObject first = null;
        for (JsonElement e : st.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(str(a, "userId"))) {
                if ("1".equals(str(a, "isDefault"))) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    private static JsonObject ownAddress(MallState st, String userId, String addressId) {
        for (JsonElement e : st.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(str(a, "userId")) && str(a, "addressId").equals(addressId)) {
                return a;
            }
        }
        throw new Fail("2002", "收货地址不存在");
    }

    private static List<JsonObject> rows(MallState st, String key, String value, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.list("orders")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, key).equals(value) && str(row, "userId").equals(str(user, "userId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void unpaid(List<JsonObject> rows) {
        int status = rows.get(0).get("orderStatus").getAsInt();
        if (status == 0) {
            throw new Fail("2002", "订单已取消");
        } else if (status != 1) {
            throw new Fail("2002", "订单已支付");
        }
    }

    /**
     * Puts an order line at an address: the address copy, whether it is delivered there (goods
     * sent nationwide except remote regions are not delivered to the seed's remote provinces),
     * its freight (the goods' freight, 0 when it has none) and, while unpaid, its total at the
     * user's member level.
     */
    private static void place(MallState st, JsonObject row, JsonObject user, JsonObject address) {
        JsonObject goods = st.find("goods", "goodsId", str(row, "goodsId"));
        boolean remote = false;
        if (address != null && goods.has("goodsFreightConfig")
                && goods.getAsJsonArray("goodsFreightConfig").toString().contains("偏远地区除外")) {
            for (JsonElement p : st.list("remoteProvinces")) {
                remote |= str(address, "province").startsWith(p.getAsString());
            }
        }
        row.addProperty("isArrived", remote ? 2 : 1);
        if (address == null) {
            row.addProperty("addressId", "");
            row.add("addressVo", JsonNull.INSTANCE);
        } else {
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"addressId", "userName", "userPhone", "province", "city", "district", "userAddress", "isDefault"}) {
                vo.addProperty(key, str(address, key));
            }
            row.addProperty("addressId", str(address, "addressId"));
            row.add("addressVo", vo);
        }
        if (row.get("orderStatus").getAsInt() == 1) {
            double freight = goods.has("freight") ? goods.get("freight").getAsDouble() : 0;
            boolean vip = "2".equals(str(user, "memberLevelId"));
            double price = row.get(vip ? "memberPrice" : "marketPrice").getAsDouble();
            row.addProperty("freight", freight);
            row.addProperty("totalMoney", round2(price * row.get("amount").getAsInt() + freight));
            row.addProperty("cashBalance", user.get("rmb").getAsDouble());
            row.addProperty("reserveFundBalance", user.get("reserveFund").getAsDouble());
        }
    }

    private static JsonObject confirmBean(MallState st, JsonObject user, String orderId) {
        List<JsonObject> rows = rows(st, "orderId", orderId, user);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", orderId);
        JsonElement address = rows.get(0).get("addressVo");
        bean.add("address", address == null ? JsonNull.INSTANCE : address.deepCopy());
        double freight = 0;
        double total = 0;
        double vipTotal = 0;
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject[] gs = specOrFail(st, str(row, "inventoryId"));
            int amount = row.get("amount").getAsInt();
            freight += row.get("freight").getAsDouble();
            total += row.get("marketPrice").getAsDouble() * amount;
            vipTotal += row.get("memberPrice").getAsDouble() * amount;
            JsonObject shop = byShop.get(str(row, "shopId"));
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("shopName", str(row, "shopName"));
                shop.add("appCartGoodsList", new JsonArray());
                byShop.put(str(row, "shopId"), shop);
            }
            JsonObject item = new JsonObject();
            item.addProperty("shopId", Integer.parseInt(str(row, "shopId")));
            item.addProperty("goodsName", str(row, "goodsName"));
            item.addProperty("goodsLogo", str(row, "goodsLogo"));
            item.addProperty("marketPrice", row.get("marketPrice").getAsDouble());
            item.addProperty("memberPrice", row.get("memberPrice").getAsDouble());
            item.addProperty("amount", amount);
            item.addProperty("areaId", row.get("areaId").getAsInt());
            item.addProperty("inventoryId", row.get("inventoryId").getAsInt());
            item.addProperty("attributeRelation", str(row, "attributeRelation"));
            item.addProperty("inventoryAmount", stock(gs[1]));
            item.addProperty("goodsStatus", gs[0].get("goodsStatus").getAsInt());
            item.addProperty("goodsLabel", str(gs[0], "goodsLabel"));
            item.addProperty("goodsStock", gs[0].get("goodsStock").getAsInt());
            item.addProperty("freight", row.get("freight").getAsDouble());
            item.addProperty("isArrived", row.get("isArrived").getAsInt());
            shop.getAsJsonArray("appCartGoodsList").add(item);
        }
        JsonArray shopList = new JsonArray();
        byShop.values().forEach(shopList::add);
        bean.addProperty("freight", round2(freight));
        bean.add("shopList", shopList);
        bean.addProperty("totalOrderMoney", round2(total + freight));
        bean.addProperty("vipTotalOrderMoney", round2(vipTotal + freight));
        bean.addProperty("cashBalance", user.get("rmb").getAsDouble());
        bean.addProperty("reserveFundBalance", user.get("reserveFund").getAsDouble());
        return bean;
    }

    /** An answer whose message is not the default one (the app shows it). */
    private static Whole said(String message, Object result) {
        Whole w = new Whole();
        w.put("message", message);
        w.put("resultObject", result);
        return w;
    }
}

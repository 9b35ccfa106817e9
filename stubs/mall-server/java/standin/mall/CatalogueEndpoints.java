// Part of the mall stand-in (see MallServer): the catalogue endpoints (categories, search, reviews,
// message centre, official pushes, goods details and specs, share code, favourites, shops, events
// and their goods, advert pictures). Seed: seed-shop.json.
//
// Lists this area keeps (besides the core seed's categories, goods, shops, users):
// - reviews (written by OrderEndpoints' saveGoodsComment): {goodsId, inventoryId, childOrderId,
//   userId, userName, photoUrl, anonymity ("1" = anonymous), evaluateState (as the app sends it:
//   1 good, 2 medium, 3 bad), content, imgs [url], createDate "yyyy-MM-dd HH:mm:ss",
//   specifications, merchantReply}.
// - messages: MessageBean keys + userId (homeMessageStatus in Endpoints reads them too).
// - officialPushes: PushBean keys + msgContent; officialPushReads: {userId, msgId}.
// - favourites: {userId, type "goods"/"shop", id}.
// - searchLately: level-3 category ids, most recent first (the server's recent/hot list).
// - events: {catId, eventNo, eventName, eventContent, eventTypeId (4 flash sale, 5 group buy,
//   6 product display, 7 theme), teamNumber, teamTime, sessions [{beginMinutes, endMinutes}]
//   (relative to the start of the stand-in; beginTime/endTime are added at start), banners, top,
//   goods [{goodsId, inventoryId, eventImg, noVipEventPrice, vipEventPrice}]}.
// - adverts: {advertLocation, goodsImg}.
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Req;

final class CatalogueEndpoints {

    private static final int RECOMMEND_SIZE = 6;
    private static final int LATELY_SIZE = 10;

    private CatalogueEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;
        st.seed("/seed-shop.json");
        // event times count from the start of the stand-in, so the app's countdowns have real targets
        long start = System.currentTimeMillis();
        for (JsonElement e : st.list("events")) {
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("sessions")) {
                JsonObject session = se.getAsJsonObject();
                session.addProperty("beginTime", start + session.get("beginMinutes").getAsLong() * 60000L);
                session.addProperty("endTime", start + session.get("endMinutes").getAsLong() * 60000L);
            }
        }

        // home and category browsing
        s.route("small/appmall/mallClassifiCation", r -> classify(st));
        s.route("small/advertGoods/getBigPictureList", r -> {
            String location = r.get("advertLocation");
            JsonArray pictures = new JsonArray();
            for (JsonElement e : st.list("adverts")) {
                JsonObject a = e.getAsJsonObject();
                if (location == null || location.equals(str(a, "advertLocation"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("goodsImg", str(a, "goodsImg"));
                    pictures.add(p);
                }
            }
            return pictures;
        });
        // the event pages' goods go through the same path as the home lists: events by jumpTag 4..7,
        // the cash/points areas by jumpTag 1/2, otherwise a category (0 = all)
        s.route("small/eventApi/lodgoodsList", r -> {
            int jumpTag = r.getInt("jumpTag", 0);
            int catId = r.getInt("catId", 0);
            JsonArray all = new JsonArray();
            if (jumpTag >= 4 && jumpTag <= 7) {
                JsonObject event = event(st, catId, jumpTag);
                for (JsonElement e : event.getAsJsonArray("goods")) {
                    all.add(eventGoods(st, e.getAsJsonObject(), str(event, "eventNo")));
                }
            } else {
                for (JsonElement e : st.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    boolean in = catId == 0
                            || ((jumpTag == 1 || jumpTag == 2) ? g.get("areaId").getAsInt() == jumpTag
                            : g.get("catId").getAsInt() == catId);
                    if (in) {
                        JsonObject b = goodsBean(g);
                        b.addProperty("current", catId == 0 ? "all" : jumpTag + "-" + catId);
                        all.add(b);
                    }
                }
            }
            return Endpoints.page(all, r.getInt("nowPage", 1));
        });

        // search
        s.route("small/goodsComment/searchMallNameList", r -> {
            String text = r.get("mallName") == null ? "" : r.get("mallName").trim();
            Set<String> names = new LinkedHashSet<>();
            if (!text.isEmpty()) {
                for (JsonElement e : st.list("goods")) {
                    String name = str(e.getAsJsonObject(), "goodsName");
                    if (name.contains(text)) {
                        names.add(name);
                    }
                }
                for (JsonObject three : threes(st)) {
                    if (str(three, "threeName").contains(text)) {
                        names.add(str(three, "threeName"));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (String name : names) {
                if (list.size() < Endpoints.PAGE_SIZE) {
                    list.add(name);
                }
            }
            return list;
        });
        s.route("small/goodsComment/getMallLatelyList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : st.list("searchLately")) {
                for (JsonObject three : threes(st)) {
                    if (three.get("threeId").getAsInt() == id.getAsInt()) {
                        JsonObject b = new JsonObject();
                        b.addProperty("threeId", three.get("threeId").getAsInt());
                        b.addProperty("parentId", three.get("parentId").getAsInt());
                        b.addProperty("threeName", str(three, "threeName"));
                        b.addProperty("catImg", str(three, "catImg"));
                        list.add(b);
                    }
                }
            }
            return list;
        });
        s.route("small/appmall/searchMallList", r -> search(st, r));

        // reviews
        s.route("small/goodsComment/getMallComment", r -> {
            JsonObject g = goodsOrFail(st, r.get("mallId"));
            int state = r.getInt("evaluateState", 0);
            if (state < 0 || state > 3) {
                throw new Fail("2002", "评价类型有误");
            }
            List<JsonObject> reviews = reviews(st, str(g, "goodsId"));
            int praise = 0;
            int secondary = 0;
            int negative = 0;
            JsonArray shown = new JsonArray();
            for (JsonObject c : reviews) {
                int kind = reviewKind(c);
                if (kind == 1) {
                    praise++;
                } else if (kind == 2) {
                    secondary++;
                } else {
                    negative++;
                }
                if (state == 0 || state == kind) {
                    shown.add(reviewBean(st, c));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("total", reviews.size());
            bean.addProperty("praise", praise);
            bean.addProperty("secondary", secondary);
            bean.addProperty("negative", negative);
            bean.add("mallCommentList", Endpoints.page(shown, r.getInt("nowPage", 1)));
            return bean;
        });

        // message centre and official pushes
        s.route("small/msg/getMessageHome", r -> {
            String token = r.get("token");
            JsonObject total = new JsonObject();
            JsonObject userMsgList = new JsonObject();
            if (token == null || token.isEmpty()) {
                // a guest has no messages of its own; every official push is unread for it
                total.addProperty("officialMsgStatus", st.list("officialPushes").size() > 0 ? 0 : 1);
                userMsgList.add("list", new JsonArray());
            } else {
                JsonObject user = Endpoints.user(st, r);
                String userId = str(user, "userId");
                total.addProperty("officialMsgStatus", unreadPush(st, userId) ? 0 : 1);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : st.list("messages")) {
                    if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                        mine.add(e.getAsJsonObject());
                    }
                }
                mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
                JsonArray all = new JsonArray();
                for (JsonObject m : mine) {
                    JsonObject b = m.deepCopy();
                    b.remove("userId");
                    all.add(b);
                }
                userMsgList.add("list", Endpoints.page(all, r.getInt("currPage", 1)));
            }
            total.add("userMsgList", userMsgList);
            return total;
        });
        s.route("small/msg/readMessage", r -> {
            JsonObject msg = ownMessage(st, Endpoints.user(st, r), r.getInt("msgId", -1));
            msg.addProperty("msgStatus", 1);
            return "";
        });
        s.route("small/msg/invitationThank", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject msg = ownMessage(st, user, r.getInt("userMsgId", -1));
            if (msg.get("msgType").getAsInt() != 17) {
                throw new Fail("2002", "该消息不是邀请消息");
            }
            if (msg.get("thankStatus").getAsInt() == 1) {
                throw new Fail("2002", "已经感谢过了");
            }
            msg.addProperty("thankStatus", 1);
            // the invited friend gets a welcome from the inviter
            JsonObject fan = st.find("users", "phone", r.get("fansPhone") == null ? "" : r.get("fansPhone"));
            if (fan != null) {
                JsonObject welcome = new JsonObject();
                welcome.addProperty("msgId", st.nextId());
                welcome.addProperty("userId", str(fan, "userId"));
                welcome.addProperty("msgType", 18);
                welcome.addProperty("msgStatus", 0);
                welcome.addProperty("content", str(user, "userName") + "感谢您的加入");
                welcome.addProperty("orderId", "");
                welcome.addProperty("thankStatus", 0);
                welcome.addProperty("inviteesName", str(user, "userName"));
                welcome.addProperty("inviteesPhoto", str(user, "photoUrl"));
                welcome.addProperty("createTime", System.currentTimeMillis());
                st.list("messages").add(welcome);
            }
            return "";
        });
        s.route("small/msg/getOfficialPush", r -> {
            List<JsonObject> pushes = new ArrayList<>();
            for (JsonElement e : st.list("officialPushes")) {
                pushes.add(e.getAsJsonObject());
            }
            pushes.sort(Comparator.comparingLong((JsonObject p) -> p.get("createTime").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject p : pushes) {
                JsonObject b = new JsonObject();
                b.addProperty("msgId", p.get("msgId").getAsInt());
                b.addProperty("msgTitle", str(p, "msgTitle"));
                b.addProperty("msgImg", str(p, "msgImg"));
                b.addProperty("createTime", p.get("createTime").getAsLong());
                all.add(b);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", Endpoints.page(all, r.getInt("currPage", 1)));
            return bean;
        });
        s.route("small/msg/getOfficialPushDetails", r -> {
            JsonObject push = st.find("officialPushes", "msgId", r.getInt("msgId", -1));
            if (push == null) {
                throw new Fail("2002", "消息不存在");
            }
            JsonObject user = optionalUser(st, r);
            if (user != null && !pushRead(st, str(user, "userId"), push.get("msgId").getAsInt())) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", str(user, "userId"));
                read.addProperty("msgId", push.get("msgId").getAsInt());
                st.list("officialPushReads").add(read);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("msgTitle", str(push, "msgTitle"));
            bean.addProperty("msgContent", str(push, "msgContent"));
            return bean;
        });

        // goods details
        s.route("small/appmall/getMallDetails", r -> details(st, goodsOrFail(st, r.get("mallId")), r.get("userId")));
        s.route("small/appmall/getFlashSellMallDetails", r -> {
            JsonObject g = goodsOrFail(st, r.get("mallId"));
            JsonObject event = null;
            JsonObject entry = null;
            for (JsonElement e : st.list("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (ev.get("eventTypeId").getAsInt() == 4) {
                    for (JsonElement ge : ev.getAsJsonArray("goods")) {
                        if (str(g, "goodsId").equals(str(ge.getAsJsonObject(), "goodsId"))) {
                            event = ev;
                            entry = ge.getAsJsonObject();
                        }
                    }
                }
            }
            if (event == null) {
                throw new Fail("2002", "该商品未参加限时抢购");
            }
            JsonObject bean = details(st, g, r.get("userId"));
            JsonObject session = session(event, System.currentTimeMillis());
            bean.addProperty("beginTime", session.get("beginTime").getAsLong());
            bean.addProperty("endTime", session.get("endTime").getAsLong());
            bean.addProperty("shopPrice", entry.get("noVipEventPrice").getAsDouble());
            bean.addProperty("memberPrice", entry.get("vipEventPrice").getAsDouble());
            return bean;
        });
        s.route("small/appmall/getMallSpecifiCations", r -> {
            JsonObject g = goodsOrFail(st, r.get("mallId"));
            JsonObject bean = new JsonObject();
            bean.add("stockGoods", g.getAsJsonArray("stockGoods").deepCopy());
            return bean;
        });
        s.route("small/goodsShare/getSellGoodsCode", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject g = goodsOrFail(st, r.get("mallId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("goodsAdvertSlogan", str(user, "userName") + "向你推荐：" + str(g, "goodsName"));
            // the app's own deep link (MainActivity's intent filter), carrying the sharer's codes
            bean.addProperty("goodsShareUrl", "appstore://shop.example/goodsDetails?id=" + str(g, "goodsId")
                    + "&xd=" + str(user, "xdCode") + "&yq=" + str(user, "yqCode"));
            return bean;
        });

        // favourites: goods and shops
        s.route("small/favorites/saveFavorites", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject g = goodsOrFail(st, r.get("goodsId"));
            if (favourite(st, str(user, "userId"), "goods", str(g, "goodsId")) != null) {
                throw new Fail("2002", "已收藏该商品");
            }
            addFavourite(st, str(user, "userId"), "goods", str(g, "goodsId"));
            return "";
        });
        s.route("small/favorites/deleteFavorites", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject f = favourite(st, str(user, "userId"), "goods", r.get("goodId"));
            if (f == null) {
                throw new Fail("2002", "未收藏该商品");
            }
            st.list("favourites").remove(f);
            return "";
        });
        s.route("small/shopFavorites/save", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject shop = shopOrFail(st, r.get("shopId"));
            if (favourite(st, str(user, "userId"), "shop", str(shop, "shopId")) != null) {
                throw new Fail("2002", "已关注该店铺");
            }
            addFavourite(st, str(user, "userId"), "shop", str(shop, "shopId"));
            return "";
        });
        s.route("small/shopFavorites/delete", r -> {
            JsonObject user = Endpoints.user(st, r);
            JsonObject f = favourite(st, str(user, "userId"), "shop", r.get("shopId"));
            if (f == null) {
                throw new Fail("2002", "未关注该店铺");
            }
            st.list("favourites").remove(f);
            return "";
        });

        // shop page and profile (guests see them without the follow state)
        s.route("small/shopFavorites/getShopGoods", r -> {
            JsonObject user = optionalUser(st, r);
            JsonObject shop = shopOrFail(st, r.get("shopId"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : shopGoods(st, str(shop, "shopId"))) {
                goods.add(goodsBean(g));
            }
            JsonObject bean = shopHeader(st, shop, user);
            bean.add("recommendMallVOList", Endpoints.page(goods, r.getInt("nowPage", 1)));
            return bean;
        });
        s.route("small/shopFavorites/getShopInfo", r -> {
            JsonObject user = optionalUser(st, r);
            JsonObject shop = shopOrFail(st, r.get("shopId"));
            JsonObject bean = shopHeader(st, shop, user);
            for (String key : new String[]{"describeScore", "serviceScore", "logisticsScore", "shopIntro", "shopAddress", "createTime"}) {
                bean.addProperty(key, str(shop, key));
            }
            return bean;
        });

        // events
        s.route("small/eventApi/productDisplay", r -> eventBean(st, event(st, r.getInt("catId", 0), 6)));
        s.route("small/eventApi/theme", r -> eventBean(st, event(st, r.getInt("catId", 0), 7)));
        s.route("small/eventApi/flashSales", r -> eventBean(st, event(st, r.getInt("catId", 0), 4)));
        s.route("small/api/event/group", r -> eventBean(st, event(st, r.getInt("catId", 0), 5)));
    }

    // ---------------------------------------------------------------- categories and search

    private static JsonArray classify(MallState st) {
        JsonArray ones = new JsonArray();
        for (JsonElement oe : st.list("categories")) {
            JsonObject one = oe.getAsJsonObject();
            int oneId = one.get("oneId").getAsInt();
            JsonObject b = new JsonObject();
            b.addProperty("oneId", oneId);
            b.addProperty("oneName", str(one, "oneName"));
            b.addProperty("goodsId", 0);
            b.addProperty("goodsImg", str(one, "goodsImg"));
            JsonArray twos = new JsonArray();
            for (JsonElement te : one.getAsJsonArray("two")) {
                JsonObject two = te.getAsJsonObject();
                JsonObject tb = new JsonObject();
                tb.addProperty("twoId", two.get("twoId").getAsInt());
                tb.addProperty("parentId", oneId);
                tb.addProperty("twoName", str(two, "twoName"));
                JsonArray threes = new JsonArray();
                for (JsonElement he : two.getAsJsonArray("three")) {
                    JsonObject three = he.getAsJsonObject();
                    JsonObject hb = new JsonObject();
                    hb.addProperty("threeId", three.get("threeId").getAsInt());
                    hb.addProperty("parentId", two.get("twoId").getAsInt());
                    hb.addProperty("threeName", str(three, "threeName"));
                    hb.addProperty("catImg", str(three, "catImg"));
                    threes.add(hb);
                    // the level-1 entry shows the first goods found under it
                    if (b.get("goodsId").getAsInt() == 0) {
                        for (JsonElement ge : st.list("goods")) {
                            if (ge.getAsJsonObject().get("catId").getAsInt() == three.get("threeId").getAsInt()) {
                                b.addProperty("goodsId", Integer.parseInt(str(ge.getAsJsonObject(), "goodsId")));
                                break;
                            }
                        }
                    }
                }
                tb.add("threeClassifiCation", threes);
                twos.add(tb);
            }
            b.add("twoClassifiCation", twos);
            ones.add(b);
        }
        return ones;
    }

    /** Every level-3 category with parentId (its level 2) and the names above it (twoName, oneName). */
    private static List<JsonObject> threes(MallState st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement oe : st.list("categories")) {
            JsonObject one = oe.getAsJsonObject();
            for (JsonElement te : one.getAsJsonArray("two")) {
                JsonObject two = te.getAsJsonObject();
                for (JsonElement he : two.getAsJsonArray("three")) {
                    JsonObject three = he.getAsJsonObject().deepCopy();
                    three.addProperty("parentId", two.get("twoId").getAsInt());
                    three.addProperty("twoName", str(two, "twoName"));
                    three.addProperty("oneName", str(one, "oneName"));
                    list.add(three);
                }
            }
        }
        return list;
    }

    private static JsonArray search(MallState st, Req r) {
        String name = r.get("mallName") == null ? "" : r.get("mallName").trim();
        String threeId = r.get("threeId") == null ? "" : r.get("threeId").trim();
        String areaId = r.get("areaId") == null ? "" : r.get("areaId").trim();
        List<JsonObject> threes = threes(st);
        JsonObject three = null;
        if (!threeId.isEmpty()) {
            for (JsonObject t : threes) {
                if (str(t, "threeId").equals(threeId)) {
                    three = t;
                }
            }
            if (three == null) {
                throw new Fail("2002", "分类不存在");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (three != null && g.get("catId").getAsInt() != three.get("threeId").getAsInt()) {
                continue;
            }
            if (!areaId.isEmpty() && !areaId.equals(str(g, "areaId"))) {
                continue;
            }
            if (!name.isEmpty()) {
                boolean match = str(g, "goodsName").contains(name);
                for (JsonObject t : threes) {
                    if (t.get("threeId").getAsInt() == g.get("catId").getAsInt()
                            && (str(t, "threeName").contains(name) || str(t, "twoName").contains(name)
                            || str(t, "oneName").contains(name))) {
                        match = true;
                    }
                }
                if (!match) {
                    continue;
                }
            }
            found.add(g);
        }
        // one sort key at a time, "0" ascending and "1" descending; 综合 keeps the catalogue order
        String sales = r.get("salesvolume") == null ? "" : r.get("salesvolume");
        String price = r.get("price") == null ? "" : r.get("price");
        String comprehensive = r.get("comprehensive") == null ? "" : r.get("comprehensive");
        if (!sales.isEmpty()) {
            found.sort(Comparator.comparingInt((JsonObject g) -> g.get("soldCount").getAsInt()));
            if ("1".equals(sales)) {
                java.util.Collections.reverse(found);
            }
        } else if (!price.isEmpty()) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("shopPrice").getAsDouble()));
            if ("1".equals(price)) {
                java.util.Collections.reverse(found);
            }
        } else if ("1".equals(comprehensive)) {
            java.util.Collections.reverse(found);
        }
        // the searched category (by id or by its exact name) goes to the front of the recent list
        if (three == null) {
            for (JsonObject t : threes) {
                if (str(t, "threeName").equals(name)) {
                    three = t;
                }
            }
        }
        if (three != null && r.getInt("nowPage", 1) == 1) {
            JsonArray lately = st.list("searchLately");
            for (Iterator<JsonElement> it = lately.iterator(); it.hasNext(); ) {
                if (it.next().getAsInt() == three.get("threeId").getAsInt()) {
                    it.remove();
                }
            }
            JsonArray updated = new JsonArray();
            updated.add(three.get("threeId").getAsInt());
            for (JsonElement e : lately) {
                if (updated.size() < LATELY_SIZE) {
                    updated.add(e);
                }
            }
            st.data.add("searchLately", updated);
        }
        JsonArray all = new JsonArray();
        for (JsonObject g : found) {
            all.add(goodsBean(g));
        }
        return Endpoints.page(all, r.getInt("nowPage", 1));
    }

    // ---------------------------------------------------------------- reviews

    private static List<JsonObject> reviews(MallState st, String goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("reviews")) {
            if (goodsId.equals(str(e.getAsJsonObject(), "goodsId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        // newest first ("yyyy-MM-dd HH:mm:ss" sorts as text)
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed());
        return list;
    }

    /** 1 good, 2 medium, 3 bad: the review's evaluateState as the app's rating sends it. */
    private static int reviewKind(JsonObject c) {
        return c.get("evaluateState").getAsInt();
    }

    private static JsonObject reviewBean(MallState st, JsonObject c) {
        JsonObject b = new JsonObject();
        String userName = str(c, "userName");
        String photoUrl = str(c, "photoUrl");
        JsonObject user = st.find("users", "userId", str(c, "userId"));
        if (userName.isEmpty() && user != null) {
            userName = str(user, "userName");
            photoUrl = str(user, "photoUrl");
        }
        if ("1".equals(str(c, "anonymity"))) {
            userName = "匿名用户";
            photoUrl = "";
        }
        b.addProperty("userName", userName);
        b.addProperty("photoUrl", photoUrl);
        b.addProperty("createDate", str(c, "createDate"));
        b.addProperty("specifications", str(c, "specifications"));
        b.addProperty("content", str(c, "content"));
        b.add("imgs", c.has("imgs") && c.get("imgs").isJsonArray() ? c.getAsJsonArray("imgs").deepCopy() : new JsonArray());
        b.addProperty("merchantReply", str(c, "merchantReply"));
        return b;
    }

    // ---------------------------------------------------------------- messages

    private static JsonObject ownMessage(MallState st, JsonObject user, int msgId) {
        for (JsonElement e : st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("msgId").getAsInt() == msgId && str(user, "userId").equals(str(m, "userId"))) {
                return m;
            }
        }
        throw new Fail("2002", "消息不存在");
    }

    private static boolean pushRead(MallState st, String userId, int msgId) {
        for (JsonElement e : st.list("officialPushReads")) {
            JsonObject read = e.getAsJsonObject();
            if (userId.equals(str(read, "userId")) && read.get("msgId").getAsInt() == msgId) {
                return true;
            }
        }
        return false;
    }

    private static boolean unreadPush(MallState st, String userId) {
        for (JsonElement e : st.list("officialPushes")) {
            if (!pushRead(st, userId, e.getAsJsonObject().get("msgId").getAsInt())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- goods details

    private static JsonObject details(MallState st, JsonObject g, String userId) {
        JsonObject b = new JsonObject();
        b.addProperty("goodsId", str(g, "goodsId"));
        b.addProperty("goodsName", str(g, "goodsName"));
        b.addProperty("areaId", str(g, "areaId"));
        b.addProperty("shopPrice", g.get("shopPrice").getAsDouble());
        b.addProperty("memberPrice", g.get("memberPrice").getAsDouble());
        b.addProperty("soldCount", g.get("soldCount").getAsInt());
        for (String key : new String[]{"goodsUnit", "goodsVideo", "content", "saleService"}) {
            b.addProperty(key, str(g, key));
        }
        for (String key : new String[]{"imgs", "detailsImgs", "goodsAttrList", "goodsFreightConfig"}) {
            b.add(key, g.has(key) ? g.get(key).deepCopy() : new JsonArray());
        }
        List<JsonObject> reviews = reviews(st, str(g, "goodsId"));
        if (reviews.isEmpty()) {
            b.add("mallComment", JsonNull.INSTANCE);
        } else {
            JsonObject latest = reviewBean(st, reviews.get(0));
            JsonObject c = new JsonObject();
            c.addProperty("count", reviews.size());
            c.addProperty("userName", str(latest, "userName"));
            c.addProperty("photoUrl", str(latest, "photoUrl"));
            c.addProperty("createDate", str(latest, "createDate"));
            c.addProperty("goodsSpecId", str(latest, "specifications"));
            c.addProperty("content", str(latest, "content"));
            b.add("mallComment", c);
        }
        JsonObject shop = st.find("shops", "shopId", str(g, "shopId"));
        JsonObject merchant = new JsonObject();
        merchant.addProperty("shopId", str(shop, "shopId"));
        merchant.addProperty("shopName", str(shop, "shopName"));
        merchant.addProperty("shopImg", str(shop, "shopLogo"));
        List<JsonObject> shopGoods = shopGoods(st, str(shop, "shopId"));
        int sold = 0;
        JsonArray recommend = new JsonArray();
        for (JsonObject o : shopGoods) {
            sold += o.get("soldCount").getAsInt();
            if (!str(o, "goodsId").equals(str(g, "goodsId")) && o.get("goodsStatus").getAsInt() == 0
                    && recommend.size() < RECOMMEND_SIZE) {
                JsonObject rb = new JsonObject();
                rb.addProperty("goodsName", str(o, "goodsName"));
                rb.addProperty("goodsImg", str(o, "goodsImg"));
                rb.addProperty("shopPrice", String.format("%.2f", o.get("shopPrice").getAsDouble()));
                rb.addProperty("memberPrice", String.format("%.2f", o.get("memberPrice").getAsDouble()));
                recommend.add(rb);
            }
        }
        merchant.addProperty("goodsCount", shopGoods.size());
        merchant.addProperty("soldCount", sold);
        merchant.add("recommendMallList", recommend);
        b.add("merchant", merchant);
        // the merchant's IM account
        b.addProperty("businessesId", shop.has("businessesId") ? str(shop, "businessesId") : "shop" + str(shop, "shopId"));
        JsonObject user = userId == null || userId.isEmpty() ? null : st.find("users", "userId", userId);
        boolean collected = user != null && favourite(st, userId, "goods", str(g, "goodsId")) != null;
        b.addProperty("collectionStatus", collected ? 2 : 1);
        int inCart = 0;
        if (user != null) {
            for (JsonElement e : st.list("cart")) {
                if (userId.equals(str(e.getAsJsonObject(), "userId"))) {
                    inCart += e.getAsJsonObject().get("amount").getAsInt();
                }
            }
        }
        b.addProperty("shoppingCartCount", inCart);
        b.addProperty("beginTime", 0L);
        b.addProperty("endTime", 0L);
        return b;
    }

    // ---------------------------------------------------------------- shops and favourites

    private static JsonObject shopHeader(MallState st, JsonObject shop, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("shopId", shop.get("shopId").getAsInt());
        b.addProperty("shopName", str(shop, "shopName"));
        b.addProperty("shopLogo", str(shop, "shopLogo"));
        b.addProperty("count", shopGoods(st, str(shop, "shopId")).size());
        b.addProperty("level", shop.get("level").getAsInt());
        b.addProperty("managementType", str(shop, "managementType"));
        boolean followed = user != null && favourite(st, str(user, "userId"), "shop", str(shop, "shopId")) != null;
        b.addProperty("isFavorites", followed ? 1 : 0);
        return b;
    }

    private static List<JsonObject> shopGoods(MallState st, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            if (shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject shopOrFail(MallState st, String shopId) {
        JsonObject shop = shopId == null ? null : st.find("shops", "shopId", shopId);
        if (shop == null) {
            throw new Fail("2002", "店铺不存在");
        }
        return shop;
    }

    static JsonObject favourite(MallState st, String userId, String type, String id) {
        for (JsonElement e : st.list("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (userId.equals(str(f, "userId")) && type.equals(str(f, "type")) && str(f, "id").equals(id)) {
                return f;
            }
        }
        return null;
    }

    private static void addFavourite(MallState st, String userId, String type, String id) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("type", type);
        f.addProperty("id", id);
        st.list("favourites").add(f);
    }

    // ---------------------------------------------------------------- events

    /** The event of a catId and type, or Fail. */
    private static JsonObject event(MallState st, int catId, int eventTypeId) {
        for (JsonElement e : st.list("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("catId").getAsInt() == catId && ev.get("eventTypeId").getAsInt() == eventTypeId) {
                return ev;
            }
        }
        throw new Fail("2002", "活动不存在");
    }

    /** The running session, else the next one, else the last one. */
    static JsonObject session(JsonObject event, long now) {
        JsonObject chosen = null;
        for (JsonElement e : event.getAsJsonArray("sessions")) {
            JsonObject se = e.getAsJsonObject();
            if (se.get("endTime").getAsLong() >= now
                    && (chosen == null || se.get("beginTime").getAsLong() < chosen.get("beginTime").getAsLong())) {
                chosen = se;
            }
        }
        if (chosen == null) {
            for (JsonElement e : event.getAsJsonArray("sessions")) {
                JsonObject se = e.getAsJsonObject();
                if (chosen == null || se.get("endTime").getAsLong() > chosen.get("endTime").getAsLong()) {
                    chosen = se;
                }
            }
        }
        return chosen;
    }

    /** The entry of a flash sale running now for this goods spec, or null. */
    static JsonObject runningFlashSale(MallState st, String inventoryId, long now) {
        for (JsonElement e : st.list("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("eventTypeId").getAsInt() != 4) {
                continue;
            }
            JsonObject se = session(ev, now);
            if (now <= se.get("beginTime").getAsLong() || now > se.get("endTime").getAsLong()) {
                continue;
            }
            for (JsonElement ge : ev.getAsJsonArray("goods")) {
                if (inventoryId.equals(str(ge.getAsJsonObject(), "inventoryId"))) {
                    return ge.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject eventBean(MallState st, JsonObject event) {
        long now = System.currentTimeMillis();
        JsonObject session = session(event, now);
        long begin = session.get("beginTime").getAsLong();
        long end = session.get("endTime").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("eventNo", str(event, "eventNo"));
        info.addProperty("eventName", str(event, "eventName"));
        info.add("eventContent", event.has("eventContent") ? event.get("eventContent") : JsonNull.INSTANCE);
        info.addProperty("eventTypeId", event.get("eventTypeId").getAsInt());
        info.addProperty("beginTime", begin);
        info.addProperty("endTime", end);
        info.addProperty("teamNumber", event.get("teamNumber").getAsInt());
        info.addProperty("teamTime", event.get("teamTime").getAsInt());
        // 1 not started, 2 running, 3 ended (as the Discover feed reads an event's statu)
        info.addProperty("statu", now <= begin ? 1 : now <= end ? 2 : 3);
        JsonObject b = new JsonObject();
        b.add("eventInfo", info);
        JsonArray first = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            JsonObject gb = new JsonObject();
            gb.addProperty("goodsId", str(banner, "goodsId"));
            gb.addProperty("eventImg", str(banner, "eventImg"));
            gb.addProperty("jumpType", banner.get("jumpType").getAsInt());
            gb.addProperty("h5Url", str(banner, "h5Url"));
            first.add(gb);
        }
        JsonArray second = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("top")) {
            JsonObject top = e.getAsJsonObject();
            JsonObject gb = goodsBean(st.find("goods", "goodsId", str(top, "goodsId")));
            gb.addProperty("eventImg", str(top, "eventImg"));
            gb.addProperty("locationId", top.get("locationId").getAsInt());
            gb.addProperty("locationName", str(top, "locationName"));
            second.add(gb);
        }
        JsonArray third = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("goods")) {
            third.add(eventGoods(st, e.getAsJsonObject(), str(event, "eventNo")));
        }
        b.add("first", first);
        b.add("second", second);
        b.add("third", third);
        return b;
    }

    private static JsonObject eventGoods(MallState st, JsonObject entry, String eventNo) {
        JsonObject g = st.find("goods", "goodsId", str(entry, "goodsId"));
        JsonObject b = goodsBean(g);
        b.addProperty("eventImg", str(entry, "eventImg"));
        if (entry.has("noVipEventPrice")) {
            b.addProperty("noVipEventPrice", entry.get("noVipEventPrice").getAsDouble());
            b.addProperty("vipEventPrice", entry.get("vipEventPrice").getAsDouble());
        }
        b.addProperty("jumpType", 1);
        b.addProperty("current", eventNo);
        return b;
    }

    // ---------------------------------------------------------------- shared small helpers

    /** A goods record in GoodsBean's shape. */
    static JsonObject goodsBean(JsonObject g) {
        JsonObject b = new JsonObject();
        b.addProperty("goodsId", str(g, "goodsId"));
        b.addProperty("goodsName", str(g, "goodsName"));
        b.addProperty("shopPrice", g.get("shopPrice").getAsDouble());
        b.addProperty("goodsImg", str(g, "goodsImg"));
        b.addProperty("memberPrice", g.get("memberPrice").getAsDouble());
        b.addProperty("soldCount", g.get("soldCount").getAsInt());
        b.addProperty("areaId", g.get("areaId").getAsInt());
        b.addProperty("goodsStatus", g.get("goodsStatus").getAsInt());
        b.addProperty("goodsLabel", str(g, "goodsLabel"));
        b.addProperty("goodsStock", g.get("goodsStock").getAsInt());
        return b;
    }

    static JsonObject goodsOrFail(MallState st, String goodsId) {
        JsonObject g = goodsId == null ? null : st.find("goods", "goodsId", goodsId);
        if (g == null) {
            throw new Fail("2002", "商品不存在");
        }
        return g;
    }

    /** The user of the request's token, or null for a guest (no token); a stale token fails. */
    static JsonObject optionalUser(MallState st, Req r) {
        String token = r.get("token");
        return token == null || token.isEmpty() ? null : Endpoints.user(st, r);
    }

    /** A value as text, "" when missing or null. */
    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement v = o.get(key);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}

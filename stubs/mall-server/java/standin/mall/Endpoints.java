// Part of the mall stand-in (see MallServer): the endpoints, each answering from the request and the state.
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Req;
import standin.mall.MallServer.Whole;

final class Endpoints {

    static final int PAGE_SIZE = 10;

    private Endpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;
        // start: splash ad, version check, home layout and goods lists, sell-point reports
        s.route("small/promote/newGetAd", r -> st.list("ads").get(0));
        s.route("small/apkCheck/newApkUpdate", r -> {
            JsonObject v = st.data.getAsJsonObject("appVersion");
            if (compareVersions(r.get("version"), v.get("version").getAsString()) >= 0) {
                throw new Fail("2002", "当前已是最新版本");
            }
            Whole w = new Whole();
            w.put("version", v.get("version").getAsString());
            w.put("forceUpdate", v.get("forceUpdate").getAsInt());
            w.put("updateContent", v.get("updateContent").getAsString());
            w.put("resultObject", v.get("downloadUrl").getAsString());
            return w;
        });
        s.route("small/index/eventLayout", r -> st.data.get("layout"));
        s.route("small/eventApi/goodsList", r -> goodsPage(st, r));
        s.route("small/sellPoint/first", r -> {
            st.list("sellPoints").add(MallServer.GSON.toJsonTree(r.form));
            return "";
        });
        s.route("small/msg/homeMessageStatus", r -> {
            JsonObject user = user(st, r);
            for (JsonElement m : st.list("messages")) {
                JsonObject o = m.getAsJsonObject();
                if (o.get("userId").getAsString().equals(user.get("userId").getAsString()) && o.get("msgStatus").getAsInt() == 0) {
                    return "1";
                }
            }
            return "0";
        });
        s.route("small/distribution/shareHomeLevel", r -> {
            JsonObject user = user(st, r);
            JsonObject level = new JsonObject();
            // the offer of the next step up: 1 a plain user (VIP free by inviting friends), 2 a VIP
            // (junior partner), 3 a junior partner (senior partner); a senior partner gets none
            int partner = user.get("partnerLevelld").getAsInt();
            int userLevel = partner >= 1 ? 3 : "2".equals(user.get("memberLevelId").getAsString()) ? 2 : 1;
            level.addProperty("pop", partner < 2);
            level.addProperty("userLevel", userLevel);
            return level;
        });
        OrderEndpoints.register(s);
        DiscoverEndpoints.register(s);
        UserEndpoints.register(s);
        AccountEndpoints.register(s);
        CatalogueEndpoints.register(s);
        CommerceEndpoints.register(s);
    }

    /** Compares dotted version names ("1.10.0" after "1.9.2"); a missing version is the oldest. */
    private static int compareVersions(String version, String than) {
        if (version == null || version.isEmpty()) {
            return -1;
        }
        String[] a = version.split("\\.");
        String[] b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = versionPart(a, i);
            int y = versionPart(b, i);
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The signed-in user of the request's token. */
    static JsonObject user(MallState st, Req r) {
        String token = r.get("token");
        JsonObject user = token == null || token.isEmpty() ? null : st.find("users", "token", token);
        if (user == null) {
            throw new Fail("2001", "登录已失效，请重新登录");
        }
        return user;
    }

    /** A page of goods of a category (0: all), 10 a page from nowPage 1; min is the cursor of the list. */
    private static JsonArray goodsPage(MallState st, Req r) {
        int catId = r.getInt("catId", 0);
        JsonArray all = new JsonArray();
        for (JsonElement g : st.list("goods")) {
            if (catId == 0 || g.getAsJsonObject().get("catId").getAsInt() == catId) {
                all.add(g);
            }
        }
        return page(all, r.getInt("nowPage", 1));
    }

    static JsonArray page(JsonArray all, int nowPage) {
        JsonArray page = new JsonArray();
        for (int i = (nowPage - 1) * PAGE_SIZE; i < all.size() && i < nowPage * PAGE_SIZE; i++) {
            JsonObject g = all.get(i).getAsJsonObject().deepCopy();
            g.addProperty("min", all.size());
            page.add(g);
        }
        return page;
    }
}

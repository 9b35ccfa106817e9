// Part of the mall stand-in (see MallServer): the Discover feed (posts, likes, views, replies), the IM
// contacts' profiles, and the file host's image upload (https://files.example/file/image/upload).
// seed-discover.json holds the posts ("discover": web page, goods and event posts in each state, a plain post),
// the users' likes ("discoverLikes") and replies ("discoverReplies").
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.mall.MallServer.Fail;
import standin.mall.MallServer.Req;

import static standin.mall.OrderEndpoints.str;

final class DiscoverEndpoints {

    private static final int REPLY_PAGE_SIZE = 20;

    private DiscoverEndpoints() {
    }

    static void register(MallServer s) {
        MallState st = s.state;
        st.seed("/seed-discover.json");

        // the feed, newest first, 10 a page; max: the newest post id when page 1 was read (0 on page 1),
        // so later pages do not shift when posts are added; userLikes: whether this user liked the post
        s.route("small/discoverInfo/getDiscoverInfo", r -> {
            int max = r.getInt("max", 0);
            if (max <= 0) {
                for (JsonElement e : st.list("discover")) {
                    max = Math.max(max, e.getAsJsonObject().get("discoverId").getAsInt());
                }
            }
            JsonArray posts = new JsonArray();
            JsonArray all = st.list("discover");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("discoverId").getAsInt() <= max) {
                    posts.add(all.get(i).deepCopy());
                }
            }
            String userId = r.get("userId");
            JsonArray page = Endpoints.page(posts, r.getInt("nowPage", 1));
            for (JsonElement e : page) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("max", max);
                p.addProperty("userLikes", liked(st, userId, p.get("discoverId").getAsInt()) ? 1 : 0);
                p.remove("userId");
            }
            return page;
        });

        // like a post
        s.route("small/discoverInfo/update", r -> {
            JsonObject user = OrderEndpoints.me(st, r);
            JsonObject post = post(st, r.getInt("ids", 0));
            int id = post.get("discoverId").getAsInt();
            if (liked(st, str(user, "userId"), id)) {
                throw new Fail("2002", "您已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.add("userId", user.get("userId"));
            like.addProperty("discoverId", id);
            st.list("discoverLikes").add(like);
            post.addProperty("likes", post.get("likes").getAsInt() + 1);
            return "";
        });

        // take a like back
        s.route("small/discoverInfo/cancel", r -> {
            JsonObject user = OrderEndpoints.me(st, r);
            JsonObject post = post(st, r.getInt("ids", 0));
            int id = post.get("discoverId").getAsInt();
            JsonArray likes = st.list("discoverLikes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject like = likes.get(i).getAsJsonObject();
                if (str(like, "userId").equals(str(user, "userId")) && like.get("discoverId").getAsInt() == id) {
                    likes.remove(i);
                    post.addProperty("likes", Math.max(0, post.get("likes").getAsInt() - 1));
                    return "";
                }
            }
            throw new Fail("2002", "您还没有点赞");
        });

        // a post was opened: one more view (guests send no token)
        s.route("small/discoverInfo/read", r -> {
            String token = r.get("token");
            if (token != null && !token.isEmpty()) {
                OrderEndpoints.me(st, r);
            }
            JsonObject post = post(st, r.getInt("ids", 0));
            post.addProperty("views", post.get("views").getAsInt() + 1);
            return "";
        });

        // publish a post: text and the uploaded images ("#"-joined URLs)
        s.route("small/discoverInfo/save", r -> {
            JsonObject user = OrderEndpoints.me(st, r);
            String content = r.get("content") == null ? "" : r.get("content").trim();
            JsonArray images = OrderEndpoints.split(r.get("fileUrl"));
            if (content.isEmpty() && images.size() == 0) {
                throw new Fail("2002", "请输入内容");
            }
            int id = 0;
            for (JsonElement e : st.list("discover")) {
                id = Math.max(id, e.getAsJsonObject().get("discoverId").getAsInt());
            }
            JsonObject post = new JsonObject();
            post.addProperty("discoverId", id + 1);
            post.add("businessName", user.get("userName"));
            post.addProperty("title", content);
            post.addProperty("createTime", System.currentTimeMillis());
            post.addProperty("views", 0);
            post.addProperty("likes", 0);
            post.add("images", images);
            post.addProperty("statu", 0);
            post.addProperty("discoverType", 0);
            post.addProperty("h5Url", "");
            post.addProperty("goodsId", "");
            post.addProperty("eventTypeId", 0);
            post.addProperty("activityId", 0);
            post.add("userId", user.get("userId"));
            st.list("discover").add(post);
            return "";
        });

        // replies to a post, oldest first, 20 a page
        s.route("small/discoverReply/getDiscoverReply", r -> {
            int id = post(st, r.getInt("discoverId", 0)).get("discoverId").getAsInt();
            int nowPage = r.getInt("nowPage", 1);
            JsonArray page = new JsonArray();
            int n = 0;
            for (JsonElement e : st.list("discoverReplies")) {
                JsonObject reply = e.getAsJsonObject();
                if (reply.get("discoverId").getAsInt() != id) {
                    continue;
                }
                if (n >= (nowPage - 1) * REPLY_PAGE_SIZE && n < nowPage * REPLY_PAGE_SIZE) {
                    JsonObject item = new JsonObject();
                    item.add("userName", reply.get("userName"));
                    item.add("photoUrl", reply.get("photoUrl"));
                    item.add("content", reply.get("content"));
                    item.addProperty("createTime", str(reply, "createTime"));
                    page.add(item);
                }
                n++;
            }
            return page;
        });

        // reply to a post
        s.route("small/discoverReply/save", r -> {
            JsonObject user = OrderEndpoints.me(st, r);
            JsonObject post = post(st, r.getInt("discoverId", 0));
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Fail("2002", "请输入评论内容");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", st.nextId());
            reply.add("discoverId", post.get("discoverId"));
            reply.add("userId", user.get("userId"));
            reply.add("userName", user.get("userName"));
            reply.add("photoUrl", user.get("photoUrl"));
            reply.addProperty("content", content.trim());
            reply.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            st.list("discoverReplies").add(reply);
            return "";
        });

        // IM contacts' profiles: userId is "id1#id2#..."; unknown ids are left out
        s.route("small/user/getUserInfoList", r -> {
            Endpoints.user(st, r);
            JsonArray list = new JsonArray();
            for (JsonElement id : OrderEndpoints.split(r.get("userId"))) {
                JsonObject u = st.find("users", "userId", id.getAsString());
                if (u != null) {
                    JsonObject vo = new JsonObject();
                    vo.add("nickName", u.get("userName"));
                    vo.add("photoUrl", u.get("photoUrl"));
                    JsonObject item = new JsonObject();
                    item.add("userId", u.get("userId"));
                    item.add("userInfoUsermgrVo", vo);
                    list.add(item);
                }
            }
            return list;
        });

        // the file host: keeps each uploaded file and answers their URLs in the order sent
        s.route("file/image/upload", r -> {
            if (r.files.isEmpty()) {
                throw new Fail("2002", "请选择图片");
            }
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String name = f.getKey().replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                if (name.isEmpty() || name.startsWith(".")) {
                    name = st.nextId() + name;
                }
                // Uploaded bytes stay only in the in-memory files map, which MallServer serves
                // back by path. They last only as long as this server object and are not written
                // anywhere else.
                st.files.put("/file/" + name, f.getValue());
                urls.add("https://files.example/file/" + name);
            }
            return urls;
        });
    }

    private static JsonObject post(MallState st, int discoverId) {
        JsonObject post = st.find("discover", "discoverId", discoverId);
        if (post == null) {
            throw new Fail("2002", "帖子不存在");
        }
        return post;
    }

    private static boolean liked(MallState st, String userId, int discoverId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        for (JsonElement e : st.list("discoverLikes")) {
            JsonObject like = e.getAsJsonObject();
            if (str(like, "userId").equals(userId) && like.get("discoverId").getAsInt() == discoverId) {
                return true;
            }
        }
        return false;
    }
}

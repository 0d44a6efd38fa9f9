package com.pridelia.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pridelia.apiserver.ApiServer.Reply;

/**
 * The endpoints of the API replacement (stand-in for the app's API server), each working on
 * {@link ApiData}. Paths are those of base/api/service/ApiService.
 */
class ApiRoutes {

    static void install(final ApiServer server) {
        final ApiData data = server.data;
        installMoments(server);
        installUsers(server);
        installAccount(server);
        installFiles(server);
        installContent(server);
        installFavorites(server);
        installPublish(server);
        installMessages(server);
        installGoods(server);
        installSearch(server);
        installWallet(server);
        installOrders(server);
        installCustomers(server);

        // The app's error reports (ApiUrls.exceptionSubmit, pointed here by a setting).
        server.on("POST", "insert_error.php", request -> {
            data.errorReports.add(request.json());
            return Reply.json(new JSONObject());
        });

        // Ads of a position family: "app_open" gives app_open_image and app_open_video.
        server.on("GET", "promotion/ads/search/findByPosition", request -> {
            String position = request.param("position");
            JSONArray list = new JSONArray();
            for (JSONObject ad : data.ads) {
                if (position != null && ad.getString("position").startsWith(position)) {
                    list.add(ad);
                }
            }
            return Reply.json(list);
        });

        // An article's page, which the app opens in its web view: the title, then the paragraphs and
        // pictures of its detail.
        server.on("GET", "articles/{id}", request -> {
            JSONObject moment = find(data.moments, request.pathParams.get(0));
            if (moment == null || !"article".equals(moment.getString("subject"))) return Reply.error(404, 404, "no such article");
            String title = html(moment.getString("title"));
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>");
            JSONObject detail = moment.getJSONObject("detailBackup");
            JSONArray blocks = detail == null ? null : detail.getJSONArray("content");
            for (int i = 0; blocks != null && i < blocks.size(); i++) {
                JSONObject block = blocks.getJSONObject(i);
                if (block.getIntValue("type") == 1) page.append("<p>").append(html(block.getString("text"))).append("</p>");
                if (block.getIntValue("type") == 2) page.append("<p><img src=\"").append(html(block.getString("url"))).append("\"></p>");
            }
            page.append("</body></html>");
            return new Reply(200, "text/html;charset=UTF-8", page.toString().getBytes(StandardCharsets.UTF_8));
        });

        server.on("GET", "files/{name}", request -> {
            byte[] file = data.files.get(request.pathParams.get(0));
            return file == null ? Reply.error(404, 404, "no such file") : Reply.bytes(file);
        });

        // Uploaded files are stored under "photo/…" or "video/…" keys.
        server.on("GET", "files/{folder}/{name}", request -> {
            byte[] file = data.files.get(request.pathParams.get(0) + "/" + request.pathParams.get(1));
            return file == null ? Reply.error(404, 404, "no such file") : Reply.bytes(file);
        });

        // What the server knows of the app's place and itself: the city it places the caller in
        // ("province city", as the app splits it), its time and memory.
        server.on("GET", "setup/info", request -> {
            JSONObject info = new JSONObject();
            for (int i = 0; i < data.cities.size(); i++) {
                JSONObject city = data.cities.getJSONObject(i);
                if (city.getString("id").equals(data.callerCityId)) {
                    info.put("city", city.getString("province") + " " + city.getString("city"));
                    info.put("cityId", city.getString("id"));
                }
            }
            info.put("serverTime", System.currentTimeMillis());
            JSONObject memory = new JSONObject();
            memory.put("totalMem", Runtime.getRuntime().totalMemory());
            memory.put("availableMem", Runtime.getRuntime().freeMemory());
            info.put("serverMemInfo", memory);
            return Reply.json(info);
        });

        // The city list, when the app's copy (by md5) is not the current one; 304 otherwise.
        server.on("GET", "setup/cities", request -> {
            byte[] list = data.cities.toJSONString().getBytes(StandardCharsets.UTF_8);
            if (ApiData.md5(list).equals(request.param("md5"))) {
                return new Reply(304, "application/json", new byte[0]);
            }
            return new Reply(200, "application/json;charset=UTF-8", list);
        });
    }

    /** Moments: the feeds, discovery and learn lists. */
    static void installMoments(final ApiServer server) {
        final ApiData data = server.data;

        // column: recommend (newest first), heatest (most viewed and praised), attention (by the
        // users that the signed-in user follows) or an interest id (moments of that interest).
        server.on("GET", "moment/moments/rec/default", request -> {
            String column = request.param("column");
            List<JSONObject> list = new ArrayList<>();
            if ("attention".equals(column)) {
                JSONObject user = data.userOf(request);
                for (JSONObject moment : data.published()) {
                    if (user != null && followId(data, user.getString("id"), creatorOf(moment)) != null) list.add(moment);
                }
            } else {
                for (JSONObject moment : data.published()) {
                    if ("recommend".equals(column) || "heatest".equals(column) || hasProperty(moment, "avocation", column)) list.add(moment);
                }
            }
            sort(list, "heatest".equals(column) ? "heat" : NEWEST);
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });

        // Most liked first: what the app calls "guess you like".
        server.on("GET", "moment/moments/rec/guess_you_like", request -> {
            List<JSONObject> list = new ArrayList<>(data.published());
            sort(list, "heat");
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });

        // The learn lists: moments of the given subjects, in the given order.
        server.on("GET", "moment/moments/collect/study_zone/{order}", request -> {
            List<String> subjects = request.query.get("subject");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject moment : data.published()) {
                if (subjects == null || subjects.contains(moment.getString("subject"))) list.add(moment);
            }
            sort(list, request.pathParams.get(0));
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 20)));
        });

        // The learn filters: moments of one subject matching every filter of the body.
        server.on("POST", "moment/moments/collect/{subject}/{order}", request -> {
            JSONArray filterInfo = request.json().getJSONArray("filterInfo");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject moment : data.published()) {
                if (moment.getString("subject").equals(request.pathParams.get(0)) && matches(moment, filterInfo)) list.add(moment);
            }
            sort(list, request.pathParams.get(1));
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });

        server.on("GET", "moment/properties/filter/{subject}", request -> {
            JSONArray filter = data.filters.get(request.pathParams.get(0));
            return filter == null ? Reply.error(404, 404, "no filter") : Reply.json(filter);
        });

        // The rows of a setup group; a channel other than "all" keeps the rows of that channel.
        server.on("GET", "setup/setups/collect/{group}", request -> {
            JSONArray rows = data.setups.get(request.pathParams.get(0));
            JSONArray list = new JSONArray();
            String channel = request.param("channel");
            for (int i = 0; rows != null && i < rows.size(); i++) {
                String rowChannel = rows.getJSONObject(i).getString("channel");
                if (channel == null || "all".equals(channel) || rowChannel == null || rowChannel.equals(channel)) list.add(rows.get(i));
            }
            return Reply.json(list);
        });

        server.on("GET", "setup/setups/search/findByGroupTypeAndSubGroupType", request -> {
            JSONArray rows = data.setups.get(request.param("groupType"));
            JSONArray list = new JSONArray();
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (rows.getJSONObject(i).getString("subGroupType").equals(request.param("subGroupType"))) list.add(rows.get(i));
            }
            return Reply.json(list);
        });
    }

    /** Users and follows. */
    static void installUsers(final ApiServer server) {
        final ApiData data = server.data;

        server.on("GET", "userCenter/users/{id}", request -> {
            requireUser(data, request);
            JSONObject user = data.users.get(request.pathParams.get(0));
            return user == null ? Reply.error(404, 404, "no such user") : Reply.json(data.userJson(user));
        });

        // A user changes its own profile: the fields sent replace its own, but moreBackup (sex,
        // city, introduction, birthday) is merged field by field.
        server.on("PATCH", "userCenter/users/{id}", request -> {
            JSONObject me = requireUser(data, request);
            if (!me.getString("id").equals(request.pathParams.get(0))) return Reply.error(403, 403, "只能修改自己的资料");
            JSONObject body = request.json();
            for (String field : body.keySet()) {
                if ("moreBackup".equals(field) && me.getJSONObject("moreBackup") != null) {
                    me.getJSONObject("moreBackup").putAll(body.getJSONObject("moreBackup"));
                } else if (!"id".equals(field) && !"password".equals(field) && !"mobile".equals(field)) {
                    me.put(field, body.get(field));
                }
            }
            return Reply.json(201, data.userJson(me));
        });

        // Users to follow: those the signed-in user does not follow yet, not itself.
        server.on("GET", "sns/userFollows/rec/default", request -> {
            JSONObject me = data.userOf(request);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject user : data.users.values()) {
                String id = user.getString("id");
                if (me != null && (id.equals(me.getString("id")) || followId(data, me.getString("id"), id) != null)) continue;
                JSONObject item = new JSONObject();
                item.put("id", id);
                item.put("account", user.getString("account"));
                item.put("avatar", user.getString("avatar"));
                list.add(item);
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 12)));
        });

        server.on("GET", "sns/userFollows/findByFollowerId", request -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject follow : data.follows) {
                if (follow.getString("followerId").equals(request.param("followerId"))) list.add(follow);
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });

        server.on("POST", "sns/userFollows", request -> {
            JSONObject me = requireUser(data, request);
            String target = request.json().getString("beFollowedId");
            if (!data.users.containsKey(target)) return Reply.error(400, 400, "no such user");
            String existing = followId(data, me.getString("id"), target);
            JSONObject follow = new JSONObject();
            follow.put("id", existing != null ? existing : data.newId("f"));
            follow.put("followerId", me.getString("id"));
            follow.put("beFollowedId", target);
            if (existing == null) data.follows.add(follow);
            return Reply.json(201, follow);
        });

        server.on("DELETE", "sns/userFollows/{id}", request -> {
            JSONObject me = requireUser(data, request);
            for (JSONObject follow : data.follows) {
                if (follow.getString("id").equals(request.pathParams.get(0)) && follow.getString("followerId").equals(me.getString("id"))) {
                    data.follows.remove(follow);
                    return new Reply(204, "application/json", new byte[0]);
                }
            }
            return Reply.error(404, 404, "no such follow");
        });
    }

    /** Sign-in, verify codes, registration, passwords, phone binding, tokens, web login. */
    static void installAccount(final ApiServer server) {
        final ApiData data = server.data;

        server.on("PATCH", "userCenter/users/action/login", request -> {
            JSONObject body = request.json();
            JSONObject user = data.userByMobile(body.getString("mobile"));
            if (user == null) return Reply.error(400, 400, "该手机号未注册");
            if (!user.getString("password").equals(body.getString("password"))) return Reply.error(400, 400, "密码错误");
            return Reply.json(data.signIn(user));
        });

        // A new code for a mobile: its md5 goes back, the code itself "by SMS" (kept in codes).
        server.on("GET", "authentication/codes/action/fetchByMobile", request -> {
            String mobile = request.param("mobile");
            String type = request.param("type");
            if (mobile == null || !mobile.matches("\\d{5,15}")) return Reply.error(400, 400, "手机号格式不正确");
            boolean registered = data.userByMobile(mobile) != null;
            if (("register".equals(type) || "bindMobile".equals(type)) && registered) return Reply.error(400, 400, "该手机号已注册");
            if ("password".equals(type) && !registered) return Reply.error(400, 400, "该手机号未注册");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            data.codes.put(type + ":" + mobile, code);
            JSONObject reply = new JSONObject();
            reply.put("mobile", mobile);
            reply.put("code", ApiData.md5(code));
            return Reply.json(reply);
        });

        server.on("POST", "userCenter/users/action/register", request -> {
            JSONObject body = request.json();
            String mobile = body.getString("mobile");
            if (!takeCode(data, "register", mobile, request.param("code"))) return Reply.error(400, 400, "验证码不正确");
            if (data.userByMobile(mobile) != null) return Reply.error(400, 400, "该手机号已注册");
            JSONObject user = data.addUser(data.newId("u"), mobile, "用户" + mobile.substring(mobile.length() - 4), "x");
            user.put("password", body.getString("password"));
            return Reply.json(201, data.signIn(user));
        });

        server.on("PATCH", "userCenter/users/action/resetPassword", request -> {
            JSONObject body = request.json();
            String mobile = body.getString("mobile");
            if (!takeCode(data, "password", mobile, request.param("code"))) return Reply.error(400, 400, "验证码不正确");
            JSONObject user = data.userByMobile(mobile);
            if (user == null) return Reply.error(400, 400, "该手机号未注册");
            user.put("password", body.getString("password"));
            return Reply.json(data.signIn(user));
        });

        // With userId: a new account gets its phone and password. Without: the signed-in user.
        server.on("PATCH", "userCenter/users/action/bindMobile", request -> {
            JSONObject body = request.json();
            String mobile = body.getString("mobile");
            if (!takeCode(data, "bindMobile", mobile, request.param("code"))) return Reply.error(400, 400, "验证码不正确");
            JSONObject user = body.getString("userId") != null ? data.users.get(body.getString("userId")) : requireUser(data, request);
            if (user == null) return Reply.error(400, 400, "用户不存在");
            user.put("mobile", mobile);
            user.put("mobileVerified", true);
            if (body.getString("password") != null) user.put("password", body.getString("password"));
            return Reply.json(body.getString("userId") != null ? data.signIn(user) : data.userJson(user));
        });

        server.on("POST", "oauth/token", request -> {
            String userId = data.refreshTokens.remove(String.valueOf(request.param("refresh_token")));
            if (userId == null) return Reply.error(401, 204009, "invalid refresh token");
            return Reply.json(data.signIn(data.users.get(userId)).getJSONObject("accessToken"));
        });

        server.on("DELETE", "oauth/token", request -> {
            data.tokens.remove(request.accessToken);
            return Reply.json(new JSONObject());
        });

        // The app's scan of a web page's QR code signs that page in as the app's user.
        server.on("POST", "userCenter/users/action/login/authByQrcode", request -> {
            JSONObject me = requireUser(data, request);
            String webkey = request.json().getString("webkey");
            JSONObject reply = new JSONObject();
            if (webkey == null || !data.webLogins.containsKey(webkey) || data.webLogins.get(webkey) != null) {
                reply.put("code", 404);
            } else {
                data.webLogins.put(webkey, me.getString("id"));
                reply.put("code", 201);
            }
            return Reply.json(reply);
        });
    }

    /** A moment's detail, comments, praise, favorites, shares, study progress, a user's lists. */
    static void installContent(final ApiServer server) {
        final ApiData data = server.data;

        server.on("GET", "moment/moments/{id}", request -> {
            JSONObject moment = find(data.moments, request.pathParams.get(0));
            if (moment == null) return Reply.error(404, 404, "内容不存在");
            JSONObject statistics = moment.getJSONObject("statisticsBackup");
            statistics.put("viewCount", statistics.getLongValue("viewCount") + 1);
            if (data.userOf(request) != null) data.recordView(data.userOf(request), moment.getString("id"));
            return Reply.json(detail(data, moment, data.userOf(request)));
        });

        server.on("GET", "sns/userComments/search/findByOriginObjectId", request -> {
            JSONObject me = data.userOf(request);
            List<JSONObject> list = new ArrayList<>();
            for (int i = data.comments.size() - 1; i >= 0; i--) {
                JSONObject comment = data.comments.get(i);
                if (comment.getString("originObjectId").equals(request.param("originObjectId"))) list.add(commentJson(data, comment, me));
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        server.on("POST", "sns/userComments", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            String content = body.getString("content");
            if (content == null || content.trim().isEmpty()) return Reply.error(400, 400, "评论内容不能为空");
            if (find(data.moments, body.getString("originObjectId")) == null) return Reply.error(404, 404, "内容不存在");
            JSONObject comment = new JSONObject();
            comment.put("id", data.newId("c"));
            for (String key : new String[]{"subject", "content", "originObjectId", "objectId", "objectType"}) comment.put(key, body.get(key));
            comment.put("createTime", System.currentTimeMillis());
            comment.put("valid", true);
            JSONObject creator = new JSONObject();
            creator.put("id", me.getString("id"));
            creator.put("name", me.getString("account"));
            creator.put("avatar", me.getString("avatar"));
            comment.put("creatorBackup", creator);
            if ("comment".equals(body.getString("objectType"))) {
                for (JSONObject replied : data.comments) {
                    if (replied.getString("id").equals(body.getString("objectId"))) comment.put("objectBackup", replied);
                }
            }
            data.comments.add(comment);
            return Reply.json(201, commentJson(data, comment, me));
        });

        server.on("POST", "sns/userPraises", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            String existing = mine(data.praises, me, "objectId", body.getString("objectId"));
            JSONObject praise = new JSONObject();
            praise.put("id", existing != null ? existing : data.newId("p"));
            praise.put("userId", me.getString("id"));
            praise.put("objectId", body.getString("objectId"));
            praise.put("objectType", body.getString("objectType"));
            if (existing == null) data.praises.add(praise);
            return Reply.json(201, praise);
        });

        server.on("DELETE", "sns/userPraises/{id}", request -> removeMine(data.praises, requireUser(data, request), request.pathParams.get(0)));

        server.on("POST", "moment/favoriteRecords", request -> {
            JSONObject me = requireUser(data, request);
            String momentId = request.json().getString("momentId");
            if (find(data.moments, momentId) == null) return Reply.error(404, 404, "内容不存在");
            String existing = mine(data.favorites, me, "momentId", momentId);
            JSONObject favorite = new JSONObject();
            favorite.put("id", existing != null ? existing : data.newId("fav"));
            favorite.put("userId", me.getString("id"));
            favorite.put("momentId", momentId);
            if (existing == null) data.favorites.add(favorite);
            return Reply.json(201, favorite);
        });

        server.on("DELETE", "moment/favoriteRecords/{id}", request -> removeMine(data.favorites, requireUser(data, request), request.pathParams.get(0)));

        server.on("POST", "statistics/shareLog", request -> {
            JSONObject log = request.json();
            JSONObject me = data.userOf(request);
            log.put("userId", me == null ? null : me.getString("id"));
            data.shareLogs.add(log);
            return Reply.json(201, log);
        });

        server.on("POST", "moment/videoCourseStudyProgresses", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            data.progresses.removeIf(p -> p.getString("userId").equals(me.getString("id")) && p.getString("resourceId").equals(body.getString("resourceId")));
            body.put("userId", me.getString("id"));
            data.progresses.add(body);
            return Reply.json(201, body);
        });

        server.on("GET", "moment/moments/collect/user_moments_zone/lastest", request -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject moment : data.published()) {
                if (creatorOf(moment).equals(request.param("userId"))) list.add(moment);
            }
            sort(list, NEWEST);
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 20)));
        });

        // A user's goods: the moments of the given subjects that it sells.
        server.on("GET", "moment/moments/collect/user_commondity_zone", request -> {
            List<String> subjects = request.query.get("subject");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject moment : data.published()) {
                if (creatorOf(moment).equals(request.param("userId")) && moment.getJSONObject("commodityBackup").getDoubleValue("price") > 0
                        && (subjects == null || subjects.contains(moment.getString("subject")))) list.add(moment);
            }
            sort(list, NEWEST);
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });

        // Users that follow the signed-in user and that it follows back: whom it can share to.
        server.on("GET", "sns/userFollows/collect/mutual_fans", request -> {
            JSONObject me = requireUser(data, request);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject user : data.users.values()) {
                String id = user.getString("id");
                if (followId(data, me.getString("id"), id) != null && followId(data, id, me.getString("id")) != null) {
                    JSONObject fan = new JSONObject();
                    fan.put("userId", id);
                    fan.put("accid", id);
                    fan.put("account", user.getString("account"));
                    fan.put("avatar", user.getString("avatar"));
                    list.add(fan);
                }
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15)));
        });
    }

    /** A moment as its detail page reads it: counts from the data, and what the asking user did. */
    static JSONObject detail(ApiData data, JSONObject moment, JSONObject me) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(moment));
        String id = moment.getString("id");
        // Goods without a class size are not counted out: as many can be bought as are asked for.
        Integer seats = data.seatsLeft(moment);
        json.put("inventoryBackup", Collections.singletonMap("availableInventory", seats == null ? Integer.MAX_VALUE : seats));
        JSONObject statistics = new JSONObject(new LinkedHashMap<>(moment.getJSONObject("statisticsBackup")));
        statistics.put("sellCount", data.boughtOrders(id).size());
        statistics.put("praiseCount", count(data.praises, "objectId", id));
        statistics.put("favoriteCount", count(data.favorites, "momentId", id));
        statistics.put("commentCount", count(data.comments, "originObjectId", id));
        json.put("statisticsBackup", statistics);
        JSONObject mine = new JSONObject();
        mine.put("praiseId", me == null ? "" : nonNull(mine(data.praises, me, "objectId", id)));
        mine.put("favoriteId", me == null ? "" : nonNull(mine(data.favorites, me, "momentId", id)));
        mine.put("userFollowId", me == null ? "" : nonNull(followId(data, me.getString("id"), creatorOf(moment))));
        mine.put("buyed", me != null && (creatorOf(moment).equals(me.getString("id")) || boughtOrder(data, me, id) != null) ? 1 : 0);
        json.put("mineBackup", mine);
        json.put("studyProgressBackup", progress(data, me, id));
        json.put("creator", creatorOf(moment));
        return json;
    }

    /** The user's study progress in a video course (none for a guest). */
    static JSONArray progress(ApiData data, JSONObject me, String momentId) {
        JSONArray progress = new JSONArray();
        for (JSONObject p : data.progresses) {
            if (me != null && p.getString("userId").equals(me.getString("id")) && p.getString("resourceId").equals(momentId)) progress.add(p);
        }
        return progress;
    }

    static JSONObject commentJson(ApiData data, JSONObject comment, JSONObject me) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(comment));
        JSONObject statistics = new JSONObject();
        statistics.put("praiseCount", count(data.praises, "objectId", comment.getString("id")));
        json.put("statisticsBackup", statistics);
        JSONObject mine = new JSONObject();
        mine.put("praiseId", me == null ? "" : nonNull(mine(data.praises, me, "objectId", comment.getString("id"))));
        json.put("mineBackup", mine);
        return json;
    }

    static long count(List<JSONObject> list, String key, String value) {
        long n = 0;
        for (JSONObject item : list) if (value.equals(item.getString(key))) n++;
        return n;
    }

    /** The id of the signed-in user's item whose key has the value, or null. */
    static String mine(List<JSONObject> list, JSONObject me, String key, String value) {
        for (JSONObject item : list) {
            if (item.getString("userId").equals(me.getString("id")) && String.valueOf(value).equals(item.getString(key))) return item.getString("id");
        }
        return null;
    }

    static Reply removeMine(List<JSONObject> list, JSONObject me, String id) {
        for (JSONObject item : list) {
            if (item.getString("id").equals(id) && item.getString("userId").equals(me.getString("id"))) {
                list.remove(item);
                return new Reply(204, "application/json", new byte[0]);
            }
        }
        return Reply.error(404, 404, "不存在");
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** The moments the user favorited, the newest favorite first, of the subjects (all if null)
     *  whose title holds the keyword. */
    static List<JSONObject> favoriteMoments(ApiData data, JSONObject me, List<String> subjects, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = data.favorites.size() - 1; i >= 0; i--) {
            JSONObject favorite = data.favorites.get(i);
            JSONObject moment = find(data.moments, favorite.getString("momentId"));
            if (!favorite.getString("userId").equals(me.getString("id")) || moment == null) continue;
            if ((subjects == null || subjects.contains(moment.getString("subject"))) && moment.getString("title").contains(keyword)) list.add(moment);
        }
        return list;
    }

    /** The signed-in user's favorites (listed by subject, searched, grouped by subject) and the
     *  moments it viewed (listed, searched, deleted). */
    static void installFavorites(final ApiServer server) {
        final ApiData data = server.data;

        server.on("GET", "moment/favoriteRecords/search/findByUserId", request -> {
            JSONObject me = requireUser(data, request);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject moment : favoriteMoments(data, me, request.query.get("subject"), nonNull(request.param("keyword")))) {
                JSONObject record = new JSONObject();
                record.put("id", mine(data.favorites, me, "momentId", moment.getString("id")));
                record.put("momentId", moment.getString("id"));
                record.put("momentBackup", moment);
                record.put("momentSubject", moment.getString("subject"));
                record.put("momentTitle", moment.getString("title"));
                record.put("creator", me.getString("id"));
                list.add(record);
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        // For each subject asked: up to four matching favorites under its name, their count under
        // name + "Count" (a Summary).
        server.on("GET", "moment/moments/summary/favorite_zone", request -> {
            JSONObject me = requireUser(data, request);
            String keyword = nonNull(request.param("keyword"));
            List<String> subjects = request.query.get("subject");
            String[] pairs = {"photo", "photo", "video", "video", "article", "article", "videoCourse", "video_course",
                    "majorCourse", "major_course", "trainingCourse", "training_course", "trainingCard", "training_card"};
            List<String> asked = new ArrayList<>();
            for (int i = 0; i < pairs.length; i += 2) {
                if (subjects == null || subjects.contains(pairs[i + 1])) asked.addAll(java.util.Arrays.asList(pairs[i], pairs[i + 1]));
            }
            return Reply.json(summary(subject -> favoriteMoments(data, me, Collections.singletonList(subject), keyword), asked.toArray(new String[0])));
        });

        server.on("GET", "moment/viewRecords", request -> {
            JSONObject me = requireUser(data, request);
            String keyword = nonNull(request.param("keyword"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = data.views.size() - 1; i >= 0; i--) {
                JSONObject view = data.views.get(i);
                JSONObject moment = find(data.moments, view.getString("momentId"));
                if (!view.getString("userId").equals(me.getString("id")) || moment == null || !moment.getString("title").contains(keyword)) continue;
                JSONObject record = new JSONObject(new LinkedHashMap<>(view));
                record.put("momentTitle", moment.getString("title"));
                record.put("momentBackup", moment);
                list.add(record);
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        // Deletes the signed-in user's view records of the ids given.
        server.on("POST", "delMyView", request -> {
            JSONObject me = requireUser(data, request);
            JSONArray ids = request.json().getJSONArray("goodsIds");
            if (ids == null || ids.isEmpty()) return Reply.error(400, 400, "请选择要删除的浏览记录");
            List<Long> idList = ids.toJavaList(Long.class);
            data.views.removeIf(v -> v.getString("userId").equals(me.getString("id")) && idList.contains(v.getLongValue("id")));
            return Reply.json(new JSONObject());
        });
    }

    /** Uploads (the replacement of the Qiniu file store) and the upload tokens the app asks for. */
    static void installFiles(final ApiServer server) {
        final ApiData data = server.data;

        // The storage of uploads (a list; the app uses the first): one bucket for pictures and one
        // for videos, both served under files/, with a token that lets the signed-in user upload.
        server.on("GET", "authentication/osses", request -> {
            JSONObject me = requireUser(data, request);
            String token = "upload-" + me.getString("id") + "-" + data.newId("t");
            data.uploadTokens.put(token, me.getString("id"));
            JSONObject tokenJson = new JSONObject();
            tokenJson.put("token", token);
            JSONObject bucket = new JSONObject();
            bucket.put("domain", server.baseUrl() + "files");
            bucket.put("token", tokenJson);
            JSONObject oss = new JSONObject();
            oss.put("image", bucket);
            oss.put("video", bucket);
            return Reply.json(new JSONArray(java.util.Collections.<Object>singletonList(oss)));
        });

        server.on("POST", "qiniu/upload", request -> {
            Map<String, byte[]> parts = request.parts();
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            byte[] file = parts.get("file");
            // The token is only looked up among those handed out by authentication/osses, unlike
            // Qiniu, which checks a signed upload policy carrying a bucket and a deadline; here a
            // token is never rejected for its age or its bucket.
            if (token == null || !data.uploadTokens.containsKey(token)) return new Reply(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            if (file == null) return new Reply(400, "application/json", "{\"error\":\"no file\"}".getBytes(StandardCharsets.UTF_8));
            // Without a key part the file is stored under the MD5 of its bytes, unlike Qiniu,
            // which by default names an upload after its own content hash (its etag) rather than
            // an MD5.
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : ApiData.md5(file);
            data.files.put(key, file);
            JSONObject reply = new JSONObject();
            reply.put("key", key);
            // This hash is a plain MD5 of the bytes, whereas Qiniu returns its etag, a SHA-1-based
            // digest, so the two values differ for the same file.
            reply.put("hash", ApiData.md5(file));
            // The id of the file's processing (e.g. transcoding) job, which here is done at once.
            reply.put("persistentId", "p-" + key);
            return Reply.json(reply);
        });
    }

    /**
     * Notices (message/userMessages): made from the data each time they are asked for, so what
     * other users do shows at once: their comments on the user's moments or replies to its
     * comments, their praises of its moments or comments, their favorites of its moments, orders
     * of its goods (one notice per order, for its present state), and the system messages to it.
     * A notice that its user has listed counts as read.
     */
    static void installMessages(final ApiServer server) {
        final ApiData data = server.data;
        final String[] interactTypes = {"comment", "praise", "favorite", "order"};
        final List<String> countTypes = java.util.Arrays.asList("system", "praise", "favorite", "comment", "order");

        final java.util.function.Function<String, JSONObject> sender = id -> {
            JSONObject user = data.users.get(id);
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("name", user == null ? "" : user.getString("account"));
            json.put("avatar", user == null ? "" : user.getString("avatar"));
            return json;
        };
        final java.util.function.Function<JSONObject, JSONObject> momentOf = moment -> {
            JSONObject json = new JSONObject();
            json.put("id", moment.getString("id"));
            json.put("subject", moment.getString("subject"));
            JSONArray cover = moment.getJSONArray("cover");
            json.put("cover", cover == null || cover.isEmpty() ? "" : cover.getString(0));
            json.put("title", moment.getString("title"));
            json.put("createTime", moment.getLongValue("onsellTime"));
            json.put("router", moment.getString("router"));
            return json;
        };
        final java.util.function.Function<JSONObject, JSONObject> commentOf = comment -> {
            JSONObject json = new JSONObject();
            json.put("id", comment.getString("id"));
            json.put("content", comment.getString("content"));
            json.put("user", comment.getJSONObject("creatorBackup").getString("name"));
            return json;
        };
        // A notice of the type, by its id.
        final java.util.function.BiFunction<String, String, JSONObject> newNotice = (type, id) ->
                new JSONObject().fluentPut("id", id).fluentPut("type", type);
        // All notices of the user, newest first; a notice with no time of its own is timed when
        // first made.
        final java.util.function.Function<JSONObject, List<JSONObject>> notices = me -> {
            String myId = me.getString("id");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : data.comments) {
                String from = comment.getJSONObject("creatorBackup").getString("id");
                JSONObject moment = find(data.moments, comment.getString("originObjectId"));
                if (from.equals(myId) || moment == null) continue;
                JSONObject replied = "comment".equals(comment.getString("objectType")) ? comment.getJSONObject("objectBackup") : null;
                String owner = replied != null ? replied.getJSONObject("creatorBackup").getString("id") : creatorOf(moment);
                if (!owner.equals(myId)) continue;
                JSONObject content = new JSONObject();
                content.put("sender", sender.apply(from));
                content.put("moment", momentOf.apply(moment));
                JSONObject json = commentOf.apply(comment);
                if (replied != null) json.put("originComment", commentOf.apply(replied));
                content.put("comment", json);
                list.add(newNotice.apply("comment", "comment-" + comment.getString("id")).fluentPut("content", content)
                        .fluentPut("createTime", comment.getLong("createTime")));
            }
            for (JSONObject praise : data.praises) {
                if (praise.getString("userId").equals(myId)) continue;
                JSONObject comment = "comment".equals(praise.getString("objectType")) ? find(data.comments, praise.getString("objectId")) : null;
                JSONObject moment = find(data.moments, comment != null ? comment.getString("originObjectId") : praise.getString("objectId"));
                if (moment == null) continue;
                String owner = comment != null ? comment.getJSONObject("creatorBackup").getString("id") : creatorOf(moment);
                if (!owner.equals(myId)) continue;
                JSONObject content = new JSONObject();
                content.put("sender", sender.apply(praise.getString("userId")));
                content.put("moment", momentOf.apply(moment));
                if (comment != null) content.put("comment", commentOf.apply(comment));
                list.add(newNotice.apply("praise", "praise-" + praise.getString("id")).fluentPut("content", content));
            }
            for (JSONObject favorite : data.favorites) {
                JSONObject moment = find(data.moments, favorite.getString("momentId"));
                if (favorite.getString("userId").equals(myId) || moment == null || !creatorOf(moment).equals(myId)) continue;
                JSONObject content = new JSONObject();
                content.put("sender", sender.apply(favorite.getString("userId")));
                content.put("moment", momentOf.apply(moment));
                list.add(newNotice.apply("favorite", "favorite-" + favorite.getString("id")).fluentPut("content", content));
            }
            for (JSONObject order : data.orders) {
                JSONObject moment = find(data.moments, order.getString("momentId"));
                int status = order.getIntValue("status");
                // The notice's states: 0 unpaid, 1 paid, 2 confirmed, 3 refunding, 4 refunded,
                // 5 refund rejected; a cancelled order tells nothing.
                int state = "rejected".equals(order.getString("refundStatus")) ? 5
                        : status == 0 ? 0 : status == 5 ? 2 : status == 6 ? 3 : status == 7 ? 4 : status == 2 ? -1 : 1;
                if (!order.getString("sellerId").equals(myId) || moment == null || state < 0) continue;
                JSONObject content = new JSONObject();
                content.put("id", order.getString("id"));
                content.put("code", order.getString("code"));
                content.put("amount", order.getDoubleValue("amount"));
                content.put("status", state);
                content.put("sender", sender.apply(order.getString("buyerId")));
                content.put("moment", momentOf.apply(moment));
                content.put("router", "pridelia://app/detail_order?isBuyer=false&orderId=" + order.getString("id"));
                content.put("refundRouter", "pridelia://app/detail_refund?refundId=" + nonNull(order.getString("refundId")));
                list.add(newNotice.apply("order", "order-" + order.getString("id") + "-" + state).fluentPut("content", content));
            }
            for (JSONObject message : data.systemMessages) {
                if (!message.getString("userId").equals(myId)) continue;
                JSONObject content = new JSONObject();
                content.put("title", message.getString("title"));
                content.put("detail", message.getString("detail"));
                list.add(newNotice.apply("system", message.getString("id")).fluentPut("content", content)
                        .fluentPut("createTime", message.getLong("createTime")).fluentPut("operations", message.getJSONArray("operations")));
            }
            for (JSONObject each : list) {
                String id = each.getString("id");
                if (each.get("createTime") == null) each.put("createTime", data.noticeTimes.computeIfAbsent(id, key -> System.currentTimeMillis()));
                each.put("read", data.readNotices.contains(myId + ":" + id));
            }
            Collections.reverse(list);
            list.sort(Comparator.comparingLong((JSONObject notice) -> notice.getLongValue("createTime")).reversed());
            return list;
        };

        // One page of the user's notices of a type ("interact": comments, praises, favorites and
        // orders together); the notices on it are read from now on.
        server.on("GET", "message/userMessages/search/findByType", request -> {
            JSONObject me = requireUser(data, request);
            String type = request.param("type");
            List<String> types = "interact".equals(type) ? java.util.Arrays.asList(interactTypes) : Collections.singletonList(type);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject notice : notices.apply(me)) {
                if (types.contains(notice.getString("type"))) list.add(notice);
            }
            JSONObject page = page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 15));
            JSONArray content = page.getJSONArray("content");
            for (int i = 0; i < content.size(); i++) {
                data.readNotices.add(me.getString("id") + ":" + content.getJSONObject(i).getString("id"));
            }
            return Reply.json(page);
        });

        // For each notice type (0 system, 1 praise, 2 favorite, 3 comment, 4 order): the unread
        // count and the latest notice's text and time.
        server.on("GET", "getNoticeCountAndRecord", request -> {
            JSONObject me = requireUser(data, request);
            JSONArray counts = new JSONArray();
            for (int type = 0; type < countTypes.size(); type++) {
                JSONObject count = new JSONObject();
                count.put("type", type);
                count.put("messageCount", 0);
                counts.add(count);
            }
            for (JSONObject notice : notices.apply(me)) {
                JSONObject count = counts.getJSONObject(countTypes.indexOf(notice.getString("type")));
                if (!count.containsKey("createTime")) {
                    JSONObject content = notice.getJSONObject("content");
                    count.put("createTime", notice.getLongValue("createTime"));
                    count.put("message", content.containsKey("comment") && "comment".equals(notice.getString("type"))
                            ? content.getJSONObject("comment").getString("content")
                            : content.containsKey("title") ? content.getString("title") : content.getJSONObject("moment").getString("title"));
                }
                if (!notice.getBooleanValue("read")) count.put("messageCount", count.getIntValue("messageCount") + 1);
            }
            JSONObject body = new JSONObject();
            body.put("code", 200);
            body.put("message", "ok");
            body.put("data", counts);
            return Reply.json(body);
        });

        // Agreeing to or ignoring a guarantee request of a system message, once, while it asks.
        for (String action : new String[]{"agreeGuarantee", "ignoreGuarantee"}) {
            server.on("PATCH", "message/userMessages/{id}/action/" + action, request -> {
                JSONObject me = requireUser(data, request);
                JSONObject message = find(data.systemMessages, request.pathParams.get(0));
                if (message == null || !message.getString("userId").equals(me.getString("id"))) return Reply.error(404, 404, "消息不存在");
                JSONArray operations = message.getJSONArray("operations");
                String may = "agreeGuarantee".equals(action) ? "beAgreedGuarantee" : "beIgnoredGuarantee";
                if (operations == null || !operations.contains(may)) return Reply.error(400, 400, "已处理");
                message.put("operations", new JSONArray(Collections.<Object>singletonList("agreeGuarantee".equals(action) ? "agreedGuarantee" : "ignoredGuarantee")));
                return Reply.json(message);
            });
        }
    }

    /** Publishing moments, and the interests (tags) that moments are filed under. */
    static void installPublish(final ApiServer server) {
        final ApiData data = server.data;

        server.on("POST", "moment/moments/action/checkSensitiveWord", request -> {
            JSONObject body = request.json();
            for (String word : ApiData.SENSITIVE_WORDS) {
                if (nonNull(body.getString("title")).contains(word) || nonNull(body.getString("summary")).contains(word)) {
                    return Reply.error(400, 400, "内容含有敏感词：" + word);
                }
            }
            return Reply.json(201, new JSONObject());
        });

        // Status 1 is published; 4 is saved only, which the lists leave out.
        server.on("POST", "moment/moments/action/publish", request -> Reply.json(201, saveMoment(data, requireUser(data, request), request.json(), null, 1)));
        server.on("POST", "moment/moments", request -> Reply.json(201, saveMoment(data, requireUser(data, request), request.json(), null, 4)));
        server.on("PATCH", "moment/moments/{id}/action/{action}", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject moment = find(data.moments, request.pathParams.get(0));
            if (moment == null) return Reply.error(404, 404, "不存在");
            if (!creatorOf(moment).equals(me.getString("id"))) return Reply.error(403, 403, "不是你的内容");
            switch (request.pathParams.get(1)) {
                // Put on sale and taken off sale by its owner.
                case "puton":
                    moment.put("status", 1);
                    return Reply.json(201, moment);
                case "getoff":
                    moment.put("status", 4);
                    return Reply.json(201, moment);
                default:
                    return Reply.json(201, saveMoment(data, me, request.json(), moment, "publish".equals(request.pathParams.get(1)) ? 1 : 4));
            }
        });

        // The avocations that the signed-in user filed its moments under, the latest first.
        server.on("GET", "avocation/avocations/collect/latest", request -> {
            JSONObject me = requireUser(data, request);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject moment : data.moments) {
                if (creatorOf(moment).equals(me.getString("id"))) mine.add(moment);
            }
            sort(mine, NEWEST);
            Map<String, Object> tags = new LinkedHashMap<>();
            for (JSONObject moment : mine) {
                JSONArray momentTags = moment.getJSONArray("tags");
                for (int i = 0; momentTags != null && i < momentTags.size(); i++) {
                    JSONObject tag = momentTags.getJSONObject(i);
                    if ("avocation".equals(tag.getString("groupType"))) tags.putIfAbsent(tag.getString("id"), tag);
                }
            }
            return Reply.json(new JSONArray(new ArrayList<>(tags.values())));
        });

        // Recommended avocations: those not yet among the ones sent.
        server.on("POST", "avocation/avocations/rec/default", request -> {
            List<String> chosen = tagIds(request.json().getJSONArray("avocations"));
            JSONArray list = new JSONArray();
            for (JSONObject tag : data.interests) {
                if ("avocation".equals(tag.getString("groupType")) && !chosen.contains(tag.getString("id"))) list.add(tag);
            }
            return Reply.json(list);
        });

        // The channel (industry) of the first avocation sent that has one.
        server.on("POST", "avocation/channels/rec/default", request -> {
            JSONArray list = new JSONArray();
            for (String id : tagIds(request.json().getJSONArray("avocations"))) {
                JSONObject avocation = find(data.interests, id);
                JSONObject channel = avocation == null ? null : find(data.interests, avocation.getString("channel"));
                if (channel != null) {
                    list.add(channel);
                    break;
                }
            }
            return Reply.json(list);
        });

        // A user's own avocation; one of the same name is reused.
        server.on("POST", "avocation/avocations", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            for (JSONObject tag : data.interests) {
                if ("avocation".equals(tag.getString("groupType")) && tag.getString("name").equals(body.getString("name"))) return Reply.json(tag);
            }
            JSONObject tag = data.addInterest(data.newId("i"), body.getString("name"), "avocation", null);
            tag.put("creator", me.getString("id"));
            tag.put("userSelect", true);
            return Reply.json(tag);
        });
    }

    /**
     * Global search over what is on show (moments and goods, by title or by their owner's name):
     * keyword suggestions, hot words, each user's search history, the result groups by type and
     * the results of one type. A signed-in user's search goes into its history, and every search
     * makes its keyword hotter.
     */
    static void installSearch(final ApiServer server) {
        final ApiData data = server.data;

        // The result types (SearchUtil's codes), in the order of the groups, and their subjects.
        final int[] searchTypes = {5, 6, 11, 7, 2, 1, 3};
        final String[] searchSubjects = {"video_course", "major_course", "training_course", "training_card", "video", "photo", "article"};

        // What is on show of a type whose title or owner's name holds the keyword (case aside),
        // newest first, as the search's rows: a training card's type is that of its kind (12
        // count, 13 time, 14 prepaid card).
        final java.util.function.BiFunction<String, Integer, List<JSONObject>> searchResults = (keyword, type) -> {
            String subject = null;
            for (int i = 0; i < searchTypes.length; i++) {
                if (searchTypes[i] == type) subject = searchSubjects[i];
            }
            List<JSONObject> moments = new ArrayList<>();
            for (JSONObject moment : data.published()) {
                String owner = moment.getJSONObject("creatorBackup").getString("name");
                if (moment.getString("subject").equals(subject) && (nonNull(moment.getString("title")).toLowerCase().contains(keyword.toLowerCase())
                        || nonNull(owner).toLowerCase().contains(keyword.toLowerCase()))) moments.add(moment);
            }
            sort(moments, NEWEST);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject moment : moments) {
                JSONObject more = moment.getString("moreBackup") == null ? new JSONObject() : JSON.parseObject(moment.getString("moreBackup"));
                JSONObject row = new JSONObject();
                row.put("id", moment.getString("id"));
                String cardType = more.getString("cardType");
                row.put("type", type != 7 ? type : "measured_card".equals(cardType) ? 12 : "time_card".equals(cardType) ? 13 : "rechargeable_card".equals(cardType) ? 14 : 7);
                row.put("title", moment.getString("title"));
                Object cover = moment.get("cover");
                row.put("cover", cover instanceof JSONArray ? (((JSONArray) cover).isEmpty() ? null : ((JSONArray) cover).getString(0)) : cover);
                row.put("owner", moment.getJSONObject("creatorBackup").getString("name"));
                row.put("ownerAvatar", moment.getJSONObject("creatorBackup").getString("avatar"));
                row.put("ownerId", creatorOf(moment));
                JSONObject commodity = moment.getJSONObject("commodityBackup");
                row.put("price", commodity == null ? 0 : commodity.getDoubleValue("price"));
                JSONObject statistics = moment.getJSONObject("statisticsBackup");
                row.put("sellCount", statistics == null ? 0 : statistics.getLongValue("sellCount"));
                row.put("viewCount", statistics == null ? 0 : statistics.getLongValue("viewCount"));
                row.put("durationTotal", more.getLongValue("classCount"));
                row.put("city", moment.getString("cityId"));
                row.put("router", moment.getString("router"));
                row.put("createTime", moment.getLongValue("onsellTime"));
                rows.add(row);
            }
            return rows;
        };

        // Keywords containing the text typed: known keywords, most searched first, then titles.
        server.on("GET", "searchEngine/keywords/search/findByKeywordAssociate", request -> {
            String typed = nonNull(request.param("keyword")).toLowerCase();
            List<String> words = new ArrayList<>();
            List<JSONObject> keywords = new ArrayList<>(data.keywords);
            keywords.sort((a, b) -> Long.compare(b.getLongValue("heat"), a.getLongValue("heat")));
            for (JSONObject keyword : keywords) words.add(keyword.getString("keyword"));
            for (JSONObject moment : data.published()) words.add(moment.getString("title"));
            JSONArray list = new JSONArray();
            for (String word : new java.util.LinkedHashSet<>(words)) {
                if (!typed.isEmpty() && word.toLowerCase().contains(typed) && list.size() < 10) {
                    list.add(new JSONObject(Collections.<String, Object>singletonMap("keyword", word)));
                }
            }
            return Reply.json(list);
        });

        // The hot words: the ten most searched keywords.
        server.on("GET", "searchEngine/keywords/search/findByKeywordOrderByHeatDesc", request -> {
            List<JSONObject> keywords = new ArrayList<>(data.keywords);
            keywords.sort((a, b) -> Long.compare(b.getLongValue("heat"), a.getLongValue("heat")));
            return Reply.json(new JSONArray(new ArrayList<Object>(keywords.subList(0, Math.min(10, keywords.size())))));
        });

        // A user's own search history, the latest first.
        server.on("GET", "searchEngine/userKeywords/search/findByUserId", request -> {
            JSONObject me = requireUser(data, request);
            if (!me.getString("id").equals(request.param("userId"))) return Reply.error(403, 403, "只能查看自己的搜索历史");
            JSONArray list = new JSONArray();
            for (JSONObject keyword : data.userKeywords) {
                if (keyword.getString("userId").equals(me.getString("id"))) list.add(0, keyword);
            }
            return Reply.json(list);
        });

        // Tasks that the server carries out at once: clearing the user's search history.
        server.on("POST", "task/tasks", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject task = request.json();
            if (!"batchDeleteAllUserKeywords".equals(task.getString("name"))) return Reply.error(400, 400, "unknown task");
            data.userKeywords.removeIf(keyword -> keyword.getString("userId").equals(me.getString("id")));
            task.put("id", data.newId("task"));
            task.put("creator", me.getString("id"));
            task.put("status", 1);
            return Reply.json(201, task);
        });

        // The result groups: for each type with results, how many and the first three.
        server.on("POST", "search", request -> {
            String keyword = nonNull(request.json().getString("keyword")).trim();
            if (keyword.isEmpty()) return Reply.error(400, 400, "请输入搜索内容");
            JSONObject keywordRow = null;
            for (JSONObject row : data.keywords) {
                if (row.getString("keyword").equals(keyword)) keywordRow = row;
            }
            if (keywordRow == null) {
                keywordRow = new JSONObject();
                keywordRow.put("keyword", keyword);
                data.keywords.add(keywordRow);
            }
            keywordRow.put("heat", keywordRow.getLongValue("heat") + 1);
            JSONObject me = data.userOf(request);
            if (me != null) {
                data.userKeywords.removeIf(row -> row.getString("userId").equals(me.getString("id")) && row.getString("keyword").equals(keyword));
                JSONObject row = new JSONObject();
                row.put("id", data.newId("uk"));
                row.put("userId", me.getString("id"));
                row.put("keyword", keyword);
                row.put("createTime", System.currentTimeMillis());
                data.userKeywords.add(row);
            }
            JSONArray groups = new JSONArray();
            for (int type : searchTypes) {
                List<JSONObject> found = searchResults.apply(keyword, type);
                if (found.isEmpty()) continue;
                JSONObject group = new JSONObject();
                group.put("type", type);
                group.put("total", found.size());
                group.put("samples", new JSONArray(new ArrayList<Object>(found.subList(0, Math.min(3, found.size())))));
                groups.add(group);
            }
            JSONObject reply = new JSONObject();
            reply.put("code", 0);
            reply.put("message", "success");
            reply.put("data", groups);
            return Reply.json(reply);
        });

        // One 0-based page of the results of one type.
        server.on("POST", "searchByType", request -> {
            JSONObject body = request.json();
            String keyword = nonNull(body.getString("keyword")).trim();
            if (keyword.isEmpty()) return Reply.error(400, 400, "请输入搜索内容");
            List<JSONObject> found = searchResults.apply(keyword, body.getIntValue("type"));
            long pageSize = body.getLongValue("pageSize") > 0 ? body.getLongValue("pageSize") : 20;
            JSONObject reply = new JSONObject();
            reply.put("code", 0);
            reply.put("message", "success");
            reply.put("data", page(found, body.getLongValue("pageNum"), pageSize).getJSONArray("content"));
            return Reply.json(reply);
        });
    }

    /** What goods are published with: guarantees, tags, and the goods that others bind to. */
    static void installGoods(final ApiServer server) {
        final ApiData data = server.data;

        // The channels (industries): what the home page's tabs can show and goods are filed under.
        for (String path : new String[]{"avocation/channels", "setup/channels"}) {
            server.on("GET", path, request -> {
                JSONArray list = new JSONArray();
                for (JSONObject tag : data.interests) {
                    if ("channel".equals(tag.getString("groupType"))) list.add(tag);
                }
                return Reply.json(list);
            });
        }

        // The guarantees offered for a subject of goods (all of them for an empty subject).
        server.on("GET", "setup/guarantees/search/findBySubject", request -> {
            String subject = nonNull(request.param("subject"));
            JSONArray list = new JSONArray();
            for (JSONObject guarantee : data.guarantees) {
                if (subject.isEmpty() || guarantee.getJSONArray("subjects").contains(subject)) list.add(guarantee);
            }
            return Reply.json(list);
        });

        server.on("GET", "tag/tagPopulars/search/findByChannelAndGroupType", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject tag : data.tags) {
                if (tag.getString("creator") == null && tag.getString("groupType").equals(request.param("groupType"))) list.add(tag);
            }
            return Reply.json(list);
        });

        server.on("GET", "tag/userTags/search/findByChannelAndGroupTypeAndName", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject tag : data.tags) {
                if (tag.getString("groupType").equals(request.param("groupType")) && tag.getString("name").contains(nonNull(request.param("keyword")))) list.add(tag);
            }
            return Reply.json(list);
        });

        server.on("GET", "tag/userTags/search/findByChannelAndCreatorAndGroupType", request -> {
            JSONArray list = new JSONArray();
            for (JSONObject tag : data.tags) {
                if (request.param("creator").equals(tag.getString("creator")) && tag.getString("groupType").equals(request.param("groupType"))
                        && (request.param("channel") == null || request.param("channel").equals(tag.getString("channel")))) list.add(tag);
            }
            return Reply.json(list);
        });

        // A user's own tag; one of the same name and group is reused.
        server.on("POST", "tag/userTags", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            for (JSONObject tag : data.tags) {
                if (tag.getString("name").equals(body.getString("name")) && tag.getString("groupType").equals(body.getString("groupType"))) return Reply.json(201, tag);
            }
            JSONObject tag = data.addTag(data.newId("t"), body.getString("name"), body.getString("groupType"), me.getString("id"));
            tag.put("channel", body.getString("channel"));
            return Reply.json(201, tag);
        });

        // The signed-in user's training cards, which its courses can be bound to, and its
        // courses, which its training cards can be bound to.
        server.on("GET", "moment/moments/collect/binding_card", request -> Reply.json(page(ownGoods(data, requireUser(data, request), "training_card"), request.longParam("pageNum", 0), request.longParam("pageSize", 15))));
        server.on("GET", "moment/moments/collect/binding_course", request -> Reply.json(page(ownGoods(data, requireUser(data, request), "major_course", "training_course"), request.longParam("pageNum", 0), request.longParam("pageSize", 15))));

        // The signed-in user's goods (merchandise management) and moments (dynamic management) of
        // the given subjects, the saved ones too: status 0 is any, 2 is not on sale (saved or taken
        // off), others as they are; a moment without a status is on sale.
        for (final String manager : new String[]{"commodity_manager", "dynamic_manager"}) {
            server.on("GET", "moment/moments/collect/" + manager, request -> {
                List<JSONObject> list = managed(data, requireUser(data, request), request.query.get("subject"), request.longParam("status", 0), null);
                return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 20)));
            });
            server.on("GET", "moment/moments/collect/" + manager + "/lastest", request -> {
                List<JSONObject> list = managed(data, requireUser(data, request), request.query.get("subject"), 0, nonNull(request.param("keyword")));
                return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 20)));
            });
        }

        // A keyword's matches of each kind: a few of them and how many there are.
        server.on("GET", "moment/moments/summary/commodity_manager", request -> Reply.json(summary(data, requireUser(data, request), nonNull(request.param("keyword")),
                "videoCourse", "video_course", "majorCourse", "major_course", "trainingCourse", "training_course", "trainingCard", "training_card")));
        server.on("GET", "moment/moments/summary/dynamic_manager", request -> Reply.json(summary(data, requireUser(data, request), nonNull(request.param("keyword")),
                "video", "video", "photo", "photo", "article", "article")));

        server.on("DELETE", "moment/moments/{id}", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject moment = find(data.moments, request.pathParams.get(0));
            if (moment == null || !creatorOf(moment).equals(me.getString("id"))) return Reply.error(404, 404, "不存在");
            data.moments.remove(moment);
            return new Reply(204, "application/json", new byte[0]);
        });
    }

    /** The user's own moments of the subjects, of a status (0 any, 2 off sale) or a keyword. */
    static List<JSONObject> managed(ApiData data, JSONObject me, List<String> subjects, long status, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject moment : data.moments) {
            int momentStatus = moment.containsKey("status") ? moment.getIntValue("status") : 1;
            boolean statusMatches = status == 0 || (status == 2 ? momentStatus == 4 || momentStatus == 5 : momentStatus == status);
            if (creatorOf(moment).equals(me.getString("id")) && (subjects == null || subjects.contains(moment.getString("subject"))) && statusMatches
                    && (keyword == null || moment.getString("title").contains(keyword))) list.add(moment);
        }
        sort(list, NEWEST);
        return list;
    }

    /** The summary of the user's own moments whose title holds the keyword. */
    static JSONObject summary(ApiData data, JSONObject me, String keyword, String... pairs) {
        return summary(subject -> managed(data, me, Collections.singletonList(subject), 0, keyword), pairs);
    }

    /** name, subject pairs: for each, up to four of the subject's matches under the name and their
     *  count under name + "Count" (the app reads the training cards' count as "traingCardCount"). */
    static JSONObject summary(java.util.function.Function<String, List<JSONObject>> matches, String... pairs) {
        JSONObject summary = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            List<JSONObject> list = matches.apply(pairs[i + 1]);
            summary.put(pairs[i], new JSONArray(new ArrayList<Object>(list.subList(0, Math.min(4, list.size())))));
            summary.put("trainingCard".equals(pairs[i]) ? "traingCardCount" : pairs[i] + "Count", list.size());
        }
        return summary;
    }

    /** The user's bought goods of a subject whose title holds the keyword, the newest order first,
     *  as its study zone (我的任务) lists them: each goods with the user's progress in it. */
    static List<JSONObject> boughtGoods(ApiData data, JSONObject me, String subject, String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            JSONObject order = data.orders.get(i);
            JSONObject moment = find(data.moments, order.getString("momentId"));
            if (moment == null || !order.getString("buyerId").equals(me.getString("id")) || !ApiData.bought(order)
                    || !moment.getString("subject").equals(subject) || !moment.getString("title").contains(keyword)) continue;
            JSONObject resource = new JSONObject();
            resource.put("resourceBackup", new JSONArray(Collections.<Object>singletonList(moment)));
            resource.put("studyProgressBackup", progress(data, me, moment.getString("id")));
            list.add(resource);
        }
        return list;
    }

    static List<JSONObject> ownGoods(ApiData data, JSONObject me, String... subjects) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject moment : data.published()) {
            if (creatorOf(moment).equals(me.getString("id")) && java.util.Arrays.asList(subjects).contains(moment.getString("subject"))) list.add(moment);
        }
        sort(list, NEWEST);
        return list;
    }

    /** Orders of goods, for buyer and seller, and their refunds. */
    static void installOrders(final ApiServer server) {
        final ApiData data = server.data;

        server.on("GET", "moment/moments/collect/mine_study_zone", request -> Reply.json(page(boughtGoods(data, requireUser(data, request),
                request.param("resourceType"), nonNull(request.param("keyword"))), request.longParam("pageNum", 0), request.longParam("pageSize", 10))));
        server.on("GET", "moment/moments/summary/mine_study_zone", request -> {
            JSONObject me = requireUser(data, request);
            return Reply.json(summary(subject -> boughtGoods(data, me, subject, nonNull(request.param("keyword"))),
                    "videoCourse", "video_course", "majorCourse", "major_course", "trainingCourse", "training_course"));
        });

        // Whether the signed-in user may buy a moment: 0 yes, 1 bought already, 2 changed since.
        server.on("GET", "eShop/buyerOrders/verify", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject moment = find(data.moments, request.param("momentId"));
            JSONObject reply = new JSONObject();
            if (moment == null || !String.valueOf(moment.getIntValue("version")).equals(request.param("version"))) {
                reply.put("code", 2);
                reply.put("msg", "商品信息已变更");
            } else if (boughtOrder(data, me, moment.getString("id")) != null) {
                reply.put("code", 1);
                reply.put("msg", "您已购买过该商品");
            } else {
                reply.put("code", 0);
            }
            return Reply.json(reply);
        });

        server.on("POST", "eShop/orders", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject product = request.json().getJSONArray("productsBackup").getJSONObject(0);
            JSONObject moment = find(data.moments, product.getString("momentId"));
            if (moment == null) return Reply.error(400, 211022, "商品已下架");
            if (moment.getIntValue("version") != product.getIntValue("version")) return Reply.error(400, 211025, "商品信息已变更");
            if (creatorOf(moment).equals(me.getString("id"))) return Reply.error(400, 211020, "不能购买自己的商品");
            if (boughtOrder(data, me, moment.getString("id")) != null) return Reply.error(400, 211018, "您已购买过该商品");
            int count = Math.max(1, product.getIntValue("count"));
            JSONObject seller = data.users.get(creatorOf(moment));
            JSONObject order = new JSONObject();
            order.put("id", data.newId("o"));
            order.put("code", String.valueOf(System.currentTimeMillis()) + data.orders.size());
            order.put("buyerId", me.getString("id"));
            order.put("sellerId", seller.getString("id"));
            order.put("status", 0);
            order.put("count", count);
            order.put("momentId", moment.getString("id"));
            order.put("amount", moment.getJSONObject("commodityBackup").getDoubleValue("price") * count);
            order.put("createTime", System.currentTimeMillis());
            order.put("source", "app");
            order.put("sourceUrl", request.json().getString("sourceUrl"));
            JSONObject item = new JSONObject();
            for (String field : new String[]{"subject", "title", "cover", "cityId", "router", "version", "mediaSummary"}) item.put(field, moment.get(field));
            item.put("momentId", moment.getString("id"));
            item.put("count", count);
            order.put("productsBackup", new JSONArray(Collections.<Object>singletonList(item)));
            order.put("buyerBackup", party(me));
            order.put("sellerBackup", party(seller));
            data.orders.add(order);
            JSONObject reply = new JSONObject();
            reply.put("order", orderJson(order, true));
            return Reply.json(201, reply);
        });

        // Buyer's actions: pay (the payment itself is the pay service's, answered later), cancel,
        // hide (delete from the buyer's lists), confirm the class.
        server.on("PATCH", "eShop/buyerOrders/{id}/action/{action}", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject order = find(data.orders, request.pathParams.get(0));
            if (order == null || !order.getString("buyerId").equals(me.getString("id"))) return Reply.error(404, 404, "订单不存在");
            int status = order.getIntValue("status");
            switch (request.pathParams.get(1)) {
                case "payOrder": {
                    if (status != 0) return Reply.error(400, 211018, "订单已支付或已取消");
                    int payMethod = request.json().getIntValue("payMethod");
                    JSONObject pay = new JSONObject();
                    pay.put("orderId", order.getString("id"));
                    pay.put("orderCode", order.getString("code"));
                    pay.put("sellerPhone", data.users.get(order.getString("sellerId")).getString("mobile"));
                    pay.put("payed", 0);
                    JSONObject appPay = new JSONObject();
                    if (payMethod == 5) {
                        appPay.put("orderInfo", "out_trade_no=" + order.getString("code") + "&total_amount=" + order.getDoubleValue("amount"));
                    } else {
                        appPay.put("prepayId", "prepay-" + order.getString("code"));
                        appPay.put("nonceStr", data.newId("n"));
                        appPay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    }
                    pay.put("appPay", appPay);
                    pay.put("payUrl", new JSONObject());
                    return Reply.json(pay);
                }
                case "cancelByBuyer":
                    if (status != 0) return Reply.error(400, 400, "订单不能取消");
                    order.put("status", 2);
                    break;
                case "hideByBuyer":
                    if (status != 2 && status != 5 && status != 7) return Reply.error(400, 400, "订单不能删除");
                    order.put("buyerHided", 1);
                    break;
                case "confirmClassed":
                    if (status != 4 && status != 3) return Reply.error(400, 400, "订单不能确认上课");
                    order.put("status", 5);
                    break;
                default:
                    return Reply.error(404, 404, "no such action");
            }
            order.put("updateTime", System.currentTimeMillis());
            return Reply.json(orderJson(order, true));
        });

        server.on("GET", "eShop/buyerOrders/collect/user_orders_zone", request -> Reply.json(page(orders(data, requireUser(data, request), true, request), request.longParam("pageNum", 0), request.longParam("pageSize", 10))));
        server.on("GET", "eShop/sellerOrders/collect/orders_manager", request -> Reply.json(page(orders(data, requireUser(data, request), false, request), request.longParam("pageNum", 0), request.longParam("pageSize", 10))));
        for (final boolean buyer : new boolean[]{true, false}) {
            final String side = buyer ? "eShop/buyerOrders" : "eShop/sellerOrders";
            server.on("GET", side + "/{id}", request -> {
                JSONObject me = requireUser(data, request);
                JSONObject order = find(data.orders, request.pathParams.get(0));
                if (order == null || !order.getString(buyer ? "buyerId" : "sellerId").equals(me.getString("id"))) return Reply.error(404, 404, "订单不存在");
                return Reply.json(orderJson(order, buyer));
            });
            // Search by title or code: every group at once, or a page of one group.
            server.on("GET", side + "/summary/" + (buyer ? "user_orders_zone" : "orders_manager"), request -> {
                JSONObject me = requireUser(data, request);
                JSONObject groups = new JSONObject();
                for (String group : new String[]{"nopay", "noship", "unconfirm", "aftersale", "cancelled"}) {
                    JSONArray list = new JSONArray();
                    for (JSONObject order : orders(data, me, buyer, null)) {
                        if (inGroup(order, group) && matchesKeyword(order, request.param("keyword")) && list.size() < 3) list.add(orderJson(order, buyer));
                    }
                    groups.put(group, list);
                }
                return Reply.json(groups);
            });
            server.on("GET", side, request -> {
                JSONObject me = requireUser(data, request);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject order : orders(data, me, buyer, null)) {
                    if (inGroup(order, request.param("statusSet")) && matchesKeyword(order, request.param("keyword"))) list.add(order);
                }
                return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
            });
        }

        // Refunds: the buyer applies for one on a paid order; the seller agrees or rejects.
        server.on("POST", "eShop/orderRefunds", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            JSONObject order = find(data.orders, body.getString("orderId"));
            if (order == null || !order.getString("buyerId").equals(me.getString("id"))) return Reply.error(404, 404, "订单不存在");
            int status = order.getIntValue("status");
            if (status != 1 && status != 3 && status != 4) return Reply.error(400, 400, "该订单不能申请退款");
            JSONObject refund = new JSONObject();
            for (String field : new String[]{"refundReasonId", "refundReason", "refundDescription", "imageUrls"}) refund.put(field, body.get(field));
            refund.put("id", data.newId("r"));
            refund.put("orderId", order.getString("id"));
            refund.put("status", "refunding");
            refund.put("orderStatus", status);
            refund.put("payAmount", order.getDoubleValue("amount"));
            refund.put("userFee", 0);
            refund.put("refundAmount", order.getDoubleValue("amount"));
            refund.put("createTime", System.currentTimeMillis());
            refund.put("updateTime", System.currentTimeMillis());
            data.refunds.add(refund);
            order.put("status", 6);
            order.put("refundId", refund.getString("id"));
            order.put("refundStatus", "refunding");
            return Reply.json(201, refundJson(data, refund, true));
        });

        server.on("GET", "eShop/orderRefunds/{id}", request -> {
            requireUser(data, request);
            JSONObject refund = find(data.refunds, request.pathParams.get(0));
            return refund == null ? Reply.error(404, 404, "退款不存在") : Reply.json(refundJson(data, refund, !"seller".equals(request.param("role"))));
        });

        server.on("PATCH", "eShop/orderRefunds/{id}/action/{action}", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject refund = find(data.refunds, request.pathParams.get(0));
            JSONObject order = refund == null ? null : find(data.orders, refund.getString("orderId"));
            if (order == null || !order.getString("sellerId").equals(me.getString("id"))) return Reply.error(404, 404, "退款不存在");
            if (!"refunding".equals(refund.getString("status"))) return Reply.error(400, 400, "退款已处理");
            if ("agree".equals(request.pathParams.get(1))) {
                refund.put("status", "refunded");
                order.put("status", 7);
            } else {
                refund.put("status", "rejected");
                refund.put("rejectDescription", request.json().getString("rejectDescription"));
                order.put("status", refund.getIntValue("orderStatus"));
            }
            refund.put("updateTime", System.currentTimeMillis());
            order.put("refundStatus", refund.getString("status"));
            return Reply.json(refundJson(data, refund, false));
        });
    }

    /** A seller's customers (the buyers that got in touch or bought), their follow-ups and orders. */
    static void installCustomers(final ApiServer server) {
        final ApiData data = server.data;

        // A buyer gets in touch with a seller: it becomes (once) one of the seller's customers.
        server.on("POST", "crm/customers", request -> {
            JSONObject me = requireUser(data, request);
            String sellerId = request.json().getString("sellerId");
            if (!data.users.containsKey(sellerId) || sellerId.equals(me.getString("id"))) return Reply.error(400, 400, "卖家不存在");
            for (JSONObject customer : data.customers) {
                if (customer.getString("sellerId").equals(sellerId) && customer.getString("buyerId").equals(me.getString("id"))) return Reply.json(201, customer);
            }
            JSONObject customer = new JSONObject();
            customer.put("id", data.newId("cu"));
            customer.put("sellerId", sellerId);
            customer.put("buyerId", me.getString("id"));
            customer.put("name", me.getString("account"));
            customer.put("avatar", me.getString("avatar"));
            customer.put("sex", me.getJSONObject("moreBackup") == null ? "x" : me.getJSONObject("moreBackup").getString("sex"));
            customer.put("mobile", me.getString("mobile"));
            customer.put("type", 10);
            customer.put("fromChannel", "app");
            customer.put("createTime", System.currentTimeMillis());
            data.customers.add(customer);
            return Reply.json(201, customer);
        });

        // The signed-in seller's customers of a type (0 all), by keyword and bought courses, sorted.
        server.on("GET", "crm/customers/collect/default/{order}", request -> {
            JSONObject me = requireUser(data, request);
            long type = request.longParam("type", 0);
            String keyword = nonNull(request.param("keyword"));
            List<String> courseIds = request.param("filters") == null ? null : JSON.parseObject(request.param("filters")).getJSONArray("courseIds").toJavaList(String.class);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject customer : data.customers) {
                if (!customer.getString("sellerId").equals(me.getString("id")) || (type != 0 && customer.getIntValue("type") != type)) continue;
                if (!nonNull(customer.getString("name")).contains(keyword) && !nonNull(customer.getString("mobile")).contains(keyword)) continue;
                JSONObject json = customerJson(data, customer);
                if (courseIds != null && !courseIds.isEmpty() && java.util.Collections.disjoint(courseIds, json.getJSONArray("courseIds"))) continue;
                list.add(json);
            }
            String order = request.pathParams.get(0);
            String key = order.startsWith("totalConsume") ? "totalConsume" : order.startsWith("followupTime") ? "followupTime"
                    : order.startsWith("nextFollowupTime") ? "nextFollowupTime" : order.startsWith("latestClassTime") ? "latestClassTime" : "createTime";
            Comparator<JSONObject> comparator = Comparator.comparingDouble(customer -> customer.getDoubleValue(key));
            list.sort(order.endsWith("Asc") ? comparator : comparator.reversed());
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        server.on("PATCH", "crm/customers/{id}", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject customer = find(data.customers, request.pathParams.get(0));
            if (customer == null || !customer.getString("sellerId").equals(me.getString("id"))) return Reply.error(404, 404, "客户不存在");
            JSONObject body = request.json();
            for (String field : new String[]{"name", "type", "fromChannel", "mobile", "remark", "sex", "followupTime", "nextFollowupTime"}) {
                if (body.containsKey(field)) customer.put(field, body.get(field));
            }
            return Reply.json(customerJson(data, customer));
        });

        server.on("GET", "crm/customerFollowups/search/findByCustomerId", request -> {
            requireUser(data, request);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject followup : data.followups) {
                if (followup.getString("customerId").equals(request.param("customerId"))) list.add(followup);
            }
            list.sort(Comparator.<JSONObject>comparingLong(followup -> followup.getLongValue("createTime")).reversed());
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        // A follow-up; the customer's last and next follow-up times follow it.
        server.on("POST", "crm/customerFollowups", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            JSONObject customer = find(data.customers, body.getString("customerId"));
            if (customer == null || !customer.getString("sellerId").equals(me.getString("id"))) return Reply.error(404, 404, "客户不存在");
            if (nonNull(body.getString("followupContent")).trim().isEmpty()) return Reply.error(400, 400, "请输入跟进内容");
            JSONObject followup = new JSONObject(new LinkedHashMap<>(body));
            followup.put("id", data.newId("fu"));
            followup.put("followuperId", me.getString("id"));
            followup.put("createTime", System.currentTimeMillis());
            data.followups.add(followup);
            customer.put("followupTime", body.getLongValue("followupTime"));
            if (body.getLongValue("nextFollowupTime") > 0) customer.put("nextFollowupTime", body.getLongValue("nextFollowupTime"));
            followup.put("nearestFollowupTime", customer.getLongValue("followupTime"));
            followup.put("nearestNextFollowupTime", customer.getLongValue("nextFollowupTime"));
            return Reply.json(201, followup);
        });

        // A customer's orders with its seller.
        server.on("GET", "crm/customerOrders/search/findByCustomerId", request -> {
            requireUser(data, request);
            JSONObject customer = find(data.customers, request.param("customerId"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject order : data.orders) {
                if (customer == null || !order.getString("buyerId").equals(customer.getString("buyerId")) || !order.getString("sellerId").equals(customer.getString("sellerId"))) continue;
                JSONObject row = new JSONObject();
                JSONObject product = order.getJSONArray("productsBackup").getJSONObject(0);
                // Under the names the app's CustomerOrderEntity reads.
                row.put("orderCode", order.getString("code"));
                row.put("name", product.getString("title"));
                row.put("type", product.getString("subject"));
                row.put("payMethod", order.getIntValue("payMethod"));
                row.put("status", String.valueOf(order.getIntValue("status")));
                row.put("payTime", order.getLongValue("payTime"));
                row.put("amount", order.getDoubleValue("amount"));
                row.put("payAmount", order.getIntValue("status") == 0 || order.getIntValue("status") == 2 ? 0 : order.getDoubleValue("amount"));
                list.add(row);
            }
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });
    }

    /** A customer with what its orders add up to: deals, total spent, the courses bought. */
    static JSONObject customerJson(ApiData data, JSONObject customer) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(customer));
        int deals = 0;
        double total = 0;
        JSONArray courseIds = new JSONArray();
        for (JSONObject order : data.orders) {
            int status = order.getIntValue("status");
            if (order.getString("buyerId").equals(customer.getString("buyerId")) && order.getString("sellerId").equals(customer.getString("sellerId")) && status != 0 && status != 2 && status != 7) {
                deals++;
                total += order.getDoubleValue("amount");
                courseIds.add(order.getString("momentId"));
            }
        }
        json.put("dealCount", deals);
        json.put("totalConsume", total);
        json.put("courseIds", courseIds);
        return json;
    }

    /** The signed-in user's paid (not cancelled or refunded) order of a moment, or null. */
    static JSONObject boughtOrder(ApiData data, JSONObject me, String momentId) {
        for (JSONObject order : data.boughtOrders(momentId)) {
            if (order.getString("buyerId").equals(me.getString("id"))) return order;
        }
        return null;
    }

    static JSONObject party(JSONObject user) {
        JSONObject party = new JSONObject();
        party.put("id", user.getString("id"));
        party.put("name", user.getString("account"));
        party.put("avatar", user.getString("avatar"));
        party.put("mobile", user.getString("mobile"));
        party.put("tel", user.getString("mobile"));
        party.put("accid", user.getString("id"));
        party.put("level", 1);
        return party;
    }

    /** An order as one side sees it, with the actions that side may take. */
    static JSONObject orderJson(JSONObject order, boolean buyer) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(order));
        int status = order.getIntValue("status");
        List<String> operations = new ArrayList<>();
        if (buyer) {
            if ("rejected".equals(order.getString("refundStatus"))) operations.add("refundDetail");
            else if (status == 0) operations.addAll(java.util.Arrays.asList("cancelOrder", "immediatePay"));
            else if (status == 1 || status == 3) operations.add("applyRefund");
            else if (status == 4) operations.addAll(java.util.Arrays.asList("confirmClassed", "applyRefund"));
            else if (status == 6) operations.add("refundDetail");
            if (status == 2 || status == 5 || status == 7) operations.add("deleteOrder");
        } else if (status == 6) {
            operations.add("processRefund");
        } else if (order.getString("refundStatus") != null) {
            operations.add("refundDetail");
        }
        json.put("operations", operations);
        return json;
    }

    static JSONObject refundJson(ApiData data, JSONObject refund, boolean buyer) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(refund));
        json.put("orderBackup", orderJson(find(data.orders, refund.getString("orderId")), buyer));
        return json;
    }

    /** A side's orders, newest first; with a request, those of its uiStatus, subjects and time. */
    static List<JSONObject> orders(ApiData data, JSONObject me, boolean buyer, ApiServer.Request request) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : data.orders) {
            if (!order.getString(buyer ? "buyerId" : "sellerId").equals(me.getString("id")) || (buyer && order.getIntValue("buyerHided") == 1)) continue;
            if (request != null) {
                List<String> subjects = request.query.get("subject");
                String period = request.param("timePeriod");
                long days = "threeday".equals(period) ? 3 : "oneweek".equals(period) ? 7 : "twoweek".equals(period) ? 14 : "onemonth".equals(period) ? 30 : "twomonth".equals(period) ? 60 : 0;
                if (!inGroup(order, request.param("uiStatus"))) continue;
                if (subjects != null && !subjects.isEmpty() && !subjects.contains(order.getJSONArray("productsBackup").getJSONObject(0).getString("subject"))) continue;
                if (days > 0 && order.getLongValue("createTime") < System.currentTimeMillis() - days * 86400000L) continue;
            }
            list.add(order);
        }
        list.sort(Comparator.<JSONObject>comparingLong(order -> order.getLongValue("createTime")).reversed());
        List<JSONObject> json = new ArrayList<>();
        for (JSONObject order : list) json.add(orderJson(order, buyer));
        return json;
    }

    /** Whether an order is in a group of the lists: by name, or by a list of status codes. */
    static boolean inGroup(JSONObject order, String group) {
        int status = order.getIntValue("status");
        if (group == null || group.isEmpty() || "all".equals(group)) return true;
        switch (group) {
            case "nopay": return status == 0;
            case "noship": return status == 1 || status == 3;
            case "unconfirm": return status == 4;
            case "aftersale": return status == 6 || status == 7;
            case "cancelled": return status == 2;
            default: return java.util.Arrays.asList(group.split(",")).contains(String.valueOf(status));
        }
    }

    static boolean matchesKeyword(JSONObject order, String keyword) {
        return keyword == null || keyword.isEmpty() || order.getString("code").contains(keyword)
                || order.getJSONArray("productsBackup").getJSONObject(0).getString("title").contains(keyword);
    }

    /** The wallet: a user's balance ("purseBalance" of the user), its logs and pay password. */
    static void installWallet(final ApiServer server) {
        final ApiData data = server.data;

        server.on("GET", "userCenter/walletIncomeOutlayLogs/collect/myWalletLogs", request -> {
            JSONObject me = requireUser(data, request);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject log : data.walletLogs) {
                if (log.getString("userId").equals(me.getString("id"))) list.add(log);
            }
            list.sort(Comparator.<JSONObject>comparingLong(log -> log.getLongValue("createTime")).reversed());
            return Reply.json(page(list, request.longParam("pageNum", 0), request.longParam("pageSize", 10)));
        });

        // The pay password (MD5 of six digits), set with a code sent to the user's mobile.
        server.on("PATCH", "userCenter/users/action/setWalletPassword", request -> {
            JSONObject me = requireUser(data, request);
            if (!takeCode(data, "password", me.getString("mobile"), request.param("code"))) return Reply.error(400, 400, "验证码不正确");
            me.put("walletPassword", request.json().getString("password"));
            return Reply.json(201, data.userJson(me));
        });

        server.on("POST", "userCenter/users/action/withdraw", request -> {
            JSONObject me = requireUser(data, request);
            JSONObject body = request.json();
            if (!me.containsKey("walletPassword")) return Reply.error(400, 400, "请先设置支付密码");
            if (!me.getString("walletPassword").equals(body.getString("password"))) return Reply.error(400, 400, "支付密码错误");
            double amount = body.getDoubleValue("amount");
            if (amount <= 0) return Reply.error(400, 400, "提现金额不正确");
            if (amount > me.getDoubleValue("purseBalance")) return Reply.error(400, 400, "余额不足");
            me.put("purseBalance", me.getDoubleValue("purseBalance") - amount);
            JSONObject log = new JSONObject();
            log.put("id", data.newId("w"));
            log.put("userId", me.getString("id"));
            log.put("title", "提现到支付宝 " + body.getString("account"));
            log.put("type", "outlay");
            log.put("amount", amount);
            log.put("createTime", System.currentTimeMillis());
            data.walletLogs.add(log);
            JSONObject reply = new JSONObject();
            reply.put("purseBalance", me.getDoubleValue("purseBalance"));
            return Reply.json(201, reply);
        });
    }

    /** Makes or updates a moment from what the app sends, as the lists and the detail read it. */
    static JSONObject saveMoment(ApiData data, JSONObject me, JSONObject body, JSONObject moment, int status) {
        if (moment == null) {
            moment = new JSONObject();
            moment.put("id", data.newId("m"));
            JSONObject creator = new JSONObject();
            creator.put("id", me.getString("id"));
            creator.put("name", me.getString("account"));
            creator.put("avatar", me.getString("avatar"));
            creator.put("accid", me.getString("id"));
            moment.put("creatorBackup", creator);
            JSONObject statistics = new JSONObject();
            for (String count : new String[]{"viewCount", "praiseCount", "favoriteCount", "commentCount", "sellCount"}) statistics.put(count, 0);
            moment.put("statisticsBackup", statistics);
            data.moments.add(moment);
        }
        String id = moment.getString("id");
        for (String field : new String[]{"subject", "title", "summary", "cover", "moreBackup", "tags", "channel", "cityId", "detailBackup", "letBuy"}) {
            if (body.containsKey(field)) moment.put(field, body.get(field));
        }
        moment.put("router", ApiData.router(moment.getString("subject"), id));
        ApiData.countMedia(moment);
        moment.put("webUrl", "https://app.example/moment/" + id);
        moment.put("onsellTime", System.currentTimeMillis());
        moment.put("version", moment.getIntValue("version") + 1);
        moment.put("status", status);
        // Goods carry their price in what they hold beside the summary.
        JSONObject commodity = body.getJSONObject("commodityBackup");
        if (commodity == null) {
            JSONObject more = moment.getString("moreBackup") == null ? null : JSON.parseObject(moment.getString("moreBackup"));
            commodity = new JSONObject(Collections.<String, Object>singletonMap("price", more == null ? 0 : more.getDoubleValue("price")));
        }
        moment.put("commodityBackup", commodity);
        JSONObject properties = new JSONObject();
        List<String> avocations = new ArrayList<>();
        JSONArray tags = moment.getJSONArray("tags");
        for (int i = 0; tags != null && i < tags.size(); i++) {
            if ("avocation".equals(tags.getJSONObject(i).getString("groupType"))) avocations.add(tags.getJSONObject(i).getString("id"));
        }
        if (!avocations.isEmpty()) properties.put("avocation", avocations.get(0));
        moment.put("properties", properties);
        return moment;
    }

    static List<String> tagIds(JSONArray tags) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; tags != null && i < tags.size(); i++) ids.add(tags.getJSONObject(i).getString("id"));
        return ids;
    }

    /** Text as HTML shows it. */
    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject item : list) {
            if (item.getString("id").equals(id)) return item;
        }
        return null;
    }

    /** A verify code is good once, for the type and mobile it was sent for. */
    static boolean takeCode(ApiData data, String type, String mobile, String code) {
        String sent = data.codes.get(type + ":" + mobile);
        if (sent == null || !sent.equals(code)) return false;
        data.codes.remove(type + ":" + mobile);
        return true;
    }

    static String creatorOf(JSONObject moment) {
        return moment.getJSONObject("creatorBackup").getString("id");
    }

    static String followId(ApiData data, String followerId, String beFollowedId) {
        for (JSONObject follow : data.follows) {
            if (follow.getString("followerId").equals(followerId) && follow.getString("beFollowedId").equals(beFollowedId)) {
                return follow.getString("id");
            }
        }
        return null;
    }

    static boolean hasProperty(JSONObject moment, String name, String value) {
        return value != null && value.equals(moment.getJSONObject("properties").getString(name));
    }

    /** Every filter (filterCode, filterValue) must match: a price in one of the ranges "a-b", a
     *  start date within [from, to], any other property equal to one of the values. */
    static boolean matches(JSONObject moment, JSONArray filterInfo) {
        if (filterInfo == null) return true;
        for (int i = 0; i < filterInfo.size(); i++) {
            JSONObject filter = filterInfo.getJSONObject(i);
            List<String> values = filter.getJSONArray("filterValue").toJavaList(String.class);
            String code = filter.getString("filterCode");
            boolean any = false;
            if ("priceRange".equals(code)) {
                double price = moment.getJSONObject("commodityBackup").getDoubleValue("price");
                for (String range : values) {
                    String[] bounds = range.split("-");
                    any |= price >= Double.parseDouble(bounds[0]) && price < Double.parseDouble(bounds[1]);
                }
            } else if ("startClassDate".equals(code)) {
                long start = JSON.parseObject(moment.getString("moreBackup")).getLongValue("startDate");
                any = start >= Long.parseLong(values.get(0)) && start <= Long.parseLong(values.get(1));
            } else {
                for (String value : values) any |= hasProperty(moment, code, value);
            }
            if (!any) return false;
        }
        return true;
    }

    /** The app's order keys (page/learn/model/Order), and "heat" for the hot lists. */
    static void sort(List<JSONObject> list, String order) {
        Comparator<JSONObject> comparator;
        switch (order) {
            case "priceAsc":
                comparator = Comparator.comparingDouble(m -> m.getJSONObject("commodityBackup").getDoubleValue("price"));
                break;
            case "priceDesc":
                comparator = Comparator.<JSONObject>comparingDouble(m -> m.getJSONObject("commodityBackup").getDoubleValue("price")).reversed();
                break;
            case "sellCountDesc":
            case "viewCountDesc":
                final String count = order.equals("sellCountDesc") ? "sellCount" : "viewCount";
                comparator = Comparator.<JSONObject>comparingLong(m -> m.getJSONObject("statisticsBackup").getLongValue(count)).reversed();
                break;
            case "heat":
            case "integrated":
                comparator = Comparator.<JSONObject>comparingLong(m -> m.getJSONObject("statisticsBackup").getLongValue("viewCount")
                        + m.getJSONObject("statisticsBackup").getLongValue("praiseCount")).reversed();
                break;
            default:
                comparator = Comparator.<JSONObject>comparingLong(m -> m.getLongValue("onsellTime")).reversed();
        }
        list.sort(comparator);
    }

    /** The app's order key for newest first. */
    static final String NEWEST = "onsellTimeDesc";

    /** The signed-in user of a request, or a 401 that the app's interceptors read as "log in". */
    static JSONObject requireUser(ApiData data, ApiServer.Request request) throws Unauthorized {
        JSONObject user = data.userOf(request);
        if (user == null) throw new Unauthorized();
        return user;
    }

    static class Unauthorized extends Exception {
    }

    /** One 0-based page of a list, as the app's Page reads it. */
    static JSONObject page(List<?> list, long pageNum, long pageSize) {
        JSONObject page = new JSONObject();
        int from = (int) Math.min(list.size(), pageNum * pageSize);
        int to = (int) Math.min(list.size(), from + pageSize);
        page.put("content", new JSONArray(new ArrayList<Object>(list.subList(from, to))));
        page.put("totalElements", list.size());
        page.put("totalPages", pageSize <= 0 ? 0 : (list.size() + pageSize - 1) / pageSize);
        page.put("number", pageNum);
        page.put("size", pageSize);
        return page;
    }

}

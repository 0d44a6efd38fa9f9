package com.pridelia.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The API replacement's data, held in memory (part of the stand-in for the app's API server).
 * It starts with a little content so that the app has something to show; tests change it.
 */
public class ApiData {

    /** Ads as the app reads them (AdResponse). */
    public final List<JSONObject> ads = new ArrayList<>();

    /** Files served under files/{name}, e.g. ad images. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The city list (City rows), sent when the app's copy differs. */
    public JSONArray cities;

    /** The city (id of the city list) that the server places callers in, as it would by their
     *  address. */
    public String callerCityId = "110100";

    /** Users by id (User as the app reads it, plus "password"). */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();

    /** Access tokens handed out, to the id of their user. */
    public final Map<String, String> tokens = new LinkedHashMap<>();

    /** Refresh tokens handed out, to the id of their user. */
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();

    /** Verify codes sent, by "type:mobile" (type register, password or bindMobile). */
    public final Map<String, String> codes = new LinkedHashMap<>();

    /** Upload tokens handed out, to the id of their user. */
    public final Map<String, String> uploadTokens = new LinkedHashMap<>();

    /** Web login keys shown as QR codes by the web site, to the id of the user who confirmed
     *  (null while waiting). */
    public final Map<String, String> webLogins = new LinkedHashMap<>();

    /** Moments (Moment as the app reads it, plus "properties" that the learn filters match). */
    public final List<JSONObject> moments = new ArrayList<>();

    /** Follows: id, followerId, beFollowedId. */
    public final List<JSONObject> follows = new ArrayList<>();

    /** Comments: id, content, originObjectId, objectId, objectType, subject, createTime, valid,
     *  creatorBackup, objectBackup. */
    public final List<JSONObject> comments = new ArrayList<>();

    /** Praises: id, userId, objectId, objectType. */
    public final List<JSONObject> praises = new ArrayList<>();

    /** Favorites: id, userId, momentId. */
    public final List<JSONObject> favorites = new ArrayList<>();

    /** Moments viewed (the newest last): id (a number), userId, momentId, createTime. */
    public final List<JSONObject> views = new ArrayList<>();

    /** Shares logged: objectId, objectType, destination, userId. */
    public final List<JSONObject> shareLogs = new ArrayList<>();

    /** Study progress of video courses: userId, resourceId, stage, progress. */
    public final List<JSONObject> progresses = new ArrayList<>();

    /** Error reports the app sent. */
    public final List<JSONObject> errorReports = new ArrayList<>();

    /** Setup groups (e.g. "study_slide") to their rows: id, data {title, url, router}. */
    public final Map<String, JSONArray> setups = new LinkedHashMap<>();

    /** The learn filters by subject: groups of name and choises (id, name). */
    public final Map<String, JSONArray> filters = new LinkedHashMap<>();

    /** Words that a moment's title or summary may not hold. */
    static final String[] SENSITIVE_WORDS = {"赌博", "诈骗"};

    /** Interests (Tag as the app reads it: id, name, groupType "channel" or "avocation"; an
     *  avocation also names its channel, and "creator" when a user added it). */
    public final List<JSONObject> interests = new ArrayList<>();

    /** Orders: id, code, buyerId, sellerId, status (0 unpaid, 1 paid, 2 cancelled, 3 to serve, 4 to
     *  confirm, 5 confirmed, 6 refunding, 7 refunded), productsBackup, amount, createTime,
     *  buyerBackup, sellerBackup, refundId, refundStatus, buyerHided. */
    public final List<JSONObject> orders = new ArrayList<>();

    /** Refunds: id, orderId, status (refunding, refunded, rejected), reasons, createTime,
     *  updateTime, and the order's status before the refund ("orderStatus"). */
    public final List<JSONObject> refunds = new ArrayList<>();

    /** A seller's customers: id, sellerId, buyerId, name, avatar, sex, mobile, type (10 potential,
     *  20 intention, 30 lost, 40 dealt), fromChannel, remark, followupTime, nextFollowupTime,
     *  createTime. */
    public final List<JSONObject> customers = new ArrayList<>();

    /** Follow-ups of customers: id, customerId, followuperId, interestProduct, followupContent,
     *  followupTime, nextFollowupTime, nextFollowupContent, createTime. */
    public final List<JSONObject> followups = new ArrayList<>();

    /** Wallet logs: id, userId, title, type ("income" or "outlay"), amount (yuan), createTime. */
    public final List<JSONObject> walletLogs = new ArrayList<>();

    /** Guarantees that goods can offer: id, name, detail, and the subjects they are for. */
    public final List<JSONObject> guarantees = new ArrayList<>();

    /** Tags of goods: id, name, groupType, and the creator of a user's own tag (none for the
     *  popular ones). */
    public final List<JSONObject> tags = new ArrayList<>();

    /** The search engine's keywords: keyword and heat (how often searched). */
    public final List<JSONObject> keywords = new ArrayList<>();

    /** The users' search history: id, userId, keyword, createTime; in the order searched. */
    public final List<JSONObject> userKeywords = new ArrayList<>();
    /** System messages: id, userId, title, detail, createTime, operations (what the user may still
     *  do: "beAgreedGuarantee", "beIgnoredGuarantee"; once done "agreedGuarantee" or
     *  "ignoredGuarantee"). */
    public final List<JSONObject> systemMessages = new ArrayList<>();

    /** Notices that their user has listed, as "userId:noticeId"; the others count as unread. */
    public final java.util.Set<String> readNotices = new java.util.HashSet<>();

    /** When each notice made from the data was first seen (praises and favorites keep no time). */
    public final Map<String, Long> noticeTimes = new LinkedHashMap<>();

    private int nextId = 100;

    /** The moments that the lists show: all but those only saved (status 4); a course with a
     *  class size as a copy that carries its seats left. */
    public List<JSONObject> published() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject moment : moments) {
            if (moment.getIntValue("status") == 4) continue;
            Integer seats = seatsLeft(moment);
            if (seats != null) {
                moment = new JSONObject(new LinkedHashMap<>(moment));
                moment.put("inventoryBackup", Collections.singletonMap("availableInventory", seats));
            }
            list.add(moment);
        }
        return list;
    }

    /** Whether an order is bought: paid, and not cancelled or refunded. */
    static boolean bought(JSONObject order) {
        int status = order.getIntValue("status");
        return status != 0 && status != 2 && status != 7;
    }

    /** The bought orders of a moment. */
    public List<JSONObject> boughtOrders(String momentId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : orders) {
            if (momentId.equals(order.getString("momentId")) && bought(order)) list.add(order);
        }
        return list;
    }

    /** The seats left of a course with a class size (studentMax): the size less the seats of its
     *  bought orders; null for goods without one. */
    public Integer seatsLeft(JSONObject moment) {
        String more = moment.getString("moreBackup");
        Integer size = more == null ? null : JSON.parseObject(more).getInteger("studentMax");
        if (size == null) return null;
        int taken = 0;
        for (JSONObject order : boughtOrders(moment.getString("id"))) taken += Math.max(1, order.getIntValue("count"));
        return Math.max(0, size - taken);
    }

    /** The router of a moment: an article is read on its page under the base URL ("articles/…",
     *  made a full URL when sent, as files are), the others open in the app. */
    static String router(String subject, String id) {
        return "article".equals(subject) ? "articles/" + id
                : "pridelia://app/index/detail_" + ("photo".equals(subject) ? "photo" : "video") + "?momentId=" + id;
    }

    /** A moment's media count as the app reads it (mediaSummary.count): the videos it holds. */
    static void countMedia(JSONObject moment) {
        String more = moment.getString("moreBackup");
        JSONArray videos = more == null ? null : JSON.parseObject(more).getJSONArray("videos");
        if (videos != null) moment.put("mediaSummary", Collections.singletonMap("count", videos.size()));
    }

    /** The user viewed the moment: its record of the moment is now the newest. */
    public synchronized void recordView(JSONObject user, String momentId) {
        views.removeIf(v -> v.getString("userId").equals(user.getString("id")) && v.getString("momentId").equals(momentId));
        JSONObject view = new JSONObject();
        view.put("id", (long) nextId++);
        view.put("userId", user.getString("id"));
        view.put("momentId", momentId);
        view.put("createTime", System.currentTimeMillis());
        views.add(view);
    }

    public String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    /** The user that a request's access token belongs to, or null for a guest. */
    public JSONObject userOf(ApiServer.Request request) {
        String id = request.accessToken == null ? null : tokens.get(request.accessToken);
        return id == null ? null : users.get(id);
    }

    /** A user as the app reads it: no password, with counts made from the data. */
    public JSONObject userJson(JSONObject user) {
        JSONObject json = new JSONObject(new LinkedHashMap<>(user));
        json.remove("password");
        json.remove("walletPassword");
        json.remove("purseBalance");
        json.put("hasWalletPassword", user.containsKey("walletPassword"));
        String id = user.getString("id");
        long following = 0, followers = 0, dynamics = 0;
        for (JSONObject follow : follows) {
            if (id.equals(follow.getString("followerId"))) following++;
            if (id.equals(follow.getString("beFollowedId"))) followers++;
        }
        for (JSONObject moment : moments) {
            if (id.equals(moment.getJSONObject("creatorBackup").getString("id"))) dynamics++;
        }
        JSONObject statistics = new JSONObject();
        statistics.put("followCount", following);
        statistics.put("followersCount", followers);
        statistics.put("dynamicCount", dynamics);
        statistics.put("favoriteCount", 0);
        statistics.put("browseCount", 0);
        long waitPay = 0, sold = 0;
        double turnover = 0;
        for (JSONObject order : orders) {
            if (id.equals(order.getString("buyerId")) && order.getIntValue("status") == 0) waitPay++;
            if (id.equals(order.getString("sellerId")) && order.getIntValue("status") != 0 && order.getIntValue("status") != 2) {
                sold++;
                turnover += order.getDoubleValue("amount");
            }
        }
        statistics.put("waitPayCount", waitPay);
        statistics.put("sellCount", sold);
        statistics.put("interestCount", 0);
        statistics.put("purseBalance", user.getDoubleValue("purseBalance"));
        statistics.put("transactionAmount", turnover);
        json.put("statisticsBackup", statistics);
        return json;
    }

    /** Signs a user in: a new access token for it. */
    public String issueToken(String userId) {
        String token = "token-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    /** A user as a login answers it: the user with a new access and refresh token. */
    public JSONObject signIn(JSONObject user) {
        JSONObject json = userJson(user);
        JSONObject token = new JSONObject();
        token.put("access_token", issueToken(user.getString("id")));
        String refresh = "refresh-" + UUID.randomUUID();
        refreshTokens.put(refresh, user.getString("id"));
        token.put("refresh_token", refresh);
        token.put("token_type", "bearer");
        token.put("expires_in", 7200);
        json.put("accessToken", token);
        return json;
    }

    public JSONObject userByMobile(String mobile) {
        for (JSONObject user : users.values()) {
            if (mobile != null && mobile.equals(user.getString("mobile"))) return user;
        }
        return null;
    }

    /** Lowercase hex MD5 of UTF-8 text, as the app sends passwords. */
    public static String md5(String text) {
        return md5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    ApiData() {
        seed();
    }

    /** Starts over with the data held at the start. */
    public synchronized void reset() {
        ads.clear();
        files.clear();
        users.clear();
        tokens.clear();
        refreshTokens.clear();
        codes.clear();
        webLogins.clear();
        uploadTokens.clear();
        moments.clear();
        follows.clear();
        comments.clear();
        praises.clear();
        favorites.clear();
        views.clear();
        shareLogs.clear();
        progresses.clear();
        errorReports.clear();
        setups.clear();
        filters.clear();
        interests.clear();
        guarantees.clear();
        walletLogs.clear();
        orders.clear();
        customers.clear();
        followups.clear();
        refunds.clear();
        tags.clear();
        keywords.clear();
        userKeywords.clear();
        systemMessages.clear();
        readNotices.clear();
        noticeTimes.clear();
        callerCityId = "110100";
        nextId = 100;
        seed();
    }

    private void seed() {
        try {
            cities = JSON.parseArray(new String(Files.readAllBytes(new File("src/main/assets/city.json").toPath()), "UTF-8"));
        } catch (Exception e) {
            cities = new JSONArray();
        }
        long now = System.currentTimeMillis();
        files.put("ad-open.png", solidPng(0xE8384F));
        JSONObject deploy = new JSONObject();
        deploy.put("startTime", now - 86400000L);
        deploy.put("endTime", now + 30 * 86400000L);
        JSONObject ad = new JSONObject();
        ad.put("id", "ad-1");
        ad.put("position", "app_open_image");
        ad.put("status", "process");
        ad.put("createTime", now);
        ad.put("updateTime", now);
        ad.put("creator", "admin");
        ad.put("appAdvertiseUrl", "files/ad-open.png");
        ad.put("positionDetail", new JSONArray(Collections.<Object>singletonList(deploy)));
        ads.add(ad);
        JSONObject banner = new JSONObject();
        banner.put("id", "ad-2");
        banner.put("position", "discover_top");
        banner.put("status", "process");
        banner.put("appAdvertiseUrl", "files/ad-open.png");
        banner.put("link", "pridelia://app/learn");
        ads.add(banner);

        addUser("u-1", "13800000001", "舞者小林", "f");
        addUser("u-2", "13800000002", "街舞阿杰", "m");
        addUser("u-3", "13800000003", "芭蕾老师", "f");
        files.put("cover.png", solidPng(0x3F7FBF));
        try {
            files.put("video.mp4", Files.readAllBytes(new File("src/main/res/raw/welcome_video.mp4").toPath()));
        } catch (Exception e) {
            files.put("video.mp4", new byte[0]);
        }
        addMoment("m-1", "photo", "周末练舞照片", "u-1", 0, now - 3600000L, prop("avocation", "i-1"));
        addMoment("m-2", "video", "街舞基础步伐", "u-2", 0, now - 7200000L, prop("avocation", "i-2"));
        addMoment("m-3", "article", "如何开始学芭蕾", "u-3", 0, now - 86400000L, prop("avocation", "i-3"))
                .put("detailBackup", JSON.parseObject("{\"content\":[{\"type\":1,\"text\":\"从站姿和把杆练习开始。\"}]}"));
        addMoment("m-4", "video_course", "街舞入门教学", "u-2", 99, now - 2 * 86400000L,
                prop("avocation", "i-2", "courseType", "ct-1", "priceRange", "0-100"));
        addMoment("m-5", "video_course", "芭蕾基本功", "u-3", 199, now - 3 * 86400000L,
                prop("avocation", "i-3", "courseType", "ct-2", "priceRange", "100-500"));
        addMoment("m-6", "major_course", "爵士舞系统课", "u-1", 1299, now - 4 * 86400000L,
                prop("avocation", "i-1", "majorCourseType", "mt-1", "priceRange", "500-99999"));
        addMoment("m-7", "major_course", "民族舞精品课", "u-3", 399, now - 5 * 86400000L,
                prop("avocation", "i-3", "majorCourseType", "mt-2", "priceRange", "100-500"));

        addInterest("c-1", "舞蹈", "channel", null);
        addInterest("i-1", "爵士舞", "avocation", "c-1");
        addInterest("i-2", "街舞", "avocation", "c-1");
        addInterest("i-3", "芭蕾", "avocation", "c-1");
        setups.put("major_course_type", JSON.parseArray("[{\"id\":\"mt-1\",\"groupType\":\"major_course_type\",\"data\":{\"name\":\"系统课\"}},"
                + "{\"id\":\"mt-2\",\"groupType\":\"major_course_type\",\"data\":{\"name\":\"精品课\"}}]"));
        setups.put("learning_goals", JSON.parseArray("[{\"id\":\"lg-1\",\"groupType\":\"learning_goals\",\"channel\":\"c-1\",\"data\":{\"name\":\"考级\"}},"
                + "{\"id\":\"lg-2\",\"groupType\":\"learning_goals\",\"channel\":\"c-1\",\"data\":{\"name\":\"演出\"}}]"));
        setups.put("learning_ages", JSON.parseArray("[{\"id\":\"la-1\",\"groupType\":\"learning_ages\",\"channel\":\"c-1\",\"data\":{\"name\":\"3-6岁\"}},"
                + "{\"id\":\"la-2\",\"groupType\":\"learning_ages\",\"channel\":\"c-1\",\"data\":{\"name\":\"成人\"}}]"));
        setups.put("applicable_people", JSON.parseArray("[{\"id\":\"ap-1\",\"groupType\":\"applicable_people\",\"channel\":\"c-1\",\"data\":{\"name\":\"零基础\"}},"
                + "{\"id\":\"ap-2\",\"groupType\":\"applicable_people\",\"channel\":\"c-1\",\"data\":{\"name\":\"有基础\"}}]"));
        setups.put("category", JSON.parseArray("[{\"id\":\"cat-1\",\"groupType\":\"category\",\"channel\":\"c-1\",\"data\":{\"name\":\"少儿舞蹈\"}},"
                + "{\"id\":\"cat-2\",\"groupType\":\"category\",\"channel\":\"c-1\",\"data\":{\"name\":\"成人舞蹈\"}}]"));
        // The platform's share of a sale, as fractions.
        setups.put("division_proportion", JSON.parseArray("[{\"id\":\"dp-1\",\"subGroupType\":\"video_course\",\"data\":{\"max\":1,\"min\":0.4,\"default\":0.5}},"
                + "{\"id\":\"dp-2\",\"subGroupType\":\"major_course\",\"data\":{\"max\":1,\"min\":0.03,\"default\":0.3}}]"));
        guarantees.addAll(JSON.parseArray("[{\"id\":\"g-1\",\"name\":\"随时退\",\"detail\":\"开课前可随时退款\",\"subjects\":[\"video_course\",\"major_course\",\"training_course\",\"training_card\"]},"
                + "{\"id\":\"g-2\",\"name\":\"免费试听\",\"detail\":\"可免费试听一节课\",\"subjects\":[\"major_course\",\"training_course\"]}]", JSONObject.class));
        addTag("t-1", "少儿", "others", null);
        addTag("t-2", "考级", "others", null);
        // Hot cities: ids of the city list, with their province.
        addTag("310100", "上海", "city", null).put("subGroupName", "上海");
        addTag("440300", "深圳", "city", null).put("subGroupName", "广东");
        keywords.addAll(JSON.parseArray("[{\"keyword\":\"街舞\",\"heat\":30},{\"keyword\":\"芭蕾\",\"heat\":20},{\"keyword\":\"爵士舞\",\"heat\":10}]", JSONObject.class));
        setups.put("apply_refund_reason", JSON.parseArray("[{\"id\":\"rr-1\",\"groupType\":\"apply_refund_reason\",\"data\":{\"name\":\"不想买了\"}},"
                + "{\"id\":\"rr-2\",\"groupType\":\"apply_refund_reason\",\"data\":{\"name\":\"时间冲突\"}}]"));
        setups.put("reject_refund_reason", JSON.parseArray("[{\"id\":\"rj-1\",\"groupType\":\"reject_refund_reason\",\"data\":{\"name\":\"课程已开始\"}},"
                + "{\"id\":\"rj-2\",\"groupType\":\"reject_refund_reason\",\"data\":{\"name\":\"理由不成立\"}}]"));
        setups.put("study_slide", JSON.parseArray("[{\"id\":\"s-1\",\"data\":{\"title\":\"新课推荐\",\"url\":\"files/cover.png\",\"router\":\"pridelia://app/learn\"}}]"));
        filters.put("video_course", JSON.parseArray("[{\"name\":\"avocation\",\"choises\":[{\"id\":\"i-1\",\"name\":\"爵士舞\"},{\"id\":\"i-2\",\"name\":\"街舞\"},{\"id\":\"i-3\",\"name\":\"芭蕾\"}]},"
                + "{\"name\":\"courseType\",\"choises\":[{\"id\":\"ct-1\",\"name\":\"入门\"},{\"id\":\"ct-2\",\"name\":\"进阶\"}]},"
                + "{\"name\":\"priceRange\",\"choises\":[{\"id\":\"0-100\",\"name\":\"100元以下\"},{\"id\":\"100-500\",\"name\":\"100-500元\"},{\"id\":\"500-99999\",\"name\":\"500元以上\"}]}]"));
        filters.put("major_course", JSON.parseArray("[{\"name\":\"avocation\",\"choises\":[{\"id\":\"i-1\",\"name\":\"爵士舞\"},{\"id\":\"i-3\",\"name\":\"芭蕾\"}]},"
                + "{\"name\":\"majorCourseType\",\"choises\":[{\"id\":\"mt-1\",\"name\":\"系统课\"},{\"id\":\"mt-2\",\"name\":\"精品课\"}]},"
                + "{\"name\":\"priceRange\",\"choises\":[{\"id\":\"0-100\",\"name\":\"100元以下\"},{\"id\":\"100-500\",\"name\":\"100-500元\"},{\"id\":\"500-99999\",\"name\":\"500元以上\"}]}]"));
    }

    public JSONObject addUser(String id, String mobile, String name, String sex) {
        JSONObject user = new JSONObject();
        user.put("id", id);
        user.put("account", name);
        user.put("mobile", mobile);
        user.put("password", md5("123456"));
        user.put("avatar", "files/cover.png");
        // The IM account is the user's id; the token signs it in to the IM service.
        user.put("accid", id);
        user.put("imToken", "im-" + id);
        user.put("columnBackup", new JSONArray());
        JSONObject more = new JSONObject();
        more.put("sex", sex);
        user.put("moreBackup", more);
        users.put(id, user);
        return user;
    }

    public JSONObject addMoment(String id, String subject, String title, String creatorId, double price, long onsellTime, JSONObject properties) {
        JSONObject user = users.get(creatorId);
        JSONObject moment = new JSONObject();
        moment.put("id", id);
        moment.put("subject", subject);
        moment.put("title", title);
        moment.put("cover", new JSONArray(Collections.<Object>singletonList("files/cover.png")));
        moment.put("router", router(subject, id));
        moment.put("onsellTime", onsellTime);
        // On sale: the app reads a missing status as 0, in review.
        moment.put("status", 1);
        moment.put("webUrl", "https://app.example/moment/" + id);
        moment.put("version", 1);
        moment.put("cityId", "110100");
        moment.put("moreBackup", moreBackup(subject, title, price, onsellTime));
        countMedia(moment);
        // A major course tells whether it can be bought now.
        if ("major_course".equals(subject)) moment.put("letBuy", true);
        JSONObject creator = new JSONObject();
        creator.put("id", creatorId);
        creator.put("name", user.getString("account"));
        creator.put("avatar", user.getString("avatar"));
        creator.put("accid", creatorId);
        moment.put("creatorBackup", creator);
        JSONObject commodity = new JSONObject();
        commodity.put("price", price);
        moment.put("commodityBackup", commodity);
        JSONObject statistics = new JSONObject();
        statistics.put("viewCount", 0);
        statistics.put("praiseCount", 0);
        statistics.put("favoriteCount", 0);
        statistics.put("commentCount", 0);
        statistics.put("sellCount", 0);
        moment.put("statisticsBackup", statistics);
        moment.put("properties", properties);
        moments.add(moment);
        return moment;
    }

    public JSONObject addInterest(String id, String name, String groupType, String channel) {
        JSONObject tag = new JSONObject();
        tag.put("id", id);
        tag.put("name", name);
        tag.put("groupType", groupType);
        tag.put("channel", channel);
        interests.add(tag);
        return tag;
    }

    public JSONObject addTag(String id, String name, String groupType, String creator) {
        JSONObject tag = new JSONObject();
        tag.put("id", id);
        tag.put("name", name);
        tag.put("groupType", groupType);
        tag.put("creator", creator);
        tags.add(tag);
        return tag;
    }

    /** What a moment holds beside its summary, by subject: photos, videos, a course's dates. */
    static String moreBackup(String subject, String title, double price, long onsellTime) {
        JSONObject more = new JSONObject();
        if ("photo".equals(subject)) {
            JSONObject photo = new JSONObject();
            photo.put("url", "files/cover.png");
            photo.put("title", title);
            more.put("photos", new JSONArray(Collections.<Object>singletonList(photo)));
            more.put("photoCount", 1);
        } else if ("video".equals(subject) || "video_course".equals(subject)) {
            JSONArray videos = new JSONArray();
            int count = "video".equals(subject) ? 1 : 2;
            for (int i = 0; i < count; i++) {
                JSONObject video = new JSONObject();
                video.put("url", "files/video.mp4");
                video.put("title", title + " " + (i + 1));
                video.put("cover", "files/cover.png");
                video.put("duration", 1000);
                video.put("free", i == 0 ? 1 : 0);
                video.put("size", 2296);
                videos.add(video);
            }
            more.put("videos", videos);
            if ("video_course".equals(subject)) {
                more.put("videoCount", count);
                more.put("courseType", "入门");
                more.put("teacher", "老师");
                more.put("price", price);
            }
        } else {
            more.put("startDate", onsellTime + 7 * 86400000L);
            if ("major_course".equals(subject)) {
                more.put("endDate", onsellTime + 37 * 86400000L);
                more.put("studentMax", 24);
            }
        }
        return more.toJSONString();
    }

    /** Filter properties of a moment: name, value pairs. */
    static JSONObject prop(String... pairs) {
        JSONObject properties = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) properties.put(pairs[i], pairs[i + 1]);
        return properties;
    }

    /** A small one-colour PNG, standing in for uploaded pictures. */
    static byte[] solidPng(int rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

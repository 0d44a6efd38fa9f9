/*
 * Turns a route link string into an ARouter navigation and reports whether the link was handled.
 * The tid overloads reset the trace stack through TraceUtil and push a seed Trace, then hand off
 * to the plain overloads. The query-map overload appends parameters, and the paths all end in
 * start(String, Map<String, Object>), which picks the web page or a native page by scheme. The
 * detail-page branch reads the top of that same trace stack, so a seed pushed by a tid overload
 * shapes the next code. Exceptions thrown while building or navigating are caught and come back as
 * false.
 */
package com.pridelia.arouter;

import android.net.Uri;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.trace.model.Trace;
import com.pridelia.trace.util.TraceUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.TrackUtil;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a route link in-app: web links go to the web view page, "pridelia" links to native pages.
 * Unknown schemes return false.
 */
public class Router {

    /**
     * Seeds the stack with an untargeted Trace carrying tid and code -1. A detail link routed next
     * whose query lacks tid and code then pushes code 0 (-1 + 1).
     */
    public static boolean start(String routerLink, Map<String, String> queryStringMap,
                                Map<String, Object> config, String tid) {
        if (!TextUtils.isEmpty(tid)) {
            // 清空当前的tid栈后，将传入的tid送进栈
            TraceUtil.clear();
            try {
                // A failure building or pushing the seed is ignored, and routing still goes ahead
                // with the stack already cleared.
                TraceUtil.push(Trace.newBuilder().target("").traceId(tid).code(-1).build());
            } catch (Exception e) {
            }
        }
        return start(routerLink, queryStringMap, config);
    }

    /**
     * Like the four-argument tid overload, but the seed Trace targets the link's momentId query
     * value, or "" when it is absent, and sets no code.
     */
    public static boolean start(String routerLink, String tid) {
        if (!TextUtils.isEmpty(tid)) {
            // 清空当前的tid栈后，将传入的tid送进栈
            TraceUtil.clear();
            try {
                // The link is parsed here only to get the trace target; the link itself is passed
                // on unchanged.
                String momentId = Uri.parse(routerLink).getQueryParameter("momentId");
                momentId = TextUtils.isEmpty(momentId) ? "" : momentId;
                TraceUtil.push(Trace.newBuilder().target(momentId).traceId(tid).build());
            } catch (Exception e) {
            }
        }
        return start(routerLink);
    }

    /**
     * Same seeding as the two-argument tid overload, then routes with the config extras.
     */
    public static boolean start(String routerLink, Map<String, Object> config, String tid) {
        if (!TextUtils.isEmpty(tid)) {
            // 清空当前的tid栈后，将传入的tid送进栈
            TraceUtil.clear();
            try {
                String momentId = Uri.parse(routerLink).getQueryParameter("momentId");
                momentId = TextUtils.isEmpty(momentId) ? "" : momentId;
                TraceUtil.push(Trace.newBuilder().target(momentId).traceId(tid).build());
            } catch (Exception e) {
            }
        }
        return start(routerLink, config);
    }

    /**
     * Appends every entry of queryStringMap to the link before routing. A null map, or any other
     * exception, leaves res false instead of throwing.
     */
    public static boolean start(String routerLink, Map<String, String> queryStringMap, Map<String, Object> config) {
        boolean res = false;
        try {
            Uri.Builder builder = Uri.parse(routerLink).buildUpon();

            // Existing query parameters stay in place, and a key that is already present is added
            // a second time rather than replaced.
            for (Map.Entry<String, String> entry : queryStringMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            res = start(builder.build().toString(), config);
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Routes with no extras; the empty map means the config loop in the core overload adds
     * nothing.
     */
    public static boolean start(String routerLink) {
        return start(routerLink, Collections.<String, Object>emptyMap());
    }

    /**
     * The app's own domain or one of its subdomains.
     */
    public static boolean isOwnHost(String host) {
        // Matches the bare domain or any name ending in ".platform.example". Because the dot is
        // required, "m.platform.example" passes but "otherplatform.example" does not, and null
        // returns false.
        return host != null && (host.equalsIgnoreCase("platform.example")
                || host.toLowerCase().endsWith(".platform.example"));
    }

    /**
     * Core router that every other start overload ends in. An empty link returns false at once;
     * otherwise the scheme chooses between the web page and the native switch, and an exception
     * anywhere leaves res false.
     */
    public static boolean start(String routerLink, Map<String, Object> config) {
        boolean res = false;
        try {
            if (TextUtils.isEmpty(routerLink)) {
                return false;
            }
            Uri uri = Uri.parse(routerLink);
            String scheme = uri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                scheme = "http";
                routerLink = scheme+"://"+routerLink;
                uri = Uri.parse(routerLink);
            }
            // The contains test also accepts "https", or any scheme with "http" inside it.
            if (scheme.toLowerCase().contains("http")) {// 如果是h5的路由链接
                Uri.Builder builder = uri.buildUpon();
                // 只对自家域名的链接附加账号参数
                if (isOwnHost(uri.getHost())) {
                    builder.appendQueryParameter("_client", "android");
                    // The token goes only over https, never in a cleartext URL.
                    if ("https".equalsIgnoreCase(uri.getScheme())) {
                        // If reading the current user throws, the outer catch returns false and no
                        // page opens.
                        builder.appendQueryParameter("token", AccountUtil.getCurrentUser().getAccessToken().getAccess_token());
                    }
                    builder.appendQueryParameter("userId", AccountUtil.getCurrentUser().getIdUrlEncoded());
                }
                // The decorated URL is passed to the web page as its "url" string extra.
                Postcard postcard = ARouter.getInstance().build("/web/WebViewPage").withString("url", builder.build().toString());

                // Each config value picks its extra type: String and Boolean values use their own
                // setters, and anything else, null included, goes through withObject.
                for (Map.Entry<String, Object> entry : config.entrySet()) {
                    if (entry.getValue() instanceof String) {
                        postcard.withString(entry.getKey(), (String) entry.getValue());
                    } else if (entry.getValue() instanceof Boolean) {
                        postcard.withBoolean(entry.getKey(), (Boolean) entry.getValue());
                    } else {
                        postcard.withObject(entry.getKey(), entry.getValue());
                    }
                }
                // res becomes true only after navigation returns without throwing.
                postcard.navigation();
                res = true;
            } else if (scheme.trim().toLowerCase().equals("pridelia")) {
                String path = uri.getPath();
                // A link such as "pridelia:foo" has a null path, which makes the switch throw; the
                // catch then returns false.
                switch (path) {
                    case "/learn":// 学习
                    case "/index":// 首页
                    case "/mine":// 我
                        // All three paths open the same main page and pass no hint of which one
                        // was asked for.
                        ARouter.getInstance().build("/main/MainPage").navigation();
                        break;
                    case "/mine/user_center":
                        ARouter.getInstance().build("/user/UserPage")
                                .withString("userId", uri.getQueryParameter("userId"))
                                .navigation();
                        break;
                    // Builds a one-item playlist from the poster and uri query values and passes
                    // it as a Serializable extra.
                    case "/tool/video_view":
                        List<PlayerInfo> playerInfoList = new ArrayList<>();
                        playerInfoList.add(PlayerInfo.newBuilder()
                                .cover(uri.getQueryParameter("poster"))
                                .isFree(true)
                                .path(uri.getQueryParameter("uri"))
                                .title("")
                                .build());
                        ARouter.getInstance().build("/player/PlayerPage")
                                .withSerializable("playList", (Serializable) playerInfoList).navigation();
                        break;
                    // This path is matched but opens nothing, and the link still counts as
                    // handled.
                    case "/tool/photo_view":
                        break;
                    case "/index/detail_photo":
                    case "/learn/detail_video_course":
                    case "/index/detail_video":
                        // Absent or empty source and resourceId become "", so those extras are
                        // never null.
                        String source = uri.getQueryParameter("source");
                        source = TextUtils.isEmpty(source) ? "" : source;

                        String resourceId = uri.getQueryParameter("resourceId");
                        resourceId = TextUtils.isEmpty(resourceId) ? "" : resourceId;

                        String momentId = uri.getQueryParameter("momentId");
                        momentId = TextUtils.isEmpty(momentId) ? "" : momentId;

                        String tid = uri.getQueryParameter("tid");
                        String code_ = uri.getQueryParameter("code");

                        // Peeks without popping, so each detail link adds one more Trace on top of
                        // the stack. With an empty stack nothing is pushed and only the navigation
                        // happens.
                        Trace trace = TraceUtil.peek();
                        if (trace != null) {
                            // Example: a top code of 3 with tid present and code="7" pushes 7,
                            // code="x" falls back to 4, and a missing tid or code also gives 4.
                            // The new Trace keeps the top's traceId, not the tid from the query.
                            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(code_)) {
                                // 将url的query中的code作为新建的Trace的code的值，
                                // 解析失败时在上一次的code上加1。
                                int codeValue;
                                try {
                                    codeValue = Integer.parseInt(code_);
                                } catch (Exception e) {
                                    codeValue = trace.getCode() + 1;
                                }
                                TraceUtil.push(Trace.newBuilder()
                                        .target(momentId)
                                        .traceId(trace.getTraceId())
                                        .code(codeValue)
                                        .build());
                            } else {
                                // 当前的url没有在query中找到上面两个值的话，则在上一次的code上加1。
                                TraceUtil.push(Trace.newBuilder()
                                        .target(momentId)
                                        .traceId(trace.getTraceId())
                                        .code(trace.getCode() + 1)
                                        .build());
                            }
                        }
                        // 课程详情页传递原始的momentId参数
                        ARouter.getInstance().build("/home/DetailPage")
                                .withString("momentId", "/learn/detail_video_course".equals(path)
                                        ? uri.getQueryParameter("momentId") : momentId)
                                .withString("source", source)
                                .withString("resourceId", resourceId)
                                .navigation();
                        break;
                    case "/index/detail_article":
                        break;
                    case "/detail_refund":
                        // Always opens the refund detail with isBuyer set to false.
                        ARouter.getInstance().build("/my/order/refund/RefundApplyDetailPage")
                                .withString("refundId", uri.getQueryParameter("refundId"))
                                .withBoolean("isBuyer", false).navigation();
                        break;
                    case "/detail_order":
                        // By Uri.getBooleanQueryParameter, "false" or "0" in any case read as
                        // false, any other present value reads as true, and a missing value gives
                        // the false default.
                        boolean isBuyer = uri.getBooleanQueryParameter("isBuyer", false);
                        String orderId = uri.getQueryParameter("orderId");
                        ARouter.getInstance().build("/my/OrderDetailPage")
                                .withBoolean("isBuyer", isBuyer)
                                .withString("orderId", orderId)
                                .navigation();
                        break;
                    case "/search/my_order":
                        ARouter.getInstance().build("/my/order/myOrderListPage")
                                .navigation();
                        break;
                    case "/search":
                        ARouter.getInstance().build("/globalsearch/GlobalSearchPage")
                                .navigation();
                        break;
                }
                // Any pridelia link that parsed this far returns true, even for a path not listed.
                res = true;
            } else {// 未知类型的路由链接
                res = false;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * A video-course moment opens the detail page directly as a bought item, working on a copy of
     * the moment. Every other moment is routed through its own router link tagged with
     * _from=study, and the boolean result of that routing is dropped.
     */
    public static void start(Moment moment) {
        Moment tmp = new Moment(moment);
        if (tmp != null && !TextUtils.isEmpty(tmp.getSubject()) && tmp.getSubject().equals("video_course")) {
            tmp.getMineBackup().setBuyed(1);
            // The tracking event fires only when getHowLong yields a non-empty distance; the
            // navigation happens either way.
            String distance = TrackUtil.getHowLong(tmp.getOnsellTime());
            if (!TextUtils.isEmpty(distance)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("time_distance", distance);
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.sendEvent(MyApp.getAppContext(), "my_buy_learn_video_view_date", "多久之前查看了我的已买的教学视频", hashMap);
            }
            ARouter.getInstance().build("/home/DetailPage")
                    .withString("momentId", tmp.getId())
                    .withBoolean("isMyBuy", true)
                    .navigation();
        } else if (tmp != null) {
            Map<String, String> params = new HashMap<>();
            // 标记来源为学习
            params.put("_from", "study");
            start(tmp.getRouter(), params, Collections.<String, Object>emptyMap());
        }
    }

    /**
     * Routes any link with _from=study appended, the same tagging start(Moment) uses for moments
     * that are not video courses.
     */
    public static void startPrideliaH5(String router) {
        Map<String, String> params = new HashMap<>();
        // 标记来源为学习
        params.put("_from", "study");
        start(router, params, Collections.<String, Object>emptyMap());
    }

    public static String generateUserPageRouter(String authorId) {
        StringBuilder builder = new StringBuilder();
        builder.append("pridelia://app.platform.example/mine/user_center?userId=");
        builder.append(TextUtils.isEmpty(authorId) ? "" : authorId);
        return builder.toString();
    }
}

/*
 * Hosts a web page in an AgentWebX5 view, opened through ARouter with a URL and optional extras.
 * onCreate injects the extras, then builds the view with a client that records each started page
 * in shownUrl, sends payment-app and pridelia links out of the web view, and answers one
 * payment-success address with a page that closes this activity. Page scripts reach the app
 * through the window.android bridge for closing, login, token refresh, chat, sharing, buying,
 * full-screen media and a comment editor. Results, login and purchase events go back by calling
 * page functions such as fetchToken, reloadDetail and submitComment. Lifecycle calls are forwarded
 * to the view, and web storage is cleared on destroy.
 */
package com.pridelia.page.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.TokenManager;
import com.pridelia.base.eventbus.EventBuySuccess;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventMomentChanged;
import com.pridelia.im.SessionHelper;
import com.pridelia.jpush.TagAliasOperatorHelper;
import com.pridelia.model.TokenResponse;
import com.pridelia.model.User;
import com.pridelia.model.moment.backup.CommodityBackup;
import com.pridelia.model.moment.backup.CreatorBackup;
import com.pridelia.model.moment.backup.InventoryBackup;
import com.pridelia.model.moment.backup.StatisticsBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.page.photo.model.Photo;
import com.pridelia.page.photo.model.PhotoDetail;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.share.ShareDialog;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.exception.NeedLoginException;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.WebDefaultSettingsManager;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vondear.rxtools.RxKeyboardTool;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/web/WebViewPage")
public class WebViewPage extends BaseActivity {

    /**
     * Opens this page with only a URL, so headers and fixedTitle stay null, disableNav false and
     * noTitleBar true.
     */
    public static void start(String url) {
        ARouter.getInstance().build("/web/WebViewPage")
                .withString("url", url).navigation();
    }

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleFinishBtn)
    ImageView titleFinishBtn;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.webviewContainer)
    FrameLayout webviewContainer;

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    /**
     * Created in initWebview; stays null when the page finishes early for an empty URL.
     */
    AgentWebX5 webview;
    /**
     * The page that the web view shows now, set as each page starts; the bridge reads it from its
     * own thread.
     */
    volatile String shownUrl;

    @Autowired
    public String url;
    @Autowired
    public JSONObject headers;
    @Autowired
    public boolean disableNav;
    @Autowired
    public String fixedTitle;
    /**
     * Defaults to true, so the title bar is hidden unless a caller passes noTitleBar=false.
     */
    @Autowired
    public boolean noTitleBar = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must exist before ButterKnife.bind, and injection must run before the url and flag
        // fields below are read.
        setContentView(R.layout.page_url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setAutoRegisterEventBus(true);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);

        // Made before initWebview because the web client's onPageFinished posts to it.
        mainHanlder = new Handler(Looper.getMainLooper());


        // An empty or null URL shows an error and closes the page without building the web view.
        if (TextUtils.isEmpty(url)) {
            ToastX.show(R.string.error_url);
            finish();
        } else {

            loadingLayout.setVisibility(View.VISIBLE);

            // A close icon replaces the back arrow when in-page history navigation is disabled.
            if (disableNav) {
                titleBackBtn.setImageResource(R.drawable.details_close);
            } else {
                titleBackBtn.setImageResource(R.drawable.back);
            }

            titleBar.setVisibility(noTitleBar ? View.GONE : View.VISIBLE);

            initWebview();

            // Needs the AgentWebX5 instance that initWebview has just created.
            initJavaScriptObject();

            // Clears any comment draft left from an earlier page, since the editor's default value
            // is held by FloatEditorActivity.
            FloatEditorActivity.setDefaultValue(null);
        }
    }

    /**
     * Main-looper handler used to delay hiding the loading overlay.
     */
    Handler mainHanlder;

    private void initWebview() {
        AgentWebX5.CommonAgentBuilder builder = AgentWebX5.with(this)//传入Activity or Fragment
                .setAgentWebParent(webviewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeProgressBar()
                .setWebSettings(WebDefaultSettingsManager.getInstance())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(createWebChromeClient())
                .setSecutityType(AgentWebX5.SecurityType.default_check);

        // A fixed title wins over page titles; it is cut to 10 characters with no ellipsis, while
        // a page title longer than 10 gets its first 10 plus "...", e.g. a 15-character title
        // shows 13 characters.
        if (!TextUtils.isEmpty(fixedTitle)) {
            if (fixedTitle.length() > 10) {
                fixedTitle = fixedTitle.substring(0, 10);
            }
            titleTv.setText(fixedTitle);
        } else {
            builder.setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    if (titleTv != null && !TextUtils.isEmpty(title) && title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                    titleTv.setText(title);
                }
            });
        }

        // Each header value goes in as its toString(), e.g. a JSON number 3 becomes "3".
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                builder.additionalHttpHeader(entry.getKey(), entry.getValue().toString());
            }
        }

        // Builds the view inside webviewContainer and starts loading url with the extra headers.
        webview = builder.createAgentWeb()
                .ready()
                .go(url);
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recorded here so getUserInfo can check the host of the page that asks for a
                // token.
                shownUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The overlay is hidden 500 ms after each page finishes, and it is set visible
                // only in onCreate.
                mainHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.INVISIBLE);
                    }
                }, 500);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                WebResourceResponse result = null;
                String url = webResourceRequest.getUrl().toString();
                // Requests to one payment-success address get a local HTML page instead, whose
                // script calls the bridge's close() and so ends this activity; all other requests
                // load normally.
                if (url.contains("h5.m.taobao.com/trade/paySuccess")) {
                    String responseData = "<!DOCTYPE html>\n" +
                            "<html lang=\"en\">\n" +
                            "<head>\n" +
                            "    <meta charset=\"UTF-8\">\n" +
                            "    <title>Title</title>\n" +
                            "</head>\n" +
                            "<body>\n" +
                            "<script type=\"text/javascript\">\n" +
                            "    window.android && window.android.close();\n" +
                            "</script>\n" +
                            "</body>\n" +
                            "</html>";

                    result = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(responseData.getBytes(Charset.forName("UTF-8"))));
                } else {
                    result = super.shouldInterceptRequest(webView, webResourceRequest);
                }

                return result;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Two payment-app schemes are handed to the system as ACTION_VIEW intents and
                // links starting with "pridelia" go to Router; returning true keeps the web view
                // from loading them itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp?")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("pridelia")) {
                    Router.start(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        };
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so file chooser requests started by the page can complete.
        webview.uploadFileResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With disableNav every key goes to the activity, so back closes the page; otherwise
        // AgentWebX5 may consume back to step through web history first.
        if (disableNav) {
            return super.onKeyDown(keyCode, event);
        } else if (webview.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // All web storage is cleared each time this page is destroyed, before the web view is torn
        // down.
        WebStorage.getInstance().deleteAllData();
        if (webview != null) {
            webview.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }




    @OnClick({R.id.titleBackBtn, R.id.titleFinishBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // back() runs first in both cases; the page closes when there is no web history to
                // go back to or when disableNav is set.
                if (!webview.back() || disableNav) {
                    finish();
                }
                break;
            case R.id.titleFinishBtn:
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(EventLogin eventLogin) {
        // Pushes the current user's id and access token to the page as a JSON string, e.g.
        // {"userID":"42","token":"abc"}; the event itself is not read, so callers pass null.
        Map<String, String> map = new HashMap<>();
        map.put("userID", AccountUtil.getCurrentUser().getId());
        map.put("token", AccountUtil.getCurrentUser().getAccessToken().getAccess_token());
        webview.getJsEntraceAccess().quickCallJs("fetchToken", JSON.toJSONString(map));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayChanged(EventMomentChanged eventMomentChanged) {
        // Both purchase-related events ask the page to reload through its reloadDetail function.
        if (webview != null) {
            webview.getJsEntraceAccess().quickCallJs("reloadDetail");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventBuss(EventBuySuccess eventBuySuccess){
        if (webview != null) {
            webview.getJsEntraceAccess().quickCallJs("reloadDetail");
        }
    }


    public void initJavaScriptObject() {
        // Exposed to page scripts as window.android, the name the intercepted payment page calls.
        webview.getJsInterfaceHolder().addJavaObject("android", new JavaScriptObject());
    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.getWebLifeCycle().onPause();
    }

    /**
     * Methods here are called from page scripts rather than the main thread, which is why
     * closePage posts its work to the UI thread.
     */
    public class JavaScriptObject {

        @JavascriptInterface
        public String clientType() {
            return "android";
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void requestLogin() {
            // When already logged in, the token is pushed at once through onEventLogin; otherwise
            // the login page opens.
            if (AccountUtil.isLogin()) {
                onEventLogin(null);
            } else {
                ARouter.getInstance().build("/login/LoginPage")
                        .navigation();
            }
        }

        @JavascriptInterface
        public void refreshToken() {
            RefreshTokenTask refreshTokenTask = new RefreshTokenTask(WebViewPage.this);
            // Runs the refresh off the main thread; on success the new token is pushed to the
            // page.
            refreshTokenTask.execute();
        }

        @JavascriptInterface
        public void forceLogin() {
            ARouter.getInstance().build("/login/LoginPage")
                    .navigation();
        }

        @JavascriptInterface
        public void nativeChat(String accId) {
            // An empty account id is ignored, and a failure to open the session is shown as a
            // toast.
            if (!TextUtils.isEmpty(accId)) {
                try {
                    SessionHelper.startP2PSession(WebViewPage.this, accId);
                } catch (Exception e) {
                    ToastX.show(e);
                }
            }
        }

        @JavascriptInterface
        public void nativeShare(String momentJsonStr) {
            try {
                // Each field is read in its own try, so a missing or bad field keeps its default;
                // a missing numeric key yields null, whose unboxing throws and leaves 0.
                JSONObject jsonObject = JSON.parseObject(momentJsonStr);

                String title = "";
                try {
                    title = jsonObject.getString("momentTitle");
                } catch (Exception e) {

                }

                String url = "";
                try {
                    url = jsonObject.getString("momentUrl");
                } catch (Exception e) {

                }

                String detail = "";
                try {
                    detail = jsonObject.getString("momentDetail");
                } catch (Exception e) {

                }

                String imageUrl = "";
                try {
                    imageUrl = jsonObject.getString("momentImg");
                } catch (Exception e) {

                }

                String momentCreator = "";
                try {
                    momentCreator = jsonObject.getString("momentCreator");
                } catch (Exception e) {

                }

                String momentSubject = "";
                try {
                    momentSubject = jsonObject.getString("momentSubject");
                } catch (Exception e) {

                }

                String momentId = "";
                try {
                    momentId = jsonObject.getString("momentId");
                } catch (Exception e) {

                }

                long momentViewCount = 0L;
                try {
                    momentViewCount = jsonObject.getLong("momentViewCount");
                } catch (Exception e) {

                }

                long momentInventoryCount = 0;
                try {
                    momentInventoryCount = jsonObject.getLong("momentInventoryCount");
                } catch (Exception e) {

                }

                double momentPrice = 0;
                try {
                    momentPrice = jsonObject.getDouble("momentPrice");
                } catch (Exception e) {

                }

                // momentUrl serves as both web URL and router, and momentCreator as both creator
                // and creator id.
                Moment moment = new Moment();
                moment.setTitle(title);
                moment.setWebUrl(url);
                moment.setRouter(url);
                moment.setSummary(detail);
                moment.setCover(Arrays.asList(imageUrl));
                moment.setCreator(momentCreator);

                CommodityBackup commodityBackup = new CommodityBackup();
                // The single price fills the current, original and unit price.
                commodityBackup.setPrice(momentPrice);
                commodityBackup.setOriginPrice(momentPrice);
                commodityBackup.setUnitPrice(momentPrice);

                moment.setCommodityBackup(commodityBackup);

                InventoryBackup inventoryBackup = new InventoryBackup();
                inventoryBackup.setAvailableInventory(momentInventoryCount);

                moment.setInventoryBackup(inventoryBackup);

                CreatorBackup creatorBackup = new CreatorBackup();
                creatorBackup.setId(momentCreator);
                moment.setCreatorBackup(creatorBackup);

                moment.setSubject(momentSubject);

                moment.setId(momentId);

                StatisticsBackup statisticsBackup = new StatisticsBackup();
                statisticsBackup.setViewCount(momentViewCount);
                moment.setStatisticsBackup(statisticsBackup);

                // The dialog receives a copy built from the assembled moment; any parse failure is
                // shown as a toast.
                ShareDialog.newInstance(WebViewPage.this).shareMoment(new Moment(moment));
            } catch (Exception e) {
                ToastX.show(e);
            }
        }

        @JavascriptInterface
        public void closePage() {
            // Posted to the UI thread because the web view is touched; it steps back in history,
            // or closes when none is left.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!webview.back()) {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public String getOSType() {
            return "android";
        }

        @JavascriptInterface
        public void buy(String goodId, String subject, int numOfItems) {
            // Three-argument call from the page; it opens order confirmation for goodId with
            // numOfItems as buyNum.
            ARouter.getInstance().build("/pay/ConfirmOrderPage")
                    .withString("goodsId", goodId)
                    .withString("source", "app")
                    .withString("sourceUrl", "https://api.shop.example/")
                    .withInt("buyNum", numOfItems)
                    .withBoolean("multiBuy", true)
                    .navigation();
        }

        @JavascriptInterface
        public void buy(String goodId, String subject, int quantity, String pid, int num) {
            // Same route as the three-argument buy, plus fromH5=true, pid as h5Tid and num as
            // h5Code; quantity sets buyNum.
            ARouter.getInstance().build("/pay/ConfirmOrderPage")
                    .withString("goodsId", goodId)
                    .withString("source", "app")
                    .withString("sourceUrl", "https://api.shop.example/")
                    .withInt("buyNum", quantity)
                    .withBoolean("multiBuy", true)
                    .withBoolean("fromH5", true)
                    .withString("h5Tid", pid)
                    .withInt("h5Code", num)
                    .navigation();
        }

        @JavascriptInterface
        public String getUserInfo() {
            String jsonStr = "";
            // Always returns JSON with userId and token; logged out both are empty, and logged in
            // the token is still empty unless the shown page is https on an own host, e.g. an http
            // page gets {"userId":"42","token":""}.
            if (AccountUtil.isLogin()) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", AccountUtil.getCurrentUser().getId());
                // The token goes only to the app's own https pages, as Router hands it on.
                Uri shown = Uri.parse(shownUrl == null ? "" : shownUrl);
                boolean ownPage = "https".equalsIgnoreCase(shown.getScheme()) && Router.isOwnHost(shown.getHost());
                map.put("token", ownPage ? AccountUtil.getCurrentUser().getAccessToken().getAccess_token() : "");
                jsonStr = JSON.toJSONString(map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("userId", "");
                map.put("token", "");
                jsonStr = JSON.toJSONString(map);
            }
            return jsonStr;
        }

        @JavascriptInterface
        public void fullScreen(String url, String type) {
            // Both arguments must be non-empty; types other than "video" and "photo" do nothing.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(type)) {
                if (type.equals("video")) {
                    // A one-item free playlist with no cover or title.
                    List<PlayerInfo> playList = new ArrayList<>();
                    playList.add(PlayerInfo.newBuilder().
                            cover("")
                            .isFree(true)
                            .path(url)
                            .title("")
                            .build());

                    ARouter.getInstance().build("/player/PlayerPage")
                            .withSerializable("playList", (Serializable) playList)
                            .navigation();
                } else if (type.equals("photo")) {
                    // A single remote photo wrapped in a PhotoDetail with empty goods id and
                    // title.
                    List<Photo> photoList = new LinkedList<>();
                    photoList.add(Photo.newBuilder()
                            .url(url)
                            .introduction("")
                            .build());

                    PhotoDetail photoDetail = PhotoDetail.newBuilder()
                            .goodsId("")
                            .localPhoto(false)
                            .photoList(photoList)
                            .title("")
                            .build();

                    ARouter.getInstance().build("/photo/PhotoPage")
                            .withParcelable("photoDetail", photoDetail)
                            .navigation();
                }
            }
        }

        @JavascriptInterface
        public void showCommentDialog(String tip, String id) {
            // Opens the floating comment editor; id is passed back to the page on submit.
            commentDialog(tip, id);
        }

    }

    private void commentDialog(String hint, String id) {
        // Passes hint on to the editor; typed input goes through an InputNumFilter built with 200
        // and true.
        FloatEditorActivity.openEditor(this, new EditorCallback() {
            @Override
            public void onAttached(ViewGroup parent) {

            }

            @Override
            public void onCancel(String lastEdit) {
                //记录取消时候的数据
                FloatEditorActivity.setDefaultValue(lastEdit);
                RxKeyboardTool.hideSoftInput(WebViewPage.this);
            }

            @Override
            public void onSubmit(String content) {
                // Sends content and the id given to showCommentDialog to the page's submitComment,
                // then drops the saved draft.
                webview.getJsEntraceAccess().quickCallJs("submitComment", content, id);
                FloatEditorActivity.setDefaultValue(null);
            }
        }, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content), hint, new InputFilter[]{new InputNumFilter(200, true)});
    }


    /**
     * Refreshes the access token with the stored refresh token; doInBackground returns the failure
     * or null, and safeOnPostExecute reports it.
     */
    public class RefreshTokenTask extends SafeAsyncTask<Object, Object, Object> {
        public RefreshTokenTask(Activity context) {
            super(context, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... params) {
            Exception result = null;

            try {

                String oauthcode = "CLIENT_ID:CLIENT_SECRET";
                // The Basic credentials are the credential string Base64-encoded as URL-safe with
                // no line wraps.
                String ss = Base64.encodeToString(oauthcode.getBytes("UTF-8"), Base64.NO_WRAP | Base64.URL_SAFE);

                Response<ResponseBody> response = TokenManager.getService()
                        .refreshToken("Basic " + ss, "refresh_token", AccountUtil.getCurrentUser().getAccessToken().getRefresh_token())
                        .execute();

                // On 401 the local account, unread messages and push tags are cleared and login
                // opens, then the task fails with NeedLoginException.
                if (response.code() == 401) {
                    AccountUtil.clearCurrentUser();
                    MessageUtil.clearNewMessage();
                    TagAliasOperatorHelper.getInstance().cleanLoginTagAndAlias(MyApp.getAppContext());

                    ARouter.getInstance().build("/login/LoginPage")
                            .navigation();

                    throw new NeedLoginException(StringUtils.getString(R.string.please_login));
                }

                // Any other non-200 status fails with the message pulled from the error body.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String jsonData = RetrofitUtil.getResponseBodyAsString(response);
                TokenResponse tokenResponse = JSON.parseObject(jsonData, TokenResponse.class);


                // All four token fields from the response replace the stored ones, then the user
                // is saved.
                User user = AccountUtil.getCurrentUser();
                user.getAccessToken().setAccess_token(tokenResponse.getAccess_token());
                user.getAccessToken().setRefresh_token(tokenResponse.getRefresh_token());
                user.getAccessToken().setToken_type(tokenResponse.getToken_type());
                user.getAccessToken().setExpires_in(tokenResponse.getExpires_in());
                AccountUtil.updateCurrentUser(user);
            } catch (Exception e) {
                result = e;
            }
            return result;
        }

        @Override
        public void safeOnPostExecute(Object result) {
            // A returned Exception is shown as a toast; null means success, and the fresh token
            // goes to the page.
            if (result instanceof Exception) {
                ToastX.show((Exception) result);
            } else {
                onEventLogin(null);
            }
        }
    }
}

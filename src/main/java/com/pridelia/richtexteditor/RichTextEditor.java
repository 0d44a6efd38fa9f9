/*
 * Hosts a web-based rich text editor page together with a native panel for inserting images and
 * videos and changing the text style. Native code drives the page by calling its onH5Event
 * function with JSON events, and the page calls back through the object registered as "android" to
 * deliver content, report emptiness or delete media. The shared RTEModel records content, style,
 * emptiness and the inserted media. The host must call onCreate with its activity before anything
 * that touches the web view, must forward onPause, onResume, onDestroy and onActivityResult, and
 * may set a Callback.
 */
package com.pridelia.richtexteditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.pridelia.R;
import com.pridelia.base.JSNativeEvent;
import com.pridelia.base.JSNativeResponse;
import com.pridelia.richtexteditor.model.RTELocalMedia;
import com.pridelia.richtexteditor.model.RTEModel;
import com.pridelia.utils.EventBusUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.VideoUtil;
import com.alibaba.fastjson.JSON;
import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.WebDefaultSettingsManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextEditor extends FrameLayout implements View.OnClickListener {
    public static final String TAG = RichTextEditor.class.getSimpleName();
    /**
     * Request codes handed to the picker; onActivityResult uses them to tell image results from
     * video results.
     */
    public static final int REQUEST_CODE_INSERT_IMAGE = 0xabcd;
    public static final int REQUEST_CODE_INSERT_VIDEO = 0xabce;
    FrameLayout webViewContainer;
    /**
     * Null until onCreate builds it; the lifecycle methods and every call into the page
     * dereference it.
     */
    AgentWebX5 webView;

    View controlPanel;
    View photoLayout;
    View videoLayout;
    View fontLayout;

    /**
     * Set in onCreate; used to build the web view, to open the picker and to host the style
     * dialog.
     */
    FragmentActivity activity;
    /**
     * One dialog instance is created in init and reused for every tap on the style button.
     */
    EditFontStyleBottomDialog editFontStyleBottomDialog;

    /**
     * Shared state written from the style dialog, the page callbacks and the insert methods, and
     * handed whole to the Callback.
     */
    RTEModel model;

    public RichTextEditor(@NonNull Context context) {
        super(context);
        init();
    }

    public RichTextEditor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextEditor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor; it inflates the layout into this view and wires the panel. The
     * web view is not built here because it needs the activity that is only supplied to onCreate.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.rich_text_editor, this, true);
        webViewContainer = (FrameLayout) findViewById(R.id.webViewContainer);
        controlPanel = findViewById(R.id.controlPanel);
        photoLayout = findViewById(R.id.photoLayout);
        videoLayout = findViewById(R.id.videoLayout);
        fontLayout = findViewById(R.id.fontLayout);
        model = RTEModel.newBuilder().build();
        editFontStyleBottomDialog = EditFontStyleBottomDialog.newInstance();
        // The pick is stored in the model first so the next opening of the dialog preselects it,
        // and is then sent to the page.
        editFontStyleBottomDialog.setListener(new EditFontStyleBottomDialog.Listener() {
            @Override
            public void onSelect(String fontStyle) {
                RichTextEditor.this.model.setFontStyle(fontStyle);
                changeFontStyle(fontStyle);
            }
        });

        callback = null;
        fontLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    /**
     * Builds a web view that fills the container and loads the bundled editor page, then registers
     * the bridge object so the page can call back into Java.
     */
    private void initWebview() {
        AgentWebX5.CommonAgentBuilder builder = AgentWebX5.with(activity)
                .setAgentWebParent(webViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeProgressBar()
                .setWebSettings(WebDefaultSettingsManager.getInstance())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(createWebChromeClient())
                .setSecutityType(AgentWebX5.SecurityType.default_check);
        webView = builder.createAgentWeb().ready().go("file:///android_asset/quill/testquill.html");
        initJavaScriptObject();
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient();
    }

    Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Must come before onPause, onResume, onDestroy and any content or insert call, since all of
     * them dereference webView.
     */
    public void onCreate(FragmentActivity activity) {
        this.activity = activity;
        EventBusUtil.registerGlobalEventBus(this);
        initWebview();
    }

    public void onDestroy() {
        // Balances the registration made in onCreate.
        EventBusUtil.unregisterGlobalEventBus(this);
        webView.getWebLifeCycle().onDestroy();
    }

    public void onPause() {
        webView.getWebLifeCycle().onPause();
    }

    public void onResume() {
        webView.getWebLifeCycle().onResume();
    }


    public void initJavaScriptObject() {
        webView.getJsInterfaceHolder().addJavaObject("android", new JavaScriptObject());
    }

    /**
     * Methods the page script calls through the "android" object registered in
     * initJavaScriptObject.
     */
    public class JavaScriptObject {
        @JavascriptInterface
        public void contentReceived(String content) {
            // The content is stored before the callback, which receives the whole model rather
            // than the string.
            model.setContent(content);
            if (callback != null) {
                callback.contentReceived(model);
            }
        }

        @JavascriptInterface
        public String onNativeEvent(String jsonEvent) {
            try {
                JSNativeEvent event = JSON.parseObject(jsonEvent, JSNativeEvent.class);
                switch (event.getEventType()) {
                    case "deleteMedia":
                        model.deleteRTELocalMediaByMediaId(event.getData());
                        return JSON.toJSONString(JSNativeResponse.newBuilder().result("success").build());
                    case "notifyContentEmpty":
                        // Starts as true; Boolean.valueOf yields true only for "true" in any
                        // letter case, so "TRUE" gives true and "yes" gives false.
                        boolean isEmpty = true;
                        try {
                            isEmpty = Boolean.valueOf(event.getData());
                        } catch (Exception e) {
                        }
                        model.setEmpty(isEmpty);
                        if (callback != null) {
                            callback.notifyContentEmpty(model);
                        }
                        return JSON.toJSONString(JSNativeResponse.newBuilder().result("success").build());
                    default:
                        throw new Exception("");
                }
            } catch (Exception e) {
                return JSON.toJSONString(JSNativeResponse.newBuilder().result("failed").build());
            }
        }
    }

    /**
     * Asks the page's onH5Event for a getContent event and passes its result to
     * android.contentReceived, so content comes back later through
     * JavaScriptObject.contentReceived. The android&& guard skips the call when the bridge object
     * is absent.
     */
    public void requestContent() {
        webView.getJsEntraceAccess()
                .quickCallJs("android&&android.contentReceived(onH5Event(" + JSON.toJSONString(JSNativeEvent.newBuilder().eventType("getContent").build()) + "))");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoLayout:
                // Refuses new media once the article holds the maximum; see checkRTELocalMediaNum.
                if (!checkRTELocalMediaNum()) {
                    ToastX.show(R.string.too_much_video_or_photo_in_article);
                } else {
                    // Opens a single-selection image picker with a camera button; the result
                    // reaches the activity under REQUEST_CODE_INSERT_IMAGE, which the host must
                    // forward to onActivityResult.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .minSelectNum(1)
                            .selectionMode(1)// 单选 or 多选
                            .previewImage(false)// 是否可预览图片 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .compress(false)// 是否压缩 true or false
                            .imageSpanCount(4)
                            .forResult(REQUEST_CODE_INSERT_IMAGE);
                }
                break;
            case R.id.videoLayout:
                if (!checkRTELocalMediaNum()) {
                    ToastX.show(R.string.too_much_video_or_photo_in_article);
                } else {
                    // Opens a single-selection video picker without a camera button and with a
                    // size cap; the result comes back under REQUEST_CODE_INSERT_VIDEO.
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(false)
                            .previewImage(false)
                            .previewVideo(false)
                            .minSelectNum(1)
                            .selectionMode(1)// 单选 or 多选
                            .maxSize(1073741824L)
                            .forResult(REQUEST_CODE_INSERT_VIDEO);
                }
                break;
            case R.id.fontLayout:
                // The current style is handed over before showing so the dialog marks the matching
                // row.
                editFontStyleBottomDialog.setFontStyle(model.getFontStyle());
                editFontStyleBottomDialog.show(activity.getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Allows another insert only while fewer than 99 media items are recorded: 98 allows one more,
     * 99 blocks. Media removed by a deleteMedia event free a slot.
     */
    public boolean checkRTELocalMediaNum() {
        if (model.getRteLocalMediaList().size() >= 99) {
            return false;
        }
        return true;
    }

    /**
     * Sends {"eventType":"changeFontStyle","data":style} to the page's onH5Event.
     */
    public void changeFontStyle(String fontStyle) {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("eventType", "changeFontStyle");
        jsonMap.put("data", fontStyle);
        webView.getJsEntraceAccess().quickCallJs("onH5Event", JSON.toJSONString(jsonMap));
    }

    /**
     * Records the media in the model before telling the page, so a later deleteMedia event with
     * the same generated id finds it; the page receives the local path and that id.
     */
    public void insertImageToEditor(String imagePath) {
        RTELocalMedia rteLocalMedia = RTELocalMedia.newBuilder()
                .type(2)
                .mediaId(UUIDUtil.generate())
                .photoUrl(imagePath)
                .build();
        model.getRteLocalMediaList().add(rteLocalMedia);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        Map<String, String> data = new HashMap<String, String>();
        {
            data.put("imagePath", rteLocalMedia.getPhotoUrl());
            data.put("id", rteLocalMedia.getMediaId());
        }
        jsonMap.put("eventType", "insertImage");
        jsonMap.put("data", data);
        webView.getJsEntraceAccess().quickCallJs("onH5Event", JSON.toJSONString(jsonMap));
    }

    /**
     * coverPath needs at least two entries: index 0 is stored as the original cover and index 1 is
     * the cover sent to the page.
     */
    public void insertVideoToEditor(String videoPath, String[] coverPath) {
        RTELocalMedia rteLocalMedia = RTELocalMedia.newBuilder()
                .type(1)
                .mediaId(UUIDUtil.generate())
                .videoOriginalCoverUrl(coverPath[0])
                .videoCoverUrl(coverPath[1])
                .videoUrl(videoPath)
                .build();
        model.getRteLocalMediaList().add(rteLocalMedia);
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        Map<String, String> data = new HashMap<String, String>();
        {
            data.put("coverPath", rteLocalMedia.getVideoCoverUrl());
            data.put("videoPath", rteLocalMedia.getVideoUrl());
            data.put("id", rteLocalMedia.getMediaId());
        }
        jsonMap.put("eventType", "insertVideo");
        jsonMap.put("data", data);
        webView.getJsEntraceAccess().quickCallJs("onH5Event", JSON.toJSONString(jsonMap));
    }

    /**
     * Acts only on RESULT_OK and uses the first selected item, since both pickers allow a single
     * selection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 图片选择
            case REQUEST_CODE_INSERT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String filePath = selectList.get(0).getPath();
                    insertImageToEditor(filePath);
                }
                break;
            // 视频选择
            case REQUEST_CODE_INSERT_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String filePath = selectList.get(0).getPath();
                    // The video is not inserted here; cover extraction runs in the task, which
                    // inserts it on success.
                    new InsertVideoTask(activity, filePath).execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Extracts the video cover off the UI thread; doInBackground returns the exception if there is
     * one, and safeOnPostExecute either shows its message or inserts the video with the covers.
     */
    public class InsertVideoTask extends SafeAsyncTask<Object, Object, Object> {
        String videoPath;
        String[] coverPath;

        public InsertVideoTask(Activity activity, String videoPath) {
            super(activity, R.string.text_process);
            this.videoPath = videoPath;
        }

        @Override
        protected Object doInBackground(Object... param) {
            Exception exception = null;
            try {
                // The returned array is the coverPath that insertVideoToEditor reads by index 0
                // and 1.
                coverPath = VideoUtil.getVideoCover(videoPath, 0L, 600, 400, R.drawable.home_play);
            } catch (Exception e) {
                exception = e;
            }
            return exception;
        }

        @Override
        public void safeOnPostExecute(Object param) {
            if (param instanceof Exception) {
                ToastX.show(((Exception) param).getMessage());
            } else {
                insertVideoToEditor(videoPath, coverPath);
            }
        }
    }

    /**
     * Lets the host receive the model when the page delivers its content or reports whether it is
     * empty.
     */
    public interface Callback {
        void contentReceived(RTEModel model);

        void notifyContentEmpty(RTEModel model);
    }
}

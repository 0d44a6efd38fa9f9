/*
 * Debug screen that turns a grid of buttons into route navigation, test network calls and media
 * experiments. One click handler switches on the view id. Most cases push an ARouter route, while
 * others request a payment URL, start a download, run a one-second fake loading task or transcode
 * a video. A transcode starts from a typed file name or from a gallery pick returned through
 * onActivityResult under request code 188. Its callbacks share the progress dialog and the start
 * and videoInfo fields. A static helper, run on a plain thread by mp3AndMp4, copies one file's
 * video track and another file's audio track into an MP4.
 */
package com.pridelia.page.launch;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.configs.MyConfig;
import com.pridelia.page.my.buy.MyBuyPage;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.my.favorite.MyFavoritePage;
import com.pridelia.page.my.order.myOrder.MyOrdersPage;
import com.pridelia.page.my.order.sellerOrder.OrderManagerPage;
import com.pridelia.page.my.view.MyViewsPage;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.test.TestPage;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.ffmpeg.TranscoderUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Registered under this path so other screens can open it through ARouter by path instead of by
 * class.
 */
@Route(path = "/launch/DebugPage")
public class DebugPage extends BaseActivity {
    /**
     * Both are created and registered in onCreate and kept as fields so onDestroy can unregister
     * the same receiver instance.
     */
    IntentFilter intentFilter;
    BroadcastReceiver receiver;
    /**
     * Filled by ButterKnife.bind in onCreate; the download button reads its trimmed text as the
     * goods id.
     */
    @BindView(R.id.downloadGoodsIdEt)
    EditText downloadGoodsIdEt;
    @BindView(R.id.downloadEnterTypeEt)
    EditText downloadEnterTypeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_debug);
        // Must follow setContentView, because binding looks up the @BindView fields and @OnClick
        // ids in the layout that was just inflated.
        ButterKnife.bind(this);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null action makes the string switch throw, and a malformed JSON string makes
                // parseObject throw; both land in the catch and show as a toast instead of
                // escaping onReceive.
                try {
                    switch (intent.getAction()) {
                        case "com.pridelia.action.pay.ACTION_WECHAT_PAY_RESULT":
                            // -3 is only the default returned when the intent carries no
                            // result-code extra.
                            final int resultCode = intent.getIntExtra("com.pridelia.extra.pay.EXTRA_KEY_WECHAT_PAY_RESULT_CODE", -3);
                            final String resultMessage = intent.getStringExtra("com.pridelia.extra.pay.EXTRA_KEY_WECHAT_PAY_RESULT_MSG");
                            break;
                        case "com.pridelia.action.pay.ACTION_ALIPAY_RESULT":
                            final String resultJsonString = intent.getStringExtra("com.pridelia.extra.pay.EXTRA_KEY_ALIPAY_RESULT");
                            JSON.parseObject(resultJsonString);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    ToastX.show(e.getMessage());
                }
            }
        };
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.pay.ACTION_WECHAT_PAY_RESULT");
        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this activity.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // so super.onDestroy still runs.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
    /**
     * Set to true by the loading-dialog test once its task ends and never reset in this class;
     * onResume only logs it.
     */
    boolean waiting = false;
    /**
     * ButterKnife sends clicks from every id in this list to the method; a case added to the
     * switch without its id here would never be reached.
     */
    @OnClick({R.id.loadingDialogTest,R.id.myUserPage,R.id.myDownloadPage,R.id.publishMajorCourseDescBtn,R.id.publishMajorCourseFormBtn,R.id.downloadBtn, R.id.loginPage, R.id.registerPage, R.id.findPasswordPage, R.id.resetPasswordPage, R.id.selectCountryPage, R.id.mainPage, R.id.userPage, R.id.launchPage, R.id.editUserInfoPage, R.id.editUserNamePage, R.id.selectInterestPage, R.id.selectRegionPage, R.id.editUserBannerPage, R.id.guaranteePage, R.id.publishLearnVideoPage, R.id.publishNormalVideoPage, R.id.publishPhotoPage, R.id.publishInfoPage, R.id.merchandiseManagementPage, R.id.messageCenterPage, R.id.logoutBtn,R.id.wechatPay,R.id.my_orders,R.id.order_manager,R.id.myFavorite,R.id.myView,R.id.myBuy,R.id.select_video,R.id.test_tra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myBuy:
                MyBuyPage.start();
                break;
            case R.id.myView:
                MyViewsPage.start();
                break;
            case R.id.myFavorite:
                MyFavoritePage.start();
                break;
            case R.id.test_tra:
                // The path is plain string concatenation, so any separator between the directory
                // and the typed name must already be in one of the two parts.
                String path2 = MyConfig.SDCARD_DIR + ((EditText) findViewById(R.id.video_name)).getText().toString();
                startTranscoder(path2);
                break;
            case R.id.order_manager:
                OrderManagerPage.start();
                break;
            case R.id.my_orders:
                MyOrdersPage.start();
                break;
            case R.id.wechatPay:
                // The response body is expected to be the payment page URL as plain text.
                ApiManager.getService().get("https://api.shop.example/eShop/orderPays/wechat?productId=asdgasdga&count=1"
                ).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // If reading the body throws, the catch hands the exception to
                            // onFailure, so every error ends in the same toast.
                            String payUrl = RetrofitUtil.getResponseBodyAsString(response);
                            Map<String, Object> headers = new HashMap<>();
                            // The header map and the disableNav flag travel with the URL to the
                            // web view route as extras.
                            headers.put("Referer", "http://test.shop.example:8000");
                            ARouter.getInstance().build("/web/WebViewPage").withString("url", payUrl).withObject("headers",headers).withBoolean("disableNav", true).navigation();

                        } catch (Exception e) {
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastX.show(t.getMessage());
                    }
                });
                break;
            case R.id.logoutBtn:
                // Only clears the stored account; this screen stays open and no navigation
                // follows.
                AccountUtil.clearCurrentUser();
                break;
            case R.id.loginPage:
                ARouter.getInstance().build("/login/LoginPage").navigation();
                break;
            case R.id.findPasswordPage:
                ARouter.getInstance().build("/login/FindPasswordPage").navigation();
                break;
            case R.id.registerPage:
                ARouter.getInstance().build("/login/RegisterPage").navigation();
                break;
            case R.id.resetPasswordPage:
                ARouter.getInstance().build("/login/ResetPasswordPage").navigation();
                break;
            case R.id.selectCountryPage:
                ARouter.getInstance().build("/login/SelectCountryPage").navigation();
                break;
            case R.id.mainPage:
                ARouter.getInstance().build("/main/MainPage").navigation();
                break;
            case R.id.userPage:
                ARouter.getInstance().build("/user/UserPage").navigation();
                break;
            case R.id.launchPage:
                ARouter.getInstance().build("/launch/LaunchPage").navigation();
                break;
            case R.id.editUserInfoPage:
                ARouter.getInstance().build("/edituserinfo/EditUserInfoPage").navigation();
                break;
            case R.id.editUserNamePage:
                ARouter.getInstance().build("/edituserinfo/EditUserNamePage").navigation();
                break;
            case R.id.selectInterestPage:
                ARouter.getInstance().build("/selectinterest/SelectInterestPage").navigation();
                break;
            case R.id.selectRegionPage:
                ARouter.getInstance().build("/selectregion/SelectRegionPage").navigation();
                break;
            case R.id.editUserBannerPage:
                ARouter.getInstance().build("/edituserinfo/EditUserBannerPage").navigation();
                break;
            case R.id.select_video:
                // At most one video with no size limit; the pick comes back to onActivityResult
                // under request code 188, which must match the case there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .maxSize(Long.MAX_VALUE)// 视频的最大大小
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.guaranteePage:
                ARouter.getInstance().build("/publish/guarantee/GuaranteePage").navigation();
                break;
            case R.id.publishLearnVideoPage:
                ARouter.getInstance().build("/publish/learnvideo/PublishLearnVideoFormPage").navigation();
                break;
            case R.id.publishNormalVideoPage:
                ARouter.getInstance().build("/publish/normalvideo/PublishNormalVideoPage").navigation();
                break;
            case R.id.publishPhotoPage:
                ARouter.getInstance().build("/publish/photo/PublishPhotoPage").navigation();
                break;
            case R.id.publishInfoPage:
                ARouter.getInstance().build("/pubish/info/PublishInfoPage").navigation();
                break;
            case R.id.merchandiseManagementPage:
                ARouter.getInstance().build("/my/merchandisemanagement/MerchandiseManagementPage").navigation();
                break;
            case R.id.messageCenterPage:
                ARouter.getInstance().build("/my/message/MessageCenterPage").navigation();
                break;

            case R.id.myUserPage://我的个人主页
                // getCurrentUser is dereferenced directly, so this button expects a logged-in
                // user.
                ARouter.getInstance().build("/user/UserPage")
                        .withString("userId", AccountUtil.getCurrentUser().getId())
                        .navigation();
                break;

            case R.id.myDownloadPage://下载管理
                ARouter.getInstance().build("/my/download/DownloadPage").navigation();
                break;

            case R.id.downloadBtn://下载指定的商品视频
                String goodsId;
                // If reading the field throws, a toast appears and the break leaves the switch
                // before any download starts.
                try {
                    //商品id
                    goodsId = downloadGoodsIdEt.getText().toString().trim();
                } catch (Exception e) {
                    ToastX.show("goodsId不对");
                    break;
                }
                DownloadUtil.downloadVideo(this, goodsId, "", "");
                break;

            case R.id.publishMajorCourseDescBtn://课程保障描述页面
                // Passes a form model built with no fields set, so the description page always
                // receives a model to read.
                ARouter.getInstance().build("/publish/majorcourse/PublishMajorCourseDescriptionPage").withParcelable("publishMajorCourseFormModel", MajorCourseFormModel.newBuilder().build()).navigation();
                break;

            case R.id.publishMajorCourseFormBtn://课程保障表单页面
                // The false edit flag opens the form for a new entry rather than for editing.
                ARouter.getInstance().build("/publish/majorcourse/PublishMajorCourseFormPage").withBoolean("edit", false).navigation();
                break;
            case R.id.loadingDialogTest:
                // onPreExecute shows the dialog on the UI thread. doInBackground then sleeps one
                // second off it, and onPostExecute dismisses the dialog and sets waiting. The
                // dialog therefore stays up about one second.
                new AsyncTask<Object,Object,Object>(){
                    LoadingDialog loadingDialog;
                    @Override
                    protected void onPreExecute() {
                        loadingDialog = LoadingDialog.newBuilder().with(DebugPage.this).show();
                    }

                    @Override
                    protected Object doInBackground(Object... objects) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt ends the wait early; the returned exception becomes the
                            // result, which onPostExecute does not read.
                            return e;
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        loadingDialog.dismiss();
                        waiting = true;
                    }
                }.execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs whether the loading test has finished at least once since this activity was
        // created.
        if(waiting){
            Timber.e("onResume:%s","true");
        }else {
            Timber.e("onResume:%s","false");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // A null or empty selection returns before any transcoding starts.
                    if (selectList == null || selectList.isEmpty()) {
                        return;
                    }
                    // The picker allows at most one item, so only the first entry is used.
                    LocalMedia localMedia = selectList.get(0);
                    String videoPath = localMedia.getPath();
                    startTranscoder(videoPath);
                    break;
            }
        }
    }

    /**
     * Creates a new transcoder on each call but reuses the one progress dialog. The dialog's
     * message, range 0 to 100 and progress are reset every time. videoInfo and start are also
     * reset here, and the callbacks below read them back.
     */
    private void startTranscoder(String videoPath) {
        TranscoderUtils transcoderUtils = new TranscoderUtils();
        if (progressBar == null) {
            progressBar = new ProgressDialog(DebugPage.this);
        }
        videoInfo = "";
        // Marks the begin time in milliseconds so finish can report the elapsed time.
        start = System.currentTimeMillis();
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setTitle("FFmpeg4Android Direct JNI");
        progressBar.setMessage(videoPath);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The dialog cannot be closed by back or by touching outside it, so the negative button or
        // a callback are the only ways it closes.
        progressBar.setCancelable(false);
        progressBar.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only dismisses the dialog; the transcoder is not touched here.
                        progressBar.dismiss();
                    }
                });
        // start and finish post their dialog updates through runOnUiThread, while progress and
        // failed call the dialog directly.
        transcoderUtils.setCallback(new TranscoderUtils.TranscoderCallback() {

            @Override
            public void failed(String msg) {
                ToastX.show(msg);
                progressBar.cancel();
            }

            @Override
            public void cancel() {
                progressBar.cancel();
                ToastX.show("已取消");
            }

            @Override
            public void finish(String outPath) {
                ToastX.show("转码完成" + outPath);
                // getOutVideoInfo returns null for an empty path or a missing file, and string
                // concatenation then prints it as the word null.
                String avinfo = getOutVideoInfo(outPath);
                // Elapsed time is now minus start. For example, start at 1,000 ms and finish at
                // 61,000 ms gives 60,000 ms, which is passed to TimeUtils.stringForTime.
                videoInfo = videoInfo + "\n" + avinfo + "\n路径：" + outPath + "\n转码花费时间：" + TimeUtils.stringForTime(System.currentTimeMillis() - start);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setMessage(videoInfo);
                    }
                });
            }

            @Override
            public void progress(int progress) {
                Log.i("DebugPage", "progress:" + progress);
                // The value is shown against the maximum of 100 set above.
                progressBar.setProgress(progress);
            }

            @Override
            public void start(String vinfo) {
                // Replaces videoInfo with the source description; finish later appends the output
                // summary to it.
                videoInfo = vinfo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setMessage(videoInfo);
                    }
                });

            }
        });
        // The dialog is fully configured before the transcoder starts, so an early callback finds
        // it ready.
        transcoderUtils.start(videoPath);

        progressBar.show();
    }

    /**
     * Returns null for an empty path or a missing file. It returns an empty string if the
     * retriever throws IllegalArgumentException or IllegalStateException, and otherwise a
     * multi-line summary.
     */
    private String getOutVideoInfo(String outPath) {
        if (TextUtils.isEmpty(outPath)) {
            return null;
        }
        File file = new File(outPath);
        if (!file.exists()) {
            return null;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String avinfo = "";
        try {
            mmr.setDataSource(outPath);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 时长
            String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);// 码率
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 宽
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 高
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            // Bitrate in bits per second divided by 1000 gives kilobits, so 2,500,000 prints
            // 2500k. Size in bytes divided by 1024 twice gives megabytes as a double, so 5,242,880
            // bytes prints 5.0MB.
            avinfo = "\n转码完成名称：" + file.getName()
                    + "\n分辨率:"
                    + width + "x" + height
                    + "\n码率:" + Long.parseLong(bitrate) / 1000L + "k"
                    + "\n时长:" + TimeUtils.stringForTime(Long.parseLong(duration))
                    + "\n大小:" + file.length() / 1024. / 1024. + "MB";
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the native retriever is freed whether or not extraction
                // succeeded.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return avinfo;
    }

    /**
     * Shared with the transcoder callbacks: start holds the begin time, videoInfo the growing
     * dialog message and progressBar the one reused dialog.
     */
    long start;

    String videoInfo = "";
    public ProgressDialog progressBar;

    /**
     * These handlers take a single View and are public, which is the signature a layout onClick
     * attribute requires.
     */
    public void gotoMyTest(View view) {
        startActivity(new Intent(this, TestPage.class));
    }

    public void gotoDetail1(View view) {
        // Opens the detail route with a fixed moment id taken from the literal below.
        ARouter.getInstance().build("/home/DetailPage").withString("momentId", "ff8080816120cbd1016120cc7fca0002").navigation();
    }
    public void gotoDetail2(View view) {
        ARouter.getInstance().build("/home/DetailPage").withString("momentId", "ff8080816120cbd1016120cd81e20003").navigation();
    }
    public void gotoDetail3(View view) {
        ARouter.getInstance().build("/home/DetailPage").withString("momentId", "ff8080816120cbd1016120cc5ee50000").navigation();
    }

    /**
     * Copies samples without re-encoding. It takes the first video track of one file and the first
     * audio track of another and adds both formats to an MP4 muxer. It writes all video samples,
     * then all audio samples, and stops the muxer. Only IOException is caught, and the finally
     * releases whichever extractor or muxer was created.
     */
    public static void muxVideoAndAudio(String videoPath, String audioPath, String muxPath) {
        MediaExtractor videoExtractor = null;
        MediaExtractor audioExtractor = null;
        MediaMuxer mediaMuxer = null;
        try {
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(videoPath);
            MediaFormat videoFormat = null;
            int videoTrackIndex = -1;
            int videoTrackCount = videoExtractor.getTrackCount();
            // The loop breaks on the first match, so videoFormat is left as that track's format.
            for (int i = 0; i < videoTrackCount; i++) {
                videoFormat = videoExtractor.getTrackFormat(i);
                String mimeType = videoFormat.getString(MediaFormat.KEY_MIME);
                if (mimeType.startsWith("video/")) {
                    videoTrackIndex = i;
                    break;
                }
            }

            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(audioPath);
            MediaFormat audioFormat = null;
            int audioTrackIndex = -1;
            int audioTrackCount = audioExtractor.getTrackCount();
            for (int i = 0; i < audioTrackCount; i++) {
                audioFormat = audioExtractor.getTrackFormat(i);
                String mimeType = audioFormat.getString(MediaFormat.KEY_MIME);
                if (mimeType.startsWith("audio/")) {
                    audioTrackIndex = i;
                    break;
                }
            }

            videoExtractor.selectTrack(videoTrackIndex);
            audioExtractor.selectTrack(audioTrackIndex);

            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

            mediaMuxer = new MediaMuxer(muxPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // Tracks must be added before start; the indices returned are the muxer's own and are
            // the ones writeSampleData needs.
            int writeVideoTrackIndex = mediaMuxer.addTrack(videoFormat);
            int writeAudioTrackIndex = mediaMuxer.addTrack(audioFormat);

            mediaMuxer.start();

            // One 500 KB buffer is reused for every sample of both tracks, so each sample must fit
            // within 500 × 1024 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(500 * 1024);
            // The block below measures the gap between two consecutive video samples and uses it
            // as a fixed step for every video timestamp written later. If the first sample is a sync
            // frame it is skipped, so the gap is taken between the second and third samples. For
            // example, 30 fps video gives a step of about 33,333 µs.
            long sampleTime = 0;
            {
                videoExtractor.readSampleData(byteBuffer, 0);
                //skip first I frame
                if (videoExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC)
                    videoExtractor.advance();
                videoExtractor.readSampleData(byteBuffer, 0);
                long secondTime = videoExtractor.getSampleTime();
                videoExtractor.advance();
                long thirdTime = videoExtractor.getSampleTime();
                sampleTime = Math.abs(thirdTime - secondTime);
            }
            videoExtractor.unselectTrack(videoTrackIndex);
            videoExtractor.selectTrack(videoTrackIndex);

            while (true) {
                // A negative size means the selected track has no more samples, which ends the
                // loop.
                int readVideoSampleSize = videoExtractor.readSampleData(byteBuffer, 0);
                if (readVideoSampleSize < 0) {
                    break;
                }

                videoBufferInfo.size = readVideoSampleSize;
                // Video timestamps are built rather than copied: each sample adds sampleTime to
                // the previous value. At a 33,333 µs step the written times are 33,333, 66,666,
                // 99,999 and so on.
                videoBufferInfo.presentationTimeUs += sampleTime;
                videoBufferInfo.offset = 0;
                // A sample is flagged as a key frame only if it is a sync frame in the source.
                videoBufferInfo.flags = (videoExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                mediaMuxer.writeSampleData(writeVideoTrackIndex, byteBuffer, videoBufferInfo);
                videoExtractor.advance();
            }

            while (true) {
                int readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                if (readAudioSampleSize < 0) {
                    break;
                }

                audioBufferInfo.size = readAudioSampleSize;
                // Audio takes each sample's own timestamp from the source.
                audioBufferInfo.presentationTimeUs = audioExtractor.getSampleTime();
                audioBufferInfo.offset = 0;
                // Every audio sample is written with the key-frame flag.
                audioBufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                mediaMuxer.writeSampleData(writeAudioTrackIndex, byteBuffer, audioBufferInfo);
                audioExtractor.advance();
            }

            // Finalizes the MP4. It is skipped if an earlier step throws, but the finally still
            // releases everything.
            mediaMuxer.stop();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (videoExtractor != null) {
                videoExtractor.release();
            }
            if (audioExtractor != null) {
                audioExtractor.release();
            }
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
        }
    }
    /**
     * Runs the mux on a new thread to keep the file work off the UI thread; any exception is only
     * logged, so the caller gets no result.
     */
    public void mp3AndMp4(View v){
        new Thread(new Runnable() {
            public void run() {
                try {
                    muxVideoAndAudio("/sdcard/test/stb1.mp4","/sdcard/test/adiao.mp3","/sdcard/test/adiao.mp4");
                } catch (Exception e) {
                    Log.v("MuxTest", "报错了:" + e.toString());
                }
            }
        }).start();
    }
}

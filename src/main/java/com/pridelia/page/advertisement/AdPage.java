/*
 * Reads the ad passed in the intent, takes its first file and shows one of three layers: the image
 * container, the downloaded-video player or the raw-resource welcome video, chosen by that file's
 * type in onCreate. The image path is timed by a main-thread Handler that reposts countDown each
 * second, while the two video paths close the page from their completion or error callbacks.
 * Clicks are routed through onViewClicked, and onDestroy undoes whatever the chosen path started,
 * using adFile to tell which path that was.
 */
package com.pridelia.page.advertisement;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.db.table.AdFile;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.page.player.PlayerView;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.yqritc.scalablevideoview.ScalableVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the ad that AdUtil.playAd passes as the "adModel" extra (AdUtil.getShouldPlayAd has already
 * recorded it as played), by the type of its first file: an image with a skip button counting
 * down, a downloaded video, or the welcome video from the app's raw resources. A tap on the ad
 * opens its link; the page closes when the ad is over, skipped or tapped.
 */
@Route(path = "/advertisement/AdPage")
public class AdPage extends BaseActivity {

    /**
     * How long an image ad shows. The code names no length; this one is chosen here.
     */
    static final int IMAGE_AD_SECONDS = 3;

    @BindView(R.id.adIv)
    ImageView adIv;
    @BindView(R.id.imageAdContainer)
    FrameLayout imageAdContainer;
    @BindView(R.id.videoAdContainer)
    FrameLayout videoAdContainer;
    @BindView(R.id.logoContainer)
    FrameLayout logoContainer;
    @BindView(R.id.skipAdBtn)
    TextView skipAdBtn;
    @BindView(R.id.videoPlayer)
    PlayerView videoPlayer;
    @BindView(R.id.welcomeVideoPlayer)
    ScalableVideoView welcomeVideoPlayer;
    @BindView(R.id.welcomeVideoPlayerContainer)
    View welcomeVideoPlayerContainer;
    @BindView(R.id.welcomeVideoClickLayout)
    View welcomeVideoClickLayout;

    /**
     * Set once in onCreate; it stays null only when the page closes at once, which onDestroy
     * checks before touching any player.
     */
    private AdFile adFile;

    /**
     * Bound to the main looper so countDown runs on the UI thread, where it may change skipAdBtn
     * and call finish.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // With IMAGE_AD_SECONDS at 3 the button reads 3, then 2 after one second and 1 after
            // two; on the third tick secondsLeft reaches 0 and the page closes instead of posting
            // again.
            secondsLeft--;
            if (secondsLeft <= 0) {
                finish();
                return;
            }
            skipAdBtn.setText(getString(R.string.skip_ad_countdown, secondsLeft));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_ad);
        ButterKnife.bind(this);

        // A missing extra or no first file leaves adFile null, and the page closes before any
        // layer is shown.
        AdModel adModel = getIntent().getParcelableExtra("adModel");
        adFile = adModel == null ? null : ListUtil.getFirstItem(adModel.getAdFileList());
        if (adFile == null) {
            finish();
            return;
        }
        switch (adFile.getFileType()) {
            case AdUtil.AD_FILE_TYPE_IMAGE:
                playImageAd();
                break;
            case AdUtil.AD_FILE_TYPE_VIDEO:
                playVideoAd();
                break;
            case AdUtil.AD_FILE_TYPE_WELCOME_VIDEO:
                playWelcomeVideo();
                break;
            default:
                // Audio ads (AD_FILE_TYPE_AUDIO) are never downloaded for the app_open position.
                finish();
                break;
        }
    }

    private void playImageAd() {
        imageAdContainer.setVisibility(View.VISIBLE);
        logoContainer.setVisibility(View.VISIBLE);
        // The image is loaded from a local file path, so it shows only if that file is already on
        // the device.
        Glide.with(this).load(new File(adFile.getFileLocalUrl())).into(adIv);
        secondsLeft = IMAGE_AD_SECONDS;
        skipAdBtn.setVisibility(View.VISIBLE);
        skipAdBtn.setText(getString(R.string.skip_ad_countdown, secondsLeft));
        handler.postDelayed(countDown, 1000);
    }

    private void playVideoAd() {
        videoAdContainer.setVisibility(View.VISIBLE);
        logoContainer.setVisibility(View.VISIBLE);
        // A video ad lasts as long as the video, so its skip button shows no countdown.
        skipAdBtn.setVisibility(View.VISIBLE);
        skipAdBtn.setText(R.string.skip_ad);
        // Only onError and onComplete act, both closing the page; the other player events are
        // ignored here.
        videoPlayer.setPlayCallback(new PlayerView.PlayCallback() {
            @Override
            public void playChange(int index) {
            }

            @Override
            public void onError(int errorCode, String message) {
                finish();
            }

            @Override
            public void onComplete() {
                finish();
            }

            @Override
            public void buy() {
            }

            @Override
            public void orientation(boolean isLandspace) {
            }

            @Override
            public void downloadVideos() {
            }

            @Override
            public void onPlaying() {
            }
        });
        // A one-item playlist started at index 0, marked isFree, with empty title and cover.
        List<PlayerInfo> playList = new ArrayList<>();
        playList.add(PlayerInfo.newBuilder()
                .path(adFile.getFileLocalUrl())
                .title("")
                .cover("")
                .isFree(true)
                .build());
        videoPlayer.start(playList, 0);
    }

    private void playWelcomeVideo() {
        welcomeVideoPlayerContainer.setVisibility(View.VISIBLE);
        // setRawData can throw when the resource cannot be opened; the page then closes instead of
        // showing an empty player.
        try {
            welcomeVideoPlayer.setRawData(adFile.getFileResId());
        } catch (Exception e) {
            finish();
            return;
        }
        // Without looping, the completion listener fires once at the end, and that is what closes
        // the page.
        welcomeVideoPlayer.setLooping(false);
        welcomeVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        // Preparing asynchronously keeps the UI thread free; playback starts only when the
        // prepared callback arrives.
        welcomeVideoPlayer.prepareAsync(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                welcomeVideoPlayer.start();
            }
        });
    }

    @OnClick({R.id.skipAdBtn, R.id.welcomeVideoClickLayout, R.id.clickLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skipAdBtn:
                finish();
                break;
            case R.id.welcomeVideoClickLayout:
            // A tap on either click layer opens the link first and then closes the page, so the
            // linked screen is left on top.
            case R.id.clickLayout:
                openAdLink();
                finish();
                break;
        }
    }

    /**
     * The ad's router is its link (AdResponse.link); an ad with no router but a linked moment opens
     * that moment. The welcome video has neither, so a tap only closes it.
     */
    private void openAdLink() {
        if (!TextUtils.isEmpty(adFile.getRouter())) {
            Router.start(adFile.getRouter());
        } else if (!TextUtils.isEmpty(adFile.getLinkMomentId())) {
            ARouter.getInstance().build("/home/DetailPage")
                    .withString("momentId", adFile.getLinkMomentId())
                    .navigation(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops countDown from calling finish or touching skipAdBtn
        // after the page is destroyed.
        handler.removeCallbacks(countDown);
        if (adFile != null) {
            // Only the player that the chosen path started is stopped or released; for an image ad
            // neither is touched.
            if (adFile.getFileType() == AdUtil.AD_FILE_TYPE_VIDEO) {
                videoPlayer.stopPlayback();
            } else if (adFile.getFileType() == AdUtil.AD_FILE_TYPE_WELCOME_VIDEO) {
                welcomeVideoPlayer.release();
            }
        }
        super.onDestroy();
    }
}

package com.pridelia.page.publish.selectvideocover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VideoUtil;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Picks a frame of a local video as its cover. The seek bar runs over the video's duration in
 * milliseconds; the frame under it is previewed, and the action button saves that frame as a JPEG
 * and returns its path under EXTRA_KEY_VIDEO_COVER_URL with RESULT_OK.
 */
@Route(path = "/publish/selectvideocover/SelectVideoCoverPage")
public class SelectVideoCoverPage extends AppCompatActivity {
    public static final String EXTRA_KEY_VIDEO_COVER_URL = "com.pridelia.extra.EXTRA_KEY_VIDEO_COVER_URL";

    /**
     * Local path of the video.
     */
    @Autowired
    String videoUrl;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_video_cover);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.select_video_cover_title);
        titleActionBtn.setText(R.string.finish);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                new LoadFrameTask().execute(seekBar.getProgress());
            }
        });

        new LoadDurationTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                new SaveCoverTask().execute(seekBar.getProgress());
                break;
        }
    }

    /**
     * Reads the duration (ms) as the seek bar's range, then previews the first frame.
     */
    public class LoadDurationTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... objects) {
            int duration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoUrl);
                duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
            return duration;
        }

        @Override
        protected void onPostExecute(Object o) {
            seekBar.setMax((Integer) o);
            new LoadFrameTask().execute(0);
        }
    }

    /**
     * Shows the frame at the given position (ms). No frame leaves the preview as it was.
     */
    public class LoadFrameTask extends AsyncTask<Integer, Object, Bitmap> {
        @Override
        protected Bitmap doInBackground(Integer... positions) {
            try {
                // getVideoFrame asks for 1000 × its argument microseconds, so it takes milliseconds.
                return VideoUtil.getVideoFrame(videoUrl, positions[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                coverIv.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Saves the frame at the given position (ms) and returns its path. An empty path (no frame or
     * a failed write) shows a toast and keeps the page open.
     */
    public class SaveCoverTask extends AsyncTask<Integer, Object, String> {
        @Override
        protected String doInBackground(Integer... positions) {
            try {
                return VideoUtil.getVideoCover(videoUrl, positions[0]);
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String coverUrl) {
            if (TextUtils.isEmpty(coverUrl)) {
                ToastX.show(R.string.select_video_cover_failed);
            } else {
                Intent data = new Intent();
                data.putExtra(EXTRA_KEY_VIDEO_COVER_URL, coverUrl);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}

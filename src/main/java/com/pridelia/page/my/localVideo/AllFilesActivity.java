/*
 * Lists the device's video, image or audio files for the user to pick from, with the kind chosen
 * by the "type" intent extra. initData reads the extras, sets the texts, creates a SysFileHelper
 * and starts loadData, which fills the shared list on a background thread and then messages
 * handler, which attaches FileAdapter on the main thread or shows the empty-state text. In
 * single-select mode a tap returns the tapped SysFileInfo as the "data" extra with RESULT_OK.
 * Otherwise taps toggle selection, and the finish button copies the selected items into the static
 * SysFileHelper.selectList before returning RESULT_OK with no data. The back icon and the back key
 * return RESULT_CANCELED.
 */
package com.pridelia.page.my.localVideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.settings.CacheUtils;
import com.pridelia.utils.BitmapUtils;
import com.pridelia.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AllFilesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys and the accepted INTENT_TYPE values; initData, loadData and getView
     * compare against string literals equal to these constants.
     */
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_SINGLE_SELECT = "single_select";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_AUDIO = "audio";

    private FileAdapter adapter;
    /**
     * Written by the loader thread and then read on the main thread by the adapter and click
     * handlers; it stays null until loading finishes.
     */
    private List<SysFileInfo> list;
    private ListView listView;
    private TextView nodataView;
    private TextView titleView, finishButton;

    private String type;
    private String mineType;
    private boolean isSingleSelect;

    private SysFileHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_all_files);
        initView();
        initData();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.title_tv);
        finishButton = (TextView) findViewById(R.id.finish);
        listView = (ListView) findViewById(R.id.list);
        // The adapter is created here but attached to the ListView only in handler once data has
        // loaded, so its methods never run while list is still unset.
        adapter = new FileAdapter();
        nodataView = (TextView) findViewById(R.id.nodata);

        listView.setOnItemClickListener(itemClickListener);
        findViewById(R.id.back_iv).setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    private void initData() {
        isSingleSelect = getIntent().getBooleanExtra(INTENT_SINGLE_SELECT, false);
        type = getIntent().getStringExtra(INTENT_TYPE);
        // Single-select needs no finish button, because a single tap already returns the result.
        finishButton.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
        // A type matching none of the three leaves the title and empty-state text unset; loadData
        // then leaves list null, so handler shows the empty view.
        if (type.equals("audio")) {
            titleView.setText(R.string.select_audio);
            nodataView.setText(R.string.nodata_audio);
            mineType = "audio/*";
        } else if (type.equals("image")) {
            titleView.setText(R.string.select_photo);
            nodataView.setText(R.string.nodata_image);
            mineType = "image/*";
        } else if (type.equals("video")) {
            titleView.setText(R.string.select_video);
            nodataView.setText(R.string.nodata_video);
            mineType = "video/*";
        }
        helper = new SysFileHelper(this);
        // The loading indicator shown here is hidden in handler when the background load reports
        // back.
        showLoading();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.finish:
                onSelectFinish();
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            SysFileInfo info = list.get(i);
            if (isSingleSelect) {
                Intent data = new Intent();
                data.putExtra("data", info);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                // Multi-select toggles the tapped row and then recounts; for example, three
                // selected files label the button with the finish text plus "(3)", and zero
                // restores the plain label.
                info.setSelect(!info.isSelect());
                adapter.notifyDataSetChanged();

                int count = getSelectedCount();
                if (count == 0) {
                    finishButton.setText(R.string.finish);
                } else {
                    finishButton.setText(getString(R.string.finish) + "(" + count + ")");
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    protected void onDestroy() {
        super.onDestroy();
        helper.clear();
    }

    /**
     * Built with the no-argument constructor on the main thread, so handleMessage runs on the UI
     * thread after the loader sends message 0. The isFinishing check skips view updates once the
     * activity is closing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                hideLoading();
                if (list == null || list.isEmpty()) {
                    nodataView.setVisibility(View.VISIBLE);
                } else {
                    listView.setAdapter(adapter);
                    nodataView.setVisibility(View.GONE);
                }
            }
        }
    };

    private void loadData() {
        new Thread() {
            @Override
            public void run() {
                // An empty type skips loading and sends no message, so the loading indicator stays
                // up.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("video")) {
                        // Video thumbnails are fetched before the file list, and getVideoCover
                        // then fills covers for entries that still have no image path.
                        helper.getAllVideoThumbnails();
                        list = helper.getAllVideos();
                        getVideoCover();
                    } else if (type.equals("audio")) {
                        list = helper.getAllAudios();
                    } else if (type.equals("image")) {
                        helper.getAllImageThumbnails();
                        list = helper.getAllImages();
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }


    /**
     * Runs on the loader thread. Each video with no imgPath but a known path gets a thumbnail from
     * BitmapUtils, and that result is stored as its imgPath; entries with neither path keep a null
     * image.
     */
    private void getVideoCover() {
        for (int index = 0; index < list.size(); index++) {
            SysFileInfo info = list.get(index);
            if(info.getImgPath()==null){
                if(info.getPath()!=null) {
                    info.setImgPath(BitmapUtils.createVideoThumbnail(info.getPath()));
                }
            }
        }
    }

    /**
     * Linear scan of list, run after every toggle to refresh the finish button label.
     */
    private int getSelectedCount() {
        int count = 0;
        for (SysFileInfo info : list) {
            if (info.isSelect()) {
                count++;
            }
        }
        return count;
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            // Holder pattern: a row view's children are looked up once on inflation, cached in its
            // tag, and reused when the view is recycled.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(AllFilesActivity.this).inflate(R.layout.item_file_list, null);
                holder = new ViewHolder();
                holder.imgView = (ImageView) view.findViewById(R.id.image);
                holder.musicView = (ImageView) view.findViewById(R.id.ico_music);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.descView = (TextView) view.findViewById(R.id.desc);
                holder.selectedView = (ImageView) view.findViewById(R.id.selected);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            SysFileInfo info = list.get(pos);
            holder.nameView.setText(info.getName());
            // Resets to the placeholder first, so a recycled row does not keep the previous file's
            // picture before Glide loads the new one.
            holder.imgView.setImageResource(R.drawable.default_image_bg);
            if (type.equals("audio")) {
                holder.musicView.setVisibility(View.VISIBLE);
                holder.imgView.setVisibility(View.GONE);
                // Duration is divided by 1000 before formatting, so it is treated as milliseconds;
                // for example, 125000 becomes 125 seconds.
                holder.descView.setText(TimeUtils.getDurationTime(info.getDuration() / 1000));
            } else if (type.equals("video")) {
                // The thumbnail is resolved from the video id plus the current imgPath, and the
                // result is written back so the next bind of this row passes it in again.
                final String  thumbPath = helper.getThumbnailWithVideoID(info.getId(), info.getImgPath());
                info.setImgPath(thumbPath);
                Glide.with(AllFilesActivity.this).load(thumbPath).into(holder.imgView);
                holder.descView.setText(TimeUtils.getDurationTime(info.getDuration() / 1000));
            } else if (type.equals("image")) {
                final String  thumbPath = helper.getThumbnailWithImageID(info.getId(), info.getPath());
                Glide.with(AllFilesActivity.this).load(thumbPath).into(holder.imgView);
                // Image rows show the file size through CacheUtils.getFormatSize instead of a
                // duration.
                holder.descView.setText(CacheUtils.getFormatSize(2, info.getSize()));
            }

            // The checkmark appears only in multi-select mode.
            holder.selectedView.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
            holder.selectedView.setImageResource(info.isSelect() ? R.drawable.ico_checked : R.drawable.ico_uncheck);

            return view;
        }

        class ViewHolder {
            ImageView imgView, musicView, selectedView;
            TextView nameView, descView;
        }
    }

    /**
     * Multi-select results go back through the static SysFileHelper.selectList, not the result
     * Intent. The list is cleared first so picks from an earlier session do not carry over.
     */
    private void onSelectFinish() {
        SysFileHelper.selectList.clear();
        for (SysFileInfo info : list) {
            if (info.isSelect()) {
                SysFileHelper.selectList.add(info);
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Shows UploadFile records as a list, one row per record, with cover, title, status text, status
 * icon and a progress bar. BaseQuickAdapter inflates upload_file_item for each row and calls
 * convert, which hands the record to ViewHolder.bindData. Taps on a row's delete button or status
 * mask go to the adapter's item-child click listener. Rows are reused across records, so bindData
 * writes the views from the record on every call. Cases it does not cover keep what the row showed
 * for an earlier record.
 */
package com.pridelia.page.publish.uploadfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.utils.widget.LabelProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class UploadFileAdapter extends BaseQuickAdapter<UploadFile, UploadFileAdapter.ViewHolder> {
    public UploadFileAdapter() {
        // The adapter starts with an empty LinkedList; records are supplied later through the base
        // adapter.
        super(R.layout.upload_file_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, UploadFile item) {
        helper.bindData(item);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor. It also remembers which
     * status icon it last set, so bindData can skip setting the same drawable again.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.statusMask)
        View statusMask;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.labelProgressBar)
        LabelProgressBar labelProgressBar;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;
        @BindView(R.id.trailTv)
        TextView trailTv;
        /**
         * Resource id last set on statusIv. Zero means none has been set yet, so the first bind
         * that reaches control option 1, 2 or 4 always sets an icon.
         */
        int currentUploadImgResId = 0;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both views report clicks, with the row position, to the adapter's item-child click
            // listener rather than the whole-row listener.
            addOnClickListener(R.id.deleteBtn);
            addOnClickListener(R.id.statusMask);
        }

        public void bindData(UploadFile data) {
            titleTv.setText(data.getTitle());
            // The file type picks the cover source: type 1 loads getCoverUrl and type 2 loads
            // getFileLocalUrl. Glide shows default_image_bg until the image arrives. Any other
            // type leaves coverIv as it was.
            switch (data.getFileType()) {
                case 1: {
                    Glide.with(itemView.getContext()).load(data.getCoverUrl())
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(coverIv);
                    break;
                }
                case 2: {
                    Glide.with(itemView.getContext()).load(data.getFileLocalUrl())
                            .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                            .into(coverIv);
                    break;
                }
            }

            // Business type 2 shows trailTv in place of deleteBtn. INVISIBLE keeps both views'
            // space, so the row layout does not shift between the cases.
            if (data.getBussinessType() == 2) {
                deleteBtn.setVisibility(View.INVISIBLE);
                trailTv.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
                trailTv.setVisibility(View.INVISIBLE);
            }

            // This runs after the business-type block, so progress status 7 hides deleteBtn even
            // when that block showed it. It also hides the mask and icon, shows upload_finish and
            // fills the bar to 100.
            if (data.getProgressStatus() == 7) {
                statusMask.setVisibility(View.INVISIBLE);
                statusIv.setVisibility(View.INVISIBLE);
                statusTv.setText(R.string.upload_finish);
                deleteBtn.setVisibility(View.INVISIBLE);
                labelProgressBar.setProgress(100);
            } else {
                statusMask.setVisibility(View.VISIBLE);
                statusIv.setVisibility(View.VISIBLE);
                // For any status other than 7, the control option picks the icon and text. Options
                // other than 1, 2 and 4 leave the icon, bar and text from the previous bind.
                switch (data.getControlOption()) {
                    case 1: {
                        if (currentUploadImgResId != R.drawable.upload) {
                            statusIv.setImageResource(R.drawable.upload);
                            currentUploadImgResId = R.drawable.upload;
                        }

                        // The bar takes a float percentage: uploaded 25 of total 200 gives 25 *
                        // 100.0f / 200 = 12.5.
                        labelProgressBar.setProgress(data.getUploadedSize() * 100.0f / data.getTotalSize());

                        // Status 5 shows uploading_status, and status 1 formats transcoding with
                        // the transcode progress. Any other status keeps the row's previous text.
                        switch (data.getProgressStatus()) {
                            case 5: {
                                statusTv.setText(R.string.uploading_status);
                                break;
                            }
                            case 1: {
                                statusTv.setText(String.format(itemView.getContext().getString(R.string.transcoding), data.getTranscodeProgress()));
                                break;
                            }
                        }

                        break;
                    }
                    case 2: {
                        if (currentUploadImgResId != R.drawable.suspend) {
                            statusIv.setImageResource(R.drawable.suspend);
                            currentUploadImgResId = R.drawable.suspend;
                        }
                        labelProgressBar.setProgress(data.getUploadedSize() * 100.0f / data.getTotalSize());
                        statusTv.setText(R.string.pausing);
                        break;
                    }
                    // Option 4 uses the same suspend icon as option 2 but shows
                    // upload_failed_retry instead of pausing.
                    case 4: {
                        if (currentUploadImgResId != R.drawable.suspend) {
                            statusIv.setImageResource(R.drawable.suspend);
                            currentUploadImgResId = R.drawable.suspend;
                        }
                        labelProgressBar.setProgress(data.getUploadedSize() * 100.0f / data.getTotalSize());
                        statusTv.setText(R.string.upload_failed_retry);
                        break;
                    }
                }
            }
        }
    }
}

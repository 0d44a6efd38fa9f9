/*
 * Renders DownloadFile records as list rows, one ViewHolder per row built from download_file_item.
 * The base adapter calls convert for each row it binds, and convert hands the record to the
 * holder's bindData. The holder keeps that record and sets selection, order number, cover, and
 * either download progress or media duration from it. Taps on the status area are reported as
 * child clicks through the base adapter.
 */
package com.pridelia.page.my.download.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.LabelProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtools.RxDataTool;

import java.util.LinkedList;

public class DownloadFileAdapter extends BaseQuickAdapter<DownloadFile, DownloadFileAdapter.ViewHolder> {

    public DownloadFileAdapter() {
        // The list starts empty; rows appear only once data is supplied later.
        super(R.layout.download_file_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, DownloadFile item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        DownloadFile data;

        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.selectLayout)
        FrameLayout selectLayout;
        @BindView(R.id.orderTv)
        TextView orderTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.statusLayout)
        ViewGroup statusLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.labelProgressBar)
        LabelProgressBar labelProgressBar;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.downloadedSizeTv)
        TextView downloadedSizeTv;
        @BindView(R.id.totalSizeTv)
        TextView totalSizeTv;
        @BindView(R.id.downloadSizeLayout)
        LinearLayout downloadSizeLayout;
        @BindView(R.id.durationTv)
        TextView durationTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers the status area for child clicks, so the adapter's child-click listener
            // receives taps on it, separate from taps on the whole row.
            addOnClickListener(R.id.statusLayout);
        }

        public void bindData(DownloadFile item) {
            data = item;
            selectLayout.setVisibility(data.isEdit() ? View.VISIBLE : View.GONE);
            // The tick uses INVISIBLE so unselected rows keep its space; the whole select column
            // is GONE outside edit mode.
            selectIv.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            titleTv.setText(data.getTitle());
            // Numbers rows from one, e.g. adapter position 0 shows 1.
            orderTv.setText(String.valueOf(getAdapterPosition() + 1));
            // The local cover is tried first; if it fails, the remote cover is loaded instead,
            // with a white placeholder meanwhile.
            Glide.with(itemView.getContext()).load(data.getCoverLocalUrl()).error(Glide.with(itemView.getContext()).load(data.getCoverRemoteUrl()).apply(RequestOptions.placeholderOf(android.R.color.white))).into(coverIv);

            // Both branches set visibility both ways because holders are reused: a row that last
            // showed progress must hide it for a finished item, and back. A status matching no
            // case leaves these views as the previous binding set them.
            switch (data.getProgressStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                    labelProgressBar.setVisibility(View.VISIBLE);
                    // Progress is a percentage, e.g. 25 MB of 100 MB gives 25.0; a zero total
                    // would make the float division NaN or infinite, so 0 is shown instead.
                    if (data.getTotalSize() != 0) {
                        labelProgressBar.setProgress((100f * data.getDownloadedSize() / data.getTotalSize()));
                    } else {
                        labelProgressBar.setProgress(0);
                    }
                    durationTv.setVisibility(View.INVISIBLE);
                    downloadSizeLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                    totalSizeTv.setText(RxDataTool.byte2FitSize(data.getTotalSize()));
                    downloadedSizeTv.setText(RxDataTool.byte2FitSize(data.getDownloadedSize()));
                    if (data.getControlOption() == 2) {
                        statusIv.setImageResource(R.drawable.suspend);
                    } else {
                        statusIv.setImageResource(R.drawable.download);
                    }
                    break;
                case 7:
                    labelProgressBar.setVisibility(View.INVISIBLE);
                    statusLayout.setVisibility(View.INVISIBLE);
                    durationTv.setVisibility(View.VISIBLE);
                    durationTv.setText(StringUtils.formatMediaDurationMS(data.getDuration()));
                    downloadSizeLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}

/*
 * Shows the LocalMovieInfo rows and keeps an edit mode in which taps toggle each row's selected
 * flag. Outside edit mode a tap sends a one-item play list to the player route. The page gets the
 * rows through replaceData, switches modes with setEdit, and hears back through DeleteCallback:
 * once after deleteSelected, and each time a tap unselects a row. Removing the database rows of
 * deleted videos is left to the page.
 */
package com.pridelia.page.my.localVideo;

import android.view.View;
import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.utils.TimeUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtools.RxDataTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Rows of the local videos: a frame of the video, its name, length and size. Tapping a row plays
 * the file, or while editing selects it.
 */
public class MyLocalMovieAdapter extends BaseQuickAdapter<LocalMovieInfo, BaseViewHolder> {
    /**
     * Read at bind and tap time, so changes go through setEdit, which redraws.
     */
    private boolean edit = false;
    /**
     * Optional; while null, deletions and unselects are not reported.
     */
    private DeleteCallback callback;

    public MyLocalMovieAdapter() {
        super(R.layout.item_local_movie, new LinkedList<LocalMovieInfo>());
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * The rows become a copy of the given ones.
     */
    public void replaceData(Collection<? extends LocalMovieInfo> data) {
        // The adapter removes rows from its own list, so it copies the given collection and leaves
        // the caller's untouched.
        List<LocalMovieInfo> rows = new LinkedList<>(data);
        setNewData(rows);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LocalMovieInfo item) {
        // Glide is given the file path itself, so the cover is a frame of the video.
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getFileName());
        helper.setText(R.id.tv_duration, TimeUtils.getDurationTime(item.getDuration()));
        helper.setText(R.id.tv_size, RxDataTool.byte2FitSize(item.getSize()));
        ImageView ivSelection = helper.getView(R.id.iv_item_selection);
        ivSelection.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivSelection.setSelected(item.isSelected());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the flag flips and only that row is redrawn; the callback hears
                // only of a tap that turned the flag off.
                if (edit) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(helper.getAdapterPosition());
                    if (!item.isSelected() && callback != null) {
                        callback.unSelectCallback();
                    }
                } else {
                    // The list is an ArrayList of one file marked free, because the player route
                    // takes it as a Serializable extra named "playList".
                    ArrayList<PlayerInfo> playList = new ArrayList<>();
                    playList.add(PlayerInfo.newBuilder()
                            .isFree(true)
                            .path(item.getPath())
                            .title(item.getFileName())
                            .build());
                    ARouter.getInstance().build("/player/PlayerPage")
                            .withSerializable("playList", playList)
                            .navigation();
                }
            }
        });
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setEdit(boolean edit) {
        // Entering edit mode keeps the flags; leaving it clears them. Either way the whole list is
        // redrawn so the icons show or hide.
        this.edit = edit;
        if (!edit) {
            for (LocalMovieInfo info : mData) {
                info.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rows come in list order in a new list, so removing them from mData during deleteSelected
     * does not disturb the walk.
     */
    public List<LocalMovieInfo> getSelectedList() {
        List<LocalMovieInfo> list = new LinkedList<>();
        for (LocalMovieInfo info : mData) {
            if (info.isSelected()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Drops the selected rows from the list (the page removes their records) and tells the page.
     */
    public void deleteSelected() {
        // LocalMovieInfo does not override equals, so removeAll drops exactly the selected
        // objects, even if two rows share a path.
        mData.removeAll(getSelectedList());
        // The whole list is redrawn before the callback, so the page acts on the list as it now
        // stands.
        notifyDataSetChanged();
        if (callback != null) {
            // Called even when nothing was selected.
            callback.deleteCallback();
        }
    }

    public void selectAll() {
        for (LocalMovieInfo info : mData) {
            info.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (LocalMovieInfo info : mData) {
            info.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * What the local videos page hears of the list: a deletion done, a row unselected.
     */
    public interface DeleteCallback {
        /**
         * Called after deleteSelected has removed the rows from the list.
         */
        void deleteCallback();

        /**
         * Called after a tap in edit mode turns a row's flag off, not when setEdit or unSelectAll
         * clears flags.
         */
        void unSelectCallback();
    }
}

/*
 * Shows banner images that the user can reorder by long-press dragging. The DUMMY_ITEM entry
 * renders as an add button, cannot be picked up, and is refused as a drop target. An
 * ItemTouchHelper attached in bindToRecyclerView does the work. Its callback swaps entries in the
 * backing list as the dragged item passes others and records where the drag began. When the drag
 * ends, it tells the Listener only if the item finished somewhere else. Swiping is disabled.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.utils.banner.BannerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.LinkedList;

public class EditUserBannerAdapter extends BaseQuickAdapter<BannerAdapter.Data, EditUserBannerAdapter.EditUserBannerViewHolder> {

    /**
     * Adapter position recorded when a drag starts, and -1 until the first drag. clearView
     * compares it with the final position.
     */
    int originalAdapterPosition = -1;
    /**
     * Optional. While it is null, finished drags are not reported.
     */
    Listener listener = null;
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
            new ItemTouchHelper.Callback() {

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                @Override
                public boolean isItemViewSwipeEnabled() {
                    return false;
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int dragFlags = 0;
                    EditUserBannerViewHolder editUserBannerViewHolder = (EditUserBannerViewHolder) viewHolder;
                    // The holder's bound data is matched against DUMMY_ITEM with equals. A dummy
                    // gets no drag flags, so it can never be picked up.
                    if (editUserBannerViewHolder.getData().equals(BannerAdapter.Data.DUMMY_ITEM)) {
                        dragFlags = 0;
                    } else {
                        dragFlags = ItemTouchHelper.START | ItemTouchHelper.END | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                    // The second argument is 0, so no swipe direction is enabled.
                    return makeMovementFlags(dragFlags,0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    BannerAdapter.Data data=getItem(target.getAdapterPosition());
                    // Refuses drops onto the dummy so it keeps its place. For example, with [A, B,
                    // DUMMY], dragging B over DUMMY returns false and B stays at position 1.
                    if(data==BannerAdapter.Data.DUMMY_ITEM){
                        return false;
                    }
                    // Swaps the backing list and then reports the same pair of positions, so the
                    // data follows the visual order. For example, dragging A from 0 over B at 1
                    // turns [A, B, DUMMY] into [B, A, DUMMY], and further steps keep swapping
                    // neighbours.
                    Collections.swap(getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }


                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    switch (actionState) {
                        case ItemTouchHelper.ACTION_STATE_DRAG: {
                            // Dims the dragged item while it is held. clearView restores the alpha
                            // to 1.
                            viewHolder.itemView.setAlpha(0.618F);
                            // Position at drag start, later compared in clearView.
                            originalAdapterPosition = viewHolder.getAdapterPosition();
                            break;
                        }
                    }
                    // The base handling runs after the drag-specific changes.
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setAlpha(1);
                    if (listener != null) {
                        // Fires only when the item ends at a new position. Starting at 0 and
                        // ending at 1 notifies the listener, while dropping back at 0 does not.
                        if (viewHolder.getAdapterPosition() != originalAdapterPosition) {
                            listener.onPositionChanged();
                        }
                    }
                }
            });

    public EditUserBannerAdapter() {
        super(R.layout.edit_user_banner_item, new LinkedList<BannerAdapter.Data>());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // Drag reordering only works when the adapter is attached through this method, because
        // that is where the helper is hooked to the RecyclerView.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(EditUserBannerViewHolder helper, BannerAdapter.Data item) {
        helper.bindData(item);
    }

    public static interface Listener {
        void onPositionChanged();
    }

    public static class EditUserBannerViewHolder extends BaseViewHolder {

        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.addBtn)
        View addBtn;

        /**
         * The item last passed to bindData. getMovementFlags reads it to recognise the dummy.
         */
        BannerAdapter.Data editUserBannerItem;

        public EditUserBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public BannerAdapter.Data getData() {
            return editUserBannerItem;
        }

        public void bindData(BannerAdapter.Data data) {
            editUserBannerItem = data;
            // The dummy shows only the add button. Any other item shows only the cover image.
            // INVISIBLE keeps the hidden view's space, so both kinds of cell keep the same layout.
            if (editUserBannerItem.equals(BannerAdapter.Data.DUMMY_ITEM)) {
                coverIv.setVisibility(View.INVISIBLE);
                addBtn.setVisibility(View.VISIBLE);
            } else {
                coverIv.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.INVISIBLE);
                // default_image_bg is shown in coverIv while Glide loads the item's URL.
                Glide.with(itemView.getContext()).load(editUserBannerItem.getUrl()).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);
            }
        }
    }
}

/*
 * Shows the list of videos for a learning-video publish form, one row per PublishLearnVideoItem,
 * and lets the user reorder rows by long-press vertical drag. Each row binds its item in bindData
 * and writes title edits straight back into that same item object. It also passes each trimmed
 * title to an optional Callback. The drag helper is attached only in bindToRecyclerView, so
 * reordering works only when the adapter is bound through that method. A move swaps entries in the
 * backing list, and when a drag ends every row is redrawn so the order numbers match the new
 * positions.
 */
package com.pridelia.page.publish.learnvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoItem;
import com.pridelia.utils.ExcludeEmojiInputFilter;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.LinkedList;

public class PublishLearnVideoAdapter extends BaseQuickAdapter<PublishLearnVideoItem, PublishLearnVideoAdapter.ViewHolder> {
    /**
     * Null by default: title edits still update the item, but nobody is told about them.
     */
    Callback callback = null;

    public PublishLearnVideoAdapter() {
        // Starts with an empty mutable list; the drag handler reorders this list in place.
        super(R.layout.publish_learn_video_item, new LinkedList<>());
    }

    public interface Callback {
        /**
         * Called after every change to a row's title, with the text already trimmed.
         */
        void inputTitle(String title);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // Attaching here ties drag support to the same RecyclerView the adapter is bound to.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(ViewHolder helper, PublishLearnVideoItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.orderTv) TextView orderTv;
        @BindView(R.id.coverIv) ImageView coverIv;
        @BindView(R.id.coverLayout) FrameLayout coverLayout;
        @BindView(R.id.mediaTitleEt) EditText mediaTitleEt;
        @BindView(R.id.durationTv) TextView durationTv;
        @BindView(R.id.actionLayout) FrameLayout actionLayout;
        @BindView(R.id.trailBtn) TextView trailBtn;
        @BindView(R.id.previewBtn) TextView previewBtn;
        @BindView(R.id.editCoverTv) TextView editCoverTv;
        /**
         * Listeners and filters are set once per holder, while the bound item changes on each
         * bind, so every handler reads the current item through data.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The four ids registered here report taps through the base adapter's child-click
            // handling instead of being handled in this row.
            addOnClickListener(R.id.coverLayout);
            addOnClickListener(R.id.actionLayout);
            addOnClickListener(R.id.trailBtn);
            addOnClickListener(R.id.previewBtn);
            // The filters run in array order on each edit of the title.
            mediaTitleEt.setFilters(new InputFilter[]{new ExcludeEmojiInputFilter(), new InputNumFilter(30, false)});
            mediaTitleEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText in bindData also triggers this watcher, so binding a row writes the
                    // trimmed title back to the item and calls the callback even without user
                    // input.
                    data.setTitle(s.toString().trim());
                    if (callback != null) {
                        callback.inputTitle(data.getTitle());
                    }
                }
            });
            mediaTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Puts the cursor at the end of the existing title when the field gains
                        // focus.
                        mediaTitleEt.setSelection(mediaTitleEt.getText().length());
                    }
                }
            });
        }
        /**
         * The item bound last; recycled holders reassign it, so edits always go to the item now on
         * screen.
         */
        PublishLearnVideoItem data;
        public void bindData(PublishLearnVideoItem item) {
            data = item;

            // INVISIBLE rather than GONE keeps the row layout the same whether or not the
            // edit-cover label shows.
            if (data.isPreUpload()) {
                editCoverTv.setVisibility(View.INVISIBLE);
            } else {
                editCoverTv.setVisibility(View.VISIBLE);
            }
            // Shows a 1-based order number, so the row at adapter position 0 reads "1". The number
            // is fixed at bind time, which is why clearView rebinds every row.
            orderTv.setText(String.valueOf(getAdapterPosition() + 1));
            Glide.with(itemView.getContext())
                    .load(data.getCoverUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
            // Assigning data before this call matters: the watcher it triggers writes into data.
            mediaTitleEt.setText(data.getTitle());
            durationTv.setText(StringUtils.formatMediaDurationMS2(data.getDuration()));
            trailBtn.setSelected(data.isTrail());
        }
    }
    /**
     * Field initialisers run during construction, so the helper already exists when
     * bindToRecyclerView attaches it.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Vertical drag only; swipe is disabled both here and in isItemViewSwipeEnabled.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The data is swapped before the notify call, so both adapter positions still refer to
            // the pre-move rows. For example, dragging row 0 onto row 1 swaps entries 0 and 1,
            // then reports a move from 0 to 1.
            Collections.swap(getData(), viewHolder.getAdapterPosition(), target.getAdapterPosition());//交换数据
            notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());//adapter刷新
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // notifyItemMoved does not rebind moved rows, so without this full refresh their order
            // numbers would stay stale after a drag.
            notifyDataSetChanged();
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any row starts a drag, with no handle needed.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    });
}

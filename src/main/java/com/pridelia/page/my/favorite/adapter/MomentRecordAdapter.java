/*
 * Draws a row for each record that wraps a moment, and keeps an edit mode in which taps toggle
 * selection. Subclasses say how to reach the moment, its title and the record's selection flag,
 * and what to do when a row is unselected. convert reads them on every bind. setEdit, selectAll
 * and unSelectAll change the flags on all rows and redraw the list. getSelectedList collects the
 * flagged rows for the page to act on.
 */
package com.pridelia.page.my.favorite.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Rows of moments that the user keeps a record of (favorites, view history): cover, title and
 * author. Tapping a row opens the moment, or while editing selects it.
 */
public abstract class MomentRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Read at bind time and at tap time, so a change needs a redraw; setEdit does it.
     */
    private boolean edit = false;

    protected MomentRecordAdapter() {
        // The adapter starts with an empty LinkedList as its data.
        super(R.layout.item_favorite, new LinkedList<T>());
    }

    /**
     * May return null; convert then draws no cover or author, and a tap outside edit mode does
     * nothing.
     */
    protected abstract Moment momentOf(T item);

    /**
     * The row's title; it may carry the search keyword's highlight as HTML.
     */
    protected abstract String titleOf(T item);

    protected abstract boolean isSelected(T item);

    /**
     * Selection lives on the item itself, so it survives redraws but not a data reload with new
     * objects.
     */
    protected abstract void setSelected(T item, boolean selected);

    /**
     * A row was unselected while editing.
     */
    protected abstract void onUnselected();

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        final Moment moment = momentOf(item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // fromHtml can leave whitespace such as trailing newlines after block tags; trim removes
        // it while keeping the styling that fromHtml set.
        tvTitle.setText(trim(Html.fromHtml(titleOf(item))));
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Only the first cover is shown.
        if (moment != null && !ListUtil.isEmpty(moment.getCover())) {
            GlideUtil.with(mContext).big().loadCover(moment.getCover().get(0)).into(ivCover);
        } else {
            // Clearing the pending load and the drawable stops a recycled row from showing the
            // cover of the moment it showed before.
            Glide.with(mContext).clear(ivCover);
            ivCover.setImageDrawable(null);
        }
        // An empty name, not a skipped set, resets a recycled row's author.
        if (moment != null && moment.getCreatorBackup() != null) {
            helper.setText(R.id.tv_username, moment.getCreatorBackup().getName());
        } else {
            helper.setText(R.id.tv_username, "");
        }
        ImageView ivSelection = helper.getView(R.id.iv_item_selection);
        // The selection icon is hidden outside edit mode, but its selected state is still set from
        // the item.
        ivSelection.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivSelection.setSelected(isSelected(item));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap flips the flag and redraws only that row; onUnselected fires
                // only when the tap turned the flag off.
                if (edit) {
                    setSelected(item, !isSelected(item));
                    notifyItemChanged(helper.getAdapterPosition());
                    if (!isSelected(item)) {
                        onUnselected();
                    }
                } else if (moment != null) {
                    Router.start(moment);
                }
            }
        });
    }

    /**
     * Moves two indices inward past whitespace, e.g. "  ab \n" gives start 2 and end 4, so "ab";
     * an all-whitespace or empty input gives an empty sequence.
     */
    private static CharSequence trim(CharSequence s) {
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setEdit(boolean edit) {
        // Entering edit mode keeps the flags as they are; only leaving it clears them. Either way
        // the whole list is redrawn so the icons show or hide.
        this.edit = edit;
        if (!edit) {
            for (T item : mData) {
                setSelected(item, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rows come in list order in a new list, so the caller can remove them from the adapter while
     * walking it.
     */
    public List<T> getSelectedList() {
        List<T> list = new LinkedList<>();
        for (T item : mData) {
            if (isSelected(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public void selectAll() {
        for (T item : mData) {
            setSelected(item, true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (T item : mData) {
            setSelected(item, false);
        }
        notifyDataSetChanged();
    }
}

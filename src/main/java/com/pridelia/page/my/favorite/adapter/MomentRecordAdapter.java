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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Rows of moments that the user keeps a record of (favorites, view history): cover, title and
 * author. Tapping a row opens the moment, or while editing selects it.
 */
public abstract class MomentRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private boolean edit = false;

    protected MomentRecordAdapter() {
        super(R.layout.item_favorite, new LinkedList<T>());
    }

    protected abstract Moment momentOf(T item);

    /**
     * The row's title; it may carry the search keyword's highlight as HTML.
     */
    protected abstract String titleOf(T item);

    protected abstract boolean isSelected(T item);

    protected abstract void setSelected(T item, boolean selected);

    /**
     * A row was unselected while editing.
     */
    protected abstract void onUnselected();

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        final Moment moment = momentOf(item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(titleOf(item)).toString().trim());
        if (moment != null) {
            if (!ListUtil.isEmpty(moment.getCover())) {
                GlideUtil.with(mContext).big().loadCover(moment.getCover().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
            }
            if (moment.getCreatorBackup() != null) {
                helper.setText(R.id.tv_username, moment.getCreatorBackup().getName());
            }
        }
        ImageView ivSelection = helper.getView(R.id.iv_item_selection);
        ivSelection.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivSelection.setSelected(isSelected(item));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Leaving edit mode clears the selection.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        if (!edit) {
            for (T item : mData) {
                setSelected(item, false);
            }
        }
        notifyDataSetChanged();
    }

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

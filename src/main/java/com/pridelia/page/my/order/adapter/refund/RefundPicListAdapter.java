/*
 * Shows a list of refund pictures where each entry is either an add-picture slot or an uploaded
 * image. The adapter starts with an empty list, and convert hands each entry to its holder. The
 * holder's bindData picks which views to show from the entry type, and the adapter-wide detail
 * flag decides whether images offer a delete icon.
 */
package com.pridelia.page.my.order.adapter.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class RefundPicListAdapter extends BaseQuickAdapter<RefundImageEntity, RefundPicListAdapter.ViewHolder> {
    /**
     * Read only when a row is bound, so rows already on screen keep their old delete-icon state
     * until they are bound again.
     */
    private boolean isDetail = false;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public RefundPicListAdapter() {
        super(R.layout.item_add_pic, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, RefundImageEntity item) {
        helper.bindData(item);
    }

    /**
     * Inner rather than static so that bindData can read the enclosing adapter's detail flag.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.deleteIv)
        ImageView deleteIv;
        @BindView(R.id.addLayout)
        LinearLayout addLayout;
        RefundImageEntity record;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(RefundImageEntity entity) {
            record = entity;
            // A type other than 1 or 2 changes no visibility, so the row keeps whatever an earlier
            // bind left on it.
            switch (record.getType()) {
                case 1: {
                    // INVISIBLE rather than GONE keeps the hidden views' space, so both kinds of
                    // cell keep the same size.
                    coverIv.setVisibility(View.INVISIBLE);
                    deleteIv.setVisibility(View.INVISIBLE);
                    addLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    coverIv.setVisibility(View.VISIBLE);
                    deleteIv.setVisibility(isDetail() ? View.INVISIBLE : View.VISIBLE);
                    addLayout.setVisibility(View.INVISIBLE);
                    GlideUtil.with(itemView.getContext()).loadCover(entity.getPath()).into(coverIv);
                    break;
                }
            }
        }
    }
}

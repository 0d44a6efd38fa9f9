/*
 * RecyclerView adapter for banner position indicators, starting from an empty list. Each item's
 * getType() is used directly as the view type. Type 2 inflates banner_indicator_item inside a
 * ViewHolder with selected and unselected images, and every other type inflates wild_card_item
 * with no binding. convert casts the holder only for type 2, and that cast holds because
 * onCreateDefViewHolder builds a ViewHolder for the same value.
 */
package com.pridelia.utils.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.utils.banner.model.BannerIndicatorItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class BannerIndicatorAdapter extends BaseQuickAdapter<BannerIndicatorItem, BaseViewHolder> {
    public BannerIndicatorAdapter() {
        super(new LinkedList<>());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 2:
                baseViewHolder = new BannerIndicatorAdapter.ViewHolder(getItemView(R.layout.banner_indicator_item, parent));
                break;
            default:baseViewHolder = new BaseViewHolder(getItemView(R.layout.wild_card_item, parent));
                break;
        }
        return baseViewHolder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // An item of type 2 gets the indicator layout, and any other value such as 0 or 5 falls to
        // wild_card_item.
        return this.mData.get(position).getType();
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerIndicatorItem item) {
        switch (item.getType()) {
            case 2: {
                // The cast holds because the view type equals the item type, and type 2 always
                // gets a ViewHolder in onCreateDefViewHolder.
                BannerIndicatorAdapter.ViewHolder viewHolder = (BannerIndicatorAdapter.ViewHolder) helper;
                viewHolder.bindData(item);
                break;
            }
            default:break;
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.unselectedIv)
        ImageView unselectedIv;
        @BindView(R.id.selectedIv)
        ImageView selectedIv;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated image fields to this row's views so bindData can toggle them.
            ButterKnife.bind(this, view);

        }

        public void bindData(BannerIndicatorItem indicatorItem) {
            // The two images swap visibility, and INVISIBLE keeps the hidden one's space, so the
            // dot does not change size when the selection moves.
            if(indicatorItem.isSelected()) {
                selectedIv.setVisibility(View.VISIBLE);
                unselectedIv.setVisibility(View.INVISIBLE);
            }
            else {
                selectedIv.setVisibility(View.INVISIBLE);
                unselectedIv.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Same row logic as RecommendFollowAdapter, but using the recommend_follow_item_for_grid layout.
 * Butter Knife binds each holder's views when the holder is built. convert passes each FollowItem
 * to bindData, which loads the avatar, sets the name and makes exactly one of the followed and
 * follow buttons visible.
 */
package com.pridelia.page.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.home.model.FollowItem;
import com.pridelia.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;

public class RecommendFollowAdapterForGrid extends BaseQuickAdapter<FollowItem, RecommendFollowAdapterForGrid.ViewHolder> {
    public RecommendFollowAdapterForGrid() {
        // Backed by an empty LinkedList until items are added.
        super(R.layout.recommend_follow_item_for_grid, new LinkedList<FollowItem>());
    }

    @Override
    protected void convert(ViewHolder viewHolder, FollowItem followItem) {
        viewHolder.bindData(followItem);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.avatarIv)
        CircleImageView avatarIv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.followedBtn)
        TextView followedBtn;
        @BindView(R.id.followBtn)
        TextView followBtn;
        FollowItem followItem;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Avatar taps are reported through BaseQuickAdapter's child-click listener, not
            // through the row click.
            addOnClickListener(R.id.avatarIv);
        }
        public void bindData(FollowItem followItem){
            // Holds the bound item so later handling of the cell can read it.
            this.followItem = followItem;
            GlideUtil.with(itemView.getContext()).loadAvatar(followItem.getAvatar()).into(avatarIv);
            userNameTv.setText( followItem.getName());
            // Toggling with INVISIBLE leaves the hidden button's space in place, so the cell size
            // stays the same in both states.
            if(followItem.isFollowed()){
                followedBtn.setVisibility(View.VISIBLE);
                followBtn.setVisibility(View.INVISIBLE);
            }else {
                followedBtn.setVisibility(View.INVISIBLE);
                followBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}

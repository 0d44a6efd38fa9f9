/*
 * Shows a list of FollowItem rows using the recommend_follow_item layout. Butter Knife fills each
 * ViewHolder's view fields when the holder is created. For each item, convert calls bindData,
 * which loads the avatar, sets the name and shows either the followed button or the follow button.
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

public class RecommendFollowAdapter extends BaseQuickAdapter<FollowItem, RecommendFollowAdapter.ViewHolder> {
    public RecommendFollowAdapter() {
        // The adapter starts with an empty list, and items are added to it later.
        super(R.layout.recommend_follow_item, new LinkedList<FollowItem>());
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
            // Registers avatar taps with BaseQuickAdapter's child-click mechanism, so the
            // adapter's child-click listener receives them.
            addOnClickListener(R.id.avatarIv);
        }
        public void bindData(FollowItem followItem){
            // Keeps the bound item on the holder so it can be read when the row is handled later.
            this.followItem = followItem;
            GlideUtil.with(itemView.getContext()).loadAvatar(followItem.getAvatar()).into(avatarIv);
            userNameTv.setText( followItem.getName());
            // INVISIBLE, not GONE, keeps the hidden button's space, so the row layout does not
            // shift between the two states.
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

/*
 * Shows the comments under a moment, one row per Comment, and lets a logged-in user praise or
 * un-praise each comment. The adapter builds its own inner ViewHolder, whose bindData fills the
 * author avatar and name, text, date, the quoted comment being replied to, a deleted tag, and the
 * like state and count. Tapping the like area sends either an add or a delete praise request. On
 * success the callback changes the comment's mine and statistics records in place and calls
 * notifyDataSetChanged, so the rows rebind from the updated data. setMoment must be called before
 * anyone adds a like, because the add request reads the moment's subject.
 */
package com.pridelia.page.detail.adpater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.Praise;
import com.pridelia.model.request.PraiseRequest;
import com.pridelia.model.sns.Comment;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.user.UserPage;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.LinkedList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    RequestOptions circleOptions;

    /**
     * Parent moment of these comments; the add-praise request reads its subject.
     */
    Moment moment;

    public void setMoment(Moment moment) {
        this.moment = moment;
    }

    public DetailAdapter() {
        // Starts with an empty list. No layout id is passed here, because rows are inflated in
        // onCreateDefViewHolder.
        super(new LinkedList<Comment>());
        circleOptions = RequestOptions.circleCropTransform();
    }

    /**
     * Each data row holder comes from onCreateDefViewHolder, which returns the inner ViewHolder,
     * so the cast holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ((ViewHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates the comment row and wraps it in the inner ViewHolder, so the field binding runs
        // once per created view rather than on every bind.
        return new ViewHolder(getItemView(R.layout.item_detail_comment, parent));
    }

    /**
     * Non-static so bindData and the click callbacks can use the adapter's mContext and
     * notifyDataSetChanged.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView tvHead;

        @BindView(R.id.text_name)
        TextView tvUserName;

        @BindView(R.id.text_comment)
        TextView tvComment;

        @BindView(R.id.text_date)
        TextView tvData;

        @BindView(R.id.comment_title_layout)
        View commentTitleLayout;

        @BindView(R.id.item_comment_reply)
        View replyView;

        @BindView(R.id.tv_delete_tag)
        TextView tvDeleteTag;

        @BindView(R.id.original_comment_username)
        TextView tvOriginalUserName;

        @BindView(R.id.original_comment_content)
        TextView tvOriginalComment;

        @BindView(R.id.text_like)
        TextView tvLikeCount;

        @BindView(R.id.likeLayout)
        View llLike;

        @BindView(R.id.likeIv)
        ImageView ivLike;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields to the row's views; the fields stay null until this runs.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row from one Comment and installs fresh click listeners on every bind, so the
         * listeners capture the comment and backup objects currently shown rather than those of an
         * earlier item in a reused row.
         */
        public void bindData(Comment item) {
            Comment.CreatorBackup creatorBackup = item.getCreatorBackup();
            if (creatorBackup != null) {
                GlideUtil.with(mContext)
                        .small()
                        .loadAvatar(creatorBackup.getAvatar())
                        .into(tvHead);
                tvUserName.setText(creatorBackup.getName());
            } else {
                // Without a creator, the pending avatar load is cancelled and the image and name
                // are cleared, so a reused row does not keep the previous author.
                Glide.with(mContext).clear(tvHead);
                tvHead.setImageDrawable(null);
                tvUserName.setText("");
            }
            tvComment.setText(item.getContent());
            // createTime is turned into a string before formatting, for example a value of 42
            // becomes "42".
            if (item.getCreateTime() != null)
                tvData.setText(TimeUtils.getStandardDate(item.getCreateTime() + ""));
            Comment replyComment = item.getObjectBackup();
            // The quoted original shows only when this comment's object type is "comment" and the
            // replied-to comment exists and is still valid. Any other object type, or an invalid
            // target, hides the block.
            if (replyComment == null || !item.getObjectType().equals("comment") || !replyComment.isValid()) {
                replyView.setVisibility(View.GONE);
            } else {
                replyView.setVisibility(View.VISIBLE);
                Comment.CreatorBackup replyCreatorBackup = replyComment.getCreatorBackup();
                tvOriginalUserName.setText(mContext.getString(R.string.original_comment) + (replyCreatorBackup != null ? replyCreatorBackup.getName() : ""));
                tvOriginalComment.setText(replyComment.getContent());
            }

            // The delete tag ignores the object type: it shows whenever a reply target exists but
            // is no longer valid.
            if (replyComment != null && !replyComment.isValid()) {
                tvDeleteTag.setVisibility(View.VISIBLE);
            } else {
                tvDeleteTag.setVisibility(View.GONE);
            }

            // These two objects are shared with the click callbacks below, which change them in
            // place. The liked state and count shown at the end of this method read from them, so
            // a rebind after a successful request reflects the change.
            Comment.StatisticsBackup statisticsBackup = item.getStatisticsBackup();
            Comment.MineBackup mineBackup = item.getMineBackup();


            llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When not logged in, the tap opens the login page and sends no request.
                    if (!LoginManager.isLogin()) {
                        LoginPage.start();
                    } else if (TextUtils.isEmpty((String) llLike.getTag())) {
                        // the tag marks a praise request in flight, so repeated taps are ignored
                        llLike.setTag("requesting");
                        // If mineBackup reports the user has already praised, the tap deletes that
                        // praise by its stored id; otherwise it adds a new praise.
                        if (mineBackup != null && mineBackup.iAmPraised()) {
                            new PraiseRequest()
                                    .deletePraises(mineBackup.getPraiseId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            // The guard tag is cleared before the response is
                                            // checked, so taps work again even when the response
                                            // is unsuccessful.
                                            llLike.setTag(null);
                                            try {
                                                if (response.isSuccessful()) {
                                                    // On success the stored praise id is cleared and the
                                                    // count drops by one, so 5 becomes 4.
                                                    // notifyDataSetChanged then rebinds the rows so the
                                                    // icon and number follow.
                                                    mineBackup.setPraiseId(null);
                                                    if (statisticsBackup != null) {
                                                        statisticsBackup.setPraiseCount(statisticsBackup.getPraiseCount() - 1);
                                                    }
                                                    notifyDataSetChanged();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            // A failure also releases the guard. A toast appears
                                            // only when the error carries a non-empty message.
                                            llLike.setTag(null);
                                            if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                                                ToastX.show(t.getMessage());
                                            }
                                        }
                                    });
                        } else {
                            // The praise targets this comment by id with object type "comment" and
                            // carries the parent moment's subject.
                            Praise praise = Praise.newBuilder().objectId(item.getId()).objectType("comment").subject(moment.getSubject()).build();
                            new PraiseRequest()
                                    .addPraises(praise)
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            llLike.setTag(null);
                                            try {
                                                if (response.isSuccessful()) {
                                                    // A missing body is read as an empty string. The
                                                    // local data changes only when the reply parses to a
                                                    // Praise with a non-empty id, and that id is stored
                                                    // so a later tap can delete it.
                                                    String json = response.body() != null ? response.body().string() : "";
                                                    Praise subPraise = JSON.parseObject(json, Praise.class);
                                                    if (subPraise != null && !TextUtils.isEmpty(subPraise.getId())) {
                                                        if (mineBackup != null) {
                                                            mineBackup.setPraiseId(subPraise.getId());
                                                        }
                                                        if (statisticsBackup != null) {
                                                            // Count rises by one, so 4 becomes 5.
                                                            statisticsBackup.setPraiseCount(statisticsBackup.getPraiseCount() + 1);
                                                        }
                                                        notifyDataSetChanged();
                                                    }
                                                }
                                            } catch (IOException e) {
                                                // Only a failure to read the body is caught here; it
                                                // is logged and no data changes.
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            llLike.setTag(null);
                                            if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                                                ToastX.show(t.getMessage());
                                            }
                                        }
                                    });
                        }
                    }
                }
            });

            if (mineBackup != null) {
                // The selected state drives the like icon, and no mine record counts as not liked.
                ivLike.setSelected(mineBackup.iAmPraised());
            } else {
                ivLike.setSelected(false);
            }

            if (statisticsBackup != null) {
                // Counts at or below zero display as "0", so a count lowered to -1 still shows 0.
                tvLikeCount.setText(statisticsBackup.getPraiseCount() <= 0 ? "0" : "" + statisticsBackup.getPraiseCount());
            } else {
                tvLikeCount.setText("0");
            }

            // Avatar and name both open the author's user page. When there is no creator record,
            // the tap does nothing.
            tvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (creatorBackup != null) {
                        UserPage.start(creatorBackup.getId());
                    }
                }
            });

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (creatorBackup != null) {
                        UserPage.start(creatorBackup.getId());
                    }
                }
            });
        }

    }
}

/*
 * Fills the shared header of the refund screens from the order that each subclass supplies.
 * onCreate inflates the subclass layout, binds the annotated views and then calls initHeaderView.
 * The header shows the cover image with a subject label, the title, the quantity and a content
 * count that depends on the goods type. Tapping the content area opens the order's router target.
 * Subclasses must return a non-null order from getOrderEntity by the time onCreate runs, or the
 * header is left unfilled.
 */
package com.pridelia.page.my.order.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.AgreementBackup;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.Subject;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.LabelImageView;

public abstract class RefundBaseActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    LabelImageView labelImageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.rl_refund_content)
    RelativeLayout rlContent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; ButterKnife throws if a required id is missing from it.
        setContentView(getLayoutResourceId());
        ButterKnife.bind(this);
        initHeaderView();
    }

    protected void initHeaderView() {
        if (getOrderEntity() != null) {
            // Video goods show the stage count. For 3 stages the text comes from
            // content_count_value with "3"; for 0 stages the text is still set but the view is
            // INVISIBLE, so it keeps its space.
            if (getOrderEntity().getGoodsType().equals("video_course") || getOrderEntity().getGoodsType().equals("video")) {
                tvContentCount.setVisibility(getOrderEntity().getVideoStages() > 0 ? View.VISIBLE : View.INVISIBLE);
                tvContentCount.setText(getString(R.string.content_count_value, getOrderEntity().getVideoStages() + ""));
            } else {
                if (getOrderEntity().getGoodsType().equals("major_course")) {
                    AgreementBackup agreementBackup = null;
                    // Only the first agreement backup is read, and its moreBackup JSON is parsed
                    // into a MajorCourse. An empty or unparsable backup leaves the count view
                    // untouched; a parsed class count of 12 shows "12" followed by the class_count
                    // string.
                    if (!ListUtil.isEmpty(getOrderEntity().getAgreementBackup())) {
                        agreementBackup  = getOrderEntity().getAgreementBackup().get(0);
                    }
                    if (agreementBackup != null) {
                        if (!TextUtils.isEmpty(agreementBackup.getMoreBackup())) {
                            MajorCourse majorCourse = JsonUtil.toObject(agreementBackup.getMoreBackup(), MajorCourse.class);
                            if (majorCourse != null) {
                                tvContentCount.setVisibility(majorCourse.getClassCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                                tvContentCount.setText(majorCourse.getClassCount() + getString(R.string.class_count));
                            }
                        }
                    }
                }
            }
            if (!ListUtil.isEmpty(getOrderEntity().getCover())) {
                GlideUtil.with(this).big().loadCover(getOrderEntity().getCover().get(0)).into(labelImageView.getImageView());
            }
            labelImageView.setLabel(Subject.getSubjectName(getOrderEntity().getGoodsType()));
            tvTitle.setText(getOrderEntity().getTitle());
            // Shown as a multiplier, so a quantity of 2 gives "x2".
            tvCount.setText("x" + getOrderEntity().getNum());
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getOrderEntity is called again at tap time, so the route comes from whatever
                    // order the subclass returns then.
                    Router.start(getOrderEntity().getRouter());
                }
            });
        }
    }


    protected abstract int getLayoutResourceId();

    protected abstract OrderEntity getOrderEntity();

}

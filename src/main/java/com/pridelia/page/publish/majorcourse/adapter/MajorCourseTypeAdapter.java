package com.pridelia.page.publish.majorcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.majorcourse.model.MajorCourseType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The course types of MajorCourseTypeDialog: each row shows the type's title and whether it is
 * the chosen one.
 */
public class MajorCourseTypeAdapter extends BaseQuickAdapter<MajorCourseType, MajorCourseTypeAdapter.ViewHolder> {
    public MajorCourseTypeAdapter() {
        super(R.layout.major_course_type_item, new LinkedList<MajorCourseType>());
    }

    @Override
    protected void convert(ViewHolder helper, MajorCourseType item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.typeTitleTv)
        TextView typeTitleTv;
        @BindView(R.id.selectIv)
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both views are set on every call, since holders are reused for other rows.
         */
        public void bindData(MajorCourseType majorCourseType) {
            typeTitleTv.setText(majorCourseType.getTitle());
            if (majorCourseType.isSelected()) {
                selectIv.setImageResource(R.drawable.interest_elect);
            } else {
                selectIv.setImageResource(R.drawable.interest_normal);
            }
        }
    }
}

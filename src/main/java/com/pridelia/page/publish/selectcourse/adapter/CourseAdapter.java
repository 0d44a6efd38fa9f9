/*
 * Shows a list of Course items. Each row has a course type label, a title and a selected or
 * unselected icon. The adapter starts with an empty linked list of data.
 */
package com.pridelia.page.publish.selectcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CourseAdapter extends BaseQuickAdapter<Course, CourseAdapter.ViewHolder> {
    public CourseAdapter() {
        super(R.layout.select_course_item, new LinkedList<Course>());
    }

    @Override
    protected void convert(ViewHolder helper, Course item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.courseTypeTv)
        TextView courseTypeTv;
        @BindView(R.id.courseTitleTv)
        TextView coruseTitleTv;
        @BindView(R.id.selectIv)
        ImageView selectIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Course course) {
            // Type 1 uses major_course_label and type 2 uses traing_class_label; any other type
            // leaves the text as it was, which for a reused row is its previous label.
            switch (course.getType()) {
                case 1: {
                    courseTypeTv.setText(R.string.major_course_label);
                }
                break;
                case 2: {
                    courseTypeTv.setText(R.string.traing_class_label);
                }
                break;
            }

            // The icon follows the Course's selected flag on every bind, so a reused row never
            // keeps another item's selection icon.
            if (course.isSelected()) {
                selectIv.setImageResource(R.drawable.interest_elect);
            } else {
                selectIv.setImageResource(R.drawable.interest_normal);
            }

            coruseTitleTv.setText(course.getTitle());
        }
    }
}

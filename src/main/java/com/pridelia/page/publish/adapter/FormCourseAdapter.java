package com.pridelia.page.publish.adapter;

import android.support.v7.widget.RecyclerView;

import com.pridelia.R;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Shows the courses bound in the training card form, each with its type label. Removal is left to
 * the host: each row's delete button is registered as a child click.
 */
public class FormCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {
    public FormCourseAdapter() {
        super(R.layout.form_course_item, new LinkedList<Course>());
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // With the item animator removed, deleting a course redraws the list at once.
        recyclerView.setItemAnimator(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        // Type 1 is a major course, 2 a training class; any other type shows no label.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.courseTypeTv, mContext.getString(R.string.major_course_label));
                break;
            case 2:
                helper.setText(R.id.courseTypeTv, mContext.getString(R.string.traing_class_label));
                break;
            default:
                helper.setText(R.id.courseTypeTv, "");
                break;
        }
        helper.setText(R.id.courseTitleTv, item.getTitle());
        helper.addOnClickListener(R.id.deleteBtn);
    }
}

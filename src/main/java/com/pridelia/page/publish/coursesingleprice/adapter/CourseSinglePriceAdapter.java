/*
 * Shows courses one per row, with each course's title, total price, course count and single price.
 * BaseQuickAdapter inflates course_single_price_item for a row, creates a ViewHolder, and calls
 * convert with that position's course, which passes it on to bindData.
 */
package com.pridelia.page.publish.coursesingleprice.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CourseSinglePriceAdapter extends BaseQuickAdapter<Course, CourseSinglePriceAdapter.ViewHolder> {

    public CourseSinglePriceAdapter() {
        // Starts from an empty LinkedList, so a new adapter shows no rows.
        super(R.layout.course_single_price_item, new LinkedList<Course>());
    }

    @Override
    protected void convert(ViewHolder helper, Course item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.totalPriceTv)
        TextView totalPriceTv;
        @BindView(R.id.totalCourseNumTv)
        TextView totalCourseNumTv;
        @BindView(R.id.totalPriceLayout)
        LinearLayout totalPriceLayout;
        @BindView(R.id.currencySymbolTv)
        TextView currencySymbolTv;
        @BindView(R.id.singlePriceTv)
        TextView singlePriceTv;
        @BindView(R.id.slashTv)
        TextView slashTv;
        @BindView(R.id.singlePriceLayout)
        RelativeLayout singlePriceLayout;
        @BindView(R.id.containerLayout)
        ConstraintLayout containerLayout;

        /**
         * Replaced on each bind, so it holds the course that this reused row currently shows.
         */
        Course data;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so bindData must not run before this.
            ButterKnife.bind(this, view);
        }

        /**
         * Sets only four text views. Rows are reused, so any per-course value must be set here on
         * every bind.
         */
        public void bindData(Course course) {
            this.data = course;
            totalPriceTv.setText(course.getTotalPrice());
            totalCourseNumTv.setText(course.getCourseNum());
            singlePriceTv.setText(course.getSinglePrice());
            titleTv.setText(course.getTitle());
        }
    }
}

package com.pridelia.page.publish.selectcourse;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectCourse;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.publish.selectcourse.adapter.CourseAdapter;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.selectgoods.SelectGoodsPage;
import com.pridelia.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Picks any number of the user's courses (major courses and training classes) that a training
 * card may be used for. The courses that arrive in selectedCourses start ticked and keep their
 * single price. The answer goes out as the activity result (EXTRA_KEY_SELECT_COURSE_DATA) and,
 * when postEvent is set, also as an EventSelectCourse.
 */
@Route(path = "/publish/selectcourse/SelectCoursePage")
public class SelectCoursePage extends SelectGoodsPage<Course> {
    public static final String EXTRA_KEY_SELECT_COURSE_DATA = "com.pridelia.extra.EXTRA_KEY_SELECT_COURSE_DATA";

    /**
     * The courses already bound, matched to the list by id.
     */
    @Autowired
    List<Course> selectedCourses = null;

    public SelectCoursePage() {
        super(R.string.traing_card_select_course, R.string.traing_card_no_course_to_bind, EXTRA_KEY_SELECT_COURSE_DATA);
    }

    @Override
    protected BaseQuickAdapter<Course, ?> newAdapter() {
        return new CourseAdapter();
    }

    @Override
    protected List<Course> preselected() {
        return selectedCourses;
    }

    @Override
    protected Call<ResponseBody> requestPage(long pageNum, int pageSize) {
        return ApiManager.getService().availableCourse(pageNum, pageSize);
    }

    @Override
    protected Object newEvent(boolean ok, ArrayList<Course> selectedList) {
        EventSelectCourse event = new EventSelectCourse();
        event.setResultCode(ok ? EventSelectCourse.RESULT_OK : EventSelectCourse.RESULT_CANCEL);
        event.setCourseList(selectedList);
        return event;
    }

    /**
     * A major_course (type 1) or training_course (type 2) moment; null for other subjects. Its id
     * and title become the course's, and its price and class count come from moreBackup; a
     * moreBackup that cannot be read leaves them null.
     */
    @Override
    protected Course toItem(Moment moment) {
        int type;
        if ("major_course".equals(moment.getSubject())) {
            type = 1;
        } else if ("training_course".equals(moment.getSubject())) {
            type = 2;
        } else {
            return null;
        }
        Double price = null;
        Integer classCount = null;
        try {
            if (type == 1) {
                MajorCourse majorCourse = JSON.parseObject(moment.getMoreBackup(), MajorCourse.class);
                price = majorCourse.getPrice();
                classCount = majorCourse.getClassCount();
            } else {
                TrainingCourse trainingCourse = JSON.parseObject(moment.getMoreBackup(), TrainingCourse.class);
                price = trainingCourse.getPrice();
                classCount = trainingCourse.getClassCount();
            }
        } catch (Exception e) {
        }
        Course preselected = findPreselected(moment.getId());
        Course course = Course.newBuilder()
                .id(moment.getId())
                .type(type)
                .title(moment.getTitle())
                .totalPrice(price == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(price))
                .courseNum(classCount == null ? null : String.valueOf(classCount))
                .singlePrice(preselected == null ? null : preselected.getSinglePrice())
                .build();
        course.setSelected(preselected != null);
        return course;
    }
}

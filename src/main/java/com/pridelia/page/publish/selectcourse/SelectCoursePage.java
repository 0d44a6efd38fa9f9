package com.pridelia.page.publish.selectcourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectCourse;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.publish.selectcourse.adapter.CourseAdapter;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Picks any number of the user's courses (major courses and training classes) that a training
 * card may be used for. The courses that arrive in selectedCourses start ticked and keep their
 * single price. Confirming hands back every ticked course; back hands back nothing. The answer
 * goes out as the activity result (EXTRA_KEY_SELECT_COURSE_DATA) and, when postEvent is set, also
 * as an EventSelectCourse.
 */
@Route(path = "/publish/selectcourse/SelectCoursePage")
public class SelectCoursePage extends AppCompatActivity {
    public static final String EXTRA_KEY_SELECT_COURSE_DATA = "com.pridelia.extra.EXTRA_KEY_SELECT_COURSE_DATA";
    static final int PAGE_SIZE = 50;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Set by callers that wait for the answer on EventBus instead of onActivityResult.
     */
    @Autowired
    boolean postEvent = false;
    /**
     * The courses already bound, matched to the list by id.
     */
    @Autowired
    List<Course> selectedCourses = null;

    CourseAdapter courseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_course);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.traing_card_select_course);
        titleActionBtn.setText(R.string.confirm);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseAdapter();
        courseAdapter.bindToRecyclerView(mainRv);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course course = courseAdapter.getItem(position);
                course.setSelected(!course.isSelected());
                courseAdapter.notifyItemChanged(position + courseAdapter.getHeaderLayoutCount());
            }
        });

        new RequestCourseTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                cancel();
                break;
            case R.id.titleActionBtn:
                confirm();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Hands back the ticked courses, in list order; none ticked gives an empty list.
     */
    void confirm() {
        ArrayList<Course> courseList = new ArrayList<>();
        for (Course course : courseAdapter.getData()) {
            if (course.isSelected()) {
                courseList.add(course);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_KEY_SELECT_COURSE_DATA, courseList);
        setResult(RESULT_OK, data);
        if (postEvent) {
            EventSelectCourse event = new EventSelectCourse();
            event.setResultCode(EventSelectCourse.RESULT_OK);
            event.setCourseList(courseList);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * Leaving without a choice is posted too, so an event caller stops waiting.
     */
    void cancel() {
        setResult(RESULT_CANCELED);
        if (postEvent) {
            EventSelectCourse event = new EventSelectCourse();
            event.setResultCode(EventSelectCourse.RESULT_CANCEL);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * The course of selectedCourses with this id, or null.
     */
    Course findPreselected(String id) {
        if (ListUtil.isEmpty(selectedCourses) || id == null) {
            return null;
        }
        for (Course course : selectedCourses) {
            if (course != null && id.equals(course.getId())) {
                return course;
            }
        }
        return null;
    }

    /**
     * Reads every page of the bindable courses. Each is a major_course (type 1) or
     * training_course (type 2) moment; other subjects are skipped. Its id and title become the
     * course's, and its price and class count come from moreBackup. Returns the course list, or
     * the exception that stopped it.
     */
    public class RequestCourseTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestCourseTask() {
            super(SelectCoursePage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                List<Course> courseList = new LinkedList<>();
                long pageNum = 0;
                long totalPages;
                do {
                    Response<ResponseBody> response = ApiManager.getService().availableCourse(pageNum, PAGE_SIZE).execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Page page = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Page.class);
                    totalPages = page.getTotalPages();
                    if (!TextUtils.isEmpty(page.getContent())) {
                        for (Moment moment : JSON.parseArray(page.getContent(), Moment.class)) {
                            Course course = parseCourse(moment);
                            if (course != null) {
                                courseList.add(course);
                            }
                        }
                    }
                    pageNum++;
                } while (pageNum < totalPages);
                return courseList;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                List<Course> courseList = (List<Course>) o;
                courseAdapter.setNewData(courseList);
                emptyTv.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * null for a subject other than the two course kinds. A moreBackup that cannot be read
         * leaves price and class count null.
         */
        Course parseCourse(Moment moment) {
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
}

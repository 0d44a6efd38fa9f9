package com.pridelia.page.publish.courseschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.utils.widget.articleview.ArticleView;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;

/**
 * Edits a course's schedule as an article (text, photo and video nodes). The save button hands
 * the edited model back as EXTRA_KEY_COURSE_SCHEDULE_DATA with RESULT_OK; back leaves with
 * RESULT_CANCELED and changes nothing.
 */
@Route(path = "/publish/courseschedule/CourseSchedulePage")
public class CourseSchedulePage extends AppCompatActivity {
    public static final String EXTRA_KEY_COURSE_SCHEDULE_DATA = "com.pridelia.extra.EXTRA_KEY_COURSE_SCHEDULE_DATA";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.articleView)
    ArticleView articleView;
    @BindView(R.id.containerLayout)
    View containerLayout;

    /**
     * The schedule being edited, from the Parcelable extra of the same name. Without one the page
     * starts from an empty schedule.
     */
    @Autowired
    CourseScheduleModel courseScheduleModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_course_schedule);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (courseScheduleModel == null) {
            courseScheduleModel = CourseScheduleModel.newBuilder().build();
        }
        titleTv.setText(R.string.majorcourse_course_schedule);
        titleActionBtn.setText(R.string.majorcourse_save);
        articleView.onCreate(this);
        articleView.setData(courseScheduleModel.getArticleNodeList());
    }

    @Override
    protected void onDestroy() {
        articleView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                // The nodes are copied out of the article view's adapter; the rich-text model
                // goes back as it came.
                courseScheduleModel.setArticleNodeList(new LinkedList<ArticleNode>(articleView.getData()));
                Intent data = new Intent();
                data.putExtra(EXTRA_KEY_COURSE_SCHEDULE_DATA, courseScheduleModel);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // photo and video picks of the article view
            case ArticleView.REQUEST_CODE_SELECT_PHOTO:
            case ArticleView.REQUEST_CODE_SELECT_VIDEO:
                articleView.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}

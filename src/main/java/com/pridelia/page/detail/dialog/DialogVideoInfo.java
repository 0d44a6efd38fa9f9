/*
 * Shows a moment's course details in a bottom-anchored DialogFragment. setMoment stores the moment
 * and, when its subject is "video_course", parses its moreBackup JSON into a VideoCourse;
 * otherwise the default empty VideoCourse stays in place. ButterKnife binds the views in
 * onCreateView, and onViewCreated then calls initData. initData fills each section and hides any
 * section whose text is empty. Tag text comes from the moment's tags: the "avocation" group is
 * joined with 、 for interests, and the "others" group is prefixed with #. showAsDropDown derives
 * marginTop from an anchor view, and onResume sizes the window from that edge down to the bottom
 * of the screen.
 */
package com.pridelia.page.detail.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.utils.ListUtil;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DialogVideoInfo extends DialogFragment {
    /**
     * Pixels from the top of the screen to the top of the sheet. onResume subtracts it from the
     * display height.
     */
    int marginTop;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_type_tag)
    TextView tvClassTypeTag;
    @BindView(R.id.ll_class_type)
    LinearLayout llClassType;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_interest_tag)
    TextView tvInterestTag;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_crowd_tag)
    TextView tvCrowdTag;
    @BindView(R.id.ll_crowd)
    LinearLayout llCrowd;
    @BindView(R.id.tv_crowd)
    TextView tvCrowd;
    @BindView(R.id.tv_learning_target_tag)
    TextView tvLearningTargetTag;
    @BindView(R.id.ll_learning_target)
    LinearLayout llLearningTarget;
    @BindView(R.id.tv_learning_target)
    TextView tvLearningTarget;
    @BindView(R.id.tv_teachers_tag)
    TextView tvTeachersTag;
    @BindView(R.id.ll_teachers)
    LinearLayout llTeachers;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.tv_others)
    TextView tvOthers;
    @BindView(R.id.tv_detail_tag)
    TextView tvDetailTag;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    public DialogVideoInfo() {
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            // For example, a display height of 1920 and a marginTop of 420 give a window height of
            // 1500.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels - marginTop);
        }
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public static DialogVideoInfo newInstance(Moment moment, int marginTop) {
        DialogVideoInfo dialog = new DialogVideoInfo();
        dialog.setMoment(moment);
        dialog.setMarginTop(marginTop);
        return dialog;
    }

    public Moment getMoment() {
        return moment;
    }

    public void setMoment(Moment moment) {
        this.moment = moment;
        try {
            // The moment is stored before this check. A null moment throws inside the try, the
            // exception is caught, and videoCourse keeps its current value.
            if ("video_course".equals(moment.getSubject())) {
                VideoCourse parsed = JSON.parseObject(moment.getMoreBackup(), VideoCourse.class);
                // A null parse result keeps the existing VideoCourse, so initData never calls
                // getters on null.
                if (parsed != null) {
                    videoCourse = parsed;
                }
            }
        } catch (Exception e) {

        }
    }

    Moment moment;
    /**
     * Starts as an empty instance so that initData's getters work for moments that are not video
     * courses or fail to parse.
     */
    VideoCourse videoCourse = new VideoCourse();
    View mView;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_video_detail, null);
        // Fills the @BindView fields and wires the @OnClick handler. This must happen before
        // initData, which uses those fields.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @OnClick({R.id.rl_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // With no moment, the layout keeps its default texts and visibility.
        if (moment == null) return;
        tvTitle.setText(moment.getTitle());
        llClassType.setVisibility(TextUtils.isEmpty(videoCourse.getCourseType()) ? View.GONE : View.VISIBLE);
        tvClassType.setText(TextUtils.isEmpty(videoCourse.getCourseType()) ? "" : videoCourse.getCourseType());
        // The interest row is hidden when no "avocation" tag exists, because the joined string is
        // then empty.
        String interestStr = getInterestStr(moment.getTags());
        tvInterest.setText(interestStr);
        llInterest.setVisibility(TextUtils.isEmpty(interestStr)? View.GONE : View.VISIBLE);
        tvLearningTarget.setText(videoCourse.getLearningGoals());
        llLearningTarget.setVisibility(TextUtils.isEmpty(videoCourse.getLearningGoals()) ? View.GONE : View.VISIBLE);
        tvCrowd.setText(videoCourse.getSuitablePopulation());
        llCrowd.setVisibility(TextUtils.isEmpty(videoCourse.getSuitablePopulation()) ? View.GONE : View.VISIBLE);
        tvTeachers.setText(videoCourse.getTeacher());
        llTeachers.setVisibility(TextUtils.isEmpty(videoCourse.getTeacher()) ? View.GONE : View.VISIBLE);
        // getTagValue returns null when there are no tags, and getOthersTextViewString turns that
        // into "". For example, two "others" tags named a and b give "#a #b".
        String tvOthersStr = getOthersTextViewString(getTagValue("others"));
        if (TextUtils.isEmpty(tvOthersStr)) {
            tvOthers.setVisibility(View.GONE);
        } else {
            tvOthers.setVisibility(View.VISIBLE);
        }
        tvOthers.setText(tvOthersStr);
        tvDetail.setText(moment.getSummary());
        // Only the detail label is hidden when the summary is empty; tvDetail still receives the
        // empty text.
        tvDetailTag.setVisibility(TextUtils.isEmpty(moment.getSummary()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects, in tag order, the names of the non-null tags whose groupType equals tagName. It
     * returns null when tagName is empty or the moment has no tags, and an empty list when nothing
     * matches.
     */
    private List<String> getTagValue(String tagName) {
        List<String> result = new ArrayList<>();
        List<TagBackup> tags = moment.getTags();
        if (TextUtils.isEmpty(tagName) || tags == null || tags.isEmpty()) {
            result = null;
        } else {
            for (TagBackup t : tags) {
                if (t != null && !TextUtils.isEmpty(t.getGroupType()) && tagName.equals(t.getGroupType())) {
                    result.add(t.getName());
                }
            }
        }
        return result;
    }

    /**
     * Joins the strings with single spaces, so ["a","b"] gives "a b". An empty first string leaves
     * the buffer empty, so ["", "b"] gives "b" with no leading space.
     */
    private String getTextViewString(List<String> tags) {
        String result;
        if (tags == null || tags.isEmpty()) {
            result = "";
        } else {
            StringBuffer sb = new StringBuffer(32);
            for (String s : tags) {
                if (sb.length() == 0) {
                    sb.append(s);
                } else {
                    sb.append(" " + s);
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Keeps only tags whose groupType is "avocation" and joins their names with 、. For example, x,
     * y and z give "x、y、z"; no input list or no match gives "".
     */
    public String getInterestStr(List<TagBackup> datas) {
        String str = "";
        if (ListUtil.isEmpty(datas)) {
            return str;
        }
        List<TagBackup> data = new LinkedList<TagBackup>();
        for (TagBackup bean : datas) {
            if ("avocation".equals(bean.getGroupType())) {
                data.add(bean);
            }
        }
        if (ListUtil.isEmpty(data)) {
            return str;
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                Iterator<TagBackup> iterator = data.iterator();
                // The filtered list is known to be non-empty at this point, so the first next()
                // succeeds. That first name is written without a separator.
                TagBackup next = iterator.next();
                sb.append(next.getName());
                while (iterator.hasNext()) {
                    next = iterator.next();
                    sb.append("、").append(next.getName());
                }
                str = sb.toString();
            } catch (Exception e) {
            }
        }
        return str;
    }

    /**
     * Prefixes each name with # and separates them with spaces, so ["a","b"] gives "#a #b". Every
     * element adds at least "#", so an empty first name still yields "#".
     */
    private String getOthersTextViewString(List<String> tags) {
        String result;
        if (tags == null || tags.isEmpty()) {
            result = "";
        } else {
            StringBuffer sb = new StringBuffer(32);
            for (String s : tags) {
                if (sb.length() == 0) {
                    sb.append("#" + s);
                } else {
                    sb.append(" #" + s);
                }
            }
            result = sb.toString();
        }
        return result;
    }

    public static DialogVideoInfo showAsDropDown(FragmentActivity activity, Moment moment, View dependenceView) {
        int[] viewLocation = new int[2];
        dependenceView.getLocationOnScreen(viewLocation);
        int statusBarHeight = 0;
        try {
            // Index 1 is the anchor's top y on screen. Adding the anchor's height below gives its
            // bottom edge.
            statusBarHeight = viewLocation[1];
        } catch (Exception e) {

        }
        // Margin is the view's top y on screen plus its height, e.g. 300 + 120 = 420.
        DialogVideoInfo dialog = DialogVideoInfo.newInstance(moment, dependenceView.getHeight() + statusBarHeight);
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. A second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }
}

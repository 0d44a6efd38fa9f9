/*
 * Defines the string keys for kinds of content and goods and turns them into localized labels from
 * app string resources. The two name methods map a key to text, the list methods give fixed groups
 * of keys, and isVideo tests for the two video kinds.
 */
package com.pridelia.model;

import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;

import java.util.Arrays;
import java.util.List;

public class Subject {
    public static final String dynamic = "dynamic";//动态
    public static final String video_course = "video_course";//学课视频
    public static final String video = "video";//视频
    public static final String article = "article";//文章
    public static final String photo = "photo";//照片
    public static final String major_course = "major_course";//专业课程
    public static final String training_course = "training_course";//培训班
    public static final String special_topic = "special_topic";//专题课
    public static final String training_card = "training_card";//培训卡
    public static final String private_course = "private_course";//私教课
    public static final String common_goods = "common_goods";//普通商品

    public static String getSubjectName(String subject) {
        // Keys without a branch, such as special_topic, common_goods or any unknown value, give an
        // empty string. subject must be non-null, because equals is called on it directly.
        return subject.equals(dynamic) ? MyApp.getInstance().getStringById(R.string.dynamic_display) :
                subject.equals(video_course) ? MyApp.getInstance().getStringById(R.string.learn_video) :
                        subject.equals(video) ? MyApp.getInstance().getStringById(R.string.video) :
                                subject.equals(photo) ? MyApp.getInstance().getStringById(R.string.publish_photo) :
                                        subject.equals(article) ? MyApp.getInstance().getStringById(R.string.article) :
                                                subject.equals(major_course) ? MyApp.getInstance().getStringById(R.string.major_course) :
                                                        subject.equals(training_course) ? MyApp.getInstance().getStringById(R.string.training_class) :
                                                                subject.equals(training_card) ? MyApp.getInstance().getStringById(R.string.training_card) :
                                                                        subject.equals(private_course) ? MyApp.getInstance().getStringById(R.string.personal_trainer) :
                                                                                "";
    }

    public static String getSubjectNameForCustomMsg(String subject) {
        // Folds keys into three labels: both video kinds share the video text, photo has its own,
        // and every other key, known or not, gets the dynamic group text. It also requires a
        // non-null subject.
        return subject.equals(dynamic) || subject.equals(article) || subject.equals(major_course) ?
                MyApp.getInstance().getStringById(R.string.global_search_group_dynamic) :
                subject.equals(video_course) || subject.equals(video) ?
                        MyApp.getInstance().getStringById(R.string.video) :
                        subject.equals(photo) ?
                                MyApp.getInstance().getStringById(R.string.publish_photo) :
                                MyApp.getInstance().getStringById(R.string.global_search_group_dynamic);

    }

    public static List<String> getDynamicSubjects() {
        // Each call returns a new fixed-size list from Arrays.asList, so callers cannot add or
        // remove entries.
        return Arrays.asList(photo, video, article);
    }

    public static List<String> getGlobalSubjects() {
        return Arrays.asList(photo, video, video_course, article);
    }

    public static List<String> getMyBuySubjects() {
        return Arrays.asList(video_course, major_course, training_course);
    }


    /**
     * 是否是视频
     */
    public static boolean isVideo(String subjectParam) {
        // Null and empty input return false instead of throwing, unlike the name lookups above.
        if(!TextUtils.isEmpty(subjectParam) && (subjectParam.equals(video_course) || subjectParam.equals(video))) {
            return true;
        }
        return false;
    }
}

/*
 * Holds a course schedule as a list of article nodes plus a rich-text editor model, and passes it
 * between Android components as a Parcelable. Callers build one through newBuilder, whose defaults
 * are an empty list and an empty RTEModel. The public no-arg constructor leaves both fields null.
 * writeToParcel and the Parcel constructor must keep the same field order: the list first, then
 * the model.
 */
package com.pridelia.page.publish.courseschedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.richtexteditor.model.RTEModel;
import com.pridelia.utils.widget.articleview.model.ArticleNode;

import java.util.LinkedList;
import java.util.List;

public class CourseScheduleModel implements Parcelable {
    List<ArticleNode> articleNodeList;
    RTEModel rteModel;

    public CourseScheduleModel() {
    }

    private CourseScheduleModel(Builder builder) {
        setArticleNodeList(builder.articleNodeList);
        setRteModel(builder.rteModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<ArticleNode> getArticleNodeList() {
        return articleNodeList;
    }

    public void setArticleNodeList(List<ArticleNode> articleNodeList) {
        this.articleNodeList = articleNodeList;
    }

    public RTEModel getRteModel() {
        return rteModel;
    }

    public void setRteModel(RTEModel rteModel) {
        this.rteModel = rteModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list reads back as null. A non-null list comes back as an ArrayList, not the
        // builder's default LinkedList.
        dest.writeTypedList(this.articleNodeList);
        dest.writeParcelable(this.rteModel, flags);
    }

    protected CourseScheduleModel(Parcel in) {
        this.articleNodeList = in.createTypedArrayList(ArticleNode.CREATOR);
        // Uses RTEModel's class loader so that the nested parcelable's class can be resolved when
        // it is read.
        this.rteModel = in.readParcelable(RTEModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseScheduleModel> CREATOR = new Parcelable.Creator<CourseScheduleModel>() {
        @Override
        public CourseScheduleModel createFromParcel(Parcel source) {
            return new CourseScheduleModel(source);
        }

        @Override
        public CourseScheduleModel[] newArray(int size) {
            return new CourseScheduleModel[size];
        }
    };

    public static final class Builder {
        /**
         * With these defaults, a built model has no null fields unless the caller passes null.
         */
        private List<ArticleNode> articleNodeList = new LinkedList<>();
        private RTEModel rteModel = RTEModel.newBuilder().build();

        private Builder() {
        }

        public Builder articleNodeList(List<ArticleNode> val) {
            articleNodeList = val;
            return this;
        }

        public Builder rteModel(RTEModel val) {
            rteModel = val;
            return this;
        }

        public CourseScheduleModel build() {
            return new CourseScheduleModel(this);
        }
    }
}

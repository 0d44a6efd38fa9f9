/*
 * Bundles the parts of a course description into one Parcelable: a list of CourseCover entries, a
 * list of ArticleNode entries and an RTEModel. The Builder starts from empty LinkedLists and an
 * RTEModel built with that class's own defaults, while the no-arg constructor leaves all three
 * null. Writing to and reading from a Parcel follow the same order: covers, article nodes, then
 * the RTE model.
 */
package com.pridelia.page.publish.coursedescription.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.richtexteditor.model.RTEModel;
import com.pridelia.utils.widget.articleview.model.ArticleNode;

import java.util.LinkedList;
import java.util.List;

public class CourseDescriptionModel implements Parcelable {

    /**
     * The setters store the given lists by reference, so a caller that keeps a list sees later
     * changes made through this model, and the other way round.
     */
    List<CourseCover> courseCoverList;
    List<ArticleNode> articleNodeList;
    RTEModel rteModel;

    public CourseDescriptionModel() {

    }

    private CourseDescriptionModel(Builder builder) {
        setCourseCoverList(builder.courseCoverList);
        setArticleNodeList(builder.articleNodeList);
        setRteModel(builder.rteModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<CourseCover> getCourseCoverList() {
        return courseCoverList;
    }

    public void setCourseCoverList(List<CourseCover> courseCoverList) {
        this.courseCoverList = courseCoverList;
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
        // writeTypedList writes each element with its own writeToParcel. A null list is written as
        // a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.courseCoverList);
        dest.writeTypedList(this.articleNodeList);
        dest.writeParcelable(this.rteModel, flags);
    }

    protected CourseDescriptionModel(Parcel in) {
        // Lists come back as ArrayList, not the LinkedList the Builder starts with.
        this.courseCoverList = in.createTypedArrayList(CourseCover.CREATOR);
        this.articleNodeList = in.createTypedArrayList(ArticleNode.CREATOR);
        // RTEModel's class loader is passed so the Parcel can find that class when reading it
        // back.
        this.rteModel = in.readParcelable(RTEModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseDescriptionModel> CREATOR = new Parcelable.Creator<CourseDescriptionModel>() {
        @Override
        public CourseDescriptionModel createFromParcel(Parcel source) {
            return new CourseDescriptionModel(source);
        }

        @Override
        public CourseDescriptionModel[] newArray(int size) {
            return new CourseDescriptionModel[size];
        }
    };

    public static final class Builder {
        private List<CourseCover> courseCoverList;
        private List<ArticleNode> articleNodeList;
        private RTEModel rteModel;

        /**
         * These defaults make all three fields of a built model non-null, unlike the no-arg
         * constructor.
         */
        private Builder() {
            courseCoverList = new LinkedList<>();
            articleNodeList = new LinkedList<>();
            rteModel = RTEModel.newBuilder().build();
        }

        public Builder courseCoverList(List<CourseCover> val) {
            courseCoverList = val;
            return this;
        }

        public Builder articleNodeList(List<ArticleNode> val) {
            articleNodeList = val;
            return this;
        }

        public Builder rteModel(RTEModel val) {
            rteModel = val;
            return this;
        }

        public CourseDescriptionModel build() {
            return new CourseDescriptionModel(this);
        }
    }
}

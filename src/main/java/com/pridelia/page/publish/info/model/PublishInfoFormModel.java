/*
 * Carries the state of a publish form: goods id, cover and whether it still needs uploading,
 * title, article nodes, interest and industry tags, location, operation type and rich-text model.
 * The static parse method rebuilds this state from an existing Moment. The Builder fills anything
 * not set with empty strings, empty lists, a fresh LocationData and an empty RTEModel. Being
 * Parcelable, the model can pass between Android components, and writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.pridelia.page.publish.info.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.city.model.City;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Article;
import com.pridelia.model.moment.entity.Content;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.richtexteditor.model.RTEModel;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

public class PublishInfoFormModel implements Parcelable {
    String goodsId;
    String coverUrl;
    /**
     * True when coverUrl still has to be uploaded; the Builder defaults it to true, while parse
     * sets false because the cover URL comes from the moment.
     */
    boolean coverNeedUpload;
    String title;
    List<ArticleNode> articleNodeList;
    List<Interest> interestList;
    List<Interest> industryList;
    LocationData locationData;
    /**
     * Chooses how parse sets goodsId: 2 keeps the moment id, while 1 and 3 leave it null; the
     * Builder default is 1.
     */
    int operationType;
    RTEModel rteModel;

    public PublishInfoFormModel() {
    }


    /**
     * Copies each builder value through the setters, so the model holds the builder's list and
     * object references themselves.
     */
    private PublishInfoFormModel(Builder builder) {
        setGoodsId(builder.goodsId);
        setCoverUrl(builder.coverUrl);
        setCoverNeedUpload(builder.coverNeedUpload);
        setTitle(builder.title);
        setArticleNodeList(builder.articleNodeList);
        setInterestList(builder.interestList);
        setIndustryList(builder.industryList);
        setLocationData(builder.locationData);
        setOperationType(builder.operationType);
        setRteModel(builder.rteModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isCoverNeedUpload() {
        return coverNeedUpload;
    }

    public void setCoverNeedUpload(boolean coverNeedUpload) {
        this.coverNeedUpload = coverNeedUpload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ArticleNode> getArticleNodeList() {
        return articleNodeList;
    }

    public void setArticleNodeList(List<ArticleNode> articleNodeList) {
        this.articleNodeList = articleNodeList;
    }

    public List<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Interest> interestList) {
        this.interestList = interestList;
    }

    public List<Interest> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<Interest> industryList) {
        this.industryList = industryList;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public RTEModel getRteModel() {
        return rteModel;
    }

    public void setRteModel(RTEModel rteModel) {
        this.rteModel = rteModel;
    }

    /**
     * Builds a form from a moment for the given operation type: location from the moment's city
     * id, tags split into industry and interest lists, goods id by operation type, rich text from
     * the JSON in moreBackup, article nodes from the detail backup content, and the first cover
     * image.
     */
    public static PublishInfoFormModel parse(Moment moment, int operationType) {
        List<TagBackup> tagBackupList = moment.getTags();
        LocationData locationData = new LocationData();
        // Any exception here, such as from a null city, is swallowed, leaving locationData as a
        // fresh instance without city, province or the success flag set.
        try {
            City city = DummyDataUtil.getCityById(moment.getCityId());
            locationData.setCity(city.getCity());
            locationData.setProvince(city.getProvince());
            locationData.setSuccess(true);
        } catch (Exception e) {
        }

        List<Interest> industryList = new LinkedList<>();
        List<Interest> interestList = new LinkedList<>();
        for (TagBackup tagBackup : tagBackupList) {
            // Tags that are null or have an empty id are skipped. Group type channel goes to
            // industryList, avocation goes to interestList, and any other group type is dropped.
            // For example, tags of types channel, avocation and other give one entry in each list,
            // and the third tag is ignored.
            if (tagBackup != null && !TextUtils.isEmpty(tagBackup.getId())) {
                switch (tagBackup.getGroupType()) {
                    case "channel": {
                        industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                    }
                    break;
                    case "avocation":
                        interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;
                }
            }
        }

        String goodsId = null;
        // Only operation type 2 keeps the moment id as goodsId. Types 1, 3 and any other value
        // leave it null, unlike the Builder default of an empty string.
        switch (operationType) {
            case 2:
                goodsId = moment.getId();
                break;
            case 1:
            case 3:
                goodsId = null;
                break;
        }

        // Starts as an empty string so the RTEModel content stays non-null when moreBackup is
        // missing or malformed.
        String richText = "";
        try {
            // Parse errors and a null article are caught, which keeps richText empty; a null or
            // empty rich text from the article is also normalized to the empty string.
            Article article = JSON.parseObject(moment.getMoreBackup(), Article.class);
            richText = article.getRichText();
            if (TextUtils.isEmpty(richText)) {
                richText = "";
            }
        } catch (Exception e) {
        }

        DetailBackup detailBackup = moment.getDetailBackup();
        List<Content> contentList = detailBackup.getContent();
        List<ArticleNode> articleNodeList = PublishUtil.convertContentToArticle(contentList);
        // Cover falls back to an empty string when ListUtil reports the cover list empty.
        // Otherwise the first cover is used, and coverNeedUpload is false because that URL comes
        // from the moment.
        return PublishInfoFormModel.newBuilder()
                .goodsId(goodsId)
                .operationType(operationType)
                .title(moment.getTitle())
                .interestList(interestList)
                .industryList(industryList)
                .locationData(locationData)
                .coverNeedUpload(false)
                .coverUrl(ListUtil.isEmpty(moment.getCover()) ? "" : moment.getCover().get(0))
                .articleNodeList(articleNodeList)
                .rteModel(RTEModel.newBuilder()
                        .content(richText)
                        .build())
                .build();
    }

    public static final class Builder {
        /**
         * Defaults describe an unfilled form: operation type 1, cover needing upload, empty
         * strings and lists, a blank location and an empty rich-text model.
         */
        private int operationType = 1;
        private boolean coverNeedUpload = true;
        private String goodsId = "";
        private String coverUrl = "";
        private String title = "";
        private List<ArticleNode> articleNodeList = new LinkedList<>();
        private List<Interest> interestList = new LinkedList<>();
        private List<Interest> industryList = new LinkedList<>();
        private LocationData locationData = new LocationData();
        private RTEModel rteModel = RTEModel.newBuilder().build();

        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder coverNeedUpload(boolean val) {
            coverNeedUpload = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder articleNodeList(List<ArticleNode> val) {
            articleNodeList = val;
            return this;
        }

        public Builder interestList(List<Interest> val) {
            interestList = val;
            return this;
        }

        public Builder industryList(List<Interest> val) {
            industryList = val;
            return this;
        }

        public Builder locationData(LocationData val) {
            locationData = val;
            return this;
        }

        public Builder operationType(int val) {
            operationType = val;
            return this;
        }

        public Builder rteModel(RTEModel val) {
            rteModel = val;
            return this;
        }

        public PublishInfoFormModel build() {
            return new PublishInfoFormModel(this);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. The boolean is written as
        // one byte, 1 or 0, and each list is written as a typed list of its Parcelable elements.
        dest.writeString(this.goodsId);
        dest.writeString(this.coverUrl);
        dest.writeByte(this.coverNeedUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeTypedList(this.articleNodeList);
        dest.writeTypedList(this.interestList);
        dest.writeTypedList(this.industryList);
        dest.writeParcelable(this.locationData, flags);
        dest.writeInt(this.operationType);
        dest.writeParcelable(this.rteModel, flags);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Lists come back as new ArrayLists built
     * with each element type's CREATOR, and any nonzero byte means true.
     */
    protected PublishInfoFormModel(Parcel in) {
        this.goodsId = in.readString();
        this.coverUrl = in.readString();
        this.coverNeedUpload = in.readByte() != 0;
        this.title = in.readString();
        this.articleNodeList = in.createTypedArrayList(ArticleNode.CREATOR);
        this.interestList = in.createTypedArrayList(Interest.CREATOR);
        this.industryList = in.createTypedArrayList(Interest.CREATOR);
        this.locationData = in.readParcelable(LocationData.class.getClassLoader());
        this.operationType = in.readInt();
        this.rteModel = in.readParcelable(RTEModel.class.getClassLoader());
    }

    /**
     * Lets the framework rebuild the model from a Parcel and allocate typed arrays.
     */
    public static final Parcelable.Creator<PublishInfoFormModel> CREATOR = new Parcelable.Creator<PublishInfoFormModel>() {
        @Override
        public PublishInfoFormModel createFromParcel(Parcel source) {
            return new PublishInfoFormModel(source);
        }

        @Override
        public PublishInfoFormModel[] newArray(int size) {
            return new PublishInfoFormModel[size];
        }
    };
}

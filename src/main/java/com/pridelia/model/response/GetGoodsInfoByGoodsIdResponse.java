/*
 * Carries the full description of one goods item: a long code and message, then a Data block. The
 * Data block's nested lists hold media entries, tag groups with their tags, and guarantee entries.
 * Each nested class whose name ends in List describes a single element of the matching list, not a
 * list itself.
 */
package com.pridelia.model.response;

import java.util.List;

public class GetGoodsInfoByGoodsIdResponse {

    public long code;
    public String message;
    public Data data;
    public static class Data{
        /**
         * Type codes start at 1 here, with no code 0, and stop at 8.
         */
        public static final int TYPE_PHOTO = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_INFO = 3;
        public static final int TYPE_SPECIFIC_TOPIC = 4;
        public static final int TYPE_LEARN_VDIEO = 5;
        public static final int TYPE_MAJOR_COURSE = 6;
        public static final int TYPE_TRAING_CARD = 7;
        public static final int TYPE_PERSONAL_TRAINER = 8;
        public long videosNum;
        public String cover;
        public long ownerId;
        public long createTime;
        public String detail;
        /**
         * The three lists start null and stay so unless filled, so check each before iterating.
         */
        public List<MediaList> mediaList = null;
        public List<GroupList> groupList = null;
        public List<GuaranteeList> guaranteeList = null;
        public long categoryId;
        public String categoryName;
        public String title;
        public long id;
        public int version;
        public long status;
        /**
         * price is a long here, so fractional amounts cannot be held.
         */
        public long price;
        public long cityId;
        public long goodsId;
        public int type;
    }


    public static class GroupList {
        /**
         * Group codes are 1, 2, 3, 5 and 9; values 4 and 6 to 8 have no constant.
         */
        public static final long GROUP_TYPE_COURSE_TYPE = 1;
        public static final long GROUP_TYPE_SUITABLE_PEOPLE = 2;
        public static final long GROUP_TYPE_LEARN_TARGET = 3;
        public static final long GROUP_TYPE_TEACHER = 5;
        public static final long GROUP_TYPE_OTHER = 9;
        public long groupId;
        /**
         * Each group carries its own tag entries, and each tag repeats the group id and name.
         */
        public List<TagGroupList> tagGroupList = null;
        public String groupName;
    }

    public static class MediaList {
        public long courseStage;
        public String cover;
        public long createTime;
        public String detail;
        public String director;
        public long duration;
        public String updateTime;
        public long goodsVersion;
        public long goodsId;
        public String url;
        public String teacher;
        public boolean free;
        public long size;
        public long id;
        public String title;
        public long type;
        public long status;
        public long qiniuStatus;
        public long ownerId;
        public String orderMe;
    }

    public static class TagGroupList {
        public long groupId;
        public String groupName;
        public String tagName;
        public long tagId;
    }

    public static class GuaranteeList{
        public String detail;
        public String title;
        public long configId;
    }
}

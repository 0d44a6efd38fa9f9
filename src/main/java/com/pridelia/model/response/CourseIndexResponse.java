/*
 * Carries a paged list of mixed feed records. A numeric code and message sit at the top, and a
 * Data block holds the records plus paging counters. Each Record entry has a type field that
 * callers match against the TYPE_ codes. All fields are public and unvalidated, so every reader
 * must handle nulls and unexpected codes itself.
 */
package com.pridelia.model.response;

import java.util.List;

public class CourseIndexResponse {

    public int code;
    public String message;
    public Data data;
    public static class Data{
        /**
         * Explicitly null until assigned, so iterate only after a null check.
         */
        public List<Record> records = null;
        public long current;
        public long total;
        public int pages;
        public long size;
        public boolean asc;
        public String condition;
        public long limit;
        public long offset;
        public long offsetCurrent;
        public boolean openSort;
        public String orderByField;
        public boolean searchCount;
    }
    /**
     * One entry in records; counts, prices and owner details are stored flat on the entry.
     */
    public static class Record{
        /**
         * Codes 0 through 10 for the type field; nothing here enforces that type holds one of
         * them.
         */
        public static final int TYPE_AD = 0;
        public static final int TYPE_PHOTO = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_INFO = 3;
        public static final int TYPE_SPECIAL_TOPIC = 4;
        public static final int TYPE_LEARN_VIDEO = 5;
        public static final int TYPE_MAJOR_COURSE = 6;
        public static final int TYPE_TRAING_CLASS = 7;
        public static final int TYPE_PERSONAL_TRAINER = 8;
        public static final int TYPE_UNIVERSAL_PRODUCT = 9;
        public static final int TYPE_CLASSROOM_RENTAL= 10;

        public String router;
        public int commentCount;
        public String owner;
        public int praiseCount;
        public int type;
        public long createTime;
        public long id;
        public int ownerLevel;
        public String platform;
        public String cover;
        public long categoryId;
        public long ownerId;
        public String ownerAvatar;
        public String city;
        public String title;
        public int watchCount;
        public int favoriteCount;
        public int sellCount;
        public double originPrice;
        public double price;
    }
}

/*
 * Carries a paged list of notice records. Each Record carries sender details and an objectType
 * string compared against the OBJECT_TYPE_ constants. It also holds optional nested comment, goods
 * and order objects, each with its own code table.
 */
package com.pridelia.model.response;

import java.util.List;

public class QueryTypeNoticesResponse {

    public long code;
    public String message;
    public Data data;
    public static class Data{
        /**
         * Null until assigned, so check before iterating; here pages is a long.
         */
        public List<Record> records = null;
        public long pages;
        public long total;
        public long size;
        public long current;
        public boolean asc;
        public String condition;
        public long limit;
        public long offset;
        public long offsetCurrent;
        public boolean openSort;
        public String orderByField;
        public boolean searchCount;
    }
    public static class Record{
        public long createTime;
        public String from;
        public String content;
        public String fromName;
        public String fromAvatar;
        public String title;
        public String objectType;
        public long objectId;
        /**
         * to is a long id, while from is a String.
         */
        public long to;
        /**
         * Values compared against objectType; any other string matches none of them.
         */
        public static final String OBJECT_TYPE_GOODS = "goods";
        public static final String OBJECT_TYPE_ORDER = "order";
        public static final String OBJECT_TYPE_OTHERS = "others";
        public static final String OBJECT_TYPE_COMMENT = "comment";
        public long type;
        public long id;
        /**
         * These start null and stay null unless assigned, so read each one only after a null
         * check.
         */
        public Comment comment;
        public Goods goods;
        public Order order;
    }

    /**
     * The comment id is a String, while userId and targetId are longs.
     */
    public static class Comment {
        public String id;
        public String content;
        public String user;
        public long userId;
        public long targetId;
        public long targetType;
        /**
         * Nested reply target holding its user and content text.
         */
        public CommentFor commentFor;
        public long createTime;
    }
    public static class CommentFor {
        public String user;
        public String content;
    }
    public static class Goods {
        /**
         * Type codes 1 to 8, with no code 0.
         */
        public static final int TYPE_PHOTO = 1;
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_INFO = 3;
        public static final int TYPE_SPECIAL_TOPIC = 4 ;
        public static final int TYPE_LEARN_VDIEO = 5;
        public static final int TYPE_MAJOR_COURSE = 6;
        public static final int TYPE_TRAING_CARD = 7;
        public static final int TYPE_PERSONAL_TRAINER = 8;
        public long id;
        /**
         * categoryId and goodsId are Strings here, while id is a long.
         */
        public String categoryId;
        public String cover;
        public long createTime;
        public String detail;
        public String goodsId;
        public String title;
        public int type;
        public long version;
        public long status;
        public long videosNum;
    }

    public static class Order {
        /**
         * Order status codes 0 to 7 for the status field below.
         */
        public static final int ORDER_STATUS_NOPAY = 0;
        public static final int ORDER_STATUS_PAYED = 1;
        public static final int ORDER_STATUS_CANCEL = 2;
        public static final int ORDER_STATUS_WAITING_SHIP = 3;
        public static final int ORDER_STATUS_WAITING_AFFIRM = 4;
        public static final int ORDER_STATUS_CONFIRMED = 5;
        public static final int ORDER_STATUS_SALES_RETURN = 6;
        public static final int ORDER_STATUS_HAVE_TO_RETURN = 7;

        public int status;
        public long goodsId;
        /**
         * code is a long number in this class.
         */
        public long code;
        public long goodsVersion;
    }
}

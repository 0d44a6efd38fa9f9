/*
 * Holds a list of notice summaries, each with a category type, latest message, time and a count.
 */
package com.pridelia.model.response;

import java.util.List;

public class GetNoticeCountAndRecordResponse {

    public long code;
    public String message;
    public List<Data> data = null;

    public static class Data {
        /**
         * Category codes 0 to 4 for the type field below.
         */
        public static final int TYPE_SYSTEM = 0;
        public static final int TYPE_LIKE = 1;
        public static final int TYPE_COLLECTION = 2;
        public static final int TYPE_COMMENT = 3;
        public static final int TYPE_ORDER = 4;

        public long createTime;
        public int type;
        public String message;
        public int messageCount;
    }
}

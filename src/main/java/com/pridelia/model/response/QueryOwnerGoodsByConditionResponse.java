/*
 * Holds a paged list of goods records under Data, with paging counters beside them and a long code
 * and message at the top.
 */
package com.pridelia.model.response;

import java.util.List;

public class QueryOwnerGoodsByConditionResponse {
    public long code;
    public String message;
    public Data data;
    public static class Data{
        /**
         * Null until assigned; check before iterating.
         */
        public List<Record> records = null;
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
        public int pages;
        public boolean searchCount;
    }
    public static class Record{
        public double price;
        public String detail;
        public int salesNum;
        public long createTime;
        public String checkRemark;
        public long goodsId;
        public String title;
        public long id;
        public int type;
        public int version;
        public int status;

        public int categoryId;
        public int videosNum;
        public String cover;
        /**
         * statusView is a long kept beside the int status; the two are independent fields.
         */
        public long statusView;
        /**
         * Defaults to false unless something assigns it.
         */
        public boolean isUpLoading;
    }
}

/*
 * Holds goods records grouped into Data blocks, each block tagging its records with a type code.
 */
package com.pridelia.model.response;

import java.util.List;

public class QueryOwnerGoodsByKeyWordResponse {
    public int code;
    public String message;
    public List<Data> data = null;
    public static class Data{
        public int type;
        public List<Record> records = null;
    }
    public static class Record{
        public double price;
        public String detail;
        public int salesNum;
        /**
         * createTime is an int here, so values above 2147483647 cannot be held.
         */
        public int createTime;
        public long goodsId;
        public String title;
        public long id;
        public int version;
        public int status;
        public int categoryId;
        public int videosNum;
        public String cover;
        /**
         * Defaults to false unless assigned.
         */
        public boolean isUpLoading;
        public int type;
    }
}

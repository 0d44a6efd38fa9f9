/*
 * Holds a flat list of search result entries, each with owner, pricing, count and duration fields.
 */
package com.pridelia.model.response;

import java.util.List;

public class SearchByTypeResponse {

    public int code;
    public String message;
    /**
     * Has no initializer, so it is null unless assigned.
     */
    public List<Data> data;


    public static class Data {
        public int viewCount;
        public String platform;
        public String city;
        public int categoryId;
        public long id;

        public long ownerId;
        public String title;
        public String cover;
        public String owner;
        public String ownerAvatar;
        public int type;
        public int stages;
        public int ownerLevel;
        public String router;
        public long createTime;
        public int sellCount;
        /**
         * Prices are doubles, with originPrice kept apart from price.
         */
        public double originPrice;
        public double price;
        public long durationTotal;

    }

}

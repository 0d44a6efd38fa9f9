package com.pridelia.page.globalsearch.model;

import java.util.List;

/**
 * One group of the global search's result: the content of one type (a SearchUtil code), how many
 * match in all, and the first few of them.
 */
public class SearchGroup {
    int type;
    long total;
    List<Sample> samples;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<Sample> getSamples() {
        return samples;
    }

    public void setSamples(List<Sample> samples) {
        this.samples = samples;
    }

    /**
     * One piece of content found: what a result row shows and the router that opens it. type is
     * the SearchUtil code; a training card has the code of its kind (12 to 14).
     */
    public static class Sample {
        String id;
        int type;
        String title;
        String cover;
        String owner;
        String ownerAvatar;
        double price;
        long sellCount;
        long durationTotal;
        String city;
        String router;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerAvatar() {
            return ownerAvatar;
        }

        public void setOwnerAvatar(String ownerAvatar) {
            this.ownerAvatar = ownerAvatar;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getSellCount() {
            return sellCount;
        }

        public void setSellCount(long sellCount) {
            this.sellCount = sellCount;
        }

        public long getDurationTotal() {
            return durationTotal;
        }

        public void setDurationTotal(long durationTotal) {
            this.durationTotal = durationTotal;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }
    }
}

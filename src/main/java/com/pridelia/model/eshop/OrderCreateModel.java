/*
 * Carries the data for creating an order: source URL, seller id, a list of ProductsBackup entries,
 * a subject and an integer version. Instances come only from newBuilder(). Its chained setters
 * collect the values, and build() hands them to the private constructor. After that, the public
 * setters can still change any field.
 */
package com.pridelia.model.eshop;

import java.util.List;

public class OrderCreateModel {
    String sourceUrl;
    String sellerId;
    List<ProductsBackup> productsBackup;
    String subject;
    int version;

    /**
     * Each builder field goes through the public setters, so any logic later added to a setter
     * also runs at construction. The list is stored by reference, not copied, so the builder and
     * every model it built share the same list.
     */
    private OrderCreateModel(Builder builder) {
        setSourceUrl(builder.sourceUrl);
        setSellerId(builder.sellerId);
        setProductsBackup(builder.productsBackup);
        setSubject(builder.subject);
        setVersion(builder.version);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public List<ProductsBackup> getProductsBackup() {
        return productsBackup;
    }

    public void setProductsBackup(List<ProductsBackup> productsBackup) {
        this.productsBackup = productsBackup;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


    /**
     * Unset fields stay null, and version stays 0. The builder keeps its values after build(), so
     * calling build() again gives a new model with the same values.
     */
    public static final class Builder {
        private String sourceUrl;
        private String sellerId;
        private List<ProductsBackup> productsBackup;
        private String subject;
        private int version;

        private Builder() {
        }

        public Builder sourceUrl(String val) {
            sourceUrl = val;
            return this;
        }

        public Builder sellerId(String val) {
            sellerId = val;
            return this;
        }

        public Builder productsBackup(List<ProductsBackup> val) {
            productsBackup = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder version(int val) {
            version = val;
            return this;
        }

        public OrderCreateModel build() {
            return new OrderCreateModel(this);
        }
    }
}

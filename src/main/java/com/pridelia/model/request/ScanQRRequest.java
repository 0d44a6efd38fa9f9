/*
 * Carries the web key read from a QR code. Unlike the other builders here, build() returns the
 * instance itself; WebLoginRequest then sends it to authByQrcode.
 */
package com.pridelia.model.request;

/**
 * DES:二维码返回
 */

public class ScanQRRequest {
    String webkey;

    private ScanQRRequest(Builder builder) {
        setWebkey(builder.webkey);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getWebkey() {
        return webkey;
    }

    public void setWebkey(String webkey) {
        this.webkey = webkey;
    }

    public static final class Builder {
        private String webkey;

        private Builder() {
        }

        public Builder webkey(String val) {
            webkey = val;
            return this;
        }

        /**
         * Copies the key through setWebkey; a key never set stays null.
         */
        public ScanQRRequest build() {
            return new ScanQRRequest(this);
        }
    }
}

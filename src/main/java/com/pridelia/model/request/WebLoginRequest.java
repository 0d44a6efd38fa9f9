/*
 * Starts a web login by QR code. The Builder holds a ScanQRRequest built beforehand, and build()
 * sends that inner object, not this wrapper, to authByQrcode.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class WebLoginRequest {
    ScanQRRequest scanQRRequest;

    private WebLoginRequest(Builder builder) {
        setScanQRRequest(builder.scanQRRequest);
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public ScanQRRequest getScanQRRequest() {
        return scanQRRequest;
    }

    public void setScanQRRequest(ScanQRRequest scanQRRequest) {
        this.scanQRRequest = scanQRRequest;
    }

    public static final class Builder {
        private ScanQRRequest scanQRRequest;

        private Builder() {
        }

        public Builder scanQRRequest(ScanQRRequest val) {
            scanQRRequest = val;
            return this;
        }

        /**
         * An unset scanQRRequest is passed as null.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().authByQrcode(scanQRRequest);
        }
    }
}

// Stand-in for com.qiniu.android.storage.Configuration (Qiniu upload SDK, replaced here by a small
// uploader; see UploadManager): the uploader's settings.
package com.qiniu.android.storage;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.Zone;

public final class Configuration {

    /**
     * Bytes sent between two looks at the cancellation signal (and two progress reports).
     */
    final int chunkSize;
    /**
     * Files up to this size go in one request in the real SDK, larger ones chunk by chunk; the
     * replacement's endpoint takes every file in one request, so it is only kept.
     */
    final int putThreshold;
    /**
     * Seconds.
     */
    final int connectTimeout;
    /**
     * Seconds to wait for each read of the answer.
     */
    final int responseTimeout;
    final Recorder recorder;
    final KeyGenerator keyGenerator;
    final Zone zone;

    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        recorder = builder.recorder;
        keyGenerator = builder.keyGenerator;
        zone = builder.zone;
    }

    public static class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private Recorder recorder;
        private KeyGenerator keyGenerator;
        private Zone zone = AutoZone.autoZone;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGenerator) {
            this.recorder = recorder;
            this.keyGenerator = keyGenerator;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

package com.pridelia.model;

/**
 * Upload storage info answered by authentication/osses (a list; the first entry is used): one
 * bucket for images and one for videos. A file stored under key K in a bucket is served at
 * domain + "/" + K; token is the upload token for that bucket (for the key asked for, when the
 * request named one).
 */
public class Oss {
    private Bucket image;
    private Bucket video;

    public Oss() {
    }

    public Bucket getImage() {
        return image;
    }

    public void setImage(Bucket image) {
        this.image = image;
    }

    public Bucket getVideo() {
        return video;
    }

    public void setVideo(Bucket video) {
        this.video = video;
    }

    public static class Bucket {
        private String domain;
        private Token token;

        public Bucket() {
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public Token getToken() {
            return token;
        }

        public void setToken(Token token) {
            this.token = token;
        }
    }

    public static class Token {
        private String token;

        public Token() {
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

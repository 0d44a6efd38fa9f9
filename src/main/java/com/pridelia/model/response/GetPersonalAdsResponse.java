/*
 * Holds a list that starts null, each entry carrying an image url, link, id, title and router
 * string.
 */
package com.pridelia.model.response;

import java.util.List;

public class GetPersonalAdsResponse {

    public int code;
    public String message;
    public List<Data> data = null;

    public static class Data {
        public String url;
        public String link;
        public long id;
        public String title;
        public String router;
    }
}

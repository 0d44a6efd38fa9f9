/*
 * Holds a numeric code, a message and a Data block with a list of word strings.
 */
package com.pridelia.model.response;

import java.util.List;

public class HintSearchKeywordResponse {

    public int code;
    public String message;
    public Data data;
    public static class Data{
        public List<String> words;
    }
}

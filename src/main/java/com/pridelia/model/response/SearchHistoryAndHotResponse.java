/*
 * Holds two string lists, history and hot, inside Data, with a long code and message.
 */
package com.pridelia.model.response;

import java.util.List;

public class SearchHistoryAndHotResponse {

    public long code;
    public Data data;
    public String message;
    public static class Data{
        public List<String> history;
        public List<String> hot;
    }
}

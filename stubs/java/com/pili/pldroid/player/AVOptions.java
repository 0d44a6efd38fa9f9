// Stand-in for com.pili.pldroid.player.AVOptions (PLDroidPlayer, a native video player that is not
// served here): the bag of named options handed to the video view. The stand-in player decodes
// nothing, so the options (timeout, mediacodec, live-streaming, cache-dir, ...) are only kept.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Object> options = new HashMap<String, Object>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }
}

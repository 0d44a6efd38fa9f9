/*
 * Holds a Quill delta as a list of operations, each a map of string keys to string values.
 */
package com.pridelia.richtexteditor.model;

import java.util.List;
import java.util.Map;

public class QuillDelta {

    List<Map<String, String>> ops;

    public List<Map<String, String>> getOps() {
        return ops;
    }

    public void setOps(List<Map<String, String>> ops) {
        this.ops = ops;
    }
}

package com.pridelia.page.my.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the order lists: the selected subjects and the time period ("" for any time).
 */
public class ScreenEntity {
    private List<SubjectSelection> types;
    private String time = "";

    public List<SubjectSelection> getTypes() {
        return types;
    }

    public void addType(SubjectSelection type) {
        if (types == null) {
            types = new ArrayList<>();
        }
        types.add(type);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

package com.pridelia.page.my.customer.model;

import java.util.List;

/**
 * The filters parameter of the customer list: the ids of the chosen courses, sent as
 * {"courseIds":[...]}.
 */
public class CustomerFilter {
    private List<String> courseIds;

    public List<String> getCourseIds() {
        return courseIds;
    }

    public void setCourseIds(List<String> courseIds) {
        this.courseIds = courseIds;
    }
}

/*
 * Holds a list of CustomerListFilter entries under content; the getter and setter pass the same
 * list reference through unchanged.
 */
package com.pridelia.model.response;

import com.pridelia.model.CustomerListFilter;

import java.util.List;

public class CustomerScreenFilterResponse {
    List<CustomerListFilter> content;

    public List<CustomerListFilter> getContent() {
        return content;
    }

    public void setContent(List<CustomerListFilter> content) {
        this.content = content;
    }
}

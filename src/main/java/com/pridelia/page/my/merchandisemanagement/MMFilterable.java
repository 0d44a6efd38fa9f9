/*
 * Declares one call that applies a merchandise status filter; the status is boxed, so null can be
 * passed.
 */
package com.pridelia.page.my.merchandisemanagement;

public interface MMFilterable {

    void setFilter(Integer merchandiseStatus);

}

/*
 * Accessors that a home feed page exposes for its channel interest, title, tab position and sort
 * weight, so callers can work with pages through this type.
 */
package com.pridelia.page.home;

import com.pridelia.page.interest.model.Interest;

public interface HomeDataPageInterface {
    Interest getInterest();
    String getPageTitle();
    int getPosition();
    int getSortWeight();
    void setInterest(Interest interest);
    void setPosition(int position);

    void setSortWeight(int sortWeight);

}

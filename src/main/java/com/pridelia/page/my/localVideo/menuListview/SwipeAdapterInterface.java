/*
 * Declares one lookup from an item position to its swipe layout resource id.
 */
package com.pridelia.page.my.localVideo.menuListview;

public interface SwipeAdapterInterface {

	int getSwipeLayoutResourceId(int position);

}

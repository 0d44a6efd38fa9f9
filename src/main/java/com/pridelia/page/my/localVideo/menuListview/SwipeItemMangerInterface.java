/*
 * Declares operations to open and close swipe rows by position, query which positions and layouts
 * are open, and read or set the mode.
 */
package com.pridelia.page.my.localVideo.menuListview;

import java.util.List;

public interface SwipeItemMangerInterface {

	void openItem(int position);

	void closeItem(int position);

	void closeAllExcept(SwipeLayout layout);

	List<SwipeLayout> getOpenLayouts();

	void removeShownLayouts(SwipeLayout layout);

	boolean isOpen(int position);

	SwipeItemMangerImpl.Mode getMode();

	void setMode(SwipeItemMangerImpl.Mode mode);

	List<Integer> getOpenItems();

}

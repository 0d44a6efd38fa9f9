package com.pridelia.utils.widget;

import com.pridelia.utils.widget.autoLayoutManager.AutoLayoutManager;

/**
 * Flow layout for tag strips (e.g. the chosen filters of the customer screen page): items left to
 * right, wrapping to a new line; see AutoLayoutManager.
 */
public class MyLayoutManager extends AutoLayoutManager {
}

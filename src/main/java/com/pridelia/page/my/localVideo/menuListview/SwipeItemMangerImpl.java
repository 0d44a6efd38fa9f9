/*
 * Records which list positions should be open and which swipe layouts have been bound, so reused
 * row views can be set to match their current position. openItem and closeItem change only the
 * recorded positions, and bind applies them to a layout. closeAllExcept and getOpenLayouts work on
 * the bound layouts' own open state instead. setMode empties both records.
 */
package com.pridelia.page.my.localVideo.menuListview;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps which rows of a list of swipe rows are open: in Single mode opening one closes the others.
 * bind tells it the row shown at a position.
 */
public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    public enum Mode {
        Single, Multiple
    }

    private final SwipeAdapterInterface adapter;
    private Mode mode = Mode.Single;
    /**
     * Positions recorded as open. In Single mode it holds at most one, since openItem clears it
     * before adding and setMode clears it on every switch.
     */
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    /**
     * The row view shown at the position: its swipe layout opens or closes as the position is.
     */
    public void bind(View view, int position) {
        SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (layout == null) {
            return;
        }
        shownLayouts.add(layout);
        // Runs on every bind because a reused row view may still show the state of the position it
        // held before.
        if (isOpen(position)) {
            layout.open();
        } else {
            layout.close();
        }
    }

    @Override
    public void openItem(int position) {
        // With position 2 open, opening 4 leaves {4} in Single mode and {2, 4} in Multiple;
        // layouts already on screen are not closed here.
        if (mode == Mode.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : shownLayouts) {
            if (shown != layout) {
                shown.close();
            }
        }
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> list = new ArrayList<>();
        for (SwipeLayout shown : shownLayouts) {
            if (shown.isOpen()) {
                list.add(shown);
            }
        }
        return list;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }
}

// Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager (ChipsLayoutManager, not
// served here): a flow layout. Items are laid out left to right and wrap to a new row when the next
// one does not fit; rows go top to bottom and are as high as their highest item. All items are laid
// out and nothing scrolls, which is what the app's wrap_content lists need (the height follows the
// items through RecyclerView's auto-measure).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int rowStart = getPaddingLeft();
        int rowEnd = getWidth() - getPaddingRight();
        int left = rowStart;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row always takes its first item, even one wider than the row.
            if (left + width > rowEnd && left > rowStart) {
                left = rowStart;
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }

    public static class Builder {

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }
}

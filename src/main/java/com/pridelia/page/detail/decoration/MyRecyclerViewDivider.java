/*
 * Reserves a strip after each item in getItemOffsets and paints that strip in onDraw. Both steps
 * are steered by the same orientation and dividerHeight, so the painted rectangle falls into the
 * reserved gap. The Paint is built once in the constructor with the resolved color and reused for
 * every rectangle.
 */
package com.pridelia.page.detail.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider after every item of a list. With VERTICAL orientation (items stacked top to
 * bottom) it is a horizontal line under each item; with HORIZONTAL it is a vertical line to the
 * right of each item.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final int orientation;
    private final int dividerHeight;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL or LinearLayoutManager.HORIZONTAL
     * @param dividerHeight the divider's thickness in pixels
     * @param dividerColor  a color resource id
     */
    public MyRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is a resource id and is resolved here once; a raw color value passed in its
        // place would be read as an id.
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any orientation other than VERTICAL falls to the horizontal branch. With dividerHeight 2
        // and VERTICAL, every item gets 2 pixels of space below it, including the last item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw paints beneath the items, so the rectangles show only where the offsets left
        // space.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The line spans the list's content width between its paddings, whatever each child's own
        // width.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child with bottom 100 and bottomMargin 4 gets a line from y 104 to 106 when
            // dividerHeight is 2.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        // Only children currently attached are visited, so lines are drawn just for the items on
        // screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + dividerHeight;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}

// Stand-in for com.gjiazhe.wavesidebar.WaveSideBar (WaveSideBar, not served here): a column of
// index texts at the right edge of the view. Pressing or sliding over the column reports the index
// under the finger (each time it changes) and shows it highlighted until the finger is lifted; the
// real bar's wave bubble is not drawn. Touches that start left of the column are not taken, so the
// bar may lie over a list.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws and hit-tests the index column from fixed values: the attribute set goes only to View, and
 * no XML attributes of the bar are read, so text size, colours and position stay at this stub's
 * built-in values. The library instead reads its own styleable attributes, such as text colour,
 * maximum offset and position. itemHeight, columnWidth and columnTop give the layout shared by
 * drawing and touch.
 */
public class WaveSideBar extends View {

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#15BE5D");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float columnPadding;

    private String[] indexItems = new String[0];
    private int selectedIndex = -1;
    private boolean tracking = false;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        columnPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        selectedIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * Height of one index row: the text's line height, shrunk when the view is too short for all.
     */
    private float itemHeight() {
        float preferred = textSize * 1.5f;
        if (indexItems.length == 0) {
            return preferred;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(preferred, available / indexItems.length);
    }

    private float columnWidth() {
        paint.setTextSize(textSize);
        float widest = 0;
        for (String item : indexItems) {
            widest = Math.max(widest, paint.measureText(item));
        }
        return widest + 2 * columnPadding;
    }

    private float columnTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (available - itemHeight() * indexItems.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        float itemHeight = itemHeight();
        paint.setTextSize(Math.min(textSize, itemHeight * 0.8f));
        float centerX = getWidth() - getPaddingRight() - columnWidth() / 2;
        float top = columnTop();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            float baseline = top + itemHeight * i + (itemHeight - fm.bottom - fm.top) / 2;
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(indexItems[i], centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - getPaddingRight() - columnWidth()) {
                    return false;
                }
                tracking = true;
                selectAt(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    selectAt(event.getY());
                }
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasTracking = tracking;
                tracking = false;
                selectedIndex = -1;
                invalidate();
                return wasTracking;
        }
        return tracking;
    }

    private void selectAt(float y) {
        int index = (int) Math.floor((y - columnTop()) / itemHeight());
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (onSelectIndexItemListener != null) {
                onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
            }
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}

package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pridelia.R;

/**
 * A vertical index bar (A to Z unless setIndexItems gives others), e.g. beside a list sorted by
 * first letter. Touching or sliding over it reports the letter under the finger once each time it
 * changes; that letter is drawn highlighted until the finger lifts.
 */
public class WaveSideBar extends View {
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    /**
     * Position of the touched item, -1 while not touched.
     */
    private int currentIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int selectedTextColor;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = ContextCompat.getColor(context, R.color.text_gray);
        selectedTextColor = ContextCompat.getColor(context, R.color.colorPrimary);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String[] indexItems) {
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        currentIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baselineOffset = (itemHeight - fontMetrics.bottom - fontMetrics.top) / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == currentIndex ? selectedTextColor : textColor);
            paint.setFakeBoldText(i == currentIndex);
            float y = getPaddingTop() + itemHeight * i + baselineOffset;
            canvas.drawText(indexItems[i], x, y, paint);
        }
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                int index = itemHeight <= 0 ? 0
                        : (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // A finger above or below the bar selects the first or last item.
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                if (index != currentIndex) {
                    currentIndex = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

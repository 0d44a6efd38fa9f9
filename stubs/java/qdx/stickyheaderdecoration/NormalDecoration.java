package qdx.stickyheaderdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for StickyHeaderDecoration's NormalDecoration (not served by a registry): draws a
 * header above each row that starts a new header name, and keeps the current one stuck to the
 * top of the list.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private final Paint headerPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerHeight = 60;
    private int textPaddingLeft = 30;

    public NormalDecoration() {
        headerPaint.setColor(0xFFF5F5F5);
        textPaint.setColor(0xFF111111);
        textPaint.setTextSize(30);
    }

    public abstract String getHeaderName(int pos);

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextPaddingLeft(int textPaddingLeft) {
        this.textPaddingLeft = textPaddingLeft;
    }

    public void setHeaderContentColor(int color) {
        headerPaint.setColor(color);
    }

    private boolean startsGroup(int pos) {
        return pos == 0 || !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, pos != RecyclerView.NO_POSITION && startsGroup(pos) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            if (i == 0) {
                // The header of the top row's group stays at the top, pushed up by the next group.
                int bottom = headerHeight;
                if (pos + 1 < state.getItemCount() && startsGroup(pos + 1) && child.getBottom() < headerHeight) {
                    bottom = child.getBottom();
                }
                drawHeader(c, getHeaderName(pos), left, right, bottom);
            } else if (startsGroup(pos)) {
                drawHeader(c, getHeaderName(pos), left, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, String name, int left, int right, int bottom) {
        c.drawRect(left, bottom - headerHeight, right, bottom, headerPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = bottom - headerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        c.drawText(name == null ? "" : name, left + textPaddingLeft, baseline, textPaint);
    }
}

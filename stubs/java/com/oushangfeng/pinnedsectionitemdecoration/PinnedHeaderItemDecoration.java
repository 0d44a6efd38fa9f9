// Stand-in for com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
// (PinnedSectionItemDecoration, not served here), for a vertical list: the row of a pinned view
// type that heads the first visible row is drawn over the top of the list (a copy bound from the
// adapter), and the next such row pushes it up as it arrives. A tap on the drawn header does not
// reach the row under it; it goes to the header click listener, when one is set. With the divider
// enabled, the theme's list divider is drawn under every row.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int[] pinnedTypes;
    private final boolean enableDivider;
    private final OnHeaderClickListener headerClickListener;

    private Drawable divider;
    private RecyclerView attachedRecyclerView;
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedHolderType = RecyclerView.INVALID_TYPE;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    /**
     * Where the pinned header was last drawn, in the list's coordinates; empty when none is.
     */
    private final Rect pinnedRect = new Rect();

    private PinnedHeaderItemDecoration(Builder builder) {
        pinnedTypes = builder.types;
        enableDivider = builder.enableDivider;
        headerClickListener = builder.headerClickListener;
    }

    private boolean isPinnedType(int viewType) {
        for (int type : pinnedTypes) {
            if (type == viewType) {
                return true;
            }
        }
        return false;
    }

    private Drawable getDivider(RecyclerView parent) {
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        return divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = enableDivider ? getDivider(parent) : null;
        outRect.set(0, 0, 0, d == null ? 0 : d.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable d = enableDivider ? getDivider(parent) : null;
        if (d == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            d.setBounds(left, top, right, top + d.getIntrinsicHeight());
            d.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        pinnedRect.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = RecyclerView.NO_POSITION;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (isPinnedType(adapter.getItemViewType(p))) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindHeader(parent, adapter, headerPosition);

        // The next pinned row that reaches the header's bottom pushes the header up.
        int listTop = parent.getPaddingTop();
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION && isPinnedType(adapter.getItemViewType(position))) {
                int childTop = child.getTop();
                if (childTop < listTop + header.getHeight()) {
                    offset = Math.max(childTop - listTop - header.getHeight(), -header.getHeight());
                }
                break;
            }
        }

        int left = parent.getPaddingLeft();
        int top = listTop + offset;
        c.save();
        c.clipRect(left, listTop, left + header.getWidth(), listTop + header.getHeight());
        c.translate(left, top);
        header.draw(c);
        c.restore();
        pinnedRect.set(left, listTop, left + header.getWidth(), top + header.getHeight());
        if (pinnedRect.height() <= 0) {
            pinnedRect.setEmpty();
        }
    }

    /**
     * Binds the copy of the header row at position and lays it out across the list's width.
     */
    @SuppressWarnings("unchecked")
    private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        if (pinnedHolder == null || pinnedHolderType != type) {
            pinnedHolder = adapter.createViewHolder(parent, type);
            pinnedHolderType = type;
        }
        adapter.bindViewHolder(pinnedHolder, position);
        pinnedPosition = position;

        View view = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void attach(RecyclerView parent) {
        if (attachedRecyclerView == parent) {
            return;
        }
        attachedRecyclerView = parent;
        final int touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private boolean downInHeader;
            private float downX;
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downInHeader = pinnedRect.contains((int) e.getX(), (int) e.getY());
                        downX = e.getX();
                        downY = e.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop) {
                            downInHeader = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (downInHeader && pinnedRect.contains((int) e.getX(), (int) e.getY())) {
                            downInHeader = false;
                            if (headerClickListener != null && pinnedHolder != null) {
                                headerClickListener.onHeaderClick(pinnedHolder.itemView, pinnedHolder.itemView.getId(), pinnedPosition);
                            }
                            // Taken, so the row under the header gets a cancel instead of a click.
                            return true;
                        }
                        downInHeader = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        downInHeader = false;
                        break;
                }
                return false;
            }
        });
    }

    public static class Builder {
        private final int[] types;
        private boolean enableDivider;
        private OnHeaderClickListener headerClickListener;

        /**
         * types: the view types whose rows are pinned.
         */
        public Builder(int... types) {
            this.types = types;
        }

        public Builder enableDivider(boolean enableDivider) {
            this.enableDivider = enableDivider;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}

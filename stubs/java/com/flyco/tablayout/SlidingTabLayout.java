// Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout, not served here): a scrolling
// strip with one text tab per page title of a ViewPager. A tap selects that page; the selected tab
// changes colour and an indicator line under it follows the pager as it scrolls. Attributes
// (res/values/attrs_stubs.xml): tl_textSelectColor, tl_textUnselectColor, tl_textsize,
// tl_indicator_color, tl_indicator_height, tl_tab_padding.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelia.R;

/**
 * Mirrors a ViewPager as a scrolling strip of text tabs. setViewPager builds one tab per page
 * title and registers the strip as the pager's page listener. Scroll callbacks then move the
 * indicator between tabs and keep its tab centred, and page selection recolours the tabs.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int textSelectColor;
    private int textUnselectColor;
    private float textSize;
    private int indicatorHeight;
    private int tabPadding;

    private ViewPager viewPager;
    /**
     * The page the pager is on (or scrolling from) and how far it is toward the next one.
     */
    private int currentTab;
    private float currentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        textSelectColor = 0xFF333333;
        textUnselectColor = 0xFF999999;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int indicatorColor = textSelectColor;
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        if (attrs != null) {
            // Only six attributes are read in this stub. The FlycoTabLayout class also reads
            // others, such as tl_indicator_style, tl_underline_color, tl_divider_color,
            // tl_tab_space_equal and tl_textBold, so those have no effect here.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
            textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, textSelectColor);
            textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, textUnselectColor);
            textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, textSize);
            indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, textSelectColor);
            indicatorHeight = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_indicator_height, indicatorHeight);
            tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabLayout_tl_tab_padding, tabPadding);
            a.recycle();
        }
        indicatorPaint.setColor(indicatorColor);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter (call again after the adapter's pages change) and
     * starts following the pager.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        rebuildTabs();
    }

    private void rebuildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // A tap in this stub only changes the pager's page. The FlycoTabLayout class also
            // reports taps and repeat taps to a listener set with setOnTabSelectListener, which
            // this stub does not have.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabSelection(currentTab);
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the indicator's tab in the middle of the strip where the strip can scroll.
     */
    private void scrollToCurrentTab() {
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        int offset = Math.round(currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset + tab.getWidth() / 2 - getWidth() / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentTab >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentPositionOffset > 0 && currentTab < count - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float base = tabsContainer.getLeft();
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(base + left + tabPadding, bottom - indicatorHeight, base + right - tabPadding, bottom, indicatorPaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}

package com.pridelia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pridelia.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class UIHelper {

    /**
     * dp to pixels for the screen density, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        float density = MyApp.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to pixels for the user's font scale, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Full screen: hides the status and navigation bars; they come back for a moment on a swipe
     * from the edge (immersive sticky). The layout stays as if the bars were shown, so the content
     * does not jump.
     */
    public static void hideSystemUI(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Undoes hideSystemUI: the status and navigation bars are shown again.
     */
    public static void showSystemUI(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Immersive status bar: the status bar becomes transparent and the page is laid out beneath
     * it, so the page's top background shows through. Layouts that need their content clear of
     * the bar set fitsSystemWindows.
     */
    public static void enableImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Scrolls the list so that view, one of its rows or a child of one, comes to the top. Does
     * nothing when the view is not inside the list.
     */
    public static void scrollToView(RecyclerView recyclerView, View view) {
        View item = recyclerView.findContainingItemView(view);
        if (item == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(item);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (position != RecyclerView.NO_POSITION && layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.smoothScrollBy(0, item.getTop());
        }
    }

    /**
     * Enables or disables the view and, if it is a group, every view inside it.
     */
    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewAndChildrenEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Takes an item out of the adapter from its row's bind. A bind may run while the list lays out
     * its rows, when a change to the list throws, so the item goes once that pass is over, at its
     * index in the data (the adapter position also counts headers), if it is still there.
     */
    public static void removeAfterLayout(final BaseQuickAdapter<?, ?> adapter, View itemView, final Object item) {
        itemView.post(() -> {
            int index = adapter.getData().indexOf(item);
            if (index >= 0) {
                adapter.remove(index);
            }
        });
    }
}

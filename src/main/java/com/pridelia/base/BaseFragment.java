package com.pridelia.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab pages. It registers the page on the default EventBus when asked to (as
 * BaseActivity does), and loads data lazily: initData runs once the view exists and the page is
 * shown to the user, which in a ViewPager is when the pager makes it the current page.
 */
public class BaseFragment extends Fragment {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean autoRegisterEventBus = false;
    /**
     * Follows the user-visible hint a ViewPager gives its pages. A page outside a pager keeps the
     * default hint, true.
     */
    private boolean fragmentVisible = false;
    /**
     * True between onViewCreated and onDestroyView, so initData can touch the page's views.
     */
    private boolean prepared = false;
    /**
     * True until initData has run for the current view. A new view (after onDestroyView) loads
     * again.
     */
    private boolean firstLoad = true;

    /**
     * Fragment 是否需要自动注册事件监听
     * 默认为false
     *
     * @param register 是否自动注册
     */
    protected void setAutoRegisterEventBus(boolean register) {
        autoRegisterEventBus = register;
        // Asked once added (e.g. from initData, which runs after onStart): registered at once.
        if (register && isAdded() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (autoRegisterEventBus)
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
        } catch (Exception e) {
            Log.e("BaseFragment", "EventBus register failed", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (autoRegisterEventBus)
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
        } catch (Exception e) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            fragmentVisible = true;
            onVisible();
        } else {
            fragmentVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepared = true;
        fragmentVisible = getUserVisibleHint();
        // Posted, so a page shown at once still reports isFirstLoad() in its first onResume and
        // does not fetch there as well as in initData.
        mainHandler.post(lazyLoadRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainHandler.removeCallbacks(lazyLoadRunnable);
        prepared = false;
        firstLoad = true;
    }

    private final Runnable lazyLoadRunnable = new Runnable() {
        @Override
        public void run() {
            lazyLoad();
        }
    };

    /**
     * Called each time the page becomes visible to the user. Subclasses that override it call
     * super, which starts the first load.
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Called each time the page stops being visible to the user.
     */
    protected void onInvisible() {
    }

    private void lazyLoad() {
        if (!prepared || !fragmentVisible || !firstLoad) {
            return;
        }
        // Cleared before initData, so a page's own check of isFirstLoad inside it sees false.
        firstLoad = false;
        initData();
    }

    /**
     * The page's first load, run once per view when it is both created and visible.
     */
    protected void initData() {
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }
}

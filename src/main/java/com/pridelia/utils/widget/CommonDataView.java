/*
 * A paged list container: a RecyclerView inside a SwipeRefreshLayout, with loading and error
 * covers and a back-to-top button, that fetches pages through a caller-supplied RetrofitStub.
 * config attaches the adapter and stub and wires pull-to-refresh and load-more. doRefreshRequest
 * resets to page 0. requestData enqueues the stub's call for the current page, lets the stub parse
 * the body into a list, then replaces or appends adapter data. The requestingData flag allows one
 * request at a time and is reset by clearRequestState after each success or failure. Errors go to
 * an optional ErrorHandler and show the error cover on page 0, or a failed load-more footer on
 * later pages.
 */
package com.pridelia.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.page.detail.decoration.MyRecyclerViewDivider;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonDataView extends FrameLayout {

    RecyclerView cdvRecyclerView;
    SwipeRefreshLayout cdvSwipeRefreshLayout;
    ImageView cdvBackToTopBtn;
    /**
     * Error cover; clicking it restarts loading from page 0.
     */
    View cdvErrorLayout;
    /**
     * Loading cover, visible from construction until a first page loads or hideCoverLayout is
     * called.
     */
    View cdvLoadingLayout;

    /**
     * Null until config, which must be called before any request or state change touches the
     * adapter.
     */
    BaseQuickAdapter cdvAdapter;
    RetrofitStub cdvRetrofitStub;
    int errorLayoutResId;
    int loadingLayoutResId;
    int emptyLayoutResId;

    Handler mainHandler;

    LinearLayoutManager linearLayoutManager;

    /**
     * Zero-based index of the next page to request; it advances only after a page loads
     * successfully.
     */
    long page = 0;
    /**
     * Replaced by the stub's result on each successful page.
     */
    long totalPage = Integer.MAX_VALUE;
    /**
     * Set by doRefreshRequest and doLoadMoreRequest and cleared by clearRequestState, so
     * overlapping calls are ignored.
     */
    volatile boolean requestingData = false;

    ErrorHandler errorHandler = null;
    UserActionCallback actionCallback = null;

    boolean disableManualRefresh = true;
    /**
     * When true, the no-more-data footer is hidden if everything fit on the first page.
     */
    boolean autoHideFooter = false;

    public CommonDataView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public CommonDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonDataView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Attribute indices 0 to 4 follow the CommonDataView styleable order. Without attributes,
     * manual refresh is enabled and the standard layouts are used.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t2 = getContext().obtainStyledAttributes(attrs, R.styleable.CommonDataView);
            errorLayoutResId = t2.getResourceId(0, R.layout.standard_error_layout);
            loadingLayoutResId = t2.getResourceId(1, R.layout.standard_loading_layout);
            emptyLayoutResId = t2.getResourceId(2, R.layout.standard_empty_layout);
            disableManualRefresh = t2.getBoolean(3, false);
            autoHideFooter = t2.getBoolean(4, false);
            t2.recycle();
        } else {
            disableManualRefresh = false;
            errorLayoutResId = R.layout.standard_error_layout;
            loadingLayoutResId = R.layout.standard_loading_layout;
            emptyLayoutResId = R.layout.standard_empty_layout;
            autoHideFooter = false;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.common_data_view, this, true);
        this.cdvRecyclerView = findViewById(R.id.cdv_recyclerView);
        this.cdvSwipeRefreshLayout = findViewById(R.id.cdv_swipeRefreshLayout);
        this.cdvBackToTopBtn = findViewById(R.id.cdv_backToTopBtn);

        // Inflated without attaching, then added after the list layout, so the covers get this
        // FrameLayout's layout params and draw above the list.
        this.cdvErrorLayout = LayoutInflater.from(getContext()).inflate(errorLayoutResId, this, false);
        this.cdvErrorLayout.setVisibility(View.INVISIBLE);
        addView(cdvErrorLayout);

        this.cdvLoadingLayout = LayoutInflater.from(getContext()).inflate(loadingLayoutResId, this, false);
        this.cdvLoadingLayout.setVisibility(View.VISIBLE);
        addView(this.cdvLoadingLayout);

        this.cdvAdapter = null;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.linearLayoutManager = new LinearLayoutManager(getContext());
        this.cdvRecyclerView.setLayoutManager(this.linearLayoutManager);

        this.cdvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button shows once the first visible item index reaches 10 and hides again
                // below that.
                if (linearLayoutManager.findFirstVisibleItemPosition() < 10) {
                    cdvBackToTopBtn.setVisibility(View.INVISIBLE);
                } else {
                    cdvBackToTopBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        this.cdvErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading cover first, then requests page 0.
                showLoadingLayout();
                doRefreshRequest();
            }
        });

        this.cdvSwipeRefreshLayout.setEnabled(!disableManualRefresh);

        this.cdvBackToTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                backToTop(true);
            }
        });
    }

    public void backToTop(boolean animated) {
        if (animated) {
            // Far down the list, it jumps to item 5 first so the animation covers at most five
            // items; from item 300 it jumps to 5 and then smoothly scrolls to 0.
            int targetPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (targetPosition <= 5) {
                cdvRecyclerView.smoothScrollToPosition(0);
            } else {
                cdvRecyclerView.scrollToPosition(5);
                cdvRecyclerView.smoothScrollToPosition(0);
            }
        } else {
            cdvRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * The divider size is given in dp and converted to pixels before the decoration is added.
     */
    public void addItemDecoration(int dp, int colorId) {
        if (cdvRecyclerView != null) {
            cdvRecyclerView.addItemDecoration(
                    new MyRecyclerViewDivider(getContext(),
                            1,
                            UIHelper.dip2px(getContext(), dp),
                            colorId));
        }
    }

    public RecyclerView getRecyclerView() {
        return cdvRecyclerView;
    }

    public void config(BaseQuickAdapter adapter, RetrofitStub retrofitStub) {
        cdvAdapter = adapter;
        cdvRetrofitStub = retrofitStub;

        // The empty view is inflated against the RecyclerView, so it gets that parent's layout
        // params.
        View emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutResId, cdvRecyclerView, false);
        cdvAdapter.setEmptyView(emptyView);
        cdvRecyclerView.setAdapter(cdvAdapter);

        // With a stub, swipe and load-more both lead to requestData; the loading cover stays until
        // the first page arrives.
        if (cdvRetrofitStub != null) {
            cdvAdapter.setLoadMoreView(new LoadMoreView() {
                @Override
                public int getLayoutId() {
                    return R.layout.standard_load_more_view;
                }

                @Override
                protected int getLoadingViewId() {
                    return R.id.load_more_loading_view;
                }

                @Override
                protected int getLoadFailViewId() {
                    return R.id.load_more_load_fail_view;
                }

                @Override
                protected int getLoadEndViewId() {
                    return R.id.load_more_load_end_view;
                }
            });

            cdvSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    doRefreshRequest();
                    // Notified even when a request was already running and no new one began.
                    if (actionCallback != null) {
                        actionCallback.onUserRefresh();
                    }
                }
            });
            cdvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    doLoadMoreRequest();
                    if (actionCallback != null) {
                        actionCallback.onUserLoadMore();
                    }
                }
            }, cdvRecyclerView);

        } else {
            //不需要刷新和加载更多功能
            hideCoverLayout();
            // Swipe and load-more stay off, because there is nothing to fetch.
            cdvSwipeRefreshLayout.setEnabled(false);
            cdvAdapter.setEnableLoadMore(false);
        }
    }

    public void showErrorLayout() {
        cdvErrorLayout.setVisibility(View.VISIBLE);
        cdvLoadingLayout.setVisibility(View.INVISIBLE);
    }

    public void showLoadingLayout() {
        cdvErrorLayout.setVisibility(View.INVISIBLE);
        cdvLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideCoverLayout() {
        cdvErrorLayout.setVisibility(View.INVISIBLE);
        cdvLoadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Swipe is disabled during load-more so a refresh can't reset page while a later page is in
     * flight; page is left unchanged.
     */
    public void doLoadMoreRequest() {
        if (!requestingData) {
            requestingData = true;
            cdvSwipeRefreshLayout.setEnabled(false);
            requestData();
        }
    }

    /**
     * Re-enables load-more, and swipe unless manual refresh is disabled; called on every request
     * outcome.
     */
    public void clearRequestState() {
        requestingData = false;
        cdvSwipeRefreshLayout.setRefreshing(false);
        cdvAdapter.setEnableLoadMore(true);
        cdvSwipeRefreshLayout.setEnabled(!disableManualRefresh);
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public UserActionCallback getActionCallback() {
        return actionCallback;
    }

    public void setActionCallback(UserActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void doRefreshRequest() {
        if (!requestingData) {
            requestingData = true;
            page = 0;
            // Load-more is switched off so it can't fire while page 0 is being replaced.
            cdvAdapter.setEnableLoadMore(false);

            requestData();
        }
    }

    public void refresh() {
        if (!requestingData) {
            // Shows the swipe spinner for a refresh started by code rather than by a gesture.
            cdvSwipeRefreshLayout.setRefreshing(true);
            doRefreshRequest();
        }
    }

    public void showRefreshing() {
        // Swaps an error cover for the loading cover; the spinner only shows when manual refresh
        // is allowed.
        if (cdvErrorLayout.getVisibility() == View.VISIBLE) {
            showLoadingLayout();
        }
        cdvSwipeRefreshLayout.setRefreshing(!disableManualRefresh);
    }

    public void requestData() {
        // The stub's call is invoked twice, once for the null check and once to enqueue, so it
        // builds two Call objects per request.
        if (cdvRetrofitStub != null && cdvRetrofitStub.call(page) != null) {
            cdvRetrofitStub.call(page).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-2xx status becomes an exception carrying the extracted error
                        // message, so it takes the same catch path as a parse failure.
                        if (!response.isSuccessful()) {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }

                        String resultString = RetrofitUtil.getResponseBodyAsString(response);
                        List resultList = new LinkedList();
                        // handleResponse fills resultList and reports the total page count.
                        HandleResult handleResult = cdvRetrofitStub.handleResponse(resultString, resultList);
                        if (handleResult == null || !handleResult.isSuccess()) {
                            throw new Exception(handleResult == null ? "No parse result for response" : handleResult.getMessage());
                        }

                        // Page 0 replaces the adapter data; later pages append to it.
                        if (page == 0) {
                            cdvAdapter.setNewData(resultList);
                        } else {
                            cdvAdapter.addData(resultList);
                        }

                        totalPage = handleResult.getTotalPage();
                        // With totalPage 3, pages 0 and 1 call loadMoreComplete, and page 2 gets
                        // loadMoreEnd because 2 < 2 is false. With totalPage 1 and autoHideFooter
                        // set, page 0 gets loadMoreEnd(true), which hides the footer.
                        if (page < totalPage - 1) {
                            cdvAdapter.loadMoreComplete();
                        } else {
                            cdvAdapter.loadMoreEnd(autoHideFooter && page == 0);
                        }

                        // Because page advances only here, a failed load-more retries the same
                        // page.
                        page++;
                        hideCoverLayout();
                        clearRequestState();
                    } catch (Exception e) {
                        if (errorHandler != null) {
                            errorHandler.onResponseError(e.getMessage());
                        }
                        // Reuses the failure path with a null throwable, so only onResponseError
                        // is reported and onNetError is skipped.
                        this.onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (t != null && errorHandler != null) {
                        errorHandler.onNetError(t.getMessage());
                    }
                    // A failed first page shows the error cover; a failed later page shows the
                    // load-more failure footer.
                    if (page == 0) {
                        showErrorLayout();
                    } else {
                        cdvAdapter.loadMoreFail();
                    }
                    clearRequestState();
                }
            });
        }
    }

    public void setRecyclerViewBgColor(int color) {
        if (cdvRecyclerView != null) {
            cdvRecyclerView.setBackgroundColor(color);
        }
    }

    public static class HandleResult {
        boolean success;
        String message;
        long totalPage;

        /**
         * A message alone makes a failed result with 0 pages; a page count alone makes a
         * successful result with an empty message.
         */
        public HandleResult(String message) {
            this(false, message, 0L);
        }

        public HandleResult(long totalPage) {
            this(true, "", totalPage);
        }

        public HandleResult(boolean success, String message, long totalPage) {
            this.success = success;
            this.message = message;
            this.totalPage = totalPage;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getTotalPage() {
            return totalPage;
        }

        /**
         * Takes an int that is widened to the long field.
         */
        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * call builds the request for a zero-based page number. handleResponse parses the body into
     * outData and returns a HandleResult whose totalPage decides whether more pages follow.
     */
    public interface RetrofitStub {
        Call<ResponseBody> call(long pageNumber);

        HandleResult handleResponse(String resultString, List outData);
    }

    /**
     * onNetError gets transport failures; onResponseError gets non-2xx statuses, unsuccessful or
     * null parse results, and parse exceptions.
     */
    public interface ErrorHandler {
        void onNetError(String message);

        void onResponseError(String message);
    }

    /**
     * Called only for swipe and load-more gestures, not for refresh() called from code.
     */
    public interface UserActionCallback {
        public void onUserRefresh();

        public void onUserLoadMore();
    }

}

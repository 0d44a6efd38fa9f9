/*
 * A paged list view that merges rows stored locally with rows from a server request into one
 * adapter. requestData sends the current page through the retrofit stub. On page 0 it reloads
 * local rows from OperationStub.query, drops server rows that match a local row, then merges and
 * sorts everything with OperationStub.compare. Later pages are trimmed against the same local
 * snapshot and appended. Any error ends in onFailure, and every finished request calls
 * clearRequestState, which also notifies the optional Callback.
 */
package com.pridelia.utils.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 本地服务器混合视图
 */

public class LocalServerCommonDataView extends CommonDataView {
    OperationStub operationStub;
    /**
     * Local rows read during the last page-0 load; later pages are trimmed against this snapshot,
     * not a fresh query.
     */
    List localDataList = new LinkedList();
    Callback callback = null;

    public LocalServerCommonDataView(@NonNull Context context) {
        super(context);
    }

    public LocalServerCommonDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalServerCommonDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before requestData, which does nothing while the retrofit stub or
     * operationStub is null.
     */
    public void config(BaseQuickAdapter adapter, RetrofitStub retrofitStub, OperationStub operationStub, Callback callback) {
        this.operationStub = operationStub;
        this.callback = callback;
        super.config(adapter, retrofitStub);
    }

    public void config(BaseQuickAdapter adapter, RetrofitStub retrofitStub, OperationStub operationStub) {
        this.config(adapter, retrofitStub, operationStub, null);
    }


    @Override
    public void requestData() {
        if(cdvRetrofitStub != null && operationStub != null) {
            cdvRetrofitStub.call(page).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            String responseStr = RetrofitUtil.getResponseBodyAsString(response);
                            List                     result = new LinkedList();
                            HandleResult             retrofitStubResult = cdvRetrofitStub.handleResponse(responseStr, result);
                            if(retrofitStubResult.isSuccess())
                            {
                                // Page 0 replaces the whole adapter content, so local rows are
                                // merged only here and appear once, sorted among the first page's
                                // server rows.
                                if(page==0) {
                                    localDataList.clear();
                                    localDataList.addAll(operationStub.query());
                                    trimServerData(result, localDataList);//从服务器数据中剔除本地已经同步的数据
                                    result.addAll(localDataList);
                                    Collections.sort(  // 重新排序
                                            result,
                                            new Comparator() {
                                                @Override
                                                public int compare(Object t0, Object t1) {
                                                    return operationStub.compare(t0, t1);
                                                }
                                            }
                                    );
                                    cdvAdapter.setNewData(result);
                                }else {
                                    // Server rows on later pages that duplicate a local row are
                                    // dropped, because that local row is already in the list from
                                    // page 0.
                                    trimServerData(result, localDataList);//从服务器数据中剔除本地已经同步的数据
                                    cdvAdapter.addData(result);
                                }
                                totalPage = retrofitStubResult.getTotalPage();
                                // With totalPage 3, page 1 gives 1 < 2 and keeps load-more open,
                                // while page 2 ends it. page is only incremented after a success,
                                // so a failed page keeps its number for the next requestData.
                                if (page < totalPage - 1) {
                                    cdvAdapter.loadMoreComplete();
                                } else {
                                    cdvAdapter.loadMoreEnd(autoHideFooter && page == 0);
                                }
                                ++page;
                                hideCoverLayout();
                                clearRequestState();
                            }else{
                                // A failed handleResponse and a non-200 code both throw into the
                                // catch below, which reports the message to errorHandler.
                                throw new Exception(retrofitStubResult.getMessage());
                            }

                        } else {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }
                    } catch (Exception e) {
                        if (errorHandler != null) {
                            errorHandler.onResponseError(e.getMessage());
                        }
                        // Passes a null Throwable so the error is not reported a second time as a
                        // network error, while the error layout or the load-more failure is still
                        // shown.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (null != t && errorHandler != null) {
                        errorHandler.onNetError(t.getMessage());
                    }
                    // A failed first page shows the error layout over the list; a failed later
                    // page only marks load-more as failed, so the rows already loaded stay.
                    if(page == 0) {
                        showErrorLayout();
                    }else {
                        cdvAdapter.loadMoreFail();
                    }
                    clearRequestState();
                }
            });
        }
    }

    @Override
    public void clearRequestState() {
        // Runs the base reset first, then tells the Callback; this runs on both the success path
        // and the failure path.
        super.clearRequestState();
        if(callback != null) {
            callback.onClearRequestState();
        }
    }

    /**
     * For each local row, removes at most the first server row that equal matches. With local [A]
     * and server [A, A, B], the result is [A, B]. The work grows with local size times server
     * size.
     */
    private void trimServerData(List serverDataList, List localDataList) {
        for(Object localData:localDataList) {
            for(Iterator ite = serverDataList.iterator();ite.hasNext();) {
                Object adapterData = ite.next();
                if(operationStub.equal(adapterData, localData)) {
                    ite.remove();
                    break;
                }
            }
        }
    }


    public interface Callback {
        void onClearRequestState();
    }
    /**
     * compare orders the merged rows, query supplies the local rows, and equal decides when a
     * server row duplicates a local one.
     */
    public interface OperationStub {
        int compare(Object t0, Object t1);
        List query();
        boolean equal(Object t0, Object t1);
    }
}

/*
 * A search screen. On creation it loads hot keywords, and for a logged-in user the search history,
 * in a background task, and shows each as a chip list whose section is hidden when empty. Each
 * edit of the input is handed to a dedicated HandlerThread, which fetches keyword suggestions with
 * a blocking call and posts them back to the main thread's suggestion adapter; only the newest
 * queued request is kept. Picking a suggestion, history item or hot item, or pressing the keyboard
 * search action, sends a tracking event with a method code and opens the group search page with
 * that word. Clearing history asks for confirmation, then creates a server task and hides the
 * history section.
 */
package com.pridelia.page.globalsearch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Keyword;
import com.pridelia.model.UserKeyword;
import com.pridelia.model.task.Task;
import com.pridelia.page.globalsearch.adapter.HistoryHotAdapter;
import com.pridelia.page.globalsearch.adapter.KeywordAssociateAdapter;
import com.pridelia.page.globalsearch.model.HistoryHotItem;
import com.pridelia.page.globalsearch.model.KeywordAssociateItem;
import com.pridelia.track.TrackEvent;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Track("全局搜索")
@Route(path = "/globalsearch/GlobalSearchPage")
public class GlobalSearchPage extends BaseActivity {
    public static final String TAG = GlobalSearchPage.class.getSimpleName();
    /**
     * Message code that doSearch sends and searchHandler matches; no other code is handled.
     */
    public static final int HANDLE_SEARCH = 1;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.historyHotLayout)
    LinearLayout historyHotLayout;
    @BindView(R.id.searchHotRv)
    RecyclerView searchHotRv;
    @BindView(R.id.searchHistoryRv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.cancelLayout)
    ExpandableLayout cancelLayout;
    @BindView(R.id.keywordAssociateRv)
    RecyclerView keywordAssociateRv;
    @BindView(R.id.keywordAssociateLayout)
    FrameLayout keywordAssociateLayout;
    @BindView(R.id.searchHistoryLayout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.searchHotLayout)
    LinearLayout searchHotLayout;
    HistoryHotAdapter searchHotAdapter;
    HistoryHotAdapter searchHistoryAdapter;
    KeywordAssociateAdapter keywordAssociateAdapter;
    /**
     * Owns the looper behind searchHandler; it is started in onCreate and quit in onDestroy.
     */
    HandlerThread searchThread;
    /**
     * Bound to the main looper so results from the search thread can be applied to the adapter on
     * the UI thread.
     */
    Handler mainHandler;
    Handler searchHandler;
    TextWatcher keywordAssociateTextWatcher;
    TrackEvent trackEvent = new TrackEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_global_search);
        // Must run before any @BindView field below is used, or those fields are still null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Chips layout wraps history and hot items across lines instead of one long list.
        searchHistoryRv.setLayoutManager(ChipsLayoutManager.newBuilder(this).build());
        searchHotRv.setLayoutManager(ChipsLayoutManager.newBuilder(this).build());
        searchHistoryAdapter = new HistoryHotAdapter();
        searchHistoryAdapter.bindToRecyclerView(searchHistoryRv);
        searchHotAdapter = new HistoryHotAdapter();
        searchHotAdapter.bindToRecyclerView(searchHotRv);
        keywordAssociateRv.setLayoutManager(new LinearLayoutManager(this));
        keywordAssociateAdapter = new KeywordAssociateAdapter();
        keywordAssociateAdapter.bindToRecyclerView(keywordAssociateRv);
        keywordAssociateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> attrs = new HashMap<>();
                // Method codes sent with the event: 0 keyboard search action, 1 suggestion tap, 2
                // history tap, 3 hot keyword tap.
                attrs.put("method", "1");
                trackEvent.sendEvent(GlobalSearchPage.this, "global_search_method", "全局搜索方式", attrs);
                ARouter.getInstance().build("/globalsearch/GlobalGroupSearchPage").withString("searchWord", keywordAssociateAdapter.getItem(position).getKeyword()).navigation();
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> attrs = new HashMap<>();
                attrs.put("method", "2");
                trackEvent.sendEvent(GlobalSearchPage.this, "global_search_method", "全局搜索方式", attrs);
                ARouter.getInstance().build("/globalsearch/GlobalGroupSearchPage").withString("searchWord", searchHistoryAdapter.getItem(position).getSearchStr()).navigation();
            }
        });

        searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> attrs = new HashMap<>();
                attrs.put("method", "3");
                trackEvent.sendEvent(GlobalSearchPage.this, "global_search_method", "全局搜索方式", attrs);
                ARouter.getInstance().build("/globalsearch/GlobalGroupSearchPage").withString("searchWord", searchHotAdapter.getItem(position).getSearchStr()).navigation();
            }
        });
        keywordAssociateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear button and the suggestion frame and drops old
                // suggestions, so the next time the frame is shown it does not flash results for
                // an earlier word.
                if (s.length() == 0) {
                    inputEtClearBtn.setVisibility(View.INVISIBLE);
                    hideKeywordAssociate();
                    keywordAssociateAdapter.setNewData(null);
                } else {
                    inputEtClearBtn.setVisibility(View.VISIBLE);
                    showKeywordAssociate();
                    // Called on every edit; doSearch collapses bursts of typing into one queued
                    // request.
                    doSearch(s.toString());
                }
            }
        };

        mainHandler = new Handler(getMainLooper());
        searchThread = new HandlerThread(TAG + "SearchThread");
        searchThread.start();
        // handleMessage runs on searchThread, which is why the Retrofit calls inside can use
        // blocking execute().
        searchHandler = new Handler(searchThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLE_SEARCH: {
                        String searchStr = (String) msg.obj;
                        final List<KeywordAssociateItem> resultList = new LinkedList<>();
                        // Empty or null text skips the network and still posts an empty list,
                        // clearing the suggestions.
                        if (!TextUtils.isEmpty(searchStr)) {
                            try {
                                Response<ResponseBody> response = ApiManager.getService().searchKeywordAssociate(searchStr).execute();
                                if (response.code() != HttpURLConnection.HTTP_OK) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String json = RetrofitUtil.getResponseBodyAsString(response);
                                List<Keyword> keywordList = JSON.parseArray(json, Keyword.class);
                                for (Keyword keyword : keywordList) {
                                    resultList.add(KeywordAssociateItem.newBuilder().keyword(keyword.getKeyword()).build());
                                }
                            } catch (Exception e) {
                                // on failure the association list is shown empty
                            }
                        }
                        // Posted even after a failure, so the adapter is always replaced, with an
                        // empty list when the request failed. The list is built fully before
                        // posting and is not touched afterwards.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                keywordAssociateAdapter.setNewData(resultList);
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Attached only after searchHandler exists, because afterTextChanged reaches doSearch,
        // which uses that handler.
        inputEt.addTextChangedListener(keywordAssociateTextWatcher);
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for other actions, or for empty text, leaves the event to the
                // editor's default handling, so an empty search does nothing here.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("method", "0");
                        trackEvent.sendEvent(GlobalSearchPage.this, "global_search_method", "全局搜索方式", attrs);
                        ARouter.getInstance().build("/globalsearch/GlobalGroupSearchPage").withString("searchWord", v.getText().toString()).navigation();
                        handled = true;
                    }
                }
                return handled;
            }
        });
        inputEt.setFilters(new InputFilter[]{new InputNumFilter(30, false)});
        // Starts RequestDataTask, which fills the history and hot sections.
        requestData();
    }

    private void doSearch(String searchStr) {
        Message msg = Message.obtain();
        msg.what = HANDLE_SEARCH;
        msg.obj = searchStr;
        // Removes a queued search that has not started yet. For example, typing "a", "ab", "abc"
        // quickly leaves at most the request already running plus the one for "abc"; a request
        // already running is not cancelled.
        searchHandler.removeMessages(HANDLE_SEARCH);
        searchHandler.sendMessage(msg);
    }

    public void requestData() {
        new RequestDataTask().execute();
    }

    @OnClick({ R.id.cancelBtn, R.id.deleteHistoryBtn, R.id.inputEtClearBtn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.inputEtClearBtn:
                // Setting empty text fires the watcher's empty branch, which hides the clear
                // button and suggestions and clears their data.
                inputEt.setText("");
                break;
            case R.id.deleteHistoryBtn:
                new AlertDialog.Builder(this).setMessage(R.string.confirm_delete_all_histroy_key_word).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts deletion; the negative button has a null
                        // listener and just dismisses the dialog.
                        new DeleteSearchHistoryTask().execute();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper drops any queued search messages; the thread is created in onCreate,
        // so quitting here pairs with that start.
        searchThread.quit();
        super.onDestroy();
    }

    /**
     * Loads hot keywords and, if logged in, search history. It shows a loading dialog around the
     * work and updates both sections on the UI thread.
     */
    public class RequestDataTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;
        /**
         * Filled in doInBackground and read in onPostExecute, so they live on the task instead of
         * being returned.
         */
        List<HistoryHotItem> historyItemList = new LinkedList<>();
        List<HistoryHotItem> hotItemList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(GlobalSearchPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {

            try {
                List<Keyword> hotKeywordList = new LinkedList<>();
                List<UserKeyword> historyKeywordList = new LinkedList<>();

                // Hot keywords are fetched first. Any failure here throws before history is
                // requested.
                Response<ResponseBody> response = ApiManager.getService().hotSearchKeyword().execute();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                hotKeywordList.addAll(JSON.parseArray(json, Keyword.class));
                for (Keyword keyword : hotKeywordList) {
                    hotItemList.add(HistoryHotItem.newBuilder().searchStr(keyword.getKeyword()).build());
                }

                // History needs a logged-in user's id; when logged out, historyItemList stays
                // empty and the history section is hidden.
                if (AccountUtil.isLogin()) {
                    response = ApiManager.getService().historySearchKeyword(AccountUtil.getCurrentUser().getId()).execute();
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    json = RetrofitUtil.getResponseBodyAsString(response);
                    historyKeywordList.addAll(JSON.parseArray(json, UserKeyword.class));
                    for (UserKeyword userKeyword : historyKeywordList) {
                        historyItemList.add(HistoryHotItem.newBuilder().searchStr(userKeyword.getKeyword()).build());
                    }
                }

            } catch (Exception e) {
                // The exception is returned as the result instead of thrown, so onPostExecute can
                // show its message on the UI thread.
                return e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingDialog.dismiss();

            // On error neither section is updated. If hot keywords loaded but history failed, the
            // hot items already collected are still not shown.
            if (result instanceof Exception) {
                ToastX.show(((Exception) result).getMessage());
            } else {
                // Each section is shown or hidden on its own, so an empty history with hot
                // keywords shows only the hot chips.
                if (ListUtil.isEmpty(hotItemList)) {
                    searchHotLayout.setVisibility(View.GONE);
                } else {
                    searchHotLayout.setVisibility(View.VISIBLE);
                    searchHotAdapter.setNewData(hotItemList);
                }
                if (ListUtil.isEmpty(historyItemList)) {
                    searchHistoryLayout.setVisibility(View.GONE);
                } else {
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    searchHistoryAdapter.setNewData(historyItemList);
                }
            }

        }
    }

    public void showKeywordAssociate() {
        keywordAssociateLayout.setVisibility(View.VISIBLE);
    }

    public void hideKeywordAssociate() {
        // INVISIBLE rather than GONE keeps the frame's space in the layout while it is hidden.
        keywordAssociateLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears all of the user's search history by asking the server to create a deletion task, with
     * a progress dialog shown meanwhile.
     */
    public class DeleteSearchHistoryTask extends AsyncTask<Object, Object, Object> {
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(GlobalSearchPage.this).message(R.string.text_process).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Deletion is requested as a task named batchDeleteAllUserKeywords. Only 201
                // Created counts as success, so even a 200 response is reported as an error.
                Response<ResponseBody> response = ApiManager.getService().createTask(Task.newBuilder().name("batchDeleteAllUserKeywords").build()).execute();
                if (response.code() != HttpURLConnection.HTTP_CREATED) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingDialog.dismiss();

            // The error message is shown and the history section stays visible, so the user can
            // try again.
            if (result instanceof Exception) {
                ToastX.show(((Exception) result).getMessage());
            } else {
                // Only the section is hidden; the history adapter keeps its old items until the
                // next setNewData.
                searchHistoryLayout.setVisibility(View.GONE);
            }

        }
    }

}

/*
 * Shows a region picker with a tabbed pager of region lists and a search box whose matches appear
 * in an overlay list. onCreate wires the views, starts a background HandlerThread for searching,
 * and starts loading the searchable region list through loadData. Each text change goes through
 * doSearch, which queues a message on the search thread. That thread filters regionItemList by
 * substring of the full name and posts the hits to the main thread, where they replace the adapter
 * data. Tapping a region hit posts an EventPickRegion on EventBus and closes the page, and
 * onDestroy stops the search thread.
 */
package com.pridelia.page.selectregion;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventPickRegion;
import com.pridelia.location.model.RegionData;
import com.pridelia.page.selectregion.adapter.SearchResultAdapter;
import com.pridelia.page.selectregion.adapter.SelectRegionPagerAdapter;
import com.pridelia.page.selectregion.model.RegionItem;
import com.pridelia.utils.DummyDataUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/selectregion/SelectRegionPage")
public class SelectRegionPage extends AppCompatActivity {
    /**
     * Message code for queued searches. doSearch removes pending messages with this code, so only
     * the newest query waits in the queue.
     */
    private static final int HANDLE_SEARCH = 1;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.hintLayout)
    LinearLayout hintLayout;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.searchBox)
    FrameLayout searchBox;
    @BindView(R.id.cancelSearchBtn)
    Button cancelSearchBtn;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.regionVp)
    ViewPager regionVp;
    @BindView(R.id.searchResultRv)
    RecyclerView searchResultRv;
    @BindView(R.id.searchResultLayout)
    LinearLayout searchResultLayout;
    /**
     * Runs on searchHandlerThread's looper, so the filtering work stays off the UI thread.
     */
    Handler searchHandler;
    /**
     * Main-looper handler that carries search results back, because adapter updates must happen on
     * the UI thread.
     */
    Handler mainHandler;
    HandlerThread searchHandlerThread;
    /**
     * Searchable regions. The list starts empty and is replaced when loadData finishes, so a
     * search run before then finds nothing.
     */
    List<RegionItem> regionItemList = new LinkedList<>();
    SearchResultAdapter searchResultAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_region);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mainHandler = new Handler(Looper.getMainLooper());
        searchHandlerThread = new HandlerThread("RegionSearchThread");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not yet alive.
        searchHandlerThread.start();
        searchHandler = new Handler(searchHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLE_SEARCH:
                        final String searchStr = (String) msg.obj;
                        final List<RegionItem> hitRegeionItemList = new LinkedList<>();
                        // An empty query yields an empty hit list, which clears the results
                        // instead of listing every region.
                        if (TextUtils.isEmpty(searchStr) == false) {
                            for (RegionItem item : regionItemList) {
                                // This is a plain case-sensitive substring test on the full name,
                                // e.g. the query "ang" matches a full name containing "Hangzhou".
                                if (item.getFullName().contains(searchStr)) {
                                    hitRegeionItemList.add(item);
                                }
                            }
                        }
                        // A fresh list is built for each query and handed over whole, so the UI
                        // thread never receives a list that is still being filled.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                searchResultAdapter.setNewData(hitRegeionItemList);
                            }
                        });
                        break;
                }
            }
        };
        // The pager supplies the fragments, and the tab strip reads its titles from the same
        // pager.
        regionVp.setAdapter(new SelectRegionPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(regionVp);
        inputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获得焦点
                if (hasFocus) {
                    searchIcon.setVisibility(View.VISIBLE);
                    hintLayout.setVisibility(View.INVISIBLE);
                } else {
                    // On losing focus the hint returns only when the box is empty, so it never
                    // covers typed text.
                    if (inputEt.getText().length() == 0) {
                        searchIcon.setVisibility(View.INVISIBLE);
                        hintLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The results panel and cancel button are shown for non-empty text but are not
                // hidden here when the text becomes empty; the cancel button does the hiding.
                if (s.length() != 0) {
                    searchResultLayout.setVisibility(View.VISIBLE);
                    cancelSearchBtn.setVisibility(View.VISIBLE);
                }
                // This runs on every edit, including clearing, so empty text pushes an empty
                // result list.
                doSearch(s.toString());
            }
        });
        searchResultAdapter = new SearchResultAdapter();
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultRv.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 2 entries pick a region; other types are ignored and the page stays
                // open.
                if (searchResultAdapter.getItem(position).getItemType() == 2) {
                    // The region's name, full name and id go to subscribers of the default
                    // EventBus.
                    EventBus.getDefault().post(new EventPickRegion(new RegionData(searchResultAdapter.getItem(position).getName(), searchResultAdapter.getItem(position).getFullName(), searchResultAdapter.getItem(position).getId())));
                    finish();
                }
            }
        });
        loadData();
    }

    /**
     * Queues a search on the background thread and replaces any search still waiting there.
     */
    private void doSearch(String searchStr) {
        Message msg = Message.obtain();
        msg.what = HANDLE_SEARCH;
        msg.obj = searchStr;
        // An earlier query that has not run yet is dropped, so typing "H", "Ha", "Han" quickly may
        // filter only for "Han".
        searchHandler.removeMessages(HANDLE_SEARCH);
        searchHandler.sendMessage(msg);
    }

    private void loadData() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // Runs off the main thread, and its return value reaches onPostExecute on the main
                // thread.
                return DummyDataUtil.getChinaRegionData();
            }

            @Override
            protected void onPostExecute(Object o) {
                // A null result keeps the current list.
                if (o != null) {
                    regionItemList = (List<RegionItem>) o;
                }
            }
        }.execute();
    }

    @OnClick({R.id.backBtn, R.id.cancelSearchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                // This is applied after finish so the page slides out downward.
                overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                break;
            case R.id.cancelSearchBtn:
                // Clearing the text fires afterTextChanged with empty text, and the search it
                // starts empties the result list.
                inputEt.setText("");
                // Dropping focus lets the focus listener restore the hint, since the box is now
                // empty.
                inputEt.clearFocus();
                cancelSearchBtn.setVisibility(View.INVISIBLE);
                searchResultLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the search looper, and queued search messages are discarded with it.
        searchHandlerThread.quit();
        super.onDestroy();
    }
}

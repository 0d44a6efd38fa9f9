package com.pridelia.page.publish.selectgoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.publish.selectgoods.model.GoodsItem;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Picks any number of the user's own goods of one kind. Every page of the goods is read and each
 * moment becomes an item; the items that preselected() names by id start ticked. Confirming hands
 * back every ticked item under resultKey; back hands back nothing. When postEvent is set, the
 * answer also goes out on EventBus.
 */
public abstract class SelectGoodsPage<T extends GoodsItem> extends AppCompatActivity {
    static final int PAGE_SIZE = 50;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;

    /**
     * Set by callers that wait for the answer on EventBus instead of onActivityResult.
     */
    @Autowired
    public boolean postEvent = false;

    BaseQuickAdapter<T, ?> goodsAdapter;

    private final int layoutRes;
    private final int titleRes;
    private final String resultKey;

    protected SelectGoodsPage(int layoutRes, int titleRes, String resultKey) {
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
        this.resultKey = resultKey;
    }

    protected abstract BaseQuickAdapter<T, ?> newAdapter();

    /**
     * The goods already bound, matched to the list by id.
     */
    protected abstract List<T> preselected();

    /**
     * The request for one page of the goods that may be bound.
     */
    protected abstract Call<ResponseBody> requestPage(long pageNum, int pageSize);

    /**
     * The item for a moment of the list, or null to leave the moment out. Runs in the background.
     */
    protected abstract T toItem(Moment moment);

    /**
     * The EventBus answer: ok with the ticked items, or not ok with null when the page was left
     * without a choice.
     */
    protected abstract Object newEvent(boolean ok, ArrayList<T> selectedList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(titleRes);
        titleActionBtn.setText(R.string.confirm);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = newAdapter();
        goodsAdapter.bindToRecyclerView(mainRv);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                T item = goodsAdapter.getItem(position);
                item.setSelected(!item.isSelected());
                goodsAdapter.notifyItemChanged(position + goodsAdapter.getHeaderLayoutCount());
            }
        });

        new RequestGoodsTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                cancel();
                break;
            case R.id.titleActionBtn:
                confirm();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * Hands back the ticked items, in list order; none ticked gives an empty list.
     */
    void confirm() {
        ArrayList<T> selectedList = new ArrayList<>();
        for (T item : goodsAdapter.getData()) {
            if (item.isSelected()) {
                selectedList.add(item);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(resultKey, selectedList);
        setResult(RESULT_OK, data);
        if (postEvent) {
            EventBus.getDefault().post(newEvent(true, selectedList));
        }
        finish();
    }

    /**
     * Leaving without a choice is posted too, so an event caller stops waiting.
     */
    void cancel() {
        setResult(RESULT_CANCELED);
        if (postEvent) {
            EventBus.getDefault().post(newEvent(false, null));
        }
        finish();
    }

    /**
     * The item of preselected() with this id, or null.
     */
    protected T findPreselected(String id) {
        if (ListUtil.isEmpty(preselected()) || id == null) {
            return null;
        }
        for (T item : preselected()) {
            if (item != null && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads every page of the goods and turns their moments into items. Returns the item list, or
     * the exception that stopped it.
     */
    public class RequestGoodsTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestGoodsTask() {
            super(SelectGoodsPage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                List<T> itemList = new LinkedList<>();
                long pageNum = 0;
                long totalPages;
                do {
                    Response<ResponseBody> response = requestPage(pageNum, PAGE_SIZE).execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Page page = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Page.class);
                    totalPages = page.getTotalPages();
                    if (!TextUtils.isEmpty(page.getContent())) {
                        for (Moment moment : JSON.parseArray(page.getContent(), Moment.class)) {
                            T item = toItem(moment);
                            if (item != null) {
                                itemList.add(item);
                            }
                        }
                    }
                    pageNum++;
                } while (pageNum < totalPages);
                return itemList;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
                emptyTv.setVisibility(View.VISIBLE);
            } else {
                List<T> itemList = (List<T>) o;
                goodsAdapter.setNewData(itemList);
                emptyTv.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}

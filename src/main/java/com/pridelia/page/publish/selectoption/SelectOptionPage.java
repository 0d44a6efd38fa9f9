package com.pridelia.page.publish.selectoption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.publish.selectoption.adapter.SelectOptionAdapter;
import com.pridelia.page.publish.selectoption.model.OptionItem;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Picks up to maxNum options of a channel's setup group. The items that preSelected() gives start
 * ticked. Confirming hands back the ticked items under resultKey; back hands back nothing.
 */
public abstract class SelectOptionPage<T extends OptionItem> extends AppCompatActivity {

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

    SelectOptionAdapter<T> selectOptionAdapter;

    private final int titleRes;
    private final String groupType;
    private final int maxNum;
    private final String resultKey;

    protected SelectOptionPage(int titleRes, String groupType, int maxNum, String resultKey) {
        this.titleRes = titleRes;
        this.groupType = groupType;
        this.maxNum = maxNum;
        this.resultKey = resultKey;
    }

    /**
     * The industry id the options belong to.
     */
    protected abstract String channel();

    /**
     * The options already on the form.
     */
    protected abstract T[] preSelected();

    protected abstract T newItem(String id, String title);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_traing_select_option);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(titleRes);
        titleActionBtn.setText(R.string.confirm);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        selectOptionAdapter = new SelectOptionAdapter<>();
        selectOptionAdapter.bindToRecyclerView(mainRv);
        if (preSelected() != null) {
            for (T item : preSelected()) {
                selectOptionAdapter.getSelectedIdList().add(item.getId());
            }
        }
        selectOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = selectOptionAdapter.getItem(position).getId();
                List<String> selectedIdList = selectOptionAdapter.getSelectedIdList();
                if (selectedIdList.contains(id)) {
                    selectedIdList.remove(id);
                } else if (selectedIdList.size() < maxNum) {
                    selectedIdList.add(id);
                } else {
                    ToastX.show(getString(R.string.traing_reach_max_select_num, maxNum));
                    return;
                }
                selectOptionAdapter.notifyItemChanged(position + selectOptionAdapter.getHeaderLayoutCount());
            }
        });

        new RequestOptionTask().execute();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                // The ticked items in list order.
                ArrayList<T> selectedList = new ArrayList<>();
                for (T item : selectOptionAdapter.getData()) {
                    if (selectOptionAdapter.getSelectedIdList().contains(item.getId())) {
                        selectedList.add(item);
                    }
                }
                if (selectedList.isEmpty()) {
                    ToastX.show(R.string.traing_select_at_least_one);
                    return;
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra(resultKey, selectedList);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Loads the channel's options: setup entries whose data "name" is the title. Preselected items
     * the server no longer lists are kept at the top, so they can still be unticked.
     */
    public class RequestOptionTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestOptionTask() {
            super(SelectOptionPage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().getSetup(groupType, "1.0", channel()).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                List<T> itemList = new LinkedList<>();
                List<String> idList = new LinkedList<>();
                for (Setup setup : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Setup.class)) {
                    itemList.add(newItem(setup.getId(), (String) setup.getData().get("name")));
                    idList.add(setup.getId());
                }
                T[] preSelectedArray = preSelected();
                if (preSelectedArray != null) {
                    for (int i = preSelectedArray.length - 1; i >= 0; i--) {
                        if (!idList.contains(preSelectedArray[i].getId())) {
                            itemList.add(0, preSelectedArray[i]);
                        }
                    }
                }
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
                selectOptionAdapter.setNewData(itemList);
                emptyTv.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}

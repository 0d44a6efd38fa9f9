package com.pridelia.page.publish.selectsuitablelearnage;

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
import com.pridelia.page.publish.selectsuitablelearnage.adapter.SuitableLearnAgeAdapter;
import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Picks up to MAX_PUBLISH_LEARN_AGE_NUM suitable learning ages of a channel (setup group
 * "learning_ages"). The items in preSelectedArray start ticked. Confirming hands back the ticked
 * items as EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA; back hands back nothing.
 */
@Route(path = "/publish/selectsuitablelearnage/SelectSuitableLearnAgePage")
public class SelectSuitableLearnAgePage extends AppCompatActivity {
    public static final String EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA";
    static final String GROUP_TYPE = "learning_ages";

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
     * The industry id the ages belong to.
     */
    @Autowired
    String channel = "";
    /**
     * The ages already on the form.
     */
    @Autowired
    SuitableLearnAgeItem[] preSelectedArray = null;

    SuitableLearnAgeAdapter suitableLearnAgeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_traing_select_option);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.traing_select_suitable_learn_age);
        titleActionBtn.setText(R.string.confirm);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        suitableLearnAgeAdapter = new SuitableLearnAgeAdapter();
        suitableLearnAgeAdapter.bindToRecyclerView(mainRv);
        if (preSelectedArray != null) {
            for (SuitableLearnAgeItem item : preSelectedArray) {
                suitableLearnAgeAdapter.getSelectedIdList().add(item.getId());
            }
        }
        suitableLearnAgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = suitableLearnAgeAdapter.getItem(position).getId();
                List<String> selectedIdList = suitableLearnAgeAdapter.getSelectedIdList();
                if (selectedIdList.contains(id)) {
                    selectedIdList.remove(id);
                } else if (selectedIdList.size() < PublishUtil.MAX_PUBLISH_LEARN_AGE_NUM) {
                    selectedIdList.add(id);
                } else {
                    ToastX.show(getString(R.string.traing_reach_max_select_num, PublishUtil.MAX_PUBLISH_LEARN_AGE_NUM));
                    return;
                }
                suitableLearnAgeAdapter.notifyItemChanged(position + suitableLearnAgeAdapter.getHeaderLayoutCount());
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
                ArrayList<SuitableLearnAgeItem> selectedList = new ArrayList<>();
                for (SuitableLearnAgeItem item : suitableLearnAgeAdapter.getData()) {
                    if (suitableLearnAgeAdapter.getSelectedIdList().contains(item.getId())) {
                        selectedList.add(item);
                    }
                }
                if (selectedList.isEmpty()) {
                    ToastX.show(R.string.traing_select_at_least_one);
                    return;
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra(EXTRA_KEY_SELECTED_SUITABLE_LEARN_AGE_DATA, selectedList);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Loads the channel's ages: setup entries whose data "name" is the title. Preselected items
     * the server no longer lists are kept at the top, so they can still be unticked.
     */
    public class RequestOptionTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestOptionTask() {
            super(SelectSuitableLearnAgePage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().getSetup(GROUP_TYPE, "1.0", channel).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                List<SuitableLearnAgeItem> itemList = new LinkedList<>();
                List<String> idList = new LinkedList<>();
                for (Setup setup : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Setup.class)) {
                    itemList.add(SuitableLearnAgeItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
                    idList.add(setup.getId());
                }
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
                List<SuitableLearnAgeItem> itemList = (List<SuitableLearnAgeItem>) o;
                suitableLearnAgeAdapter.setNewData(itemList);
                emptyTv.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}

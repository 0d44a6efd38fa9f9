package com.pridelia.page.publish.selectsuitablepeople;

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
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.publish.selectoption.adapter.SelectOptionAdapter;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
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

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Picks the one group of suitable people of a channel (setup group "applicable_people"). The
 * preSelected item starts ticked. A tap hands back that item's id and title
 * (EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID / _TITLE); back hands back nothing.
 */
@Route(path = "/publish/selectsuitablepeople/SelectSuitablePeoplePage")
public class SelectSuitablePeoplePage extends AppCompatActivity {
    public static final String EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID";
    public static final String EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE = "com.pridelia.extra.EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE";
    static final String GROUP_TYPE = "applicable_people";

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
     * The industry id the groups belong to.
     */
    @Autowired
    String channel = "";
    /**
     * The group already on the form; it may be an empty item (no id).
     */
    @Autowired
    SelectSuitablePeopleItem preSelected = null;

    SelectOptionAdapter<SelectSuitablePeopleItem> selectSuitablePeopleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_traing_select_option);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.traing_select_suitable_people);
        // A tap picks at once, so there is nothing to confirm.
        titleActionBtn.setVisibility(View.GONE);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        selectSuitablePeopleAdapter = new SelectOptionAdapter<>();
        selectSuitablePeopleAdapter.bindToRecyclerView(mainRv);
        if (preSelected != null && !TextUtils.isEmpty(preSelected.getId())) {
            selectSuitablePeopleAdapter.getSelectedIdList().add(preSelected.getId());
        }
        selectSuitablePeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectSuitablePeopleItem item = selectSuitablePeopleAdapter.getItem(position);
                Intent data = new Intent();
                data.putExtra(EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_ID, item.getId());
                data.putExtra(EXTRA_KEY_SELECTED_SUITABLE_PEOPLE_TITLE, item.getTitle());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        new RequestOptionTask().execute();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Loads the channel's groups: setup entries whose data "name" is the title.
     */
    public class RequestOptionTask extends SafeAsyncTask<Object, Object, Object> {

        public RequestOptionTask() {
            super(SelectSuitablePeoplePage.this, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().getSetup(GROUP_TYPE, "1.0", channel).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                List<SelectSuitablePeopleItem> itemList = new LinkedList<>();
                for (Setup setup : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Setup.class)) {
                    itemList.add(SelectSuitablePeopleItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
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
                List<SelectSuitablePeopleItem> itemList = (List<SelectSuitablePeopleItem>) o;
                selectSuitablePeopleAdapter.setNewData(itemList);
                emptyTv.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}

/*
 * Shows a paged list of mutual-fan contacts and lets the user pick one to share with.
 * CommonDataView drives the loading: for each request it calls call with a page number, then hands
 * the raw JSON to handleResponse, which turns each ContactResp into a ShareContactItem and appends
 * it to the view's result list. Tapping a row posts the chosen item as a sticky
 * EventSelectShareContactItem and closes the page. The cancel button closes the page without
 * posting anything.
 */
package com.pridelia.share.selectcontact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.ContactResp;
import com.pridelia.model.Page;
import com.pridelia.share.model.ShareContactItem;
import com.pridelia.share.selectcontact.adapter.ContactAdapter;
import com.pridelia.share.selectcontact.eventbus.EventSelectShareContactItem;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * ARouter opens this activity by this path string, so callers that navigate by path depend on it
 * staying unchanged.
 */
@Route(path = "/selectcontact/SelectContactPage")
public class SelectContactPage extends AppCompatActivity implements CommonDataView.RetrofitStub {


    /**
     * ButterKnife.bind assigns this in onCreate, so it is null before that call.
     */
    @BindView(R.id.cdv)
    CommonDataView cdv;

    ContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_contact);
        // This must run after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        contactAdapter = new ContactAdapter();
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareContactItem shareContactItem = contactAdapter.getItem(position);
                // The event is sticky, so a subscriber that registers after this activity finishes
                // still receives the selection.
                EventBus.getDefault().postSticky(EventSelectShareContactItem.newBuilder().shareContactItem(shareContactItem).build());
                finish();
            }
        });
        // This registers the activity as the request and parse callback, and doRefreshRequest then
        // starts the first load.
        cdv.config(contactAdapter, this);
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.cancelBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Each request asks for 15 contacts on the given page.
        return ApiManager.getService().mutualFans(currentPage, 15L);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<ShareContactItem> shareContactItemList = new LinkedList<>();
            // A null or empty content string skips parsing, so that page adds no rows but still
            // reports its total page count.
            if (!TextUtils.isEmpty(page.getContent())) {
                List<ContactResp> tempContactRespList = JSON.parseArray(page.getContent(), ContactResp.class);
                for (ContactResp contactResp : tempContactRespList) {
                    ContactResp safeContactResp = new ContactResp(contactResp);
                    // accid and avatar map across directly, userId becomes id, and account becomes
                    // name.
                    shareContactItemList.add(ShareContactItem.newBuilder()
                            .accid(safeContactResp.getAccid())
                            .avatar(safeContactResp.getAvatar())
                            .id(safeContactResp.getUserId())
                            .name(safeContactResp.getAccount())
                            .build());
                }
            }
            resultList.addAll(shareContactItemList);
            return new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}

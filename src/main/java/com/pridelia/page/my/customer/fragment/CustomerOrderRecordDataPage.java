/*
 * Shows a customer's orders as a paged list in a CommonDataView. onCreateView binds cdv; initData
 * hands it the adapter and this fragment, styles the list and refreshes it. That refresh leads to
 * call, which builds each page request for customerEntity's id, and to handleResponse, which
 * appends the parsed orders and reports the total page count. The host has to call
 * setCustomerEntity before initData runs.
 */
package com.pridelia.page.my.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.request.GetCustomerOrderListRequest;
import com.pridelia.model.response.CustomerOrderListResponse;
import com.pridelia.page.my.customer.adapter.CustomerOrderRecordListAdapter;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerOrderEntity;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CustomerOrderRecordDataPage extends BaseFragment implements CommonDataView.RetrofitStub {
    @BindView(R.id.cdv)
    CommonDataView cdv;
    CustomerOrderRecordListAdapter adapter;
    CustomerEntity customerEntity;

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.page_customer_order_record_list, container, false);
        // Fills the @BindView field cdv from the inflated layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public static CustomerOrderRecordDataPage newInstance() {
        return new CustomerOrderRecordDataPage();
    }

    @Override
    protected void initData() {
        adapter = new CustomerOrderRecordListAdapter();
        cdv.config(adapter, this);
        // Gaps of 6 between items in the gray background color, and the same gray behind the list,
        // so the rows look like separate cards.
        cdv.addItemDecoration(6, R.color.aGrayBg);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(getActivity(), R.color.aGrayBg));
        // Loads the first page through call and handleResponse.
        cdv.refresh();

    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        return GetCustomerOrderListRequest.newBuilder()
                .customerId(customerEntity.getId())
                .pageNum(currentPage + "")
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        Log.v("DevTest", respJson);
        CommonDataView.HandleResult result;
        try {
            CustomerOrderListResponse homeResponse = JsonUtil.toObject(respJson, CustomerOrderListResponse.class);
            if (ListUtil.isEmpty(homeResponse.getContent())) {
                if (homeResponse.getContent() != null) {
                    resultList.addAll(homeResponse.getContent());
                }
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {
                List<CustomerOrderEntity> responseList = homeResponse.getContent();
                resultList.addAll(responseList);
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            }
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

    public void setCustomerEntity(CustomerEntity customerEntity) {
        this.customerEntity = customerEntity;
    }
}

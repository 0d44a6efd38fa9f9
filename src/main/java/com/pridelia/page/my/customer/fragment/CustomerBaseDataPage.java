/*
 * Shows one customer's profile in a list header above a paged list of that customer's follow-up
 * records. initData inflates and binds the header, hands the adapter and this fragment to the
 * CommonDataView, starts the first page request and fills the header from customerEntity. The host
 * supplies customerEntity through setCustomerEntity; the header, every page request and both
 * navigation targets read it. Two EventBus handlers change that same entity after an edit or a new
 * follow-up and redraw the header with fillViews. onDestroyView releases the header bindings made
 * in initData.
 */
package com.pridelia.page.my.customer.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventCustomerChanged;
import com.pridelia.base.eventbus.EventCustomerFollowupAddSuccess;
import com.pridelia.model.CustomerRequestModel;
import com.pridelia.model.request.GetCustomerFollowUpListRequest;
import com.pridelia.model.response.CustomerFollowUpListResponse;
import com.pridelia.page.my.customer.adapter.CustomerBaseDataListAdapter;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;
import com.pridelia.page.my.customer.model.CustomerType;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * As the CommonDataView's RetrofitStub, it builds the request for each page in call and turns each
 * JSON reply into list items in handleResponse.
 */
public class CustomerBaseDataPage extends BaseFragment implements CommonDataView.RetrofitStub {
    CommonDataView cdv;
    CustomerBaseDataListAdapter adapter;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_client_type_value)
    TextView tvClientTypeValue;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.tv_customer_from_value)
    TextView tvCustomerFromValue;
    @BindView(R.id.tv_transaction_value)
    TextView tvTransactionValue;
    @BindView(R.id.tv_last_follow_up_value)
    TextView tvLastFollowUpValue;
    @BindView(R.id.tv_next_follow_up_value)
    TextView tvNextFollowUpValue;
    @BindView(R.id.tv_remark_value)
    TextView tvRemarkValue;

    /**
     * Shared by the header, the page requests and the navigation extras, and changed in place by
     * the event handlers; call dereferences it, so it has to be set before the first request.
     */
    CustomerEntity customerEntity;

    View rootView;
    View headerView;
    /**
     * Made in initData and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.page_customer_base_data, container, false);
        // Looked up by hand because the ButterKnife binding below works on headerView, not on
        // rootView.
        cdv = (CommonDataView) rootView.findViewById(R.id.cdv);
        return rootView;
    }

    public static CustomerBaseDataPage newInstance() {
        return new CustomerBaseDataPage();
    }

    @Override
    protected void initData() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headerview_customer_detail, null);
        // Binding against headerView means every @BindView and @OnClick id on this class is looked
        // up inside the header.
        unbinder = ButterKnife.bind(this, headerView);
        headerView.findViewById(R.id.iv_edit_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit page for a result with request code 1, passing the current entity
                // under the key "customer".
                ARouter.getInstance().build("/my/customer/CustomerEditBaseDataPage")
                        .withParcelable("customer", customerEntity)
                        .navigation(getActivity(), 1);
            }
        });
        adapter = new CustomerBaseDataListAdapter();
        cdv.config(adapter, this);
        // Keeps the header on screen while the follow-up list is empty, so the profile still shows
        // when there are no records.
        adapter.setHeaderFooterEmpty(true, false);
        adapter.addHeaderView(headerView);
        cdv.hideCoverLayout();
        cdv.clearRequestState();
        adapter.loadMoreComplete();
        // Starts the first page load; fillViews below fills the header at once from the entity
        // without waiting for the reply.
        cdv.requestData();
        fillViews();
        // Turns on registration for the two @Subscribe handlers below.
        setAutoRegisterEventBus(true);
    }

    /**
     * Runs on the main thread because it writes views; it copies the edited fields into the shared
     * entity and ignores an event without a request model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCustomerChanged(EventCustomerChanged eventCustomerChanged) {
        CustomerRequestModel customerRequestModel = eventCustomerChanged.getCustomerRequestModel();
        if (customerRequestModel != null) {
            customerEntity.setName(customerRequestModel.getName());
            customerEntity.setCustomerType(customerRequestModel.getType());
            customerEntity.setCustomerFrom(customerRequestModel.getFromChannel());
            customerEntity.setPhone(customerRequestModel.getMobile());
            customerEntity.setRemark(customerRequestModel.getRemark());
            customerEntity.setSex(customerRequestModel.getSex());
            customerEntity.setFollowupTime(customerRequestModel.getFollowupTime());
            customerEntity.setNextFollowupTime(customerRequestModel.getNextFollowupTime());
            fillViews();
        }
    }

    /**
     * Puts the new follow-up at position 0 and stores its nearest last and next times as strings,
     * so that fillViews can parse them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCustomerFollowupAddSuccess(EventCustomerFollowupAddSuccess eventCustomerFollowupAddSuccess) {
        CustomerFollowupEntity customerFollowupEntity = eventCustomerFollowupAddSuccess.getCustomerFollowupEntity();
        if (customerFollowupEntity != null) {
            adapter.addData(0, customerFollowupEntity);
            // fillViews at the end of this block sets this same view again from the updated
            // entity.
            tvNextFollowUpValue.setText(customerFollowupEntity.getNextFollowupTime() > 1000 ? TimeUtils.dateToYYYYMMDD(Long.parseLong(customerEntity.getNextFollowupTime())) : "");
            customerEntity.setFollowupTime(customerFollowupEntity.getNearestFollowupTime() + "");
            customerEntity.setNextFollowupTime(customerFollowupEntity.getNearestNextFollowupTime() + "");
            fillViews();
        }

    }

    /**
     * Does nothing while customerEntity is null.
     */
    private void fillViews() {
        if (customerEntity != null) {
            GlideUtil.with(getActivity()).small().loadAvatar(customerEntity.getAvatar()).into(ivHead);
            tvName.setText(customerEntity.getName());
            // With no sex value the name has no icon; otherwise islady chooses the girl or boy
            // drawable, shown to the right of the name.
            if (TextUtils.isEmpty(customerEntity.getSex())) {
                tvName.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawableNormal = getResources().getDrawable(customerEntity.islady() ? R.drawable.personal_girl : R.drawable.personal_boy);
                // setCompoundDrawables draws with the drawable's bounds, so without these bounds
                // the icon would have zero size.
                drawableNormal.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getIntrinsicHeight());
                tvName.setCompoundDrawables(null, null, drawableNormal, null);
            }

            tvClientTypeValue.setText(CustomerType.getName(customerEntity.getCustomerType()));
            tvPhoneValue.setText(customerEntity.getPhone());
            tvCustomerFromValue.setText(customerEntity.getCustomerFrom());
            // Joins the formatted total price, the yuan string, "/", the order count and the bill
            // string; with a count of 3 the text ends in "/3" followed by the bill string.
            tvTransactionValue.setText(StringUtils.priceFormat(customerEntity.getTotalTransactionPrice()) + getActivity().getString(R.string.yuan) + "/" + customerEntity.getTotalTransactionOrderCount() + getActivity().getString(R.string.bill));
            // Each time string is parsed as a long; values above 1000 become a date and anything
            // else becomes empty, so "0" shows "". A null or non-numeric string makes parseLong
            // throw NumberFormatException.
            tvLastFollowUpValue.setText(Long.parseLong(customerEntity.getFollowupTime()) > 1000 ? TimeUtils.dateToYYYYMMDD(Long.parseLong(customerEntity.getFollowupTime())) : "");
            tvNextFollowUpValue.setText(Long.parseLong(customerEntity.getNextFollowupTime()) > 1000 ? TimeUtils.dateToYYYYMMDD(Long.parseLong(customerEntity.getNextFollowupTime())) : "");
            // The remark view is shown for a non-empty remark and cleared and hidden otherwise.
            if (!TextUtils.isEmpty(customerEntity.getRemark())) {
                tvRemarkValue.setVisibility(View.VISIBLE);
                tvRemarkValue.setText(customerEntity.getRemark());
            } else {
                tvRemarkValue.setText("");
                tvRemarkValue.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the header views bound in initData.
        unbinder.unbind();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        return GetCustomerFollowUpListRequest.newBuilder()
                .customerId(customerEntity.getId())
                .pageNum(currentPage + "")
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        Log.v("DevTest", respJson);
        CommonDataView.HandleResult result;
        try {
            CustomerFollowUpListResponse homeResponse = JsonUtil.toObject(respJson, CustomerFollowUpListResponse.class);
            if (ListUtil.isEmpty(homeResponse.getContent())) {
                if (homeResponse.getContent() != null) {
                    resultList.addAll(homeResponse.getContent());
                }
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {
                List<CustomerFollowupEntity> responseList = homeResponse.getContent();
                resultList.addAll(responseList);
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            }
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

    @OnClick({R.id.rl_add_follow_up, R.id.tv_add_follow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_follow_up:
            case R.id.rl_add_follow_up:
                // Both the row and its text open the add-follow-up page with the current entity.
                ARouter.getInstance().build("/my/customer/AddFollowUpPage")
                        .withParcelable("customer", customerEntity)
                        .navigation();
                break;
        }
    }


    /**
     * Has to be called before the fragment's initData, which requests data for this entity.
     */
    public void setCustomerEntity(CustomerEntity customerEntity) {
        this.customerEntity = customerEntity;
    }
}

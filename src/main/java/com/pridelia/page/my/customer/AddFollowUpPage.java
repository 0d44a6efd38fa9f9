/*
 * Collects a follow-up for one customer and saves it. The intended products come from a bottom
 * checkbox dialog, the next date from a date picker, and two texts are typed in with live length
 * counters. The customer arrives by ARouter injection in onCreate, before any click can use it.
 * submit builds the follow-up from the page's fields and sends it, one request at a time, guarded
 * by submitting. On success it posts the saved follow-up, returns the customer and closes.
 */
package com.pridelia.page.my.customer;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventCustomerFollowupAddSuccess;
import com.pridelia.model.request.CustomerAddFollowupRequest;
import com.pridelia.page.my.customer.adapter.DialogBottomCheckboxAdapter;
import com.pridelia.page.my.customer.dialog.CheckboxBottomDialog;
import com.pridelia.page.my.customer.model.CheckboxSelectionEntity;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.autoLayoutManager.AutoLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a follow-up to the customer passed in "customer": the intended products, what was done now,
 * and the date and plan of the next follow-up. On success the saved follow-up is posted as
 * EventCustomerFollowupAddSuccess and the page closes with RESULT_OK.
 */
@Route(path = "/my/customer/AddFollowUpPage", extras = 1)
@Track("添加跟进")
public class AddFollowUpPage extends BaseActivity {

    /**
     * Only the counters use this value.
     */
    private static final int MAX_CONTENT = 200;

    @Autowired
    CustomerEntity customer;

    @BindView(R.id.fl_intentional_product)
    FrameLayout flIntentionalProduct;
    @BindView(R.id.rv_intentional_product)
    RecyclerView rvIntentionalProduct;
    @BindView(R.id.fl_recyclerView)
    FrameLayout flRecyclerViewt;
    @BindView(R.id.et_follow_up_content)
    EditText etFollowUpContent;
    @BindView(R.id.et_next_follow_up_content)
    EditText etNextFollowUpContent;
    @BindView(R.id.tv_intentional_product)
    TextView tvIntentionalProduct;
    @BindView(R.id.tv_next_follow_up_time)
    TextView tvNextFollowUpTime;
    @BindView(R.id.tv_max_this_content)
    TextView tvMaxThisContent;
    @BindView(R.id.tv_max_next_content)
    TextView tvMaxNextContent;

    /**
     * Shows only the tags of chosen products, built as fresh copies in showProducts; it never
     * holds productList's own entries.
     */
    DialogBottomCheckboxAdapter productAdapter;

    /**
     * The product kinds offered in the picker; their selected flags are kept between openings.
     */
    List<CheckboxSelectionEntity> productList = new ArrayList<>();

    /**
     * Chosen date of the next follow-up in milliseconds, 0 while none is chosen.
     */
    long nextFollowupTime;

    /**
     * True from the moment a request is sent until its answer or failure arrives; a tap on finish
     * in between is ignored.
     */
    boolean submitting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_add_follow_up);
        // Injection fills customer from the "customer" extra. Binding needs the layout already
        // set, so setContentView comes first.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Three fixed choices, each unselected at first; their names are what getInterestProduct
        // joins.
        productList.add(new CheckboxSelectionEntity(getString(R.string.major_course), false));
        productList.add(new CheckboxSelectionEntity(getString(R.string.training_class), false));
        productList.add(new CheckboxSelectionEntity(getString(R.string.learn_video), false));

        productAdapter = new DialogBottomCheckboxAdapter();
        AutoLayoutManager layout = new AutoLayoutManager();
        layout.setAutoMeasureEnabled(true);
        rvIntentionalProduct.setLayoutManager(layout);
        rvIntentionalProduct.setAdapter(productAdapter);
        // Starts with no tags, so the hint shows until something is chosen.
        showProducts(new ArrayList<CheckboxSelectionEntity>());

        watchLength(etFollowUpContent, tvMaxThisContent);
        watchLength(etNextFollowUpContent, tvMaxNextContent);
    }

    /**
     * Shows the count "n/200" of the text typed into editText.
     */
    private void watchLength(EditText editText, final TextView countView) {
        countView.setText("0/" + MAX_CONTENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts characters before any trimming, so spaces count too; typing
                // "abc" shows "3/200".
                countView.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
    }

    /**
     * The chosen products are listed as tags; with none chosen the hint text shows instead.
     */
    private void showProducts(List<CheckboxSelectionEntity> selectedList) {
        List<CheckboxSelectionEntity> shown = new ArrayList<>();
        for (CheckboxSelectionEntity entity : selectedList) {
            // Each copy carries only the name, unselected, so the tag list never shares entries
            // with productList.
            shown.add(new CheckboxSelectionEntity(entity.getName(), false));
        }
        productAdapter.setNewData(shown);
        flRecyclerViewt.setVisibility(ListUtil.isEmpty(shown) ? View.GONE : View.VISIBLE);
        tvIntentionalProduct.setVisibility(ListUtil.isEmpty(shown) ? View.VISIBLE : View.GONE);
    }

    /**
     * The chosen product names joined with "/", as CustomerFollowupEntity.getInterestProductValues
     * reads them back.
     */
    private String getInterestProduct() {
        String value = "";
        for (CheckboxSelectionEntity entity : productList) {
            if (entity.isSelected()) {
                // For example, with the first and third choices selected the value is their two
                // names with "/" between them; with none selected it is empty.
                value = TextUtils.isEmpty(value) ? entity.getName() : value + "/" + entity.getName();
            }
        }
        return value;
    }

    private void showProductDialog() {
        CheckboxBottomDialog dialog = CheckboxBottomDialog.newInstance();
        dialog.setTitle(getString(R.string.customer_intentional_product));
        // The dialog gets productList itself, and getInterestProduct later reads the selection
        // from it, not from the list passed to onSelect.
        dialog.setData(productList);
        dialog.setLisenter(new CheckboxBottomDialog.Listener() {
            @Override
            public void onSelect(List<CheckboxSelectionEntity> selectedList) {
                showProducts(selectedList);
            }
        });
        dialog.show(getSupportFragmentManager(), "product");
    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        // With a date already chosen the picker opens on it, otherwise on today.
        if (nextFollowupTime > 0) {
            calendar.setTimeInMillis(nextFollowupTime);
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                // Clearing first drops the current time of day, so the stored value is midnight,
                // local time, of the chosen day.
                chosen.clear();
                // The picker's month is zero-based like Calendar's, so it passes through
                // unchanged.
                chosen.set(year, month, dayOfMonth);
                nextFollowupTime = chosen.getTimeInMillis();
                tvNextFollowUpTime.setText(TimeUtils.dateToYYYYMMDD(nextFollowupTime));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The follow-up content is required. The follow-up is saved with the current time as its
     * time and the signed-in user as the one following up.
     */
    private void submit() {
        String content = etFollowUpContent.getText().toString().trim();
        // Only the content is checked; the next date may stay 0 and the next plan empty, and both
        // are sent as they are.
        if (TextUtils.isEmpty(content)) {
            ToastX.show(R.string.customer_follow_up_content_empty);
            return;
        }
        // This check comes after the content test, so an empty-content tap still shows its message
        // while a request is pending.
        if (submitting) {
            return;
        }
        submitting = true;
        CustomerFollowupEntity followupEntity = CustomerFollowupEntity.newBuilder()
                .customerId(customer.getId())
                .followuperId(AccountUtil.getCurrentUser().getId())
                .interestProduct(getInterestProduct())
                .followupContent(content)
                .followupTime(System.currentTimeMillis())
                .nextFollowupTime(nextFollowupTime)
                .nextFollowupContent(etNextFollowUpContent.getText().toString().trim())
                .build();
        showLoading();
        CustomerAddFollowupRequest.newBuilder()
                .followupEntity(followupEntity)
                .build()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        // Cleared on every outcome, here and in onFailure, so the user may submit
                        // again after an error.
                        submitting = false;
                        if (!response.isSuccessful()) {
                            ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                            return;
                        }
                        try {
                            CustomerFollowupEntity saved = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), CustomerFollowupEntity.class);
                            // Listeners get the follow-up as the server returned it, not the
                            // entity built in submit.
                            EventBus.getDefault().post(new EventCustomerFollowupAddSuccess(saved));
                            // The customer list (request code 2) reads the customer back.
                            Intent intent = new Intent();
                            intent.putExtra("customerEntity", customer);
                            setResult(RESULT_OK, intent);
                            // The result is set before finish so that it reaches the caller.
                            finish();
                        } catch (Exception e) {
                            // On a parse or other error the page stays open with its input, so the
                            // user can submit again.
                            ToastX.show(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        submitting = false;
                        // Any transport failure shows one fixed message rather than the error's
                        // own.
                        ToastX.show(R.string.customer_request_failed);
                    }
                });
    }

    @OnClick({R.id.fl_intentional_product, R.id.titleBackBtn, R.id.btn_finish, R.id.fl_next_follow_up_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.fl_intentional_product:
                showProductDialog();
                break;
            case R.id.fl_next_follow_up_time:
                showDateDialog();
                break;
            // Tapping finish again while a request is pending sends nothing, because submit checks
            // its own flag.
            case R.id.btn_finish:
                submit();
                break;
        }
    }
}

/*
 * Form for a customer's base data. initView copies the injected customer into the fields and into
 * the sex and type holders; the two bottom dialogs change those holders; save builds a
 * CustomerRequestModel from the fields and sends it. The sex and type holders keep codes, while
 * their text views show the matching names. submitting blocks a second save while a request is
 * running. A failed or rejected request leaves the page open with a toast. Only a successful one
 * posts the event, sets RESULT_OK and closes.
 */
package com.pridelia.page.my.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventCustomerChanged;
import com.pridelia.model.CustomerRequestModel;
import com.pridelia.page.my.customer.dialog.CustomerSexBottomDialog;
import com.pridelia.page.my.customer.dialog.CustomerTypeBottomDialog;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerType;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the base data of the customer passed in "customer" (routed by the key
 * "/my/customer/CustomerEditBaseDataPage"). Saving sends PATCH crm/customers/{id}; on success the
 * values are posted as EventCustomerChanged and the page closes. The name is required.
 */
@Route(path = "/my/customer/CustomerEditBaseDataPage", extras = 1)
@Track("编辑客户资料")
public class CustomerInfoEditPage extends BaseActivity {

    /**
     * Set by ARouter.inject in onCreate and read at once by initView, so the page needs the
     * "customer" extra to open.
     */
    @Autowired
    CustomerEntity customer;

    EditText etName;
    TextView tvSex;
    TextView tvType;
    EditText etPhone;
    EditText etFrom;
    EditText etRemark;

    /**
     * Codes of the current sex and type, sent as they are on save. They start as the customer's
     * own values and change only through the dialogs.
     */
    String sex;
    String type;
    /**
     * True from the start of save until either callback runs, on success or on failure.
     */
    boolean submitting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_customer_info_edit);
        // Runs before initView, which reads customer straight away.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvType = (TextView) findViewById(R.id.tv_type);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etFrom = (EditText) findViewById(R.id.et_from);
        etRemark = (EditText) findViewById(R.id.et_remark);

        // The codes are kept apart from the shown text, which is the name mapped from the code;
        // for example, the type view shows CustomerType.getName(type).
        sex = customer.getSex();
        type = customer.getCustomerType();
        etName.setText(customer.getName());
        tvSex.setText(customer.getSexName());
        tvType.setText(CustomerType.getName(type));
        etPhone.setText(customer.getPhone());
        etFrom.setText(customer.getCustomerFrom());
        etRemark.setText(customer.getRemark());

        findViewById(R.id.titleBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexDialog();
            }
        });
        findViewById(R.id.rl_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void showSexDialog() {
        CustomerSexBottomDialog dialog = CustomerSexBottomDialog.newInstance();
        // An empty or null sex is handed over as CustomerSexBottomDialog.UNKNOWN, so the dialog
        // always has a value to mark.
        dialog.setSex(TextUtils.isEmpty(sex) ? CustomerSexBottomDialog.UNKNOWN : sex);
        dialog.setListener(new CustomerSexBottomDialog.Listener() {
            @Override
            public void onClick(String value) {
                // The customer's sex is set too, so that getSexName gives the label for the chosen
                // value.
                sex = value;
                customer.setSex(value);
                tvSex.setText(customer.getSexName());
            }
        });
        dialog.show(getSupportFragmentManager(), "sex");
    }

    /**
     * Offers the four customer types (not "all") by name; the chosen name is mapped back to its
     * code.
     */
    private void showTypeDialog() {
        List<String> list = new ArrayList<>();
        list.add(CustomerType.getName(CustomerType.POTENTIAL_CUSTOMER));
        list.add(CustomerType.getName(CustomerType.INTENTION_CUSTOMER));
        list.add(CustomerType.getName(CustomerType.TRANSACTION_CUSTOMER));
        list.add(CustomerType.getName(CustomerType.LOSE_CUSTOMER));
        CustomerTypeBottomDialog dialog = CustomerTypeBottomDialog.newInstance();
        dialog.setData(list);
        dialog.setSelected(CustomerType.getName(type));
        dialog.setLisenter(new CustomerTypeBottomDialog.Listener() {
            @Override
            public void onSelect(String selected) {
                // The dialog returns the shown name, and getKey turns it back into the code that
                // save sends.
                type = CustomerType.getKey(selected);
                tvType.setText(selected);
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    /**
     * The name is checked before the busy flag, so an empty name always gets its toast. Text
     * fields are trimmed, and the follow-up times are taken unchanged from customer.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastX.show(R.string.customer_name_empty);
            return;
        }
        // Ignores taps while a request is in flight, so a double tap sends a single PATCH.
        if (submitting) {
            return;
        }
        submitting = true;
        final CustomerRequestModel model = new CustomerRequestModel();
        model.setId(customer.getId());
        model.setName(name);
        model.setSex(sex);
        model.setType(type);
        model.setMobile(etPhone.getText().toString().trim());
        model.setFromChannel(etFrom.getText().toString().trim());
        model.setRemark(etRemark.getText().toString().trim());
        model.setFollowupTime(customer.getFollowupTime());
        model.setNextFollowupTime(customer.getNextFollowupTime());
        // The loading view is hidden again in both callbacks.
        showLoading();
        ApiManager.getService().customerPatch(customer.getId(), model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Cleared in both callbacks so the user can save again after an error.
                submitting = false;
                if (!response.isSuccessful()) {
                    // A non-2xx answer shows the server's message and leaves the page and the form
                    // as they are.
                    ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    return;
                }
                // The posted model carries the values just sent, not a reply from the server.
                // Listeners get it before the page closes.
                EventBus.getDefault().post(new EventCustomerChanged(model));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                submitting = false;
                // Reached on a network or parsing failure, when there is no server message to
                // show.
                ToastX.show(R.string.customer_request_failed);
            }
        });
    }
}

/*
 * Lists the cities of one province and saves the tapped city as the user's city. The province
 * arrives as a JSON string extra under EditUserAddressSubChinaPage.EXTRA_KEY_PROVINCE; the screen
 * closes at once if it is missing or unreadable. A tap sends a user update holding only
 * moreBackup.city, and on a 201 reply the returned moreBackup is merged into the cached current
 * user before returning RESULT_OK. The back button returns RESULT_CANCELED, so the caller can tell
 * a saved city from a cancel.
 */
package com.pridelia.page.edituserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.page.edituserinfo.adapter.EditUserAddressDetailChinaAdapter;
import com.pridelia.page.edituserinfo.model.Province;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditUserAddressDetailChinaPage extends AppCompatActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    EditUserAddressDetailChinaAdapter editUserAddressDetailChinaAdapter;


    /**
     * Stays null until onCreate parses the extra; nothing past the early return runs without it.
     */
    Province province = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_address_detail_page);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra, one that parses to null, and one that fails to parse all end in the
        // catch below: toast, finish, and return before any view uses province.
        try {
            province = JSON.parseObject(intent.getStringExtra(EditUserAddressSubChinaPage.EXTRA_KEY_PROVINCE), Province.class);
            if (province == null) {
                throw new Exception("数据异常");
            }
        } catch (Exception e) {
            ToastX.show(e.getMessage());
            finish();
            return;
        }
        titleTv.setText(province.getName());

        editUserAddressDetailChinaAdapter = new EditUserAddressDetailChinaAdapter();
        mainRv.setLayoutManager(new LinearLayoutManager(this));
        mainRv.setAdapter(editUserAddressDetailChinaAdapter);
        editUserAddressDetailChinaAdapter.setNewData(province.getCity());
        editUserAddressDetailChinaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The request body carries only the tapped city's id inside moreBackup; the
                // current user's id is sent as a string.
                ApiManager.getService().userCenterUsers(String.valueOf(AccountUtil.getCurrentUser().getId()), User.newBuilder().moreBackup(User.MoreBackup.newBuilder().city(editUserAddressDetailChinaAdapter.getItem(position).getId()).build()).build()).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Only 201 counts as success; any other status sends its extracted
                            // message to onFailure, which shows a toast and keeps the page open so
                            // another city can be tried.
                            if (response.code() != 201) {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                            String json = RetrofitUtil.getResponseBodyAsString(response);
                            User tempUser = JSON.parseObject(json, User.class);
                            User user = AccountUtil.getCurrentUser();
                            // Only moreBackup is taken from the reply; every other field of the
                            // cached user is kept as it was.
                            user.setMoreBackup(tempUser.getMoreBackup());
                            AccountUtil.updateCurrentUser(user);
                            ToastX.show(R.string.edit_user_address_success);
                            setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastX.show(t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * RESULT_CANCELED tells the province page not to close itself as well.
     */
    @OnClick({R.id.titleBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }
}

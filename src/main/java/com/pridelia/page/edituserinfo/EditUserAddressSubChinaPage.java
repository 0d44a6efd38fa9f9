/*
 * Lists China's provinces under a header that shows the device's current location and lets the
 * user save either that location or a chosen province's city as their city. LocationService is
 * started on view creation and on the refresh button, and its result comes back as a broadcast
 * that sets locationState, which updateCurrentAddressBtn renders into the header. Tapping the
 * header saves the located city when locationState is SUCCESS; tapping a province that has cities
 * opens EditUserAddressDetailChinaPage for a result, and a RESULT_OK from it also closes the host
 * activity. The province list loads off the main thread behind a loading dialog.
 */
package com.pridelia.page.edituserinfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.location.LocationService;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.User;
import com.pridelia.page.edituserinfo.adapter.EditUserAddressSubChinaAdapter;
import com.pridelia.page.edituserinfo.model.Province;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserAddressSubChinaPage extends Fragment {
    @BindView(R.id.mainRv)
    RecyclerView mainRv;
    Unbinder unbinder;

    EditUserAddressSubChinaAdapter editUserAddressSubChinaAdapter;
    View header;

    TextView currentAddressBtn;
    ImageView refreshAddressBtn;

    IntentFilter intentFilter;
    BroadcastReceiver receiver;

    LocationData locationData;

    /**
     * Three location states; the field below starts as UNFINISHED so the header reads as
     * localizing until a broadcast arrives.
     */
    public static final int LOCATION_STATE_SUCCESS = 1;
    public static final int LOCATION_STATE_FAILED = 2;
    public static final int LOCATION_STATE_UNFINISHED = 3;

    int locationState = LOCATION_STATE_UNFINISHED;

    /**
     * Key used by both this page and EditUserAddressDetailChinaPage for the province passed as
     * JSON.
     */
    public static final String EXTRA_KEY_PROVINCE = "com.pridelia.extra.EXTRA_KEY_PROVINCE";
    /**
     * Matched in onActivityResult to recognise the city picker's result.
     */
    public static final int REQUEST_CODE_SELECT_DETAIL_ADDRESS = 100;

    public static EditUserAddressSubChinaPage newInstance() {
        EditUserAddressSubChinaPage fragment = new EditUserAddressSubChinaPage();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders the current state; on success the text is province and city joined by one space,
     * e.g. "A" and "B" show "A B".
     */
    public void updateCurrentAddressBtn() {
        switch (locationState) {
            case LOCATION_STATE_FAILED:
                currentAddressBtn.setText(R.string.location_failed);
                break;
            case LOCATION_STATE_SUCCESS:
                currentAddressBtn.setText(locationData.getProvince() + " " + locationData.getCity());
                break;
            case LOCATION_STATE_UNFINISHED:
                currentAddressBtn.setText(R.string.localizing_now);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_edit_user_address_sub, container, false);
        unbinder = ButterKnife.bind(this, view);
        editUserAddressSubChinaAdapter = new EditUserAddressSubChinaAdapter();
        mainRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Inflated without attaching so the header's child views can be found before the adapter
        // adds it.
        header = inflater.inflate(R.layout.edit_user_address_sub_page_header, (ViewGroup) mainRv.getParent(), false);
        currentAddressBtn = header.findViewById(R.id.currentAddressBtn);
        refreshAddressBtn = (ImageView) header.findViewById(R.id.refreshAddressBtn);
        editUserAddressSubChinaAdapter.addHeaderView(header);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        // Called before any broadcast can arrive, so the header first shows the localizing text.
        updateCurrentAddressBtn();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // Switching on a null action throws, which the catch below absorbs.
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH":
                            locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                            // Missing location data and data reporting no success both count as
                            // failure.
                            if (locationData != null && locationData.isSuccess()) {
                                locationState = LOCATION_STATE_SUCCESS;
                            } else {
                                locationState = LOCATION_STATE_FAILED;
                            }
                            updateCurrentAddressBtn();
                            break;
                    }
                } catch (Exception e) {

                }
            }
        };
        currentAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless location succeeded; the city id is looked up from the
                // located province and city names via DummyDataUtil.
                if (locationState == LOCATION_STATE_SUCCESS) {
                        ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(), User.newBuilder().moreBackup(User.MoreBackup.newBuilder().city(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity())).build()).build()
                        ).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    // Only 201 counts as success; other statuses go to onFailure
                                    // and show the extracted message as a toast.
                                    if (response.code() != 201) {
                                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                    }
                                    String json = RetrofitUtil.getResponseBodyAsString(response);
                                    User tempUser = JSON.parseObject(json, User.class);
                                    User user = AccountUtil.getCurrentUser();
                                    user.setMoreBackup(tempUser.getMoreBackup());
                                    AccountUtil.updateCurrentUser(user);
                                    // On success the whole host activity closes, not just this
                                    // page.
                                    getActivity().finish();
                                    ToastX.show(R.string.edit_user_address_success);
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
            }
        });
        refreshAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to UNFINISHED and re-renders before restarting location; the next finish
                // broadcast sets the final state.
                locationState = LOCATION_STATE_UNFINISHED;
                updateCurrentAddressBtn();
                LocationService.startLocation(getContext());
            }
        });
        mainRv.setAdapter(editUserAddressSubChinaAdapter);
        editUserAddressSubChinaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Province province = editUserAddressSubChinaAdapter.getItem(position);
                // Provinces with no cities ignore taps, since the detail page would have nothing
                // to list.
                if (!ListUtil.isEmpty(province.getCity())) {
                    Intent intent = new Intent(getContext(), EditUserAddressDetailChinaPage.class);
                    // The province is sent as a JSON string and parsed back by the detail page.
                    intent.putExtra(EXTRA_KEY_PROVINCE, JSON.toJSONString(province));
                    startActivityForResult(intent, REQUEST_CODE_SELECT_DETAIL_ADDRESS);
                }
            }
        });

        //进行异步数据初始化
        new AsyncTask<Object, Object, Object>() {

            LoadingDialog loadingDialog;
            List<Province> provinceList;

            // The dialog is shown on the main thread before loading begins; the list set in
            // doInBackground is read only in onPostExecute, once loading is finished, where the
            // dialog is dismissed.
            @Override
            protected void onPreExecute() {
                loadingDialog = LoadingDialog.newBuilder().with(getContext()).show();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                provinceList = DummyDataUtil.getChinaProvince();
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                loadingDialog.dismiss();
                editUserAddressSubChinaAdapter.setNewData(provinceList);
            }
        }.execute();
        // The receiver is registered before location starts, so the finish broadcast arrives after
        // it is listening.
        getContext().registerReceiver(receiver, intentFilter);
        LocationService.startLocation(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, so the
        // call is wrapped and the rest of teardown still runs.
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * RESULT_OK from the city picker means the city was saved, so the host activity closes too; a
     * cancel leaves this list open, and other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_DETAIL_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

        }
    }
}

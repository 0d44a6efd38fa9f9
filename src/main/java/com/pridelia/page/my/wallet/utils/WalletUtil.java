package com.pridelia.page.my.wallet.utils;

import com.pridelia.base.api.ApiManager;
import com.pridelia.utils.RetrofitUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletUtil {

    /**
     * The setup (groupType customer_service, subGroupType wallet) whose data holds the wallet
     * service's servicePhone and serviceInfoUrl.
     */
    public static final String SERVICE_GROUP_TYPE = "customer_service";
    public static final String SERVICE_SUB_GROUP_TYPE = "wallet";

    /**
     * Fetches the wallet service number into model in the background. Until the reply comes, and
     * when it fails or carries no such setup, model keeps the values it has.
     */
    public void getServiceNumber(final WalletServiceModel model) {
        ApiManager.getService().findSetupByGroupTypeAndSubGroupType(SERVICE_GROUP_TYPE, SERVICE_SUB_GROUP_TYPE)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (!response.isSuccessful()) {
                                return;
                            }
                            JSONArray setups = JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response));
                            if (setups == null || setups.isEmpty()) {
                                return;
                            }
                            JSONObject data = setups.getJSONObject(0).getJSONObject("data");
                            if (data == null) {
                                return;
                            }
                            if (data.containsKey("servicePhone")) {
                                model.setServicePhone(data.getString("servicePhone"));
                            }
                            if (data.containsKey("serviceInfoUrl")) {
                                model.setServiceInfoUrl(data.getString("serviceInfoUrl"));
                            }
                        } catch (Exception e) {
                            // The number fetched before, or the built-in one, stays.
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}

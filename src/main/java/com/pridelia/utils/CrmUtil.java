/*
 * Sends a create-customer API request for a seller id on a background AsyncTask, so the caller
 * returns immediately without waiting for the network call.
 */
package com.pridelia.utils;

import android.os.AsyncTask;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.request.CreateCustomerRequest;

public class CrmUtil {
    public static void createCustomer(final String sellerId) {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    ApiManager.getService()
                            .createCustomer(CreateCustomerRequest.newBuilder()
                                    .sellerId(sellerId)
                                    .build())
                            .execute();
                } catch (Exception e) {
                    // Exceptions become the task's result instead of propagating; no result
                    // handler is defined here, so the outcome is not reported back to the caller.
                    return e;
                }
                return null;
            }
        }.execute();
    }
}

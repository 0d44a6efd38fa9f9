/*
 * Runs when the positive button is tapped: it reads the order id from the fragment arguments and
 * sends the confirm request asynchronously. The reply either ends in the listener and an EventBus
 * post, or ends in onFailure, which shows a toast. Every failure goes through onFailure: an error
 * status, a body that can't be parsed, and any exception thrown while the reply is handled,
 * including one thrown by the listener.
 */
package com.pridelia.page.my.order.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventOrderChanged;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.ConfirmClassedRequest;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the buyer to confirm that the class of an order took place. On confirm the order is sent
 * the confirmClassed action; the order it answers with goes to the Listener and is posted as
 * EventOrderChanged.
 */
public class ConfirmInClassDialog extends DialogFragment {
    /**
     * Arguments key for the order id; newInstance writes it and the positive button reads it back.
     */
    private static final String ARG_ORDER_ID = "orderId";

    /**
     * May stay null; the reply is then only posted as an event.
     */
    Listener listener;

    public interface Listener {
        void onConfirmClassed(OrderEntity orderEntity);
    }

    /**
     * Keeps the id in the fragment arguments, which Android keeps when it re-creates the fragment;
     * a dialog made with the bare constructor has no arguments to read.
     */
    public static ConfirmInClassDialog newInstance(String orderId) {
        ConfirmInClassDialog dialog = new ConfirmInClassDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        dialog.setArguments(args);
        return dialog;
    }

    public ConfirmInClassDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.confirm_classed)
                .setMessage(R.string.order_confirm_classed_message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getArguments() is set only when the dialog was built by newInstance.
                        confirmClassed(getArguments().getString(ARG_ORDER_ID));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void confirmClassed(String orderId) {
        // The listener is copied when the request is sent, so a later setListener call does not
        // change who gets this reply.
        final Listener listener = this.listener;
        ConfirmClassedRequest.newBuilder().orderId(orderId).build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        // An error status becomes an exception carrying the server's message, so
                        // it takes the same path as a network failure.
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Order order = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), Order.class);
                    if (order == null) {
                        // An empty message means onFailure shows no toast, so an unparsable reply
                        // ends with no visible effect.
                        throw new Exception("");
                    }
                    OrderEntity orderEntity = new OrderEntity(order);
                    // The listener is called before the event is posted; if the listener throws,
                    // the catch below skips the post.
                    if (listener != null) {
                        listener.onConfirmClassed(orderEntity);
                    }
                    EventBus.getDefault().post(EventOrderChanged.newBuilder().orderEntity(orderEntity).build());
                } catch (Exception e) {
                    // Exceptions from parsing and from the listener reach the same handler as
                    // network errors.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A null or empty message is dropped without a toast.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }
}

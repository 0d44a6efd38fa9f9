/*
 * Lists system messages, and each row holds a nested horizontal list of operation buttons. A
 * ViewHolder binds its views, owns an OperationAdapter and keeps the message it shows. Taps on
 * agree or ignore build a server call with that message's id and pass it to operate. On success,
 * operate asks the CommonDataView set through setCommonDataView to reload, which redraws the rows
 * through convert and bindData. An error response or a failure shows a toast instead.
 */
package com.pridelia.page.my.message.notifymessage.sysmessage.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.page.my.message.notifymessage.sysmessage.model.SystemMessage;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One row per system message: title, time, text and its operations. Agreeing to or ignoring a
 * guarantee request is sent to the server, and the list is then loaded again, so the row shows
 * the operation as done.
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, SystemMessageAdapter.ViewHolder> {

    /**
     * Null until setCommonDataView is called; while it is null, a successful operation is not
     * followed by a reload.
     */
    CommonDataView commonDataView;

    public SystemMessageAdapter() {
        // Rows are built as this adapter's ViewHolder, given as its second type argument.
        super(R.layout.system_message_item, new LinkedList<SystemMessage>());
    }

    /**
     * The list view that shows this adapter, refreshed after an operation.
     */
    public void setCommonDataView(CommonDataView commonDataView) {
        this.commonDataView = commonDataView;
    }

    @Override
    protected void convert(ViewHolder helper, SystemMessage item) {
        // All drawing is passed to the holder, which also records the message that later taps act
        // on.
        helper.bindData(item);
    }

    /**
     * Sends the operation on the message and reloads the list once the server has taken it.
     */
    void operate(Call<ResponseBody> call) {
        // Retrofit on Android delivers these callbacks on the main thread, so the toast and the
        // refresh may touch the UI.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful response triggers a reload; otherwise the list is left as it
                // was.
                if (response.isSuccessful()) {
                    if (commonDataView != null) {
                        commonDataView.doRefreshRequest();
                    }
                } else {
                    // Shows the message taken from the error body, and the list keeps its old
                    // state.
                    ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure shows the exception's message; nothing is
                // retried.
                ToastX.show(t.getMessage());
            }
        });
    }

    /**
     * An inner, non-static class, so its click handler can call the outer adapter's operate.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.sysMsgTitleTv)
        TextView titleTv;
        @BindView(R.id.sysMsgTimeTv)
        TextView timeTv;
        @BindView(R.id.sysMsgContentTv)
        TextView contentTv;
        @BindView(R.id.operationRv)
        RecyclerView operationRv;

        /**
         * Each holder owns one operation adapter, created once and refilled on every bind.
         */
        OperationAdapter operationAdapter = new OperationAdapter();
        /**
         * The message last bound to this holder, read when a button is tapped. After recycling, a
         * tap acts on the row's current message. It is null before the first bind.
         */
        SystemMessage data;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // HORIZONTAL lays the operation buttons out in one row.
            operationRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            operationRv.setAdapter(operationAdapter);
            // Child clicks come from the nested adapter. The position is ignored: both handled
            // buttons use the bound message's id, not the operation at that position.
            operationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ids other than agreeBtn and ignoreBtn do nothing.
                    switch (view.getId()) {
                        case R.id.agreeBtn:
                            operate(ApiManager.getService().agreeGuarantee(data.getId()));
                            break;
                        case R.id.ignoreBtn:
                            operate(ApiManager.getService().ignoreGuarantee(data.getId()));
                            break;
                    }
                }
            });
        }

        public void bindData(SystemMessage systemMessage) {
            this.data = systemMessage;
            titleTv.setText(systemMessage.getTitle());
            timeTv.setText(DateFormatUtil.getStandardDate(systemMessage.getTime()));
            contentTv.setText(systemMessage.getContent());
            // Replacing the nested data on every bind keeps a recycled holder from showing the
            // previous message's operations.
            operationAdapter.setNewData(systemMessage.getOperationList());
        }
    }
}

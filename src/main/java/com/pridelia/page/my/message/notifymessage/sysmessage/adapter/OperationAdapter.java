/*
 * RecyclerView adapter that renders each Operation as a row where one of four status buttons is
 * visible. convert hands each item to its ViewHolder's bindData, which records the Operation and
 * picks the visible button from the operation type string. Every holder registers all four button
 * ids as child-click targets, so taps are reported through the adapter's child-click callback,
 * where the position identifies the Operation.
 */
package com.pridelia.page.my.message.notifymessage.sysmessage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.sysmessage.model.Operation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class OperationAdapter extends BaseQuickAdapter<Operation, OperationAdapter.ViewHolder> {

    public OperationAdapter() {
        // Starts with an empty list; rows appear only once data is set or added to the adapter.
        super(R.layout.system_message_operation_item, new LinkedList<Operation>());
    }

    @Override
    protected void convert(OperationAdapter.ViewHolder helper, Operation item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.agreeBtn)
        TextView agreeBtn;
        @BindView(R.id.ignoreBtn)
        TextView ignoreBtn;
        @BindView(R.id.hasIgnoredBtn)
        TextView hasIgnoredBtn;
        @BindView(R.id.hasAgreedBtn)
        TextView hasAgreedBtn;
        Operation data;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // All four buttons are registered, including the already-agreed and already-ignored
            // ones, so a tap on any visible button reaches the child-click callback.
            addOnClickListener(R.id.agreeBtn);
            addOnClickListener(R.id.ignoreBtn);
            addOnClickListener(R.id.hasIgnoredBtn);
            addOnClickListener(R.id.hasAgreedBtn);
        }

        public void bindData(Operation operation) {
            this.data = operation;
            // A null operation type throws here. A type matching no case changes no visibility, so
            // a recycled holder keeps the buttons of its previous row: one last bound to
            // "agreedGuarantee" still shows hasAgreedBtn.
            switch (operation.getOperationType()) {
                case "beAgreedGuarantee":
                    agreeBtn.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps each hidden button's space, so the row
                    // layout stays the same whichever button is shown.
                    ignoreBtn.setVisibility(View.INVISIBLE);
                    hasIgnoredBtn.setVisibility(View.INVISIBLE);
                    hasAgreedBtn.setVisibility(View.INVISIBLE);
                    break;
                case "beIgnoredGuarantee":
                    agreeBtn.setVisibility(View.INVISIBLE);
                    ignoreBtn.setVisibility(View.VISIBLE);
                    hasIgnoredBtn.setVisibility(View.INVISIBLE);
                    hasAgreedBtn.setVisibility(View.INVISIBLE);
                    break;
                case "ignoredGuarantee":
                    agreeBtn.setVisibility(View.INVISIBLE);
                    ignoreBtn.setVisibility(View.INVISIBLE);
                    hasIgnoredBtn.setVisibility(View.VISIBLE);
                    hasAgreedBtn.setVisibility(View.INVISIBLE);
                    break;
                case "agreedGuarantee":
                    agreeBtn.setVisibility(View.INVISIBLE);
                    ignoreBtn.setVisibility(View.INVISIBLE);
                    hasIgnoredBtn.setVisibility(View.INVISIBLE);
                    hasAgreedBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
}

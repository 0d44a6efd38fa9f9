/*
 * A bottom dialog that lists refund reasons and reports the one the user taps. The caller passes
 * the list, an optional current choice and a Listener before the view is built, since onCreateView
 * reads them through init. The list's models are marked selected in place, so the caller sees the
 * flags change. Tapping an item makes it the only selected entry, notifies the listener with it
 * and dismisses; Cancel only dismisses.
 */
package com.pridelia.page.my.order.refund;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.page.my.customer.adapter.RefundReasonDialogListAdapter;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectRefundReasonDialog extends BaseBottomDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    RefundReasonDialogListAdapter adapter;
    Listener listener;
    List<RefundReasonModel> list;
    /**
     * Matched against the list by id, not by reference.
     */
    RefundReasonModel selected;

    public static SelectRefundReasonDialog newInstance() {
        return new SelectRefundReasonDialog();
    }

    public void setLisenter(Listener l) {
        this.listener = l;
    }

    public void setData(List<RefundReasonModel> list) {
        this.list = list;
    }

    public void setSelected(RefundReasonModel selected) {
        this.selected = selected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_type, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // When the current choice has an id, the first list entry with the same id is flagged, and
        // list must then be non-null. Flags already set on other entries are left as they are.
        if (selected != null && !TextUtils.isEmpty(selected.getId())) {
            for (RefundReasonModel refundReasonModel : list) {
                if (selected.getId().equals(refundReasonModel.getId())) {
                    refundReasonModel.setSelected(true);
                    break;
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RefundReasonDialogListAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 2 in a list of 4 sets the flag on index 2 and clears it on 0, 1
                // and 3 before redrawing.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(list.get(position));
                }
                dismiss();
            }
        });
        adapter.setNewData(list);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView once the dialog's view is gone.
        unbinder.unbind();
    }

    /**
     * Called with the tapped model itself, already flagged selected, before the dialog dismisses.
     */
    public interface Listener {
        void onSelect(RefundReasonModel selected);
    }
}

/*
 * Shows a bottom list of plain strings and reports the one tapped. setData, setSelected and
 * setRecyclerViewHeight must all run before the view is created, since init reads them once; the
 * preselected string goes to the adapter. A row tap notifies the listener with the row text and
 * then dismisses, and the separate cancel button only dismisses.
 */
package com.pridelia.page.my.customer.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.page.my.customer.adapter.DialogListAdapter;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CustomerTypeBottomDialog extends BaseBottomDialogFragment {

    Listener listener;
    DialogListAdapter adapter;
    String selectedString;
    /**
     * Height in pixels, converted from dp by setRecyclerViewHeight; zero means the layout's own
     * height is kept.
     */
    int recyclerViewHeight;
    List<String> list;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    Unbinder unbinder;

    public CustomerTypeBottomDialog() {
    }

    public static CustomerTypeBottomDialog newInstance() {
        return new CustomerTypeBottomDialog();
    }

    public void setLisenter(Listener callback) {
        listener = callback;
    }

    public void setData(List<String> list) {
        this.list = list;
    }

    public void setSelected(String selectedString) {
        this.selectedString = selectedString;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        adapter = new DialogListAdapter();
        adapter.setSelected(selectedString);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // A row whose text equals the localized cancel string acts as cancel: it is
                    // not reported, yet the dialog still closes like any other row.
                    if (!list.get(position).equals(getActivity().getResources().getString(R.string.cancel))) {
                        listener.onSelect(list.get(position));
                    }
                }
                dismiss();
            }
        });
        // Only a positive height overrides the list's layout parameters, so an unset or zero value
        // leaves the XML height.
        if (recyclerViewHeight > 0) {
            ViewGroup.LayoutParams vl = recyclerView.getLayoutParams();
            vl.height = recyclerViewHeight;
            recyclerView.setLayoutParams(vl);
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Listener {
        void onSelect(String selected);
    }

    /**
     * Takes dp and stores pixels via UIHelper.dip2px, so init applies the value without further
     * conversion.
     */
    public void setRecyclerViewHeight(int dp) {
        this.recyclerViewHeight = UIHelper.dip2px(dp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

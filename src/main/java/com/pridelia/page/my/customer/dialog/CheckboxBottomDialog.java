/*
 * Shows a bottom sheet of checkbox rows and reports the checked ones. The caller supplies the rows
 * with setData and the header with setTitle before the view is created, since onCreateView reads
 * both once through init. Tapping a row flips the selected flag on that entity in the caller's
 * list, so the flags stay on those objects. OK then filters the list and passes the checked
 * entries to the listener before dismissing, while cancel only dismisses.
 */
package com.pridelia.page.my.customer.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.page.my.customer.adapter.DialogBottomCheckboxAdapter;
import com.pridelia.page.my.customer.model.CheckboxSelectionEntity;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.pridelia.utils.widget.autoLayoutManager.AutoLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckboxBottomDialog extends BaseBottomDialogFragment {

    Listener listener;
    DialogBottomCheckboxAdapter adapter;
    String titleName;

    /**
     * Caller-owned rows; selection state lives in each entity's flag, not in the dialog.
     */
    List<CheckboxSelectionEntity> list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    public CheckboxBottomDialog() {
    }

    public static CheckboxBottomDialog newInstance() {
        return new CheckboxBottomDialog();
    }

    public void setLisenter(Listener callback) {
        listener = callback;
    }

    public void setData(List<CheckboxSelectionEntity> list) {
        this.list = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_checkbox, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        adapter = new DialogBottomCheckboxAdapter();
        AutoLayoutManager layout = new AutoLayoutManager();
        layout.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the entity in the field list and redraws every row; position
                // is used as an index into list, so the adapter rows must follow list's order.
                list.get(position).setSelected(!list.get(position).isSelected());
                CheckboxBottomDialog.this.adapter.notifyDataSetChanged();
            }
        });
        tvTitle.setText(titleName);
    }

    public void setTitle(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Walks list in order and keeps entries whose flag is set, e.g. flags false, true, true yield
     * the second and third entries; with nothing checked it returns an empty list.
     */
    private List<CheckboxSelectionEntity> getSelected() {
        List<CheckboxSelectionEntity> selectedList = new ArrayList<>();
        for (CheckboxSelectionEntity entity : list) {
            if (entity.isSelected()) {
                selectedList.add(entity);
            }
        }
        return selectedList;
    }

    /**
     * The listener is optional; without one OK behaves like cancel.
     */
    private void doFinish() {
        if (listener != null) {
            listener.onSelect(getSelected());
        }
        dismiss();
    }

    @OnClick({R.id.tv_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                doFinish();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public interface Listener {
        void onSelect(List<CheckboxSelectionEntity> selectedList);
    }
}

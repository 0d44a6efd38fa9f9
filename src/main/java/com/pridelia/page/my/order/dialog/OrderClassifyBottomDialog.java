/*
 * Bottom sheet that lets the user pick order filters from two lists: categories, any number of
 * which can be selected, and order time entries. The caller passes both lists through setData
 * before the view is created. Then init fills one adapter per list, and item clicks flip the
 * selected flag on those same entity objects. Reset clears both adapters, and Finish tells the
 * listener and closes the sheet. The choices stay in the caller's own lists, since onFinish
 * carries no data.
 */
package com.pridelia.page.my.order.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.pridelia.page.my.order.model.TimeSelectionEntity;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.pridelia.utils.widget.autoLayoutManager.AutoLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderClassifyBottomDialog extends BaseBottomDialogFragment {
    @BindView(R.id.rv_goods_classify)
    RecyclerView recyclerViewClassify;
    @BindView(R.id.rv_order_time)
    RecyclerView recyclerViewOrderTime;

    Unbinder unbinder;
    Listener listener;
    List<TimeSelectionEntity> timeList;
    List<SubjectSelection> classifyList;
    ClassifyAdapter orderClassifyAdapter;
    OrderTimeAdapter orderTimeAdapter;

    public static OrderClassifyBottomDialog newInstance() {
        return new OrderClassifyBottomDialog();
    }

    public interface Listener {
        void onFinish();
    }

    public void setLisenter(Listener callback) {
        this.listener = callback;
    }

    /**
     * Only the references are stored, and init and the click handlers read them, so this must run
     * before onCreateView.
     */
    public void setData(List<SubjectSelection> classifyList, List<TimeSelectionEntity> timeList) {
        this.classifyList = classifyList;
        this.timeList = timeList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_classify, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        orderClassifyAdapter = new ClassifyAdapter();
        orderTimeAdapter = new OrderTimeAdapter();
        recyclerViewClassify.setAdapter(orderClassifyAdapter);
        recyclerViewOrderTime.setAdapter(orderTimeAdapter);
        // Each RecyclerView gets its own layout manager because one manager cannot be attached to
        // two lists at once. Auto-measure lets each list size itself to its content inside the
        // sheet.
        AutoLayoutManager layout = new AutoLayoutManager();
        layout.setAutoMeasureEnabled(true);
        recyclerViewClassify.setLayoutManager(layout);

        AutoLayoutManager layout1 = new AutoLayoutManager();
        layout1.setAutoMeasureEnabled(true);
        recyclerViewOrderTime.setLayoutManager(layout1);
        orderTimeAdapter.addData(timeList);
        orderClassifyAdapter.addData(classifyList);
        orderTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 时间只能单选，先清除其他选中项
                orderTimeAdapter.reset();
                // The position indexes timeList directly, which matches because the freshly
                // created adapter was filled from this list in the same order. The toggle runs
                // after reset, so it reads the state reset left.
                timeList.get(position).setSelected(!timeList.get(position).isSelected());
                orderTimeAdapter.notifyDataSetChanged();
            }
        });
        orderClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Categories have no reset step, so each tap toggles only that entry and several
                // can stay selected.
                classifyList.get(position).setSelected(!classifyList.get(position).isSelected());
                orderClassifyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void cleanSelected() {
        orderClassifyAdapter.reset();
        orderTimeAdapter.reset();
    }

    private void doFinish() {
        // The listener may be unset, and the sheet is dismissed either way.
        if (listener != null)
            listener.onFinish();
        dismiss();
    }

    @OnClick({R.id.btn_reset, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                cleanSelected();
                break;
            case R.id.btn_finish:
                doFinish();
                break;
        }
    }
}

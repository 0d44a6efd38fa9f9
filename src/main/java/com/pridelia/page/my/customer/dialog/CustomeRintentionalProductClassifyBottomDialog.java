/*
 * Shows a bottom sheet of three fixed course categories that can be toggled on and off. init
 * builds the rows from string resources through getClassifyList, hands them to the adapter, and
 * flips an entry's selected flag on each tap. OK calls the listener's onFinish, which takes no
 * arguments, so the toggled state stays inside classifyList and is not handed to the caller.
 * Cancel dismisses without calling the listener.
 */
package com.pridelia.page.my.customer.dialog;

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
import com.pridelia.page.my.order.dialog.ClassifyAdapter;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.pridelia.utils.widget.autoLayoutManager.AutoLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomeRintentionalProductClassifyBottomDialog extends BaseBottomDialogFragment {

    Listener listener;

    @BindView(R.id.rv_goods_classify)
    RecyclerView recyclerViewClassify;

    Unbinder unbinder;
    ClassifyAdapter classifyAdapter;
    /**
     * Rows shown by the adapter; rebuilt on every view creation and kept by reference between
     * them.
     */
    List<SubjectSelection> classifyList;

    public CustomeRintentionalProductClassifyBottomDialog() {
    }

    public static CustomeRintentionalProductClassifyBottomDialog newInstance() {
        return new CustomeRintentionalProductClassifyBottomDialog();
    }

    public void setLisenter(Listener callback) {
        listener = callback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs from onCreateView, so the view is bound and the fragment must be attached, because
     * getClassifyList reads strings through getActivity.
     */
    private void init() {

        classifyAdapter = new ClassifyAdapter();
        recyclerViewClassify.setAdapter(classifyAdapter);
        AutoLayoutManager layout = new AutoLayoutManager();
        layout.setAutoMeasureEnabled(true);
        recyclerViewClassify.setLayoutManager(layout);
        AutoLayoutManager layout1 = new AutoLayoutManager();
        layout1.setAutoMeasureEnabled(true);
        classifyAdapter.setNewData(getClassifyList());
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped entry in classifyList and redraws all rows; position indexes
                // classifyList directly, the same list and order given to the adapter.
                classifyList.get(position).setSelected(!classifyList.get(position).isSelected());
                classifyAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void cleanSelected() {
        classifyAdapter.reset();
    }

    /**
     * A null listener is allowed; the dialog still dismisses.
     */
    private void doFinish() {
        if (listener != null) {
            listener.onFinish();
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
        void onFinish();
    }


    /**
     * Reuses the existing list after clearing it, so a second view creation still yields exactly
     * three entries instead of six, and freshly built entries replace the earlier ones along with
     * their flags.
     */
    private List<SubjectSelection> getClassifyList() {
        if (classifyList == null) {
            classifyList = new ArrayList<>();
        } else {
            classifyList.clear();
        }

        // Entries are added in a fixed order, which becomes the row order shown.
        SubjectSelection selection1 = SubjectSelection.newBuilder()
                .subject(getActivity().getString(R.string.major_course))
                .build();
        classifyList.add(selection1);

        SubjectSelection selection2 = SubjectSelection.newBuilder()
                .subject(getActivity().getString(R.string.training_class))
                .build();
        classifyList.add(selection2);

        SubjectSelection selection3 = SubjectSelection.newBuilder()
                .subject(getActivity().getString(R.string.learn_video))
                .build();
        classifyList.add(selection3);

        return classifyList;
    }

}

/*
 * Shows a list of major course types in a bottom dialog and reports one choice, or a cancel, to a
 * caller-supplied Listener. setData works before or after the view exists. Before, it only stores
 * the list, which onCreateView hands to a new adapter. After, it also pushes the list into the
 * live adapter. Tapping a row marks that item as the only selected one, notifies the listener and
 * dismisses the dialog. The cancel button and a system cancel both call Listener.onCancel.
 */
package com.pridelia.page.publish.majorcourse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.page.publish.majorcourse.adapter.MajorCourseTypeAdapter;
import com.pridelia.page.publish.majorcourse.model.MajorCourseType;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MaxHeightRecyclerView;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

public class MajorCourseTypeDialog extends BaseBottomDialogFragment {

    public static MajorCourseTypeDialog newInstance(){
        return new MajorCourseTypeDialog();
    }

    @BindView(R.id.mainRv)
    MaxHeightRecyclerView mainRv;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;

    Unbinder unbinder;
    /**
     * Starts as an empty list so onCreateView always gets a non-null list. setData replaces it
     * with the caller's own list reference, so the selection flags written on a tap land in the
     * caller's objects.
     */
    List<MajorCourseType> majorCourseTypeList = new LinkedList<>();
    Listener listener = null;
    /**
     * Non-null only between onCreateView and onDestroyView; setData uses this to decide whether
     * the visible rows must be refreshed.
     */
    MajorCourseTypeAdapter majorCourseTypeAdapter = null;

    public interface Listener {
        void onClick(MajorCourseType majorCourseType);

        void onCancel();
    }

    /**
     * A list that ListUtil reports as empty is ignored, so the earlier items stay in place.
     */
    public void setData(List<MajorCourseType> majorCourseTypeList){
        if(!ListUtil.isEmpty(majorCourseTypeList)) {
            this.majorCourseTypeList = majorCourseTypeList;
            if(majorCourseTypeAdapter != null){
                majorCourseTypeAdapter.setNewData(this.majorCourseTypeList);
            }
        }
    }

    public void setListener(Listener mListener) {
        this.listener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogLayout = inflater.inflate(R.layout.major_course_type_dialog, container, false);
        unbinder = ButterKnife.bind(this, dialogLayout);

        mainRv.setLayoutManager(new LinearLayoutManager(dialogLayout.getContext()));
        majorCourseTypeAdapter = new MajorCourseTypeAdapter();
        majorCourseTypeAdapter.setNewData(majorCourseTypeList);
        // Binding the adapter to mainRv attaches it to that list view.
        majorCourseTypeAdapter.bindToRecyclerView(mainRv);
        majorCourseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // single selection: clear all, then mark the clicked item
                for (MajorCourseType majorCourseType : majorCourseTypeAdapter.getData()) {
                    majorCourseType.setSelected(false);
                }
                // The loop above has already cleared every flag, so after this line exactly one
                // item is selected.
                MajorCourseType majorCourseType = majorCourseTypeAdapter.getItem(position);
                majorCourseType.setSelected(true);
                // The listener receives the item already marked selected.
                if (listener != null) listener.onClick(majorCourseType);
                majorCourseTypeAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        return dialogLayout;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener runs before the base class handles the cancel.
        if (listener != null) listener.onCancel();
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes later setData calls only store the list until the view is
        // created again.
        majorCourseTypeAdapter = null;
        unbinder.unbind();
    }

    @OnClick({R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                // Calls onCancel directly because dismiss() does not go through
                // onCancel(DialogInterface), so the listener hears one cancel per button press.
                if (listener != null) listener.onCancel();
                dismiss();
                break;
        }
    }
}

/*
 * A bottom dialog that inflates a layout chosen by the caller and turns listed view ids in it into
 * buttons. A click on any of them passes the stored position and the clicked view to the Listener,
 * then dismisses the dialog. The Builder supplies the listener, the ids and the layout; position
 * is set separately. Layout, position and ids survive recreation through the saved instance state.
 * The listener is not saved, so after recreation a click still dismisses the dialog but notifies
 * nobody until a listener is set again.
 */
package com.pridelia.utils.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridelia.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomDialogFragment extends BaseBottomDialogFragment implements View.OnClickListener {
    /**
     * Passed back unchanged with every click; stays 0 unless setPosition is called.
     */
    int position = 0;
    Listener listener = null;
    List<Integer> viewIdList = new ArrayList<>();
    /**
     * Must be set to a real layout before the view is created, since it is inflated directly.
     */
    int layoutResId = 0;

    public static Builder newBuilder() {
        return new Builder();
    }

    public CommonBottomDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment comes from the no-argument constructor without Builder values, so
        // they are restored from the saved bundle here.
        if (savedInstanceState != null) {
            layoutResId = savedInstanceState.getInt("layoutResId", layoutResId);
            position = savedInstanceState.getInt("position", position);
            List<Integer> savedIds = savedInstanceState.getIntegerArrayList("viewIdList");
            if (savedIds != null) {
                viewIdList = savedIds;
            }
        }
        View ret = inflater.inflate(layoutResId, container, false);
        if (!ListUtil.isEmpty(viewIdList)) {
            View tmp;
            for (Integer viewId : viewIdList) {
                // An id not found in the layout gives null, and the resulting exception is
                // swallowed, so that id is simply skipped.
                try {
                    tmp = ret.findViewById(viewId);
                    tmp.setOnClickListener(this);
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutResId", layoutResId);
        outState.putInt("position", position);
        // Copied into an ArrayList because putIntegerArrayList needs one and the field may hold
        // any List.
        if (viewIdList != null) {
            outState.putIntegerArrayList("viewIdList", new ArrayList<>(viewIdList));
        }
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public List<Integer> getViewIdList() {
        return viewIdList;
    }

    public void setViewIdList(List<Integer> viewIdList) {
        this.viewIdList = viewIdList;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onViewClicked(position, view);
        }
        // Dismisses after notifying, whether or not a listener is set.
        dismiss();
    }

    public interface Listener {
        public void onViewClicked(int position, View view);
    }

    public static final class Builder {
        private Listener listener;
        private List<Integer> viewIdList;
        private int layoutResId;

        private Builder() {
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder viewIdList(List<Integer> viewIdList) {
            this.viewIdList = viewIdList;
            return this;
        }

        /**
         * Builds a fresh list from the varargs, replacing any list given earlier.
         */
        public Builder viewIdList(int... viewIds) {
            this.viewIdList = new ArrayList<>();
            for (int id :
                    viewIds) {
                this.viewIdList.add(id);
            }
            return this;
        }

        public Builder layoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * Position is not part of the Builder, so a built dialog reports 0 until setPosition is
         * called.
         */
        public CommonBottomDialogFragment build() {
            CommonBottomDialogFragment commonBottomDialogFragment = new CommonBottomDialogFragment();
            commonBottomDialogFragment.setListener(listener);
            commonBottomDialogFragment.setViewIdList(viewIdList);
            commonBottomDialogFragment.setLayoutResId(layoutResId);
            return commonBottomDialogFragment;
        }
    }
}

package com.pridelia.page.my.merchandisemanagement.mmpersonaltrainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pridelia.base.BaseFragment;
import com.pridelia.page.my.merchandisemanagement.MMFilterable;

/**
 * Tab for personal trainers in merchandise management. Such goods cannot be published from the app yet, so
 * the tab stays empty and the filter is only kept.
 */
public class MMPersonalTrainerPage extends BaseFragment implements MMFilterable {
    /**
     * Null means no filter.
     */
    Integer filter = null;

    public static MMPersonalTrainerPage newInstance() {
        return new MMPersonalTrainerPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void setFilter(Integer filter) {
        this.filter = filter;
    }
}

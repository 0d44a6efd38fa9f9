/*
 * Supplies the region page's two tabs, a China region fragment and then a foreign region fragment,
 * in that fixed order. Tab titles come by position from a string array in the app's resources.
 */
package com.pridelia.page.selectregion.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.page.selectregion.ChinaRegionPage;
import com.pridelia.page.selectregion.ForeignRegionPage;

import java.util.LinkedList;
import java.util.List;

public class SelectRegionPagerAdapter extends FragmentPagerAdapter{
    /**
     * Both fragments are created once in the constructor, and getItem returns the same instance
     * each time.
     */
    List<Fragment> fragmentList = new LinkedList<>();
    String[] pageTitleArray;
    public SelectRegionPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList.add(ChinaRegionPage.newInstance());
        fragmentList.add(ForeignRegionPage.newInstance());
        // The titles are read through the application context, so the lookup does not depend on
        // the activity that built the adapter.
        pageTitleArray = MyApp.getAppContext().getResources().getStringArray(R.array.SelectRegionPageTitle);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title when the array is missing or too short, e.g. a one-entry
        // array gives "" for position 1.
        return pageTitleArray != null && pageTitleArray.length > position ? pageTitleArray[position]:"";
    }
}

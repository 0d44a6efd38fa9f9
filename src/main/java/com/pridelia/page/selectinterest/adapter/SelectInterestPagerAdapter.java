/*
 * Creates one page fragment for each industry item, up front and in list order, and hands them to
 * the pager by position, so the page count equals the item count. An item flagged as stats gets a
 * StatePage built from the whole list; any other item gets an InterestPage built from itself and
 * the whole list.
 */
package com.pridelia.page.selectinterest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridelia.page.selectinterest.InterestPage;
import com.pridelia.page.selectinterest.StatePage;
import com.pridelia.page.selectinterest.model.IndustryItem;

import java.util.LinkedList;
import java.util.List;

public class SelectInterestPagerAdapter extends FragmentPagerAdapter {
    List<IndustryItem> data;
    List<Fragment> fragmentList = new LinkedList<>();

    public SelectInterestPagerAdapter(FragmentManager fm, List<IndustryItem> industryItemList) {
        super(fm);
        data = industryItemList;
        for (IndustryItem i : data) {
            if (i.isStats()) {
                fragmentList.add(StatePage.newInstance(data));
            } else {
                fragmentList.add(InterestPage.newInstance(i, data));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}

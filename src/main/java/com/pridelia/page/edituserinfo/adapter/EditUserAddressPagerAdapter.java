/*
 * The fragment list is filled once in the constructor and never changes, so getCount is fixed at
 * one. FragmentPagerAdapter may keep a returned fragment in the FragmentManager and reuse it
 * rather than call getItem again.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.page.edituserinfo.EditUserAddressSubChinaPage;

import java.util.LinkedList;
import java.util.List;

/**
 * The pages of the address editing screen: the China page. Titles come from the
 * EditUserAddressPageTitle array in the same order.
 */
public class EditUserAddressPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new LinkedList<>();
    String[] pageTitleArray;

    public EditUserAddressPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentList.add(EditUserAddressSubChinaPage.newInstance());
        pageTitleArray = MyApp.getAppContext().getResources().getStringArray(R.array.EditUserAddressPageTitle);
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
        // A title array shorter than the page list gives an empty title instead of an
        // out-of-bounds error; with an empty array, position 0 yields "".
        return pageTitleArray.length > position ? pageTitleArray[position] : "";
    }
}

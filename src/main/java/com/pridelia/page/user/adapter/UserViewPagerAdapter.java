/*
 * Supplies a view pager with two pages for one user: a DynamicPage and a ProductPage, both created
 * up front in the constructor. Titles are read from string resources through the application
 * context.
 */
package com.pridelia.page.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.page.user.DynamicPage;
import com.pridelia.page.user.ProductPage;

import java.util.LinkedList;
import java.util.List;

public class UserViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new LinkedList<>();

    /**
     * Indexed by the same position as fragmentList, so both must keep the same order and length. A
     * third fragment without a third title would throw ArrayIndexOutOfBoundsException in
     * getPageTitle.
     */
    int[] pageTitleResId = new int[]{
        R.string.dynamic_display,
        R.string.product_service
    };

    public UserViewPagerAdapter(FragmentManager fm, String userId){
        super(fm);

        fragmentList.add(DynamicPage.newInstance(userId));
        fragmentList.add(ProductPage.newInstance(userId));
    }

    @Override
    public Fragment getItem(int position) {
        // The fragments are built once per adapter, so the pager gets the same instance back for a
        // given position.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyApp.getAppContext().getString(pageTitleResId[position]);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}

/*
 * Creates the merchandise-management pages from a list of tab descriptors and hands them to a
 * ViewPager by position. The constructor picks one page class per known tab id and records that
 * tab in pageTabList. This keeps fragmentList and pageTabList the same length and aligned by
 * index, which getPageTitle relies on. notifyFilterChanged pushes one filter value to every page
 * through the MMFilterable interface.
 */
package com.pridelia.page.my.merchandisemanagement.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.pridelia.page.my.merchandisemanagement.MMFilterable;
import com.pridelia.page.my.merchandisemanagement.mmlearnvideo.MMLearnVideoPage;
import com.pridelia.page.my.merchandisemanagement.mmmajorcourse.MMMajorCoursePage;
import com.pridelia.page.my.merchandisemanagement.mmpersonaltrainer.MMPersonalTrainerPage;
import com.pridelia.page.my.merchandisemanagement.mmtraingcard.MMTraingCardPage;
import com.pridelia.page.my.merchandisemanagement.mmtraingclass.MMTraingClassPage;
import com.pridelia.page.my.merchandisemanagement.mmuniversalproduct.MMUniversalProductPage;
import com.pridelia.page.my.merchandisemanagement.model.TabItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds one page per tab in tabItemList order. The tab list is fixed at construction; a page
 * that the pager restores takes the place of the new one in the fragment list.
 */
public class MMPagerAdapter extends FragmentPagerAdapter {
    /**
     * Pages by pager position; instantiateItem can replace an entry with a fragment the
     * FragmentManager already holds.
     */
    List<Fragment> fragmentList;
    List<TabItem> tabItemList;
    /**
     * Only the tabs that got a page, in fragmentList order; tabItemList can hold more entries when
     * some ids are unknown.
     */
    List<TabItem> pageTabList = new LinkedList<>();

    public MMPagerAdapter(FragmentManager fm, List<TabItem> tabItemList) {
        super(fm);
        this.tabItemList = tabItemList;
        fragmentList = new LinkedList<>();
        for (TabItem tabItem:tabItemList) {
            switch (tabItem.getTabId()){
                case 10:
                    //训练班
                    fragmentList.add(MMTraingClassPage.newInstance());
                    break;
                case 5:
                    //视频引入
                    fragmentList.add(MMLearnVideoPage.newInstance());
                    break;
                case 8:
                    //个人训练师
                    fragmentList.add(MMPersonalTrainerPage.newInstance());
                    break;
                case 6:
                    //标准课程
                    fragmentList.add(MMMajorCoursePage.newInstance());
                    break;
                case 7:
                    //训练卡
                    fragmentList.add(MMTraingCardPage.newInstance());
                    break;
                case 9:
                    //通用商品
                    fragmentList.add(MMUniversalProductPage.newInstance());
                    break;
                // Unknown tab ids add to neither list, so tabs with ids 5, 99, 6 yield two pages
                // whose titles come from the tabs with ids 5 and 6.
                default:
                    continue;
            }
            pageTabList.add(tabItem);

        }


    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Storing the fragment actually returned is what lets notifyFilterChanged reach the page
        // on screen rather than an unused new instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTabList.get(position).getTabName();
    }


    /**
     * Casts each page to MMFilterable, so every page class created in the constructor must
     * implement it or this throws ClassCastException.
     */
    public void notifyFilterChanged(Integer filter) {
        for (Fragment fragment : fragmentList) {
            ((MMFilterable) fragment).setFilter(filter);
        }
    }
}

/*
 * Supplies a ViewPager with two LearnDataPage fragments, created with arguments 5 and 6, and gives
 * a tab title for each position.
 */
package com.pridelia.page.learn.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pridelia.R;
import com.pridelia.page.learn.LearnDataPage;
import com.pridelia.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class LearnViewPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Pages and titles pair by index, and getCount follows pageList, so the pager asks for titles
   * only at positions 0 and 1.
   */
  List<LearnDataPage> pageList = new LinkedList<>();
  List<String> pageTitleList = new LinkedList<>();

  public LearnViewPagerAdapter(FragmentManager fm) {
    super(fm);
    pageList.add(LearnDataPage.newInstance(5));
    pageList.add(LearnDataPage.newInstance(6));
    pageTitleList.add(StringUtils.getString(R.string.learn_video));
    pageTitleList.add(StringUtils.getString(R.string.major_course));
    pageTitleList.add(StringUtils.getString(R.string.training_class));
  }

  @Override public Fragment getItem(int position) {
    return pageList.get(position);
  }

  @Override public int getCount() {
    return pageList.size();
  }

  /**
   * Returns the same fragment the pager gets from getItem; an index outside 0..1 throws
   * IndexOutOfBoundsException from the list.
   */
  public LearnDataPage getPage(int page) {
    return pageList.get(page);
  }

  @Override public CharSequence getPageTitle(int position) {
    return pageTitleList.get(position);
  }
}

/*
 * Feeds a tab pager with DownloadDataPage fragments from a replaceable list and titles each tab
 * from the page's filter type. instantiateItem writes back whatever fragment the FragmentManager
 * returns, which can be a restored instance rather than the list's. This keeps the list pointing
 * at the live pages.
 */
package com.pridelia.page.my.download.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.pridelia.R;
import com.pridelia.page.my.download.DownloadDataPage;
import com.pridelia.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class MyDownloadPagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem, getCount and getPageTitle all read this list, so its order must match the tab
     * order.
     */
    public List<DownloadDataPage> downloadDataPageList = new LinkedList<>();
    public MyDownloadPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDownloadDataPageList(List<DownloadDataPage> downloadDataPageList) {
        // The caller's list itself is kept, not copied.
        this.downloadDataPageList = downloadDataPageList;
    }

    @Override
    public Fragment getItem(int position) {
        return downloadDataPageList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DownloadDataPage page = (DownloadDataPage) super.instantiateItem(container, position);
        // The position must already exist in the list, or set throws.
        downloadDataPageList.set(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return downloadDataPageList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Filter types other than 2, 3 and 4 get an empty title.
        String title = "";
        switch (downloadDataPageList.get(position).getFilterType()) {
            case 2:
                title = StringUtils.getString(R.string.learn_video);
                break;
            case 3:
                title = StringUtils.getString(R.string.video);
                break;
            case 4:
                title = StringUtils.getString(R.string.local_video);
                break;
        }
        return title;
    }
}

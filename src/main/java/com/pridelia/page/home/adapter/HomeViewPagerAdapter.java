/*
 * Keeps the home screen's pager pages in one list, where a page's list index is its pager
 * position. The list starts with three fixed pages with sort weights -3, -2 and -1, and setNewData
 * merges server interests into it. Every page carries a sort weight, which orders the list, and a
 * position, which getItemPosition reports to the pager. After each reorder the positions are
 * rewritten to match list indices and notifyDataSetChanged is called. instantiateItem swaps
 * fragments that the system restored into the list, so the list holds the fragments the pager
 * actually shows.
 */
package com.pridelia.page.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.pridelia.page.home.HomeDataPage;
import com.pridelia.page.home.HomeDataPageInterface;
import com.pridelia.page.home.HomeFollowPage;
import com.pridelia.page.interest.model.Interest;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Pages in pager order; each entry must also be a Fragment because getItem casts it.
     */
    List<HomeDataPageInterface> pageInterfaceList = new LinkedList<>();
    HomeDataPage recommendPage;
    HomeDataPage hotPage;
    HomeFollowPage followPage;

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
        // The negative weights keep these three pages ahead of every interest page, since
        // setNewData gives those pages weights counting up from 0.
        recommendPage = HomeDataPage.newInstance( Interest.newBuilder(). category(3).build(),-3, -1);
        hotPage = HomeDataPage.newInstance( Interest.newBuilder(). category(4).build(),-2, -1);
        followPage = HomeFollowPage.newInstance( Interest.newBuilder(). category(5).build(),-1, -1);
        pageInterfaceList.add(recommendPage);
        pageInterfaceList.add(hotPage);
        pageInterfaceList.add(followPage);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment)pageInterfaceList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // After a rotation the pager shows the page that the system rebuilt from its saved state,
        // not the one in the list: that page takes the listed one's place, index and sort weight,
        // so taps and data changes reach the page that is shown.
        HomeDataPageInterface listed = pageInterfaceList.get(position);
        if (page != listed) {
            HomeDataPageInterface shown = (HomeDataPageInterface) page;
            shown.setSortWeight(listed.getSortWeight());
            shown.setPosition(listed.getPosition());
            pageInterfaceList.set(position, shown);
        }
        return page;
    }

    public HomeDataPageInterface getPageInterface(int position){
        return pageInterfaceList.get(position);
    }

    @Override
    public int getCount() {
        return pageInterfaceList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the position stored on the page, so the pager moves the fragment there; pages
        // given POSITION_NONE in setNewData are dropped by the pager.
        return ((HomeDataPageInterface)object).getPosition();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageInterfaceList.get(position).getPageTitle();
    }

    /**
     * Works in four steps: push vanishing category 1 or 2 pages to the end, remove them, add or
     * re-weight pages for each interest in data, then sort and renumber. Example with data [A, B],
     * where only B already has a page: B gets weight 1 and A gets a new page with weight 0, so the
     * order becomes recommend, hot, follow, A, B at positions 0 to 4.
     */
    public void setNewData(List<Interest> data){
        //类别为1或2且不在新数据中的页面排到最后
        for(HomeDataPageInterface dataPageInterface:pageInterfaceList){
            if(dataPageInterface.getInterest().getCategory()==2 ||
                    dataPageInterface.getInterest().getCategory()==1){
                if(!data.contains(dataPageInterface.getInterest())){
                    // MAX_VALUE sorts after every real weight, so these pages move to the end
                    // before they are removed.
                    dataPageInterface.setSortWeight(Integer.MAX_VALUE);
                }
            }
        }
        Collections.sort(pageInterfaceList, new Comparator<HomeDataPageInterface>() {
            @Override
            public int compare(HomeDataPageInterface o1, HomeDataPageInterface o2) {
                // Compares with < and > rather than subtracting, so MAX_VALUE against -3 cannot
                // overflow and flip the order.
                return o1.getSortWeight()<o2.getSortWeight()?-1:o1.getSortWeight()>o2.getSortWeight()?1:0;
            }
        });

        for(int i=0;i<pageInterfaceList.size();i++){
            pageInterfaceList.get(i).setPosition(i);
        }
        notifyDataSetChanged();

        int dataSize = data.size();


        //1、找出服务器删除的兴趣
        Iterator<HomeDataPageInterface> iterator = pageInterfaceList.iterator();
        while (iterator.hasNext()){
            HomeDataPageInterface homeDataPageInterface = iterator.next();
            //只删除类别为1或2的页面
            if(homeDataPageInterface.getInterest().getCategory()==2 ||
                    homeDataPageInterface.getInterest().getCategory()==1){
                    if(!data.contains(homeDataPageInterface.getInterest())){
                        homeDataPageInterface.setPosition(POSITION_NONE);
                        iterator.remove();
                    }
            }
        }
        notifyDataSetChanged();

        //服务器增加的兴趣
        int pageListSize = pageInterfaceList.size();
        for(int i=0;i<dataSize;i++){
            boolean exit = false;
            Interest interest = data.get(i);
            for(int j=0;j<pageListSize;j++){
                // Matching uses Interest.equals, the same test that contains used above, so kept
                // pages and removed pages agree.
                if(pageInterfaceList.get(j).getInterest().equals(interest)){
                    //保持原有页面
                    exit = true;
                    // The page's weight becomes its index in data, so interest pages follow the
                    // server's order.
                    pageInterfaceList.get(j).setSortWeight(i);
                    break;
                }
            }
            if(!exit){
                //新建页面
                pageInterfaceList.add(HomeDataPage.newInstance(interest, i, 0));

            }
        }
        notifyDataSetChanged();
        Collections.sort(pageInterfaceList, new Comparator<HomeDataPageInterface>() {
            @Override
            public int compare(HomeDataPageInterface o1, HomeDataPageInterface o2) {
                return o1.getSortWeight()<o2.getSortWeight()?-1:o1.getSortWeight()>o2.getSortWeight()?1:0;
            }
        });
        pageListSize = pageInterfaceList.size();
        // Renumbering after the sort keeps each page's position equal to its list index, which
        // getItemPosition relies on.
        for(int i=0;i<pageListSize;i++){
            pageInterfaceList.get(i).setPosition(i);
        }
        notifyDataSetChanged();

    }
}

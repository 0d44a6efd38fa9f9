package com.pridelia.utils.banner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pridelia.utils.banner.model.BannerIndicatorItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Feeds a Banner with one BannerFrag per Data entry and keeps an optional dot indicator (a
 * RecyclerView with a BannerIndicatorAdapter) in step with the banner's current page.
 */
public class BannerAdapter extends FragmentStatePagerAdapter {
    /**
     * Indicator items of this type are drawn as a dot by BannerIndicatorAdapter.
     */
    private static final int INDICATOR_ITEM_TYPE_DOT = 2;

    private List<Data> dataList = new LinkedList<>();
    private Banner banner;
    private BannerIndicatorAdapter indicatorAdapter;

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }
    };

    public BannerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return BannerFrag.newInstance(dataList.get(position));
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt after setData, since the pages hold their Data themselves.
        return POSITION_NONE;
    }

    public void setupWithBanner(Banner banner) {
        this.banner = banner;
        banner.setAdapter(this);
        banner.addOnPageChangeListener(onPageChangeListener);
    }

    public void setupWithIndicator(RecyclerView indicatorRv) {
        indicatorRv.setLayoutManager(new LinearLayoutManager(indicatorRv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new BannerIndicatorAdapter();
        indicatorAdapter.bindToRecyclerView(indicatorRv);
        updateIndicator(banner == null ? 0 : banner.getCurrentItem());
    }

    /**
     * Replaces every page and goes back to the first one.
     */
    public void setData(List<Data> data) {
        dataList = new LinkedList<>(data);
        notifyDataSetChanged();
        if (banner != null) {
            banner.setCurrentItem(0, false);
        }
        updateIndicator(0);
    }

    /**
     * Stops the banner's auto play and its link to the indicator. Called when the page holding
     * the banner drops its views.
     */
    public void destory() {
        if (banner != null) {
            banner.stopAutoPlay();
            banner.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * One dot per page, the current page's dot selected.
     */
    private void updateIndicator(int currentItem) {
        if (indicatorAdapter == null) {
            return;
        }
        List<BannerIndicatorItem> indicatorItemList = new LinkedList<>();
        for (int i = 0; i < dataList.size(); i++) {
            BannerIndicatorItem indicatorItem = new BannerIndicatorItem();
            indicatorItem.setType(INDICATOR_ITEM_TYPE_DOT);
            indicatorItem.setSelected(i == currentItem);
            indicatorItemList.add(indicatorItem);
        }
        indicatorAdapter.setNewData(indicatorItemList);
    }

    /**
     * One banner entry: the image url, and the route (and id, used as the trace id) opened when
     * it is tapped. The other fields mirror the ad/setup records the entries are made from.
     */
    public static class Data {
        /**
         * The "add" tile of the banner editing lists; told apart by identity.
         */
        public static final Data DUMMY_ITEM = new Data();

        private String id;
        private String title;
        private int activityId;
        private String url;
        private String link;
        private String router;
        private int type;
        private String owner;
        private int orderMe;
        private int status;
        private long createTime;
        private String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getOrderMe() {
            return orderMe;
        }

        public void setOrderMe(int orderMe) {
            this.orderMe = orderMe;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

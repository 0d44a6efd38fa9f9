/*
 * MyBuyPage is a routed activity that shows the user's purchases as two MyBuyDataPage tabs, video
 * courses and major courses, in a ViewPager with a sliding tab bar. It acts as the Callback for
 * both pages and supplies the trimmed text of the search box as their keyword. Submitting a search
 * does not filter these tabs: it opens SearchMyBuyPage with the keyword, or shows a toast when the
 * text is empty.
 */
package com.pridelia.page.my.buy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.LinkedList;
import java.util.List;

@Track("我的学习")
@Route(path = "/my/buy/MyBuyPage", extras = 1)
public class MyBuyPage extends BaseActivity implements MyBuyDataPage.Callback {
    public static void start() {
        ARouter.getInstance().build("/my/buy/MyBuyPage").navigation();
    }

    MyPagerAdapter adapter;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.et_search)
    MyEditText myEditText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_my_buy);
        ButterKnife.bind(this);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mainVp.setAdapter(adapter);
        // The offscreen limit equals the page count, so both pages stay alive while the user
        // switches tabs.
        mainVp.setOffscreenPageLimit(adapter.pageList.size());
        // Set after the adapter, so the tab bar can read its titles from getPageTitle.
        tabLayout.setViewPager(mainVp);
        myEditText.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                doSearch();
            }
        });
        myEditText.setEditTextHint(getString(R.string.search));

    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }

    @Override
    public String getSearchValue() {
        // Trimmed, so text made only of spaces counts as empty in doSearch and is sent as an empty
        // keyword.
        return myEditText.getValue().trim();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both pages are built once, in a fixed order, so index i is both the tab position and the
         * page.
         */
        List<MyBuyDataPage> pageList = new LinkedList<>();

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            pageList.add(MyBuyDataPage.newInstance(GoodsType.TYPE_VIDEO_COURSE.getType(), MyBuyPage.this));
            pageList.add(MyBuyDataPage.newInstance(GoodsType.TYPE_MAJOR_COURSE.getType(), MyBuyPage.this));

        }

        @Override
        public Fragment getItem(int i) {
            return pageList.get(i);
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageList.get(position).getPageTitle();
        }
    }

    private void doSearch() {
        // An empty value after trimming shows a toast instead of starting the search page.
        if (isEmpty(getSearchValue())) {
            showToast(getString(R.string.can_not_empty));
        } else {
            SearchMyBuyPage.start(getSearchValue());
        }
    }
}

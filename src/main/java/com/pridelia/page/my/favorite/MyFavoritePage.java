/*
 * Hosts the favorites screen: a `ViewPager` with sliding tabs over three `MyFavoriteDataPage` tabs
 * ("dynamic", "video_course", "major_course"), plus a search field that opens
 * `SearchMyFavoritePage` with the typed text. Edit mode, select-all and delete act only on the tab
 * at `currentPage`, which the page listener keeps updated. The fields `isEdit`, `selectAll` and
 * `currentPage` hold the shared state. An `EventFavoriteUnSelect` event turns the select-all
 * indicator back off.
 */
package com.pridelia.page.my.favorite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventFavoriteUnSelect;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/favorite/MyFavoritePage", extras = 1)
@Track("我的收藏")
public class MyFavoritePage extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.rl_bottom)
    RelativeLayout llBottom;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.cancelLayout)
    ExpandableLayout cancelLayout;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_item_selection)
    ImageView tvSelection;

    /**
     * Mirrors the select-all icon state; it is reset when edit mode ends and when an unselect
     * event arrives.
     */
    boolean selectAll = false;
    private boolean isEdit = false;
    /**
     * Starts at 0 to match the first tab; `getCurrentDataPage` indexes the pager's page list with
     * it.
     */
    private int currentPage = 0;

    public static void start() {
        ARouter.getInstance().build("/my/favorite/MyFavoritePage").navigation();
    }

    private MyPagerAdapter pagerAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_my_favorites);
        ButterKnife.bind(this);

        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        }

        mainVp.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every tab alive, so each tab's adapter and
        // selection survive switching tabs.
        mainVp.setOffscreenPageLimit(pagerAdapter.getCount());

        tabLayout.setViewPager(mainVp);
        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Edit mode is left before `currentPage` changes, so `setEdit(false)` reaches the
                // tab being left, not the newly selected one.
                if (isEdit) {
                    setEdit(false);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String s) {
                SearchMyFavoritePage.start(s);
            }
        });
        inputEt.setEditTextHint(getString(R.string.search));
        AppUtils.addOnSoftKeyBoardVisibleListener(this, new AppUtils.SoftKeyBoardCallback() {
            @Override
            public void show() {

            }

            @Override
            public void hide() {
            }
        });
        // Turns on the event-bus registration so that `unSelectCallback` can receive events.
        setAutoRegisterEventBus(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unSelectCallback(EventFavoriteUnSelect eventUnSelect) {
        if (selectAll) {
            selectAll = !selectAll;
            tvSelection.setSelected(selectAll);
        }
    }

    @OnClick({R.id.titleBackBtn, R.id.tv_cancel, R.id.tv_edit, R.id.tv_delete, R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.tv_cancel:
                inputEt.getEditText().clearFocus();
                KeyboardUtil.hideKeyboard(this, inputEt);
                inputEt.getEditText().setText("");
                break;
            case R.id.tv_edit:
                setEdit(isEdit ? false : true);
                break;
            case R.id.ll_select_all:
                // The flag and icon are flipped first, then the new state is applied to the
                // current tab only.
                selectAll = !selectAll;
                tvSelection.setSelected(selectAll);
                if (selectAll) {
                    setSelectAll();
                } else {
                    setUnSelectAll();
                }
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    private void deleteSelected() {
        // `checkEmptySelectList` shows its own toast when nothing is selected. Otherwise deletion
        // runs only after the user confirms in the dialog.
        if (pagerAdapter == null || mainVp == null || !getCurrentDataPage().checkEmptySelectList())
            return;
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert_delete))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getCurrentDataPage().deleteSelected();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }


    /**
     * The cast holds because `pageList` only ever holds `MyFavoriteDataPage` instances;
     * `instantiateItem` keeps those entries pointing at the fragments that are actually shown.
     */
    private MyFavoriteDataPage getCurrentDataPage() {
        return (MyFavoriteDataPage) pagerAdapter.getItem(currentPage);
    }

    private void setSelectAll() {
        if (pagerAdapter == null || pagerAdapter.pageList == null || pagerAdapter.pageList.isEmpty())
            return;
        getCurrentDataPage().selectAll();
    }

    private void setUnSelectAll() {
        if (pagerAdapter == null || pagerAdapter.pageList == null || pagerAdapter.pageList
                .isEmpty()) return;
        getCurrentDataPage().unSelectAll();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Insertion order sets the tab order, the titles, and the positions that `currentPage`
         * indexes.
         */
        List<MyFavoriteDataPage> pageList = new LinkedList<>();

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            pageList.add(MyFavoriteDataPage.newInstance("dynamic"));
            pageList.add(MyFavoriteDataPage.newInstance("video_course"));
            pageList.add(MyFavoriteDataPage.newInstance("major_course"));
        }

        @Override
        public Fragment getItem(int position) {
            return pageList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment already held by the `FragmentManager` instead
            // of the one built in the constructor. Storing it back keeps `getItem`, and through it
            // the selection and delete calls, aimed at the live page.
            MyFavoriteDataPage page = (MyFavoriteDataPage) super.instantiateItem(container, position);
            pageList.set(position, page);
            return page;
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

    public void setEdit(boolean edit) {
        // `isEdit` changes even when the guard returns early, but then neither the page nor the
        // buttons are updated.
        isEdit = edit;
        if (pagerAdapter == null || pagerAdapter.pageList == null || pagerAdapter.pageList.isEmpty())
            return;
        getCurrentDataPage().setEdit(isEdit);

        tvEdit.setText(getString(isEdit ? R.string.cancel_edit : R.string.edit));
        llBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Leaving edit mode also clears the select-all flag and its icon, so the next edit session
        // starts with nothing marked.
        if (!edit) {
            selectAll = false;
            tvSelection.setSelected(selectAll);
        }
    }
}

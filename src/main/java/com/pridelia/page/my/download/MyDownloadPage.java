/*
 * Hosts a three-tab download screen: DownloadDataPage fragments in a ViewPager, with a
 * SlidingTabLayout as tab strip. Each page exposes its own event bus, and the activity reaches
 * pages only by posting events there. It posts edit toggles from the header buttons, refresh
 * events from download broadcasts, and picked local media from an activity result. Changing tabs
 * turns edit mode off on every page and restores the edit button. The broadcast receiver is
 * registered at the end of onCreate and unregistered in onDestroy.
 */
package com.pridelia.page.my.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.my.download.adapter.MyDownloadPagerAdapter;
import com.pridelia.page.my.download.event.EventAddLocalVideo;
import com.pridelia.page.my.download.event.EventRefreshDownloadProgress;
import com.pridelia.page.my.download.event.EventToggleEdit;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/my/download/MyDownloadPage", extras = 1)
public class MyDownloadPage extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult; a result under it carries media picked through
     * PictureSelector and goes only to the local video page.
     */
    public static final int REQUEST_CODE_ADD_LOCAL_VIDEO = 1;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.cancelEditBtn)
    TextView cancelEditBtn;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;

    MyDownloadPagerAdapter pagerAdapter;
    /**
     * Pages in tab order; the pager's current index is used directly as an index into this list,
     * so its order must match the adapter's.
     */
    List<DownloadDataPage> downloadDataPageList;

    /**
     * Kept as separate fields so the receiver and onActivityResult can reach a page without
     * knowing its tab index.
     */
    DownloadDataPage learnVideoPage;
    DownloadDataPage normalVideoPage;
    DownloadDataPage localVideoPage;

    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_my_download);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        learnVideoPage = DownloadDataPage.newInstance(2);
        normalVideoPage = DownloadDataPage.newInstance(3);
        localVideoPage = DownloadDataPage.newInstance(4);

        downloadDataPageList = new LinkedList<>();
        downloadDataPageList.add(learnVideoPage);
        downloadDataPageList.add(normalVideoPage);
        downloadDataPageList.add(localVideoPage);

        pagerAdapter = new MyDownloadPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setDownloadDataPageList(downloadDataPageList);
        mainVp.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so no page is destroyed
        // when the user moves away from it.
        mainVp.setOffscreenPageLimit(downloadDataPageList.size());
        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tabs ends any edit session: the header flips back to the edit button,
                // and every page gets edit turned off, not just the one left.
                showEditBtn();
                for (DownloadDataPage downloadDataPage : downloadDataPageList) {
                    downloadDataPage.getEventBus().postSticky(EventToggleEdit.newBuilder().enableEdit(false).build());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A null action makes this switch throw, which the catch below turns into an
                    // ignored broadcast.
                    switch (action) {
                        case "com.pridelia.action.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE":
                            // 推送列表刷新事件
                            normalVideoPage.getEventBus().post(new EventRefreshDownloadProgress());
                            learnVideoPage.getEventBus().post(new EventRefreshDownloadProgress());
                            break;
                        // History changes refresh all three pages, while progress updates above
                        // skip the local video page.
                        case "com.pridelia.action.ACTION_DOWNLOAD_PLAY_HISTORY_UPDATE":
                            normalVideoPage.getEventBus().post(new EventRefreshDownloadProgress());
                            learnVideoPage.getEventBus().post(new EventRefreshDownloadProgress());
                            localVideoPage.getEventBus().post(new EventRefreshDownloadProgress());
                            break;
                    }
                } catch (Exception e) {
                    return;
                }
            }
        };

        // The tab strip reads its tabs from the pager's adapter, so this call has to follow
        // setAdapter.
        tabLayout.setViewPager(mainVp);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE");
        intentFilter.addAction("com.pridelia.action.ACTION_DOWNLOAD_PLAY_HISTORY_UPDATE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADD_LOCAL_VIDEO:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    localVideoPage.getEventBus().postSticky(EventAddLocalVideo.newBuilder().localMediaList(localMediaList).build());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The two header buttons swap via INVISIBLE rather than GONE, so each keeps its space and the
     * header does not shift.
     */
    public void showCancelEditBtn() {
        cancelEditBtn.setVisibility(View.VISIBLE);
        editBtn.setVisibility(View.INVISIBLE);
    }

    public void showEditBtn() {
        editBtn.setVisibility(View.VISIBLE);
        cancelEditBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.editBtn, R.id.backBtn, R.id.cancelEditBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
                showCancelEditBtn();
                // Only the page on screen enters edit mode; the others stay as they are until a
                // tab change resets them all.
                downloadDataPageList.get(mainVp.getCurrentItem()).getEventBus().postSticky(EventToggleEdit.newBuilder().enableEdit(true).build());
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.cancelEditBtn:
                showEditBtn();
                downloadDataPageList.get(mainVp.getCurrentItem()).getEventBus().postSticky(EventToggleEdit.newBuilder().enableEdit(false).build());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets onDestroy still reach super.onDestroy.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

}

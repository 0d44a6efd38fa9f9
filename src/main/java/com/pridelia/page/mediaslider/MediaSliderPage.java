package com.pridelia.page.mediaslider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.mediaslider.model.Media;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

/**
 * Previews picked media full screen, one page each, opened at position. Photos get a
 * PhotoSliderItemPage and videos a VideoSliderItemPage; the page on screen is told it is selected
 * and the one left is told it no longer is.
 */
@Route(path = "/mediaslider/MediaSliderPage")
public class MediaSliderPage extends BaseActivity {
    /**
     * Media type of a video; any other type is shown as a photo.
     */
    private static final int MEDIA_TYPE_VIDEO = 2;

    @Autowired
    List<Media> mediaList;
    @Autowired
    int position;

    @BindView(R.id.mediaSliderVp)
    MediaSliderViewPager mediaSliderVp;

    List<Fragment> pageList = new LinkedList<>();
    /**
     * The page last told it is selected; -1 before the first.
     */
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_media_slider);
        ButterKnife.bind(this);
        // Fills mediaList (through the JSON service) and position from the extras.
        ARouter.getInstance().inject(this);

        if (ListUtil.isEmpty(mediaList)) {
            finish();
            return;
        }

        for (Media media : mediaList) {
            if (media.getType() == MEDIA_TYPE_VIDEO) {
                pageList.add(VideoSliderItemPage.newInstance(media));
            } else {
                pageList.add(PhotoSliderItemPage.newInstance(media));
            }
        }

        mediaSliderVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageList.get(position);
            }

            @Override
            public int getCount() {
                return pageList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (fragment != pageList.get(position)) {
                    pageList.set(position, fragment);
                    if (position == selectedPosition) {
                        ((SelectablePage) fragment).onSelectChanged(true);
                    }
                }
                return fragment;
            }
        });
        mediaSliderVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        // ViewPager keeps the index within the pages.
        mediaSliderVp.setCurrentItem(position, false);
        selectPage(mediaSliderVp.getCurrentItem());
    }

    private void selectPage(int position) {
        if (position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0) {
            ((SelectablePage) pageList.get(selectedPosition)).onSelectChanged(false);
        }
        ((SelectablePage) pageList.get(position)).onSelectChanged(true);
        selectedPosition = position;
    }
}

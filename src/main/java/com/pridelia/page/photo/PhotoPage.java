package com.pridelia.page.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.photo.adapter.PhotoDataPageAdapter;
import com.pridelia.page.photo.model.Photo;
import com.pridelia.page.photo.model.PhotoDetail;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Full-screen viewer of a moment's photos, one page each, opened at photoDetail's play index.
 * The head has the close and save buttons; below the photo is its description. A tap on the
 * photo hides both and the next tap shows them again.
 */
@Route(path = "/photo/PhotoPage")
public class PhotoPage extends BaseActivity {
    @Autowired
    PhotoDetail photoDetail;

    @BindView(R.id.mainVp)
    PhotoViewPager mainVp;
    @BindView(R.id.introductionTv)
    TextView introductionTv;
    @BindView(R.id.photoHeadLayout)
    View photoHeadLayout;
    @BindView(R.id.downloadBtn)
    ImageView downloadBtn;
    @BindView(R.id.finishBtn)
    ImageView finishBtn;
    @BindView(R.id.detailLayout)
    RelativeLayout detailLayout;

    PhotoDataPageAdapter photoDataPageAdapter;

    /**
     * Whether the head and the description are shown; a tap on a photo flips it.
     */
    boolean detailVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_photo);
        ButterKnife.bind(this);
        // Fills photoDetail from the "photoDetail" extra.
        ARouter.getInstance().inject(this);

        if (photoDetail == null || ListUtil.isEmpty(photoDetail.getPhotoList())) {
            ToastX.show(getString(R.string.page_empty));
            finish();
            return;
        }

        // Photos already on this device have nothing to save.
        downloadBtn.setVisibility(photoDetail.isLocalPhoto() ? View.GONE : View.VISIBLE);

        photoDataPageAdapter = new PhotoDataPageAdapter(getSupportFragmentManager(), photoDetail);
        mainVp.setAdapter(photoDataPageAdapter);
        mainVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIntroduction(position);
            }
        });
        // ViewPager keeps the index within the pages, so an index past the end opens the last.
        mainVp.setCurrentItem(photoDetail.getPlayIndex(), false);
        showIntroduction(mainVp.getCurrentItem());
    }

    /**
     * Shows the description of the photo at position; the description area is hidden when that
     * photo has none or when the user has hidden the details.
     */
    private void showIntroduction(int position) {
        Photo photo = photoDetail.getPhotoList().get(position);
        introductionTv.setText(photo.getIntroduction());
        detailLayout.setVisibility(detailVisible && !TextUtils.isEmpty(photo.getIntroduction()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by PhotoDataPage when its photo is tapped.
     */
    public void switchDetailVisibility() {
        detailVisible = !detailVisible;
        photoHeadLayout.setVisibility(detailVisible ? View.VISIBLE : View.GONE);
        showIntroduction(mainVp.getCurrentItem());
    }

    @OnClick({R.id.downloadBtn, R.id.finishBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.downloadBtn:
                // Saves the photo on screen into the app's photo folder, where the gallery finds it.
                DownloadUtil.downloadPhoto(this, photoDetail.getPhotoList().get(mainVp.getCurrentItem()).getUrl());
                break;
            case R.id.finishBtn:
                finish();
                break;
        }
    }
}

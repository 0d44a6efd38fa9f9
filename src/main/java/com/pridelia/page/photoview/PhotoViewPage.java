/*
 * Opened through ARouter at "/photoview/PhotoViewPage" with a "photoUrl" string extra. onCreate
 * binds the view, injects the extra and then loads the url into the PhotoView with Glide.
 */
package com.pridelia.page.photoview;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows one picture full screen, zoomable, e.g. a user's avatar. A tap closes it.
 */
@Route(path = "/photoview/PhotoViewPage")
public class PhotoViewPage extends BaseActivity {
    @Autowired
    String photoUrl;

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_photo_view);
        // Binding must follow setContentView, because photoView is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Fills photoUrl from the "photoUrl" extra.
        ARouter.getInstance().inject(this);

        // Glide.with(this) ties the load to this activity, so it stops when the activity is
        // destroyed.
        Glide.with(this).load(photoUrl).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

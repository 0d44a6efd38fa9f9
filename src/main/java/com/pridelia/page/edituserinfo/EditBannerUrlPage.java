/*
 * onCreate lays out the page, binds its views, fills imageUrl and bannerUrl from the launch
 * intent, and shows both. The title bar's back button ends the page with RESULT_CANCELED and no
 * data. Its action button puts the edited link into a result intent. The caller reads that result
 * with the two key constants below.
 */
package com.pridelia.page.edituserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Edits the link of one banner. It shows the banner's image (imageUrl, a local path or a URL) and
 * the link (bannerUrl, may be absent); finish returns RESULT_OK with the image unchanged under
 * EXTRA_KEY_BANNER_IMAGE_URL and the trimmed link, possibly empty, under EXTRA_KEY_BANNER_URL.
 */
@Route(path = "/edituserinfo/EditBannerUrlPage")
public class EditBannerUrlPage extends AppCompatActivity {
    /**
     * Result keys; the caller must read the returned extras with exactly these strings.
     */
    public static final String EXTRA_KEY_BANNER_IMAGE_URL = "com.pridelia.extra.EXTRA_KEY_BANNER_IMAGE_URL";
    public static final String EXTRA_KEY_BANNER_URL = "com.pridelia.extra.EXTRA_KEY_BANNER_URL";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.bannerUrlEt)
    EditText bannerUrlEt;

    @Autowired
    String imageUrl;

    @Autowired
    String bannerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_banner_url);
        // Binding must follow setContentView because views are looked up in the window's decor
        // view; a missing id throws here.
        ButterKnife.bind(this);
        // Injection copies the intent's imageUrl and bannerUrl string extras into the fields; an
        // absent extra leaves its field null.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.edit_banner_url);
        titleActionBtn.setText(R.string.finish);
        Glide.with(this).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);
        // A null bannerUrl shows as empty text, so the selection below goes to 0; otherwise the
        // cursor lands after the last character.
        bannerUrlEt.setText(bannerUrl);
        bannerUrlEt.setSelection(bannerUrlEt.getText().length());
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // Back returns no intent, so the caller receives only the cancelled code.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_KEY_BANNER_IMAGE_URL, imageUrl);
                // Trimming turns "  abc " into "abc", and a link made only of spaces into an empty
                // string.
                intent.putExtra(EXTRA_KEY_BANNER_URL, bannerUrlEt.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}

/*
 * Shows one banner item's image in a rounded image view and opens that item's route when the image
 * is tapped. Data is set through newInstance or setData before the view is created. onCreateView
 * binds the views with ButterKnife and starts a Glide load, and onDestroyView releases the
 * binding.
 */
package com.pridelia.utils.banner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BannerFrag extends Fragment {
    Unbinder unbinder;
    /**
     * Starts as an empty Data so the view code has an object to read even if setData is never
     * called.
     */
    BannerAdapter.Data data = new BannerAdapter.Data();

    @BindView(R.id.bannerIv)
    RoundCornerImageView bannerIv;

    public static BannerFrag newInstance(BannerAdapter.Data data) {
        BannerFrag bannerFrag = new BannerFrag();
        bannerFrag.setData(data);
        return bannerFrag;
    }

    public void setData(BannerAdapter.Data data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_frag, container, false);
        // Binding must come before the Glide call, because bannerIv stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, view);

        // Glide.with(this) ties the request to this fragment's lifecycle, and the placeholder
        // drawable shows until the image arrives.
        Glide.with(this).load(StringUtils.escapeEmptyString(data.getUrl()))
                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                .into(bannerIv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick(R.id.bannerIv)
    public void onViewClicked(View view) {
        // Only bannerIv is wired to this handler, so the single case covers every click it
        // receives.
        switch (view.getId()) {
            case R.id.bannerIv:
                Router.start(data.getRouter(), data.getId());
                break;
        }
    }
}

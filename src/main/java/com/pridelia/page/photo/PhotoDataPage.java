package com.pridelia.page.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * One photo of PhotoPage, zoomable. The url may be a web address or a local file path. A tap on
 * the photo shows or hides PhotoPage's head and description.
 */
public class PhotoDataPage extends Fragment {
    @BindView(R.id.photoView)
    SubsamplingScaleImageView photoView;
    Unbinder unbinder;

    /**
     * Kept in a plain field and also in the arguments, as PhotoDataPageAdapter builds every page
     * up front with newInstance and a recreated page only has its arguments.
     */
    String url;

    public static PhotoDataPage newInstance(String url) {
        PhotoDataPage page = new PhotoDataPage();
        page.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_photo_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        Glide.with(getContext()).asBitmap().load(TextUtils.isEmpty(url) ? "" : url)
                .apply(RequestOptions.placeholderOf(android.R.color.transparent))
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(new ViewTarget<SubsamplingScaleImageView, Bitmap>(photoView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // SubsamplingScaleImageView is not an ImageView, so the bitmap is handed
                        // to it here.
                        this.view.setImage(ImageSource.cachedBitmap(resource));
                    }
                });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof PhotoPage) {
                    ((PhotoPage) getActivity()).switchDetailVisibility();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

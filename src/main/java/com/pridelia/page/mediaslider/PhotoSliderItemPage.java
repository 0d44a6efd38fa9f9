/*
 * Fragment showing one photo of a media slider in a zoomable subsampling image view. A factory
 * stores the Media before the fragment is attached. onCreateView inflates the layout, binds the
 * view, starts an asynchronous Glide bitmap load into it and registers the fragment on its own
 * event bus. onSelectChanged posts the selection flag as a sticky event on that bus, which
 * delivers it back to this fragment on the main thread while its view exists.
 */
package com.pridelia.page.mediaslider;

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
import com.pridelia.page.mediaslider.model.EventPageSelectChange;
import com.pridelia.page.mediaslider.model.Media;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoSliderItemPage extends Fragment implements SelectablePage {
    @BindView(R.id.photoView)
    SubsamplingScaleImageView photoView;
    Unbinder unbinder;
    Media media = null;
    /**
     * A separate bus instance, not the default one, so events posted here reach only subscribers
     * registered on this instance.
     */
    EventBus eventBus = new EventBus();

    /**
     * Media is kept in a field, not the arguments Bundle, so a fragment recreated by the system
     * starts with media null.
     */
    public static PhotoSliderItemPage newInstance(Media media) {
        PhotoSliderItemPage page = new PhotoSliderItemPage();
        page.setMedia(media);
        return page;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_photo_slider_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // No media or an empty URL falls back to an empty string as the load source.
        Glide.with(getContext()).asBitmap().load((media != null && !TextUtils.isEmpty(media.getImageUrl())) ? media.getImageUrl() : "")
                .apply(RequestOptions.placeholderOf(android.R.color.transparent))
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(new ViewTarget<SubsamplingScaleImageView, Bitmap>(photoView) {

                    // A custom ViewTarget is used because the subsampling view takes an
                    // ImageSource, not a Bitmap; cachedBitmap marks the bitmap as held elsewhere
                    // so the view does not recycle it.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        this.view.setImage(ImageSource.cachedBitmap(resource));
                    }
                });
        // Registered only while the view exists; since events are sticky, registering also
        // delivers the last posted selection state.
        try {
            eventBus.register(this);
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down and unbound, so no event arrives after
        // photoView is cleared.
        try {
            eventBus.unregister(this);
        } catch (Exception e) {

        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventPageSelectChange event) {
        if (event.isSelected()) {

        }
    }

    @Override
    public void onSelectChanged(boolean selected) {
        // Posting sticky keeps the latest state on this bus, so a call made before onCreateView is
        // still delivered once the page registers.
        eventBus.postSticky(EventPageSelectChange.newBuilder().selected(selected).build());
    }
}

/*
 * Fragment for one video entry of a media slider: it keeps the Media set by its factory and
 * inflates its layout, with no view binding. Like the photo page, it registers itself on its own
 * event bus while its view exists. It turns onSelectChanged calls into sticky selection events on
 * that bus, delivered back to itself on the main thread.
 */
package com.pridelia.page.mediaslider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridelia.R;
import com.pridelia.page.mediaslider.model.EventPageSelectChange;
import com.pridelia.page.mediaslider.model.Media;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSliderItemPage extends Fragment implements SelectablePage {
    Media media = null;
    /**
     * Own bus instance, so its events stay separate from the default bus and from other pages.
     */
    EventBus eventBus = new EventBus();

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public static VideoSliderItemPage newInstance(Media media) {
        VideoSliderItemPage page = new VideoSliderItemPage();
        page.setMedia(media);
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_video_slider_item, container, false);
        try {
            eventBus.register(this);
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            eventBus.unregister(this);
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventPageSelectChange event) {
        if (event.isSelected()) {

        }
    }

    @Override
    public void onSelectChanged(boolean selected) {
        // Sticky, so a state posted before the view exists is delivered when onCreateView
        // registers.
        eventBus.postSticky(EventPageSelectChange.newBuilder().selected(selected).build());
    }
}

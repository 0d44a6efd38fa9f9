/*
 * FrameLayout that inflates nodata_layout into itself and switches between a no-data panel and an
 * error panel, or hides entirely. showNodataView and showErrorView each make their panel visible,
 * hide the other and show this view, while hideView hides all three. Tapping the error icon calls
 * RefreshListener.onRefresh when a listener is set. Both constructors run init, so the child views
 * exist as soon as the view is constructed.
 */
package com.pridelia.page.my.localVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;

public class NodataView extends FrameLayout {
    private View nodataView, errorView;
    private ImageView nodataIcon;
    private TextView nodataText;
    private RefreshListener listener;

    public NodataView(Context context) {
        super(context);
        init();
    }

    public NodataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.nodata_layout, this);
        nodataView = findViewById(R.id.nodata_layout);
        errorView = findViewById(R.id.error_layout);
        nodataIcon = (ImageView) findViewById(R.id.no_data_icon);
        nodataText = (TextView) findViewById(R.id.no_data_text);
        findViewById(R.id.error_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if(listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /**
     * Swaps the icon and hides the caption; showNodataView does not restore either one.
     */
    public void setLearnNoDataView() {
        nodataIcon.setImageResource(R.drawable.ico_nodata_img);
        nodataText.setVisibility(GONE);
    }

    public void setNodataText(String text) {
        nodataText.setText(text);
    }

    public void showNodataView() {
        nodataView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showErrorView() {
        errorView.setVisibility(VISIBLE);
        nodataView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void hideView() {
        errorView.setVisibility(GONE);
        nodataView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public ImageView getNodataIcon() {
        return nodataIcon;
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener{
        void onRefresh();
    }
}

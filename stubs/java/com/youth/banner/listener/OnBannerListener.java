// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner 1.4.x, not served here).
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * A picture of the banner was tapped; position is its index in the images given (0-based).
     */
    void OnBannerClick(int position);
}

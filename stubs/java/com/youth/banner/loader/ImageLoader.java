// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner 1.4.x, not served here): draws
// the pictures of a Banner.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Shows the picture path (an item of Banner.setImages, as given) in imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

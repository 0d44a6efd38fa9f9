/*
 * Wraps Glide in a small builder: choose a size variant, then load an avatar, a cover or an
 * animated GIF. Avatar and cover requests first fetch the URL rewritten for the chosen size by
 * WebImageUrlModifier and, if that fails, fall back to the untouched URL with the same placeholder
 * and transforms. The size is builder state, so it must be chosen before calling a load method;
 * each with() call starts from the original size.
 */
package com.pridelia.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pridelia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtil {
    public static GlideBuilder with(Context context) {
        return new GlideBuilder(context);
    }

    public static class GlideBuilder {
        /**
         * Size codes read only by modifyUrl; original and any unknown value leave the URL as is.
         */
        public static final int IMAGE_SIZE_ORIGINAL = 0;
        public static final int IMAGE_SIZE_BIG = 1;
        public static final int IMAGE_SIZE_MIDDLE = 2;
        public static final int IMAGE_SIZE_SMALL = 3;

        Context context;
        int imageSize = IMAGE_SIZE_ORIGINAL;

        public GlideBuilder(Context context) {
            this.context = context;
        }

        public GlideBuilder original() {
            this.imageSize = IMAGE_SIZE_ORIGINAL;
            return this;
        }

        public GlideBuilder big() {
            this.imageSize = IMAGE_SIZE_BIG;
            return this;
        }

        public GlideBuilder middle() {
            this.imageSize = IMAGE_SIZE_MIDDLE;
            return this;
        }

        public GlideBuilder small() {
            this.imageSize = IMAGE_SIZE_SMALL;
            return this;
        }

        /**
         * Circle-cropped with the default head placeholder; the error request retries the raw URL
         * with the same crop and placeholder.
         */
        public RequestBuilder<?> loadAvatar(String headImgUrl) {
            return Glide.with(context).load(modifyUrl(headImgUrl)).apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .error(
                            Glide.with(context).load(headImgUrl).apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    );
        }

        /**
         * Same sized-then-raw fallback as loadAvatar, without cropping and with the default image
         * background as placeholder.
         */
        public RequestBuilder<?> loadCover(String url) {
            return Glide.with(context).load(modifyUrl(url))
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .error(Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)));
        }

        private String modifyUrl(String url) {
            String newUrl = "";
            // Null or empty URLs return "" before the size switch runs.
            if (TextUtils.isEmpty(url)) {
                return newUrl;
            }
            switch (imageSize) {
                case IMAGE_SIZE_BIG: {
                    newUrl = WebImageUrlModifier.bigImage(url);
                    break;
                }
                case IMAGE_SIZE_MIDDLE: {
                    newUrl = WebImageUrlModifier.mediumImage(url);
                    break;
                }
                case IMAGE_SIZE_SMALL: {
                    newUrl = WebImageUrlModifier.smallImage(url);
                    break;
                }
                default: {
                    newUrl = url;
                    break;
                }
            }
            return newUrl;
        }

        /**
         * Loads a drawable resource and, if it decodes as a GIF, plays it with times passed to
         * setLoopCount; a null ImageView skips loading entirely.
         */
        public void loadGif(final ImageView imageView, int resourceId, final int times) {
            if (imageView == null) {
                return;
            }

            Glide.with(context).load(resourceId)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // Non-GIF drawables are ignored, so the ImageView keeps whatever it
                            // showed before.
                            if (drawable instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) drawable;
                                gifDrawable.setLoopCount(times);
                                // The drawable is placed in the view before start, so playback
                                // begins where it is visible.
                                imageView.setImageDrawable(drawable);
                                gifDrawable.start();
                            }
                        }
                    });

        }
    }
}

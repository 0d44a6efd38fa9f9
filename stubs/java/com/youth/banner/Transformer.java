// Stand-in for com.youth.banner.Transformer (youth Banner 1.4.x, not served here): the page
// transformer classes that Banner.setBannerAnimation takes.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /**
     * The plain slide: pages move side by side as the pager lays them out.
     */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {

        /**
         * Leaves each page at its place, untransformed.
         */
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotation(0f);
        }
    }
}

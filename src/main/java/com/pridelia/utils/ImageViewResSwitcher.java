/*
 * Swaps an ImageView's drawable with a shrink-then-grow animation: scale and alpha go from full to
 * half, then back to full showing the new resource. Both methods run the same two-phase sequence
 * and differ only in timing: switchEnter uses 100 ms phases with an overshooting return,
 * switchExit 60 ms phases with no interpolator set. The shrink set's end listener starts the grow
 * set, so the phases always run in order on the same view, and only the shrink set is started
 * directly.
 */
package com.pridelia.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

public class ImageViewResSwitcher {
    /**
     * fromRes is shown during the shrink and toRes from the start of the grow, for about 200 ms in
     * all.
     */
    public static void switchEnter(final ImageView imageView, final int fromRes, final int toRes) {
        // 后退动画
        ObjectAnimator outAnimScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.5f);
        ObjectAnimator outAnimScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.5f);
        ObjectAnimator outAnimAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.5f);
        final AnimatorSet outAnimatorSet = new AnimatorSet();
        // The three property animators play together, so scale on both axes and alpha stay in
        // step.
        outAnimatorSet.play(outAnimScaleX).with(outAnimScaleY).with(outAnimAlpha);
        outAnimatorSet.setDuration(100);

        // 进入动画
        ObjectAnimator inAnimScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 1f);
        ObjectAnimator inAnimScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1f);
        ObjectAnimator inAnimAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f);
        final AnimatorSet inAnimatorSet = new AnimatorSet();
        inAnimatorSet.play(inAnimScaleX).with(inAnimScaleY).with(inAnimAlpha);
        // A tension of 4 makes the scale overshoot past 1 before settling, giving a bounce at the
        // end of the grow.
        inAnimatorSet.setInterpolator(new OvershootInterpolator(4f));
        inAnimatorSet.setDuration(100);

        inAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The new image appears exactly when the view sits at half size and half alpha,
                // hiding the swap.
                imageView.setImageResource(toRes);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // fromRes is set again at the start so the shrink always shows the old image,
                // whatever the view held before.
                imageView.setImageResource(fromRes);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel also reports end, so canceling the shrink still starts the grow
                // and shows toRes.
                inAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outAnimatorSet.start();
    }

    /**
     * Same sequence as switchEnter with 60 ms phases and no overshoot, for a quicker, flatter
     * swap.
     */
    public static void switchExit(final ImageView imageView, final int fromRes, final int toRes) {

        // 后退动画
        ObjectAnimator outAnimScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.5f);
        ObjectAnimator outAnimScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.5f);
        ObjectAnimator outAnimAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.5f);
        final AnimatorSet outAnimatorSet = new AnimatorSet();
        outAnimatorSet.play(outAnimScaleX).with(outAnimScaleY).with(outAnimAlpha);
        outAnimatorSet.setDuration(60);

        // 进入动画
        ObjectAnimator inAnimScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 1f);
        ObjectAnimator inAnimScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1f);
        ObjectAnimator inAnimAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f);
        final AnimatorSet inAnimatorSet = new AnimatorSet();
        inAnimatorSet.play(inAnimScaleX).with(inAnimScaleY).with(inAnimAlpha);
        // No interpolator is set here, so the animators keep their default accelerate-decelerate
        // curve.
        inAnimatorSet.setDuration(60);

        inAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                imageView.setImageResource(toRes);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                imageView.setImageResource(fromRes);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                inAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outAnimatorSet.start();
    }
}

/*
 * Shows and hides the soft keyboard for a view, while KeyboardMonitor infers keyboard visibility
 * from how much shorter a container is than its root view on each global layout pass. A monitor is
 * built with a callback and a container, then install adds the layout listener and uninstall
 * removes it. uninstall must follow install, and both use the observer captured when the container
 * was given to the builder.
 */
package com.pridelia.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    public static void showKeyboard(Context context, View view) {
        // The view is focused first so the input method has it as its target.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token, so any view attached to the window can close the keyboard.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    public static class KeyboardMonitor {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
        Callback callback;
        View container;
        ViewTreeObserver viewTreeObserver;

        public interface Callback {
            void onKeyboardShow();

            void onKeyboardHide();
        }

        /**
         * Copies builder state; the observer comes from the container call, so container must have
         * been set before build.
         */
        private KeyboardMonitor(Builder builder) {
            setCallback(builder.callback);
            setContainer(builder.container);
            setViewTreeObserver(builder.viewTreeObserver);
        }


        public static Builder newBuilder() {
            return new Builder();
        }

        public Callback getCallback() {
            return callback;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public View getContainer() {
            return container;
        }

        public void setContainer(View container) {
            this.container = container;
        }

        public ViewTreeObserver getViewTreeObserver() {
            return viewTreeObserver;
        }

        public void setViewTreeObserver(ViewTreeObserver viewTreeObserver) {
            this.viewTreeObserver = viewTreeObserver;
        }

        public KeyboardMonitor install() {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Example: a 1920 px root and a 1100 px container give 820 px, above 200 dp
                    // (600 px at 3x density), so the keyboard counts as shown.
                    int heightDiff = container.getRootView().getHeight() - container.getHeight();

                    // Runs on every layout pass, so the callback can receive the same state many
                    // times in a row.
                    if (heightDiff > UIHelper.dip2px(200.0F)) {
                        // 虚拟键盘已经弹出
                        callback.onKeyboardShow();
                    } else {
                        // 虚拟键盘被隐藏
                        callback.onKeyboardHide();
                    }
                }
            };

            // Attaches to the observer captured at build time; uninstall checks whether that
            // observer is still alive before removing.
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);


            return this;
        }

        /**
         * If the stored observer is no longer alive, the container's current observer is used
         * instead; any exception from removal is swallowed.
         */
        public void uninstall() {
            try {
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = container.getViewTreeObserver();
                }
                // removeGlobalOnLayoutListener is the only removal method below API 16; later
                // levels use removeOnGlobalLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                }
            } catch (Exception e) {

            }
        }

        public static final class Builder {
            private Callback callback;
            private View container;
            private ViewTreeObserver viewTreeObserver;

            private Builder() {
            }

            /**
             * The callback must be set, since the layout listener calls it without a null check.
             */
            public Builder callback(Callback val) {
                callback = val;
                return this;
            }

            public Builder container(View val) {
                container = val;
                // The observer is taken from the container here, so container must be non-null.
                viewTreeObserver = container.getViewTreeObserver();
                return this;
            }

            public KeyboardMonitor build() {
                return new KeyboardMonitor(this);
            }
        }
    }
}

/*
 * Limits an input to maxInputNum units where an ASCII character counts half a unit and any other
 * character a full one, working internally in half units with a cap of twice maxInputNum. It
 * counts existing text before and after the edit, then the inserted text, trimming or rejecting
 * the insertion once the cap is passed. Overflow can toast once per overflow streak, and the
 * listener receives the resulting count in full units after every call.
 */
package com.pridelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.pridelia.R;

public class InputNumFilter implements InputFilter {
    public static final String TAG = InputNumFilter.class.getSimpleName();

    int maxCount;
    int maxInputNum;
    /**
     * Latches on the first overflow so the toast shows once until an accepted edit clears it
     * again.
     */
    boolean hasReachMaxInputNum = false;
    /**
     * True by default, which suppresses the overflow toast.
     */
    boolean mute = true;

    public InputNumFilter(int maxInputNum) {
        this(maxInputNum, true);
    }

    public InputNumFilter(int maxInputNum, boolean mute) {
        this.maxInputNum = maxInputNum;
        // Budget in half units, e.g. maxInputNum 10 allows 20 ASCII characters or 10 others.
        this.maxCount = maxInputNum * 2;
        this.hasReachMaxInputNum = false;
        this.mute = mute;
    }

    public interface Listener {
        void inputNum(int num);
    }

    Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int count = 0;

        // Count text before the insertion point.
        for (int i = 0; i < dstart; i++) {
            // Characters below 128 cost 1 half unit, all others 2; a surrogate pair costs 4.
            if (dest.charAt(i) < 128) {
                count++;
            } else {
                count += 2;
            }

            // Kept text alone over budget rejects the whole insertion by returning an empty
            // sequence.
            if (count > this.maxCount) {
                if (!this.hasReachMaxInputNum) {
                    this.hasReachMaxInputNum = true;
                    if (!this.mute) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_input_limit), this.maxInputNum));
                    }
                }

                if (listener != null) {
                    listener.inputNum(this.maxInputNum);
                }
                return "";
            }
        }

        // Count text after the replaced range.
        for (int i = dend; i < dest.length(); i++) {
            if (dest.charAt(i) < 128) {
                count++;
            } else {
                count += 2;
            }

            if (count > this.maxCount) {
                if (!this.hasReachMaxInputNum) {
                    this.hasReachMaxInputNum = true;
                    if (!this.mute) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_input_limit), this.maxInputNum));
                    }
                }

                if (listener != null) {
                    listener.inputNum(this.maxInputNum);
                }
                return "";
            }
        }


        // Count the inserted text.

        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) < 128) {
                count++;
            } else {
                count += 2;
            }

            if (count > this.maxCount) {
                if (!this.hasReachMaxInputNum) {
                    this.hasReachMaxInputNum = true;
                    if (!this.mute) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_input_limit), this.maxInputNum));
                    }
                }

                if (listener != null) {
                    listener.inputNum(this.maxInputNum);
                }
                // Keeps the prefix that fits, e.g. cap 4 with 2 used and source "ab中": a brings
                // count to 3, b to 4, 中 to 6, so "ab" is kept.
                return source.subSequence(0, i);
            }
        }

        if (listener != null) {
            // Half units rounded up to whole units, e.g. count 7 reports 4.
            listener.inputNum((count / 2) + (count % 2));
        }

        // An accepted edit re-arms the toast for the next overflow.
        this.hasReachMaxInputNum = false;

        return source;
    }
}

/*
 * Describes which confirmation dialog to show after a publish action and which tab that dialog
 * should later open, and passes that choice between screens as a Parcelable Intent extra under
 * EXTRA_KEY_PUBLISH_RESULT. A receiving screen calls obtainPublishResult on its Intent, then
 * handlePublishResult. That method translates the tab constant into the value the dialog forwards
 * when its button is pressed. Both values are plain ints.
 */
package com.pridelia.page.publish.publishresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

public class PublishResult implements Parcelable {
    /**
     * Dialog type selects the dialog in handlePublishResult; any other value, including the
     * default 0, shows nothing.
     */
    public static final int DIALOG_TYPE_SUBMIT_REVIEW = 1;
    public static final int DIALOG_TYPE_SAVE_ONLY = 2;

    int dialogType;

    /**
     * Tab constants are only inputs to the translation in handlePublishResult; TARGET_TAB_INVALID
     * and any unlisted value, including the Builder default 0, map to no tab.
     */
    public static final int TARGET_TAB_INVALID = -1;
    public static final int TARGET_TAB_LEARN_VIDEO = 1;
    public static final int TARGET_TAB_MAJOR_COURSE = 2;
    public static final int TARGET_TAB_TRAING_CLASS = 3;
    public static final int TARGET_TAB_TRAING_CARD = 4;
    int targetTab;

    public static final String EXTRA_KEY_PUBLISH_RESULT = "com.pridelia.extra.EXTRA_KEY_PUBLISH_RESULT";

    public PublishResult() {
    }


    private PublishResult(Builder builder) {
        setDialogType(builder.dialogType);
        setTargetTab(builder.targetTab);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getTargetTab() {
        return targetTab;
    }

    public void setTargetTab(int targetTab) {
        this.targetTab = targetTab;
    }

    /**
     * Returns null both for a null Intent and for an Intent that lacks the extra.
     */
    public static PublishResult obtainPublishResult(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(PublishResult.EXTRA_KEY_PUBLISH_RESULT);
    }

    /**
     * A null result is ignored. For a known dialog type the tab constant is converted, for example
     * TARGET_TAB_MAJOR_COURSE (2) becomes 6 and TARGET_TAB_TRAING_CLASS (3) becomes 10, then the
     * matching dialog is built for the activity and shown.
     */
    public static void handlePublishResult(AppCompatActivity activity, PublishResult publishResult) {
        if (publishResult != null) {
            switch (publishResult.getDialogType()) {
                case PublishResult.DIALOG_TYPE_SUBMIT_REVIEW: {
                    // Boxed Integer so that an unmatched tab stays null, which makes the dialog's
                    // button dismiss without navigating.
                    Integer targetTab = null;
                    switch (publishResult.targetTab) {
                        case TARGET_TAB_LEARN_VIDEO: {
                            targetTab = 5;
                        }
                        break;
                        case TARGET_TAB_MAJOR_COURSE: {
                            targetTab = 6;
                        }
                        break;
                        case TARGET_TAB_TRAING_CLASS: {
                            targetTab = 10;
                        }
                        break;
                        case TARGET_TAB_TRAING_CARD: {
                            targetTab = 7;
                        }
                        break;
                    }

                    SubmitReviewDialog.newBuilder().with(activity)
                            .targetTab(targetTab)
                            .show();
                }
                break;

                // Repeats the tab mapping of the review case in its own switch, so a change to one
                // mapping does not carry over to the other.
                case PublishResult.DIALOG_TYPE_SAVE_ONLY: {
                    Integer targetTab = null;
                    switch (publishResult.targetTab) {
                        case TARGET_TAB_LEARN_VIDEO: {
                            targetTab = 5;
                        }
                        break;
                        case TARGET_TAB_MAJOR_COURSE: {
                            targetTab = 6;
                        }
                        break;
                        case TARGET_TAB_TRAING_CLASS: {
                            targetTab = 10;
                        }
                        break;
                        case TARGET_TAB_TRAING_CARD: {
                            targetTab = 7;
                        }
                        break;
                    }

                    SaveOnlyDialog.newBuilder()
                            .with(activity)
                            .targetTab(targetTab)
                            .show();
                }
                break;


            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dialogType is written before targetTab, and the Parcel constructor reads them in that
        // order.
        dest.writeInt(this.dialogType);
        dest.writeInt(this.targetTab);
    }

    protected PublishResult(Parcel in) {
        this.dialogType = in.readInt();
        this.targetTab = in.readInt();
    }

    public static final Parcelable.Creator<PublishResult> CREATOR = new Parcelable.Creator<PublishResult>() {
        @Override
        public PublishResult createFromParcel(Parcel source) {
            return new PublishResult(source);
        }

        @Override
        public PublishResult[] newArray(int size) {
            return new PublishResult[size];
        }
    };

    public static final class Builder {
        private int dialogType;
        private int targetTab;

        private Builder() {
        }

        public Builder dialogType(int val) {
            dialogType = val;
            return this;
        }

        public Builder targetTab(int val) {
            targetTab = val;
            return this;
        }

        /**
         * Unset fields stay 0, which matches no dialog type or tab constant, so
         * handlePublishResult shows nothing for a default build.
         */
        public PublishResult build() {
            return new PublishResult(this);
        }
    }
}

/*
 * Shows the submit_review_dialog layout in a Dialog. When its button is pressed it opens the
 * merchandise management page through ARouter with the stored tab number, if one is set, then
 * dismisses. It follows the same flow as SaveOnlyDialog apart from the layout, and its Builder
 * likewise needs with() called first, since that call creates the instance.
 */
package com.pridelia.page.publish.publishresult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pridelia.R;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitReviewDialog {
    Context context;
    Dialog dialog;
    Integer targetTab = null;

    public SubmitReviewDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog_style);
        dialog.setContentView(R.layout.submit_review_dialog);
        dialog.findViewById(R.id.gotItBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click rather than at construction, so setTargetTab may be called
                // any time before the press; withInt receives the unboxed value.
                if (null != targetTab) {
                    ARouter.getInstance().build("/my/merchandisemanagement/MerchandiseManagementPage")
                            .withInt("targetTab", targetTab)
                            .navigation();
                }

                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    public Integer getTargetTab() {
        return targetTab;
    }

    public void setTargetTab(Integer targetTab) {
        this.targetTab = targetTab;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void showDialog() {
        // Skips showing for a null context or a finishing activity; a context that is not an
        // Activity fails at the cast.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        dialog.show();
    }

    public static final class Builder {
        SubmitReviewDialog submitReviewDialog;

        private Builder() {

        }

        public Builder with(Context context) {
            submitReviewDialog = new SubmitReviewDialog(context);
            return this;
        }

        public Builder targetTab(Integer val) {
            submitReviewDialog.setTargetTab(val);
            return this;
        }

        public SubmitReviewDialog build() {
            return submitReviewDialog;
        }

        public SubmitReviewDialog show() {
            submitReviewDialog.showDialog();
            return submitReviewDialog;
        }
    }
}

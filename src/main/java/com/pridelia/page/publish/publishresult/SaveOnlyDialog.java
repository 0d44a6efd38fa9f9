/*
 * Wraps an Android Dialog showing the save_dialog layout. Its button navigates through ARouter to
 * the merchandise management page with a tab number when one is set, then closes the dialog. The
 * Builder must receive with() before targetTab(), because with() creates the instance the other
 * calls act on.
 */
package com.pridelia.page.publish.publishresult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pridelia.R;
import com.alibaba.android.arouter.launcher.ARouter;

public class SaveOnlyDialog {
    Context context;
    Dialog dialog;
    Integer targetTab = null;

    public SaveOnlyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loading_dialog_style);
        dialog.setContentView(R.layout.save_dialog);
        dialog.findViewById(R.id.gotItBtn).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // targetTab is read at click time, so a value set after construction still applies;
               // null means dismiss only.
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
        // The context is cast to Activity, so it must be one; nothing is shown once that activity
        // is finishing.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        dialog.show();
    }

    public static final class Builder {
        SaveOnlyDialog saveOnlyDialog;

        private Builder() {

        }

        public Builder with(Context context) {
            saveOnlyDialog = new SaveOnlyDialog(context);
            return this;
        }

        public Builder targetTab(Integer val) {
            saveOnlyDialog.setTargetTab(val);
            return this;
        }

        public SaveOnlyDialog build() {
            return saveOnlyDialog;
        }

        /**
         * Displays the dialog and returns it, so build() is only needed when showing it later.
         */
        public SaveOnlyDialog show() {
            saveOnlyDialog.showDialog();
            return saveOnlyDialog;
        }
    }

}

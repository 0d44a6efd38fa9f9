/*
 * Shows a modal activity that asks the user to rate the app and offers three buttons. Each button
 * records the user's choice through AppCommentUtils and then finishes the activity. The "goto"
 * button opens the market details page for this app's own package through an app chooser. The back
 * key is ignored, so one of the buttons must be pressed to leave the activity.
 */
package com.pridelia.page.detail.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.utils.AppCommentUtils;

public class DialogAppComment extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_comment);
    // init must run after setContentView, because it looks up the three buttons in that layout.
    init();
    }

    private void init() {
        try {
            findViewById(R.id.tv_goto_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
try {
    Uri uri = Uri.parse("market://details?id=" + MyApp.getInstance().getPackageName());
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The chooser lets the user pick any app that handles the market URI. The flag is recorded and
    // finish is called only if startActivity returns without throwing.
    startActivity(Intent.createChooser(intent, "请选择要查看的市场软件"));
    AppCommentUtils.getInstance().setShowAppCommentDisable();
    finish();
} catch (Exception e) {

}
                }
            });
            findViewById(R.id.tv_comment_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
try {
    // Unlike the other two buttons, this one passes false to setNeedShowAppComment instead of
    // calling setShowAppCommentDisable.
    AppCommentUtils.getInstance().setNeedShowAppComment(false);
    finish();
} catch (Exception e) {

}
                }
            });
            findViewById(R.id.tv_turn_down_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
try {
    AppCommentUtils.getInstance().setShowAppCommentDisable();
    finish();
} catch (Exception e) {

}
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * The empty body keeps the back key from closing the activity.
     */
    @Override
    public void onBackPressed() {

    }

}

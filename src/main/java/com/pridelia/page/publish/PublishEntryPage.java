/*
 * Routed menu activity for choosing what to publish. Once the views exist, a posted runnable
 * animates them in. Each menu item opens its form page through ARouter with a freshly built empty
 * form model under "formModel", for a result. When that page returns, this page passes the data
 * back with RESULT_OK and closes at once. The overridden finish plays a fade-and-slide-out before
 * the real finish, so the close button and any other finish call animate the exit.
 */
package com.pridelia.page.publish;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.model.User;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.publish.info.model.PublishInfoFormModel;
import com.pridelia.page.publish.learnvideo.model.PublishLearnVideoFormModel;
import com.pridelia.page.publish.majorcourse.model.MajorCourseFormModel;
import com.pridelia.page.publish.normalvideo.model.PublishNormalVideoFormModel;
import com.pridelia.page.publish.photo.model.PhotoFormModel;
import com.pridelia.page.publish.traingcard.model.TraingCardFormModel;
import com.pridelia.page.publish.traingclass.model.TraingClassFormModel;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/publish/PublishEntryPage")
public class PublishEntryPage extends AppCompatActivity {
    /**
     * Passed to navigation() and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_NAV_TO_PUBLISH_PAGE = 1;
    @BindView(R.id.buttonPanel)
    LinearLayout buttonPanel;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.containerLayout)
    LinearLayout containerLayout;
    /**
     * Used once to defer the entrance animation until after onCreate returns.
     */
    Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_publish_entry);
        ButterKnife.bind(this);
        // Binds any ARouter-injected fields declared on this activity.
        ARouter.getInstance().inject(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Posting to the main looper starts the animations after the current onCreate work, once
        // the views are attached. Content fades to alpha 1 over 300 ms. The panel moves to
        // translationY 0 over 600 ms. The close button rotates to 0 after a 100 ms delay.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PublishEntryPage.this.containerLayout.animate().alpha(1.0f).setDuration(300).start();
                // OvershootInterpolator(3.0f) carries the panel past its resting place before it
                // settles back.
                PublishEntryPage.this.buttonPanel.animate().setDuration(600).translationY(0.0f).setInterpolator(new OvershootInterpolator(3.0f)).start();
                PublishEntryPage.this.closeBtn.animate().setStartDelay(100).rotation(0.0f).setDuration(300).start();
            }
        });
    }

    @OnClick({R.id.publishNormalVideoLayout, R.id.publishPhotoLayout, R.id.publishTraingCardLayout, R.id.publishInfoLayout, R.id.publishMajorCourseLayout, R.id.publishTraingClassLayout, R.id.publishLearnVideoLayout, 2131756625, 2131756626, R.id.closeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                return;
            case R.id.publishInfoLayout:
                // Each branch uses the same pattern: a route path, an empty model from its builder
                // passed as a Parcelable under "formModel", and REQUEST_CODE_NAV_TO_PUBLISH_PAGE,
                // so any returning form page reaches onActivityResult.
                ARouter.getInstance().build("/pubish/info/PublishInfoPage").withParcelable("formModel", PublishInfoFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishLearnVideoLayout:
                ARouter.getInstance().build("/publish/learnvideo/PublishLearnVideoFormPage").withParcelable("formModel", PublishLearnVideoFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishMajorCourseLayout:
                ARouter.getInstance().build("/publish/majorcourse/PublishMajorCourseFormPage").withParcelable("formModel", MajorCourseFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishNormalVideoLayout:
                ARouter.getInstance().build("/publish/normalvideo/PublishNormalSingleVideoPage").withParcelable("formModel", PublishNormalVideoFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishPhotoLayout:
                ARouter.getInstance().build("/publish/photo/PublishPhotoPage").withParcelable("formModel", PhotoFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishTraingCardLayout:
                ARouter.getInstance().build("/publish/traingcard/PublishTraingCardFormPage").withParcelable("formModel", TraingCardFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            case R.id.publishTraingClassLayout:
                ARouter.getInstance().build("/publish/traingclass/PublishTraingClassFormPage").withParcelable("formModel", TraingClassFormModel.newBuilder().build()).navigation(this, REQUEST_CODE_NAV_TO_PUBLISH_PAGE);
                return;
            default:
                return;
        }
    }

    private void checkBindingMobile() {
        LoginManager.getInstance();
        if (LoginManager.isLogin()) {
            User user = AccountUtil.getCurrentUser();
            if (user == null || !TextUtils.isEmpty(user.getMobile())) {
                finish();
            } else {
                ARouter.getInstance().build("/login/BindingPhonePage").navigation();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_NAV_TO_PUBLISH_PAGE:
                // Sets RESULT_OK whatever resultCode the form page returned and forwards its data
                // unchanged, which may be null. Calling super.finish skips the exit animation of
                // the overridden finish.
                setResult(RESULT_OK, data);
                super.finish();
                return;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    @Override
    public void finish() {
        this.containerLayout.animate().setDuration(300).setInterpolator(new AccelerateInterpolator()).alpha(0.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Slides the panel down by twice its measured height over 200 ms, alongside the
                // fade. For example, a 200 px panel ends 400 px lower.
                PublishEntryPage.this.buttonPanel.animate().setDuration(200).setInterpolator(new AccelerateInterpolator()).translationY((float) (PublishEntryPage.this.buttonPanel.getMeasuredHeight() * 2)).start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                PublishEntryPage.super.finish();
                PublishEntryPage.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }
}

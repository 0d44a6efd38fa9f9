/*
 * Base screen that subclasses inherit for shared lifecycle work. onCreate registers the activity
 * with RxActivityTool and builds one LoadingDialog; onDestroy dismisses that dialog, hides the
 * soft keyboard and removes the activity from RxActivityTool again. onResume and onPause report
 * page start and end to TrackUtil. EventBus registration is opt-in through
 * setAutoRegisterEventBus: the activity registers in onStart and unregisters in onDestroy.
 * initTitleLayout wires the title bar and must run after the subclass has set its content view;
 * setTitleText has no effect until then.
 */
package com.pridelia.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.track.TrackUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxKeyboardTool;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    private static Handler handler =  null ;
    /**
     * Read in onStart and onDestroy, so set it in the subclass's onCreate; setting it later misses
     * the first onStart and leaves the activity unregistered until the next start.
     */
    private boolean autoRegisterEventBus = false;

    /**
     * Assigned only by initTitleLayout and null until then, so setTitleText called earlier does
     * nothing.
     */
    private TextView titleText;

    /**
     * Stays null until initTitleLayout runs, and stays null afterwards if the layout has no
     * back_layout view.
     */
    protected View titleLayout = null;

    /**
     * Created in onCreate; showLoading, showLoading(String) and hideLoading use it without a null
     * check, so none of them may be called before onCreate.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxActivityTool.addActivity(this);
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Hides the bottom line by default, as the int overload below also does.
     */
    protected void initTitleLayout(String title){
        initTitleLayout(title,false);
    }

    protected void initTitleLayout(int title){
        initTitleLayout(title,false);

    }


    protected void initTitleLayout(String title, boolean visibleBottomLine){
        // Each view is looked up in the current content view and may be absent; every step checks
        // for null, so a layout missing some ids is set up partly instead of failing.
        titleLayout = findViewById(R.id.back_layout);
        ImageView backView = (ImageView) findViewById(R.id.back_iv);
        // The whole back area and the icon both finish the activity, so a tap on either one closes
        // the screen.
        if (titleLayout != null) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if(backView != null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        titleText = (TextView) findViewById(R.id.title_text);
        if(titleText != null){
            // A null or empty title leaves whatever text the layout already shows.
            if(!isNull(title)){
                titleText.setText(title);
            }

        }
        View bottomLineView = findViewById(R.id.bottomline);
        if(bottomLineView != null){
            // GONE rather than INVISIBLE, so the hidden line takes up no space.
            bottomLineView.setVisibility(visibleBottomLine?View.VISIBLE:View.GONE);
        }
    }


    /**
     * Same steps as the String overload, but the title is a string resource id.
     */
    protected void initTitleLayout(int title,boolean visibleBottomLine){
        titleLayout = findViewById(R.id.back_layout);
        ImageView backView = (ImageView) findViewById(R.id.back_iv);
        if (titleLayout != null) {
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if(backView != null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        titleText = (TextView) findViewById(R.id.title_text);
        if(titleText != null){
            // Resource ids are positive, so 0 or any negative value means no title:
            // initTitleLayout(0) still wires the back buttons and leaves the text unchanged.
            if(title > 0){
                titleText.setText(title);
            }

        }
        View bottomLineView = findViewById(R.id.bottomline);
        if(bottomLineView != null){
            bottomLineView.setVisibility(visibleBottomLine?View.VISIBLE:View.GONE);
        }
    }



    /**
     * Changes the title after initTitleLayout; a null or empty string is ignored rather than
     * clearing the text, and the int overload below ignores ids of 0 or less.
     */
    protected void setTitleText(String titleString){
        if(titleText != null){
            if(!isNull(titleString)){
                titleText.setText(titleString);
            }

        }
    }



    protected void setTitleText(int title){
        if(titleText != null){
            if(title > 0){
                titleText.setText(title);
            }

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when auto registration is on and the activity is still registered; any
        // exception is swallowed so the dialog, keyboard and activity-list cleanup below still
        // runs.
        try {
            if(autoRegisterEventBus)
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        RxKeyboardTool.hideSoftInput(this);
        RxActivityTool.finishActivity(this);
    }

    public void showLoading() {
        // Skips the dialog once the activity is finishing, so no dialog is shown over a screen
        // that is being torn down.
        if (this != null && !isFinishing()) {
            loadingDialog.showLoading();
        }
    }

    public void showLoading(String msg) {
        if (this != null && !isFinishing()) {
            // The text is set before showing, so the dialog opens with the new message.
            loadingDialog.setLoadText(msg);
            loadingDialog.showLoading();
        }
    }

    public void hideLoading() {
        if (this != null && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Activity 是否需要自动注册事件监听
     * 默认为false
     *
     * @param register 是否自动注册
     */
    protected void setAutoRegisterEventBus(boolean register){
        autoRegisterEventBus = register;
    }


    @Override
    protected void onStart() {
        super.onStart();

        try {
            // The isRegistered check stops a second registration when onStart runs again after
            // onStop, because unregistering happens only in onDestroy; a failure is logged instead
            // of crashing the start.
            if(autoRegisterEventBus)
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Log.e("BaseActivity", "EventBus register failed", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is reported as one start and
        // one end.
        TrackUtil.onPageStart(BaseActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        TrackUtil.onPageEnd(BaseActivity.this);
    }

    protected void showToast(String string){
        ToastX.show(this,string);
    }


    /**
     * True for null and for the empty string; isEmpty below gives the same result for any
     * CharSequence.
     */
    protected boolean isNull(String string){
        return TextUtils.isEmpty(string);
    }


    public boolean isEmpty(CharSequence s){
        return TextUtils.isEmpty(s);
    }

    public boolean notEmpty(CharSequence s){

        return !TextUtils.isEmpty(s);
    }
}

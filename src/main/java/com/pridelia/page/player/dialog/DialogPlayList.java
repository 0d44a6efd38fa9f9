/*
 * Shows the current play list in a right-aligned popup over the player, built once in the
 * constructor from the controller's player view. show prepares the activity window to draw under
 * the status bar, hides the controller widgets and anchors the popup to the controller; dismiss
 * restores the widgets and hides the system UI again. Tapping a row passes its position to the
 * controller's onSwitch but leaves the popup open, so the caller moves the highlight through
 * setCurrentPlayInfo followed by notifyDataChanged.
 */
package com.pridelia.page.player.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.player.PlayerController;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;

public class DialogPlayList extends PopupWindow {
    PlayListAdapter adapter;
    PlayerController playerController;
    View mView;
    RecyclerView recyclerView;
    /**
     * Must be a BaseActivity: setTranslucentStatus and dismiss cast it, so any other Context
     * throws ClassCastException.
     */
    Context mContext;

    public DialogPlayList(Context context, PlayerController playerController) {
        super(context);
        mContext = context;
        this.playerController = playerController;
        init();
    }

    /**
     * 是否覆盖全屏(去掉下面的黑色虚拟键)
     * @param needFullScreen true 覆盖  false 不覆盖
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // Below Lollipop nothing changes. Otherwise the private PopupWindow field is set by
        // reflection; if it is missing or inaccessible, the stack trace is printed and the popup
        // keeps its default layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        try {
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, needFullScreen);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((BaseActivity) mContext).getWindow();

            // On Lollipop and later, content is laid out behind a transparent status bar; older
            // versions only get the translucent-status flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
          window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = ((BaseActivity) mContext).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void init() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_menu, null);
        setContentView(mView);

        recyclerView = mView.findViewById(R.id.rv_player_menu);

        // Full height and 100 dp wide, converted to pixels.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(UIHelper.dip2px(100));
        setFocusable(true);
        // With focusable and outside-touchable also set, the transparent background lets a touch
        // outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.player_selection_dialog_anim);

        setOutsideTouchable(true);

        adapter = new PlayListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The current item and the list are read once, here; later changes reach the rows only
        // through setCurrentPlayInfo and notifyDataChanged.
        adapter.setCurrentPlayInfo(playerController.getiPlayerView().getCurrentPlayInfo());
        adapter.addData(playerController.getiPlayerView().getPlayList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the controller's play list in the same order as the rows;
                // the popup stays open after the switch.
                playerController.onSwitch(position);
            }
        });
    }

    public void setCurrentPlayInfo(PlayerInfo playInfo) {
        if (adapter != null) {
            adapter.setCurrentPlayInfo(playInfo);
        }
    }

    /**
     * Re-binds every row so that a current item set through setCurrentPlayInfo shows its
     * highlight.
     */
    public void notifyDataChanged(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        // The window is set up and the widgets are hidden before the popup appears; dismiss undoes
        // only the widget and system-UI part.
        setTranslucentStatus();
        fitPopupWindowOverStatusBar(true);
        playerController.hideWidget();
        // The controller's layout-param height becomes the y offset; a MATCH_PARENT or
        // WRAP_CONTENT height would give -1 or -2 here rather than a pixel size.
        final int height = playerController.getLayoutParams().height;
        showAtLocation(playerController, Gravity.RIGHT, 0, height);
    }


    @Override
    public void dismiss() {
        // The popup is removed first, then the controller widgets return and the system bars are
        // hidden again.
        super.dismiss();
        playerController.showWidget();
        UIHelper.hideSystemUI((BaseActivity) mContext);
    }


}

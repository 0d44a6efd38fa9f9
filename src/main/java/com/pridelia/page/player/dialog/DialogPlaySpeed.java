/*
 * Offers a fixed list of seven playback speeds in a right-aligned popup over the player. Unlike
 * the play-list popup, the window is prepared once in the constructor rather than on each show.
 * show neither hides the controller widgets nor touches the window, yet dismiss still calls
 * showWidget and hides the system UI. A tap passes the chosen speed to the controller, moves the
 * highlight and re-binds the rows without closing the popup.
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
import com.pridelia.page.player.PlaySpeed;
import com.pridelia.page.player.PlayerController;
import com.pridelia.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DialogPlaySpeed extends PopupWindow {
    PlaySpeedSelectionAdapter adapter;
    PlayerController playerController;
    View mView;
    RecyclerView recyclerView;
    /**
     * Must be a BaseActivity: setTranslucentStatus and dismiss cast it.
     */
    Context mContext;

    public DialogPlaySpeed(Context context, PlayerController playerController) {
        mContext = context;
        this.playerController = playerController;
        init();
    }

    private void init() {
        // The activity window is changed here, at construction, even if the popup is never shown.
        setTranslucentStatus();
        fitPopupWindowOverStatusBar(true);

        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_menu, null);
        setContentView(mView);

        recyclerView = mView.findViewById(R.id.rv_player_menu);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 150 dp wide, converted to pixels, at full height.
        setWidth(UIHelper.dip2px(150));
        setFocusable(true);
        // The transparent background, together with focusable and outside-touchable, lets a touch
        // outside close the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.player_selection_dialog_anim);
        setOutsideTouchable(true);

        adapter = new PlaySpeedSelectionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The highlight starts at the controller's speed at construction; the adapter matches it
        // against the list by value, not by instance.
        adapter.setCurrentPlaySpeed(playerController.getPlaySpeed());
        adapter.addData(getSpeedList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                // ad is the same adapter as the field. The clicked entry goes to the controller
                // and then becomes the highlighted one, and the full re-bind clears the old
                // highlight.
                playerController.setPlaySpeed((PlaySpeed) ad.getData().get(position));
                adapter.setCurrentPlaySpeed((PlaySpeed) ad.getData().get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((BaseActivity) mContext).getWindow();

            window.getDecorView().setSystemUiVisibility(
                     View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = ((BaseActivity) mContext).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 是否覆盖全屏(去掉下面的黑色虚拟键)
     * @param needFullScreen true 覆盖  false 不覆盖
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // Returns at once below Lollipop. The reflected field write fails quietly apart from a
        // printed stack trace, leaving the popup's default layout.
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

    public void notifyDataChanged(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds a new list on each call, from slowest to fastest as shown. Each value reaches the
     * controller unchanged and is the key the adapter highlights by, so two entries sharing a
     * value would both be highlighted.
     */
    private List<PlaySpeed> getSpeedList() {
        List<PlaySpeed> list = new ArrayList<>();
        list.add(PlaySpeed.newBuilder().name("20%").value(65541).build());
        list.add(PlaySpeed.newBuilder().name("40%").value(131077).build());
        list.add(PlaySpeed.newBuilder().name("60%").value(196613).build());
        list.add(PlaySpeed.newBuilder().name("80%").value(262149).build());
        list.add(PlaySpeed.newBuilder().name("100%").value(65537).build());
        list.add(PlaySpeed.newBuilder().name("150%").value(196610).build());
        list.add(PlaySpeed.newBuilder().name("200%").value(131073).build());
        return list;
    }

    public void show() {
        // The controller's layout-param height is the y offset, so it must be a concrete pixel
        // height rather than MATCH_PARENT (-1) or WRAP_CONTENT (-2).
        final int height = playerController.getLayoutParams().height;
        showAtLocation(playerController, Gravity.RIGHT, 0, height);
    }


    @Override
    public void dismiss() {
        // Restores the controller widgets and hides the system bars after the popup is gone.
        super.dismiss();
        playerController.showWidget();
        UIHelper.hideSystemUI((BaseActivity) mContext);
    }


}

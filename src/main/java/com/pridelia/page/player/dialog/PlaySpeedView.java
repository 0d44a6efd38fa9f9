/*
 * Embeds the speed choices as a panel inside the layout: a 150 dp, full-height LinearLayout in a
 * RelativeLayout parent, built from dialog_player_speed and toggled between VISIBLE and GONE. The
 * panel is built once, either by the constructor that takes a controller or on the first show.
 * Later shows only re-sync the highlight with the controller. A tap sets the controller's speed,
 * moves the highlight and closes the panel.
 */
package com.pridelia.page.player.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.player.PlaySpeed;
import com.pridelia.page.player.PlayerController;
import com.pridelia.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaySpeedView extends LinearLayout {
    PlaySpeedSelectionAdapter adapter;
    PlayerController playerController;
    View mView;
    RecyclerView recyclerView;
    /**
     * Must be a BaseActivity, because dismiss casts it.
     */
    Context mContext;

    public PlayerController getPlayerController() {
        return playerController;
    }

    public void setPlayerController(PlayerController playerController) {
        this.playerController = playerController;
    }

    /**
     * Runs no init: setPlayerController must be called before the first show, since building the
     * panel reads the controller's speed.
     */
    public PlaySpeedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    public PlaySpeedView(Context context, PlayerController playerController) {
        super(context);
        mContext = context;
        this.playerController = playerController;
        init();
    }

    private void init() {
        // Inflates into this view itself, so init must run only once; show guards it with the
        // mView check.
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_speed, this);

        recyclerView = mView.findViewById(R.id.rv_player_menu);

        // If the view has no layout params yet, new RelativeLayout params are created. Params of
        // another type throw.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(0, 0);
        }
        lp.width = UIHelper.dip2px(150);
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);

        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        adapter = new PlaySpeedSelectionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The highlight starts at the controller's current speed and is matched against the list
        // entries by value.
        adapter.setCurrentPlaySpeed(playerController.getPlaySpeed());
        adapter.addData(getSpeedList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                // The chosen entry goes to the controller and becomes the highlight, and the full
                // re-bind clears the previous one before the panel closes.
                playerController.setPlaySpeed((PlaySpeed) ad.getData().get(position));
                adapter.setCurrentPlaySpeed((PlaySpeed) ad.getData().get(position));
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A new list on every call, in the order shown; the values are passed to the controller
     * unchanged and serve as the match key for the highlight.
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

    /**
     * init runs only if the panel has not been built yet; otherwise the highlight is refreshed, so
     * it follows the controller's current speed. Unlike PlayListMenuView, the controller widgets
     * are left as they are.
     */
    public void show() {
        if (mView == null) {
            init();
        } else {
            adapter.setCurrentPlaySpeed(playerController.getPlaySpeed());
            adapter.notifyDataSetChanged();
        }
        setVisibility(VISIBLE);
    }


    public void dismiss() {
        // Calls showWidget even though show hid nothing, then hides the system bars and removes
        // the panel from layout.
        playerController.showWidget();
        UIHelper.hideSystemUI((BaseActivity) mContext);
        setVisibility(GONE);
    }


}

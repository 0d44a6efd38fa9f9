/*
 * Embeds the play list as a panel inside the layout rather than as a popup: a 150 dp, full-height
 * LinearLayout in a RelativeLayout parent, toggled between VISIBLE and GONE. Each show re-runs
 * init, which builds a fresh adapter from the controller's current list and current item and
 * refreshes the video count. The layout and the row divider are added only the first time. Tapping
 * a row switches playback to that position and closes the panel, which brings the controller
 * widgets back.
 */
package com.pridelia.page.player.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.player.PlayerController;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlayListMenuView extends LinearLayout {
    PlayListMenuAdapter adapter;
    PlayerController playerController;
    View mView;
    RecyclerView recyclerView;
    TextView tvVideoCount;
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

    public PlayListMenuView(Context context, PlayerController playerController) {
        super(context);
        mContext = context;
        this.playerController = playerController;
        init();
    }

    /**
     * Runs no init: setPlayerController must be called before the first show, since init reads the
     * controller.
     */
    public PlayListMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    private void init() {
        // mView marks whether the panel is already built; inflating again would append a second
        // copy of the layout to this view.
        boolean firstInit = mView == null;
        if (firstInit) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_menu, this);
        }

        recyclerView = mView.findViewById(R.id.rv_player_menu);
        tvVideoCount = mView.findViewById(R.id.tv_video_count);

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

        adapter = new PlayListMenuAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The decoration is created on every call but attached only once; otherwise each show
        // would stack one more divider between the rows.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.play_list_line));
        if (firstInit) {
            recyclerView.addItemDecoration(divider);
        }
        adapter.setCurrentPlayInfo(playerController.getiPlayerView().getCurrentPlayInfo());
        adapter.addData(playerController.getiPlayerView().getPlayList());
        // The count comes from the list size: a list of 12 fills the string resource with "12".
        tvVideoCount.setText(mContext.getString(R.string.video_count_value, String.valueOf(playerController.getiPlayerView().getPlayList().size())));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playerController.onSwitch(position);
                // Closing after the switch hides the panel and restores the controller widgets.
                dismiss();
            }
        });
    }

    public void setCurrentPlayInfo(PlayerInfo playInfo) {
        if (adapter != null) {
            adapter.setCurrentPlayInfo(playInfo);
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        // Re-running init on every show brings the list, the highlight and the count in line with
        // the controller at this moment.
        init();
        setVisibility(VISIBLE);
        playerController.hideWidget();
    }


    public void dismiss() {
        playerController.showWidget();
        UIHelper.hideSystemUI((BaseActivity) mContext);
        setVisibility(GONE);
    }


}

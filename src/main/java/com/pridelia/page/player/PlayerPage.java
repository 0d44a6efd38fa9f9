/*
 * Full-screen video page reached by its route path. It binds its views, injects the route extras,
 * reads a serialized playlist from the Intent and starts the PlayerView at the first item. If the
 * list is missing or empty, it shows a toast and closes. While shown it hides the system UI and
 * re-applies the player's orientation each time playback starts. On stop it saves the last play
 * position under modelId and fileId.
 */
package com.pridelia.page.player;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/player/PlayerPage")
public class PlayerPage extends BaseActivity implements PlayerView.PlayCallback{
    @Autowired
    Bundle bundle;
    @Autowired
    int fileId;

    @Autowired
    String modelId;

    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_player);
        ButterKnife.bind(this);
        // Binding must come before the player calls below, which use the bound view. Injection
        // fills modelId and fileId, which onStop needs.
        ARouter.getInstance().inject(this);
        // The extra is read twice: a null result takes the else branch, and a list with no entries
        // takes the toast-and-finish branch.
        if (getIntent().getSerializableExtra("playList") != null) {
            List<PlayerInfo> playList = (ArrayList<PlayerInfo>) getIntent().getSerializableExtra("playList");
            if (playList==null||playList.isEmpty()) {
                ToastX.show(getString(R.string.playlist_is_empty));
                finish();
                return;
            }
            player.setPlayCallback(PlayerPage.this);
            player.orientationChange(true);
            player.start(playList, 0);
        } else {
            ToastX.show(getString(R.string.playlist_is_empty));
            finish();
        }
    }

    @BindView(R.id.player)
    PlayerView player;

    @Override
    public void playChange(int adapterPos) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UIHelper.hideSystemUI(this);//全屏展示
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Progress is recorded only while the bound player view is still set.
        if (player!=null){
            //播放停止时候记录播放进度
            DownloadUtil.recordPlayHistory(modelId,fileId,player.getLastPlayPosition());
        }
    }

    @Override
    public void buy() {

    }

    @Override
    public void downloadVideos() {

    }

    @Override
    public void onPlaying() {
        if (player!=null){
            player.orientationChange(player.isLandspace);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void orientation(boolean isOrientation) {
    }
}

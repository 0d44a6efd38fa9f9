/*
 * Lists download models, one row per DownloadModel, and offers a bottom dialog for deleting a row.
 * When a row is bound, its holder re-reads the model from the database and sums the durations of
 * the model's undeleted files. The row is then either filled in or removed if the model is marked
 * deleted. Holders are registered on the adapter's own EventBus only while attached to the window,
 * so posting EventRefreshDownloadProgress through getEventBus rebinds just the visible rows. The
 * more button stores the row's adapter position in the shared dialog before showing it, and the
 * dialog's delete handler acts on the position it receives.
 */
package com.pridelia.page.my.download.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.my.download.event.EventRefreshDownloadProgress;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DownloadModelAdapter extends BaseQuickAdapter<DownloadModel,BaseViewHolder> {
    FragmentActivity activity;
    /**
     * A private bus instance rather than the default one, so only events posted through
     * getEventBus reach these rows.
     */
    EventBus eventBus = EventBus.builder().build();

    public DownloadModelAdapter(FragmentActivity activity) {
        super(new LinkedList<DownloadModel>());
        this.activity = activity;


        // One dialog is built here and shared by every row, so its position has to be set before
        // each show.
        moreDialog = CommonBottomDialogFragment.newBuilder().layoutResId(R.layout.upload_file_delete_dialog)
                .viewIdList(R.id.deleteBtn,R.id.cancelBtn).listener(new CommonBottomDialogFragment.Listener() {
                    @Override
                    public void onViewClicked(int position, View v) {
                        switch (v.getId()){
                            case R.id.deleteBtn:
                                DownloadModel itemData = getItem(position);
                                // Mark the model and its files as deleted: option 4 for model type 5, otherwise 3
                                try {
                                    UpdateBuilder<DownloadModel,String> updateBuilder =
                                            DownloadModelDao.getDao().updateBuilder();
                                    // A model of type 5 gets 4, and any other type, such as 1,
                                    // gets 3. bindData treats both values as deleted.
                                    updateBuilder.updateColumnValue("controlOption",
                                            itemData.getModelType()!=5 ? 3 : 4);
                                    updateBuilder.where().eq("id",itemData.getId());
                                    updateBuilder.update();
                                } catch (Exception e) {
                                    Timber.e("onViewClicked:"+ Log.getStackTraceString(e));
                                }
                                // The file update runs in its own try block. A failure marking the
                                // model still lets its files be marked, and the reverse also
                                // holds.
                                try {
                                    UpdateBuilder<DownloadFile,Integer> updateBuilder1
                                            = DownloadFileDao.getDao().updateBuilder();
                                    updateBuilder1.updateColumnValue("controlOption",
                                            itemData.getModelType()!=5 ? 3 : 4);
                                    updateBuilder1.where().eq("parentId",
                                            itemData.getId());
                                    updateBuilder1.update();
                                } catch (Exception e) {
                                    Timber.e("onViewClicked:"+ Log.getStackTraceString(e));
                                }
                                // The row is dropped from the list whether or not either database
                                // update succeeded, and failures are only logged.
                                remove(position);
                                break;
                        }

                    }
                }).build();

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Always returns this adapter's ViewHolder, which is what the cast in convert depends on.
        return new ViewHolder(getItemView(R.layout.download_model_item, parent));
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registering on attach and unregistering on detach limits refresh events to rows
        // currently on screen.
        registerEventBus(holder);
    }


    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        unregisterEventBus(holder);
        super.onViewDetachedFromWindow(holder);
    }

    private void registerEventBus(BaseViewHolder viewHolder) {
        try {
            // The registration check avoids registering the same holder twice. Any exception from
            // the bus is swallowed, so such a row simply gets no refresh events.
            if (!eventBus.isRegistered(viewHolder)) {
                eventBus.register(viewHolder);
            }
        } catch (Exception e) {

        }
    }

    private void unregisterEventBus(BaseViewHolder viewHolder) {
        try {
            // Only a registered holder is unregistered, and errors are swallowed as in
            // registerEventBus.
            if (eventBus.isRegistered(viewHolder)) {
                eventBus.unregister(viewHolder);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Posting EventRefreshDownloadProgress to this bus makes every attached row reload and redraw
     * its model.
     */
    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The cast holds because onCreateDefViewHolder always creates ViewHolder instances.
     */
    @Override
    protected void convert(BaseViewHolder helper, DownloadModel item) {
        ((DownloadModelAdapter.ViewHolder) helper).bindData(item);
    }

    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.selectLayout)
        FrameLayout selectLayout;
        @BindView(R.id.marginSpace)
        Space marginSpace;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.statusLayout)
        LinearLayout statusLayout;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.totalEpisodeTv)
        TextView totalEpisodeTv;
        @BindView(R.id.slashTv)
        TextView slashTv;
        @BindView(R.id.durationTv)
        TextView durationTv;
        @BindView(R.id.moreBtn)
        ImageView moreBtn;
        @BindView(R.id.playHistoryTv)
        TextView playHistoryTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Runs on the main thread, so a post from any thread is redrawn safely for the UI. It
         * rebinds the last model bound to this row, which also re-reads it from the database.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(EventRefreshDownloadProgress eventRefreshDownloadProgress) {
            bindData(data);
        }
        /**
         * Last model passed to bindData, reused when a refresh event arrives.
         */
        DownloadModel data;
        /**
         * Reloads the model's columns in place, then recomputes totalDuration from its live files.
         * If any step throws, the error is swallowed and the item keeps its previous values.
         */
        public void maybeRefresh(DownloadModel  item){
            try {
                DownloadModelDao.getDao().refresh(item);
                // Sum the durations of files not marked as deleted (options 3 and 4)
                List<DownloadFile> downloadFiles = DownloadFileDao.getDao()
                        .queryBuilder().where()
                        .eq("parentId",item.getId()).and()
                        .ne("controlOption", 3).and()
                        .ne("controlOption", 4).query();
                // For example, files of 60000 and 90000 plus one marked 3 with 30000 give a total
                // of 150000.
                long totalDuration = 0;
                for (DownloadFile downloadFile:downloadFiles){
                    totalDuration += downloadFile.getDuration();
                }
                item.setTotalDuration(totalDuration);
            } catch (Exception e) {

            }
        }
        public void bindData(DownloadModel  item){
            data = item;
            maybeRefresh(data);
            // A model marked deleted is taken out of the list after layout, and the rest of the
            // binding is skipped.
            if (data.getControlOption()  == 3 ||
                    data.getControlOption()  == 4) {
                UIHelper.removeAfterLayout(DownloadModelAdapter.this, itemView, item);
            }else {
                // Both values being negative means the model was never played. INVISIBLE keeps the
                // text's layout space so the row height does not change.
                if(data.getPlayIndex() < 0 && data.getPlayPosition() < 0){
                    playHistoryTv.setVisibility(View.INVISIBLE);
                }else {
                    playHistoryTv.setVisibility(View.VISIBLE);
                }
                // For type 1 the zero-based playIndex is shown plus one, so index 0 displays as
                // episode "1".
                if(data.getModelType()==1) {
                    playHistoryTv.setText(StringUtils.getString(R.string.multi_video_play_history,
                            String.valueOf(data.getPlayIndex() + 1), StringUtils.formatMediaDurationMS(data.getPlayPosition())));
                }else {
                    playHistoryTv.setText(StringUtils.getString(R.string.single_video_play_history
                    , StringUtils.formatMediaDurationMS(data.getPlayPosition())));
                }
                // Edit mode shows the selection box in place of the left margin space.
                if (data.isEdit()) {
                    selectLayout.setVisibility(View.VISIBLE);
                    marginSpace.setVisibility(View.GONE);
                } else {
                    selectLayout.setVisibility(View.GONE);
                    marginSpace.setVisibility(View.VISIBLE);
                }

                if (data.isSelected()) {
                    selectIv.setVisibility(View.VISIBLE);
                } else {
                    selectIv.setVisibility(View.INVISIBLE);
                }

                // The title is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                titleTv.setText(Html.fromHtml(data.getTitle()));
                if(data.getModelType()==1) {
                    slashTv.setVisibility(View.VISIBLE);
                    totalEpisodeTv.setVisibility(View.VISIBLE);
                    totalEpisodeTv.setText(String.format(StringUtils.getString(R.string.total_episode), data.getMediaNum()));
                }else {
                    slashTv.setVisibility(View.GONE);
                    totalEpisodeTv.setVisibility(View.GONE);
                }
                durationTv.setText(StringUtils.formatMediaDurationMS(data.getTotalDuration()));

                // Only status 7 hides the status area. Any status not listed leaves the visibility
                // from this view's previous binding.
                switch (data.getProgressStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        statusLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        statusLayout.setVisibility(View.INVISIBLE);
                        break;
                }

                // Control options other than 1 and 2 leave the icon and text from this view's
                // previous binding.
                switch (data.getControlOption()) {
                    case 1:
                        statusIv.setImageResource(R.drawable.download);
                        statusTv.setText(R.string.downloading);
                        break;
                    case 2:
                        statusIv.setImageResource(R.drawable.suspend);
                        statusTv.setText(R.string.pausing);
                        break;
                }

                // Statuses 1, 2 and 4 load only the remote cover. Every other status tries the
                // local file first and falls back to the remote one.
                switch (data.getProgressStatus()) {

                    case 1:
                    case 2:
                    case 4:
                        Glide.with(itemView.getContext())
                                .load(data.getCoverRemoteUrl())
                                .apply(RequestOptions.placeholderOf(android.R.color.white))
                                .into(coverIv);
                        break;
                    default:
                        // Prefer the local cover, fall back to the remote one
                        Glide.with(itemView.getContext())
                                .load(data.getCoverLocalUrl())
                                .error(Glide.with(itemView.getContext())
                                        .load(data.getCoverRemoteUrl())
                                        .apply(RequestOptions.placeholderOf(android.R.color.white)))

                                .into(coverIv);
                        break;
                }

            }
        }
        /**
         * The adapter position is handed to the shared dialog so its delete handler knows which
         * row to act on.
         */
        @OnClick({R.id.moreBtn})
        public void onViewClick(View v){
            switch (v.getId()){
                case R.id.moreBtn:
                    moreDialog.setPosition(getAdapterPosition());
                    moreDialog.show(activity.getSupportFragmentManager(), "");
                    break;
            }
        }
    }
    /**
     * Created in the constructor and shared by every holder.
     */
    CommonBottomDialogFragment moreDialog;
}

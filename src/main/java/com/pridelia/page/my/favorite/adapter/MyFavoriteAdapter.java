package com.pridelia.page.my.favorite.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.eventbus.EventFavoriteUnSelect;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.request.FavoriteRequest;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the user's favorites: cover, title and author. Tapping a row opens the moment, or while
 * editing selects it; unselecting one is told to the page (EventFavoriteUnSelect).
 */
public class MyFavoriteAdapter extends BaseQuickAdapter<FavoriteRecord, BaseViewHolder> {
    private boolean edit = false;

    public MyFavoriteAdapter() {
        super(R.layout.item_favorite, new LinkedList<FavoriteRecord>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FavoriteRecord item) {
        final Moment moment = item.getMomentBackup();
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(moment != null && moment.getTitle() != null ? moment.getTitle()
                : item.getMomentTitle() == null ? "" : item.getMomentTitle()).toString().trim());
        if (moment != null) {
            if (!ListUtil.isEmpty(moment.getCover())) {
                GlideUtil.with(mContext).big().loadCover(moment.getCover().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
            }
            if (moment.getCreatorBackup() != null) {
                helper.setText(R.id.tv_username, moment.getCreatorBackup().getName());
            }
        }
        ImageView ivSelection = helper.getView(R.id.iv_item_selection);
        ivSelection.setVisibility(edit ? View.VISIBLE : View.GONE);
        ivSelection.setSelected(item.isSelected());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit) {
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(helper.getAdapterPosition());
                    if (!item.isSelected()) {
                        EventBus.getDefault().post(new EventFavoriteUnSelect());
                    }
                } else if (moment != null) {
                    Router.start(moment);
                }
            }
        });
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        if (!edit) {
            for (FavoriteRecord record : mData) {
                record.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public List<FavoriteRecord> getSelectedList() {
        List<FavoriteRecord> list = new LinkedList<>();
        for (FavoriteRecord record : mData) {
            if (record.isSelected()) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Deletes each selected favorite on the server; a row leaves the list once its favorite is gone.
     */
    public void deleteSelected() {
        for (final FavoriteRecord record : getSelectedList()) {
            new FavoriteRequest().deleteFavorite(record.getId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        int position = mData.indexOf(record);
                        if (position >= 0) {
                            remove(position);
                        }
                    } else {
                        ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ToastX.show(t.getMessage());
                }
            });
        }
    }

    public void selectAll() {
        for (FavoriteRecord record : mData) {
            record.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (FavoriteRecord record : mData) {
            record.setSelected(false);
        }
        notifyDataSetChanged();
    }
}

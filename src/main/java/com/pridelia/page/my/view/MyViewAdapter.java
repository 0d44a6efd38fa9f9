package com.pridelia.page.my.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.ViewRecord;
import com.pridelia.model.request.MyViewDeleteRequest;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the user's view history: cover, title (may carry the search keyword's highlight as
 * HTML) and author. Tapping a row opens the moment, or while editing selects it.
 */
public class MyViewAdapter extends BaseQuickAdapter<ViewRecord, BaseViewHolder> {
    private boolean edit = false;
    private DeleteCallback callback;

    public MyViewAdapter() {
        super(R.layout.item_favorite, new LinkedList<ViewRecord>());
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ViewRecord item) {
        final Moment moment = item.getMomentBackup();
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(Html.fromHtml(item.getMomentTitle() == null ? "" : item.getMomentTitle()).toString().trim());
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
                    if (!item.isSelected() && callback != null) {
                        callback.unSelectCallback();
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
            for (ViewRecord record : mData) {
                record.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public List<ViewRecord> getSelectedList() {
        List<ViewRecord> list = new LinkedList<>();
        for (ViewRecord record : mData) {
            if (record.isSelected()) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Deletes the selected records on the server in one request; they leave the list once it
     * succeeds, and the page is told.
     */
    public void deleteSelected() {
        final List<ViewRecord> selected = getSelectedList();
        List<Long> ids = new LinkedList<>();
        for (ViewRecord record : selected) {
            ids.add(record.getId());
        }
        MyViewDeleteRequest.newBuilder().goodsIds(ids).build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mData.removeAll(selected);
                    notifyDataSetChanged();
                    if (callback != null) {
                        callback.deleteCallback();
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

    public void selectAll() {
        for (ViewRecord record : mData) {
            record.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (ViewRecord record : mData) {
            record.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * What the history page hears of the list: a deletion done, a row unselected.
     */
    public interface DeleteCallback {
        void deleteCallback();

        void unSelectCallback();
    }
}

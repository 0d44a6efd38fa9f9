package com.pridelia.page.my.view;

import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.ViewRecord;
import com.pridelia.model.request.MyViewDeleteRequest;
import com.pridelia.page.my.favorite.adapter.MomentRecordAdapter;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;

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
public class MyViewAdapter extends MomentRecordAdapter<ViewRecord> {
    private DeleteCallback callback;

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Moment momentOf(ViewRecord item) {
        return item.getMomentBackup();
    }

    @Override
    protected String titleOf(ViewRecord item) {
        return item.getMomentTitle() == null ? "" : item.getMomentTitle();
    }

    @Override
    protected boolean isSelected(ViewRecord item) {
        return item.isSelected();
    }

    @Override
    protected void setSelected(ViewRecord item, boolean selected) {
        item.setSelected(selected);
    }

    @Override
    protected void onUnselected() {
        if (callback != null) {
            callback.unSelectCallback();
        }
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

    /**
     * What the history page hears of the list: a deletion done, a row unselected.
     */
    public interface DeleteCallback {
        void deleteCallback();

        void unSelectCallback();
    }
}

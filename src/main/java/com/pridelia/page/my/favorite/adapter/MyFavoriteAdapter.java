/*
 * Fits FavoriteRecord to MomentRecordAdapter's row drawing and selection. The record's flag holds
 * the selection, and an unselect is posted on the default EventBus. deleteSelected sends one
 * delete request per selected record and removes the row only when the server agrees.
 */
package com.pridelia.page.my.favorite.adapter;

import com.pridelia.base.eventbus.EventFavoriteUnSelect;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.request.FavoriteRequest;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the user's favorites: cover, title and author. Tapping a row opens the moment, or while
 * editing selects it; unselecting one is told to the page (EventFavoriteUnSelect).
 */
public class MyFavoriteAdapter extends MomentRecordAdapter<FavoriteRecord> {

    @Override
    protected Moment momentOf(FavoriteRecord item) {
        // momentBackup may be null, in which case the base adapter draws the row without cover or
        // author.
        return item.getMomentBackup();
    }

    @Override
    protected String titleOf(FavoriteRecord item) {
        // Falls back from the moment's title to the record's momentTitle and then to "". It never
        // returns null, since convert hands it straight to Html.fromHtml.
        Moment moment = item.getMomentBackup();
        return moment != null && moment.getTitle() != null ? moment.getTitle()
                : item.getMomentTitle() == null ? "" : item.getMomentTitle();
    }

    @Override
    protected boolean isSelected(FavoriteRecord item) {
        return item.isSelected();
    }

    @Override
    protected void setSelected(FavoriteRecord item, boolean selected) {
        item.setSelected(selected);
    }

    @Override
    protected void onUnselected() {
        EventBus.getDefault().post(new EventFavoriteUnSelect());
    }

    /**
     * Deletes each selected favorite on the server; a row leaves the list once its favorite is gone.
     */
    public void deleteSelected() {
        // The requests are sent at once, not one after another, and each answers on its own, so
        // rows can leave in any order.
        for (final FavoriteRecord record : getSelectedList()) {
            new FavoriteRequest().deleteFavorite(record.getId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The position is looked up when the answer comes, not before the request,
                        // since earlier removals shift the rows; -1 means the record is no longer
                        // in the list, and nothing is removed.
                        int position = mData.indexOf(record);
                        if (position >= 0) {
                            remove(position);
                        }
                    } else {
                        // A failed delete leaves the row and its selection in place and shows the
                        // server's message; with several failures each one shows its own toast.
                        ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A request that never got an answer shows the exception's message, and the
                    // row stays.
                    ToastX.show(t.getMessage());
                }
            });
        }
    }
}

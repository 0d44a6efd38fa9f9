package com.pridelia.page.edituserinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridelia.R;
import com.pridelia.utils.widget.BaseBottomDialogFragment;

/**
 * Bottom sheet of one banner on the banner editing pages: change its photo, edit its link or
 * delete it. The choice goes to the listener with the position set by setPosition, then the sheet
 * closes; cancel only closes it.
 */
public class EditBannerBottomDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    int position = 0;
    Listener listener = null;

    public static EditBannerBottomDialog newInstance() {
        return new EditBannerBottomDialog();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_banner_bottom_dialog, container, false);
        view.findViewById(R.id.editPhotoBtn).setOnClickListener(this);
        view.findViewById(R.id.editUrlBtn).setOnClickListener(this);
        view.findViewById(R.id.deleteBtn).setOnClickListener(this);
        view.findViewById(R.id.cancelBtn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes first, so a page opened by the listener comes up over the banner list.
        dismiss();
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.editPhotoBtn:
                listener.editPhoto(position);
                break;
            case R.id.editUrlBtn:
                listener.editUrl(position);
                break;
            case R.id.deleteBtn:
                listener.delete(position);
                break;
        }
    }

    public interface Listener {
        void editPhoto(int position);

        void editUrl(int position);

        void delete(int position);
    }
}

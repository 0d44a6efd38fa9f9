/*
 * Builds a list row whose content sits in a swipe layout with edit and delete buttons behind it.
 * The constructor inflates the row and wires both buttons; callers then add content with
 * setContentView, size the buttons with setMenuWidth and register a MenuListener. A click on
 * either button reports to the listener, if one is set, and then closes the swipe so the row
 * springs back.
 */
package com.pridelia.page.my.localVideo.menuListview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pridelia.R;

public class MenuListItem extends LinearLayout {
    private SwipeLayout swipeLayout;
    private LinearLayout contentLayout;
    private View editView;
    private View deleteView;
    private boolean showEdit = false;
    private MenuListener menuListener;

    public MenuListItem(Context context, boolean showEdit) {
        super(context);
        // Must be assigned before init, which reads it to decide whether the edit button starts
        // visible or gone.
        this.showEdit = showEdit;
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_list_item, this);
        swipeLayout = findViewById(R.id.swipe);
        contentLayout = findViewById(R.id.ll_content);
        editView = findViewById(R.id.edit);
        deleteView = findViewById(R.id.delete);
        if (showEdit) {
            editView.setVisibility(View.VISIBLE);
        } else {
            editView.setVisibility(View.GONE);
        }
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onEdit();
                }
                // The swipe closes even when no listener is set, so a click still hides the menu.
                swipeLayout.close();
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onDelete();
                }
                swipeLayout.close();
            }
        });
    }

    /**
     * Adds the view to fill the content area; calling it again adds another child rather than
     * replacing the first.
     */
    public void setContentView(View view) {
        contentLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuWidth(int menuWidth) {
        // The casts require both buttons to sit in a LinearLayout; the same width goes to each, so
        // 200 px makes both buttons 200 px wide.
        LayoutParams layoutParams = (LayoutParams) editView.getLayoutParams();
        layoutParams.width = menuWidth;
        editView.setLayoutParams(layoutParams);
        layoutParams = (LayoutParams) deleteView.getLayoutParams();
        layoutParams.width = menuWidth;
        deleteView.setLayoutParams(layoutParams);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setSwipeEnable(boolean enable) {
        swipeLayout.setSwipeEnabled(enable);
    }

    /**
     * Overrides the showEdit choice made at construction and also hides delete, leaving edit as
     * the only menu button.
     */
    public void onlyShowEdit() {
        editView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.GONE);
    }

    public interface MenuListener {
        void onEdit();

        void onDelete();
    }
}

// Stand-in for com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase (NetEase IM
// UIKit, on an IM service that is not reachable here): the base of a chat row that shows one
// message: the UIKit's chat list sets context, view (the row, with the subclass's content layout)
// and message, then calls inflateContentView and bindContentView, and onItemClick on a tap. The
// plain chat page of this stand-in lists messages as text, so nothing makes these rows.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }
}

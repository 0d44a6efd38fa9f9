/*
 * Shows one list whose first three rows are notice entries built as SystemMessageModel and whose
 * remaining rows are the recent conversations cached in RecentContactHelper. showMessages rebuilds
 * the whole list from MessageUtil's counts and that cache. It runs at creation, when the IM query
 * returns, and on each EventNewMessage. onResume asks for counts and for conversations, and an IM
 * login asks for conversations again. A tap opens the notice page for a notice row or a one-to-one
 * session for a conversation.
 */
package com.pridelia.page.my.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventNewMessage;
import com.pridelia.base.eventbus.EventNimLogin;
import com.pridelia.im.RecentContactHelper;
import com.pridelia.im.SessionHelper;
import com.pridelia.im.model.SystemMessageModel;
import com.pridelia.model.response.GetNoticeCountAndRecordResponse;
import com.pridelia.page.my.message.adapter.MessageCenterAdapter;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message centre, opened from the main page's message tab: the system, interaction and order
 * notices with their unread counts, then the recent IM conversations. The counts are asked for
 * again each time the page shows (a list read on the server counts as seen), and a push that tells
 * of a new notice shows at once.
 */
@Route(path = "/my/message/MessageCenterPage", extras = 1)
public class MessageCenterPage extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.messageCenterRv)
    RecyclerView messageCenterRv;

    MessageCenterAdapter messageCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAutoRegisterEventBus(true);
        setContentView(R.layout.page_message_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.message_center_title);

        messageCenterAdapter = new MessageCenterAdapter();
        messageCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notice rows are SystemMessageModel instances while conversations come from the
                // IM query, so instanceof tells the two kinds apart.
                RecentContact recentContact = messageCenterAdapter.getItem(position);
                if (recentContact instanceof SystemMessageModel) {
                    // A notice type other than these three does nothing.
                    switch (((SystemMessageModel) recentContact).getType()) {
                        case SystemMessageModel.type_system:
                            ARouter.getInstance().build("/my/message/notifymessage/sysmessage/SysMessagePage").navigation();
                            break;
                        case SystemMessageModel.type_interaction:
                            ARouter.getInstance().build("/my/message/notifymessage/NotifyMessageEntryPage").navigation();
                            break;
                        case SystemMessageModel.type_order:
                            ARouter.getInstance().build("/my/message/notifymessage/ordermessage/OrderMessagePage").navigation();
                            break;
                    }
                } else {
                    // The session is started with the contact id of the tapped conversation.
                    SessionHelper.startP2PSession(MessageCenterPage.this, recentContact.getContactId());
                }
            }
        });
        messageCenterRv.setLayoutManager(new LinearLayoutManager(this));
        messageCenterRv.setAdapter(messageCenterAdapter);
        // This first fill uses whatever counts and conversations are already held, before the
        // requests made in onResume have answered.
        showMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageUtil.requestNewMessageCount();
        // onResume also runs on every return to the page, so the conversations are queried again
        // each time.
        requestRecentContacts();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }

    /**
     * Asks the IM service for the recent conversations and keeps them in RecentContactHelper.
     */
    private void requestRecentContacts() {
        // Only success changes anything; on failure or exception the cache and the list stay as
        // they were.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                // The cache is updated first because showMessages reads conversations from the
                // helper, not from param.
                RecentContactHelper.getInstance().setRecentContactList(param);
                showMessages();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The three notice rows with the counts MessageUtil keeps, then the conversations.
     */
    private void showMessages() {
        // A fresh list each time, so the notice rows always come first and conversations start at
        // position 3.
        List<RecentContact> list = new ArrayList<>();
        list.add(SystemMessageModel.newBuilder()
                .type(SystemMessageModel.type_system)
                .title(StringUtils.getString(R.string.system_notify_title))
                .headResId(R.drawable.message_head_system)
                .sysMsgUnreadCount(MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_SYSTEM))
                .build());
        // The interaction row takes its count from three notice types: comment, like and
        // collection.
        list.add(SystemMessageModel.newBuilder()
                .type(SystemMessageModel.type_interaction)
                .title(StringUtils.getString(R.string.interact_notify))
                .headResId(R.drawable.message_head_interact)
                .sysMsgUnreadCount(MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_COMMENT,
                        GetNoticeCountAndRecordResponse.Data.TYPE_LIKE, GetNoticeCountAndRecordResponse.Data.TYPE_COLLECTION))
                .build());
        list.add(SystemMessageModel.newBuilder()
                .type(SystemMessageModel.type_order)
                .title(StringUtils.getString(R.string.order))
                .headResId(R.drawable.message_head_order)
                .sysMsgUnreadCount(MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_ORDER))
                .build());
        // Conversations follow the notice rows in the order the helper returns them.
        list.addAll(RecentContactHelper.getInstance().getRecentContactList());
        // setNewData replaces the adapter's whole list with the new one.
        messageCenterAdapter.setNewData(list);
    }

    /**
     * Delivered on the main thread, so updating the adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewMessage event) {
        showMessages();
    }

    /**
     * A login triggers the same query onResume makes, so conversations refresh without the page
     * having to show again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNimLogin event) {
        requestRecentContacts();
    }
}

/*
 * Shows the interaction-notice screen: a title, three unread badges read from MessageUtil per
 * notice type, and rows that route to each notice list or to the combined list. The badges are
 * drawn once in onCreate and again on each EventNewMessage delivered on the main thread. onResume
 * asks MessageUtil for new counts; the page redraws the badges only in onEvent, not there.
 */
package com.pridelia.page.my.message.notifymessage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventNewMessage;
import com.pridelia.model.response.GetNoticeCountAndRecordResponse;
import com.pridelia.page.my.message.util.MessageUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The interaction notices, opened from the message centre: comments, likes and favorites, each
 * with its unread count and opening its own list, and all of them together.
 */
@Route(path = "/my/message/notifymessage/NotifyMessageEntryPage")
public class NotifyMessageEntryPage extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.commentCountTv)
    TextView commentCountTv;
    @BindView(R.id.likeCountTv)
    TextView likeCountTv;
    @BindView(R.id.collectionCountTv)
    TextView collectionCountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base activity to register this page on the event bus, which onEvent needs in
        // order to receive EventNewMessage.
        setAutoRegisterEventBus(true);
        setContentView(R.layout.page_notify_message_entry);
        // Binding must follow setContentView, because the views are found in the content just set.
        // It must also precede showCounts, which writes to the bound text views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.interact_notify);
        // Draws the counts MessageUtil holds at creation, before onResume has requested new ones.
        showCounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so counts changed by other screens are requested
        // again.
        MessageUtil.requestNewMessageCount();
    }

    @OnClick({R.id.titleBackBtn, R.id.commentLayout, R.id.likeLayout, R.id.collectionLayout, R.id.interactLayout})
    public void onViewClicked(View view) {
        // Clicks are told apart by the view's id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.commentLayout:
                ARouter.getInstance().build("/my/message/notifymessage/commentmessage/CommentMessagePage").navigation();
                break;
            case R.id.likeLayout:
                ARouter.getInstance().build("/my/message/notifymessage/likemessage/LikeMessagePage").navigation();
                break;
            case R.id.collectionLayout:
                ARouter.getInstance().build("/my/message/notifymessage/collectionmessage/CollectionMessagePage").navigation();
                break;
            case R.id.interactLayout:
                ARouter.getInstance().build("/my/message/notifymessage/interactmessage/InteractMessagePage").navigation();
                break;
        }
    }

    private void showCounts() {
        showCount(commentCountTv, MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_COMMENT));
        showCount(likeCountTv, MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_LIKE));
        showCount(collectionCountTv, MessageUtil.getNewMessageCount(GetNoticeCountAndRecordResponse.Data.TYPE_COLLECTION));
    }

    /**
     * Shows the count, or nothing for 0.
     */
    private static void showCount(TextView countTv, int count) {
        countTv.setText(String.valueOf(count));
        // GONE takes the badge out of the layout. For example, 5 shows "5", while 0 leaves no
        // empty space.
        countTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewMessage event) {
        // Re-reads all three counts, whichever type the event concerns.
        showCounts();
    }
}

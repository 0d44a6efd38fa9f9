/*
 * Shows a paged list of interaction notifications and lets the user open them or reply to them.
 * onCreate binds the views, sets up the adapter's click handlers, then hands the adapter and this
 * page (as the RetrofitStub) to CommonDataView and starts the first refresh. From then on
 * CommonDataView asks call() for each page's request and passes the JSON to handleResponse(),
 * which turns it into list items. A reply is typed in a floating editor and posted by doComment();
 * when it succeeds and the target's otherId equals the current user's id, a locally built item is
 * put at the top of the list.
 */
package com.pridelia.page.my.message.notifymessage.interactmessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.message.entity.Message;
import com.pridelia.model.request.AddCommentRequest;
import com.pridelia.model.sns.Comment;
import com.pridelia.page.my.message.notifymessage.interactmessage.adapter.InteractMessageAdapter;
import com.pridelia.page.my.message.notifymessage.interactmessage.model.InteractMessage;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vondear.rxtools.RxKeyboardTool;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers this path with ARouter so other screens can open this page by path instead of by
 * class.
 */
@Route(path = "/my/message/notifymessage/interactmessage/InteractMessagePage")
public class InteractMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    /**
     * Created in onCreate. The click handlers read items from it, and doComment() inserts the
     * locally built reply item into it.
     */
    InteractMessageAdapter interactMessageAdapter;
    /**
     * One tracker per page instance, used to report a successful reply.
     */
    TrackEvent trackEvent = new TrackEvent();
    @BindView(R.id.inputCommentEt)
    EditText inputCommentEt;
    @BindView(R.id.inputPanel)
    FrameLayout inputPanel;
    @BindView(R.id.containerLayout)
    View containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_interact_message);
        // Must run after setContentView so the bound ids resolve in the inflated layout; titleTv
        // is used right after this.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.interact_notify);

        interactMessageAdapter = new InteractMessageAdapter();
        interactMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InteractMessage message = interactMessageAdapter.getItem(position);

                // Only the pairing of type 4 with order status 3 opens the refund router. For
                // example, type 4 with status 2, or type 3 with status 3, both fall through to the
                // plain router.
                if (message.getType() == 4 && message.getOrderStatus() == 3) {
                    Router.start(message.getRefundRouter());
                } else {
                    Router.start(message.getRouter());
                }
            }
        });
        interactMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.otherHeadIv:
                    case R.id.otherNameTv:
                        InteractMessage commentMessage = interactMessageAdapter.getItem(position);
                        // Tapping the avatar or the name both open the user page, passing this
                        // message's otherId as "userId".
                        ARouter.getInstance().build("/user/UserPage").withString("userId", commentMessage.getOtherId()).navigation();

                        break;
                    case R.id.replyBtn:
                        final InteractMessage commentMessage2 = interactMessageAdapter.getItem(position);


                        // Hint is the localized reply word, a space, the other user's name and a
                        // colon, so replying to a user named Ann shows the reply word followed by
                        // " Ann:".
                        String hintString = getString(R.string.reply) + " " + commentMessage2.getOtherName() + ":";

                        FloatEditorActivity.openEditor(InteractMessagePage.this, new EditorCallback() {
                            @Override
                            public void onAttached(ViewGroup rootView) {
                            }

                            @Override
                            public void onCancel(String content) {
                                // Keeps the cancelled text as the editor's default so the draft
                                // comes back the next time the editor opens; then closes the soft
                                // keyboard.
                                FloatEditorActivity.setDefaultValue(content);
                                RxKeyboardTool.hideSoftInput(InteractMessagePage.this);
                            }

                            @Override
                            public void onSubmit(String content) {
                                // Clears the saved draft first so the next editor starts empty,
                                // then posts the reply for the item captured when the button was
                                // tapped.
                                FloatEditorActivity.setDefaultValue(null);
                                doComment(commentMessage2, content);
                            }
                        }, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content)
                                , hintString,
                                new InputFilter[]{new InputNumFilter(200, true)});
                        break;
                    case R.id.orderLayout:
                        InteractMessage message = interactMessageAdapter.getItem(position);
                        // Always uses the plain router, unlike the whole-item tap, which can pick
                        // the refund router.
                        Router.start(message.getRouter());
                        break;
                }
            }
        });
        // Configuration must come before doRefreshRequest, because the refresh calls back into
        // call() and handleResponse() through this stub.
        cdv.config(interactMessageAdapter, this);
        cdv.getRecyclerView().setItemAnimator(null);
        cdv.doRefreshRequest();

    }

    @OnClick({R.id.titleBackBtn, R.id.containerLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.containerLayout:
                break;
        }
    }

    /**
     * Builds a reply whose object is the target comment (objectType "comment", objectId from
     * otherCommentId), with the item's goodsId as origin and goodsType as subject. The loading
     * dialog opens before the request; the success branch dismisses it, and every failure,
     * including a thrown exception, reaches onFailure, which also dismisses it.
     */
    private void doComment(final InteractMessage targetCommentMessage, String content) {
        Comment comment = new Comment();
        comment.setSubject(targetCommentMessage.getGoodsType());
        comment.setContent(content);
        comment.setOriginObjectId(targetCommentMessage.getGoodsId());
        comment.setObjectId(targetCommentMessage.getOtherCommentId());
        comment.setObjectType("comment");
        final LoadingDialog loadingDialog = LoadingDialog.newBuilder().with(InteractMessagePage.this).show();
        AddCommentRequest.newBuilder().comment(comment).build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 201 Created counts as success. Any other status, 200 included, raises
                    // an exception whose message is taken from the error body, and the catch below
                    // shows that message.
                    if (response.code() != HttpURLConnection.HTTP_CREATED) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    } else {
                        trackEvent.sendEvent(InteractMessagePage.this, "my_comment_msg_reply_success", "评论消息页面回复成功");
                        // Replying to one's own message: show the new reply at the top of the list right away
                        if (AccountUtil.getCurrentUser().getId().equals(targetCommentMessage.getOtherId())) {
                            // The created comment is read back from the body so the local item can
                            // carry its server id and content.
                            String json = RetrofitUtil.getResponseBodyAsString(response);
                            Comment respComment = JSON.parseObject(json, Comment.class);

                            // Builds a local item of type 3 and targetType 5. The current user
                            // fills the other* author fields and the current time is the
                            // otherTime. The target's comment and name move into the my* fields,
                            // and the server's reply content and id fill otherComment and
                            // otherCommentId. Goods, cover, media and router values are copied
                            // from the target unchanged.
                            InteractMessage respCommentMessage = InteractMessage.newBuilder().type(3)
                                    .otherAvatar(AccountUtil.getCurrentUser().getAvatar())
                                    .otherId(AccountUtil.getCurrentUser().getId())
                                    .otherName(AccountUtil.getCurrentUser().getAccount())
                                    .goodsId(targetCommentMessage.getGoodsId())
                                    .goodsType(targetCommentMessage.getGoodsType())
                                    .otherTime(System.currentTimeMillis())
                                    .mediaReleaseDate(targetCommentMessage.getMediaReleaseDate())
                                    .cover(targetCommentMessage.getCover())
                                    .targetType(5)
                                    .mediaTitle(targetCommentMessage.getMediaTitle())
                                    .myComment(targetCommentMessage.getOtherComment())
                                    .myName(targetCommentMessage.getOtherName())
                                    .router(targetCommentMessage.getRouter())
                                    .otherComment(respComment.getContent())
                                    .otherCommentId(respComment.getId())
                                    .build();
                            // Insert at index 0 and then scroll to the top so the new reply is
                            // visible without a refresh.
                            interactMessageAdapter.addData(0, respCommentMessage);
                            cdv.backToTop(true);
                        }
                        ToastX.show(R.string.reply_success);
                        loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Sends any exception, including a parse failure of the response body, down
                    // the same path as a network failure.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                ToastX.show(t.getMessage());
            }
        });
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Asks for "interact" messages, 15 per page, using the page number that CommonDataView
        // supplies.
        return ApiManager.getService().message("interact", 15, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Message> messageList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                messageList.addAll(JSON.parseArray(page.getContent(), Message.class));
            }
            for (Message message : messageList) {
                InteractMessage interactMessage = InteractMessage.parse(message);
                if (interactMessage != null) {
                    resultList.add(interactMessage);
                }
            }
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }
}

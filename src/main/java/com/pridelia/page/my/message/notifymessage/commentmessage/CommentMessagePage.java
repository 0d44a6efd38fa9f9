/*
 * Shows the user's comment notifications as a paged list and lets them reply to one from a
 * floating editor. CommonDataView drives the list: this page supplies the request for a page
 * number through call(), and handleResponse() turns the returned JSON into CommentMessage rows for
 * CommentMessageAdapter. Row taps open the item's router target or the sender's user page. The
 * reply button opens the editor, and submitting runs doComment(), which posts the reply and, when
 * the replied-to sender is the current user, inserts the new reply at the top of the list.
 * onCreate must bind the views and build the adapter before cdv.config() and the first refresh.
 */
package com.pridelia.page.my.message.notifymessage.commentmessage;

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
import com.pridelia.model.message.view.CommentContent;
import com.pridelia.model.request.AddCommentRequest;
import com.pridelia.model.sns.Comment;
import com.pridelia.page.my.message.notifymessage.commentmessage.adapter.CommentMessageAdapter;
import com.pridelia.page.my.message.notifymessage.commentmessage.model.CommentMessage;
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

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/my/message/notifymessage/commentmessage/CommentMessagePage")
public class CommentMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    /**
     * Created in onCreate and shared by the click listeners, cdv.config() and doComment(), which
     * inserts into it, so it must exist before any of these run.
     */
    CommentMessageAdapter commentMessageAdapter;

    @BindView(R.id.containerLayout)
    View containerLayout;
    @BindView(R.id.inputCommentEt)
    EditText inputCommentEt;
    @BindView(R.id.inputPanel)
    FrameLayout inputPanel;

    /**
     * Used only to log a successful reply in doComment().
     */
    TrackEvent trackEvent = new TrackEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_comment_message);
        // Fills the @BindView fields, so every use of titleTv, cdv or the input views below
        // depends on this running after setContentView.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.comment);

        commentMessageAdapter = new CommentMessageAdapter();
        commentMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the router string carried by the item, which handleResponse()
                // takes from the commented object.
                CommentMessage commentMessage = commentMessageAdapter.getItem(position);
                Router.start(commentMessage.getRouter());
            }
        });
        commentMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so that the anonymous EditorCallback below can pass it to doComment()
                // after the editor submits.
                final CommentMessage commentMessage;
                switch (view.getId()) {
                    case R.id.otherHeadIv:
                    case R.id.otherNameTv:
                        commentMessage = commentMessageAdapter.getItem(position);
                        // Avatar and name taps open the sender's profile, passing the sender's id
                        // as userId.
                        ARouter.getInstance().build("/user/UserPage").withString("userId", commentMessage.getOtherId()).navigation();
                        break;
                    case R.id.replyBtn:
                        commentMessage = commentMessageAdapter.getItem(position);
                        // Editor text is the reply string, a space, the sender name and a colon;
                        // for a sender named N it is the reply string followed by " N:".
                        String content = getString(R.string.reply) + " " + commentMessage.getOtherName() + ":";
                        FloatEditorActivity.openEditor(CommentMessagePage.this, new EditorCallback() {

                            @Override
                            public void onAttached(ViewGroup rootView) {

                            }

                            @Override
                            public void onCancel(String value) {
                                // Cancelling stores the typed text through setDefaultValue and
                                // hides the soft keyboard.
                                FloatEditorActivity.setDefaultValue(value);
                                RxKeyboardTool.hideSoftInput(CommentMessagePage.this);
                            }

                            @Override
                            public void onSubmit(String value) {
                                // Submitting resets the stored value to null before the reply is
                                // sent.
                                FloatEditorActivity.setDefaultValue(null);
                                doComment(commentMessage, value);
                            }
                        }, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content), content, new InputFilter[]{new InputNumFilter(200, true)});
                        break;
                }
            }
        });
        cdv.config(commentMessageAdapter, this);
        // With no item animator, rows that are inserted or refreshed appear without RecyclerView's
        // default animations.
        cdv.getRecyclerView().setItemAnimator(null);
        // First load, requested through the stub that config() just registered, so config must
        // come first.
        cdv.doRefreshRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({2131755333, R.id.titleBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }

    /**
     * Posts a reply to the comment held in targetCommentMessage. The new Comment targets that
     * comment's id with object type "comment", its origin object is the commented item (goodsId),
     * and its subject is the item's type. A loading dialog stays up until onResponse or onFailure
     * dismisses it.
     */
    private void doComment(CommentMessage targetCommentMessage, String inputContent) {
        Comment comment = new Comment();
        comment.setSubject(targetCommentMessage.getGoodsType());
        comment.setContent(inputContent);
        comment.setOriginObjectId(targetCommentMessage.getGoodsId());
        comment.setObjectId(targetCommentMessage.getOtherCommentId());
        comment.setObjectType("comment");

        final LoadingDialog loadingDialog = LoadingDialog.newBuilder().with(this).show();
        AddCommentRequest.newBuilder().comment(comment).build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 201 counts as success. Any other code becomes an exception carrying the
                    // server's error message, which the catch below hands to onFailure.
                    if (response.code() == 201) {
                        trackEvent.sendEvent(CommentMessagePage.this, "my_comment_msg_reply_success", "评论消息页面回复成功");
                        // The reply is added to the list only when the sender of the replied-to
                        // comment is the current user; otherwise the list is left as it was
                        // loaded.
                        if (AccountUtil.getCurrentUser().getId().equals(targetCommentMessage.getOtherId())) {
                            String commentJson = RetrofitUtil.getResponseBodyAsString(response);
                            // The 201 body is parsed as the created Comment, which supplies the
                            // reply's content and id.
                            Comment comment = JSON.parseObject(commentJson, Comment.class);
                            // Builds the row as if it had been received: the current user is the
                            // sender, the replied-to comment becomes myComment with its author as
                            // myName, and targetType 5 makes the adapter show the quoted line.
                            CommentMessage respCommentMessage = CommentMessage.newBuilder()
                                    .otherAvatar(AccountUtil.getCurrentUser().getAvatar())
                                    .otherId(AccountUtil.getCurrentUser().getId())
                                    .otherName(AccountUtil.getCurrentUser().getAccount())
                                    .goodsId(targetCommentMessage.getGoodsId())
                                    .goodsType(targetCommentMessage.getGoodsType())
                                    .otherTime(System.currentTimeMillis())
                                    .mediaReleaseDate(targetCommentMessage.getMediaReleaseDate())
                                    .cover(targetCommentMessage.getCover())
                                    // 5: reply to a comment
                                    .targetType(5)
                                    .mediaTitle(targetCommentMessage.getMediaTitle())
                                    .myComment(targetCommentMessage.getOtherComment())
                                    .myName(targetCommentMessage.getOtherName())
                                    .router(targetCommentMessage.getRouter())
                                    .otherComment(comment.getContent())
                                    .otherCommentId(comment.getId()).build();
                            // Inserted at index 0, and the list then scrolls back to the top so
                            // the new row is in view.
                            commentMessageAdapter.addData(0, respCommentMessage);
                            cdv.backToTop(true);

                        }
                        ToastX.show(R.string.reply_success);
                        loadingDialog.dismiss();
                    } else {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                } catch (Exception e) {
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
        // Fetches the "comment" message type, 15 per page, for the page number that CommonDataView
        // supplies.
        return ApiManager.getService().message("comment", 15L, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String responseJson, List resultList) {
        try {
            Page page = JSON.parseObject(responseJson, Page.class);
            List<Message> messageList = new LinkedList<>();
            String content = page.getContent();
            // An empty content string yields no rows, but the page count is still returned.
            if (!TextUtils.isEmpty(content)) {
                messageList.addAll(JSON.parseArray(page.getContent(), Message.class));
            }
            for (Message message : messageList) {
                // 可能会抛异常
                CommentContent commentContent = null;
                // A message whose content does not convert to CommentContent leaves commentContent
                // null and is skipped, and so is one that has no comment.
                try {
                    commentContent = message.getContent().toJavaObject(CommentContent.class);
                } catch (Exception e) {

                }
                if (commentContent != null && commentContent.getComment() != null) {
                    // Map the commented object's subject to the item's target type (5 = reply to a comment)
                    int targetType;
                    // A comment that answers another comment is always type 5. Otherwise the
                    // commented object's subject picks the type: for example "photo" gives 2, and
                    // an unrecognised subject falls back to 5.
                    if (commentContent.getComment().getOriginComment() != null) {
                        targetType = 5;
                    } else {
                        switch (commentContent.getMoment().getSubject()) {
                            case "article":
                                targetType = 3;
                                break;
                            case "video":
                                targetType = 1;
                                break;
                            case "photo":
                                targetType = 2;
                                break;
                            case "video_course":
                                targetType = 7;
                                break;
                            case "major_course":
                                targetType = 8;
                                break;
                            case "special_topic":
                                targetType = 4;
                                break;
                            case "training_course":
                                targetType = 10;
                                break;
                            case "private_course":
                                targetType = 9;
                                break;
                            default:
                                targetType = 5;
                                break;
                        }
                    }
                    // When there is no origin comment this chain throws and myComment stays empty;
                    // myName below behaves the same way.
                    String myComment = "";
                    try {
                        myComment = commentContent.getComment().getOriginComment().getContent();
                    } catch (Exception e) {

                    }
                    String myName = "";
                    try {
                        myName = commentContent.getComment().getOriginComment().getUser();
                    } catch (Exception e) {

                    }
                    // Sender fields describe who commented, and the goods and media fields
                    // describe the commented object (the moment). The row's time is the message's
                    // creation time.
                    CommentMessage commentMessage = CommentMessage.newBuilder()
                            .otherAvatar(commentContent.getSender().getAvatar())
                            .otherId(commentContent.getSender().getId())
                            .otherName(commentContent.getSender().getName())
                            .goodsId(commentContent.getMoment().getId())
                            .goodsType(commentContent.getMoment().getSubject())
                            .otherTime(message.getCreateTime())
                            .mediaReleaseDate(commentContent.getMoment().getCreateTime())
                            .cover(commentContent.getMoment().getCover())
                            .targetType(targetType)
                            .mediaTitle(commentContent.getMoment().getTitle())
                            .myComment(myComment)
                            .myName(myName)
                            .router(commentContent.getMoment().getRouter())
                            .otherComment(commentContent.getComment().getContent())
                            .otherCommentId(commentContent.getComment().getId())
                            .build();
                    resultList.add(commentMessage);
                }
            }
            // Total pages are taken from the Page wrapper.
            return new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}

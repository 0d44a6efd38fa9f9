/*
 * Shows the current user's like notifications. Pages of "praise" messages are loaded through
 * CommonDataView, each raw message becomes a LikeMessage row, and the rows are shown by
 * LikeMessageAdapter. onCreate wires the adapter's click listeners, then hands the adapter and
 * this page, as the RetrofitStub, to the data view before asking it to refresh. call builds the
 * request for a page number, and handleResponse parses the JSON body into the list it is given,
 * reporting either the total page count or an error message. Tapping a row follows the liked
 * item's router string, and tapping the sender's avatar or name opens that user's page.
 */
package com.pridelia.page.my.message.notifymessage.likemessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.message.entity.Message;
import com.pridelia.model.message.view.PraiseContent;
import com.pridelia.page.my.message.notifymessage.likemessage.adapter.LikeMessageAdapter;
import com.pridelia.page.my.message.notifymessage.likemessage.model.LikeMessage;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Route(path = "/my/message/notifymessage/likemessage/LikeMessagePage")
public class LikeMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {


    @BindView(R.id.cdv)
    CommonDataView cdv;
    @BindView(R.id.titleTv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_like_message);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.like);
        // The adapter must exist before the listeners and before cdv.config, since both listeners
        // read rows back from it by position.
        likeMessageAdapter = new LikeMessageAdapter();
        likeMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row carries the router string of the liked moment, so a tap on the row
                // outside the child views hands that string to Router.start.
                LikeMessage likeMessage = likeMessageAdapter.getItem(position);
                Router.start(likeMessage.getRouter());
            }
        });
        likeMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view holder registers only otherHeadIv and otherNameTv as child-click views,
                // so only those ids arrive here. Both open the sender's user page with the
                // sender's id as userId.
                switch (view.getId()) {
                    case R.id.otherHeadIv:
                    case R.id.otherNameTv:
                        LikeMessage likeMessage = likeMessageAdapter.getItem(position);
                        ARouter.getInstance()
                                .build("/user/UserPage")
                                .withString("userId", likeMessage.getOtherId()).navigation();
                        break;
                }
            }
        });
        // The data view needs the adapter and this stub before doRefreshRequest is issued, because
        // call and handleResponse supply its requests and parsed rows.
        cdv.config(likeMessageAdapter, this);
        cdv.doRefreshRequest();


    }

    /**
     * Shared by the two click listeners and the data view, and set once in onCreate.
     */
    LikeMessageAdapter likeMessageAdapter;

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }


    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Asks the message service for the "praise" kind, passing 15 and the page number supplied
        // by the data view.
        return ApiManager.getService().message("praise", 15, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            // The page wrapper holds the messages as a JSON string in content. A null or empty
            // content leaves messageList empty, so no rows are added but the total page count is
            // still reported.
            Page page = JSON.parseObject(respJson, Page.class);
            List<Message> messageList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                messageList.addAll(JSON.parseArray(page.getContent(), Message.class));
            }
            for (Message message : messageList) {
                PraiseContent record = null;
                try {
                    // If a message's content cannot be read as PraiseContent, record stays null
                    // and the message is skipped without failing the page.
                    record = message.getContent().toJavaObject(PraiseContent.class);
                } catch (Exception e) {

                }
                if (record == null) continue;
                int targetType;
                // A like on a comment always gets type 5, whatever the moment's subject. Otherwise
                // the subject picks the type: "photo" gives 2, "video_course" gives 7, and an
                // unknown subject also falls back to 5.
                if (record.getComment() != null) {
                    targetType = 5;
                } else {
                    switch (record.getMoment().getSubject()) {
                        case "video":
                            targetType = 1;
                            break;
                        case "photo":
                            targetType = 2;
                            break;
                        case "article":
                            targetType = 3;
                            break;
                        case "special_topic":
                            targetType = 4;
                            break;
                        case "video_course":
                            targetType = 7;
                            break;
                        case "major_course":
                            targetType = 8;
                            break;
                        case "private_course":
                            targetType = 9;
                            break;
                        case "training_course":
                            targetType = 10;
                            break;
                        default:
                            targetType = 5;
                            break;
                    }
                }

                // When there is no comment, getComment() is null and these calls throw, so both
                // strings stay empty. The adapter shows them only for type 5.
                String myComment = "";
                try {
                    myComment = record.getComment().getContent();
                } catch (Exception e) {

                }
                String myName = "";
                try {
                    myName = record.getComment().getUser();
                } catch (Exception e) {

                }
                // Sender and moment fields are read without guards. A message missing either
                // throws out of the loop to the outer catch, and the page is then reported as an
                // error carrying the exception message.
                resultList.add(LikeMessage
                        .newBuilder()
                        .otherAvatar(record.getSender().getAvatar())
                        .otherId(record.getSender().getId())
                        .otherName(record.getSender().getName())
                        .goodsId(record.getMoment().getId())
                        .otherTime(message.getCreateTime())
                        .mediaReleaseDate(record.getMoment().getCreateTime())
                        .cover(record.getMoment().getCover())
                        .targetType(targetType)
                        .mediaTitle(record.getMoment().getTitle())
                        .myComment(myComment)
                        .myName(myName)
                        .router(record.getMoment().getRouter())
                        .router(record.getMoment().getRouter())
                        .build());

            }

            // On success the result carries the server's total page count. The catch below turns
            // any exception into a result carrying its message.
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

}

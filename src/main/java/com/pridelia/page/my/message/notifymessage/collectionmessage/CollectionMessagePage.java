/*
 * Shows a paged list of favorite notifications. CommonDataView calls call() with a page number to
 * fetch raw JSON, and handleResponse() turns each message into a CollectionMessage row for
 * CollectionMessageAdapter. The page JSON holds a content string that is itself a JSON array of
 * Message, and each message's content is converted to FavoriteContent, whose moment subject picks
 * a numeric target type. Tapping a row starts the moment's router string, and tapping the sender's
 * avatar or name opens the user page for the sender id. onCreate has to bind views before it
 * configures the list, and configuration has to come before the first refresh.
 */
package com.pridelia.page.my.message.notifymessage.collectionmessage;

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
import com.pridelia.model.message.view.FavoriteContent;
import com.pridelia.page.my.message.notifymessage.collectionmessage.adapter.CollectionMessageAdapter;
import com.pridelia.page.my.message.notifymessage.collectionmessage.model.CollectionMessage;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("unchecked")
@Route(path = "/my/message/notifymessage/collectionmessage/CollectionMessagePage")
public class CollectionMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;


    /**
     * Created in onCreate; both click listeners read rows from it by the clicked position.
     */
    CollectionMessageAdapter collectionMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_collection_message);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; titleTv and cdv stay null until this runs.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.collection);
        collectionMessageAdapter = new CollectionMessageAdapter();
        collectionMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Row taps navigate with the router string that handleResponse copied from the
                // moment.
                CollectionMessage collectionMessage = collectionMessageAdapter.getItem(position);
                Router.start(collectionMessage.getRouter());
            }
        });
        collectionMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar and the name raise child clicks, because ViewHolder registers
                // just those two ids, and both open the sender's profile by otherId.
                switch (view.getId()) {
                    case R.id.otherHeadIv:
                    case R.id.otherNameTv:
                        CollectionMessage collectionMessage = collectionMessageAdapter.getItem(position);
                        ARouter.getInstance().build("/user/UserPage").withString("userId", collectionMessage.getOtherId()).navigation();
                        break;
                }
            }
        });
        // config has to run before doRefreshRequest so the adapter and this RetrofitStub are in
        // place when the first page is requested.
        cdv.config(collectionMessageAdapter, this);
        cdv.doRefreshRequest();
    }

    @OnClick({R.id.titleBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Requests the favorite message type, with a fixed 15 as the second argument and the page
        // number supplied by CommonDataView.
        return ApiManager.getService().message("favorite", 15l, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            // Parsing happens in two stages: first the page wrapper, then its content field, which
            // holds the message array as a string. A null or empty content gives no rows rather
            // than an error.
            Page page = JSON.parseObject(respJson, Page.class);
            List<Message> messageList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                messageList.addAll(JSON.parseArray(page.getContent(), Message.class));
            }
            FavoriteContent favoriteContent;
            for (Message message : messageList) {
                favoriteContent = null;
                // Messages whose content can't be converted to FavoriteContent are skipped rather
                // than failing the page. This includes a null content, because the resulting
                // exception is thrown inside this try.
                try {
                    favoriteContent = message.getContent().toJavaObject(FavoriteContent.class);
                } catch (Exception e) {
                    //do nothing
                }
                if (favoriteContent == null) {
                    continue;
                }
                int targetType;
                // Maps the moment subject to a numeric target type: for example, "photo" gives 2
                // and "video_course" gives 7, and any unlisted subject gives 5. A null moment or
                // subject throws here and is reported through the outer catch as an error for the
                // whole page.
                switch (favoriteContent.getMoment().getSubject()) {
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
                }
                // Sender fields come from the favorite's sender, otherTime comes from the
                // message's own creation time, and the media fields and router come from the
                // moment.
                CollectionMessage collectionMessage = CollectionMessage.newBuilder()
                        .otherAvatar(favoriteContent.getSender().getAvatar())
                        .otherId(favoriteContent.getSender().getId())
                        .otherName(favoriteContent.getSender().getName())
                        .goodsId(favoriteContent.getMoment().getId())
                        .otherTime(message.getCreateTime())
                        .mediaReleaseDate(favoriteContent.getMoment().getCreateTime())
                        .cover(favoriteContent.getMoment().getCover())
                        .targetType(targetType)
                        .router(favoriteContent.getMoment().getRouter())
                        .mediaTitle(favoriteContent.getMoment().getTitle())
                        .build();
                // Rows are appended to the list CommonDataView passed in. Rows added before a
                // later exception stay in that list even though an error result is returned.
                resultList.add(collectionMessage);
            }
            // On success the result carries the page's total page count.
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            // Any parsing failure becomes a result that holds only the exception message.
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

}

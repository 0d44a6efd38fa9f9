/*
 * Activity that lists system notifications page by page. onCreate binds the views, hands a new
 * SystemMessageAdapter and this activity to CommonDataView, links the adapter back to that view,
 * then starts the first refresh. The activity acts as CommonDataView's RetrofitStub: call(page)
 * supplies the request for a page, and handleResponse turns the response JSON into SystemMessage
 * rows appended to the list the view passes in.
 */
package com.pridelia.page.my.message.notifymessage.sysmessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.message.entity.Message;
import com.pridelia.model.message.view.SystemContent;
import com.pridelia.page.my.message.notifymessage.sysmessage.adapter.SystemMessageAdapter;
import com.pridelia.page.my.message.notifymessage.sysmessage.model.Operation;
import com.pridelia.page.my.message.notifymessage.sysmessage.model.SystemMessage;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/my/message/notifymessage/sysmessage/SysMessagePage")
public class SysMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    SystemMessageAdapter systemMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_sys_message);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        titleTv.setText(R.string.system_notify_title);

        // Order matters: the adapter and data source must be configured before doRefreshRequest,
        // which triggers the first call(page) and handleResponse round.
        systemMessageAdapter = new SystemMessageAdapter();
        cdv.config(systemMessageAdapter, this);
        systemMessageAdapter.setCommonDataView(cdv);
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

    @Override
    public Call<ResponseBody> call(long page) {
        // Asks the message service for the "system" category with a fixed 15L argument and
        // whatever page number CommonDataView is on.
        return ApiManager.getService().message("system", 15L, page);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String json, List dataList) {
        try {
            Page messagePage = JSON.parseObject(json, Page.class);
            List<Message> messageList = new LinkedList<>();
            // An empty content string leaves messageList empty, so nothing is added but the page
            // count is still returned.
            if (!TextUtils.isEmpty(messagePage.getContent())) {
                messageList.addAll(JSON.parseArray(messagePage.getContent(), Message.class));
            }

            for (Message message : messageList) {
                SystemContent systemContent = null;
                // A message whose content cannot be converted keeps systemContent null and is
                // skipped, instead of failing the whole page.
                try {
                    systemContent = message.getContent().toJavaObject(SystemContent.class);
                } catch (Exception e) {
                }
                if (systemContent != null) {
                    List<Operation> operationList = new LinkedList<>();
                    // Missing or empty operations give the row an empty operation list; otherwise
                    // each string becomes one Operation in the same order.
                    if (!ListUtil.isEmpty(message.getOperations())) {
                        for (String operationString : message.getOperations()) {
                            operationList.add(Operation.newBuilder()
                                    .operationType(operationString)
                                    .build());
                        }
                    }
                    // Rows are appended to the list owned by CommonDataView; a null createTime
                    // throws at longValue(), and the outer catch then reports an error while rows
                    // already added stay in dataList.
                    dataList.add(SystemMessage.newBuilder()
                            .id(message.getId())
                            .operationList(operationList)
                            .content(systemContent.getDetail())
                            .title(systemContent.getTitle())
                            .time(message.getCreateTime().longValue())
                            .build());
                }
            }

            return new CommonDataView.HandleResult(messagePage.getTotalPages());
        } catch (Exception e) {
            // getMessage() can be null, so the error result may carry no text.
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}

// Stand-in for com.netease.nim.uikit.business.session.activity.P2PMessageActivity (NetEase IM
// UIKit's chat screen, on an IM service that is not reachable here): a plain page listing the
// conversation with the account of the extra EXTRA_ACCOUNT (kept in memory by MsgStore), with a
// text field and a send button.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Builds its views in code and shows each stored message of the account as one "sender: text" row.
 */
public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    private String account;
    private LinearLayout messageList;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        showMessages();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                input.setText("");
                showMessages();
            }

            @Override
            public void onFailed(int code) {
                showMessages();
            }

            @Override
            public void onException(Throwable exception) {
                showMessages();
            }
        });
    }

    /**
     * Unlike the UIKit's chat screen, which watches for incoming messages, this list is rebuilt
     * from MsgStore only on opening and after each send answer.
     */
    private void showMessages() {
        messageList.removeAllViews();
        for (IMMessage message : MsgStore.get().read(account)) {
            TextView row = new TextView(this);
            String text = message.getContent() != null ? message.getContent()
                    : message.getAttachment() != null ? message.getAttachment().toJson(false) : "";
            row.setText(message.getFromAccount() + ": " + text);
            messageList.addView(row);
        }
    }
}

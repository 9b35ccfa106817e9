/*
 * Runs a one-to-one text chat screen on top of the chat SDK's local conversation store. initData
 * reads the peer's user name, opens the conversation and registers a message listener; every
 * change then goes through refresh, which marks the conversation read and reloads the whole list
 * from the store. Sending builds a text message, hands it to the SDK, clears the input and redraws
 * at once, with a second redraw when the SDK reports success. The listener is registered on the
 * process-wide client, so onDestroy removes it.
 */
package com.company.muyanmall.im.ui;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.base.BaseActivity;
import com.company.baseutils.L;
import com.company.muyanmall.R;
import com.company.muyanmall.im.DemoHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：one-to-one text chat with the IM user of the "userId" extra (a shop's chat account). The
 * list shows the local conversation, sent messages on the right and received ones on the left;
 * it is redrawn after each send and whenever the chat server delivers messages.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Peer's chat user name from the "userId" extra, read once; it names the conversation and is
     * the recipient of every message sent from this screen.
     */
    private String toChatUsername;
    /**
     * Set in initData and read by refresh, so refresh must not run before initData has opened the
     * conversation.
     */
    private EMConversation conversation;
    /**
     * Built in initView; refresh replaces its data with a new list each time.
     */
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;

    /**
     * The SDK calls this on its own thread, so the list is redrawn on the main thread.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(() -> refresh());
        }

        // Command, read, delivered and changed events are ignored, because the rows show only a
        // message's body and direction.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        // A recall changes the stored history, so the list is reloaded the same way as for new
        // messages.
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            runOnUiThread(() -> refresh());
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // One row per EMMessage of the conversation, in the order the conversation returns them.
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_chat_message) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                LinearLayout llMessage = helper.getView(R.id.ll_message);
                // Messages this client sent sit at the end edge; everything else, that is received
                // messages, sits at the start edge.
                llMessage.setGravity(item.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                // Only text bodies show their words; images, voice and any other body type show a
                // fixed placeholder.
                String text = item.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) item.getBody()).getMessage() : "[暂不支持的消息]";
                helper.setText(R.id.tv_content, text);
            }
        };
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void initData() {
        toChatUsername = getIntent().getStringExtra("userId");
        tvTitle.setText(DemoHelper.getInstance().getNickname(toChatUsername));
        // The true argument creates the conversation when none exists yet, so a first chat still
        // has a conversation to read and write.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        // Added only after conversation is set, because every callback that redraws calls refresh,
        // which reads conversation.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    /**
     * Shows the conversation from its first message and scrolls to the newest one.
     */
    private void refresh() {
        // Drawing the list counts as reading it, so every message shown is marked read.
        conversation.markAllMessagesAsRead();
        // The adapter gets its own list, so later changes to the conversation reach the screen
        // only through the next refresh.
        List<EMMessage> messages = new ArrayList<>(conversation.getAllMessages());
        adapter.setNewData(messages);
        if (!messages.isEmpty()) {
            // With 3 messages this scrolls to position 2, the newest; an empty list is skipped
            // because position -1 does not exist.
            rvMessage.scrollToPosition(messages.size() - 1);
        }
    }

    @OnClick(R.id.btn_send)
    void onClickSend() {
        // Trimmed, so input of only spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            // The hint text doubles as the prompt shown for empty input.
            ToastUtils.showShort(etContent.getHint().toString());
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // The status callback is attached before sendMessage so no status report is missed.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Status callbacks post to the main thread before touching views; success redraws
                // so the list shows the message's final state.
                runOnUiThread(() -> refresh());
            }

            @Override
            public void onError(int code, String error) {
                L.loge("发送消息失败：" + error);
                // A failure only logs the SDK's error text and shows a short toast; the list is
                // not redrawn here.
                runOnUiThread(() -> ToastUtils.showShort("发送失败"));
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared right after handing the message to the SDK, whatever the later
        // result.
        etContent.setText("");
        // Redraws at once so the new message appears before the server answers.
        refresh();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops later SDK callbacks from calling refresh on a destroyed
        // screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}

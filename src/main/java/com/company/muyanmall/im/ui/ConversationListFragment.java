/*
 * Lists every conversation held by the chat client, one row each with the peer's nickname and a
 * preview of its last message. refresh reloads them all into the adapter; onResume calls it, and
 * it is public so the hosting screen can call it again once nicknames have arrived. Tapping a row
 * opens ChatActivity with the conversation id, the same user name ChatActivity opens its
 * conversation with.
 */
package com.company.muyanmall.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.muyanmall.R;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.utils.PagerEnter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;

/**
 * 会话列表（activity_im）：当前聊天用户的会话，显示对方的名字和最后一条消息，每次回到页面和联系人名字到了时重读；点一行进入聊天
 */
public class ConversationListFragment extends Fragment {

    /**
     * Created in onCreateView; refresh replaces its data.
     */
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_im_list, container, false);
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.item_im_user) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                // A conversation without messages has no last message.
                EMMessage last = item.getLastMessage();
                // Blank with no message, the words for a text body, a fixed placeholder for any
                // other body type.
                String text = last == null ? "" : last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage() : "[暂不支持的消息]";
                // The nickname is looked up at draw time, which is why a refresh after names
                // arrive updates the rows.
                helper.setText(R.id.tv_name, DemoHelper.getInstance().getNickname(item.conversationId()))
                        .setText(R.id.tv_content, text);
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                PagerEnter.gotoChatActivity(getContext(), adapter.getData().get(position).conversationId()));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * 重读会话并重画各行（名字到了以后也调用）
     */
    public void refresh() {
        // getAllConversations returns a map keyed by conversation id; its values are copied into a
        // list in the map's iteration order, with no sort by time.
        adapter.setNewData(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values()));
    }
}

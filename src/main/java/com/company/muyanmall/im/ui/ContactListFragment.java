/*
 * Shows the chat contact list. Rows come from the contact map that DemoHelper keeps, minus the
 * current chat user and sorted by user name; showContacts rebuilds them. On each resume the stored
 * list is shown at once and, when a chat login exists, fetchContacts gets the contact names from
 * the chat server on an io thread, looks up their user info through IMModel, stores it with
 * IMActivity.saveContacts and redraws. Tapping a row opens ChatActivity with that contact's user
 * name.
 */
package com.company.muyanmall.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.basehttp.baserx.RxSubscriber;
import com.company.muyanmall.R;
import com.company.muyanmall.base.BaseResponse;
import com.company.muyanmall.bean.EMUserInfoBean;
import com.company.muyanmall.im.DemoHelper;
import com.company.muyanmall.im.IMActivity;
import com.company.muyanmall.im.IMModel;
import com.company.muyanmall.utils.PagerEnter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 通讯录（activity_mail_list）：聊天服务器上的联系人（不含自己），显示昵称和用户名，每次回到页面时重取；点一行进入聊天
 */
public class ContactListFragment extends Fragment {

    /**
     * Created in onCreateView; showContacts writes to it, so nothing may redraw before the view
     * exists.
     */
    private BaseQuickAdapter<EaseUser, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is itself the RecyclerView.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_im_list, container, false);
        adapter = new BaseQuickAdapter<EaseUser, BaseViewHolder>(R.layout.item_im_user) {
            @Override
            protected void convert(BaseViewHolder helper, EaseUser item) {
                // The first line shows the nickname from DemoHelper, the second the raw chat user
                // name.
                helper.setText(R.id.tv_name, DemoHelper.getInstance().getNickname(item.getUsername()))
                        .setText(R.id.tv_content, item.getUsername());
            }
        };
        // The position indexes the adapter's current list, which each showContacts replaces.
        adapter.setOnItemClickListener((a, view, position) ->
                PagerEnter.gotoChatActivity(getContext(), adapter.getData().get(position).getUsername()));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored contacts show first, so the list is filled before, or without, a server
        // answer.
        showContacts();
        // Without an earlier chat login the server is not asked, and only the stored list shows.
        if (EMClient.getInstance().isLoggedInBefore()) {
            fetchContacts();
        }
    }

    /**
     * 在后台线程从聊天服务器取联系人，再取他们的昵称和头像，存下后重画
     */
    private void fetchContacts() {
        // The contact names are joined with "#" into one string, e.g. [a, b] gives "a#b", and
        // passed to getUserInfoList as a single id string.
        Observable.fromCallable(() -> TextUtils.join("#", EMClient.getInstance().contactManager().getAllContactsFromServer()))
                .subscribeOn(Schedulers.io())
                .flatMap(ids -> new IMModel().getUserInfoList(ids))
                .subscribe(new RxSubscriber<BaseResponse<List<EMUserInfoBean>>>(getContext(), false) {
                    @Override
                    protected void _onNext(BaseResponse<List<EMUserInfoBean>> response) {
                        // Saves the server's user info, then redraws from DemoHelper's contact
                        // list.
                        IMActivity.saveContacts(response.getResultObject());
                        showContacts();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void showContacts() {
        List<EaseUser> contacts = new ArrayList<>();
        // If no current user name is stored this is null, equals never matches, and every contact
        // is listed.
        String me = DemoHelper.getInstance().getCurrentUsername();
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            if (!user.getUsername().equals(me)) {
                contacts.add(user);
            }
        }
        // Plain String.compareTo is case-sensitive, so "B" sorts before "a".
        Collections.sort(contacts, (a, b) -> a.getUsername().compareTo(b.getUsername()));
        adapter.setNewData(contacts);
    }
}

/*
 * Passes contact saves and loads straight through to the DemoDBManager singleton, which stores
 * them in the current chat user's database.
 */
package com.company.muyanmall.im;

import com.company.muyanmall.im.db.DemoDBManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * 聊天数据的存取（联系人存在当前用户的本地库里）
 */
public class DemoModel {

    /**
     * Replaces every stored contact with this list, inside a single database transaction.
     */
    public void saveContactList(List<EaseUser> contactList) {
        DemoDBManager.getInstance().saveContactList(contactList);
    }

    public Map<String, EaseUser> getContactList() {
        return DemoDBManager.getInstance().getContactList();
    }

    public void saveContact(EaseUser user) {
        DemoDBManager.getInstance().saveContact(user);
    }
}

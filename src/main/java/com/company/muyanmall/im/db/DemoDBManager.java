/*
 * Stores chat contacts in a SQLite table, in one database file per chat username. The singleton
 * opens the file lazily on first use, naming it after DemoHelper's current username at that
 * moment, and keeps it open until closeDB. Every public method is synchronized on the singleton,
 * so reads and writes do not interleave. Rows map to and from EaseUser through a username, nick
 * and avatar column, with username as the primary key.
 */
package com.company.muyanmall.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.company.baseapp.BaseApplication;
import com.company.muyanmall.im.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天联系人的本地库，每个聊天用户一个库文件（<用户名>_demo.db），打开的是当前用户的库。
 * 切换用户前要 closeDB()，下次使用时按新的当前用户重新打开。
 */
public class DemoDBManager {

    private static final String TABLE_NAME = "users";
    private static final String COLUMN_NAME_ID = "username";
    private static final String COLUMN_NAME_NICK = "nick";
    private static final String COLUMN_NAME_AVATAR = "avatar";

    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static DemoDBManager dbMgr;
    /**
     * Null means no database is open, and the next getDatabase call opens one.
     */
    private DbOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new DemoDBManager();
        }
        return dbMgr;
    }

    private SQLiteDatabase getDatabase() {
        if (dbHelper == null) {
            // Reads the username only when the helper is created, so a later change of user takes
            // effect only after closeDB. A null name yields the file "null_demo.db".
            dbHelper = new DbOpenHelper(BaseApplication.getAppContext(), DemoHelper.getInstance().getCurrentUsername());
        }
        // The first call creates the file and runs onCreate, and later calls return the open
        // database.
        return dbHelper.getWritableDatabase();
    }

    /**
     * 用新列表替换全部联系人
     */
    public synchronized void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = getDatabase();
        // The delete and the inserts commit together, so a failure part way leaves the old
        // contacts in place.
        db.beginTransaction();
        try {
            // Removes every row first, so contacts missing from the new list are dropped.
            db.delete(TABLE_NAME, null, null);
            for (EaseUser user : contactList) {
                // replace overwrites on a primary-key clash, so when a username appears twice in
                // the list, the later entry wins.
                db.replace(TABLE_NAME, null, toValues(user));
            }
            // Without this mark, endTransaction rolls back both the delete and the inserts.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 新增或更新一个联系人
     */
    public synchronized void saveContact(EaseUser user) {
        // Inserts a new row, or replaces the existing one with the same username.
        getDatabase().replace(TABLE_NAME, null, toValues(user));
    }

    /**
     * 全部联系人，以用户名为键
     */
    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getDatabase().query(TABLE_NAME,
                new String[]{COLUMN_NAME_ID, COLUMN_NAME_NICK, COLUMN_NAME_AVATAR},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 2 follow the projection order: username, nick, avatar.
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                // Keyed by username, which is the primary key, so no two rows share a key.
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    /**
     * 关闭当前用户的库
     */
    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing the helper lets the next getDatabase call open the file for the
            // then-current username.
            dbHelper = null;
        }
    }

    private static ContentValues toValues(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getUsername());
        values.put(COLUMN_NAME_NICK, user.getNickname());
        values.put(COLUMN_NAME_AVATAR, user.getAvatar());
        return values;
    }

    private static final class DbOpenHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;

        DbOpenHelper(Context context, String username) {
            // The file name is built from the username; for example, "u1" gives "u1_demo.db".
            super(context, username + "_demo.db", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the file is first created, and makes username the primary key that
            // replace relies on.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NAME_NICK + " TEXT, "
                    + COLUMN_NAME_AVATAR + " TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

/*
 * Stores the document dictionary in a local SQLite database, with a second table of codes that
 * lookups could not find. insertList fills the document table and queryDocmentItem reads it. On a
 * miss, queryDocmentItem calls recordException, which bumps that code's counter. querAllExceptions
 * reads the miss table and cleanUpAllExceptions empties it. Both tables are keyed by the code
 * column, so each code has at most one row per table. All access goes through one process-wide
 * instance that holds a single SQLiteOpenHelper.
 */
package com.qx.wz.res.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.qx.wz.res.ResManager;
import com.qx.wz.res.bean.DocmentItem;
import com.qx.wz.res.bean.ExceptionItem;
import com.qx.wz.res.utils.ResLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The document dictionary database: documents by code (Chinese and English text) and the codes
 * that were looked up but missing (reported later by ResManager.reportExceptions).
 */
public class ResDbAdapter {

    private static final String TAG = "ResDbAdapter";
    private static final String DB_NAME = "qx_res.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_DOC = "document";
    /**
     * This column name is the primary key of both tables.
     */
    private static final String COL_CODE = "document_code";
    private static final String COL_EN = "document_en";
    private static final String COL_CN = "document_cn";

    private static final String TABLE_EXCEPTION = "exception";
    private static final String COL_PLATFORM = "platform_name";
    private static final String COL_LAST_TIME = "last_occur_time";
    private static final String COL_ERROR = "error_msg";
    private static final String COL_TIMES = "occur_times";

    /** 查询英文文案 */
    public static final String LANGUAGE_EN = "lan_en";
    /** 查询中文文案 */
    public static final String LANGUAGE_CN = "lan_cn";
    /**
     * Package-private message that queryDocmentItem stores for a code with no document row.
     */
    static final String ERROR_NOT_FOUND = "document not found";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ResDbAdapter sInstance;
    private final DbHelper mHelper;

    public static ResDbAdapter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ResDbAdapter.class) {
                if (sInstance == null) {
                    // Only the first caller's context is used. The application context is
                    // preferred so that the singleton does not keep an Activity alive.
                    sInstance = new ResDbAdapter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Protected, so a subclass can build its own instance outside getInstance.
     */
    protected ResDbAdapter(Context context) {
        mHelper = new DbHelper(context);
    }

    /**
     * Inserts or replaces the documents (by code) in one transaction.
     *
     * @return the number of rows written
     */
    public int insertList(List<DocmentItem> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int count = 0;
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (DocmentItem item : items) {
                // Items with a null or empty code are skipped and not counted, because the code is
                // the primary key.
                if (item == null || TextUtils.isEmpty(item.getDocumentCode())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(COL_CODE, item.getDocumentCode());
                values.put(COL_EN, item.getDocumentEN());
                values.put(COL_CN, item.getDocumentCN());
                // CONFLICT_REPLACE overwrites an existing row with the same code. A code repeated
                // within the list is written and counted twice, and the last write wins. Example:
                // [A, null, A'] returns 2 and leaves A' stored.
                if (db.insertWithOnConflict(TABLE_DOC, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ResLog.e(TAG, "insertList : " + e);
            // No setTransactionSuccessful call was reached, so endTransaction rolls back every row
            // of this call, and 0 matches what is stored.
            count = 0;
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * Text of the code in the language ("lan_cn" or "lan_en"; English falls back to Chinese).
     * A missing code is recorded as an exception and gives "".
     */
    public String queryDocmentItem(String documentCode, String language) {
        if (TextUtils.isEmpty(documentCode)) {
            return "";
        }
        String cn = null;
        String en = null;
        boolean found = false;
        Cursor cursor = null;
        try {
            cursor = mHelper.getReadableDatabase().query(TABLE_DOC, new String[]{COL_CN, COL_EN},
                    COL_CODE + " = ?", new String[]{documentCode}, null, null, null);
            // Only the first row is read; the primary key allows at most one.
            if (cursor.moveToFirst()) {
                found = true;
                cn = cursor.getString(0);
                en = cursor.getString(1);
            }
        } catch (Exception e) {
            ResLog.e(TAG, "queryDocmentItem : " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A query that threw also leaves found false, so a database error is recorded as a missing
        // document as well.
        if (!found) {
            recordException(documentCode, ERROR_NOT_FOUND);
            return "";
        }
        // Example: with language "lan_en", en "" and cn "订单", the result is "订单". Any language
        // other than LANGUAGE_EN, null included, gives the Chinese text.
        String value = LANGUAGE_EN.equals(language) && !TextUtils.isEmpty(en) ? en : cn;
        return value == null ? "" : value;
    }

    /**
     * Counts one more occurrence of an error for the code.
     */
    public void recordException(String documentCode, String errorMsg) {
        try {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            // The old count is read first, then the whole row is rewritten with count + 1, outside
            // any transaction. Example: a code with no row gets 1, and a row holding 3 becomes 4.
            int times = 0;
            Cursor cursor = db.query(TABLE_EXCEPTION, new String[]{COL_TIMES}, COL_CODE + " = ?",
                    new String[]{documentCode}, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    times = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(COL_CODE, documentCode);
            values.put(COL_PLATFORM, ResManager.PLATFORM_NAME);
            values.put(COL_LAST_TIME, System.currentTimeMillis());
            // The replace also overwrites platform, time and message with the latest values, so
            // only the most recent miss details are kept.
            values.put(COL_ERROR, errorMsg);
            values.put(COL_TIMES, times + 1);
            db.insertWithOnConflict(TABLE_EXCEPTION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // Failures are only logged, so this bookkeeping never makes a lookup fail.
            ResLog.e(TAG, "recordException : " + e);
        }
    }

    /**
     * Returns the misses newest first. The list is empty, never null, when there are no rows or
     * the query fails.
     */
    public List<ExceptionItem> querAllExceptions() {
        List<ExceptionItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mHelper.getReadableDatabase().query(TABLE_EXCEPTION,
                    new String[]{COL_CODE, COL_PLATFORM, COL_LAST_TIME, COL_ERROR, COL_TIMES},
                    null, null, null, null, COL_LAST_TIME + " DESC");
            while (cursor.moveToNext()) {
                ExceptionItem item = new ExceptionItem();
                item.setDocumentCode(cursor.getString(0));
                item.setPlatformName(cursor.getString(1));
                item.setLastOccurTime(cursor.getLong(2));
                item.setErrorMsg(cursor.getString(3));
                item.setOccurTimes(cursor.getInt(4));
                list.add(item);
            }
        } catch (Exception e) {
            ResLog.e(TAG, "querAllExceptions : " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public void cleanUpAllExceptions() {
        try {
            // A null where clause removes every row of the miss table; the document table is not
            // touched.
            mHelper.getWritableDatabase().delete(TABLE_EXCEPTION, null, null);
        } catch (Exception e) {
            ResLog.e(TAG, "cleanUpAllExceptions : " + e);
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOC + " ("
                    + COL_CODE + " TEXT PRIMARY KEY, "
                    + COL_EN + " TEXT, "
                    + COL_CN + " TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EXCEPTION + " ("
                    + COL_CODE + " TEXT PRIMARY KEY, "
                    + COL_PLATFORM + " TEXT, "
                    + COL_LAST_TIME + " INTEGER, "
                    + COL_ERROR + " TEXT, "
                    + COL_TIMES + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops both tables, which loses the dictionary and any misses not
            // yet reported; onCreate then rebuilds them empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOC);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXCEPTION);
            onCreate(db);
        }
    }
}

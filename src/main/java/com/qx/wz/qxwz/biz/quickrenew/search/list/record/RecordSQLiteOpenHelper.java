package com.qx.wz.qxwz.biz.quickrenew.search.list.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索记录数据库：一张 records 表（_id 自增，name 为搜索词）
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * Database of the service search records (RecordDbDao).
     */
    private static final String DB_NAME = "records.db";
    private static final int DB_VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        this(context, DB_NAME);
    }

    /**
     * @param dbName file name of the database, so each kind of search keeps its own records
     */
    public RecordSQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists records(_id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Reuses RecordDbDao unchanged, handing it a RecordSQLiteOpenHelper opened on drygoods_records.db
 * so these records stay apart from records.db.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.record;

import android.content.Context;

/**
 * 干货搜索记录：与服务搜索记录（RecordDbDao）同样的读写，存在自己的数据库文件里
 */
public class DryGoodsDbDao extends RecordDbDao {
    private static final String DB_NAME = "drygoods_records.db";

    public DryGoodsDbDao(Context context) {
        super(new RecordSQLiteOpenHelper(context, DB_NAME));
    }
}

/*
 * Keeps search history in a SQLite "records" table with "name" and "_id" columns, opened through a
 * RecordSQLiteOpenHelper. addRecords first calls isHasRecord, so a name already stored is skipped;
 * otherwise it inserts the name and prunes the oldest rows until no more than MAX_COUNT remain.
 * Most methods keep the opened database in the shared recordsDb field and close it before
 * returning, so every call reopens it. When the helper is null, each public method returns early
 * with nothing done, false, an empty list or -1.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
* 基本数据库的封装使用类
**/
public class RecordDbDao {

    /**
     * Upper bound on stored rows; addRecords deletes the surplus after each insert.
     */
    private int MAX_COUNT = 5;
    private RecordSQLiteOpenHelper recordHelper;
    /**
     * Shared by several methods, each of which reassigns it from the helper before use.
     */
    private SQLiteDatabase recordsDb;

    public RecordDbDao(Context context) {
        recordHelper = new RecordSQLiteOpenHelper(context);
    }

    // 使用指定的数据库（如干货搜索记录）
    protected RecordDbDao(RecordSQLiteOpenHelper helper) {
        recordHelper = helper;
    }

    // 添加记录到数据库
    public void addRecords(String name) {
    	if(ObjectUtil.isNull(recordHelper)){
    		return;
    	}
        // 如果库中已存在该记录 则不添加
        if (isHasRecord(name)) {
            return;
        }
        // Must be fetched again here, because isHasRecord has already closed the database it
        // opened.
        recordsDb = recordHelper.getReadableDatabase();

        if(ObjectUtil.nonNull(recordsDb)){
            // 添加新记录
            ContentValues values = new ContentValues();
            values.put("name", name);
            recordsDb.insert("records", null, values);
            // 超过最大的记录数 删除最先存入的多余记录
            Cursor cursor = recordsDb.query("records", null,null,null,null,null,null);
            if(ObjectUtil.nonNull(cursor)){
                if (cursor.moveToNext()) {
                    int count = cursor.getCount();
                    if(count > MAX_COUNT){
                        int columnIndex = cursor.getColumnIndexOrThrow("_id");
                        int minId = cursor.getInt(columnIndex);
                        // Example: with 7 rows holding ids 3 through 9, minId is 3 and maxId is 3
                        // + (7 - 5) = 5, so the delete below removes ids 3 and 4. This relies on
                        // the first row having the smallest id and on the ids running without
                        // gaps.
                        int maxId = minId +  (count - MAX_COUNT);
                        // 删除多余的行
                        if(ObjectUtil.nonNull(recordsDb)){
                            recordsDb.delete("records","_id<?",new String[]{maxId+""});
                        }
                    }
                }
                // The database and cursor are closed only in the branch where the cursor is
                // non-null.
                recordsDb.close();
                cursor.close();
            }
        }
    }

    // 是否存在该记录名 存在返回true
    public boolean isHasRecord(String name) {
        boolean has = false;
        if(ObjectUtil.isNull(recordHelper)){
            return has;
        }
        recordsDb =recordHelper.getReadableDatabase();
        if(ObjectUtil.nonNull(recordsDb)){
            // Every row is read and compared in Java rather than filtered in SQL, and the loop
            // continues after a match; name must be non-null because equals is called on it.
            Cursor cursor = recordsDb.query("records", null,null,null,null,null,null);
            if(ObjectUtil.nonNull(cursor)){
                while (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("name");
                    String recordName = cursor.getString(columnIndex);
                    if (name.equals(recordName)) {
                        has = true;
                    }
                }
                recordsDb.close();
                cursor.close();
            }

        }

        return has;
    }

    // 得到所有的记录
    public List<String> getRecordsList() {
        List<String> result = new ArrayList<String>();
        if(ObjectUtil.isNull(recordHelper)){
            return result;
        }
        recordsDb = recordHelper.getReadableDatabase();
        if(ObjectUtil.nonNull(recordsDb)){
            // Sorting by _id descending returns the newest record first.
            Cursor cursor = recordsDb.query("records", null,null,null,null,null,"_id desc");
            if(ObjectUtil.nonNull(cursor)){
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                }

                recordsDb.close();
                cursor.close();
            }

        }

        return result;
    }

    // 模糊查询相关记录
    public List<String> querySimlarRecord(String key) {
        List<String> result = new ArrayList<String>();
        if(ObjectUtil.isNull(recordHelper)){
            return result;
        }
        // Matches are ordered alphabetically by name, not by insertion order.
        String sql = "select * from records where name like ? order by name ";
        // The key is wrapped in % on both sides, so any name containing it matches; a % or _
        // inside the key also acts as a LIKE wildcard. Only the cursor is closed here.
        Cursor cursor = recordHelper.getReadableDatabase().rawQuery(sql, new String[]{"%" + key + "%"});
        if(ObjectUtil.nonNull(cursor)){
            while (cursor.moveToNext()) {
                result.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }

            cursor.close();
        }

        return result;
    }

    // 清空所有的记录
    public void deleteAllRecords(){
        if(ObjectUtil.isNull(recordHelper)){
            return;
        }
        recordsDb = recordHelper.getWritableDatabase();
        if(ObjectUtil.nonNull(recordsDb)){
            recordsDb.execSQL("delete from records");
            recordsDb.close();
        }
    }

    // 删除特定行(依据id)
    public int delete(int id){
        if(ObjectUtil.isNull(recordHelper)){
            return -1;
        }
        SQLiteDatabase db = recordHelper.getWritableDatabase();
        // The result stays -1 when no database was obtained; otherwise it is the number of rows
        // deleted, which is 0 when no row has this id.
        int result = -1;
        if(ObjectUtil.nonNull(db)){
            String whereClause =  "_id=?";
            String[] whereArgs = {id+""};
            result = db.delete("records", whereClause, whereArgs);
            db.close();
        }
        return result;

    }

    // 删除小于特定id的行(依据id)
    public int deleteMoreThanMaxId(int maxId){
        if(ObjectUtil.isNull(recordHelper)){
            return -1;
        }
        SQLiteDatabase db = recordHelper.getWritableDatabase();
        int result = -1;
        if(ObjectUtil.nonNull(db)){
            // Removes every row whose _id is below maxId, the same condition addRecords uses when
            // pruning; the return value follows the rules of delete above.
            String whereClause =  "_id<?";
            String[] whereArgs = {maxId+""};
            result =  db.delete("records", whereClause, whereArgs);
            db.close();
        }
        return result;

    }


}

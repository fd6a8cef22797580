/*
 * Keeps a second search history as a JSON string array in shared preferences under SK_RECORD, with
 * the newest entry first and at most MAX_RECORD distinct entries. addToRecord reads the stored
 * list, appends the new term, and rebuilds the list through removeDuplicate before writing it
 * back.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.record;

import com.alibaba.fastjson.JSONArray;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.SharedUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* 记录查询记录的辅助类
**/
public class RecordUtil {

    private static String SK_RECORD = "SharedKey_record";
    private static int MAX_RECORD = 5;

    /**
     * @desc 去除重复内容, 并取最新的前5项
     */
    private static List<String> removeDuplicate(List<String> originalList) {
        List<String> finalList = new ArrayList<String>();
        if (CollectionUtil.notEmpty(originalList) && originalList.size() >= 1) {
            // 倒序遍历 最新的记录排在前面
            for (int i = originalList.size() - 1; i >= 0; i--) {
                if (!finalList.contains(originalList.get(i))) {
                    finalList.add(originalList.get(i));
                    if (finalList.size() >= MAX_RECORD) {
                        return finalList;
                    }
                }
            }
        }
        return finalList;
    }


    public static void addToRecord(String searchContent){
        List<String> resultList = getRecordList();
        // If nothing usable was parsed from the preference, a fresh list is used instead.
        if(CollectionUtil.isEmpty(resultList)){
            resultList = new ArrayList<>();
        }
        // 存储为最新在前, 先恢复为时间顺序再追加
        Collections.reverse(resultList);
        resultList.add(searchContent);
        // 去除重复 最多保留五项
        List<String> finalList = removeDuplicate(resultList);
        SharedUtil.setPreferStr(SK_RECORD, JSONArray.toJSONString(finalList));

    }

    public static List<String> getRecordList(){
         return JSONArray.parseArray(SharedUtil.getPreferStr(SK_RECORD), String.class);
    }
}

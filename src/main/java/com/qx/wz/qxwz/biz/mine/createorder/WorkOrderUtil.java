/*
 * Maps a work-order type to the string resource of its title. The type can be a lowercase key
 * string or a `Constant` id. Both overloads fall back to `R.string.empty` for unknown input, and
 * the string overload does the same for null or empty input. When a type is added, both overloads
 * need a matching case to keep their labels consistent.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.Constant;

public class WorkOrderUtil {

    /**
     * String keys are matched case-sensitively. For example, "findnow" gives the find-now title,
     * but "FindNow" gives `R.string.empty`.
     */
    @StringRes
    public static int getTypeNameRes(String type) {
        int typeNameRes = R.string.empty;
        // The check is required because switching on a null string throws, so null and "" both go
        // straight to the empty resource.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "findm":
                    typeNameRes = R.string.workorder_title_find_m;
                    break;
                case "finds":
                    typeNameRes = R.string.workorder_title_find_s;
                    break;
                case "findcm":
                    typeNameRes = R.string.workorder_title_find_cm;
                    break;
                case "findmm":
                    typeNameRes = R.string.workorder_title_find_mm;
                    break;
                case "findnow":
                    typeNameRes = R.string.workorder_title_find_now;
                    break;
                case "sdk":
                    typeNameRes = R.string.workorder_title_sdk;
                    break;
                default:
                    break;
            }
        }
        return typeNameRes;
    }

    @StringRes
    public static int getTypeNameRes(int type) {
        int typeNameRes = R.string.empty;
        switch (type) {
            case Constant.FINDM_ID:
                typeNameRes = R.string.workorder_title_find_m;
                break;
            case Constant.FINDS_ID:
                typeNameRes = R.string.workorder_title_find_s;
                break;
            case Constant.FINDCM_ID:
                typeNameRes = R.string.workorder_title_find_cm;
                break;
            case Constant.FINDMM_ID:
                typeNameRes = R.string.workorder_title_find_mm;
                break;
            case Constant.FINDNOW_ID:
                typeNameRes = R.string.workorder_title_find_now;
                break;
            case Constant.SDK_ID:
                typeNameRes = R.string.workorder_title_sdk;
                break;
            default:
                break;
        }
        return typeNameRes;
    }
}

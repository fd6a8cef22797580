/*
 * Supplies a document of type `T` for the given `DocPath`.
 */
package com.qx.wz.qxwz.biz.docments;

public interface GetLocalDocCallBack<T> {
    T getDoc(DocPath docPath);
}

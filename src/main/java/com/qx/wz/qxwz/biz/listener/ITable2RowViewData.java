/*
 * Supplies the text for the first and second view of a two-part row.
 */
package com.qx.wz.qxwz.biz.listener;

public interface ITable2RowViewData {
	public String getFristViewText();
	public String getSecondViewText();
}

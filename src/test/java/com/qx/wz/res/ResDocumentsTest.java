/*
 * Checks the document dictionary through ResManager. It waits until seeding has opened the
 * work-order switch, then reads a known code. A missing code answers with an empty string and is
 * recorded as an exception row, whose occurrence count grows with each failed lookup.
 */
package com.qx.wz.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.util.QXRNGrayTool;
import com.qx.wz.res.bean.ExceptionItem;
import com.qx.wz.res.db.ResDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document dictionary: seeded at app start from raw/reslocal, looked up by code. */
@RunWith(RobolectricTestRunner.class)
public class ResDocumentsTest {

    @Test
    public void seededDocumentsAnswerByCodeAndMissingCodesAreCounted() throws Exception {
        // the work-order switch of the local dictionary is "open"
        assertTrue("dictionary not seeded", Screens.until(QXRNGrayTool::isOpenWorkOrder, 10_000));
        assertEquals("请输入手机号", ResManager.get().queryDocmentItem("code_register_account_hint"));

        // The exception table is cleared first, so the count below starts at zero and earlier
        // misses of the same code do not add to it.
        ResDbAdapter db = ResDbAdapter.getInstance(RuntimeEnvironment.getApplication());
        db.cleanUpAllExceptions();
        assertEquals("", ResManager.get().queryDocmentItem("code_not_in_dictionary"));
        assertEquals("", ResManager.get().queryDocmentItem("code_not_in_dictionary"));
        // Two missed lookups above should give an occurTimes of 2. If no row matches the code,
        // times stays 0 and the assertion fails.
        int times = 0;
        for (ExceptionItem item : db.querAllExceptions()) {
            if ("code_not_in_dictionary".equals(item.getDocumentCode())) times = item.getOccurTimes();
        }
        assertEquals(2, times);
    }
}

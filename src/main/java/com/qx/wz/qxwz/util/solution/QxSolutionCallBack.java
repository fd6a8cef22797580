package com.qx.wz.qxwz.util.solution;

import com.qx.wz.qxwz.bean.SolutionContent;

/**
 * Called only when the response content is present, non-blank and parses without an exception.
 */
public interface QxSolutionCallBack {

    /**
     * callback when requestSolutionFromService
     *
     * @param solutContent
     */
    void callBack(SolutionContent solutContent);
}

/*
 * Holds no state and has only a no-argument constructor, which HelpPresenter calls.
 */
package com.qx.wz.qxwz.biz.help;

public class HelpDataRepository {

    public HelpDataRepository () {}

}

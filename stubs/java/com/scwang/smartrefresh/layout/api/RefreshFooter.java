// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}

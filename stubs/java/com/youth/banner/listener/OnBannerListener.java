// A small stand-in for Banner 1.4 (com.youth.banner), which no registry here serves.
package com.youth.banner.listener;

/** Told which page of the banner was clicked. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}

// A small stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base), which no registry
// here serves.
package com.chad.library.adapter.base.entity;

/** An item that tells its view type. */
public interface MultiItemEntity {

    int getItemType();
}

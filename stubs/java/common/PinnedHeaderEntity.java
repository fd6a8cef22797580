// A small stand-in for the sample "common" package of PinnedSectionItemDecoration 1.3, which no registry
// here serves.
package common;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A list item of a pinned-header list: its data, its view type and its section's header name. */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    private final int itemType;
    private final T data;
    private final String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

// A small stand-in for the sample "common" package of PinnedSectionItemDecoration 1.3, which no registry
// here serves.
package common;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** A multi-type adapter whose subclass names its item types and layouts in addItemTypes(). */
public abstract class BaseHeaderAdapter<T extends PinnedHeaderEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        addItemTypes();
    }

    protected abstract void addItemTypes();
}

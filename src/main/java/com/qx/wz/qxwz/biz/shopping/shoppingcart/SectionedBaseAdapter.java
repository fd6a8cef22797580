/*
 * Flattens a two-level data set into ListView positions in which each section contributes one
 * header position followed by its rows. Subclasses supply section counts, row counts, items and
 * views. The final ListView methods turn each flat position into a section and an in-section index
 * by walking the sections from the start, caching counts and lookups. notifyDataSetChanged and
 * notifyDataSetInvalidated both clear every cache, so subclasses must call one of them after
 * changing their data or stale counts are returned.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表 adapter：列表位置 = 每组一个组头 + 该组的各行。
 * Subclasses give the sections (getSectionCount, getCountForSection) and the two kinds of views
 * (getSectionHeaderView, getItemView); this class maps flat ListView positions to
 * (section, position in section). Example: sections of 2 and 1 rows give positions
 * header0, row0.0, row0.1, header1, row1.0.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    /**
     * Both constants are 0, but getItemViewType reports header types after all item types, so with
     * the default counts rows are type 0 and headers are type 1.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 0;

    /**
     * Caches, cleared on every data change: position → section, position → position in section,
     * section → row count.
     */
    private final SparseArray<Integer> mSectionPositionCache = new SparseArray<>();
    /**
     * Keyed by flat position, this holds the section index that getSectionForPosition found.
     */
    private final SparseArray<Integer> mSectionCache = new SparseArray<>();
    private final SparseArray<Integer> mSectionCountCache = new SparseArray<>();

    /**
     * -1 marks a value not yet computed; any real count is 0 or more.
     */
    private int mCount = -1;
    private int mSectionCount = -1;

    @Override
    public void notifyDataSetChanged() {
        clearCaches();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        clearCaches();
        super.notifyDataSetInvalidated();
    }

    private void clearCaches() {
        mSectionCache.clear();
        mSectionPositionCache.clear();
        mSectionCountCache.clear();
        mCount = -1;
        mSectionCount = -1;
    }

    @Override
    public final int getCount() {
        if (mCount >= 0) {
            return mCount;
        }
        // Example: sections of 2 and 1 rows give (2+1) + (1+1) = 5.
        int count = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            count += internalGetCountForSection(i);
            count++; // 组头
        }
        mCount = count;
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // For a header position the in-section index is -1, and the subclass's getItem receives it
        // as is.
        return getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
        }
        return getItemView(getSectionForPosition(position), getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // Offsetting by the item type count keeps header types apart from item types in
            // ListView's view recycling.
            return getItemViewTypeCount() + getSectionHeaderViewType(getSectionForPosition(position));
        }
        return getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionHeaderViewTypeCount();
    }

    @Override
    public final int getSectionForPosition(int position) {
        Integer cachedSection = mSectionCache.get(position);
        if (cachedSection != null) {
            return cachedSection;
        }
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int sectionCount = internalGetCountForSection(i);
            // Each section spans its rows plus one header, as the half-open range [sectionStart,
            // sectionEnd).
            int sectionEnd = sectionStart + sectionCount + 1;
            if (position >= sectionStart && position < sectionEnd) {
                mSectionCache.put(position, i);
                return i;
            }
            sectionStart = sectionEnd;
        }
        // A position past the end falls back to section 0 and is not cached.
        return 0;
    }

    /**
     * Row index inside its section; a header position gives -1.
     */
    public int getPositionInSectionForPosition(int position) {
        Integer cachedPosition = mSectionPositionCache.get(position);
        if (cachedPosition != null) {
            return cachedPosition;
        }
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            int sectionCount = internalGetCountForSection(i);
            int sectionEnd = sectionStart + sectionCount + 1;
            if (position >= sectionStart && position < sectionEnd) {
                // Subtracting one for the header makes a header position give -1 and the first row
                // 0. Example: position 4 with sections of 2 and 1 lies in [3,5), so it gives 4-3-1
                // = 0.
                int positionInSection = position - sectionStart - 1;
                mSectionPositionCache.put(position, positionInSection);
                return positionInSection;
            }
            sectionStart = sectionEnd;
        }
        // An out-of-range position gives 0 here, not -1, and is not cached.
        return 0;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached; it walks sections until it reaches or passes position, so the cost grows
        // with the section index.
        int sectionStart = 0;
        for (int i = 0; i < internalGetSectionCount(); i++) {
            if (position == sectionStart) {
                return true;
            } else if (position < sectionStart) {
                return false;
            }
            sectionStart += internalGetCountForSection(i) + 1;
        }
        return false;
    }

    /**
     * Override together with getItemViewTypeCount; returned values must stay in 0 to count-1,
     * because header types are numbered after them.
     */
    public int getItemViewType(int section, int position) {
        return ITEM_VIEW_TYPE;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return HEADER_VIEW_TYPE;
    }

    public int getSectionHeaderViewTypeCount() {
        return 1;
    }

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * Each subclass row count is requested once per data change and then served from the cache.
     */
    private int internalGetCountForSection(int section) {
        Integer cachedSectionCount = mSectionCountCache.get(section);
        if (cachedSectionCount != null) {
            return cachedSectionCount;
        }
        int sectionCount = getCountForSection(section);
        mSectionCountCache.put(section, sectionCount);
        return sectionCount;
    }

    private int internalGetSectionCount() {
        if (mSectionCount >= 0) {
            return mSectionCount;
        }
        mSectionCount = getSectionCount();
        return mSectionCount;
    }
}

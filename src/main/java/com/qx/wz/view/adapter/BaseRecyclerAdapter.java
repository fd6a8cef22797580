package com.qx.wz.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.view.viewholder.SmartViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over one item layout. Subclasses fill an item in
 * onBindViewHolder(holder, model, position). The adapter keeps its own copy of the data, so
 * refresh(list) may be given the caller's list again.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final int mLayoutId;
    protected final List<T> mList;
    private AdapterView.OnItemClickListener mListener;

    /**
     * Holders report clicks here, so a listener set after they were created still gets them.
     */
    private final AdapterView.OnItemClickListener mClickProxy = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
        }
    };

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this(null, layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> collection, @LayoutRes int layoutId) {
        this(collection, layoutId, null);
    }

    public BaseRecyclerAdapter(Collection<T> collection, @LayoutRes int layoutId,
                               AdapterView.OnItemClickListener listener) {
        this.mLayoutId = layoutId;
        this.mListener = listener;
        this.mList = new ArrayList<>();
        if (collection != null) {
            mList.addAll(collection);
        }
    }

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, mClickProxy);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, position < mList.size() ? mList.get(position) : null, position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Replaces all items; null clears the list.
     */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // Copied first: the collection may be (a view of) mList itself.
        List<T> copy = collection == null ? new ArrayList<T>() : new ArrayList<>(collection);
        mList.clear();
        mList.addAll(copy);
        notifyDataSetChanged();
        return this;
    }
}

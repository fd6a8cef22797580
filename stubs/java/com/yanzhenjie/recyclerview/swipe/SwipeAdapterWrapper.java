// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Wraps the app's adapter: each item view gets the swipe menus the creator makes for its view
 * type (the holder's itemView becomes the SwipeMenuLayout around it, as the library does), and
 * clicks go to the listeners. Data changes of the app's adapter are passed on.
 */
class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter mAdapter;
    private final SwipeMenuRecyclerView mRecyclerView;

    SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts, view types and ids pass straight through to the app's adapter, so a wrapper
        // position is always the app adapter's position. The library's wrapper also places header
        // and footer views before and after the items and shifts positions to match, but this stub
        // has none.
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
        SwipeMenuCreator creator = mRecyclerView.getSwipeMenuCreator();
        if (creator == null) {
            return holder;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        creator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (leftMenu.getMenuItems().isEmpty() && rightMenu.getMenuItems().isEmpty()) {
            return holder;
        }
        SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext());
        layout.setUp(holder.itemView, leftMenu, rightMenu, new SwipeMenuLayout.OnMenuButtonClick() {
            @Override
            public void onClick(SwipeMenuLayout layout, int index) {
                SwipeMenuItemClickListener listener = mRecyclerView.getSwipeMenuItemClickListener();
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(new SwipeMenuBridge(layout, index), position);
                }
            }
        });
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot wrap the item view", e);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenuNow();
        }
        mAdapter.onBindViewHolder(holder, position, payloads);
        final SwipeItemClickListener listener = mRecyclerView.getSwipeItemClickListener();
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, adapterPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        mAdapter.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        mAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}

package com.lorronia.fangfaner.view.bannerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter so that its items repeat without end in both directions. With more than one
 * item the list starts in the middle of a very long range; adapter positions map back to real
 * positions modulo the wrapped count.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                moveToCenter();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        moveToCenter();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * After a data change the view jumps to the copy of its real item nearest the centre, so
     * there is room to scroll both ways.
     */
    private void moveToCenter() {
        if (recyclerView == null) {
            return;
        }
        int count = wrapped.getItemCount();
        int current = currentAdapterPosition();
        int real = count == 0 ? 0 : Math.min(toRealPosition(current), count - 1);
        recyclerView.scrollToPosition(count > 1 ? CENTER - CENTER % count + real : real);
    }

    private int currentAdapterPosition() {
        if (recyclerView instanceof DiscreteScrollView) {
            return ((DiscreteScrollView) recyclerView).getCurrentItem();
        }
        return 0;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, toRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(toRealPosition(position));
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    public int getRealCurrentPosition() {
        return toRealPosition(currentAdapterPosition());
    }

    /**
     * The adapter position nearest the current one that shows the given real position; e.g. with
     * 4 items, real 0 seen from real 3 is the next position, not three back.
     */
    public int getClosestPosition(int realPosition) {
        int count = wrapped.getItemCount();
        int current = currentAdapterPosition();
        if (count <= 1) {
            return realPosition;
        }
        int diff = realPosition - toRealPosition(current);
        if (diff > count / 2) {
            diff -= count;
        } else if (diff < -count / 2) {
            diff += count;
        }
        return current + diff;
    }

    public int toRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count <= 1 ? position : position % count;
    }
}

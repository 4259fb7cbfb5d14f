package it.galvenex.sl.views.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * A linear layout showing one indicator per item of an attached {@link RecyclerView},
 * highlighting the item the snap helper currently snaps to.
 */
public class IndicatorLayout extends BaseIndicatorLayout {
    /**
     * Null until attachToRecyclerView; findSnapPosition dereferences snapHelper, so every path
     * reaching it first checks or sets recyclerView.
     */
    private RecyclerView recyclerView;
    private SnapHelper snapHelper;

    /**
     * Moves the highlight only when the snapped item is known and differs from the current one.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int newSelectedPosition = findSnapPosition(recyclerView.getLayoutManager());
            if (newSelectedPosition == RecyclerView.NO_POSITION ||
                    selectedPosition == newSelectedPosition) {
                return;
            }
            // updateSelection reads the old selectedPosition to deselect it, so it must be
            // assigned afterwards.
            updateSelection(newSelectedPosition);
            selectedPosition = newSelectedPosition;
        }
    };

    /**
     * Every range callback funnels into onChanged, which rebuilds only when the item count differs
     * from the indicator count; same-count updates leave indicators as they are.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (recyclerView == null) {
                return;
            }
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            final int newItemCount = (adapter != null) ? adapter.getItemCount() : 0;
            // If the current child count of indicator layout is same with the item count of
            // adapter, no need to rebuild those child views
            if (newItemCount == getChildCount()) {
                return;
            }
            // A previous selection at or beyond the new count is dropped; otherwise it is re-read
            // from the snap view.
            selectedPosition = (selectedPosition < newItemCount) ? findSnapPosition(
                    recyclerView.getLayoutManager()) : NO_POSITION;
            rebuildIndicators();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            onChanged();
        }
    };

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds from scratch; a missing or empty adapter leaves no indicators, which also keeps
     * adjustIndicatorHeight from dividing by zero.
     */
    private void rebuildIndicators() {
        removeAllViews();
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            final int count = adapter.getItemCount();
            if (count > 0) {
                final int selectPosition = findSnapPosition(recyclerView.getLayoutManager());
                showIndicators(count, selectPosition);
            }
        }
    }

    /**
     * Returns NO_POSITION when there is no layout manager or nothing to snap to.
     */
    private int findSnapPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return NO_POSITION;
        }

        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return NO_POSITION;
        }
        return layoutManager.getPosition(snapView);
    }

    /**
     * Attach {@link RecyclerView} to this indicator layout; the snap helper is also required for
     * determining the selected page view of {@link RecyclerView}.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView, SnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = snapHelper;
        // Reset so the next updateSelection does not deselect an index left from an earlier
        // attachment.
        this.selectedPosition = NO_POSITION;
        rebuildIndicators();

        // Remove scroll listener if its already set
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Set selected resource. It can be a drawable resource.
     */
    public void setIndicatorBackgroundResId(int resourceId) {
        // Before attachment only the field is stored; it applies once indicators are built.
        selectedBackgroundResId = resourceId;
        removeAllViews();
        if (recyclerView != null) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            final int newItemCount = (adapter != null) ? adapter.getItemCount() : 0;
            // If the current child count of indicator layout is same with the item count of
            // adapter, no need to rebuild those child views
            if (newItemCount == getChildCount()) {
                return;
            }
            selectedPosition = (selectedPosition < newItemCount) ? findSnapPosition(
                    recyclerView.getLayoutManager()) : NO_POSITION;
            rebuildIndicators();
        }
    }

    /**
     * Set unselected resource. It can be a drawable resource.
     */
    public void setIndicatorUnselectedBackgroundResId(int resourceId) {
        // Before attachment only the field is stored; it applies once indicators are built.
        unselectedBackgroundResId = resourceId;
        removeAllViews();
        if (recyclerView != null) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            final int newItemCount = (adapter != null) ? adapter.getItemCount() : 0;
            // If the current child count of indicator layout is same with the item count of
            // adapter, no need to rebuild those child views
            if (newItemCount == getChildCount()) {
                return;
            }
            selectedPosition = (selectedPosition < newItemCount) ? findSnapPosition(
                    recyclerView.getLayoutManager()) : NO_POSITION;
            rebuildIndicators();
        }
    }

    /**
     * @return adapter data observer.
     */
    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        // This class never registers the observer itself; it follows data changes only once
        // registered on the adapter.
        return adapterDataObserver;
    }

}

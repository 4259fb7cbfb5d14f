// Stand-in for com.shuhart.bubblepagerindicator.BubblePageIndicator (bubblepagerindicator library),
// which Maven Central does not serve. A row of dots for the pages of a ViewPager2: the current page's
// dot is filled dark; at most "on surface" dots are drawn full size in a window that follows the
// current page, with up to "rising" dots shrinking towards each side where more pages lie beyond.
package com.shuhart.bubblepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class BubblePageIndicator extends View {

    private static final int DEFAULT_ON_SURFACE_COUNT = 5;
    private static final int DEFAULT_RISING_COUNT = 2;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int onSurfaceCount = DEFAULT_ON_SURFACE_COUNT;
    private int risingCount = DEFAULT_RISING_COUNT;
    private int currentPage;
    /** First page of the window of full-size dots. */
    private int surfaceStart;
    private ViewPager2 pager;
    private RecyclerView.Adapter<?> observedAdapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentPage(position);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            setCurrentPage(currentPage);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        spacing = radius * 3;
        selectedPaint.setColor(Color.DKGRAY);
        pagePaint.setColor(Color.LTGRAY);
    }

    /** Follows the pager's pages and its current page from now on. */
    public void setViewPager(ViewPager2 viewPager) {
        if (pager != null) pager.unregisterOnPageChangeCallback(pageCallback);
        if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(dataObserver);
        pager = viewPager;
        observedAdapter = viewPager.getAdapter();
        if (observedAdapter != null) observedAdapter.registerAdapterDataObserver(dataObserver);
        viewPager.registerOnPageChangeCallback(pageCallback);
        surfaceStart = 0;
        setCurrentPage(viewPager.getCurrentItem());
    }

    /** How many dots are drawn full size. */
    public void setOnSurfaceCount(int count) {
        onSurfaceCount = Math.max(1, count);
        setCurrentPage(currentPage);
    }

    /** How many shrinking dots are drawn on each side of the full-size ones. */
    public void setRisingCount(int count) {
        risingCount = Math.max(0, count);
        setCurrentPage(currentPage);
    }

    private int pageCount() {
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
    }

    private void setCurrentPage(int page) {
        int count = pageCount();
        currentPage = Math.max(0, Math.min(page, count - 1));
        int surface = Math.min(onSurfaceCount, count);
        // The window of full-size dots slides only when the current page leaves it.
        if (currentPage < surfaceStart) surfaceStart = currentPage;
        if (currentPage >= surfaceStart + surface) surfaceStart = currentPage - surface + 1;
        surfaceStart = Math.max(0, Math.min(surfaceStart, count - surface));
        requestLayout();
        invalidate();
    }

    private int risingBefore() {
        return Math.min(risingCount, surfaceStart);
    }

    private int risingAfter() {
        int count = pageCount();
        return Math.min(risingCount, Math.max(0, count - surfaceStart - Math.min(onSurfaceCount, count)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = Math.min(onSurfaceCount, pageCount()) + 2 * risingCount;
        int width = (int) Math.ceil(dots * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) return;
        int surface = Math.min(onSurfaceCount, count);
        int before = risingBefore();
        int after = risingAfter();
        int dots = before + surface + after;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dots * spacing) / 2f + spacing / 2f;
        int firstPage = surfaceStart - before;
        for (int i = 0; i < dots; i++) {
            int page = firstPage + i;
            float r = radius;
            if (i < before) {
                r = radius * (i + 1) / (before + 1);
            } else if (i >= before + surface) {
                r = radius * (dots - i) / (after + 1);
            }
            canvas.drawCircle(x, cy, r, page == currentPage ? selectedPaint : pagePaint);
            x += spacing;
        }
    }
}

// Stand-in for com.sothree.slidinguppanel.SlidingUpPanelLayout (AndroidSlidingUpPanel,
// com.sothree.slidinguppanel:library), whose served jar needs the old com.android.support
// libraries at run time, which Maven Central does not serve. A layout of two children: the first
// is the main content, the second a panel sliding up over it from the bottom. Collapsed, the panel
// shows panelHeight of itself; expanded, all of it. A drag on the panel (while touch is enabled) or
// setPanelState moves it; on release it settles collapsed, at the anchor point or expanded. The
// listeners hear the offset (0 collapsed .. 1 expanded) on each move and each change of state.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the library, this stub always slides the panel up from the bottom and draws no shadow,
 * fade overlay or parallax; the whole panel, not a chosen drag view, starts a drag.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Unlike the library, whose PanelState also has HIDDEN, this stub has no hidden state, so the
     * panel cannot be slid fully out of view.
     */
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    /** Flings slower than this (dp per second) settle at the nearest stop instead. */
    private static final int MIN_FLING_VELOCITY_DP = 400;

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final ViewDragHelper dragHelper;
    private int panelHeight;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private boolean firstLayout = true;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads its umano layout attributes (panel height, anchor point, initial state and
     * others) from attrs; this stub passes attrs only to ViewGroup and ignores them, so the panel
     * height stays 68 dp and the anchor point stays 1 until the setters change them.
     */
    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY_DP * density);
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        if (panelHeight == height) return;
        panelHeight = height;
        if (!firstLayout) requestLayout();
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /** The stop between collapsed (0) and expanded (1) where a released panel may also settle. */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public boolean isTouchEnabled() {
        return touchEnabled && panel() != null;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING) dragHelper.abort();
        if (newState == state) return;
        float target = offsetOf(newState);
        View panel = panel();
        if (firstLayout || panel == null) {
            // not laid out yet: the first layout places the panel at this offset
            slideOffset = target;
            changeState(newState);
        } else if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(target))) {
            changeState(PanelState.DRAGGING);
            postInvalidateOnAnimation();
        } else {
            changeState(newState);
        }
    }

    private float offsetOf(PanelState s) {
        switch (s) {
            case EXPANDED: return 1f;
            case ANCHORED: return anchorPoint;
            default: return 0f;
        }
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedTop() {
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int slideRange() {
        View panel = panel();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private int topFor(float offset) {
        return collapsedTop() - (int) (offset * slideRange());
    }

    private void changeState(PanelState newState) {
        if (state == newState) return;
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener l : listeners) l.onPanelStateChanged(panel(), previous, newState);
    }

    private void onPanelMoved(int top) {
        int range = slideRange();
        slideOffset = range == 0 ? 0f : (float) (collapsedTop() - top) / range;
        for (PanelSlideListener l : listeners) l.onPanelSlide(panel(), slideOffset);
    }

    private PanelState restingState() {
        if (slideOffset >= 1f) return PanelState.EXPANDED;
        if (slideOffset <= 0f) return PanelState.COLLAPSED;
        return PanelState.ANCHORED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // the main content stops where the collapsed panel starts
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightSpec, i == 0 ? panelHeight : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstLayout) {
            slideOffset = offsetOf(state == PanelState.DRAGGING ? PanelState.COLLAPSED : state);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = i == 1 ? topFor(slideOffset) : getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        firstLayout = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !isTouchEnabled()) {
            dragHelper.abort();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || !isTouchEnabled()) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        View panel = panel();
        return dragHelper.getCapturedView() != null
                || dragHelper.isViewUnder(panel, (int) ev.getX(), (int) ev.getY());
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == panel() && isTouchEnabled();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                changeState(restingState());
            } else if (dragState == ViewDragHelper.STATE_DRAGGING) {
                changeState(PanelState.DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onPanelMoved(top);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // a fling goes to the next stop in its direction, a slow release to the nearest stop
            float[] stops = anchorPoint < 1f ? new float[] {0f, anchorPoint, 1f} : new float[] {0f, 1f};
            float target;
            if (yvel < 0) {
                target = 1f;
                for (float s : stops) if (s > slideOffset) { target = s; break; }
            } else if (yvel > 0) {
                target = 0f;
                for (float s : stops) if (s < slideOffset) target = s;
            } else {
                target = 0f;
                for (float s : stops) if (Math.abs(s - slideOffset) < Math.abs(target - slideOffset)) target = s;
            }
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int collapsed = collapsedTop();
            return Math.max(collapsed - slideRange(), Math.min(collapsed, top));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }
    }
}

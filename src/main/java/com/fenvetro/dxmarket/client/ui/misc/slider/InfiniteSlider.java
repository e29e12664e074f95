/*
 * Carousel that cycles through an adapter's items without end by reusing three child containers
 * laid out one view-width apart. The current item is on the middle page and its wrapped neighbours
 * are on either side. A drag scrolls the content directly, a release snaps to the nearest page,
 * and a fast fling animates to an edge page. When a move lands on an edge page, the position is
 * shifted, the holders are rebound around the new position and the scroll returns to the middle.
 * The adapter owns the items and holders and calls refreshPosition when the items change.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.EventBus;
import unnamed.Dispatcher;
import unnamed.Listener;
import unnamed.Visitable;

/**
 * Slider built from three side-by-side pages; the middle page shows the current item.
 */
public abstract class InfiniteSlider<T> extends ViewGroup implements Listener {

    /**
     * Set while a fling animation heads to an edge page, so the snap posted on finger release does
     * not start a competing animation.
     */
    private static final int OCCUPIED = 0x01;
    private final LayoutInflater layoutInflater;

    private final Adapter<T> adapter;
    /**
     * Index into the adapter's items of the item shown on the middle page.
     */
    private int position = 0;
    private View leftArrow;
    private View rightArrow;
    private ValueAnimator animator;
    /**
     * While false, refreshPosition only stores the position and neither rebuilds nor binds.
     */
    private boolean attached;
    /**
     * Item to select once attached; only setToItem(T) sets it, and only when the adapter is null.
     */
    private T pendingItem;

    private final GestureDetector gestureDetector;

    private int flags = 0;

    /**
     * Kept from construction and handed to the holders each time they are rebuilt.
     */
    private TypedArray styleAttributes;

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets the detector report the later scroll, fling
            // and tap of this gesture.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isEnabled()) {
                clickListener.onClick(InfiniteSlider.this);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!isEnabled()) {
                return true;
            }
            // Stops ancestors such as a pager from taking over the gesture once the slider starts
            // dragging.
            getParent().requestDisallowInterceptTouchEvent(true);
            scrollBy((int) distanceX, getScrollY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only flings faster than 600 pixels per second change page; a positive velocity
            // (finger moving right) goes to the left page, the previous item, and any other
            // velocity goes to the right page.
            if (isEnabled() && Math.abs(velocityX) > 600) {
                // This runs during the up event, after onTouchEvent has already posted autoScroll;
                // the posted snap runs later, sees the flag and leaves the move to this animation.
                flags |= OCCUPIED;
                animateToPage(velocityX > 0 ? 0 : 2);
            }
            return false;
        }
    };

    /**
     * No-op listeners stand in for null, so the setters fall back to them and callers need no null
     * checks.
     */
    private OnPositionChangedListener<T> defaultPositionListener = new OnPositionChangedListener<T>() {
        @Override
        public void positionChanged(InfiniteSlider<T> slider, int position) {
        }
    };
    private OnPositionChangedListener<T> positionListener = defaultPositionListener;
    /**
     * Dispatcher behind handle(); the adapter's own dispatcher takes the slider as its parent.
     */
    private Dispatcher performer = new EventBus();

    private OnClickListener defaultClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    private OnClickListener clickListener = defaultClickListener;

    private Runnable autoScroll = new Runnable() {

        @Override
        public void run() {
            if ((flags & OCCUPIED) == 0) {
                int scrollX = getScrollX();

                // snap to the page nearest to the current scroll offset
                int minIdx = 0, min = Integer.MAX_VALUE;
                // With width 300 and scrollX 420, the distances are 420, 120 and 180, so page 1
                // wins and the slider eases back with no position change. With scrollX 480 they
                // are 480, 180 and 120, so page 2 wins and the position advances by one.
                for (int i = 0; i < 3; i++) {
                    if (min > Math.abs(scrollX - getMeasuredWidth() * i)) {
                        min = Math.abs(scrollX - getMeasuredWidth() * i);
                        minIdx = i;
                    }
                }

                animateToPage(minIdx);
            }
        }
    };

    public InfiniteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleAttributes = context.obtainStyledAttributes(attrs, AppResources.styleable.InfiniteSlider);

        gestureDetector = new GestureDetector(context, gestureListener);
        layoutInflater = LayoutInflater.from(context);
        // createAdapter runs inside this superclass constructor, so a subclass implementation
        // cannot rely on its own fields being assigned yet.
        adapter = createAdapter(this);

        // In the layout editor no containers are added, so nothing is inflated or bound there.
        if (isInEditMode()) {
            return;
        }

        // Three full-size containers: the left neighbour, the current item and the right
        // neighbour.
        for (int i = 0; i < 3; i++) {
            addView(ViewUtils.ContainerBuilder.from(context).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(
                    ViewGroup.LayoutParams.MATCH_PARENT).build());
        }

    }

    protected abstract Adapter<T> createAdapter(InfiniteSlider<T> slider);

    public View getRightArrow() {
        return rightArrow;
    }

    public View getLeftArrow() {
        return leftArrow;
    }

    public void setRightArrow(View rightArrow) {
        this.rightArrow = rightArrow;
        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToNext();
            }
        });

    }

    public void setLeftArrow(View leftArrow) {
        this.leftArrow = leftArrow;
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPrevious();
            }
        });
    }

    /**
     * Jumps to the right page without animation and advances the position; the posted rebind then
     * recenters on the new item.
     */
    public void scrollToNext() {
        scrollTo(getMeasuredWidth() * 2, 0);
        shiftPosition(1);
    }

    /**
     * Shows the left page at once, then moves back one item.
     */
    public void scrollToPrevious() {
        scrollTo(0, 0);
        shiftPosition(-1);
    }

    public Adapter<T> getAdapter() {
        return adapter;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener<T> newPositionListener) {
        this.positionListener = newPositionListener == null ? defaultPositionListener
                : newPositionListener;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener == null ? defaultClickListener : onClickListener;
    }

    /**
     * While detached only the position is stored; onAttachedToWindow rebuilds and binds from it.
     */
    protected void refreshPosition(int position) {
        this.position = position;

        if (!attached) {
            return;
        }

        rebuildChildViews();
        bindItems();
        // With zero or one item there is nothing to swipe to, so the slider, its arrows and its
        // parent are disabled.
        setEnabled(getAdapter().getItems().size() > 1);
        if (getAdapter().getItems().size() > 0) {
            notifyPositionChanged();
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i is placed at x = i * width, e.g. 0, 300 and 600 for a 300-pixel slider, so
        // scrollX 300 shows the middle page.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + getMeasuredWidth(), getMeasuredHeight());
            left += getMeasuredWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Children get the slider's own measure specs, so each page is exactly the slider's
            // size.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Every measure pass puts the scroll back on the middle page.
        centerView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ViewUtils.setEnabled(leftArrow, enabled);
        ViewUtils.setEnabled(rightArrow, enabled);
        ((View) getParent()).setEnabled(enabled);
        adapter.setHoldersEnabled(enabled);
    }

    private void centerView() {
        scrollTo(getMeasuredWidth(), 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to the three pages: with width 300, x = -50 becomes 0 and x = 700 becomes 600, so
        // a drag cannot pass the outer pages.
        x = Math.min(Math.max(x, 0), getMeasuredWidth() * 2);
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Even when disabled, an up or cancel still calls unlockUi with the value lockUi
            // received on earlier events, in case the gesture began while the slider was enabled.
            if (MotionEvent.ACTION_UP == event.getAction() ||
                    MotionEvent.ACTION_CANCEL == event.getAction()) {
                DXMarketApplication.unlockUi(8192L);
            }
            return false;
        }
        if (MotionEvent.ACTION_UP == event.getAction() ||
                MotionEvent.ACTION_CANCEL == event.getAction()) {
            // Posts the snap to the nearest page; a fling reported by the detector call below can
            // still claim the move by setting OCCUPIED first.
            scheduleAutoScroll();
            DXMarketApplication.unlockUi(8192L);
        } else {
            // Any other event means a finger is down: the pending snap is dropped, a running
            // animation is cancelled and the flags are cleared so the drag takes over. Cancelling
            // fires onAnimationEnd, which still applies that animation's position shift.
            removeCallbacks(autoScroll);
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            flags = 0;
            DXMarketApplication.lockUi(8192L);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private void scheduleAutoScroll() {
        post(autoScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The containers are emptied and the holders recreated on every attach, from the adapter's
        // current layout resource.
        rebuildChildViews();
        if (!adapter.getItems().isEmpty()) {
            bindItems();
        }
        // Retries a selection that setToItem(T) requested earlier.
        if (pendingItem != null) {
            setToItem(pendingItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public void animateToPage(final int page) {
        // Animates from the current scroll to page * width; e.g. page 2 at width 300 ends at 600.
        animator = ValueAnimator.ofInt(getScrollX(), getMeasuredWidth() * page);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                DXMarketApplication.lockUi(16384L);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flags = 0;
                // page - 1 maps the landing page to a shift of -1, 0 or +1; landing on the middle
                // page sends no notification.
                shiftPosition(page - 1);
                DXMarketApplication.unlockUi(16384L);
            }
        });
        // 120 ms, which is also how long the UI stays locked by onAnimationStart.
        animator.setDuration(120);
        animator.start();
    }

    private void shiftPosition(int delta) {
        // With no items there is no position to wrap.
        if (adapter.getCount() == 0) {
            return;
        }
        flags = 0;
        // With 5 items, position 4 and delta +1 give 0.
        position = wrapIndex(position + delta);

        if (delta != 0) {
            notifyPositionChanged();
        }
    }

    private void notifyPositionChanged() {
        // Posted, so the rebind, the listener call and the recentering happen after the current
        // event or animation callback. Binding comes before recentering, so the middle page
        // already shows the new item when the scroll jumps back to it.
        post(new Runnable() {

            @Override
            public void run() {
                bindItems();
                positionListener.positionChanged(InfiniteSlider.this, position);
                centerView();

            }
        });
    }

    public int getPosition() {
        return position;
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    private void rebuildChildViews() {
        List<View> childViews = new ArrayList<>(getChildCount());
        ViewGroup childView;
        for (int i = 0; i < getChildCount(); i++) {
            childView = (ViewGroup) getChildAt(i);
            childView.removeAllViews();
            // Inflating with a root attaches the layout to the container and returns the
            // container, so the holders receive the containers themselves.
            childViews.add(layoutInflater.inflate(adapter.getLayoutRes(), childView));
        }
        adapter.createHolders(getContext(), childViews, styleAttributes);
    }

    private void bindItems() {
        if (adapter.getCount() == 0) {
            return;
        }
        final int size = getChildCount();
        for (int i = 0; i < size; i++) {
            try {
                // Holder i gets item position + i - 1: with 5 items and position 0, the pages show
                // items 4, 0 and 1.
                adapter.bindHolder(i, wrapIndex(position + i - 1));
            } catch (Exception e) {
                // The new exception's message holds the adapter's string form and the original
                // exception text.
                throw new RuntimeException("Error [" + adapter + " ]" + e);
            }
        }
    }

    public int wrapIndex(int i) {
        // Java's % keeps the sign of the dividend, so a negative remainder is moved up by the
        // count: with 5 items, -1 becomes 4 and 6 becomes 1. The count must be non-zero; the
        // callers in this class check for an empty list first.
        int mod = i % adapter.getCount();
        return mod < 0 ? mod + adapter.getCount() : mod;
    }

    @Override
    public boolean handle(Visitable visitor) {
        return performer.dispatch(this, visitor);
    }

    public Dispatcher getPerformer() {
        return performer;
    }

    /**
     * Owns the item list and one holder per page. Item changes call the slider's refreshPosition,
     * and the slider calls back here for the layout, holder creation and binding.
     */
    public static abstract class Adapter<T> implements Listener {

        private final InfiniteSlider<T> slider;

        private final List<T> items;
        private List<GenericViewHolder<T>> holders;

        private ItemsChangeChecker<T> changeChecker;
        private Dispatcher performer = new EventBus();

        public Adapter(InfiniteSlider<T> slider) {
            this.slider = slider;
            holders = new ArrayList<>();
            performer.setParent(slider);
            // createChangeChecker and createItems are called from this constructor, so overrides
            // run before a subclass's own fields are assigned.
            changeChecker = createChangeChecker();
            items = createItems();
        }

        protected List<T> createItems() {
            return new ArrayList<T>();
        }

        protected ItemsChangeChecker<T> createChangeChecker() {
            return new ItemsChangeChecker.Default<T>();
        }

        public List<T> getItems() {
            return items;
        }

        /**
         * Passes no item, so a real change in the items resets the position to 0.
         */
        public boolean setItems(List<T> newItems) {
            return setItemsAt(newItems, null);
        }

        public boolean setItemsAt(List<T> newItems, T item) {
            boolean shouldCall = false;
            // The list object stays the same; its contents are replaced only when the checker
            // reports a change.
            if (changeChecker.hasChanged(getItems(), newItems)) {
                items.clear();
                items.addAll(newItems);
                shouldCall = true;
            }

            // An item that is not in the list falls back to position 0.
            int position = 0;
            if (item != null) {
                position = items.indexOf(item);
                if (position < 0) {
                    position = 0;
                }
            }

            boolean refreshed = false;
            // Refreshes when the contents changed, or when a given item sits at a different index
            // than the current position. With unchanged items, an item at index 2 and position 2,
            // nothing happens and false is returned.
            if (shouldCall || (item != null && position != slider.position)) {
                slider.refreshPosition(position);
                refreshed = true;
            }

            return refreshed;
        }

        protected abstract int getLayoutRes();

        protected abstract GenericViewHolder<T> createHolder(Context root, View view);

        @Override
        public boolean handle(Visitable visitor) {
            return performer.dispatch(this, visitor);
        }

        private int getCount() {
            return items.size();
        }

        private void createHolders(Context context, List<View> containers, TypedArray attributes) {
            // One holder per container, in container order, so the holder index matches the page
            // index that bindItems uses.
            holders = new ArrayList<>(containers.size());
            for (View view : containers) {
                GenericViewHolder<T> holder = createHolder(context, view);
                // Only default holders take the slider's style attributes.
                if (holder instanceof DefaultInfiniteSliderItemViewHolder) {
                    DefaultInfiniteSliderItemViewHolder<?> infiniteSliderItemViewHolder = (DefaultInfiniteSliderItemViewHolder<?>) holder;
                    infiniteSliderItemViewHolder.applyStyle(attributes);
                }
                holders.add(holder);
            }
        }

        private void bindHolder(int holderIdx, int itemIdx) {
            holders.get(holderIdx).bindData(items.get(itemIdx));
        }

        private void setHoldersEnabled(boolean isEnabled) {
            // Only default holders have text to enable or disable; other holder types are left
            // unchanged.
            for (GenericViewHolder<T> holder : holders) {
                if (holder instanceof DefaultInfiniteSliderItemViewHolder) {
                    ((DefaultInfiniteSliderItemViewHolder) holder).setTextEnabled(isEnabled);
                }
            }
        }
    }

    public void setToItem(int position) {
        if (adapter.getCount() == 0) {
            return;
        }
        // The shift is the plain difference, so going from 1 to 4 notifies once with the new
        // position instead of stepping through each item.
        int shift = position - this.position;
        shiftPosition(shift);
    }

    public void setToItem(final T item) {
        // Posted, so the lookup runs after pending work; indexOf matches by equals, and an item
        // not in the list leaves the position unchanged.
        post(new Runnable() {
            @Override
            public void run() {
                if (getAdapter() != null) {
                    int index = getAdapter().getItems().indexOf(item);
                    if (index >= 0) {
                        setToItem(index);
                    }
                    // Cleared even when the item was not found.
                    pendingItem = null;
                } else {
                    pendingItem = item;
                }
            }
        });
    }

    public interface OnPositionChangedListener<T> {

        /**
         * Called when the slider's position changes.
         *
         * @param slider      the slider
         * @param newPosition the new position
         */
        void positionChanged(InfiniteSlider<T> slider, int newPosition);
    }
}

/*
 * A single-row adapter view. onLayout asks the adapter for every item, measures each at its own
 * width and at the full inner height, places them left to right, and records the total as
 * contentWidth. Scrolling uses the view's own scroll offset, clamped to 0..maxScroll: drags move
 * it directly, and flings run an OverScroller that computeScroll advances each frame. Every touch
 * is intercepted and handed to a GestureDetector, so children never receive touches and taps are
 * resolved by position.
 */
package allerel.diwaliphotoeditor.diwaliphotofram.editor.Subclass;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * Lays the adapter's items side by side in one row that scrolls by drag and fling. A tap reports
 * the item under it to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public int contentWidth;
    public final OverScroller scroller;
    public final GestureDetector gestures;
    /**
     * A data change triggers a relayout. Invalidation first drops every child so that none is
     * passed back as a convertView.
     */
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so a drag starts from where the list
                // currently is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is positive when the finger moves left, so adding it moves the content along
                // with the finger.
                scrollTo(getScrollX() + (int) dx, 0);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because a leftward fling (negative vx) must increase
                // scrollX; the fling is bounded to 0..maxScroll.
                scroller.fling(getScrollX(), 0, (int) -vx, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adding the scroll offset puts the tap in content coordinates, since children are
                // laid out without the scroll.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // Child index i equals the adapter position because onLayout keeps child i
                        // for item i.
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from triggering layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Dropping the children means views from the old adapter are never handed to the new one
        // as convertView.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        requestLayout();
    }

    public View getSelectedView() {
        return null;
    }

    public void setSelection(int position) {
    }

    public int maxScroll() {
        // With no padding, 10 items of 100 px in a 400 px wide view give contentWidth 1000 and
        // maxScroll 600. Content narrower than the view gives 0.
        return Math.max(0, contentWidth - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path passes through this clamp. y is forced to 0 because the list scrolls
        // only sideways.
        super.scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling ends, which stops the per-frame loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = adapter == null ? 0 : adapter.getCount();
        int x = getPaddingLeft();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            // The child at index i is passed as convertView, so an adapter that returns it reuses
            // the view in place.
            View old = getChildAt(i);
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams params = child.getLayoutParams();
                // Views without layout params get default ones, so the measure below can read a
                // width.
                addViewInLayout(child, i, params == null ? generateDefaultLayoutParams() : params, true);
            }
            // The width spec is built from the child's own layout width with no parent bound, so
            // wrap_content items take their natural width. The height is fixed to the inner
            // height.
            child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + height);
            x += child.getMeasuredWidth();
        }
        // Removes leftover children from a larger earlier data set.
        if (getChildCount() > count) {
            removeViewsInLayout(count, getChildCount() - count);
        }
        contentWidth = x + getPaddingRight();
        // Clamping again keeps the offset valid if the content has shrunk.
        scrollTo(getScrollX(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercepting every event keeps drags and taps with this view's detector.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestures.onTouchEvent(e);
        return true;
    }
}

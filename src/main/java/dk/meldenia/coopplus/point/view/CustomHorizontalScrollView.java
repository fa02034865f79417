/*
 * Extends HorizontalScrollView to report scrolling to a single ScrollChangeListener. Each scroll
 * change forwards the new horizontal offset. Each touch event first signals that a touch started.
 * A lift or cancel that the gesture detector does not consume reports the offset at release as the
 * stopping point. The listener must be set before any scroll or touch event reaches the view,
 * because it is called without a null check.
 */
package dk.meldenia.coopplus.point.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private ScrollChangeListener scrollListener;
    private GestureDetector gestureDetector;
    /**
     * Kept so setOnGestureDetector can build a replacement detector with the same context.
     */
    private final Context context;

    public CustomHorizontalScrollView(final Context context) {
        super(context);

        this.context = context;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public CustomHorizontalScrollView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public CustomHorizontalScrollView(final Context context, final AttributeSet attributeSet, final int defaultStyle) {
        super(context, attributeSet, defaultStyle);

        this.context = context;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new horizontal offset l is forwarded; the vertical values are ignored.
        this.scrollListener.onScrolled(l);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Starts true, so events the detector consumes and up or cancel events are both reported
        // as handled.
        boolean handled = true;

        this.scrollListener.onTouchStarted();

        final int action = event.getAction();

        // Check if the touch should be handled by the gesture detector first
        if (!gestureDetector.onTouchEvent(event)) {
            // On up or cancel the base class's onTouchEvent is skipped, and the listener gets the
            // scroll position at release instead.
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {
                this.scrollListener.onScrollStopped(this.getScrollX());
            } else {
                handled = super.onTouchEvent(event);
            }
        }

        return handled;
    }

    protected void setOnGestureDetector(final GestureDetector.SimpleOnGestureListener onGestureListener) {
        // Replaces the whole detector, so later touch events go to the new listener.
        this.gestureDetector = new GestureDetector(this.context, onGestureListener);
    }

    public void setOnScrollChangedListener(final ScrollChangeListener listener) {
        this.scrollListener = listener;
    }
}

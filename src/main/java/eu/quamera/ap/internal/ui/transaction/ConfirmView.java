/*
 * Swipe-to-confirm control: the user drags a thumb child horizontally through a ViewDragHelper,
 * and a release past 80% of the track or a fast rightward fling settles it at the end, where the
 * view switches to its confirmed look and calls the listener. DragCallback clamps and tracks the
 * thumb offset and moves the edges of two rectangles, which dispatchDraw paints as the remaining
 * track and the covered part behind the thumb; onLayout sets up this geometry once. Touches reach
 * the helper through onInterceptTouchEvent and onTouchEvent, and computeScroll drives the settle
 * animation frame by frame.
 */
package eu.quamera.ap.internal.ui.transaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import eu.quamera.ap.R;

/**
 * This is a seek bar like view that is used to confirm transactions.
 */
public final class ConfirmView extends RelativeLayout {

    /**
     * Fraction of the total swipe width that must be covered for the view to
     * be considered as confirmed.
     */
    private static final float SWIPE_THRESHOLD_RATIO = 0.8f;

    /**
     * Speed at which a fling interaction is consider to be sufficient
     * indication that the gesture should be interpreted as confirmation.
     */
    private static final double FLING_VELOCITY = 800.0;

    /**
     * Interface used for receiving confirmation events.
     */
    interface OnConfirmListener {
        /**
         * Method invoked when the view is fully swiped.
         */
        void onConfirmed();
    }

    /**
     * This class handles drag interactions for the ConfirmView. It is called
     * by the ViewDragHelper when the user interacts with the seek bar like view.
     */
    private class DragCallback extends ViewDragHelper.Callback {

        /**
         * Maps a UI state to the visibility of the thumb, progress view and confirmed text; on
         * CONFIRMED, showProgressOnConfirmed swaps the thumb for the confirmed view, otherwise the
         * thumb stays and the confirmed view stays invisible.
         */
        private void updateViewsForState(final DragState state) {
            switch (state) {
                case START:
                case MOVING: {
                    ConfirmView.this.thumbView.setVisibility(VISIBLE);
                    ConfirmView.this.confirmedView.setVisibility(INVISIBLE);
                    ConfirmView.this.confirmedTextView.setVisibility(INVISIBLE);
                    break;
                }
                case CONFIRMED: {
                    ConfirmView.this.thumbView.setVisibility(ConfirmView.this.showProgressOnConfirmed ? GONE : VISIBLE);
                    ConfirmView.this.confirmedView.setVisibility(ConfirmView.this.showProgressOnConfirmed ? VISIBLE : INVISIBLE);
                    ConfirmView.this.confirmedTextView.setVisibility(VISIBLE);
                    break;
                }
            }
        }

        @Override
        public int clampViewPositionHorizontal(final View child, final int left, final int dx) {
            // Keeps the thumb between the left padding and maxOffset, e.g. with padding 0 and
            // maxOffset 500 a drag to 620 stays at 500 and one to -30 stays at 0.
            final int minValue = ConfirmView.this.getPaddingLeft();
            final int maxValue = ConfirmView.this.maxOffset;

            return Math.min(Math.max(left, minValue), maxValue);
        }

        @Override
        public void onViewReleased(final View child, final float xVelocity, final float yVelocity) {

            final float threshold = ConfirmView.this.maxOffset * SWIPE_THRESHOLD_RATIO;
            // A thumb already at either end needs no settling, so release does nothing.
            if (ConfirmView.this.currentOffset == 0) {
                return;
            } else if (ConfirmView.this.currentOffset == ConfirmView.this.maxOffset) {
                return;
            }

            final int targetLeft;
            // With maxOffset 500 the threshold is 400: a fling right faster than 800 always
            // completes; a release at 450 with velocity between -800 and 800 completes; a release
            // at 450 flung left faster than 800, or at 300 without a strong fling, goes back to 0.
            final boolean fastFling = (xVelocity > FLING_VELOCITY || (xVelocity >= -FLING_VELOCITY && ConfirmView.this.currentOffset > threshold));
            if (fastFling) {
                targetLeft = ConfirmView.this.maxOffset;
            } else {
                targetLeft = 0;
            }

            // settleCapturedViewAt only starts the animation; computeScroll keeps advancing it
            // each frame.
            if (ConfirmView.this.dragHelper.settleCapturedViewAt(targetLeft, 0)) {
                ViewCompat.postInvalidateOnAnimation(ConfirmView.this);
            }
        }

        @Override
        public void onViewPositionChanged(final View thumbView, final int left, final int top, final int dx, final int dy) {
            // currentOffset is what onViewReleased and onViewDragStateChanged compare against 0
            // and maxOffset.
            ConfirmView.this.currentOffset = left;

            // Both rectangles meet at the thumb's center: the track rectangle starts there and the
            // covered rectangle ends there, so the filled part follows the thumb.
            ConfirmView.this.backgroundLeftRect.left = ConfirmView.this.thumbView.getWidth() / 2 + left;
            ConfirmView.this.backgroundRightRect.right = left + ConfirmView.this.thumbView.getWidth() / 2;

            ConfirmView.this.invalidate(thumbView.getLeft(), thumbView.getTop(), thumbView.getRight(), thumbView.getBottom());
        }

        @Override
        public boolean tryCaptureView(final View child, final int pointerId) {
            // Only the thumb can be dragged; other children are never captured.
            return child == ConfirmView.this.thumbView;
        }

        @Override
        public void onViewDragStateChanged(final int state) {
            // dragState mirrors the helper state, so a repeated notification of the same state is
            // ignored.
            if (state == ConfirmView.this.dragState) {
                return;
            }

            ConfirmView.this.dragState = state;

            final DragState uiState;
            if (!ConfirmView.this.isDragInProgress()) {
                // Confirmation is decided only when the helper goes idle, and only if the thumb
                // stopped exactly at maxOffset.
                ConfirmView.this.isConfirmed = (ConfirmView.this.currentOffset == ConfirmView.this.maxOffset);
                if (ConfirmView.this.isConfirmed) {
                    this.updateViewsForState(DragState.CONFIRMED);

                    ConfirmView.this.confirmedTextView.setAlpha(0.0f);
                    ConfirmView.this.confirmedTextView.animate().alpha(1.0f).start();

                    ConfirmView.this.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                    // The listener runs in a posted message rather than inside this drag callback.
                    ConfirmView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            ConfirmView.this.confirmListener.onConfirmed();
                        }
                    });
                    // Returns early so the CONFIRMED visibility set above is not overwritten by
                    // the START or MOVING update below.
                    return;
                } else {
                    uiState = DragState.START;
                }
            } else {
                if (ConfirmView.this.dragState == ViewDragHelper.STATE_SETTLING) {
                    // A settle animation clears the flag, which otherwise keeps onTouchEvent from
                    // forwarding touches.
                    ConfirmView.this.isConfirmed = false;
                }
                uiState = DragState.MOVING;
            }

            this.updateViewsForState(uiState);
        }
    }

    private enum DragState {
        START, MOVING, CONFIRMED
    }

    private View thumbView;
    private View confirmedView;
    private TextView textView;
    private TextView confirmedTextView;

    private Paint backgroundPaint;
    private RectF backgroundLeftRect;
    private RectF confirmedLeftRect;

    private Paint completedPaint;
    private RectF thumbRect;
    private RectF backgroundRightRect;

    private ViewDragHelper dragHelper;
    private int dragState = ViewDragHelper.STATE_IDLE;
    private boolean isConfirmed;
    private boolean showProgressOnConfirmed;

    private int currentOffset;
    /**
     * Furthest left coordinate of the thumb, set in onLayout as the view width minus the thumb
     * width.
     */
    private int maxOffset;

    private OnConfirmListener confirmListener;

    public ConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Attaching to the root places the inflated layout's children directly inside this view,
        // where the findViewById calls below find them.
        final boolean throwAway = true;
        inflater.inflate(R.layout.confirm_layout, this, throwAway);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfirmView);

        backgroundLeftRect = new RectF();
        confirmedLeftRect = new RectF();
        thumbRect = new RectF();
        backgroundRightRect = new RectF();
        isConfirmed = false;
        showProgressOnConfirmed = false;

        // Allow the outer view to be transparent.
        setBackgroundResource(0);

        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());

        backgroundPaint = new Paint();
        backgroundPaint.setColor(a.getColor(R.styleable.ConfirmView_backgroundColor, Color.BLACK));
        backgroundPaint.setAntiAlias(true);

        completedPaint = new Paint();
        completedPaint.setColor(a.getColor(R.styleable.ConfirmView_completedBackgroundColor, Color.BLACK));
        completedPaint.setAntiAlias(true);

        thumbView = findViewById(R.id.thumb);
        confirmedView = findViewById(R.id.confirmed_view);

        setHapticFeedbackEnabled(true);
        textView = (TextView) findViewById(R.id.text);
        confirmedTextView = (TextView) findViewById(R.id.confirmed_text);

        String textStart = a.getString(R.styleable.ConfirmView_textStart);
        String textConfirmed = a.getString(R.styleable.ConfirmView_textConfirmed);
        setTextStart(textStart);
        setTextConfirmed(textConfirmed);

        // The TypedArray is recycled only after the last attribute read above.
        a.recycle();
    }

    private boolean isDragInProgress() {
        // Idle is the helper's only other state, so false here means the drag has fully ended.
        return (dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING);
    }

    @Override
    public void computeScroll() {
        // Called during drawing; while the helper still has settling to do, another frame is
        // requested, so the thumb animates to its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // The track is drawn only while the confirmed view is hidden; the arc adds a rounded right
        // end over the confirmed view's bounds, sweeping from the top through the right side.
        if (!confirmedView.isShown()) {
            canvas.drawRect(backgroundLeftRect, backgroundPaint);
            canvas.drawArc(confirmedLeftRect, 270.0f, 180.0f, true, backgroundPaint);
        }

        canvas.drawRect(backgroundRightRect, completedPaint);
        // A left-half arc on the thumb's initial bounds rounds the start of the covered area.
        canvas.drawArc(thumbRect, 90.0f, 180.0f, true, completedPaint);

        // Draw any children on top.
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        // The prompt text is clipped to the track rectangle, so text left of the thumb's center is
        // not drawn as the thumb moves right.
        if (child == this.textView) {
            canvas.save();
            canvas.clipRect(this.backgroundLeftRect);
            final boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        // On cancel or up the helper's current interaction is dropped and the event is not
        // intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }

        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // Geometry is set only while confirmedLeftRect.left is still 0, as it is before the first
        // pass; after that, later layouts keep the stored values.
        if (confirmedLeftRect.left == 0.0f) {
            final int thumbWidth = thumbView.getMeasuredWidth();
            // For a 600 px wide view with a 100 px thumb, maxOffset is 500.
            maxOffset = (r - l) - thumbWidth;

            backgroundLeftRect.set(thumbView.getLeft() + thumbWidth / 2, confirmedView.getTop(), confirmedView.getLeft() + thumbWidth / 2, confirmedView.getBottom());
            // The covered rectangle starts with zero width at the thumb's center and grows as
            // onViewPositionChanged moves its right edge.
            backgroundRightRect.set(thumbView.getLeft() + thumbWidth / 2, thumbView.getTop(), thumbView.getLeft() + thumbWidth / 2, thumbView.getBottom());

            confirmedLeftRect.set(confirmedView.getLeft(), confirmedView.getTop(), confirmedView.getRight(), confirmedView.getBottom());
            thumbRect.set(thumbView.getLeft(), thumbView.getTop(), thumbView.getRight(), thumbView.getBottom());
        }

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Once confirmed the view ignores touches, so the thumb cannot be dragged back.
        if (this.isConfirmed) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * The listener is called once the thumb comes to rest at the end of the track.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Read only when the confirmed state is shown, so a change takes effect at the next
     * confirmation.
     */
    public void setShowProgressOnConfirmed(boolean showProgressOnConfirmed) {
        this.showProgressOnConfirmed = showProgressOnConfirmed;
    }

    public void setTextConfirmed(final int textConfirmedId) {
        this.confirmedTextView.setText(textConfirmedId);
    }

    /**
     * Updates the text displayed on the view when it has been confirmed.
     *
     * @param text The text that should be used as confirmation text.
     */
    public void setTextConfirmed(final String text) {
        this.confirmedTextView.setText(text);
    }

    public void setTextStart(final int textStartId) {
        this.textView.setText(textStartId);
    }

    /**
     * Updates the text displayed on the view before it has been confirmed.
     * This text prompts the user to drag to confirm.
     *
     * @param text The text that should be used for prompting a drag action.
     */
    public void setTextStart(final String text) {
        this.textView.setText(text);
    }
}

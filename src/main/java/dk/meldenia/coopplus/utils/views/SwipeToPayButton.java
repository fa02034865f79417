/*
 * A seek bar used as a swipe-to-confirm control. A press is tracked only when it lands on the
 * thumb. Releasing at the maximum fires the listener, and every release animates the progress back
 * to zero. A separate overlay view is resized to the thumb's center on each touch and animation
 * frame, so it trails the thumb. The listener and the overlay must both be set before touches
 * arrive.
 */
package dk.meldenia.coopplus.utils.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;

import dk.meldenia.coopplus.R;

public class SwipeToPayButton extends AppCompatSeekBar {

    private SwipeCompleteListener callback;
    private SwipeToPayOverlay overlay;
    private Drawable thumbDrawable;

    public SwipeToPayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumb(AppCompatResources.getDrawable(context, R.drawable.ic_swipe_to_pay_circle));

        // 16 dp is converted to pixels for the screen density, for example 32 px at density 2.0.
        int offsetInDP = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                getResources().getDisplayMetrics()
        );
        setThumbOffset(offsetInDP);
    }

    public interface SwipeCompleteListener {
        void onSlideComplete();
    }

    public void setSlideButtonCallBack(SwipeCompleteListener completeListener) {
        callback = completeListener;
    }

    public void setBgOverlayView(SwipeToPayOverlay overlayView) {
        overlay = overlayView;
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        // The thumb is kept so hit-testing and overlay sizing can read its bounds.
        thumbDrawable = thumb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent action) {
        // This runs before the action check, so every event, including rejected presses, syncs the
        // overlay to the thumb.
        updateOverlayWidth(false);
        if (action.getAction() == MotionEvent.ACTION_DOWN ) {
            final boolean result = thumbDrawable.getBounds().contains((int) action.getX(), (int) action.getY());
            if (result) {
                super.onTouchEvent(action);
                updateOverlayWidth(true);
                return true;
            }
            // Touches outside the thumb are not handled
            return false;
        } else if (action.getAction() == MotionEvent.ACTION_UP) {
            int animateBackFromValue = getProgress();
            // Only a release exactly at getMax counts as complete; any lower value just animates
            // back.
            if (animateBackFromValue == getMax()) {
                completeSwipe();
            } else {
                animateBack(animateBackFromValue);
            }
            return true;
        } else {
            super.onTouchEvent(action);
        }
        return true;
    }

    private void completeSwipe() {
        callback.onSlideComplete();
        animateBack(100);
    }

    public void animateBack(int animateBackFromValue) {
        // Progress runs from the given value down to 0 over 400 ms with a bounce, and each frame
        // passes through applyAnimatedProgress.
        ValueAnimator animator = ValueAnimator.ofInt(animateBackFromValue, 0);
        animator.setDuration(400);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(progressAnimation -> applyAnimatedProgress(progressAnimation));
        animator.start();
    }

    private void applyAnimatedProgress(ValueAnimator animation) {
        setProgress((Integer) animation.getAnimatedValue());
        updateOverlayWidth(false);
    }

    private void updateOverlayWidth(boolean addDelta) {
        // The overlay's right edge follows the horizontal center of the thumb.
        int width = thumbDrawable.getBounds().centerX();
        if (addDelta) {
            // Slightly wider while the thumb is pressed
            width = width + 2;
        }
        overlay.setWidth(width);
    }
}

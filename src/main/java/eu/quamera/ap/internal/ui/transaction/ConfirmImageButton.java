/*
 * Image button whose image is tinted from a color state list read from its tint attribute. On API
 * 21 and above the list goes to the image tint list; below that, setColorFilter stores the list
 * and applies the single color for the current drawable state, and drawableStateChanged reapplies
 * it whenever the state changes.
 */
package eu.quamera.ap.internal.ui.transaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import eu.quamera.ap.BuildVersion;
import eu.quamera.ap.R;

public final class ConfirmImageButton extends AppCompatImageButton {

    /**
     * Reads no attributes, so this constructor sets no tint.
     */
    public ConfirmImageButton(final Context context) {
        super(context);
    }

    public ConfirmImageButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(context, attrs, 0);
    }

    public ConfirmImageButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Set only on the pre-21 path; it stays null on API 21 and above, so drawableStateChanged does
     * no extra work there.
     */
    private ColorStateList tintList;

    private void applyStateTint() {
        final ColorStateList tintList = this.tintList;

        final int[] drawableState = this.getDrawableState();
        // A state with no matching entry yields 0, the default passed here.
        final int stateColor = tintList.getColorForState(drawableState, 0);

        this.setColorFilter(stateColor);
    }

    private void applyAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfirmImageButton, defStyleAttr, 0);

        final ColorStateList tintList = a.getColorStateList(R.styleable.ConfirmImageButton_attr_tint);

        a.recycle();

        this.setColorFilter(tintList);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        final ColorStateList tintList = this.tintList;
        // A non-stateful list has one color, already applied by setColorFilter, so only stateful
        // lists are resolved again here.
        if (tintList != null && tintList.isStateful()) {
            this.applyStateTint();
        }
    }

    public void setColorFilter(final ColorStateList tint) {
        if (BuildVersion.CURRENT.isAtLeast(21)) {
            this.setImageTintList(tint);
        } else {
            this.tintList = tint;

            final int[] drawableState = this.getDrawableState();
            final int stateColor = tint.getColorForState(drawableState, 0);

            super.setColorFilter(stateColor);
        }
    }
}

/*
 * Row of equal-width PasscodeField cells. Constructors that get attributes read groupSize and
 * cellMargin before initCells builds that many cells, each with a right margin except the last.
 * The single-argument constructor skips the attributes, so groupSize stays 0 and the group has no
 * cells. getFields returns the built array itself.
 */
package eu.quamera.ap.internal.ui.passcode;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.quamera.ap.R;

public final class PasscodeFieldGroup extends LinearLayout {

    private PasscodeField[] fields;
    private int groupSize;
    private int cellMargin;

    public PasscodeFieldGroup(final Context context) {
        super(context);
        initCells();
    }

    public PasscodeFieldGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initCells();
    }

    public PasscodeFieldGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initCells();
    }

    public PasscodeFieldGroup(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initCells();
    }

    private static int dpToPx(final int dp) {
        // Converts with the system display density and truncates; for example, 3 dp at density 1.5
        // gives 4.5, stored as 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void initCells() {

        // Width 0 with weight 1 splits the row equally. This one params object is shared by every
        // cell but the last. With groupSize 4, cells 0 to 2 share it and cell 3 gets its own
        // zero-margin params.
        LinearLayout.LayoutParams lpCellParams
                = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        lpCellParams.setMargins(0, 0, dpToPx(cellMargin), 0);
        fields = new PasscodeField[groupSize];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new PasscodeField(getContext());
            if (i == fields.length - 1) {
                // margin for the last cell is zero
                lpCellParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                lpCellParams.setMargins(0, 0, 0, 0);
            }
            addView(fields[i], lpCellParams);
        }
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasscodeFieldGroup);
        groupSize = a.getInt(R.styleable.PasscodeFieldGroup_groupSize, 0);
        // Read as a plain integer in dp and converted to pixels only in initCells.
        cellMargin = a.getInt(R.styleable.PasscodeFieldGroup_cellMargin, 0);
        a.recycle();
    }

    public PasscodeField[] getFields() {
        return fields;
    }

    public int getGroupSize() {
        return groupSize;
    }

    /**
     * Only stores the number; cells already built stay in place and getFields keeps its earlier
     * length.
     */
    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

}

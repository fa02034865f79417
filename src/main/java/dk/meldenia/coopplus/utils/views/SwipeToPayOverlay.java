/*
 * A view that paints a white rectangle from its left edge. The rectangle is 52 dp high, and its
 * width is set from outside. It starts at zero width, so nothing is visible until setWidth gets a
 * positive value.
 */
package dk.meldenia.coopplus.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import dk.meldenia.coopplus.R;

public class SwipeToPayOverlay extends View {

    private ShapeDrawable shape;
    private int overlayHeight;

    public SwipeToPayOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        overlayHeight = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                52,
                getResources().getDisplayMetrics()
        );
        shape = new ShapeDrawable(new RectShape());
        shape.getPaint().setColor(getResources().getColor(R.color.white));
        setWidth(0);
    }

    public void setWidth(int width) {
        shape.setBounds(0, 0, width, overlayHeight);
        // The view is redrawn so the new bounds show on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shape.draw(canvas);
    }
}

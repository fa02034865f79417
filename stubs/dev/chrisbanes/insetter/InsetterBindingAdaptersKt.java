// Stand-in for the binding adapter of dev.chrisbanes:insetter-dbx (InsetterBindingAdapters.kt),
// which no registry serves. Does the work with the served insetter 0.3.1.
package dev.chrisbanes.insetter;

import android.view.View;

public final class InsetterBindingAdaptersKt {

    private InsetterBindingAdaptersKt() {
    }

    /**
     * Applies the system window insets (padding, then margin) and the system gesture insets
     * (padding, then margin) to the chosen sides of v, each group left, top, right, bottom.
     */
    public static void applyInsetsFromBooleans(View v, boolean consumeSystemWindowInsets,
            boolean padSystemWindowLeft, boolean padSystemWindowTop, boolean padSystemWindowRight,
            boolean padSystemWindowBottom,
            boolean padSystemGestureLeft, boolean padSystemGestureTop, boolean padSystemGestureRight,
            boolean padSystemGestureBottom,
            boolean marginSystemWindowLeft, boolean marginSystemWindowTop, boolean marginSystemWindowRight,
            boolean marginSystemWindowBottom,
            boolean marginSystemGestureLeft, boolean marginSystemGestureTop, boolean marginSystemGestureRight,
            boolean marginSystemGestureBottom) {
        Insetter.builder()
                .applySystemWindowInsetsToPadding(Side.create(padSystemWindowLeft, padSystemWindowTop,
                        padSystemWindowRight, padSystemWindowBottom))
                .applySystemWindowInsetsToMargin(Side.create(marginSystemWindowLeft, marginSystemWindowTop,
                        marginSystemWindowRight, marginSystemWindowBottom))
                .applySystemGestureInsetsToPadding(Side.create(padSystemGestureLeft, padSystemGestureTop,
                        padSystemGestureRight, padSystemGestureBottom))
                .applySystemGestureInsetsToMargin(Side.create(marginSystemGestureLeft, marginSystemGestureTop,
                        marginSystemGestureRight, marginSystemGestureBottom))
                .consumeSystemWindowInsets(consumeSystemWindowInsets)
                .applyToView(v);
    }
}

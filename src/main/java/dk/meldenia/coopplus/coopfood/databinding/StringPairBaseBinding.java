/*
 * Abstract base for a layout that shows two strings: it holds a LinearLayout container and the two
 * text values, which subclasses fill through the two abstract setters.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StringPairBaseBinding extends ViewDataBinding {
    protected String primaryText;
    protected String secondaryText;
    public final LinearLayout container;

    protected StringPairBaseBinding(Object bindingComponent, View root,
            int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    /**
     * Implementations store the value in primaryText; setSecondaryText below does the same for
     * secondaryText.
     */
    public abstract void setPrimaryText(String PrimaryText);

    public abstract void setSecondaryText(String SecondaryText);
}

/*
 * Holds a single title TextView and the HeaderItem it shows, as a ViewDataBinding base for a
 * subclass that does the binding.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeTitleBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    // variables
    protected dk.meldenia.coopplus.recipes.adapter.HeaderItem mItem;

    /**
     * mItem is left for the subclass's setItem to fill and may be null.
     */
    protected RecipeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}

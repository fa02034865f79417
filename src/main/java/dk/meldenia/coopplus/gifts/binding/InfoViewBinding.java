/*
 * Abstract base for the info card: it keeps the gift info model for subclasses and exposes the
 * toolbar as a public final field, set once in the constructor.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class InfoViewBinding extends ViewDataBinding {

    // variables
    protected dk.meldenia.coopplus.gifts.info.GiftInfoViewModel info;

    // views
    public final ToolbarView toolbar;

    protected InfoViewBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}

/*
 * Base for the contact screen binding: it holds the toolbar view passed in by the subclass, along
 * with the nullable contact view model that the subclass assigns and reads.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

public abstract class ContactToolbarBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.annotation.Nullable
    protected dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel viewModel;
    @androidx.annotation.NonNull
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

    // General
    protected ContactToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

/*
 * Base for the list screen binding: it holds the recycler view and toolbar passed in by the
 * subclass, along with the nullable overview view model that the subclass assigns and reads during
 * binding.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

public abstract class BasicListBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.annotation.Nullable
    protected dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel viewModel;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

    // General
    protected BasicListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar
    ) {
        // Both view fields are final and set only here, so they never change for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

/*
 * Abstract base for the gift selector screen binding: it holds the list and toolbar views that its
 * subclass updates, plus the selector view model that subclass binds.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorViewModel;

public abstract class GiftSelectorBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarView toolbar;
    /**
     * Written by the subclass's setViewModel and read in its bind and click code; it stays null
     * until a model is supplied.
     */
    protected GiftSelectorViewModel viewModel;

    protected GiftSelectorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView giftSelectorText, RecyclerView recyclerView, ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}

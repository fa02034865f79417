/*
 * Declares the abstract binding for the basket-changes screen. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the two buttons, the loading
 * view and the recycler list as public fields for callers, while mChanges holds the bound view
 * model for the concrete binding.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class BasketChangesBindingBase extends ViewDataBinding {

    public final Button primaryButton;
    public final BubbleLoadView loadingView;
    public final Button secondaryButton;
    public final RecyclerView changesList;

    /**
     * Protected so the concrete binding can read and write it; it is null until a view model is
     * assigned.
     */
    protected ProductChangesViewModel mChanges;

    protected BasketChangesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, BubbleLoadView loadingView, LinearLayout loadingContainer, Button secondaryButton, TextView emptyView, RecyclerView changesList, TextView summary, LinearLayout changesContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.loadingView = loadingView;
        this.secondaryButton = secondaryButton;
        this.changesList = changesList;
    }
}

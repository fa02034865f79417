/*
 * Holds the view model and the three views that StoreMapBinding pulls from its mapped bindings
 * array, and passes the local field count on to ViewDataBinding.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.storefinder.map.StoreMapViewModel;

public abstract class StoreMapBindingBase extends ViewDataBinding {

    /**
     * Stays null until the subclass's setViewModel stores one; executeBindings and click handling
     * both check for null.
     */
    protected StoreMapViewModel viewModel;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ToolbarView toolbar;

    protected StoreMapBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , ToolbarView toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }
}

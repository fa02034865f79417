/*
 * Abstract binding for the bought-items button row. The static inflate methods inflate
 * shopping_list_button_item and cast the result to this type. Subclasses keep the
 * BoughtItemsButton view model in the protected field and fill the views from it. The short
 * inflate overload passes the default binding component from DataBindingUtil on to the long
 * overload.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.R;

public abstract class ItemButtonBinding extends androidx.databinding.ViewDataBinding {
    public static ItemButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.shopping_list_button_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Written only through a subclass's setViewModel and null until then; subclasses read it again
     * at each binding pass and on each click.
     */
    protected dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton viewModel;

    protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

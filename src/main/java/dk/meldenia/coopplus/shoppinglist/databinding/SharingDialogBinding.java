/*
 * Abstract binding for the share-confirmation dialog. It exposes the toolbar, the secondary text
 * and the Lottie animation view as public fields and holds a
 * ShoppingListShareCodeConfirmationViewModel for the subclass to bind. The subclass passes these
 * views in from its mapped view array, in the constructor's parameter order.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel;

public abstract class SharingDialogBinding extends androidx.databinding.ViewDataBinding {
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

    public final android.widget.TextView secondaryText;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Null until the subclass's setViewModel is called; the subclass reads it at each binding pass
     * and on each click.
     */
    protected ShoppingListShareCodeConfirmationViewModel viewModel;

    protected SharingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationViewView
        , android.widget.TextView primaryTextView
        , android.widget.TextView secondaryTextView
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationViewView;
        this.secondaryText = secondaryTextView;
        this.toolbar = toolbarView;
    }

}

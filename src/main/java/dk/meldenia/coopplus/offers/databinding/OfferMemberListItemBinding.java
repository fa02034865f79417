/*
 * Abstract binding for the offer_member_list_item_new layout: a card with primary and secondary
 * buttons and a nested OfferPriceBaseBinding header. It holds a ShoppingListOfferItem view model
 * for subclasses to bind. The static inflate methods inflate the layout through data binding and
 * cast the result to this type.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.ShoppingListOfferItem;

public abstract class OfferMemberListItemBinding extends ViewDataBinding {
    protected ShoppingListOfferItem viewModel;

    public final CardView cardView;
    public final OfferPriceBaseBinding headerBinding;
    public final Button primaryButton;
    public final Button secondaryButton;

    protected OfferMemberListItemBinding(Object dataBindingComponent, View view, int localFieldCount, OfferPriceBaseBinding offerPriceBaseBinding, Barrier barrier, CardView cardView, Button primaryButton, Button secondaryButton) {
        super(dataBindingComponent, view, localFieldCount);

        this.headerBinding = offerPriceBaseBinding;
        // Registers the header binding as a child of this one, so the header's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.headerBinding);
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static OfferMemberListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferMemberListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast throws if the layout is bound to a class that does not extend this one.
        return (OfferMemberListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.offer_member_list_item_new, viewGroup, attachToParent, component);
    }
}

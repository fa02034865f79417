/*
 * Abstract binding for the offer_local_list_item_new layout. It exposes the card, both buttons,
 * and the text, amount and icon views as public final references, and holds a bindable
 * OfferDetailItem that subclasses bind into those views. Static inflate methods create the
 * concrete binding through the data binding runtime.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.TruncatedTextView;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferDetailItem;

public abstract class OfferLocalListItemBinding extends ViewDataBinding
{
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MoneyTextView amountText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TruncatedTextView descriptionText;
    @NonNull
    public final TextView footerText;
    /**
     * Protected and with no getter here, so only subclasses read or write it.
     */
    @Bindable
    protected OfferDetailItem item;

    /**
     * Stores the views a subclass found in the inflated layout; the base constructor receives the
     * root and the count of observed fields.
     */
    protected OfferLocalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Barrier buttonBarrier, CardView cardView, Button primaryButton, Button secondaryButton, TextView titleText, MoneyTextView amountText, ImageView iconView, TextView subtitleText, TruncatedTextView descriptionText, TextView footerText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.amountText = amountText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    /**
     * Passes the app-wide default DataBindingComponent, which is null unless one was registered.
     */
    @NonNull
    public static OfferLocalListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent)
    {
        return OfferLocalListItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static OfferLocalListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component)
    {
        // inflateInternal inflates the layout and returns the binding tied to it; attachToParent
        // decides whether the new view is added to parent.
        return (OfferLocalListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_local_list_item_new, parent, attachToParent, component);
    }
}

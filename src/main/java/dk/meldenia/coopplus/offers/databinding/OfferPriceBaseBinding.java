/*
 * Abstract binding for an offer price layout that exposes its text, amount, spacer, icon and
 * layout views as public final references. It declares setPrice, through which a subclass receives
 * the OfferItemBase that drives those views. The constructor only stores the view references the
 * subclass passes in after the base setup.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.TruncatedTextView;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemBase;

public abstract class OfferPriceBaseBinding extends ViewDataBinding
{
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final MoneyTextView amountText;
    @NonNull
    public final Space startSpacer;
    @NonNull
    public final Space endSpacer;
    @NonNull
    public final MoneyTextView amountSecondary;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView subCaptionText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView topText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final TextView leadingText;
    @NonNull
    public final TextView trailingText;
    @NonNull
    public final TruncatedTextView descriptionText;
    @NonNull
    public final TextView suffixText;
    /**
     * Written by setPrice implementations and read when the subclass binds; null is allowed.
     */
    @Bindable
    protected OfferItemBase price;

    /**
     * Every parameter except topLayout is copied into the field of the same name.
     */
    protected OfferPriceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, MoneyTextView amountText, Space startSpacer, Space endSpacer, MoneyTextView amountSecondary, TextView captionText, TextView subCaptionText, ImageView iconView, ConstraintLayout topLayout, TextView topText, TextView bottomText, ConstraintLayout priceLayout, TextView leadingText, TextView trailingText, TruncatedTextView descriptionText, TextView suffixText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.amountText = amountText;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
        this.amountSecondary = amountSecondary;
        this.captionText = captionText;
        this.subCaptionText = subCaptionText;
        this.iconView = iconView;
        this.topText = topText;
        this.bottomText = bottomText;
        this.priceLayout = priceLayout;
        this.leadingText = leadingText;
        this.trailingText = trailingText;
        this.descriptionText = descriptionText;
        this.suffixText = suffixText;
    }

    /**
     * OfferPriceBinding's implementation stores the item, marks its dirty bit under a lock and
     * requests a rebind.
     */
    public abstract void setPrice(@Nullable OfferItemBase price);


}

/*
 * Binds one OfferItemBase to the price layout in a single pass: all the item values it uses are
 * read into locals first, then each text, amount, colour, image and visibility is written to its
 * view. A new item (bit 0x1) and a full invalidation (bit 0x2) are handled alike, so any change
 * rewrites every view. A second, protected constructor lets subclasses build on this class with no
 * views attached. setItem stores an OfferDetails for those subclasses.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemBase;
import dk.meldenia.coopplus.offers.model.OfferDetails;

/**
 * Binds an OfferItemBase to the price layout: its texts, both amounts, the icon, one text colour
 * and which parts are visible.
 *
 * Base binding for a price item. Subclasses hold the OfferDetails and decide when to rebind it.
 */
public class OfferPriceBinding extends OfferPriceBaseBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0, held only here; null when the protected constructor
     * is used.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means a new price item and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the starting all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OfferPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPrice(@Nullable OfferItemBase price)
    {
        this.price = price;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.viewModel, the same id that setVariable maps to
        // setPrice.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferItemBase price = this.price;
        // Both defined bits fall inside mask 0x3, so there is no partial update: any pending
        // change re-reads the whole item and rewrites all views.
        long dirtyFlags_45 = (dirtyFlags & 0x3L);
        String priceTrailingText = null;
        boolean priceSecondaryAmountVisible = false;
        Integer priceTextColor = null;
        boolean priceSubCaptionVisible = false;
        Float priceAmount = null;
        boolean priceCaptionVisible = false;
        boolean priceLayoutVisible = false;
        String priceLeadingText = null;
        String priceTopText = null;
        String priceImageUrl = null;
        String pricePrimaryText = null;
        String priceTitle = null;
        boolean priceTopTextVisible = false;
        String priceBottomText = null;
        String priceSubCaption = null;
        String priceSuffixText = null;
        boolean priceBottomTextVisible = false;
        boolean priceAmountVisible = false;
        Float priceSecondaryAmount = null;
        boolean hasTrailingText = false;
        int priceTextColorValue = 0;
        boolean hasSuffixText = false;
        boolean hasLeadingText = false;
        if (dirtyFlags_45 != 0L)
        {
            // With a null item every string, amount and the colour stay null, and every flag
            // passed to ViewUtils.setVisible is false.
            if (price != null)
            {
                priceTrailingText = price.getTrailingText();
                priceSecondaryAmountVisible = price.isSecondaryAmountVisible();
                priceTextColor = price.getColor();
                priceSubCaptionVisible = price.isSubCaptionVisible();
                priceAmount = price.getAmount();
                priceCaptionVisible = price.isCaptionVisible();
                priceLayoutVisible = price.isPriceLayoutVisible();
                priceLeadingText = price.getLeadingText();
                priceTopText = price.getTopText();
                priceImageUrl = price.getImageUrl();
                pricePrimaryText = price.getPrimaryText();
                priceTitle = price.getTitle();
                priceTopTextVisible = price.isTopTextVisible();
                priceBottomText = price.getBottomText();
                priceSubCaption = price.getSubCaption();
                priceSuffixText = price.getSuffixText();
                priceBottomTextVisible = price.isBottomTextVisible();
                priceAmountVisible = price.isAmountVisible();
                priceSecondaryAmount = price.getSecondaryAmount();
            }
            // Leading, trailing and suffix visibility come from the text being non-null, not from
            // a flag on the item, so an empty string still counts as present; leading "x" with
            // trailing null gives true for leadingText and false for trailingText.
            hasTrailingText = (priceTrailingText != null);
            // safeUnbox turns a null colour into 0, which as an ARGB int is fully transparent
            // black.
            priceTextColorValue = ViewDataBinding.safeUnbox(priceTextColor);
            hasSuffixText = (priceSuffixText != null);
            hasLeadingText = (priceLeadingText != null);
        }
        // A second check of the same mask, so all reads above finish before any view is touched.
        if (dirtyFlags_45 != 0L)
        {
            TextViewBindingAdapter.setText(this.primaryText, pricePrimaryText);
            this.primaryText.setTextColor(priceTextColorValue);
            // primaryText and amountText share the amount flag and the item colour, so they show
            // and hide together; the two spacers and priceLayout likewise share the price-layout
            // flag.
            ViewUtils.setVisible(this.primaryText, priceAmountVisible);
            this.amountText.setTextColor(priceTextColorValue);
            ViewUtils.setVisible(this.amountText, priceAmountVisible);
            this.amountText.setAmount(priceAmount);
            ViewUtils.setVisible(this.startSpacer, priceLayoutVisible);
            ViewUtils.setVisible(this.endSpacer, priceLayoutVisible);
            ViewUtils.setVisible(this.amountSecondary, priceSecondaryAmountVisible);
            this.amountSecondary.setAmount(priceSecondaryAmount);
            // captionText only gets its visibility here; this class does not bind its text.
            ViewUtils.setVisible(this.captionText, priceCaptionVisible);
            TextViewBindingAdapter.setText(this.subCaptionText, priceSubCaption);
            ViewUtils.setVisible(this.subCaptionText, priceSubCaptionVisible);
            PicassoImageLoader.loadUrl(this.iconView, priceImageUrl);
            TextViewBindingAdapter.setText(this.topText, priceTopText);
            ViewUtils.setVisible(this.topText, priceTopTextVisible);
            TextViewBindingAdapter.setText(this.bottomText, priceBottomText);
            ViewUtils.setVisible(this.bottomText, priceBottomTextVisible);
            ViewUtils.setVisible(this.priceLayout, priceLayoutVisible);
            TextViewBindingAdapter.setText(this.leadingText, priceLeadingText);
            ViewUtils.setVisible(this.leadingText, hasLeadingText);
            TextViewBindingAdapter.setText(this.trailingText, priceTrailingText);
            ViewUtils.setVisible(this.trailingText, hasTrailingText);
            // descriptionText shows the item's title.
            TextViewBindingAdapter.setText(this.descriptionText, priceTitle);
            TextViewBindingAdapter.setText(this.suffixText, priceSuffixText);
            ViewUtils.setVisible(this.suffixText, hasSuffixText);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.viewModel == variableId)
        {

            setPrice((OfferItemBase)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        switch(localFieldId)
        {
        }
        return false;
    }

    /**
     * price_layout has an id but no expression, so mapBindings puts it in slot 16, which is passed
     * as the topLayout argument; the priceLayout field takes slot 12.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_layout, 16);
    }
    private OfferPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)
    {
        // Local field count 0 means nothing is observed; the slots are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[8]
                , (android.widget.Space) bindings[3]
                , (android.widget.Space) bindings[4]
                , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (dk.meldenia.coopplus.core.ui.TruncatedTextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                );
        this.primaryText.setTag(null);
        this.amountText.setTag(null);
        this.startSpacer.setTag(null);
        this.endSpacer.setTag(null);
        this.amountSecondary.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.subCaptionText.setTag(null);
        this.iconView.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        this.priceLayout.setTag(null);
        this.leadingText.setTag(null);
        this.trailingText.setTag(null);
        this.descriptionText.setTag(null);
        this.suffixText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  /**
   * Only stored by setItem; no binding in this class reads it.
   */
  protected OfferDetails item;

  /**
   * Gives every inherited view field and rootLayout a null value and neither maps bindings nor
   * invalidates, so mDirtyFlags keeps its starting all-ones value until a subclass acts.
   */
  protected OfferPriceBinding(
      final Object _bindingComponent, final View _root, final int _localFieldCount
  ) {
    // The price views belong to the subclass's own layout, so none is passed up.
    super(_bindingComponent, _root, _localFieldCount, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null);
    this.rootLayout = null;
  }

  /**
   * Stores the item only: no dirty bit, notification or rebind request follows, so views change
   * only when a subclass acts on it.
   */
  public void setItem(OfferDetails item) {
    this.item = item;
  }
}

/*
 * Binds an OfferFeedItem to the geo offer card and sends clicks on the button to the item's
 * performAction. The item setter sets bit 0x1, and invalidateAll sets 0x2 for the first bind.
 * executeBindings copies and clears the bits, then walks from the item to its offer and on to the
 * offer's store and local offer, with a null check at each step. It formats two strings with the
 * store name and then writes texts, price, images and header visibility. The button listener is
 * attached only when the first-bind bit is set.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;

public class NewsFeedItemGeoOfferBindingImpl extends NewsFeedItemGeoOfferBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These five views have ids but no bindings, so they get fixed slots 10 to 14, after the
        // root and the nine bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 10);
        sViewsWithIds.put(R.id.gl_end, 11);
        sViewsWithIds.put(R.id.gl_image, 12);
        sViewsWithIds.put(R.id.local_offer_pin, 13);
        sViewsWithIds.put(R.id.br_content, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;

    public NewsFeedItemGeoOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: the root at 0, the bound views at 1 to 9, and the id-only views
        // at 10 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemGeoOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter: for example, slot 14
        // must be the Barrier and slot 6 the MoneyTextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.button.setTag(null);
        this.title.setTag(null);
        // The root is read from slot 0 after the superclass has stored the other views, and its
        // tag is cleared like theirs.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amount.setTag(null);
        this.priceDescription.setTag(null);
        this.image.setTag(null);
        this.dateRange.setTag(null);
        this.pin.setTag(null);
        this.storeName.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Invalidate for first time after binding. This allows variables
        // and bindings to affect each other, such as depth-first in trees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to the first-bind bit 0x2, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value must be an OfferFeedItem or null, or the
        // cast throws.
        if (BR.viewModel == variableId) {
            setItem((dk.meldenia.coopplus.home.feed.items.OfferFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable dk.meldenia.coopplus.home.feed.items.OfferFeedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed and keeps any pending first-bind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during binding schedule
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // offerPrice starts at 0.0, so the amount is set to 0.0 whenever the item, the offer or
        // the local offer is missing.
        double offerPrice = 0.0;
        java.lang.String offerTitle = null;
        dk.meldenia.coopplus.offers.data.model.LocalOffer offerLocalOffer = null;
        java.lang.String offerPriceDescription = null;
        java.lang.String offerFormattedDatePeriod = null;
        dk.meldenia.coopplus.offers.data.model.GeoStoreOffer offer = null;
        java.lang.String stringFormatLocalOffersListItemHeaderTitleOfferStoreName = null;
        java.lang.String offerImageUrl = null;
        boolean Thanked = false;
        java.lang.String ButtonText = null;
        dk.meldenia.coopplus.stores.factory.Store offerStore = null;
        android.net.Uri uri = null;
        dk.meldenia.coopplus.home.feed.items.OfferFeedItem item = mItem;
        java.lang.String stringFormatHomeGeoOffersInfoHeaderRString = null;
        java.lang.String offerStoreName = null;

        // The 0x3 mask means item changed or first bind, and either one re-reads the whole chain.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.offer
                    offer = item.getOffer();
                    // read item.uri
                    uri = item.getUri();
                    // read item.thanked
                    Thanked = item.isThanked();
                    // read item.buttonText
                    ButtonText = item.getButtonText();
                }


                // The offer, the store and the local offer are each null-checked, so a missing
                // link leaves every value that depends on it null.
                if (offer != null) {
                    // read item.offer.store
                    offerStore = offer.getStore();
                    // read item.offer.localOffer
                    offerLocalOffer = offer.getLocalOffer();
                }


                if (offerStore != null) {
                    // read item.offer.store.name
                    offerStoreName = offerStore.getName();
                }


                // The two header strings after this block are built outside these checks, so they
                // are formatted with a null store name whenever the chain is incomplete.
                if (offerLocalOffer != null) {
                    // read item.offer.localOffer.title
                    offerTitle = offerLocalOffer.getTitle();
                    // read item.offer.localOffer.price
                    offerPrice = offerLocalOffer.getPrice();
                    // read item.offer.localOffer.priceDescription
                    offerPriceDescription = offerLocalOffer.getPriceDescription();
                    // read item.offer.localOffer.formattedDatePeriod
                    offerFormattedDatePeriod = offerLocalOffer.getFormattedDatePeriod();
                    // read item.offer.localOffer.imageUrl
                    offerImageUrl = offerLocalOffer.getImageUrl();
                }
                // read title.getResources().getString(R.string.local_offers_list_item_header, item.offer.store.name)
                stringFormatLocalOffersListItemHeaderTitleOfferStoreName = title.getResources().getString(R.string.local_offers_list_item_header, offerStoreName);
                // read header.getResources().getString(R.string.home_geo_offers_info, item.offer.store.name)
                stringFormatHomeGeoOffersInfoHeaderRString = header.getResources().getString(R.string.home_geo_offers_info, offerStoreName);
        }
        // The listener is set on the first pass only; later item changes keep it, since the click
        // handler reads mItem when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, ButtonText);
            // The title shows the local_offers_list_item_header text formatted with the store
            // name, while storeName below receives the offer's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringFormatLocalOffersListItemHeaderTitleOfferStoreName);
            this.amount.setAmount(offerPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceDescription, offerPriceDescription);
            PicassoImageLoader.loadUrl(this.image, offerImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateRange, offerFormattedDatePeriod);
            // uri is null when no item is bound.
            PicassoImageLoader.loadScaled(this.pin, uri, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, offerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, stringFormatHomeGeoOffersInfoHeaderRString);
            // The header's visibility follows item.isThanked(), which is held in the local named
            // Thanked.
            ViewUtils.setVisible(this.header, Thanked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int position, android.view.View callbackArg_0) {
        // localize instance field
        dk.meldenia.coopplus.home.feed.items.OfferFeedItem javaLangObjectNullItem = mItem;
        // javaLangObjectNullItem != null
        boolean javaLangObjectNullItemJavaLangObjectNull = false;



        // mItem is read once into a local, so a click with no item bound does nothing.
        javaLangObjectNullItemJavaLangObjectNull = (javaLangObjectNullItem) != (null);
        if (javaLangObjectNullItemJavaLangObjectNull) {


            javaLangObjectNullItem.performAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial bind
    flag mapping end*/
}

/*
 * Binds a ProductDetailsViewModel to the product details screen. Model properties set text,
 * colours, visibility, an amount and lists on the views, and three click listeners call back into
 * the model. Each property change reported through onFieldChange sets one bit in dirtyFlags.
 * executeBindings then takes and clears those bits, reads only the model values whose bits are
 * set, and pushes them to the matching views. Two included layout bindings, priceSection and
 * productSection, are invalidated, checked for pending work and executed together with this one.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.data.search.Product;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.coopfood.ui.ProductInformationView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class ProductDetailsBinding4 extends ProductDetailsBinding3 implements ClickListener.ItemClickHandler {

    /**
     * The layout has 19 bound views. Index 0 (the root) includes cf_product_details_quantity as
     * binding index 17, and index 2 includes cf_wine_product_reviews_header as index 16. Both are
     * cast to their binding types and passed to the parent constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * white_background has an id but no binding expression, so mapBindings stores it by id at
     * index 18.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0,
                new String[]{"cf_product_details_quantity"},
                new int[]{17},
                new int[]{R.layout.cf_product_details_quantity});
        INCLUDES.setIncludes(2,
                new String[]{"cf_wine_product_reviews_header"},
                new int[]{16},
                new int[]{R.layout.cf_wine_product_reviews_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.white_background, 18);
    }

    /**
     * Pending-change bits. 0x1 and 0x2 are local fields 0 and 1 (the two includes), and 0x4 is the
     * view model itself. 0x8 to 0x20000 are single model properties, in the order
     * onChangeProductState tests them, and 0x40000 is a full rebind. The field starts all-ones
     * until the constructor's invalidateAll replaces it with 0x40000, and it is only read or
     * written under synchronized(this).
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProductInformationView productInfoView;
    @NonNull
    private final DrawableListView drawableListView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener tertiaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;

    /**
     * mapBindings finds the layout's 19 views using INCLUDES and VIEW_IDS and returns them in an
     * array indexed by binding order; the private constructor casts from that array.
     */
    public ProductDetailsBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private ProductDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields that onFieldChange dispatches on: 0 reviews
        // state, 1 quantity state, 2 view model. Each cast must match the view type at that array
        // index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ScrollView) bindings[1]
                , (TextView) bindings[10]
                , (ImageView) bindings[14]
                , (OfferLabelView) bindings[11]
                , (MoneyTextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (ImageView) bindings[8]
                , (ProductQuantityBinding) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[18]
                , (ProductDetailsBinding) bindings[16]
        );
        // Clearing the tags removes the markers mapBindings used to find each view, so bound views
        // carry no leftover tag.
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        this.root.setTag(null);
        this.scrollView.setTag(null);
        this.brandView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productInfoView = (ProductInformationView) bindings[15];
        this.productInfoView.setTag(null);
        this.drawableListView = (DrawableListView) bindings[3];
        this.drawableListView.setTag(null);
        this.thumbnailView.setTag(null);
        this.offerLabel.setTag(null);
        this.priceView.setTag(null);
        this.unitView.setTag(null);
        this.unitLabelView.setTag(null);
        this.favoriteIcon.setTag(null);
        this.labelView.setTag(null);
        this.originView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickListener(this, 3);
        // The id given to each listener selects the case in onItemClick: 1
        // favorite, 2 offer, 3 stash.
        this.tertiaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        // Only marks a full rebind and invalidates the includes; the views are filled on the next
        // scheduled rebind, not inside the constructor.
        invalidateAll();
    }

    /**
     * Only a change to all properties of the quantity include counts, setting 0x2. No mask in
     * executeBindings tests 0x2; the include refreshes itself through the executeBindingsOn calls
     * at the end of that method.
     */
    private boolean onChangeQuantityState(ProductQuantityBinding productQuantityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each model property id maps to its own bit, from 0x8 for drawables to 0x20000 for
     * wineViewVisible. A change to all properties sets 0x4, the same bit as a new model, so every
     * model-driven view refreshes. Unlisted ids return false, which requests no rebind.
     */
    private boolean onChangeProductState(ProductDetailsViewModel productState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.drawables) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.brand) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.brandDescription) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.label) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.unitLabel) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.unitVisible) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.brandColor) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.brandLabel) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.offerVisible) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.product) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.oldPricePerUnit) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.priceDetails) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.reviewsHeaderVisible) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.wineInfo) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BR.wineViewVisible) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the quantity include, the reviews include only reports a change to all properties,
     * setting 0x1, which no mask in executeBindings reads.
     */
    private boolean onChangeReviewsState(ProductDetailsBinding reviewsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the new model as local field 2, replacing any earlier one, so its property changes
     * reach onChangeProductState. Bit 0x4 is in every model-reading mask, so a new or null model
     * refreshes every model-driven view. Listeners and insets need 0x40000 and are not reset.
     */
    public void setProductDetails(@Nullable ProductDetailsViewModel ProductDetails) {
        updateRegistration(2, ProductDetails);
        this.productDetails = ProductDetails;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change that arrives during binding
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetailsViewModel productDetails = this.productDetails;
        // These defaults reach the views when the model is null: colour 0, null text and lists,
        // false visibility, amount 0.0.
        int productDetailsGetBrandColor = 0;
        Product productDetailsGetProduct = null;
        double textViewProductDetailsOfferGetOldPricePerUnit = 0.;
        String productSectionPriceSection = null;
        String productUnitLabel = null;
        String productDetailsGetBrand = null;
        String productDetailsGetBrandLabel = null;
        String productDetailsGetLabel = null;
        boolean textViewProductDetailsIsOfferVisible = false;
        WineInformationConfig productSectionProductWineInfo = null;
        boolean textViewProductDetailsIsUnitVisible = false;
        String productDetailsGetBrandDescription = null;
        boolean productSectionIsWineChecked = false;
        List textViewProductDetailsDrawables = null;
        int reviewsHeaderVisible = 0;

        // 0x7fffc covers every bit except the include bits 0x1 and 0x2. Each inner mask is 0x40000
        // | 0x4 | one property bit, so a value is read on a full rebind, a new model, or its own
        // change. Example: a brand change sets 0x10, only 0x40014 matches, and brand() alone is
        // read.
        if (((dirtyFlags & 0x7fffc) != 0)) {
            if (((dirtyFlags & 0x40804) != 0)) {
                if (productDetails != null) {
                    textViewProductDetailsIsOfferVisible = productDetails.hasSubtitle();
                }
            }
            if (((dirtyFlags & 0x42004) != 0)) {
                if (productDetails != null) {
                    textViewProductDetailsOfferGetOldPricePerUnit = productDetails.pricePerUnit();
                }
            }
            if (((dirtyFlags & 0x40204) != 0)) {
                if (productDetails != null) {
                    productDetailsGetBrandColor = productDetails.icon();
                }
            }
            if (((dirtyFlags & 0x40084) != 0)) {
                if (productDetails != null) {
                    productUnitLabel = productDetails.displayUnit();
                }
            }
            if (((dirtyFlags & 0x4000c) != 0)) {
                if (productDetails != null) {
                    textViewProductDetailsDrawables = productDetails.labelImages();
                }
            }
            if (((dirtyFlags & 0x41004) != 0)) {
                if (productDetails != null) {
                    productDetailsGetProduct = productDetails.getProduct();
                }
            }
            if (((dirtyFlags & 0x40404) != 0)) {
                if (productDetails != null) {
                    productDetailsGetBrandLabel = productDetails.unitText();
                }
            }
            if (((dirtyFlags & 0x44004) != 0)) {
                if (productDetails != null) {
                    productSectionPriceSection = productDetails.availabilityText();
                }
            }
            if (((dirtyFlags & 0x50004) != 0)) {
                if (productDetails != null) {
                    productSectionProductWineInfo = productDetails.wineInfo();
                }
            }
            if (((dirtyFlags & 0x40014) != 0)) {
                if (productDetails != null) {
                    productDetailsGetBrand = productDetails.brand();
                }
            }
            if (((dirtyFlags & 0x60004) != 0)) {
                if (productDetails != null) {
                    productSectionIsWineChecked = productDetails.recepteksNeeded();
                }
            }
            if (((dirtyFlags & 0x40024) != 0)) {
                if (productDetails != null) {
                    productDetailsGetBrandDescription = productDetails.description();
                }
            }
            if (((dirtyFlags & 0x40044) != 0)) {
                if (productDetails != null) {
                    productDetailsGetLabel = productDetails.displayName();
                }
            }
            if (((dirtyFlags & 0x40104) != 0)) {
                if (productDetails != null) {
                    textViewProductDetailsIsUnitVisible = productDetails.hasAvailabilityText();
                }
            }
            if (((dirtyFlags & 0x48004) != 0)) {
                if (productDetails != null) {
                    // Stored as 1 or 0 and turned back into a boolean at the productSection
                    // visibility call.
                    reviewsHeaderVisible = productDetails.isWineWarningShown() ? 1 : 0;
                }
            }
        }
        if ((dirtyFlags & 0x40014) != 0) {
            TextViewBindingAdapter.setText(this.nameView, productDetailsGetBrand);
        }
        // The listeners and the scroll view's insets depend on no model value, so they are applied
        // only on a full rebind, such as the one the constructor triggers.
        if ((dirtyFlags & 0x40000) != 0) {
            this.imageView.setOnClickListener(this.primaryClickListener);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.scrollView, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.thumbnailView.setOnClickListener(this.secondaryClickListener);
            this.favoriteIcon.setOnClickListener(this.tertiaryClickListener);
        }
        // The int from icon() becomes a ColorDrawable background; with a null model the colour is
        // 0, which is fully transparent.
        if ((dirtyFlags & 0x40204) != 0) {
            ViewBindingAdapter.setBackground(this.brandView, Converters.convertColorToDrawable(productDetailsGetBrandColor));
        }
        if ((dirtyFlags & 0x40404) != 0) {
            TextViewBindingAdapter.setText(this.brandView, productDetailsGetBrandLabel);
        }
        if ((dirtyFlags & 0x40804) != 0) {
            ViewUtils.setVisible(this.brandView, textViewProductDetailsIsOfferVisible);
        }
        // 0x40004 has no property bit. The product info view and the price section rebind only on a
        // new view model or a full rebind.
        if ((dirtyFlags & 0x40004) != 0) {
            this.productInfoView.setViewModel(productDetails);
            this.priceSection.setProduct(productDetails);
        }
        if ((dirtyFlags & 0x4000c) != 0) {
            this.drawableListView.setDrawablesRes(textViewProductDetailsDrawables);
        }
        // The thumbnail's visibility follows recepteksNeeded(), refreshed by the wineViewVisible
        // bit 0x20000.
        if ((dirtyFlags & 0x60004) != 0) {
            ViewUtils.setVisible(this.thumbnailView, productSectionIsWineChecked);
        }
        if ((dirtyFlags & 0x41004) != 0) {
            this.offerLabel.setProduct(productDetailsGetProduct);
        }
        if ((dirtyFlags & 0x42004) != 0) {
            this.priceView.setAmount(textViewProductDetailsOfferGetOldPricePerUnit);
        }
        if ((dirtyFlags & 0x44004) != 0) {
            TextViewBindingAdapter.setText(this.unitView, productSectionPriceSection);
        }
        if ((dirtyFlags & 0x40084) != 0) {
            TextViewBindingAdapter.setText(this.unitLabelView, productUnitLabel);
        }
        if ((dirtyFlags & 0x40104) != 0) {
            ViewUtils.setVisible(this.unitLabelView, textViewProductDetailsIsUnitVisible);
        }
        if ((dirtyFlags & 0x40044) != 0) {
            TextViewBindingAdapter.setText(this.labelView, productDetailsGetLabel);
        }
        if ((dirtyFlags & 0x40024) != 0) {
            TextViewBindingAdapter.setText(this.originView, productDetailsGetBrandDescription);
        }
        // The whole root of the productSection include is hidden when isWineWarningShown() is
        // false or there is no model.
        if ((dirtyFlags & 0x48004) != 0) {
            ViewUtils.setVisible(this.productSection.getRoot(), reviewsHeaderVisible != 0);
        }
        if ((dirtyFlags & 0x50004) != 0) {
            this.productSection.setDetails(productSectionProductWineInfo);
        }
        // Runs on every pass whatever the flags, so the included bindings apply their own pending
        // changes even when only 0x1 or 0x2 was set.
        ViewDataBinding.executeBindingsOn(this.productSection);
        ViewDataBinding.executeBindingsOn(this.priceSection);
    }

    /**
     * sourceId is the id the ClickListener was built with. Cases 1 and 3 both call openImage, and
     * case 2 calls openOnlinePharmacyInfo. With no model set, a tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ProductDetailsViewModel product = productDetails;
                boolean productJavaLangObjectNull = false;
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    product.openImage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProductDetailsViewModel product = productDetails;
                boolean productJavaLangObjectNull = false;
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    product.openOnlinePharmacyInfo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ProductDetailsViewModel product = productDetails;
                boolean productJavaLangObjectNull = false;
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    product.openImage();
                }
                break;
            }
        }
    }

    /**
     * Also reports work pending in either include, since they are executed from this binding's
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (productSection.hasPendingBindings()) {
            return true;
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x40000 instead of OR-ing it is enough, because every mask in executeBindings
     * contains that bit; the includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000;
        }
        productSection.invalidateAll();
        priceSection.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 reviews include, 1 quantity include,
     * 2 view model. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReviewsState((ProductDetailsBinding) object, fieldId);
            case 1:
                return onChangeQuantityState((ProductQuantityBinding) object, fieldId);
            case 2:
                return onChangeProductState((ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setProductDetails((ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

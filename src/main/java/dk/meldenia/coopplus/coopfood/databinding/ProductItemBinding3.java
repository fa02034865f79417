/*
 * Abstract data binding for the cf_product_item layout. It keeps fourteen views as public fields
 * and one protected ProductItemViewModel slot for a subclass, and offers a pair of inflate methods
 * that create the concrete binding for the layout. Callers normally inflate through the
 * three-argument form, which falls back to the default binding component, and then pass a product
 * model to setProduct, whose subclass implementation decides how the views are filled.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of cf_product_item bound to one ProductItemViewModel held in product.
 */
public abstract class ProductItemBinding3 extends ViewDataBinding {
    /**
     * Java leaves this null at construction and this class never assigns it, so only a subclass
     * can fill it.
     */
    protected dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel product;
    public final android.view.View selectionView;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView nameText;
    public final dk.meldenia.coopplus.coopfood.ui.DrawableListView labelList;
    public final dk.meldenia.coopplus.coopfood.ui.OfferLabelView offerLabel;
    public final dk.meldenia.coopplus.core.ui.MoneyTextView priceText;
    public final android.widget.TextView unitText;
    public final android.widget.ImageView badgeView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView quantityLabel;
    public final dk.meldenia.coopplus.coopfood.ui.ProductQuantityView quantityView;
    public final android.widget.FrameLayout imageContainer;
    public final android.widget.TextView stockText;
    public final android.widget.TextView oldPriceText;

    /**
     * Each view argument is stored in the final field of the same name, so a subclass must pass
     * them in this order; the three leading arguments go to ViewDataBinding unchanged.
     */
    protected ProductItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View selectionView
        , android.widget.ImageView imageView
        , android.widget.TextView nameText
        , dk.meldenia.coopplus.coopfood.ui.DrawableListView labelList
        , dk.meldenia.coopplus.coopfood.ui.OfferLabelView offerLabel
        , dk.meldenia.coopplus.core.ui.MoneyTextView priceText
        , android.widget.LinearLayout priceLayout
        , android.widget.TextView unitText
        , android.widget.ImageView badgeView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView quantityLabel
        , dk.meldenia.coopplus.coopfood.ui.ProductQuantityView quantityView
        , android.widget.FrameLayout imageContainer
        , android.widget.TextView stockText
        , android.widget.TextView oldPriceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectionView = selectionView;
        this.imageView = imageView;
        this.nameText = nameText;
        this.labelList = labelList;
        this.offerLabel = offerLabel;
        this.priceText = priceText;
        this.unitText = unitText;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.quantityLabel = quantityLabel;
        this.quantityView = quantityView;
        this.imageContainer = imageContainer;
        this.stockText = stockText;
        this.oldPriceText = oldPriceText;
    }
    /**
     * Same as the four-argument form, using the component that DataBindingUtil holds as default.
     */
    public static ProductItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates cf_product_item, attaching it to root only when attachToRoot is
        // true, and returns the binding that data binding maps to that layout; the cast throws
        // ClassCastException if that binding is not a ProductItemBinding3.
        return (ProductItemBinding3) ViewDataBinding.inflateInternal(inflater, dk.meldenia.coopplus.coopfood.R.layout.cf_product_item, root, attachToRoot, component);
    }
    /**
     * Each subclass decides how Product reaches the views. product is the field available to it.
     */
    public abstract void setProduct(dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel Product);
}

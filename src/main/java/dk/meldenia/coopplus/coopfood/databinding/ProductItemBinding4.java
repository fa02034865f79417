/*
 * Binds one product row to a ProductItemViewModel. setProduct stores the model and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings reads every displayed value in one pass and
 * pushes each into its view. Both bits fall under the single mask 0x3, so any rebind refreshes the
 * whole row. The model is not observed, so changes inside it show only after setProduct or
 * invalidateAll. Taps on the content area and on the image go through two small listener classes
 * that hold the current model and forward to it.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.data.search.Product;
import dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class ProductItemBinding4 extends ProductItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the price-and-volume container has an id without expressions. It fills slot 14 of
        // the fifteen and is only handed to the superclass.
        sViewsWithIds.put(R.id.price_and_volume_container, 14);
    }
    /**
     * All bits start set. The constructor's invalidateAll call narrows this to 0x2.
     */
    private long mDirtyFlags = -1;

    public ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ImageView) bindings[13]
                , (TextView) bindings[4]
                , (DrawableListView) bindings[3]
                , (OfferLabelView) bindings[7]
                , (MoneyTextView) bindings[8]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[12]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (ProductQuantityView) bindings[10]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
        );
        this.selectionView.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.labelList.setTag(null);
        this.offerLabel.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.badgeView.setTag(null);
        this.contentLayout.setTag(null);
        this.quantityLabel.setTag(null);
        this.quantityView.setTag(null);
        this.imageContainer.setTag(null);
        this.stockText.setTag(null);
        this.oldPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. executeBindings treats it exactly like a new product,
            // because every branch uses mask 0x3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (FoodCodes.item == variableId) {
            // Only FoodCodes.item is accepted. Any other id returns false.
            setProduct((dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(ProductItemViewModel Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.item);
        super.requestRebind();
    }

    /**
     * Created on the first bind that has a product and reused afterwards. setValue repoints each
     * one at the current product, so a reused row forwards taps to the product it now shows. When
     * the product is null, setValue is not reached and the views get null listeners instead.
     */
    private ItemClickListener mItemClickListener;
    private ImageClickListener mImageClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean selectionVisible = false;
        int nameBackgroundColor = 0;
        boolean imageClickable = false;
        java.lang.String nameTextValue = null;
        java.lang.String oldPriceTextValue = null;
        java.lang.String quantityLabelTitle = null;
        java.lang.String transitionName = null;
        java.lang.String stockTextValue = null;
        ItemClickListener contentClickListener = null;
        Product productData = null;
        List<Drawable> labelListDrawables = null;
        ImageClickListener imageClickListener = null;
        boolean nameVisible = false;
        java.lang.String imageUrl = null;
        java.lang.String unitTextValue = null;
        int placeholderRes = 0;
        int nameDrawableRes = 0;
        double productPrice = 0.0;
        boolean pricesHidden = false;
        boolean detailsVisible = false;

        synchronized(this) {
            // Copy flags, as binding processing may alter them
            dirtyFlags = mDirtyFlags;
            // Nullify on complete cycle
            mDirtyFlags = 0;
        }
        ProductItemViewModel product = this.product;
        // The placeholder is set on every pass. With a null product all other values keep their
        // defaults: null texts, lists and listeners, a zero price and colour, and false flags.
        if ((dirtyFlags & 0x3L) != 0) {
            placeholderRes = R.drawable.ic_product_placeholder;
            if (product != null) {
                nameVisible = product.isSpecialOffer();
                productPrice = product.getUnitPrice();
                selectionVisible = product.isExpanded();
                nameBackgroundColor = product.getFormattedPrice();
                unitTextValue = product.getDescription1();
                labelListDrawables = product.getBadgeDrawables();
                imageClickable = product.isNotSelected();
                productData = product.getProduct();
                nameTextValue = product.getPackageSize();
                oldPriceTextValue = product.getBrand();
                imageUrl = product.getImageUrl();
                pricesHidden = product.isDeselected();
                nameDrawableRes = product.getStockCount();
                // listener instances are reused across rebinds
                if (mItemClickListener == null) {
                    mItemClickListener = new ItemClickListener();
                }
                contentClickListener = mItemClickListener.setValue(product);
                detailsVisible = product.getHasDescription();
                quantityLabelTitle = product.getTitle();
                transitionName = product.getProductId();
                stockTextValue = product.getManufacturer();
                if (mImageClickListener == null) {
                    mImageClickListener = new ImageClickListener();
                }
                imageClickListener = mImageClickListener.setValue(product);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.selectionView, selectionVisible);
            // ViewBindingAdapter.setOnClick sets both the listener and clickability. When
            // isNotSelected is false the image is not clickable, and with no product the listener
            // is null as well.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageView, imageClickListener, imageClickable);
            // The int from getFormattedPrice is used as a colour and wrapped in a ColorDrawable
            // for the name background. Without a product that value is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, androidx.databinding.adapters.Converters.convertColorToDrawable(nameBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            ViewUtils.setVisible(this.nameText, nameVisible);
            ViewUtils.setLeftDrawableRes(this.nameText, nameDrawableRes);
            this.labelList.setDrawablesRes(labelListDrawables);
            this.offerLabel.setProduct(productData);
            this.priceText.setAmount(productPrice);
            // priceText and oldPriceText share the isDeselected flag.
            ViewUtils.setInvisible(this.priceText, pricesHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitTextValue);
            ViewUtils.setVisible(this.unitText, detailsVisible);
            ViewBindings.loadImageWithPlaceholder(this.badgeView, imageUrl, imageUrl, placeholderRes, Boolean.FALSE);
            this.contentLayout.setOnClickListener(contentClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityLabel, quantityLabelTitle);
            // The quantity view is given the model itself as its controller, null included.
            this.quantityView.setQuantityController(product);
            ViewUtils.setVisible(this.imageContainer, detailsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, oldPriceTextValue);
            ViewUtils.setInvisible(this.oldPriceText, pricesHidden);
            // setTransitionName only exists from API 21, so devices below that skip it. The badge
            // view's transition name is the product id.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.badgeView.setTransitionName(transitionName);
            }
        }
    }

    public static class ImageClickListener implements View.OnClickListener{
        private ProductItemViewModel mProduct;
        public ImageClickListener setValue(ProductItemViewModel value) {
            this.mProduct = value;
            // Returns null for a null model, so the caller ends up with no listener rather than
            // one whose onClick would dereference null.
            return this.mProduct == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to openProductDetail. mProduct is not null-checked here,
            // and this listener is only handed out by setValue with a non-null model.
            this.mProduct.openProductDetail(arg0);
        }
    }
    public static class ItemClickListener implements View.OnClickListener{
        private ProductItemViewModel mProduct;
        public ItemClickListener setValue(ProductItemViewModel value) {
            this.mProduct = value;
            return this.mProduct == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the model's onItemClick. mProduct is only non-null when
            // this listener is handed out by setValue.
            this.mProduct.onItemClick(arg0);
        }
    }
}

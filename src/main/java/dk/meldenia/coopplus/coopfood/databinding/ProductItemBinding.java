/*
 * Binds one similar-product item onto a product row: an image, several texts, a price view, an
 * offer label, a status-coloured view and an action button. setItem stores the item and marks bit
 * 0x1, and invalidateAll marks 0x2; the constructor calls invalidateAll. When either bit is set,
 * executeBindings reads each of the item's getters once, keeps default values when the item is
 * null and pushes the results to the views. It attaches the button's click listener only on a full
 * rebind. A button click reaches onItemClick, which calls swapProduct on whichever item is bound
 * at click time.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.data.search.Product;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductItemBinding extends SimilarProductItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View.OnClickListener itemClickListener;
    /**
     * Bit 0x1 means a new item was set and 0x2 means a full rebind. The all-ones start value is
     * replaced by 0x2 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight views are mapped. Index 0 is the constraint root, and indexes 1 to 7 are the
        // image, texts, offer label, price view and button, handed to the superclass in the order
        // below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8,
                sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (OfferLabelView) bindings[5]
                , (MoneyTextView) bindings[6]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (Button) bindings[7]
                , (TextView) bindings[4]
        );
        this.nameView.setTag(null);
        this.offerLabel.setTag(null);
        this.priceView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item is accepted under the viewModel variable id; any other id returns false. A
        // non-null value that is not a ProductItem would fail the cast.
        if (BR.viewModel == variableId) {
            setItem((SimilarProductsViewModel.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SimilarProductsViewModel.ProductItem item) {
        this.product = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double itemPrice = 0.0;
        SimilarProductsViewModel.ProductItem item = this.product;
        // Mask 0x3 means the item's values are re-read either when a new item was set or on a full
        // rebind.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int itemStatusColor = 0;
        String priceText = null;
        int placeholder = 0;
        Product product = null;
        String itemImageUrl = null;
        int itemStock = 0;
        String subTitle = null;
        boolean itemIsAvailable = false;
        String titleView = null;

        // With a null item every value keeps its default: null texts and image URL, and zero
        // price, stock and colour. The name view is then passed false for visibility.
        if (itemDirtyFlags != 0) {
            placeholder = R.drawable.ic_product_placeholder;
            if (item != null) {
                // read item.isAvailable()
                itemIsAvailable = item.isAvailable();
                // read item.getPrice()
                itemPrice = item.getPrice();
                // read item.getStatusColor()
                itemStatusColor = item.getStatusColor();
                // read item.getProduct()
                product = item.getProduct();
                // read item.getPriceText()
                priceText = item.getPriceText();
                // read item.getImageUrl()
                itemImageUrl = item.getImageUrl();
                // read item.getStock()
                itemStock = item.getStock();
                // read item.getTitle()
                titleView = item.getTitle();
                // read item.getSubtitle()
                subTitle = item.getSubtitle();
            }
        }

        if (itemDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(itemStatusColor));
            TextViewBindingAdapter.setText(this.nameView, priceText);
            ViewUtils.setVisible(this.nameView, itemIsAvailable);
            ViewUtils.setLeftDrawableRes(this.nameView, itemStock);
            this.offerLabel.setProduct(product);
            this.priceView.setAmount(itemPrice);
            ViewBindings.loadImageWithPlaceholder(this.imageView, itemImageUrl, itemImageUrl, placeholder, Boolean.FALSE);
            TextViewBindingAdapter.setText(this.subtitleView, titleView);
            TextViewBindingAdapter.setText(this.extraView, subTitle);
        }
        // The listener only needs attaching once, so it is set on the full rebind that the
        // constructor triggers, not each time an item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.itemClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the bound item at click time rather than capturing it. A click after the row is
        // rebound therefore acts on the current item, and a click with no item does nothing.
        SimilarProductsViewModel.ProductItem item4 = product;
        if (item4 != null) {
            item4.swapProduct();
        }
    }
}

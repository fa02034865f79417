/*
 * Binds one basket item view model to a product row. The constructor locates 21 views, keeps them
 * and schedules a full bind. setBasketItem stores a new item and schedules a partial bind, and
 * executeBindings later copies the item's values onto the views. Pending work is kept as bit flags
 * in mDirtyFlags under the instance lock, so a setter and the binding pass do not lose each
 * other's updates. Clicks reach the item two ways: the shared BasketClickListener calls onBind,
 * and the ClickListener callback calls onItemClick, which tracks the click.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.basket.BasketItemViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.data.search.Product;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;
import dk.meldenia.coopplus.coopfood.ui.QuantityController;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductItemBindingImpl extends BasketItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass with a non-null item and then reused, re-pointed at the current
     * item on each pass.
     */
    private BasketClickListener mBasketClickListener;
    @Nullable
    private final View.OnClickListener mCallback1;
    // bit 0: basket item changed, bit 1: everything needs rebinding
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout2;
    private final MoneyTextView priceView2;
    private final ContentLoadingProgressBar loadingBar;
    private final TextView nameView;
    private final View dividerView;

    static {
        // Views that carry an id but no binding expression get fixed slots 17 to 20 in the array
        // mapBindings fills; the constructor reads those slots by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_header, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.divider_bottom, 19);
        sViewsWithIds.put(R.id.left_side_spacing, 20);
    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 21 views, indexed by the layout's
        // binding tags and by sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false. Each cast picks a view by position, so the slot order must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[17]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[14]
                , (Space) bindings[20]
                , (OfferLabelView) bindings[7]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[4]
                , (ProductQuantityView) bindings[9]
                , (TextView) bindings[6]
                , (View) bindings[16]
        );
        // Clears the tags that identified these views for mapBindings, now that each view is held
        // in a field.
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.detailView.setTag((Object) null);
        this.imageContainer.setTag((Object) null);
        this.priceView.setTag((Object) null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.priceView2 = (MoneyTextView) bindings[11];
        this.priceView2.setTag((Object) null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[13];
        this.loadingBar.setTag((Object) null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag((Object) null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag((Object) null);
        this.offerLabel.setTag((Object) null);
        this.detailsLayout.setTag((Object) null);
        this.thumbnail.setTag((Object) null);
        this.quantityView.setTag((Object) null);
        this.amountView.setTag((Object) null);
        this.divider.setTag((Object) null);
        // Marks the root as belonging to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setBasketItem(@Nullable BasketItemViewModel basketItem) {
        // A null item is accepted and leads to null texts and false flags on the next pass.
        this.mBasketItem = basketItem;
        synchronized (this) {
            // ORs in bit 0 so that a full rebind already pending is kept.
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(FoodCodes.item);
        // Schedules the pass that ends in executeBindings rather than binding immediately.
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int position, View view) {
        BasketItemViewModel basketItem1 = this.mBasketItem;
        // Reads the field once into a local, so the null check and the call see the same item even
        // if setBasketItem runs in between.
        if ((basketItem1 != null ? 1 : 0) != 0) {
            basketItem1.trackClick();
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step; a setter that runs while views are being
        // updated sets new bits and so gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        double totalPrice = 0.0d;
        final BasketItemViewModel item = this.mBasketItem;
        QuantityController quantityController = null;
        String discountText = null;
        String overrideId;
        boolean showPriceInsteadOfDetail;
        boolean expandable;
        boolean expanded;
        boolean notHighlighted;
        Product product;
        String pricePerItemText;
        String label;
        int priceColorAttr;
        String name;
        int placeholderRes;
        boolean isHighlighted;
        String id;
        boolean quantityEditable;
        boolean removable;
        int backgroundColor;
        BasketClickListener listener1;
        boolean hasProduct;
        String subtitle;
        // Mask 3 covers both bits: a new item and a full rebind each require every item value to
        // be read again.
        if ((dirtyFlags & 3) != 0) {
            placeholderRes = R.drawable.ic_product_placeholder;
            if (item != null) {
                isHighlighted = item.isHighlighted();
                showPriceInsteadOfDetail = item.isVisible();
                pricePerItemText = item.getPricePerItemText();
                id = item.getId();
                overrideId = item.getOverrideId();
                quantityEditable = item.isQuantityEditable();
                hasProduct = item.getHasProduct();
                discountText = item.getDiscountText();
                label = item.getLabel();
                product = item.getProduct();
                totalPrice = item.getTotalPrice();
                subtitle = item.getSubtitle();
                expandable = item.isExpandable();
                removable = item.isRemovable2();
                // Reuses one listener across passes; withBasket re-points it at the current item
                // and returns it.
                BasketClickListener clickListener = this.mBasketClickListener;
                if (clickListener == null) {
                    clickListener = new BasketClickListener();
                    this.mBasketClickListener = clickListener;
                }
                listener1 = clickListener.withBasket(item);
                // The item itself serves as the quantity controller, so an item bound here that
                // does not implement QuantityController makes this cast throw ClassCastException.
                quantityController = (QuantityController) item;
                name = item.getName();
                backgroundColor = item.getBackgroundColor();
                priceColorAttr = item.getPriceColorAttr();
            } else {
                // With no item, texts become null and flags false, so the views are cleared
                // instead of keeping the previous row's content.
                totalPrice = 0.0d;
                pricePerItemText = null;
                id = null;
                overrideId = null;
                listener1 = null;
                discountText = null;
                label = null;
                product = null;
                subtitle = null;
                name = null;
                priceColorAttr = 0;
                isHighlighted = false;
                showPriceInsteadOfDetail = false;
                quantityEditable = false;
                hasProduct = false;
                expandable = false;
                removable = false;
                backgroundColor = 0;
            }
            // Feeds detailsLayout, which is thus toggled opposite to loadingBar.
            notHighlighted = !isHighlighted;
            if (quantityController != null) {
                expanded = quantityController.isExpanded();
            } else {
                expanded = false;
            }
        } else {
            name = null;
            label = null;
            overrideId = null;
            id = null;
            pricePerItemText = null;
            quantityController = null;
            subtitle = null;
            product = null;
            listener1 = null;
            removable = false;
            quantityEditable = false;
            expanded = false;
            showPriceInsteadOfDetail = false;
            isHighlighted = false;
            backgroundColor = 0;
            hasProduct = false;
            priceColorAttr = 0;
            placeholderRes = 0;
            notHighlighted = false;
            expandable = false;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtils.setVisible(this.rootLayout, removable);
            ViewUtils.setVisible(this.titleView, quantityEditable);
            TextViewBindingAdapter.setText(this.subtitleView, discountText);
            // subtitleView and priceView2 take the same flag, so they are hidden or shown
            // together.
            ViewUtils.setInvisible(this.subtitleView, showPriceInsteadOfDetail);
            TextViewBindingAdapter.setText(this.detailView, name);
            ViewUtils.setVisible(this.imageContainer, expanded);
            ViewUtils.setBackgroundColorFromResource(this.imageContainer, priceColorAttr);
            TextViewBindingAdapter.setText(this.priceView, label);
            ViewUtils.setVisible(this.priceView, quantityEditable);
            ViewUtils.setBackgroundRes(this.rootLayout2, backgroundColor);
            this.priceView2.setAmount(totalPrice);
            ViewUtils.setInvisible(this.priceView2, showPriceInsteadOfDetail);
            ViewUtils.setInvisible(this.loadingBar, isHighlighted);
            TextViewBindingAdapter.setText(this.nameView, overrideId);
            // setOnClick installs the listener and sets clickable from hasProduct; with a null
            // item the listener passed is null.
            ViewBindingAdapter.setOnClick(this.dividerView, listener1, hasProduct);
            this.offerLabel.setProduct(product);
            ViewUtils.setInvisible(this.detailsLayout, notHighlighted);
            ViewBindings.loadImageWithPlaceholder(this.thumbnail, subtitle, subtitle, placeholderRes, Boolean.TRUE);
            this.quantityView.setQuantityController(quantityController);
            TextViewBindingAdapter.setText(this.amountView, pricePerItemText);
            ViewUtils.setVisible(this.divider, expandable);
            // setTransitionName exists only from API 21, so older platforms skip the
            // shared-element name.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.thumbnail.setTransitionName(id);
            }
        }
        // Bit 1 is set only by invalidateAll, so the callback, which never changes, is attached on
        // a full rebind and not on each item change.
        if ((dirtyFlags & 2) != 0) {
            this.titleView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a new item or from invalidateAll, means a pass is still
            // owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs yet loses no work, because bit 1 triggers every update that
            // bit 0 triggers, plus the click callback.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only FoodCodes.item is recognised; other ids return false so the caller knows the
        // variable does not belong to this layout, and a value of the wrong type throws from the
        // cast.
        if (FoodCodes.item == variableId) {
            setBasketItem((BasketItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One instance is shared per binding and re-targeted on each pass, so a click reaches
     * whichever item withBasket stored last.
     */
    public static class BasketClickListener implements View.OnClickListener {
        private BasketItemViewModel item;

        public BasketClickListener withBasket(BasketItemViewModel basket) {
            this.item = basket;
            // Returning null for a null item lets the caller attach no listener instead of one
            // holding no item.
            return basket == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on item being non-null, which holds when this listener was obtained from
            // withBasket with a non-null item.
            this.item.onBind(view);
        }
    }
}

/*
 * Binds one CategoryItem into a category row: image, title, a count label whose visibility follows
 * isOfferCategory(), and a row click that calls openCategory. setItem marks bit 0x1 and
 * invalidateAll bit 0x2; executeBindings copies the item's values into the views and attaches the
 * click listener only when 0x2 is set. The item is not registered for change notifications, so its
 * later changes show only after setItem is called again.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductCategoryItemBinding extends CategoryItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageView4 has an id but no binding expression; it is mapped to slot 4 so the superclass
     * constructor receives it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleView;
    private final View.OnClickListener clickListener;

    public ProductCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used (count 0), which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.categoryImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.categoryTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is tested by both update blocks, so the item values and the click listener are all
     * applied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    /**
     * Accepts only BR.item; any other id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.item == variableId) {
            setItem((CategoryViewModel.CategoryItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 refreshes only the item-driven views, not the click listener, which only a full
     * invalidate sets.
     */
    public void setItem(@Nullable CategoryViewModel.CategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Example: after setItem the flags are 0x1; 0x1 & 0x3 is non-zero, so image, subtitle and
     * title are rebound, while 0x1 & 0x2 is zero, so the listener stays as set before. With a null
     * item every value stays null and isOffer false, and the image loader gets a null URL with
     * ic_product_placeholder.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryViewModel.CategoryItem item = mItem;
        java.lang.String itemThumbnail = null;
        java.lang.String itemProductCount = null;
        boolean isOffer = false;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getCountLabel()
                itemProductCount = item.getCountLabel();
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.isOfferCategory()
                isOffer = item.isOfferCategory();
                // read item.getImageUrl()
                itemThumbnail = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dk.meldenia.coopplus.coopfood.ViewBindings.loadImage(this.categoryImage, itemThumbnail, R.drawable.ic_product_placeholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemProductCount);
            // The count label's visibility follows isOfferCategory(), which stays false when the
            // item is null.
            ViewUtils.setVisible(this.subtitleView, isOffer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTitle, itemTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * The item is read at tap time, so a tap while no item is set does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // mItem
        dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel.CategoryItem mCategoryViewModel = null;
        // mItem != null
        boolean mCategoryViewModelJavaLangObjectNull = false;

        mCategoryViewModel = mItem;
        mCategoryViewModelJavaLangObjectNull = (mCategoryViewModel) != (null);
        if (mCategoryViewModelJavaLangObjectNull) {
            mCategoryViewModel.openCategory();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a WineInformationConfig and a loading flag onto eleven included label/value rows and a
 * divider. Each row is a child binding observed as one of eleven local fields, so a change to a
 * whole row sets one of the eleven low dirty bits. setProduct, setLoading and invalidateAll set
 * bits 0x800, 0x1000 and 0x2000. executeBindings updates row values and visibility on a new
 * product or full rebind, the fixed header strings only on a full rebind, and the divider on a
 * loading change or full rebind. It then runs each row's own pending bindings in the same pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;
import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class WineDetailsBinding extends ProductDetailsBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen binding slots: index 0 is the root, 1 the divider, and 2 to 12 are
        // eleven includes of the same field layout placed inside the root (include owner index 0).
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field", "cf_wine_product_field"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[] {R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field, R.layout.cf_wine_product_field});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DividerView divider;
    /**
     * Bits 0x1 to 0x400 mark a change in local fields 0 to 10, 0x800 a new product, 0x1000 a new
     * loading value and 0x2000 a full rebind. The constructor's invalidateAll replaces the
     * all-ones start value with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public WineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the inflated views and includes into a 13-slot array using the include table above.
        // No extra views with ids are mapped, since sViewsWithIds is null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13,
                sIncludes, sViewsWithIds));
    }

    private WineDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, one observable slot per included row. The row bindings are
        // handed over in the superclass's parameter order, not in array order.
        super(bindingComponent, root, 11
                , (StringPairBaseBinding) bindings[9]
                , (StringPairBaseBinding) bindings[12]
                , (StringPairBaseBinding) bindings[4]
                , (StringPairBaseBinding) bindings[3]
                , (StringPairBaseBinding) bindings[2]
                , (StringPairBaseBinding) bindings[8]
                , (StringPairBaseBinding) bindings[6]
                , (StringPairBaseBinding) bindings[5]
                , (StringPairBaseBinding) bindings[10]
                , (StringPairBaseBinding) bindings[11]
                , (StringPairBaseBinding) bindings[7]
        );
        // Index 0 is the root linear layout and index 1 the divider. They are the only two views
        // this class keeps besides the row bindings.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (DividerView) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work when this binding has dirty bits or any included row has its own. It
     * checks the rows one by one and stops at the first that is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rowFive.hasPendingBindings()) {
            return true;
        }
        if (this.rowFour.hasPendingBindings()) {
            return true;
        }
        if (this.rowThree.hasPendingBindings()) {
            return true;
        }
        if (this.rowEight.hasPendingBindings()) {
            return true;
        }
        if (this.rowSeven.hasPendingBindings()) {
            return true;
        }
        if (this.rowEleven.hasPendingBindings()) {
            return true;
        }
        if (this.rowSix.hasPendingBindings()) {
            return true;
        }
        if (this.rowOne.hasPendingBindings()) {
            return true;
        }
        if (this.rowNine.hasPendingBindings()) {
            return true;
        }
        if (this.rowTen.hasPendingBindings()) {
            return true;
        }
        if (this.rowTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 0x2000 alone is enough, because every group of views in executeBindings tests
        // that bit. Each row is also invalidated so it re-applies its own bindings in the same
        // pass.
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        this.rowFive.invalidateAll();
        this.rowFour.invalidateAll();
        this.rowThree.invalidateAll();
        this.rowEight.invalidateAll();
        this.rowSeven.invalidateAll();
        this.rowEleven.invalidateAll();
        this.rowSix.invalidateAll();
        this.rowOne.invalidateAll();
        this.rowNine.invalidateAll();
        this.rowTen.invalidateAll();
        this.rowTwo.invalidateAll();
        // Schedules executeBindings, which will now see 0x2000 and rebuild every group.
        requestRebind();
    }

    /**
     * Each onFieldChangedN handles local field N. Only a change of all properties of that row
     * (BR._all) is taken, setting bit 1 shifted left by N, for example 0x4 for field 2; any other
     * property id returns false.
     */
    private boolean onFieldChanged2(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged6(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged9(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged3(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged1(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged8(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged4(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged0(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged7(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged5(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChanged10(StringPairBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the product and loading variables; any other id returns false. A non-null value
        // of the wrong type fails the cast.
        if (BR.product == variableId) {
            setProduct((WineInformationConfig) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable WineInformationConfig product) {
        // Bit 0x800 lies inside the 0x2800 product mask but outside the 0x3000 loading mask, so
        // only the rows update, not the divider.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        // A null loading value is allowed; executeBindings unboxes it to false.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 10 map to the eleven row handlers; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((StringPairBaseBinding) object, fieldId);
            case 1 :
                return onFieldChanged1((StringPairBaseBinding) object, fieldId);
            case 2 :
                return onFieldChanged2((StringPairBaseBinding) object, fieldId);
            case 3 :
                return onFieldChanged3((StringPairBaseBinding) object, fieldId);
            case 4 :
                return onFieldChanged4((StringPairBaseBinding) object, fieldId);
            case 5 :
                return onFieldChanged5((StringPairBaseBinding) object, fieldId);
            case 6 :
                return onFieldChanged6((StringPairBaseBinding) object, fieldId);
            case 7 :
                return onFieldChanged7((StringPairBaseBinding) object, fieldId);
            case 8 :
                return onFieldChanged8((StringPairBaseBinding) object, fieldId);
            case 9 :
                return onFieldChanged9((StringPairBaseBinding) object, fieldId);
            case 10 :
                return onFieldChanged10((StringPairBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Product and loading are each read once into locals, so the whole pass uses the same
        // values even if a setter runs meanwhile.
        WineInformationConfig product = this.product;
        Boolean loading = this.loading;
        // Mask 0x2800 means a new product or a full rebind. A row-only bit such as 0x4 matches
        // neither this mask nor the loading mask, so such a pass re-applies nothing here and only
        // the child rows below run their bindings.
        long productDirtyFlags = dirtyFlags & 0x2800L;
        boolean productHasAlcohol = false;
        String productAlcoholText = null;
        boolean productHasDescription = false;
        String productDescription = null;
        boolean productHasType = false;
        String productType = null;
        boolean productHasDryness = false;
        String productDryness = null;
        boolean productHasFlavor = false;
        String productFlavor = null;
        boolean productHasGrapes = false;
        String productGrapes = null;
        boolean productHasProducer = false;
        String productProducer = null;
        boolean productHasRegion = false;
        String productRegion = null;
        boolean productHasTastes = false;
        String productTastes = null;
        boolean productHasContents = false;
        String productContentsText = null;
        boolean productHasVintage = false;
        String productVintage = null;

        // With a null product every has-flag stays false and every value stays null. All eleven
        // rows are then passed false for visibility and null for their value text.
        if (productDirtyFlags != 0 && product != null) {
            productHasProducer = product.getHasProducer();
            productAlcoholText = product.getAlcohol();
            productHasFlavor = product.getHasFlavor();
            productHasGrapes = product.getHasGrapes();
            productDescription = product.getDescription();
            productFlavor = product.getFlavor();
            productHasContents = product.getHasContents();
            productProducer = product.getProducer();
            productDryness = product.getDryness();
            productRegion = product.getRegion();
            productHasTastes = product.getHasTastes();
            productTastes = product.getTastes();
            productContentsText = product.getContents();
            productHasVintage = product.getHasVintage();
            productHasDescription = product.getHasDescription();
            productType = product.getType();
            productHasType = product.getHasType();
            productHasAlcohol = product.getHasAlcohol();
            productHasRegion = product.getHasRegion();
            productHasDryness = product.getHasDryness();
            productGrapes = product.getGrapes();
            productVintage = product.getVintage();
        }
        long loadingDirtyFlags = dirtyFlags & 0x3000L;
        // safeUnbox turns a null Boolean into false. For example, setLoading(null) gives flags
        // 0x1000, which passes the 0x3000 mask, so false is passed for the divider's visibility.
        boolean isLoading = loadingDirtyFlags != 0 ? ViewDataBinding.safeUnbox(loading) : false;
        // Each row takes its visibility from the matching has-flag and its value text from the
        // matching getter. For example, when getHasVintage returns false, rowEleven is passed
        // false for visibility.
        if (productDirtyFlags != 0) {
            ViewUtils.setVisible(this.rowOne.getRoot(), productHasAlcohol);
            this.rowOne.setSecondaryText(productAlcoholText);
            ViewUtils.setVisible(this.rowTwo.getRoot(), productHasDescription);
            this.rowTwo.setSecondaryText(productDescription);
            ViewUtils.setVisible(this.rowThree.getRoot(), productHasType);
            this.rowThree.setSecondaryText(productType);
            ViewUtils.setVisible(this.rowFour.getRoot(), productHasDryness);
            this.rowFour.setSecondaryText(productDryness);
            ViewUtils.setVisible(this.rowFive.getRoot(), productHasFlavor);
            this.rowFive.setSecondaryText(productFlavor);
            ViewUtils.setVisible(this.rowSix.getRoot(), productHasGrapes);
            this.rowSix.setSecondaryText(productGrapes);
            ViewUtils.setVisible(this.rowSeven.getRoot(), productHasProducer);
            this.rowSeven.setSecondaryText(productProducer);
            ViewUtils.setVisible(this.rowEight.getRoot(), productHasRegion);
            this.rowEight.setSecondaryText(productRegion);
            ViewUtils.setVisible(this.rowNine.getRoot(), productHasTastes);
            this.rowNine.setSecondaryText(productTastes);
            ViewUtils.setVisible(this.rowTen.getRoot(), productHasContents);
            this.rowTen.setSecondaryText(productContentsText);
            ViewUtils.setVisible(this.rowEleven.getRoot(), productHasVintage);
            this.rowEleven.setSecondaryText(productVintage);
        }
        // The header strings come from fixed resources, so they are set only on a full rebind, not
        // when the product or loading value changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.rowOne.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_alcohol_header));
            this.rowTwo.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_closure_header));
            this.rowThree.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_country_header));
            this.rowFour.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_dryness_header));
            this.rowFive.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_flavor_header));
            this.rowSix.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_grapes_header));
            this.rowSeven.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_producer_header));
            this.rowEight.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_region_header));
            this.rowNine.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_serving_tips_header));
            this.rowTen.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_size_header));
            this.rowEleven.setPrimaryText(getRoot().getResources().getString(R.string.cf_product_wine_year_header));
        }
        if (loadingDirtyFlags != 0) {
            ViewUtils.setVisible(this.divider, isLoading);
        }
        // Runs any pending bindings of each included row after its primary and secondary texts
        // were set above, so the row views reflect this pass without waiting for a later frame.
        ViewDataBinding.executeBindingsOn(this.rowFive);
        ViewDataBinding.executeBindingsOn(this.rowFour);
        ViewDataBinding.executeBindingsOn(this.rowThree);
        ViewDataBinding.executeBindingsOn(this.rowEight);
        ViewDataBinding.executeBindingsOn(this.rowSeven);
        ViewDataBinding.executeBindingsOn(this.rowEleven);
        ViewDataBinding.executeBindingsOn(this.rowSix);
        ViewDataBinding.executeBindingsOn(this.rowOne);
        ViewDataBinding.executeBindingsOn(this.rowNine);
        ViewDataBinding.executeBindingsOn(this.rowTen);
        ViewDataBinding.executeBindingsOn(this.rowTwo);
    }
}

/*
 * Drives a product info layout made of a nutrition table and seven included section layouts. Each
 * of nine nullable Boolean visibility variables owns one dirty bit, from 0x80 to 0x8000. The seven
 * included bindings report their own changes as bits 0x1 to 0x40 through onFieldChange, and
 * 0x10000 marks a full rebind. executeBindings takes the flags, applies only the visibility and
 * label updates whose masks match, and then runs each included binding's pending bindings.
 * invalidateAll and hasPendingBindings reach into all seven included bindings, so the whole tree
 * is reset or checked together.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ui.NutritionTableView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductDetailsBindingImpl extends ProductInfoSectionBinding  {
  /**
   * Describes the seven included layouts. All of them sit inside slot 0, the root, and their
   * bindings go into slots 2 to 8; four of them share the cf_product_details_section layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"cf_product_details_section", "cf_product_details_section", "cf_product_details_section", "cf_product_details_section", "cf_dangerous_product_section", "cf_wine_product_section", "cf_wine_product_reviews_section"},
        new int[] {2, 3, 4, 5, 6, 7, 8},
        new int[] {R.layout.cf_product_details_section, R.layout.cf_product_details_section,
            R.layout.cf_product_details_section, R.layout.cf_product_details_section,
            R.layout.cf_dangerous_product_section, R.layout.cf_wine_product_section,
            R.layout.cf_wine_product_reviews_section});
    // Null because, apart from the root and the included layouts, the only bound view is the
    // nutrition table, which is found through its binding tag in slot 1.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  private  long mDirtyFlags = -1L;
  public ProductDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: root at 0, nutrition table at 1, included bindings at 2 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local field slots are reserved, and onFieldChange maps ids 0 to 6 onto the included
    // bindings.
    super(bindingComponent, root, 7
        , (dk.meldenia.coopplus.coopfood.databinding.HazardBinding) bindings[6]
        , (dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) bindings[5]
        , (NutritionTableView) bindings[1]
        , (dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) bindings[4]
        , (dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) bindings[2]
        , (dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) bindings[3]
        , (dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding2) bindings[7]
        , (dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBindingBase) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nutritionTable.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10000 alone marks a full rebind. Every mask in executeBindings includes it, so the
        // next pass applies all nine visibility values, the divider setting and the four constant
        // labels.
        mDirtyFlags = 0x10000L;
    }
    // Each included binding is invalidated as well, so a full rebind here also rebinds every
    // section's own variables.
    this.detailsInfoSection.invalidateAll();
    this.storageSection.invalidateAll();
    this.preparationSection.invalidateAll();
    this.productDetailsSection.invalidateAll();
    this.dangerousProductSection.invalidateAll();
    this.wineSection.invalidateAll();
    this.reviewsSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work anywhere in the tree counts: this binding's own bits are checked first, then
    // each included binding in turn, stopping at the first that has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.detailsInfoSection.hasPendingBindings()) {
        return true;
    }
    if (this.storageSection.hasPendingBindings()) {
        return true;
    }
    if (this.preparationSection.hasPendingBindings()) {
        return true;
    }
    if (this.productDetailsSection.hasPendingBindings()) {
        return true;
    }
    if (this.dangerousProductSection.hasPendingBindings()) {
        return true;
    }
    if (this.wineSection.hasPendingBindings()) {
        return true;
    }
    if (this.reviewsSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id maps to the setter of the same name and the value is cast to Boolean, so a value of
    // another type throws ClassCastException; an unknown id returns false.
    if (FoodCodes.dangerousProductVisible == variableId) {
      setDangerousProductVisible((Boolean) variable);
    }
    else if (FoodCodes.productDetailsVisible == variableId) {
      setProductDetailsVisible((Boolean) variable);
    }
    else if (FoodCodes.preparationVisible == variableId) {
      setPreparationVisible((Boolean) variable);
    }
    else if (FoodCodes.wineProductVisible == variableId) {
      setWineProductVisible((Boolean) variable);
    }
    else if (FoodCodes.wineReviewsVisible == variableId) {
      setWineReviewsVisible((Boolean) variable);
    }
    else if (FoodCodes.productInfoVisible == variableId) {
      setProductInfoVisible((Boolean) variable);
    }
    else if (FoodCodes.storageVisible == variableId) {
      setStorageVisible((Boolean) variable);
    }
    else if (FoodCodes.nutritionDividerVisible == variableId) {
      setNutritionDividerVisible((Boolean) variable);
    }
    else if (FoodCodes.detailsInfoVisible == variableId) {
      setDetailsInfoVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId identifies which included binding changed, and each handler reacts only when
    // fieldId equals FoodCodes._all. Returning true tells ViewDataBinding the change mattered, and
    // it then requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onDetailsSectionChanged((dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) object, fieldId);
      case 1 :
        return onPreparationSectionChanged((dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) object, fieldId);
      case 2 :
        return onInfoSectionChanged((dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) object, fieldId);
      case 3 :
        return onWineSectionChanged((dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding2) object, fieldId);
      case 4 :
        return onDangerousSectionChanged((dk.meldenia.coopplus.coopfood.databinding.HazardBinding) object, fieldId);
      case 5 :
        return onWineReviewsChanged((dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBindingBase) object, fieldId);
      case 6 :
        return onReviewsSectionChanged((dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Bits 0x1 to 0x40 are not tested by any mask in executeBindings. A change reported here
   * therefore only makes this binding pending and leads to a pass that ends by running
   * executeBindingsOn for every section.
   */
  private boolean onDetailsSectionChanged(dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding DetailsSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPreparationSectionChanged(dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding PreparationSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onInfoSectionChanged(dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding InfoSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onWineSectionChanged(dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding2 WineSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onDangerousSectionChanged(dk.meldenia.coopplus.coopfood.databinding.HazardBinding DangerousSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onWineReviewsChanged(dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBindingBase WineReviews, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onReviewsSectionChanged(dk.meldenia.coopplus.coopfood.databinding.TextValuesBinding ReviewsSection, int fieldId) {
    if (fieldId == FoodCodes._all) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setProductInfoVisible(@Nullable Boolean ProductInfoVisible) {
    // Each visibility setter follows the same steps: store the value (null allowed), OR in its own
    // bit, notify observers of that property, then request a rebind.
    this.productInfoVisible = ProductInfoVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(FoodCodes.productInfoVisible);
    super.requestRebind();
  }

  @Override
  public void setDangerousProductVisible(@Nullable Boolean DangerousProductVisible) {
    this.dangerousProductVisible = DangerousProductVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(FoodCodes.dangerousProductVisible);
    super.requestRebind();
  }

  @Override
  public void setProductDetailsVisible(@Nullable Boolean ProductDetailsVisible) {
    this.productDetailsVisible = ProductDetailsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(FoodCodes.productDetailsVisible);
    super.requestRebind();
  }

  @Override
  public void setPreparationVisible(@Nullable Boolean PreparationVisible) {
    this.preparationVisible = PreparationVisible;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(FoodCodes.preparationVisible);
    super.requestRebind();
  }

  @Override
  public void setWineProductVisible(@Nullable Boolean WineProductVisible) {
    this.wineProductVisible = WineProductVisible;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(FoodCodes.wineProductVisible);
    super.requestRebind();
  }

  @Override
  public void setWineReviewsVisible(@Nullable Boolean WineReviewsVisible) {
    this.wineReviewsVisible = WineReviewsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(FoodCodes.wineReviewsVisible);
    super.requestRebind();
  }

  @Override
  public void setStorageVisible(@Nullable Boolean StorageVisible) {
    this.storageVisible = StorageVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(FoodCodes.storageVisible);
    super.requestRebind();
  }

  @Override
  public void setNutritionDividerVisible(@Nullable Boolean NutritionDividerVisible) {
    this.nutritionDividerVisible = NutritionDividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(FoodCodes.nutritionDividerVisible);
    super.requestRebind();
  }

  @Override
  public void setDetailsInfoVisible(@Nullable Boolean DetailsInfoVisible) {
    this.detailsInfoVisible = DetailsInfoVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(FoodCodes.detailsInfoVisible);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock before any view work, so a setter called during
    // binding marks its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean dangerousProductVisible = this.dangerousProductVisible;
    boolean dangerousProductVisibleBoolean = false;
    java.lang.Boolean productDetailsVisible = this.productDetailsVisible;
    boolean productDetailsVisibleBoolean = false;
    java.lang.Boolean preparationVisible = this.preparationVisible;
    boolean preparationVisibleBoolean = false;
    java.lang.Boolean wineProductVisible = this.wineProductVisible;
    boolean wineProductVisibleBoolean = false;
    java.lang.Boolean wineReviewsVisible = this.wineReviewsVisible;
    boolean wineReviewsVisibleBoolean = false;
    java.lang.Boolean StorageVisible = this.storageVisible;
    boolean StorageVisibleBoolean = false;
    java.lang.Boolean nutritionDividerVisible = this.nutritionDividerVisible;
    boolean nutritionDividerVisibleBoolean = false;
    java.lang.Boolean detailsInfoVisible = this.detailsInfoVisible;
    boolean detailsInfoVisibleBoolean = false;
    java.lang.Boolean productInfoVisible = this.productInfoVisible;
    boolean productInfoVisibleBoolean = false;

    // Example: after only setStorageVisible the flags are 0x2000. 0x2000 & 0x12000 is nonzero, so
    // that value is unboxed and applied, while 0x2000 & 0x10080 is 0, so the dangerous-product
    // block is skipped.
    if ((dirtyFlags & 0x10080L) != 0) {
            // safeUnbox turns a null Boolean into false, so a value that was never set is applied
            // as false.
            dangerousProductVisibleBoolean = safeUnbox(dangerousProductVisible);
    }
    if ((dirtyFlags & 0x10100L) != 0) {
            productDetailsVisibleBoolean = safeUnbox(productDetailsVisible);
    }
    if ((dirtyFlags & 0x10200L) != 0) {
            preparationVisibleBoolean = safeUnbox(preparationVisible);
    }
    if ((dirtyFlags & 0x10400L) != 0) {
            wineProductVisibleBoolean = safeUnbox(wineProductVisible);
    }
    if ((dirtyFlags & 0x10800L) != 0) {
            wineReviewsVisibleBoolean = safeUnbox(wineReviewsVisible);
    }
    if ((dirtyFlags & 0x12000L) != 0) {
            StorageVisibleBoolean = safeUnbox(StorageVisible);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
            nutritionDividerVisibleBoolean = safeUnbox(nutritionDividerVisible);
    }
    if ((dirtyFlags & 0x18000L) != 0) {
            detailsInfoVisibleBoolean = safeUnbox(detailsInfoVisible);
    }
    if ((dirtyFlags & 0x11000L) != 0) {
            productInfoVisibleBoolean = safeUnbox(productInfoVisible);
    }
    if ((dirtyFlags & 0x10080L) != 0) {
        // Each visibility update uses the same mask as the unbox step for its value, so a view
        // changes only when that value or the full-rebind bit is dirty.
        ViewUtils.setVisible(this.dangerousProductSection.getRoot(), dangerousProductVisibleBoolean);
    }
    if ((dirtyFlags & 0x11000L) != 0) {
        ViewUtils.setVisible(this.nutritionTable, productInfoVisibleBoolean);
    }
    if ((dirtyFlags & 0x10100L) != 0) {
        ViewUtils.setVisible(this.productDetailsSection.getRoot(), productDetailsVisibleBoolean);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
        // The divider flag goes to the table's setShowDivider rather than to its visibility.
        this.nutritionTable.setShowDivider(nutritionDividerVisibleBoolean);
    }
    if ((dirtyFlags & 0x10400L) != 0) {
        ViewUtils.setVisible(this.preparationSection.getRoot(), wineProductVisibleBoolean);
    }
    // The labels and the info section's selected flag never vary, so they are set only on a full
    // rebind; the strings are read from the root view's resources.
    if ((dirtyFlags & 0x10000L) != 0) {
            this.preparationSection.setLabelText(this.getRoot().getResources().getString(R.string.cf_product_details_preparation));
            this.detailsInfoSection.setSelectedFlag(Boolean.FALSE);
            this.detailsInfoSection.setLabelText(this.getRoot().getResources().getString(R.string.cf_product_details_info));
            this.storageSection.setLabelText(this.getRoot().getResources().getString(R.string.cf_product_details_storage));
    }
    if ((dirtyFlags & 0x10800L) != 0) {
        ViewUtils.setVisible(this.detailsInfoSection.getRoot(), wineReviewsVisibleBoolean);
    }
    if ((dirtyFlags & 0x18000L) != 0) {
        ViewUtils.setVisible(this.storageSection.getRoot(), detailsInfoVisibleBoolean);
    }
    if ((dirtyFlags & 0x12000L) != 0) {
        ViewUtils.setVisible(this.wineSection.getRoot(), StorageVisibleBoolean);
    }
    if ((dirtyFlags & 0x10200L) != 0) {
        ViewUtils.setVisible(this.reviewsSection.getRoot(), preparationVisibleBoolean);
    }
    // Included bindings run after this binding's own updates, so the labels and flags just set on
    // them are applied in the same pass.
    executeBindingsOn(detailsInfoSection);
    executeBindingsOn(storageSection);
    executeBindingsOn(preparationSection);
    executeBindingsOn(productDetailsSection);
    executeBindingsOn(dangerousProductSection);
    executeBindingsOn(wineSection);
    executeBindingsOn(reviewsSection);
  }
}

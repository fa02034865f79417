/*
 * Abstract data-binding base for the product info layout. It holds the nutrition table and seven
 * included section bindings, keeps nine nullable Boolean visibility variables behind abstract
 * setters, and inflates cf_product_info_section through ViewDataBinding. Each included binding is
 * registered as contained as soon as it is stored, while the nutrition table is a plain view
 * field. ProductDetailsBindingImpl implements the setters; each one stores into these fields and
 * schedules a rebind.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ui.NutritionTableView;

public abstract class ProductInfoSectionBinding extends ViewDataBinding {
  @NonNull
  public final HazardBinding dangerousProductSection;

  @NonNull
  public final TextValuesBinding productDetailsSection;

  @NonNull
  public final NutritionTableView nutritionTable;

  @NonNull
  public final TextValuesBinding preparationSection;

  @NonNull
  public final TextValuesBinding detailsInfoSection;

  @NonNull
  public final TextValuesBinding storageSection;

  @NonNull
  public final ProductDetailsBinding2 wineSection;

  @NonNull
  public final ProductDetailsBindingBase reviewsSection;

  /**
   * Null until its setter runs; in ProductDetailsBindingImpl a null value is unboxed to false when
   * bound.
   */
  @Bindable
  protected Boolean wineReviewsVisible;

  @Bindable
  protected Boolean detailsInfoVisible;

  @Bindable
  protected Boolean nutritionDividerVisible;

  @Bindable
  protected Boolean wineProductVisible;

  @Bindable
  protected Boolean productDetailsVisible;

  @Bindable
  protected Boolean dangerousProductVisible;

  @Bindable
  protected Boolean storageVisible;

  @Bindable
  protected Boolean preparationVisible;

  @Bindable
  protected Boolean productInfoVisible;

  protected ProductInfoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HazardBinding dangerousProductSection, TextValuesBinding productDetailsSection,
      NutritionTableView nutritionTable, TextValuesBinding preparationSection,
      TextValuesBinding detailsInfoSection,
      TextValuesBinding storageSection, ProductDetailsBinding2 wineSection,
      ProductDetailsBindingBase reviewsSection) {
    // The local field count comes from the subclass unchanged; ProductDetailsBindingImpl passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.dangerousProductSection = dangerousProductSection;
    // setContainedBinding makes this binding the parent of the included one, so ViewDataBinding
    // routes the included binding's rebind requests through this binding.
    this.setContainedBinding(dangerousProductSection);
    this.productDetailsSection = productDetailsSection;
    this.setContainedBinding(productDetailsSection);
    // The nutrition table is a plain view, not a binding, so it is not registered as contained.
    this.nutritionTable = nutritionTable;
    this.preparationSection = preparationSection;
    this.setContainedBinding(preparationSection);
    this.detailsInfoSection = detailsInfoSection;
    this.setContainedBinding(detailsInfoSection);
    this.storageSection = storageSection;
    this.setContainedBinding(storageSection);
    this.wineSection = wineSection;
    this.setContainedBinding(wineSection);
    this.reviewsSection = reviewsSection;
    this.setContainedBinding(reviewsSection);
  }

  /**
   * Each setter takes a nullable Boolean; the implementing class decides which view the value
   * controls.
   */
  public abstract void setProductInfoVisible(@Nullable Boolean b);

  public abstract void setNutritionDividerVisible(@Nullable Boolean b);

  public abstract void setWineProductVisible(@Nullable Boolean b);

  public abstract void setWineReviewsVisible(@Nullable Boolean b);

  public abstract void setDetailsInfoVisible(@Nullable Boolean b);

  public abstract void setStorageVisible(@Nullable Boolean b);

  public abstract void setProductDetailsVisible(@Nullable Boolean b);

  public abstract void setPreparationVisible(@Nullable Boolean b);

  public abstract void setDangerousProductVisible(@Nullable Boolean b);

  /**
   * Uses the app-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static ProductInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; it casts inflateInternal's result for
   * cf_product_info_section.
   */
  @NonNull
  @Deprecated
  public static ProductInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductInfoSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_product_info_section, root, attachToRoot, component);
  }
}

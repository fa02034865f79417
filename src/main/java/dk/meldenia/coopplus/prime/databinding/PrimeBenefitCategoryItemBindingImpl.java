/*
 * Shows one BenefitCategoryItem as title and subtitle text, subtitle visibility, and the
 * category's items in a nested list driven by a BenefitsAdapter. The model arrives through
 * setBenefitCategory, which setVariable reaches under the BR.viewModel id, and each set requests a
 * rebind. executeBindings reads and clears the dirty bits, copies the model's properties and
 * pushes them into the views. Nothing on the model is observed, so later changes inside the same
 * item show only after another set call or invalidateAll.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitCategoryItem;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitsAdapter;
import io.brivafen.mvvm.recycler.DiffableItem;

import java.util.List;

public class PrimeBenefitCategoryItemBindingImpl extends PrimeBenefitCategoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  /**
   * Dirty bits are 1 for a new category and 2 for a full invalidation. The field holds -1 until
   * the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public PrimeBenefitCategoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PrimeBenefitCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1..3] hold the title, the subtitle and the recycler view, and bindings[0] is the
    // root layout. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
      );
    this.recyclerView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The id checked is BR.viewModel even though the setter takes the category, so generic
      // callers must use that id. Any other id returns false.
      if (dk.meldenia.coopplus.prime.BR.viewModel == variableId) {
        setBenefitCategory((BenefitCategoryItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setBenefitCategory(BenefitCategoryItem benefitCategory) {
    this.benefitCategory = benefitCategory;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Announces the change under BR.viewModel, the same id setVariable accepts.
    notifyPropertyChanged(dk.meldenia.coopplus.prime.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean benefitCategorySubtitleVisible = false;
    String benefitCategoryTitle = null;
    List<DiffableItem> benefitCategoryItems = null;
    String benefitCategoryCategoryId = null;
    BenefitCategoryItem benefitCategory = this.benefitCategory;

    if ((dirtyFlags & 3) != 0) {
      if (benefitCategory != null) {
        // read benefitCategory.subtitleVisible
        benefitCategorySubtitleVisible = benefitCategory.isSubtitleVisible();
        // read benefitCategory.title
        benefitCategoryTitle = benefitCategory.getTitle();
        // read benefitCategory.categoryId
        benefitCategoryCategoryId = benefitCategory.getCategoryId();
        // read benefitCategory.items
        benefitCategoryItems = benefitCategory.getItems();
      }
    }
    // Only invalidateAll (bit 2) installs an adapter. A new category reuses the current adapter,
    // while a full invalidation swaps in a fresh one before the items are set below.
    if ((dirtyFlags & 2) != 0) {

      this.recyclerView.setAdapter(BenefitsAdapter.newInstance());
    }
    // Mask 3 means a new category or a full invalidation. A null category passes null items, null
    // texts and a false visibility flag.
    if ((dirtyFlags & 3) != 0) {

      RecyclerViewUtils.setItems(this.recyclerView, benefitCategoryItems);
      TextViewBindingAdapter.setText(this.subtitleView, benefitCategoryCategoryId);
      ViewUtils.setVisible(this.subtitleView, benefitCategorySubtitleVisible);
      TextViewBindingAdapter.setText(this.titleView, benefitCategoryTitle);
    }
  }
}

/*
 * Binds a title and three visibility flags onto a nutrition section layout. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits, then rewrites only the views whose bit, or the full-refresh bit 0x10, is set.
 * contentVisible controls the root layout, dividerVisible the divider, containerVisible the
 * container, and title the title text.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.DividerView;

public class NutritionSectionBindingImpl extends dk.meldenia.coopplus.coopfood.databinding.NutritionSectionBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The body view is found by its id and kept in slot 4; the other views come from binding tags.
    sViewsWithIds.put(R.id.body_view, 4);
  }
  // views
  private final android.widget.LinearLayout contentLayout;
  private final DividerView divider;
  private final android.widget.TextView titleView;

  public NutritionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root layout, 1 divider, 2 container, 3 title, 4 body.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NutritionSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, so every change arrives through the four setters.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      );
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.divider = (DividerView) bindings[1];
    this.divider.setTag(null);
    this.titleView = (android.widget.TextView) bindings[3];
    this.titleView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which every mask in executeBindings contains, so all
        // four bound views are rewritten.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable ids are matched one by one. An unknown id returns false and changes no state; a
    // value of the wrong type throws ClassCastException.
    if (FoodCodes.dividerVisible == variableId) {
      setDividerVisible((java.lang.Boolean) variable);
    }
    else if (FoodCodes.contentVisible == variableId) {
      setContentVisible((java.lang.Boolean) variable);
    }
    else if (FoodCodes.containerVisible == variableId) {
      setContainerVisible((java.lang.Boolean) variable);
    }
    else if (FoodCodes.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContainerVisible(java.lang.Boolean ContainerVisible) {
    this.containerVisible = ContainerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(FoodCodes.containerVisible);
    super.requestRebind();
  }
  @Override
  public void setContentVisible(java.lang.Boolean ContentVisible) {
    this.contentVisible = ContentVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(FoodCodes.contentVisible);
    super.requestRebind();
  }
  @Override
  public void setDividerVisible(java.lang.Boolean DividerVisible) {
    this.dividerVisible = DividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.dividerVisible);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(FoodCodes.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean dividerVisible = this.dividerVisible;
    java.lang.Boolean contentVisible = this.contentVisible;
    java.lang.Boolean containerVisible = this.containerVisible;
    java.lang.String title = this.title;
    boolean dividerVisibleViewUtilsSetVisible = false;
    boolean contentVisibleViewUtilsSetVisible = false;
    boolean containerVisibleViewUtilsSetVisible = false;

    // safeUnbox maps a null Boolean to false. On the first pass after construction, with no
    // variables set, the root, the divider and the container are all passed false.
    if ((dirtyFlags & 0x11L) != 0) {

      dividerVisibleViewUtilsSetVisible = ViewDataBinding.safeUnbox(dividerVisible);
    }
    // 0x12 is the contentVisible bit plus full refresh. For example, setContentVisible(true) sets
    // 0x2; only the two 0x12 checks match, so only the root layout is updated.
    if ((dirtyFlags & 0x12L) != 0) {

      contentVisibleViewUtilsSetVisible = ViewDataBinding.safeUnbox(contentVisible);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      containerVisibleViewUtilsSetVisible = ViewDataBinding.safeUnbox(containerVisible);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // contentVisible drives the root layout from slot 0, not the container.
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.contentLayout, contentVisibleViewUtilsSetVisible);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.divider, dividerVisibleViewUtilsSetVisible);
    }
    // 0x18 is the title bit or a full refresh; a null title clears the text.
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.container, containerVisibleViewUtilsSetVisible);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): dividerVisible
      flag 1 (0x2L): contentVisible
      flag 2 (0x4L): containerVisible
      flag 3 (0x8L): title
      flag 4 (0x10L): null
  flag mapping end*/
}

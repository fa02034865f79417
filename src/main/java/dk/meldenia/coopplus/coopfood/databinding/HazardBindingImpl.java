/*
 * Binds a Hazard and a visibility flag to the hazard layout. Each setter stores its variable, sets
 * one dirty bit and requests a rebind. executeBindings then takes the bits: on the hazard bit it
 * writes the H-phrase, the signal word and the pictograms, and on the visibility bit it shows or
 * hides the divider. Bit 0x4 marks a full refresh and is part of both masks.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.DividerView;

public class HazardBindingImpl extends dk.meldenia.coopplus.coopfood.databinding.HazardBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The title view is found by its id and stored in slot 5, not through a binding tag.
    sViewsWithIds.put(R.id.title, 5);
  }
  // views
  private final android.widget.LinearLayout rootLayout;
  private final DividerView divider;

  public HazardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 root layout, 1 divider, 2 pictogram grid, 3 signal word, 4 H-phrase, 5 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HazardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: the hazard is a plain value, so changes inside it are seen only when
    // setHazard is called again.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.GridLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      );
    this.hPhraseView.setTag(null);
    this.pictogramsView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (DividerView) bindings[1];
    this.divider.setTag(null);
    this.signalWordView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which both masks in executeBindings contain.
        mDirtyFlags = 0x4L;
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
    // The dividerVisible variable id maps to setVisible. A value of the wrong type throws
    // ClassCastException at the cast, and unknown ids return false.
    if (FoodCodes.dividerVisible == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (FoodCodes.hazard == variableId) {
      setHazard((dk.meldenia.coopplus.coopfood.data.search.Hazard) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHazard(dk.meldenia.coopplus.coopfood.data.search.Hazard Hazard) {
    this.mHazard = Hazard;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(FoodCodes.hazard);
    super.requestRebind();
  }
  @Override
  public void setVisible(java.lang.Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.dividerVisible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so the switch has no cases and the result is always false.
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
    java.lang.Boolean visible = mVisible;
    dk.meldenia.coopplus.coopfood.data.search.Hazard hazard = mHazard;
    java.lang.String hazardHPhrase = null;
    java.lang.String hazardSignalWord = null;
    boolean visibleViewUtilsSetVisible = false;

    // 0x5 is the visibility bit plus the full-refresh bit. safeUnbox turns a null Boolean into
    // false, so the divider is passed false until a value is set.
    if ((dirtyFlags & 0x5L) != 0) {

      visibleViewUtilsSetVisible = ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x6L) != 0) {


      // With a null hazard, both strings stay null, so the text views are cleared and bindHazards
      // receives null.
      if (hazard != null) {
        // read hazard.signalWord
        hazardSignalWord = hazard.getSignalWord();
        // read hazard.hPhrase
        hazardHPhrase = hazard.getHPhrase();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hPhraseView, hazardHPhrase);
      dk.meldenia.coopplus.coopfood.ViewBindings.bindHazards(this.pictogramsView, hazard);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signalWordView, hazardSignalWord);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.divider, visibleViewUtilsSetVisible);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): hazard
      flag 2 (0x4L): null
  flag mapping end*/
}

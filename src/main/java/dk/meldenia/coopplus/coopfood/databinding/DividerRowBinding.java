/*
 * Binds four values onto a row holding a divider and three text views: a label, a selection flag,
 * a hint and a subtitle. Each setter stores its value in a field inherited from TextValuesBinding,
 * ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose bit, or the full-rebind bit 0x10, is
 * set. setVariable routes values by FoodCodes id to the same setters.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class DividerRowBinding extends TextValuesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout mboundView0;

  private final DividerView mboundView1;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final TextView mboundView4;

  // dirty flag
  private long mDirtyFlags = -1;

  public DividerRowBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 is the number of views mapBindings collects; the private constructor reads them back
    // by index 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DividerRowBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag that mapBindings used to find each view is cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (DividerView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // This runs last so that the first executeBindings pass writes every view, including views for
    // values that were never set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Any set bit counts as pending, including the full-rebind bit left by the constructor.
          if (mDirtyFlags != 0) {
            return true;
          }
        }
        return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16L is 0x10, a bit that no setter uses; every mask in executeBindings includes it, so
        // the next pass refreshes all four views.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding is built with zero local fields, so no observable field can trigger a rebind
    // here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id that matches none of the four leaves the binding unchanged and returns false. A value
    // of the wrong type fails at the cast.
    if (FoodCodes.labelText == variableId) {
      setLabelText((String) variable);
    }
    else if (FoodCodes.dividerFlag == variableId) {
      setSelectedFlag((Boolean) variable);
    }
    else if (FoodCodes.hintText == variableId) {
      setHintText((String) variable);
    }
    else if (FoodCodes.detailText == variableId) {
      setSubtitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabelText(String labelText) {
    this.mLabelText = labelText;
    synchronized (this) {
      // Bit 0x1 belongs to the label; notifyPropertyChanged informs observers of this binding, and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.labelText);
    super.requestRebind();
  }

  @Override
  public void setSelectedFlag(Boolean selectedFlag) {
    this.mSelectedFlag = selectedFlag;
    synchronized (this) {
      // Bit 0x2 belongs to the flag that shows or hides the divider view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(FoodCodes.dividerFlag);
    super.requestRebind();
  }

  @Override
  public void setHintText(String hintText) {
    this.mHintText = hintText;
    synchronized (this) {
      // Bit 0x4 covers both the hint text and the hint view's visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(FoodCodes.hintText);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(String subtitleText) {
    this.mSubtitleText = subtitleText;
    synchronized (this) {
      // Bit 0x8 is stored under the FoodCodes.detailText id, not a subtitle id, and drives the
      // last text view.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(FoodCodes.detailText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // sets a fresh bit and gets a later pass, so its change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final String value = mLabelText;
    final Boolean selectedFlag = mSelectedFlag;
    final String value2 = mHintText;
    final String subtitleValue = mSubtitleText;

    // Example: after only setHintText, dirtyFlags is 0x4. Then 0x11&0x4 and 0x12&0x4 are 0, and
    // 0x14&0x4 is 4, so only the hint view is written.
    long labelDirty = 0x11L & dirtyFlags;
    long selectedDirty = 0x12L & dirtyFlags;
    boolean hintVisible = false;
    // safeUnbox turns a null flag into false, so a null selection hides the divider.
    boolean selectedUnboxed = selectedDirty != 0L ? ViewDataBinding.safeUnbox(selectedFlag) : false;
    long hintDirty = 0x14L & dirtyFlags;
    // The hint view is shown only when the hint text is non-null; an empty string still counts as
    // visible.
    if (hintDirty != 0L && value2 != null) {
      hintVisible = true;
    }
    // Mask 0x18 pairs the subtitle bit 0x8 with the full-rebind bit.
    long subtitleDirty = dirtyFlags & 0x18L;

    if (selectedDirty != 0L) {
      // The false defaults set above are never applied, because every view write is guarded by the
      // same dirty mask as its value.
      ViewUtils.setVisible(this.mboundView1, selectedUnboxed);
    }
    if (labelDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, value);
    }
    if (hintDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value2);
      ViewUtils.setVisible(this.mboundView3, hintVisible);
    }
    if (subtitleDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subtitleValue);
    }
  }
}

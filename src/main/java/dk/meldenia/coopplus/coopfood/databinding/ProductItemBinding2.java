/*
 * Binds twelve variables onto a two-column label layout: two left text views, two right text
 * views, an outer row and an inner container. Each setter stores its value in a field inherited
 * from LabelsBinding, ORs its own bit from 0x1 to 0x800 into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags, unboxes only the changed values and writes each
 * left or right pair together, so the primary and secondary views stay in step. The bit 0x1000 set
 * by invalidateAll is part of every mask, so a full pass rewrites every view.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductItemBinding2 extends LabelsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  private final LinearLayout mboundView3;

  // dirty flag; each variable has its own bit, 0x1000 marks a full rebind
  private long mDirtyFlags = -1;

  public ProductItemBinding2(DataBindingComponent bindingComponent, View[] root) {
    // Six views are mapped: indexes 1, 2, 4 and 5 are the text views passed to LabelsBinding, and
    // 0 and 3 are the two containers. The root is an array of top-level views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductItemBinding2(final DataBindingComponent bindingComponent, final View[] root,
      final Object[] bindings) {
    // Only the first top-level view is handed to the superclass as the binding's root.
    super(bindingComponent, root[0], 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]);
    this.leftPrimaryView.setTag(null);
    this.leftSecondaryView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.rightPrimaryView.setTag(null);
    this.rightSecondaryView.setTag(null);
    // The whole array is tagged, so each top-level view can be traced back to this binding.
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
        // 4096 is 0x1000, one bit above the twelve variable bits.
        mDirtyFlags = 4096L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Each of the twelve FoodCodes ids maps to its own setter. An unknown id returns false and
    // changes nothing.
    boolean variableSet = true;
    if (FoodCodes.visibleFlag == variableId) {
      setVisibleFlag((Boolean) variable);
    }
    else if (FoodCodes.boldFlag == variableId) {
      setBoldFlag((Boolean) variable);
    }
    else if (FoodCodes.subtitleText == variableId) {
      setSubtitleText((String) variable);
    }
    else if (FoodCodes.titleResId == variableId) {
      setTitleResId((Integer) variable);
    }
    else if (FoodCodes.selectedFlag == variableId) {
      setSelectedFlag((Boolean) variable);
    }
    else if (FoodCodes.titleText == variableId) {
      setTitleText((String) variable);
    }
    else if (FoodCodes.primaryRes == variableId) {
      setPrimaryRes((Integer) variable);
    }
    else if (FoodCodes.iconDrawable == variableId) {
      setIconDrawable((Drawable) variable);
    }
    else if (FoodCodes.secondaryRes == variableId) {
      setSecondaryRes((Integer) variable);
    }
    else if (FoodCodes.iconResId == variableId) {
      setIconResId((Integer) variable);
    }
    else if (FoodCodes.subtitleResId == variableId) {
      setSubtitleResId((Integer) variable);
    }
    else if (FoodCodes.italicFlag == variableId) {
      setItalicFlag((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBoldFlag(Boolean bold) {
    this.bold = bold;
    synchronized (this) {
      // Bit 0x2; executeBindings passes the bold flag to ViewUtils.setInvisible for both left
      // views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(FoodCodes.boldFlag);
    super.requestRebind();
  }

  @Override
  public void setPrimaryRes(Integer primaryRes) {
    // Stored in colorRes under bit 0x40, then unboxed as a colour int for the left primary view's
    // background.
    this.colorRes = primaryRes;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(FoodCodes.primaryRes);
    super.requestRebind();
  }

  @Override
  public void setIconDrawable(Drawable icon) {
    // Bit 0x80; the drawable is placed at the start of both left views.
    this.icon = icon;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(FoodCodes.iconDrawable);
    super.requestRebind();
  }

  @Override
  public void setSecondaryRes(Integer secondaryRes) {
    // Stored in textSizeRes under bit 0x100, then used as the drawable tint of both left views.
    this.textSizeRes = secondaryRes;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(FoodCodes.secondaryRes);
    super.requestRebind();
  }

  @Override
  public void setIconResId(Integer iconResId) {
    // Stored in iconRes under bit 0x200, then used as the text colour of both right views.
    this.iconRes = iconResId;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(FoodCodes.iconResId);
    super.requestRebind();
  }

  @Override
  public void setSubtitleResId(Integer subtitleResId) {
    // Stored in subtitleRes under bit 0x400, then unboxed as a colour int for the right primary
    // view's background.
    this.subtitleRes = subtitleResId;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(FoodCodes.subtitleResId);
    super.requestRebind();
  }

  @Override
  public void setItalicFlag(Boolean italic) {
    // Bit 0x800; the italic flag drives the visibility of both right views.
    this.italic = italic;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(FoodCodes.italicFlag);
    super.requestRebind();
  }

  @Override
  public void setSelectedFlag(Boolean selected) {
    // Bit 0x10; the selected flag turns strikethrough on or off for both right views.
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(FoodCodes.selectedFlag);
    super.requestRebind();
  }

  @Override
  public void setTitleText(String title) {
    // Bit 0x20; the title text is written to both left views.
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(FoodCodes.titleText);
    super.requestRebind();
  }

  @Override
  public void setTitleResId(Integer titleResId) {
    // Stored in titleRes under bit 0x8, then used as the text colour of both left views.
    this.titleRes = titleResId;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(FoodCodes.titleResId);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(String subtitleText) {
    // Bit 0x4; the subtitle text is written to both right views.
    this.subtitle = subtitleText;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(FoodCodes.subtitleText);
    super.requestRebind();
  }

  @Override
  public void setVisibleFlag(Boolean visible) {
    // Bit 0x1; it shows the outer row and, inversely, the inner container.
    this.visible = visible;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.visibleFlag);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // leaves its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final Boolean visibleValue = visible;
    final Boolean boldValue = bold;
    final String subtitleValue = subtitle;
    final Integer titleResValue = titleRes;
    final Boolean selectedValue = selected;
    final String titleValue = title;
    final Integer colorResValue = colorRes;
    final Drawable iconValue = icon;
    final Integer textSizeResValue = textSizeRes;
    final Integer iconResValue = iconRes;
    final Integer subtitleResValue = subtitleRes;
    final Boolean italicValue = italic;

    // Example: after only setVisibleFlag(true), dirtyFlags is 0x1. visibleDirty is 0x1 and every
    // other mask gives 0, so only the two container visibilities change.
    long visibleDirty = dirtyFlags & 0x1001L;
    boolean visibleUnboxed;
    boolean hiddenUnboxed;
    if (visibleDirty != 0L) {
      visibleUnboxed = ViewDataBinding.safeUnbox(visibleValue);
      // hiddenUnboxed is always the opposite of visibleUnboxed, so exactly one of the outer row
      // and the inner container is shown. A null flag unboxes to false, which hides the row and
      // shows the container.
      hiddenUnboxed = ViewDataBinding.safeUnbox(!visibleUnboxed);
    } else {
      visibleUnboxed = false;
      hiddenUnboxed = false;
    }
    long boldDirty = dirtyFlags & 0x1002L;
    boolean boldUnboxed;
    if (boldDirty != 0L) {
      boldUnboxed = ViewDataBinding.safeUnbox(boldValue);
    } else {
      boldUnboxed = false;
    }
    long subtitleDirty = dirtyFlags & 0x1004L;
    long titleResDirty = dirtyFlags & 0x1008L;
    int leftTextColor;
    if (titleResDirty != 0L) {
      // A null titleRes unboxes to 0, which as an ARGB colour makes the left text fully
      // transparent.
      leftTextColor = ViewDataBinding.safeUnbox(titleResValue);
    } else {
      leftTextColor = 0;
    }
    long selectedDirty = dirtyFlags & 0x1010L;
    boolean selectedUnboxed;
    if (selectedDirty != 0L) {
      selectedUnboxed = ViewDataBinding.safeUnbox(selectedValue);
    } else {
      selectedUnboxed = false;
    }
    long titleDirty = dirtyFlags & 0x1020L;
    long colorResDirty = dirtyFlags & 0x1040L;
    long iconDirty = dirtyFlags & 0x1080L;
    long textSizeResDirty = dirtyFlags & 0x1100L;
    int textSizeResUnboxed;
    if (textSizeResDirty != 0L) {
      textSizeResUnboxed = ViewDataBinding.safeUnbox(textSizeResValue);
    } else {
      textSizeResUnboxed = 0;
    }
    long iconResDirty = dirtyFlags & 0x1200L;
    int rightTextColor;
    if (iconResDirty != 0L) {
      rightTextColor = ViewDataBinding.safeUnbox(iconResValue);
    } else {
      rightTextColor = 0;
    }
    long subtitleResDirty = dirtyFlags & 0x1400L;
    long italicDirty = dirtyFlags & 0x1800L;
    // The false and 0 defaults in these else branches are never applied, because each view write
    // below is guarded by the same mask as its value.
    boolean italicUnboxed = italicDirty != 0L ? ViewDataBinding.safeUnbox(italicValue) : false;

    if (colorResDirty != 0L) {
      // convertColorToDrawable wraps the int in a ColorDrawable; a null colorRes becomes 0, a
      // transparent background.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftPrimaryView, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(colorResValue)));
    }
    if (iconDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.leftPrimaryView, iconValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.leftSecondaryView, iconValue);
    }
    if (titleDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftPrimaryView, titleValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftSecondaryView, titleValue);
    }
    if (titleResDirty != 0L) {
      this.leftPrimaryView.setTextColor(leftTextColor);
      this.leftSecondaryView.setTextColor(leftTextColor);
    }
    if (textSizeResDirty != 0L) {
      ViewUtils.setDrawableTint(this.leftPrimaryView, textSizeResUnboxed);
      ViewUtils.setDrawableTint(this.leftSecondaryView, textSizeResUnboxed);
    }
    if (boldDirty != 0L) {
      ViewUtils.setInvisible(this.leftPrimaryView, boldUnboxed);
      ViewUtils.setInvisible(this.leftSecondaryView, boldUnboxed);
    }
    if (visibleDirty != 0L) {
      ViewUtils.setVisible(this.mboundView0, visibleUnboxed);
      ViewUtils.setVisible(this.mboundView3, hiddenUnboxed);
    }
    if (subtitleResDirty != 0L) {
      // The right primary background follows the same colour-to-drawable path, but only the
      // primary view gets it, not the secondary.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightPrimaryView, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(subtitleResValue)));
    }
    if (subtitleDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightPrimaryView, subtitleValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightSecondaryView, subtitleValue);
    }
    if (iconResDirty != 0L) {
      this.rightPrimaryView.setTextColor(rightTextColor);
      this.rightSecondaryView.setTextColor(rightTextColor);
    }
    if (italicDirty != 0L) {
      ViewUtils.setVisible(this.rightPrimaryView, italicUnboxed);
      ViewUtils.setVisible(this.rightSecondaryView, italicUnboxed);
    }
    if (selectedDirty != 0L) {
      // ViewBindings.setStrikethrough is applied to both right views with the same flag, so they
      // never differ.
      ViewBindings.setStrikethrough(this.rightPrimaryView, selectedUnboxed);
      ViewBindings.setStrikethrough(this.rightSecondaryView, selectedUnboxed);
    }
  }
}

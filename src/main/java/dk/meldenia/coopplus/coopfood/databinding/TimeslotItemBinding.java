/*
 * Binds one TimeSlotItem onto a time-slot row with status, price, time and description texts, a
 * cheap-slot label and a check view. executeBindings reads every value from the item when its bit
 * or the full-rebind bit is set. When the item is null it falls back to null, false and 0. Both
 * click callbacks reach onItemClick, where either id selects the item bound at that moment.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

/**
 * One TimeSlotItem variable at bit 0x1. Bit 0x2 is the full rebind, which also attaches the
 * click listeners.
 */
public class TimeslotItemBinding extends TimeSlotListItemBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  private final ConstraintLayout mboundView3;

  // click handlers
  private final View.OnClickListener mCallback1;

  /**
   * mCallback2 is attached to the inner container mboundView3, and mCallback1 to the check view.
   */
  private final android.view.View.OnClickListener mCallback2;

  // dirty flag
  private long mDirtyFlags = -1;

  public TimeslotItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eight tagged views; indexes 1, 2, 4, 5, 6 and 7 go to TimeSlotListItemBinding, and 0 and 3
    // are the two containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TimeslotItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[5]
);
    this.labelView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.checkView.setTag(null);
    this.viewText.setTag(null);
    this.timeView.setTag(null);
    this.priceView.setTag(null);
    this.statusView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 1);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (FoodCodes.item == variableId) {
      setTimeslot((TimeSlotViewModel.TimeSlotItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTimeslot(TimeSlotViewModel.TimeSlotItem timeslot) {
    this.timeslot = timeslot;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TimeSlotViewModel.TimeSlotItem timeslotValue = timeslot;
    // Mask 3 covers a setTimeslot change and a full rebind.
    long timeslotDirty = 3L & dirtyFlags;
    String description = null;
    boolean labelVisible = false;
    String price;
    String titleValue;
    boolean selectedValue;
    boolean timeVisible;
    boolean priceVisible;
    int timeTextRes;

    // With a null item, labelVisible and description keep their initial false and null, so the
    // label hides and the description text is cleared.
    if (timeslotDirty != 0L && timeslotValue != null) {
      // getModeChanged controls the time view's visibility and getDayChanged the price view's.
      // getSubtitle fills the price view, getTitle the status view and getPriceText the
      // description view.
      timeVisible = timeslotValue.getModeChanged();
      selectedValue = timeslotValue.isSelected();
      price = timeslotValue.getSubtitle();
      titleValue = timeslotValue.getTitle();
      timeTextRes = timeslotValue.getDeliveryModeResId();
      priceVisible = timeslotValue.getDayChanged();
      labelVisible = timeslotValue.isCheapSlot();
      description = timeslotValue.getPriceText();
    } else {
      price = null;
      titleValue = null;
      selectedValue = false;
      timeVisible = false;
      timeTextRes = 0;
      priceVisible = false;
    }
    if (timeslotDirty != 0L) {
      ViewUtils.setVisible(this.labelView, labelVisible);
      // The check view's selected state mirrors isSelected, and it is false when no item is bound.
      this.checkView.setSelected(selectedValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewText, description);
      ViewUtils.setVisible(this.timeView, timeVisible);
      ViewUtils.setTextResource(this.timeView, timeTextRes);
      ViewUtils.setVisible(this.priceView, priceVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, titleValue);
    }
    // The callbacks are final and read the current item at click time, so attaching them once on a
    // full rebind is enough.
    if ((dirtyFlags & 0x2L) != 0) {
      // click handlers
      this.mboundView3.setOnClickListener(mCallback2);
      this.checkView.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int id, View view1) {
    // Both cases read the field at click time; when no item is bound the click does nothing.
    switch (id) {
    case 1: {
      TimeSlotViewModel.TimeSlotItem timeslotValue = timeslot;
      if (timeslotValue != null) {
        timeslotValue.select();
      }
      break;
    }
    case 2: {
      TimeSlotViewModel.TimeSlotItem timeslotValue = timeslot;
      if (timeslotValue != null) {
        timeslotValue.select();
      }
      break;
    }
    }
  }
}

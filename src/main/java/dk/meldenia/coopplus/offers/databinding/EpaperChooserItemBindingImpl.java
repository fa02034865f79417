/*
 * Binds an EpaperOfferItem to a chooser row: a FrameLayout root that takes clicks and a TextView
 * that shows the item's heading. The item is not observed, so only setViewModel and invalidateAll
 * mark the binding dirty; executeBindings then copies the heading into the text view. Clicks come
 * back through OfferClickListener to onItemClick, which calls the item's performClick.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferItem;

public class EpaperChooserItemBindingImpl extends EpaperSelectorItemBinding implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout mboundView0;

  private final TextView mboundView1;

  private final View.OnClickListener mClickListener;

  /**
   * Bit 0x1 marks a new item and bit 0x2 a full rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public EpaperChooserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EpaperChooserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mClickListener = new OfferClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only the full-rebind bit 0x2 is enough, because both masks in executeBindings
      // include it.
      mDirtyFlags = 2;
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
    if (BR.chooser == variableId) {
      setViewModel((EpaperOfferItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(EpaperOfferItem ViewModel) {
    this.mChooser = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chooser);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chooserTitle = null;
    EpaperOfferItem chooser = mChooser;

    // Example: after setViewModel dirtyFlags is 0x1, so the heading is read and set. The 0x2
    // listener step is skipped because the listener was attached on the first full rebind. A null
    // item leaves the text null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (chooser != null) {
          // read chooser.title
          chooserTitle = chooser.getHeading();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(this.mClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, chooserTitle);
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    EpaperOfferItem chooser = mChooser;
    boolean chooserJavaLangObjectNull = false;
    // The item is read once into a local, so the check and the call see the same object; a tap
    // with no item does nothing.
    chooserJavaLangObjectNull = (chooser) != (null);
    if (chooserJavaLangObjectNull) {
      chooser.performClick();
    }
  }
}

/*
 * Renders one MethodItem into a row: icon, name, optional subtitle, selection check and a dimmed
 * look when disabled, and routes taps on the row to the item's onClick. The item is not observed,
 * so row content only refreshes when setItem is called again or the binding is invalidated. Each
 * such call marks mDirtyFlags and requests a rebind, and executeBindings snapshots and clears the
 * flags under the lock before writing the views.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.payment.BR;
import dk.meldenia.coopplus.payment.clicks.ButtonClickListener;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel.MethodItem;

public class PaymentExternalMethodSelectorItemBindingImpl extends PaymentExternalMethodSelectorItemBinding implements ButtonClickListener.ButtonClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, all five views are found through binding tags: root at index 0, icon 1,
   * title 2, subtitle 3, check icon 4.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means a new item was set, 0x2 a full invalidation that also attaches the click
   * listener.
   */
  private long mDirtyFlags;

  public PaymentExternalMethodSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PaymentExternalMethodSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange returns false for every
    // input.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mDirtyFlags = -1;
    this.icon.setTag(null);
    this.checkIcon.setTag(null);
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
        // Source id 1 routes root clicks to onCallbackClick.
        mCallback1 = new ButtonClickListener(this, 1);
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((MethodItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Unlike setViewModel in the selector binding, this registers no listener, so later changes
   * inside the same item object stay unseen until this is called again.
   */
  public void setItem(MethodItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel.MethodItem item = mItem;
    java.lang.String itemSubtitle2 = null;
    int iconIcon = 0;
    boolean _internalCallbackIconVisible = false;
    float itemSubtitleVisibleIconAlpha = 0f;
    boolean _internalCallbackIconVisible1 = false;
    java.lang.String _internalCallbackName1 = null;
    boolean itemIsEnabled = false;

    // Any pending bit re-reads the item; with a null item every value keeps its default, giving
    // icon resource 0, null texts, a hidden check icon and subtitle, a disabled, unselected root
    // and alpha 0.5.
    if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.isEnabled()
                itemIsEnabled = item.isEnabled();
                // read item.isSelected()
                _internalCallbackIconVisible1 = item.isSelected();
                // read item.getName()
                _internalCallbackName1 = item.getName();
                // read item.getIconRes()
                iconIcon = item.getIconRes();
                // read item.getSubtitle()
                itemSubtitle2 = item.getSubtitle();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsEnabled) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read item.getSubtitle() != null
            _internalCallbackIconVisible = (itemSubtitle2) != (null);
            // read item.isEnabled() ? 1 : 0.5f
            itemSubtitleVisibleIconAlpha = ((itemIsEnabled) ? (1f) : (0.5f));
    }
    // Example: an enabled, selected item with a non-null subtitle shows the check icon and
    // subtitle at alpha 1; the same item disabled keeps both but is drawn at alpha 0.5 and the
    // root is set not enabled.
    if ((dirtyFlags & 0x3L) != 0) {

        ViewUtils.setImageResourceIfSet(this.icon, iconIcon);
        // The selected flag drives both the check icon's visibility and the root's selected state.
        ViewUtils.setVisible(this.checkIcon, _internalCallbackIconVisible1);
        this.mboundView0.setEnabled(itemIsEnabled);
        this.mboundView0.setSelected(_internalCallbackIconVisible1);
        TextViewBindingAdapter.setText(this.title, _internalCallbackName1);
        TextViewBindingAdapter.setText(this.subtitle, itemSubtitle2);
        ViewUtils.setVisible(this.subtitle, _internalCallbackIconVisible);
        // View.setAlpha exists only from API level 11, so older platforms skip the dimming.
        if (getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(itemSubtitleVisibleIconAlpha);
        }
    }
    // Only invalidateAll sets 0x2, so the click listener is attached once rather than on every
    // setItem.
    if ((dirtyFlags & 0x2L) != 0) {

        this.mboundView0.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    // item
    dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel.MethodItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // mItem is read at tap time, so a tap goes to whichever item is bound now and is ignored while
    // none is.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




        item.onClick();
    }
  }

}

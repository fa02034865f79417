/*
 * Binds one BenefitItem to the basic benefit card views and sends taps on the container back to
 * that item. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the object's lock, reads the item's
 * strings and pushes them into the views. The constructor builds the click listener with this
 * object as its PositionClickCallback, and a full rebind attaches it to the container.
 * onPositionClick reads mItem at tap time, so replacing the item changes the click target without
 * attaching the listener again.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.PrimeViewStyles;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitItem;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class BenefitCardBasicBindingImpl extends BenefitCardBasicBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final CardView card;

  private final ImageView image;

  // bit 0: item changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickCallback;

  public BenefitCardBasicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-slot array from the inflated tree; slot 0 is the card and slots 1
    // to 4 are the views cast in the other constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BenefitCardBasicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.icon.setTag(null);
    this.container.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.image = (ImageView) bindings[4];
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    // Runs last, after every view and the listener are assigned. It replaces the initial -1 flags
    // with 2, so the first pass is a full rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted and returns true; any other id returns false and leaves
    // the item alone. A non-null value that is not a BenefitItem throws ClassCastException at the
    // cast.
    if (BindingVariables.viewModel == variableId) {
      setItem((BenefitItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(BenefitItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORs in bit 0 rather than assigning, so a pending full-rebind bit survives and the listener
      // is still attached on the next pass.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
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
      // Copy and clear under the lock. A setItem that arrives while the views update sets fresh
      // bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemLabel = null;
    java.lang.String itemDescription = null;
    java.lang.String itemTitle = null;
    dk.meldenia.coopplus.prime.onboarding.benefits.BenefitItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item all three strings stay null, and null is still passed to the three view
        // calls below.
        if (item != null) {
          // read item.description
          itemDescription = item.getDescription();
          // read item.title
          itemTitle = item.getTitle();
          // read item.label
          itemLabel = item.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      PrimeViewStyles.setBackgroundColorOrDefault(this.icon, itemLabel);
      dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.image, itemTitle);
      TextViewBindingAdapter.setText(this.title, itemDescription);
    }
    // Only bit 1 reaches this. For example, setItem alone leaves the flags at 1, and 1 & 2 is 0,
    // so the listener is not set again.
    if ((dirtyFlags & 0x2L) != 0) {

      this.container.setOnClickListener(clickCallback);
    }
  }
  @Override
  public final void onPositionClick(int callbackArg_Value, android.view.View callbackArg_Value1) {
    // item
    dk.meldenia.coopplus.prime.onboarding.benefits.BenefitItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // A tap before any item is set, or after the item is set to null, does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {



      item.performClick();
    }
  }
}

/*
 * Concrete binding for an activatable offer row. Three things mark it dirty: setChainOffer sets
 * bit 2, invalidateAll sets bit 4, and a catch-all change from the nested price binding sets bit
 * 1. executeBindings takes the flags under the lock. For bit 2 or 4, it copies the item's button
 * text, color, enabled state, featured flag and image address into the views and passes the item
 * to the nested price binding. For bit 4, it also attaches the click callback. Taps on the icon
 * reach onItemClick, which forwards to the item's clickItem when an item is set.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class OfferActivableListItemNewBinding extends OfferActivableListItemBinding implements OfferClickListener.OnItemClickCallback  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"offer_base_list_item_layout_new"}, new int[]{4}, new int[]{R.layout.offer_base_list_item_layout_new});
    sViewsWithIds = null;
  }

  @NonNull
  private final ImageView mIconView;

  @NonNull
  private final ConstraintLayout mContainer;

  @Nullable
  private final View.OnClickListener mCallback;

  /**
   * Starts at -1, so all bits read dirty until the constructor's invalidateAll narrows the flags
   * to bit 4.
   */
  private long mDirtyFlags = -1L;

  public OfferActivableListItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private boolean onFieldChange(OfferPriceBaseBinding item, int fieldId) {
    // Only the catch-all property id marks the price binding dirty. A change to a single named
    // field returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setChainOffer(@Nullable ActivatableOfferItem chainOffer) {
    this.mChainOffer = chainOffer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BR.chainOffer);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear are done together under the lock, so a change made mid-pass sets new bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean chainOfferAvailable = false;
    Integer roundProgressColorColor = null;
    String stringCouponCode = null;
    int colorsButtonTextEnabledInt = 0;
    String stringCouponCode1 = null;
    boolean chainOfferFeatured = false;
    ActivatableOfferItem chainOffer = this.mChainOffer;

    Integer buttonColorColor = null;
    // Mask 6 matches bit 2 (item set) or bit 4 (invalidate all). With a null item, every local
    // keeps its default: false, null or 0.
    if ((dirtyFlags & 6L) != 0) {
      if (chainOffer != null) {
        // read chainOffer.available
        chainOfferAvailable = chainOffer.getAvailable();
        // read chainOffer.color2
        buttonColorColor = chainOffer.getColor();
        // read chainOffer.featured
        chainOfferFeatured = chainOffer.getFeatured();
        // read chainOffer.activateButtonText
        stringCouponCode = chainOffer.getActivateButtonText();
        // read chainOffer.couponCode
        stringCouponCode1 = chainOffer.getCouponCode();
      }
      if ((dirtyFlags & 6L) != 0) {
        if (chainOfferAvailable) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // safeUnbox turns a null color into 0, so an item without a color hands 0 to
      // setButtonEnabled.
      colorsButtonTextEnabledInt = safeUnbox(buttonColorColor);
    }

    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.mButton, stringCouponCode);
      ViewUtils.setStrokeColor(this.mButton, chainOfferAvailable ? buttonColorColor : roundProgressColorColor);
      ViewUtils.setButtonEnabled(this.mButton, chainOfferAvailable, colorsButtonTextEnabledInt);
      // The whole item goes to the nested binding, which decides how the price is shown.
      this.mItem.setPrice(chainOffer);
      ViewUtils.setVisible(this.mIconView, chainOfferFeatured);
      // The string from getCouponCode is what loadUrlWithClient receives as the icon image
      // address.
      PicassoImageLoader.loadUrlWithClient(this.mIconView, stringCouponCode1, true);
    }
    // Bit 4 is set only by invalidateAll. The listener is therefore attached on the first pass and
    // on later full invalidations, not on every item change.
    if ((dirtyFlags & 4L) != 0) {
      this.mIcon.setOnClickListener(mCallback);
    }
    // Runs the nested price binding after setPrice, so its views show the item within the same
    // pass.
    ViewDataBinding.executeBindingsOn(this.mItem);
  }

  @Override
  public final void onItemClick(int position, View _internalCallbackView) {
    ActivatableOfferItem chainOffer = this.mChainOffer;
    // chainOffer != null
    boolean chainOfferJavaLangObjectNull = false;

    // A tap that arrives before any item is bound does nothing, because the null check skips
    // clickItem.
    chainOfferJavaLangObjectNull = (chainOffer) != (null);
    if (chainOfferJavaLangObjectNull) {
      chainOffer.clickItem();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested price binding also counts, because this binding runs it from
    // executeBindings.
    if (mItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the nested binding too, so both redraw fully on the next pass.
    mItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object  object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the nested price binding. It is the single observed field, declared by
        // the field count of 1 passed to the base constructor.
        return onFieldChange((OfferPriceBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The item is accepted under the viewModel id. Any other id returns false.
    if (BR.viewModel == variableId) {
      setChainOffer((ActivatableOfferItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private OfferActivableListItemNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[3], (ImageView) bindings[1], (OfferPriceBaseBinding) bindings[4]);
    this.mButton.setTag(null);
    this.mIcon.setTag(null);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mIconView = (ImageView) bindings[2];
    this.mIconView.setTag(null);
    setRootTag(root);
    // Id 1 identifies this callback. onItemClick ignores the position argument it receives.
    this.mCallback = new OfferClickListener(this, 1);
    invalidateAll();
  }
}

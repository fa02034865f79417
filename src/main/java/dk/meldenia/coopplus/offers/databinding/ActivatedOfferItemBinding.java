/*
 * Concrete binding that fills the two images of an activated offer item from an OfferLink.
 * setOffer and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the flags under the instance lock and clears them. If either of the low two bits was set,
 * it loads the link's uri into offerImage and its label into offerBackground through
 * PicassoImageLoader. The private constructor maps views from a four-slot bindings array, clears
 * their tags and calls invalidateAll, so the first pass always binds.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.animation.OfferLink;

public class ActivatedOfferItemBinding extends ActivatedOfferAnimItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Registers item_frame as slot 3 of the bindings array so mapBindings can find it by id. The
    // constructor reads slots 0 to 2 as the root layout, the background and the image.
    sViewsWithIds.put(R.id.item_frame, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit set of pending changes: bit 1 means the offer changed and bit 2 means a full invalidation.
   * It starts at -1, so every bit reads dirty until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivatedOfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setOffer(@Nullable OfferLink offer) {
    this.offer = offer;
    // The flags are guarded by the instance lock because executeBindings reads and clears them
    // under the same lock.
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(BR.offer);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen in one locked step. A change that arrives during binding then sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Uri offerUriUri = null;
    OfferLink offer = this.offer;

    String offerStringUrl = null;
    // Mask 3 covers both the offer bit (1) and the invalidate-all bit (2). For example, after
    // invalidateAll the flags are 2, and 2 & 3 = 2, so the images load even if setOffer was never
    // called. With a null offer, both loaders receive null.
    if ((dirtyFlags & 3L) != 0) {
      if (offer != null) {
        // read offer.uri
        offerUriUri = offer.getUri();
        // read offer.label
        offerStringUrl = offer.getLabel();
      }
    }
    if ((dirtyFlags & 3L) != 0) {
      PicassoImageLoader.loadScaled(this.offerImage, offerUriUri, 0.0F);
      PicassoImageLoader.loadUrl(this.offerBackground, offerStringUrl);
    }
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
      // This assigns rather than ORs, so any pending bits are replaced by the single invalidate
      // bit. The mask in executeBindings already includes that bit.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, which tells the caller this binding does not hold that
    // variable.
    if (BR.offer == variableId) {
      setOffer((OfferLink) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private ActivatedOfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slot 2 is passed as the image and slot 1 as the background. Slot 3, item_frame, goes to the
    // base constructor.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (View) bindings[3]);
    this.offerImage.setTag(null);
    this.offerBackground.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object  object, int fieldId) {
    return false;
  }
}

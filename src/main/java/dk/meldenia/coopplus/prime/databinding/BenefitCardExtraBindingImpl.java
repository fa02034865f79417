/*
 * Binds one BenefitBadgeItem to the extra benefit card and sends container taps back to the item.
 * setItem and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits under the lock, reads five values from the item and sets two images, the
 * badge's visibility and resource, and the title text. The container listener is built with this
 * object as its PositionClickCallback and is attached only on a full rebind; onPositionClick looks
 * up mItem when the tap happens.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitBadgeItem;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class BenefitCardExtraBindingImpl extends BenefitCardExtraBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final CardView card;

  /**
   * Kept here rather than in the base class because only this class uses it, as the click target.
   */
  private final ConstraintLayout container;

  private final ImageView badge;

  private final ImageView image;

  // bit 0: item changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickCallback;

  public BenefitCardExtraBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a six-slot array: slot 0 is the card, slot 1 the container, 2 the title, 3
    // the icon, 4 the badge and 5 the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BenefitCardExtraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.container = (ConstraintLayout) bindings[1];
    this.container.setTag(null);
    this.badge = (ImageView) bindings[4];
    this.badge.setTag(null);
    this.image = (ImageView) bindings[5];
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    // Called last so the views and listener exist before the first rebind. It replaces the initial
    // -1 flags with 2, marking a full rebind.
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
    // Returns true only for the viewModel id. A non-null value of another type throws
    // ClassCastException here.
    if (BindingVariables.viewModel == variableId) {
      setItem((BenefitBadgeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(BenefitBadgeItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending full-rebind bit. For example, invalidateAll followed by setItem gives 2
      // | 1 = 3, so one pass both refreshes the views and attaches the listener.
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
      // Snapshot and reset under the lock, so bits set during the view updates schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCaption = null;
    boolean itemHasBadge = false;
    java.lang.String itemSubtitle = null;
    int itemBadgeResId = 0;
    java.lang.String itemTitle = null;
    dk.meldenia.coopplus.prime.onboarding.benefits.BenefitBadgeItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the defaults are passed on below: null strings, false for the badge
        // visibility and 0 for the badge resource.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.subtitle
          itemSubtitle = item.getSubtitle();
          // read item.caption
          itemCaption = item.getCaption();
          // read item.hasBadge
          itemHasBadge = item.hasBadge();
          // read item.badgeResId
          itemBadgeResId = item.getBadgeResId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.icon, itemTitle);
      // Visibility is applied before the resource, and both come from the same snapshot of the
      // item.
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.badge, itemHasBadge);
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.badge, itemBadgeResId);
      dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.image, itemCaption);
      TextViewBindingAdapter.setText(this.title, itemSubtitle);
    }
    // Skipped on item-only changes, where the flags are 1 and 1 & 2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {

      this.container.setOnClickListener(clickCallback);
    }
  }
  @Override
  public final void onPositionClick(int callbackArg_Value, android.view.View callbackArg_Value1) {
    // item
    dk.meldenia.coopplus.prime.onboarding.benefits.BenefitBadgeItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // mItem is read at tap time; with no item bound the tap is ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {



      item.performClick();
    }
  }
}

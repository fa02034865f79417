/*
 * Binds a DailyInspiration to a banner made of a title, an image, a subtitle and a button inside a
 * container. The item is not observed: setItem sets bit 0x1 and requests a rebind, and
 * executeBindings rereads every value whenever 0x1 or 0x2 is pending. Bit 0x2, set by
 * invalidateAll, also attaches the click listener. That listener leads to onItemClick, which runs
 * the click action of the item bound at that moment.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.listeners.HeaderClickListener;
import dk.meldenia.coopplus.foodinspiration.main.items.DailyInspiration;

public class FoodInspirationBannerBindingImpl extends FoodInspirationBannerBinding implements
    HeaderClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final TextView titleView;
  private final ImageView imageView;
  private final TextView subtitleView;
  private final View.OnClickListener callback;
  /**
   * Starts with all bits set. The constructor's invalidateAll then leaves only 0x2 pending.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped: the container at index 0, the title at 1, the image at 2, the
    // subtitle at 3 and the button at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FoodInspirationBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed local fields, because the item is read on each rebind and not watched for
    // changes.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (LinearLayout) bindings[0]
    );
    this.button.setTag(null);
    this.container.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.imageView = (ImageView) bindings[2];
    this.imageView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    this.callback = new HeaderClickListener(this, 1);
    // Runs after the callback is built, so the first rebind has a listener to put on the button.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 lies in mask 0x3, so a full invalidation both attaches the listener and rereads
      // the item.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so there is never a change to report.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((DailyInspiration) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(DailyInspiration Item) {
    // Only the reference is kept. Changes made inside the item later reach the views only after
    // another setItem or invalidateAll.
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the same lock that setItem uses means a concurrent setItem
      // leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    String itemImageUrl = null;
    String itemDescription = null;
    // variable with type DailyInspiration
    DailyInspiration item = mItem;
    // With a null item these defaults are applied: null texts, a null image URL and a button
    // visibility of false.
    boolean itemShowButton = false;
    String itemTitle = null;
    String itemButtonText = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // The values come from the getters called here. For example, the button text comes from
      // getLinkUrl and the button visibility from isAvailable.
      if (item != null) {
        // read item.imageUrl
        itemImageUrl = item.getImageUrl();
        // read item.description
        itemDescription = item.getSubtitle();
        // read item.showButton
        itemShowButton = item.isAvailable();
        // read item.title
        itemTitle = item.getTitle();
        // read item.buttonText
        itemButtonText = item.getLinkUrl();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Attached only for bit 0x2. The listener looks up mItem when a click arrives, so a new item
      // does not require attaching it again.
      this.button.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // All five view updates run together for 0x1 or 0x2, and each view gets the value read
      // above, even when that value is null.
      TextViewBindingAdapter.setText(this.button, itemButtonText);
      ViewUtils.setVisible(this.button, itemShowButton);
      TextViewBindingAdapter.setText(this.titleView, itemTitle);
      PicassoImageLoader.loadUrl(this.imageView, itemImageUrl);
      TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Uses the item bound when the click happens and ignores sourceId and the view. With no item
    // bound, the click does nothing.
    DailyInspiration item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.performClick();
    }
  }
}

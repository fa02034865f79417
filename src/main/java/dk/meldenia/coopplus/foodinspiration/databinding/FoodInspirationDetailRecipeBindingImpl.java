/*
 * Binds a LinkItem to a clickable card made of an image, a label, a title and an info text.
 * setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings rereads the thumbnail URL,
 * label, title and description on either bit, and attaches the card's click listener only on 0x2.
 * A click on the card runs the bound item's onClick through onItemClick.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.detail.items.LinkItem;
import dk.meldenia.coopplus.foodinspiration.listeners.HeaderClickListener;

public class FoodInspirationDetailRecipeBindingImpl extends FoodInspirationDetailRecipeBinding implements
    HeaderClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ImageView imageView;
  private final TextView labelView;
  private final TextView titleView;
  private final TextView infoView;
  private final View.OnClickListener callback;
  private long mDirtyFlags = -1L;

  public FoodInspirationDetailRecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped: the card at index 0, which is the root, then the image at 1, the
    // label at 2, the title at 3 and the info text at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FoodInspirationDetailRecipeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The card is handed to the base constructor, which stores it in the card field. It therefore
    // has its tag cleared only after the other views.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
    );
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    this.infoView = (TextView) bindings[4];
    this.infoView.setTag(null);
    this.card.setTag(null);
    setRootTag(root);
    // listeners
    this.callback = new HeaderClickListener(this, 1);
    // Called after the callback is built, so the first rebind can attach it to the card.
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
      // Bit 0x2 lies in mask 0x3, so a full invalidation refreshes the texts and the image as well
      // as the listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always reports no change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((LinkItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(LinkItem Item) {
    // Only the reference is kept. Edits inside the item show only after another setItem or
    // invalidateAll.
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
      // Copies and clears the flags in one locked step, so bits set during this pass wait for the
      // next rebind.
      mDirtyFlags = 0;
    }
    String itemImageUrl = null;
    String itemTitle = null;
    String itemInfo = null;
    // variable with type LinkItem
    LinkItem item = mItem;
    String itemLabel = null;

    // With no item, all four values stay null and still reach the views below.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.imageUrl
        itemImageUrl = item.getThumbnailUrl();
        // read item.title
        itemTitle = item.getTitle();
        // read item.info
        itemInfo = item.getDescription();
        // read item.label
        itemLabel = item.getLabel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      PicassoImageLoader.loadUrl(this.imageView, itemImageUrl);
      TextViewBindingAdapter.setText(this.labelView, itemLabel);
      TextViewBindingAdapter.setText(this.titleView, itemTitle);
      TextViewBindingAdapter.setText(this.infoView, itemInfo);
    }
    // Attached only on a full invalidation, after the text updates. The listener reads mItem when
    // clicked, so item changes do not require attaching it again.
    if ((dirtyFlags & 0x2L) != 0) {

      this.card.setOnClickListener(callback);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // Reads the item bound when the click arrives. With no item bound, the click does nothing.
    LinkItem item = mItem;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onClick();
    }
  }
}

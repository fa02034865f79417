/*
 * Fills the image header row from a BaseInspiration. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings later copies the item's image URL, title
 * and subtitle into the views in one pass. The container's click listener is a HeaderClickListener
 * that is handed this binding as its ClickCallback, and onItemClick passes the click to whichever
 * item is current at that moment. Flags are read and written only while holding this binding's
 * lock.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.listeners.HeaderClickListener;
import dk.meldenia.coopplus.foodinspiration.main.items.BaseInspiration;

/**
 * Binds a BaseInspiration to the image header item. Dirty bit 0x1 means a new item was set; 0x2 means everything must
 * be rebound.
 */
public class FoodInspirationImageHeaderItemBindingImpl extends FoodInspirationImageHeaderItemBinding implements
    HeaderClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout container;
  private final ImageView imageView;
  private final TextView subtitleView;
  private final View.OnClickListener callback;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationImageHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the layout's four views: index 0 the container, 1 the image, 2 the title
    // (kept by the base class), 3 the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FoodInspirationImageHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
    );
    this.container = (LinearLayout) bindings[0];
    // The tags only served to locate views during mapBindings, so each one is reset to null.
    this.container.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    this.callback = new HeaderClickListener(this, 1);
    // Schedules the first full pass. If no item has been set by the time it runs, the views
    // receive null values.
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the field count passed above is 0), so there is never
    // anything to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.item (227) is accepted. Any other id, for example BR.viewModel (534), returns false
    // and leaves the binding unchanged.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((BaseInspiration) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(BaseInspiration Item) {
    // The item is stored before the dirty bit is set, so the rebind that follows reads the new
    // value.
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // The views change only when the scheduled executeBindings runs, not during this call.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step means a setItem that arrives during this
      // pass sets fresh bits and gets its own pass.
      mDirtyFlags = 0;
    }
    String imageViewValue = null;
    String titleViewValue = null;
    String subtitleViewValue = null;
    BaseInspiration item = mItem;

    // Mask 0x3 covers both a new item and a full rebind. For example, after setItem alone the
    // flags are 0x1, so the image and texts are refreshed while the click listener below is left
    // as it is.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        imageViewValue = item.getImageUrl();
        titleViewValue = item.getTitle();
        subtitleViewValue = item.getSubtitle();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // The listener reads mItem only at click time, so it is attached on a full rebind and never
      // needs replacing when the item changes.
      this.container.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      PicassoImageLoader.loadUrl(this.imageView, imageViewValue);
      TextViewBindingAdapter.setText(this.titleView, titleViewValue);
      TextViewBindingAdapter.setText(this.subtitleView, subtitleViewValue);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Uses the item current at click time. With no item the click does nothing, and sourceId is
    // not checked.
    BaseInspiration item = mItem;
    if (item != null) {

      item.performClick();
    }
  }
}

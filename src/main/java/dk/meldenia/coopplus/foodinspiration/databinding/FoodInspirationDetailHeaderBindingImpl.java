/*
 * Binds a TextArticleItem, read as an ArticleItem, to a header made of an image, a title and a
 * subtitle inside a container. It has no listeners and no observed fields. setItem sets bit 0x1
 * and invalidateAll sets 0x2, and executeBindings rereads the image URL, headline and subheadline
 * on either bit and pushes them to the views.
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
import dk.meldenia.coopplus.foodinspiration.detail.items.ArticleItem;
import dk.meldenia.coopplus.foodinspiration.detail.items.TextArticleItem;

public class FoodInspirationDetailHeaderBindingImpl extends FoodInspirationDetailHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout container;
  private final ImageView imageView;
  private final TextView titleView;
  private final TextView subtitleView;
  /**
   * Starts with all bits set until the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views are mapped: the container at index 0, the image at 1, the title at 2 and the
    // subtitle at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FoodInspirationDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    setRootTag(root);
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
      // Bit 0x2 lies in mask 0x3, so a full invalidation redraws all three views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A non-null value of any other type fails this cast.
      setItem((TextArticleItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TextArticleItem Item) {
    // The item is not observed. Edits inside it appear only after another setItem or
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
      // Clearing inside the lock means a setItem that runs during this pass leaves its bit for the
      // next rebind.
      mDirtyFlags = 0;
    }
    String itemImage = null;
    String itemTitle = null;
    String itemSubtitle = null;
    // variable with type ArticleItem
    ArticleItem article = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null article all three values stay null and are still passed to the views below.
      if (article != null) {
        // read article.imageUrl
        itemImage = article.getImageUrl();
        // read article.title
        itemTitle = article.getHeadline();
        // read article.subtitle
        itemSubtitle = article.getSubheadline();
      }
    }
    // Both checks use mask 0x3, so the values are always applied in the same pass that read them.
    if ((dirtyFlags & 0x3L) != 0) {

      PicassoImageLoader.loadUrl(this.imageView, itemImage);
      TextViewBindingAdapter.setText(this.titleView, itemTitle);
      TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
    }
  }
}

/*
 * Binds an ImageArticleItem, read through its ArticleItem type, to a footer made of a container,
 * an icon image, a text and a button. setItem sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings rereads the article on either bit but attaches the click listener only on 0x2.
 * The icon and the button are shown only when their URLs are non-null, and a click on the button
 * runs the current article's onClick through onItemClick.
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
import dk.meldenia.coopplus.foodinspiration.detail.items.ArticleItem;
import dk.meldenia.coopplus.foodinspiration.detail.items.ImageArticleItem;
import dk.meldenia.coopplus.foodinspiration.listeners.HeaderClickListener;

public class FoodInspirationDetailFooterBindingImpl extends FoodInspirationDetailFooterBinding implements
    HeaderClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout container;
  private final ImageView imageView;
  private final TextView textView;
  private final View.OnClickListener callback;
  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views are mapped: the container at index 0, the image at 1, the text at 2 and the
    // button at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FoodInspirationDetailFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields, so the item is read only when a rebind has been requested.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
    );
    this.button.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    this.callback = new HeaderClickListener(this, 1);
    // Called after the callback exists, so the first rebind can attach it to the button.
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
      // Bit 0x2 lies in mask 0x3, so a full invalidation also rereads the article and resets every
      // view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // A non-null value that is not an ImageArticleItem fails this cast with a
      // ClassCastException.
      setItem((ImageArticleItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ImageArticleItem Item) {
    // Only the reference is stored. Later changes inside the item show only after another setItem
    // or invalidateAll.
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
      mDirtyFlags = 0;
    }
    String itemIconUrl = null;
    String itemButtonText = null;
    String itemFooterText = null;
    // variable with type ArticleItem
    ArticleItem article = mItem;
    String itemButtonUrl = null;
    // These flags stay false when mask 0x3 does not match, but they are used only under the same
    // mask below.
    boolean itemIconUrlNotNull = false;
    boolean itemButtonUrlNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null article all four strings stay null, so both visibility flags computed below
      // are false.
      if (article != null) {
        // read article.iconUrl
        itemIconUrl = article.getFooterImageUrl();
        // read article.buttonUrl
        itemButtonUrl = article.getCtaUrl();
        // read article.buttonText
        itemButtonText = article.getFooterCta();
        // read article.footerText
        itemFooterText = article.getFooterOutro();
      }


      // read article.iconUrl != null
      itemIconUrlNotNull = (itemIconUrl) != (null);
      // read article.buttonUrl != null
      itemButtonUrlNotNull = (itemButtonUrl) != (null);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Set only on a full invalidation. The listener reads mItem when clicked, so a new item does
      // not require attaching it again.
      this.button.setOnClickListener(callback);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.button, itemButtonText);
      // Visibility follows the button URL, not the button text. For example, a footer CTA with a
      // null CTA URL still sets the text, but the button is made not visible.
      ViewUtils.setVisible(this.button, itemButtonUrlNotNull);
      // The image is made not visible when the footer image URL is null, and loadUrl still
      // receives that null.
      ViewUtils.setVisible(this.imageView, itemIconUrlNotNull);
      PicassoImageLoader.loadUrl(this.imageView, itemIconUrl);
      TextViewBindingAdapter.setText(this.textView, itemFooterText);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Reads the article bound at the moment of the click. If none is bound, the click is ignored.
    ArticleItem article = mItem;
    // article != null
    boolean articleJavaLangObjectNull = false;

    articleJavaLangObjectNull = (article) != (null);
    if (articleJavaLangObjectNull) {

      article.onClick();
    }
  }
}

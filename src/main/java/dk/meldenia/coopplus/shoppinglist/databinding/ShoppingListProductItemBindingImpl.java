/*
 * Binds one ShoppingListItemRow to the product row: name, quantity text, checkbox, image
 * visibility, offer logo and fade, highlight and strike-through. setItem sets a dirty bit and asks
 * for a rebind. executeBindings reads every field of the row at once and writes it to the views.
 * The first pass also attaches a row click listener and a checkbox listener, which pass user
 * actions back to the current row.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.BindingAdapters;
import dk.meldenia.coopplus.shoppinglist.listeners.CheckedChangeListener;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListItemRow;

public class ShoppingListProductItemBindingImpl extends ShoppingListProductItemBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final AppCompatCheckBox checkBox;

  private final View.OnClickListener mCallback12;
  private final CompoundButton.OnCheckedChangeListener mCallback13;
  // callback ids
  private static final int COM_BR_ID_1 = 1;
  private static final int COM_BR_ID_2 = 2;

  public ShoppingListProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The id map is null, so every view in this layout carries a binding tag and lands in one of
    // the 5 slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShoppingListProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots means the row itself is not watched. Changes inside a row show only
    // after setItem or invalidateAll is called again.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        );
    this.productImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.checkBox = (AppCompatCheckBox) bindings[4];
    this.checkBox.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new ClickListener(this, COM_BR_ID_1);
    mCallback13 = new CheckedChangeListener(this, COM_BR_ID_2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the initial pass. It rebinds every field and attaches the two listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // The row is accepted under the BR.item id. Any other id returns false.
      if (BR.item == variableId) {
      setItem((ShoppingListItemRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setItem(@Nullable ShoppingListItemRow Item) {
      this.item = Item;
      synchronized(this) {
        // Bit 0x1 rebinds all fields of the row but leaves the listeners in place.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable slot exists to report changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock the setters use, so a bit raised meanwhile
      // waits for the next pass.
      mDirtyFlags = 0;
    }
    ShoppingListItemRow item = this.item;
    float itemImageAlpha = 0f;
    boolean itemIsChecked = false;
    boolean itemIsActive = false;
    boolean itemIsStrikeThrough = false;
    String itemName = null;
    int itemImageRes = 0;
    boolean itemIsHighlighted = false;
    String itemDescription = null;
    boolean itemIsImageVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null row every value keeps its default: no text, unchecked, image hidden, logo
        // resource 0 and alpha 0.3.
        if (item != null) {
            itemIsChecked = item.isChecked();
            itemIsStrikeThrough = item.isBought();
            itemIsActive = item.isSelectable();
            itemName = item.getName();
            itemImageRes = item.getOfferLogoRes();
            itemIsHighlighted = item.isOfferError();
            itemDescription = item.getQuantityText();
            itemIsImageVisible = item.isImageVisible();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemIsActive ? 0x8L : 0x4L;
        }
        // inactive items get a faded image
        itemImageAlpha = itemIsActive ? 1f : 0.3f;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // View.setAlpha exists only from API level 11, so older platforms skip the fade.
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.productImage.setAlpha(itemImageAlpha);
        }
        ViewUtils.setVisible(this.productImage, itemIsImageVisible);
        ViewUtils.setImageResourceIfSet(this.productImage, itemImageRes);
        // The highlight follows isOfferError, and the name's strike-through below follows
        // isBought.
        BindingAdapters.setHighlighted(this.mboundView0, itemIsHighlighted);
        TextViewBindingAdapter.setText(this.mboundView1, itemName);
        ViewUtils.setStrikeThrough(this.mboundView1, itemIsStrikeThrough);
        TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
        // On the first pass the checked state is set before the listener is attached, so that
        // first set does not call back into the row.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setOnClickListener(mCallback12);
        CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback13, null);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    boolean itemIsNotNull = false;
    ShoppingListItemRow item = this.item;

    itemIsNotNull = item != null;
    if (itemIsNotNull) {
      // The checkbox's new state is written back to the row. The row is not observed, so any view
      // change it causes needs a new setItem.
      item.setChecked(callbackArg_1);
    }
  }

  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    boolean itemIsNotNull = false;
    ShoppingListItemRow item = this.item;

    itemIsNotNull = item != null;
    if (itemIsNotNull) {
      // A click anywhere on the row is forwarded to the row, and nothing happens when no item is
      // set.
      item.performClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): initial bindings
      flag 2 (0x4L): item is not active
      flag 3 (0x8L): item is active
    flag mapping end*/
}

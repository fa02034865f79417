/*
 * Binds one ShoppingListItemRow to the compact row: checkbox, quantity text, name, image
 * visibility, offer logo and fade. Unlike the full product row it binds no highlight and no
 * strike-through. setItem raises a dirty bit and a rebind. executeBindings copies the row's values
 * to the views, and on the first pass it attaches a row click and a checkbox listener, both of
 * which forward to the current row.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.listeners.CheckedChangeListener;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListItemRow;

public class ShoppingListProductSmallItemBindingImpl extends ShoppingListProductSmallItemBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback14;
  private final CompoundButton.OnCheckedChangeListener mCallback15;
  // callback ids
  private static final int COM_BR_ID_1 = 1;
  private static final int COM_BR_ID_2 = 2;

  public ShoppingListProductSmallItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The id map is null, so all five views are tagged and found by their tag rather than by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShoppingListProductSmallItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots means edits inside the row are not seen until setItem runs again. The
    // checkbox comes from slot 4, the two texts from slots 1 and 2 and the image from slot 3.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.checkBox.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.productImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback14 = new ClickListener(this, COM_BR_ID_1);
    mCallback15 = new CheckedChangeListener(this, COM_BR_ID_2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks the initial pass, which binds every field and attaches both listeners.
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
      if (BR.item == variableId) {
      setItem((ShoppingListItemRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * The row is accepted through setVariable under the BR.item id.
     */
    public void setItem(@Nullable ShoppingListItemRow Item) {
      this.item = Item;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShoppingListItemRow item = this.item;
    float itemImageAlpha = 0f;
    boolean itemIsChecked = false;
    boolean itemIsActive = false;
    String itemName = null;
    int itemImageRes = 0;
    String itemDescription = null;
    boolean itemIsImageVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null row every view gets its default: empty texts, unchecked, image hidden and
        // alpha 0.3.
        if (item != null) {
            itemIsChecked = item.isChecked();
            itemIsActive = item.isSelectable();
            itemName = item.getName();
            itemImageRes = item.getOfferLogoRes();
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
        CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
        // titleText shows the quantity text and subtitleText shows the name.
        TextViewBindingAdapter.setText(this.titleText, itemDescription);
        TextViewBindingAdapter.setText(this.subtitleText, itemName);
        ViewUtils.setVisible(this.productImage, itemIsImageVisible);
        ViewUtils.setImageResourceIfSet(this.productImage, itemImageRes);
        // setAlpha needs API level 11, so the fade is skipped below that level.
        if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.productImage.setAlpha(itemImageAlpha);
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // In the first pass the checked state is applied above, before this listener exists, so it
        // does not echo back into the row.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback15, null);
        this.mboundView0.setOnClickListener(mCallback14);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    boolean itemIsNotNull = false;
    ShoppingListItemRow item = this.item;

    itemIsNotNull = item != null;
    if (itemIsNotNull) {
      // A click on the row is forwarded to the row, and nothing happens when no item is set.
      item.performClick();
    }
  }
  @Override
  public final void handleCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    boolean itemIsNotNull = false;
    ShoppingListItemRow item = this.item;

    itemIsNotNull = item != null;
    if (itemIsNotNull) {
      // The new checked state is written back to the row, and the views change only when the row
      // is set again.
      item.setChecked(callbackArg_1);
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

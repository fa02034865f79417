/*
 * Draws one selectable card row from a CardItem and sends row clicks back to it. setItem stores
 * the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. In executeBindings, either bit
 * re-reads the item into the row's views, while only 0x2 attaches the click listener. The item is
 * not observed, so a change inside a CardItem shows only after setItem is called again.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.common.listener.ItemClickListener;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel;

public class PaymentCardSelectorItemBindingImpl extends PaymentCardSelectorItemBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With no id map, mapBindings finds the root and the four child views by their binding tags, in
   * slots 0 to 4.
   */
  private static final SparseIntArray viewsWithIds = null;

  private final ConstraintLayout rootContainer;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public PaymentCardSelectorItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private PaymentCardSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to locate each view.
    this.icon.setTag(null);
    this.checkmark.setTag(null);
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask, so the next pass both refreshes the row and attaches the
      // click listener.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.item must match the id setItem passes to notifyPropertyChanged.
    if (BR.item == variableId) {
      setItem((CardSelectorViewModel.CardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(CardSelectorViewModel.CardItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 refreshes the row on the next pass but leaves the click listener alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int itemIcon = 0;
    boolean itemIsEnabled = false;
    String itemTitle = null;
    CardSelectorViewModel.CardItem item = this.item;
    float itemEnabledAlpha = 0;
    boolean itemIsSelected = false;
    String itemSubtitle = null;
    boolean itemSubtitleNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the defaults stay: icon 0, null texts, and enabled and selected both
      // false. The row then gets alpha 0.5, and setVisible receives false for both the checkmark
      // and the subtitle.
      if (item != null) {
        // Enabled state comes from getSelected(), the checkmark and selected state come from
        // isDefault(), and the subtitle text comes from getLogo().
        itemIsEnabled = item.getSelected();
        itemIsSelected = item.isDefault();
        itemTitle = item.getName();
        itemIcon = item.getLogoResId();
        itemSubtitle = item.getLogo();
      }

      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsEnabled) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // Disabled cards are drawn half transparent
      itemEnabledAlpha = ((itemIsEnabled) ? (1.0f) : (0.5f));
      // Only null counts as missing, so an empty subtitle still passes true to setVisible.
      itemSubtitleNotNull = (itemSubtitle) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setImageResourceIfSet(this.icon, itemIcon);
      ViewUtils.setVisible(this.checkmark, itemIsSelected);
      this.rootContainer.setEnabled(itemIsEnabled);
      this.rootContainer.setSelected(itemIsSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
      ViewUtils.setVisible(this.subtitle, itemSubtitleNotNull);
      // Alpha is set only when the build SDK int is at least 11.
      if(getBuildSdkInt() >= 11) {
        this.rootContainer.setAlpha(itemEnabledAlpha);
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootContainer.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    boolean itemJavaLangObjectNull = false;
    // The item is read at click time, so a click reaches the last item set; with no item the click
    // is ignored.
    CardSelectorViewModel.CardItem item = this.item;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.onClick();
    }
  }
}

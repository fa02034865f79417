/*
 * Fills an offer price row from an OfferDetails. Text and amounts go into seven child views, the
 * item's flags decide which of those views are visible, and the item's gravity aligns the
 * container. Nothing is observed, so setItem or invalidateAll sets a dirty bit and requests a
 * rebind, and executeBindings later copies every value from the item in one pass.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.model.OfferDetails;

public class OfferPriceItemBindingImpl extends OfferPriceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all eight bound views carry layout tags and map to slots 0 to 7.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long dirtyFlags = -1L;

  // views
  private final LinearLayout container;
  private final MoneyTextView amountView;
  private final LinearLayout detailsLayout;
  private final TextView titleText;
  private final MoneyTextView priceView;
  private final TextView subtitleText;
  private final TextView noteText;
  private final TextView footerText;
  public OfferPriceItemBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

  }
  private OfferPriceItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 0 means there are no observable slots, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
    );

    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);

    this.amountView = (MoneyTextView) bindings[1];
    this.amountView.setTag(null);

    this.detailsLayout = (LinearLayout) bindings[2];
    this.detailsLayout.setTag(null);

    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);

    this.priceView = (MoneyTextView) bindings[4];
    this.priceView.setTag(null);

    this.subtitleText = (TextView) bindings[5];
    this.subtitleText.setTag(null);

    this.noteText = (TextView) bindings[6];
    this.noteText.setTag(null);

    this.footerText = (TextView) bindings[7];
    this.footerText.setTag(null);

    // view bindings
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is a full rebind and setItem adds bit 0x1; executeBindings treats both the same
      // through mask 0x3.
      dirtyFlags = 2L;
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
    boolean variableSet;
    if (BindingIds.model == variableId) {
      setItem((OfferDetails) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(final OfferDetails item) {
    // Stores into the item field inherited from OfferPriceBinding, which executeBindings reads.
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the bits under the lock means an item set during this pass sets a new bit and
      // schedules another pass.
      this.dirtyFlags = 0;
    }
    OfferDetails item = this.item;
    String itemCurrency = null;
    String itemExpiry = null;
    String itemStatus = null;
    String itemCode = null;

    Double itemRating = null;
    Double itemDiscount = null;
    boolean itemIsExpired = false;
    boolean itemIsRedeemable = false;
    boolean itemIsRead = false;
    int itemGravity = 0;
    boolean itemIsOpen = false;
    boolean itemIsNew = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // With no item bound every flag stays false, both amounts stay null and gravity stays 0.
      // Each text is then cleared and each setVisible call gets false.
      if (item != null) {
        itemCurrency = item.getCurrency();
        itemIsExpired = item.isExpired();
        itemIsRedeemable = item.isRedeemable();
        itemIsRead = item.isRead();
        itemRating = item.getRating();
        itemIsOpen = item.isOpen();
        itemExpiry = item.getExpiry();
        itemGravity = item.getGravity();
        itemStatus = item.getStatus();
        itemCode = item.getCode();
        itemIsNew = item.isNew();
        itemDiscount = item.getDiscount();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // LinearLayout treats a gravity with no horizontal bits as start and one with no vertical
      // bits as top, so 0 gives top-start.
      this.container.setGravity(itemGravity);
      // Each flag gates one view: expired shows the discount amount, new shows the details layout,
      // read shows the expiry, redeemable shows the status and open shows the code. The title and
      // price amount have no flag of their own.
      ViewUtils.setVisible(this.amountView, itemIsExpired);
      this.amountView.setAmount(itemDiscount);
      ViewUtils.setVisible(this.detailsLayout, itemIsNew);
      TextViewBindingAdapter.setText(this.titleText, itemCurrency);
      // The rating may be null and is passed to the money view as it is.
      this.priceView.setAmount(itemRating);
      TextViewBindingAdapter.setText(this.subtitleText, itemExpiry);
      ViewUtils.setVisible(this.subtitleText, itemIsRead);
      TextViewBindingAdapter.setText(this.noteText, itemStatus);
      ViewUtils.setVisible(this.noteText, itemIsRedeemable);
      TextViewBindingAdapter.setText(this.footerText, itemCode);
      ViewUtils.setVisible(this.footerText, itemIsOpen);
    }
  }
}

/*
 * Copies one basket item model's values into a row's views and turns taps on three of them into
 * quantity changes on that model. setBasketItem and invalidateAll set bits in pendingFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, calls each
 * model getter once and writes every row view. Taps reach onPositionClick through
 * PositionClickListener instances tagged 1, 2 and 3. The model is never registered for
 * observation, so its later changes show only after another setBasketItem or invalidateAll.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.TruncatedTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel.BasketItemViewModel;

/**
 * Binds one basket row to a BasketItemViewModel. Bit 0x1 marks a new item model, bit 0x2 marks
 * listener wiring; executeBindings recomputes values when either is set.
 */
public class BasketContentItemBindingImpl extends BasketContentItemBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Both tables are null, so mapBindings gets no included layouts and no id-only views to place.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final FrameLayout priceFrame;

  /**
   * Tagged 2 and attached to badgeView, so a tap there lowers the quantity by one.
   */
  private final View.OnClickListener decrementListener;

  /**
   * Tagged 3 and attached to iconView, so a tap there raises the quantity by one.
   */
  private final View.OnClickListener incrementListener;

  private final LinearLayout mboundView1;

  private final TextView mboundView2;

  private final TruncatedTextView mboundView3;

  private final MoneyTextView mboundView4;

  private final ProgressBar mboundView5;

  private final LinearLayout mboundView6;

  /**
   * Tagged 1 and attached to mboundView1, so a tap there subtracts the item's whole quantity.
   */
  private final View.OnClickListener removeListener;

  /**
   * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 0x2.
   */
  private long pendingFlags = -1L;

  public BasketContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Maps 10 views from the row layout; indices 7 to 9 go to the base-class fields and 0 to 6 to
    // the fields of this class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private BasketContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[9],
        (android.widget.TextView) bindings[8],
        (android.widget.ImageView) bindings[7]
        );
    this.iconView.setTag(null);
    this.priceFrame = (FrameLayout) bindings[0];
    this.priceFrame.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TruncatedTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (MoneyTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.nameView.setTag(null);
    this.badgeView.setTag(null);
    setRootTag(root);
    // listeners
    this.decrementListener = new PositionClickListener(this, 2);
    this.incrementListener = new PositionClickListener(this, 3);
    this.removeListener = new PositionClickListener(this, 1);
    // Leaves pendingFlags at 0x2, so the first pass attaches listeners and writes default values
    // even before any model is set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base is 0, so no observable is ever registered and there
    // is nothing to react to.
    return false;
  }

  /**
   * Stores the model before setting bit 0x1, so the pass that requestRebind schedules reads the
   * new one. A null model is accepted: that pass writes null text, a price of 0, hides
   * mboundView2, mboundView5 and mboundView6, and disables badgeView.
   */
  public void setBasketItem(BasketItemViewModel basket) {
    this.mBasket = basket;
    synchronized (this) {
      // Under the lock so a concurrent executeBindings cannot clear this bit between its read and reset.
      pendingFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen in one locked step, so a bit set while the views are being
    // written is kept for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    BasketItemViewModel basket = mBasket;
    boolean basketIsLoading = false;
    int basketPriceColor = 0;
    String basketName = null;
    boolean basketControlsVisible = false;
    int basketTextAppearance = 0;
    boolean basketDecrementEnabled = false;
    String basketDescription = null;
    String basketLabel = null;
    boolean basketLabelVisible = false;
    float basketPrice = 0f;
    boolean basketNotLoading = false;

    // Mask 3 joins the model bit and the invalidateAll bit. After construction, pendingFlags 0x2
    // gives 0x2 & 3 = 2, so values are written even though no model has been set.
    long dirtyFlagsFor3 = dirtyFlags & 3L;
    if (dirtyFlagsFor3 != 0L) {
      if (basket != null) {
        basketIsLoading = basket.isLinked();
        basketPriceColor = basket.getTextColor();
        basketName = basket.getDisplayName();
        basketControlsVisible = basket.isSelected();
        basketTextAppearance = basket.getTextStyle();
        basketDecrementEnabled = basket.isInStock();
        basketDescription = basket.getQuantityText();
        basketLabel = basket.getQuantityLabel();
        basketLabelVisible = basket.getHasMultipleQuantity();
        basketPrice = basket.getPrice();
      }
      // Computed outside the null check, so with no model basketNotLoading is true: mboundView4
      // shows and the progress bar hides.
      basketNotLoading = !basketIsLoading;
    }
    // Only bit 0x2 attaches listeners, so setBasketItem alone never reattaches them. The same
    // three listener objects serve for the binding's whole life.
    if ((dirtyFlags & 2L) != 0) {
      this.iconView.setOnClickListener(this.incrementListener);
      this.mboundView1.setOnClickListener(this.removeListener);
      this.badgeView.setOnClickListener(this.decrementListener);
    }
    if (dirtyFlagsFor3 != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, basketLabel);
      ViewUtils.setVisible(this.mboundView2, basketLabelVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, basketDescription);
      this.mboundView4.setTextColor(basketPriceColor);
      ViewUtils.setVisible(this.mboundView4, basketNotLoading);
      this.mboundView4.setAmount(basketPrice);
      ViewUtils.setVisible(this.mboundView5, basketIsLoading);
      ViewUtils.setVisible(this.mboundView6, basketControlsVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, basketName);
      // badgeView carries the tag-2 listener, and its enabled state follows isInStock.
      this.badgeView.setEnabled(basketDecrementEnabled);
      // setTextAppearance(int) needs API 23
      if (ViewDataBinding.getBuildSdkInt() >= 23) {
        this.mboundView3.setTextAppearance(basketTextAppearance);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true while any bit is still waiting for executeBindings.
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs; 0x2 alone still triggers the full value refresh because executeBindings tests
      // mask 3.
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
    // of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setBasketItem((BasketItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // Each case copies mBasket into a local and skips the call when it is null, so a tap before a
    // model is set does nothing. A position other than 1, 2 or 3 matches no case.
    switch(position) {
      case 1: {
        BasketItemViewModel basket = mBasket;
        boolean basketNonNull = (basket) != (null);
        if (basketNonNull) {
          // Subtracting the current quantity brings it to zero: a quantity of 3 gives
          // adjustQuantity(-3).
          basket.adjustQuantity(-basket.getItem().getQuantity());
        }
        break;
      }
      case 2: {
        BasketItemViewModel basket = mBasket;
        boolean basketNonNull = (basket) != (null);
        if (basketNonNull) {
          basket.adjustQuantity(-(1));
        }
        break;
      }
      case 3: {
        BasketItemViewModel basket = mBasket;
        boolean basketNonNull = (basket) != (null);
        if (basketNonNull) {
          basket.adjustQuantity((1));
        }
        break;
      }
    }
  }
}

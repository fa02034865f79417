/*
 * Binds the payment summary screen to a PaymentMethodsViewModel. setSummary stores the model,
 * listens for its property changes and marks the whole summary dirty, and onFieldChange turns each
 * notification into a bit in mDirtyFlags. executeBindings then reads only the getters whose bits
 * are set, pushes the values into the store name, logo, amount, notice text, swipe button and four
 * included payment-method rows, and finally runs the rows' own bindings. Each method model read
 * from the summary is also registered, so a change inside one row's model re-reads just that
 * model.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel;

public class PaymentFlowBinding extends PaymentFlowBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 4 (the swipe section) holds four included payment_method_item layouts, which land in
    // binding slots 7 to 10; 14 is the total slot count that mapBindings also receives.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(4, new String[] {"payment_method_item", "payment_method_item", "payment_method_item", "payment_method_item"},
        new int[] {7, 8, 9, 10},
        new int[] {dk.meldenia.coopplus.R.layout.payment_method_item, dk.meldenia.coopplus.R.layout.payment_method_item, dk.meldenia.coopplus.R.layout.payment_method_item,
                dk.meldenia.coopplus.R.layout.payment_method_item});
    // Views that have ids but no bound expression get slots 11 to 13, so that mapBindings can find
    // the toolbar and the two other views for the base constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.toolbar, 11);
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.textView6, 12);
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.swipe_button_section, 13);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PaymentFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 14-slot array; slot 0 is the root
    // ConstraintLayout and slots 1 to 13 follow the numbering set up in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PaymentFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable slots this binding may register. Slots 7 and 8 go to the first
    // and second rows, while slot 10 is passed as the third row and slot 9 as the fourth, so the
    // order here decides which view each base field names.
    super(bindingComponent, root, 9
        , (dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) bindings[7]
        , (dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) bindings[8]
        , (dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayView) bindings[5]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[11]
        );
    // mapBindings has already used these tags to find the views; clearing them leaves the bound
    // views with no tag.
    this.noticeText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeSection.setTag(null);
    this.storeNameText.setTag(null);
    this.amountText.setTag(null);
    this.iconView.setTag(null);
    this.swipeButton.setTag(null);
    setRootTag(root);
    // invalidate rebind all
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is the id of the bound summary variable
    if (BR.viewModel == variableId) {
      setSummary((PaymentMethodsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Dirty bit 0x20 marks a full change of the fourth row binding; like the other row handlers here
   * (0x4, 0x8, 0x40), it answers only fieldId 0 and returns false for any named property.
   */
  private boolean onChangeFourthMethodItem(dk.meldenia.coopplus.databinding.PaymentMethodItemBinding FourthMethodItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSecondMethodItem(dk.meldenia.coopplus.databinding.PaymentMethodItemBinding SecondMethodItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeThirdMethodItem(dk.meldenia.coopplus.databinding.PaymentMethodItemBinding ThirdMethodItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFifthMethodItem(dk.meldenia.coopplus.databinding.PaymentMethodItemBinding FifthMethodItem, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  // each property id of the summary maps to its own dirty bit
  private boolean onChangeSummary(dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel Summary, int fieldId) {
    // For example, a change to property 25 sets 0x200, which only the 0x4300 test in
    // executeBindings contains, so just the amount is re-read and set. Property 0 sets 0x100,
    // which every test there contains, so everything is re-read.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 25: {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case 71: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 152: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 264: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 167: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 116: {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case 310: {
        synchronized(this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case 26: {
        synchronized(this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case 181: {
        synchronized(this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Registration slot 1 holds the model from getBonusPaymentMethod, so its change sets 0x2 and the
   * 0x4102 test re-reads that model and hands it to the first row; slots 0, 4 and 7 do the same
   * with bits 0x1, 0x10 and 0x80.
   */
  private boolean onChangeSecondMethodModel(dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel SecondMethodModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSeventhMethodModel(dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel SeventhMethodModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFourthMethodModel(dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel FourthMethodModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFirstMethodModel(dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel FirstMethodModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are being set raises new bits and another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The summary is read once into a local. Every value below falls back to null, 0 or false when
    // it is null, so clearing the summary pushes those defaults into the views and rows.
    dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel summary = mSummary;
    dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel firstMethodModel = null;
    int swipeButtonVisibility = 0;
    boolean summaryShowNoticeText = false;
    dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel secondMethodModel = null;
    dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel fourthMethodModel = null;
    float summaryRemainingAmount = 0f;
    java.lang.String summaryStoreName = null;
    boolean summarySelectedStatus = false;
    int summaryIconResource = 0;
    java.lang.String summaryAmountToPayText = null;
    dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel thirdMethodModel = null;

    // 0x7f93 is the union of every test below, so all reads are skipped when only row-binding bits
    // such as 0x4 or 0x20 are set.
    if ((dirtyFlags & 0x7f93L) != 0) {
      if ((dirtyFlags & 0x6100L) != 0) {
        summaryShowNoticeText = (summary != null) ? summary.isFreemiumHeaderVisible() : false;
      }
      if ((dirtyFlags & 0x4101L) != 0) {
        fourthMethodModel = (summary != null) ? summary.getMobilePayPaymentMethod() : null;
        // Registering the new model in slot 0 drops the listener on whatever model slot 0 held
        // before, so only the current model can raise 0x1.
        updateRegistration(0, fourthMethodModel);
      }
      if ((dirtyFlags & 0x4102L) != 0) {
        firstMethodModel = (summary != null) ? summary.getBonusPaymentMethod() : null;
        updateRegistration(1, firstMethodModel);
      }
      if ((dirtyFlags & 0x4100L) != 0) {
        summaryIconResource = (summary != null) ? summary.getStoreLogoResId() : 0;
        summaryStoreName = (summary != null) ? summary.getStoreName() : null;
      }
      if ((dirtyFlags & 0x4300L) != 0) {
        summaryRemainingAmount = (summary != null) ? summary.getAmountToPay() : 0f;
      }
      if ((dirtyFlags & 0x5100L) != 0) {
        summaryAmountToPayText = (summary != null) ? summary.formatRemainingAmount() : null;
      }
      if ((dirtyFlags & 0x4900L) != 0) {
        summarySelectedStatus = (summary != null) ? summary.isFullyPaid() : false;
      }
      if ((dirtyFlags & 0x4110L) != 0) {
        thirdMethodModel = (summary != null) ? summary.getExternalPaymentMethod() : null;
        updateRegistration(4, thirdMethodModel);
      }
      if ((dirtyFlags & 0x4500L) != 0) {
        boolean sliderVisible = (summary != null) ? summary.isConfirmationSliderVisible() : false;
        dirtyFlags |= sliderVisible ? 0x10000L : 0x8000L;
        // INVISIBLE rather than GONE keeps the button's space in the layout while the slider is
        // hidden.
        swipeButtonVisibility = sliderVisible ? View.VISIBLE : View.INVISIBLE;
      }
      if ((dirtyFlags & 0x4180L) != 0) {
        secondMethodModel = (summary != null) ? summary.getEMoneyPaymentMethod() : null;
        updateRegistration(7, secondMethodModel);
      }
    }
    // Each row receives its model before executeBindingsOn runs below, so the row binds the new
    // model in this same pass.
    if ((dirtyFlags & 0x4102L) != 0) {
      this.firstMethodItem.setModel(firstMethodModel);
    }
    if ((dirtyFlags & 0x4180L) != 0) {
      this.secondMethodItem.setModel(secondMethodModel);
    }
    if ((dirtyFlags & 0x4110L) != 0) {
      this.thirdMethodItem.setModel(thirdMethodModel);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.noticeText, summaryShowNoticeText);
    }
    if ((dirtyFlags & 0x4101L) != 0) {
      this.fourthMethodItem.setModel(fourthMethodModel);
    }
    if ((dirtyFlags & 0x4100L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, summaryStoreName);
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.iconView, summaryIconResource);
    }
    if ((dirtyFlags & 0x4300L) != 0) {
      this.amountText.setAmount(summaryRemainingAmount);
    }
    if ((dirtyFlags & 0x4500L) != 0) {
      this.swipeButton.setVisibility(swipeButtonVisibility);
    }
    if ((dirtyFlags & 0x4900L) != 0) {
      this.swipeButton.setActiveStatus(summarySelectedStatus);
    }
    if ((dirtyFlags & 0x5100L) != 0) {
      this.swipeButton.setAmountToPayText(summaryAmountToPayText);
    }

    // The included rows are bound last, after every setModel above; this also flushes row changes
    // that set none of this binding's tested bits.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.firstMethodItem);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondMethodItem);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.fourthMethodItem);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.thirdMethodItem);
  }

  @Override
  public void invalidateAll() {
    // 0x4000 is part of every test in executeBindings, so the next pass re-reads all summary
    // values; the rows are invalidated as well because they bind on their own.
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    this.firstMethodItem.invalidateAll();
    this.secondMethodItem.invalidateAll();
    this.fourthMethodItem.invalidateAll();
    this.thirdMethodItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included row counts as pending here, matching executeBindings, which
    // also runs the rows.
    if (firstMethodItem.hasPendingBindings()) {
        return true;
    }
    if (secondMethodItem.hasPendingBindings()) {
        return true;
    }
    if (fourthMethodItem.hasPendingBindings()) {
        return true;
    }
    if (thirdMethodItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0, 1, 4 and 7 hold method models and 8
    // holds the summary. The bit each handler sets, not its name, decides which test in
    // executeBindings re-reads that model.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstMethodModel((dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel) object, fieldId);
      case 1 :
        return onChangeSecondMethodModel((dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel) object, fieldId);
      case 2 :
        return onChangeSecondMethodItem((dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) object, fieldId);
      case 3 :
        return onChangeFifthMethodItem((dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) object, fieldId);
      case 4 :
        return onChangeFourthMethodModel((dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel) object, fieldId);
      case 5 :
        return onChangeFourthMethodItem((dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) object, fieldId);
      case 6 :
        return onChangeThirdMethodItem((dk.meldenia.coopplus.databinding.PaymentMethodItemBinding) object, fieldId);
      case 7 :
        return onChangeSeventhMethodModel((dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel.PaymentMethodViewModel) object, fieldId);
      case 8 :
        return onChangeSummary((dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel) object, fieldId);
    }
    return false;
  }

  public void setSummary(@Nullable dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel Summary) {
    // Slot 8 starts listening on the new summary and drops the old one; bit 0x100 then forces
    // every value to be re-read, and requestRebind schedules that pass.
    updateRegistration(8, Summary);
    this.mSummary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // BR.viewModel is the same variable id that setVariable accepts.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // each bit marks a part of the layout that has to be bound again
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

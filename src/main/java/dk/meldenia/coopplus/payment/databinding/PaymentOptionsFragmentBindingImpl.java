/*
 * Binds a PaymentOptionsViewModel to the payment options screen and keeps four included method
 * rows in step with it. Property changes reach onFieldChange, which maps each one to a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads only the values whose masks match, and writes them into the views and rows. Each
 * method object from the view model is observed in its own slot, so replacing or changing one
 * refreshes only its row. The toolbar close click and the swipe gesture call back into the view
 * model.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.swipetopay.SwipeToPayView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.payment.BR;
import dk.meldenia.coopplus.payment.R;
import dk.meldenia.coopplus.payment.clicks.ButtonClickListener;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ButtonClickCallback so that the close listener built in the constructor can route
 * toolbar clicks to onCallbackClick.
 */
public class PaymentOptionsFragmentBindingImpl extends PaymentOptionsFragmentBindingBase implements ButtonClickListener.ButtonClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, matching the count later passed to mapBindings; slot 5
        // (methodsContainer) hosts the four included row layouts in slots 8 to 11, all inflated
        // from payment_options_method_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, new String[]{"payment_options_method_item", "payment_options_method_item", "payment_options_method_item", "payment_options_method_item"},
            new int[]{8,9,10,11},
            new int[]{R.layout.payment_options_method_item,R.layout.payment_options_method_item,R.layout.payment_options_method_item,R.layout.payment_options_method_item});
        // Views found by id rather than by binding tag: title lands in slot 12 and
        // swipe_button_section in slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.swipe_button_section, 13);
    }
    /**
     * Created lazily on the first pass that binds a view model, then reused and repointed at each
     * new view model.
     */
    private SwipeListener mSwipeListener;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Kept only in this class, since the base declares no field for slot 7; its visibility follows
     * inProgress.
     */
    private final BubbleLoadView loadingView;
    /**
     * Fixed listener for the toolbar close button, built once in the constructor and attached on
     * invalidateAll passes (bit 0x4000).
     */
    private final View.OnClickListener mCloseListener;

    public PaymentOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PaymentOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local observable slots (0 to 8) back onFieldChange. The third row is taken from
        // slot 11 and the fourth from slot 10.
        super(bindingComponent, root, 9
            , (MoneyTextView) bindings[4]
            , (PaymentOptionsMethodItemBinding) bindings[8]
            , (ImageView) bindings[2]
            , (PaymentOptionsMethodItemBinding) bindings[9]
            , (PaymentOptionsMethodItemBinding) bindings[11]
            , (PaymentOptionsMethodItemBinding) bindings[10]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (SwipeToPayView) bindings[6]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[12]
            , (ToolbarView) bindings[1]
            );
        // Each bound view's tag is reset to null after mapBindings has used it to find the view;
        // the four rows are handled by their own bindings.
        this.amountView.setTag(null);
        this.storeLogo.setTag(null);
        this.loadingView = (BubbleLoadView) bindings[7];
        this.loadingView.setTag(null);
        this.methodsContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.storeNameView.setTag(null);
        this.swipeToPayView.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as sourceId in onCallbackClick.
        mCloseListener = new ButtonClickListener(this, 1);
        // Schedules the first full pass, so the close listener is attached and the rows are
        // invalidated even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4000, a bit present in every mask of executeBindings, so the next
     * pass rewrites every view. Each row binding is invalidated as well, then a single rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        firstMethodItem.invalidateAll();
        secondMethodItem.invalidateAll();
        fourthMethodItem.invalidateAll();
        thirdMethodItem.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the four rows still has unapplied changes; the own flags are
     * checked under the lock, and the rows are asked only when those are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * Accepts only BR.viewModel; any other id leaves state untouched and returns false, so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPaymentOptions((PaymentOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model in slot 8 so its property changes reach onFieldChange, stores
     * it, and sets 0x100. Every view-model mask includes 0x100, so the next pass rereads all its
     * values. The toolbar bit 0x4000 is not set, so the close listener is left as it is.
     */
    public void setPaymentOptions(PaymentOptionsViewModel PaymentOptions) {
        updateRegistration(8, PaymentOptions);
        this.mViewModel = PaymentOptions;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from a local slot to its handler. Slot numbers match the updateRegistration
     * calls: 0 mobilePayPaymentMethod, 1 bonusPaymentMethod, 4 externalPaymentMethod, 7
     * eMoneyPaymentMethod, 8 the view model. Returns true when a dirty bit was set and false for
     * any other slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFourthItemModel((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 1 :
                return onChangeFirstItemModel((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 2 :
                return onChangeFirstItem((PaymentOptionsMethodItemBinding) object, fieldId);
            case 3 :
                return onChangeSecondItem((PaymentOptionsMethodItemBinding) object, fieldId);
            case 4 :
                return onChangeThirdItemModel((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 5 :
                return onChangeFourthItem((PaymentOptionsMethodItemBinding) object, fieldId);
            case 6 :
                return onChangeThirdItem((PaymentOptionsMethodItemBinding) object, fieldId);
            case 7 :
                return onChangeSecondItemModel((PaymentOptionsViewModel.PaymentMethodViewModel) object, fieldId);
            case 8 :
                return onChangePaymentOptions((PaymentOptionsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * An _all change on the object observed in slot 0 sets 0x1, whose mask 0x4101 rebinds only the
     * fourth row. Other field ids return false, as in the other row handlers.
     */
    private boolean onChangeFourthItemModel(PaymentOptionsViewModel.PaymentMethodViewModel FourthItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItemModel(PaymentOptionsViewModel.PaymentMethodViewModel FirstItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItem(PaymentOptionsMethodItemBinding FirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(PaymentOptionsMethodItemBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItemModel(PaymentOptionsViewModel.PaymentMethodViewModel ThirdItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(PaymentOptionsMethodItemBinding FourthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(PaymentOptionsMethodItemBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItemModel(PaymentOptionsViewModel.PaymentMethodViewModel SecondItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property to one dirty bit. Replacing a method object reuses that row's
     * own bit (bonus 0x2, eMoney 0x80, mobilePay 0x1, external 0x10), so the row is reread and its
     * observer moves to the new object. Plain values get their own bits: amountToPay 0x200,
     * fullyCovered 0x400, formattedAmountToPay 0x800, confirmationSliderVisible 0x1000, inProgress
     * 0x2000.
     */
    private boolean onChangePaymentOptions(PaymentOptionsViewModel PaymentOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.amountToPay) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.bonusPaymentMethod) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.eMoneyPaymentMethod) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.mobilePayPaymentMethod) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.externalPaymentMethod) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.fullyCovered) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.formattedAmountToPay) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.confirmationSliderVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Each view group's mask combines its own bit, 0x100 (new
     * or wholly changed view model) and 0x4000 (invalidateAll), and values are read only when
     * their mask matches. For example, an inProgress change sets 0x2000 alone. Mask 0x6100
     * matches, so only the loading view is updated; 0x4300 does not match, so the amount view
     * keeps its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one view model even if a new one is
        // set meanwhile.
        PaymentOptionsViewModel paymentOptions = mViewModel;
        // Initialised to null because the read below has no else branch; with a null view model it
        // stays null and the second row is cleared.
        PaymentOptionsViewModel.PaymentMethodViewModel paymentOptionsEMoneyPaymentMethod = null;
        boolean paymentOptionsMobilePayPaymentMethodVisible;
        boolean paymentOptionsBonusPaymentMethodVisible;
        Uri paymentOptionsStoreUri;
        boolean paymentOptionsExternalPaymentMethodVisible;
        boolean paymentOptionsEMoneyPaymentMethodVisible;
        boolean paymentOptionsInProgress;
        PaymentOptionsViewModel.PaymentMethodViewModel paymentOptionsBonusPaymentMethod;
        PaymentOptionsViewModel.PaymentMethodViewModel paymentOptionsMobilePayPaymentMethod;
        float paymentOptionsAmountToPay;
        PaymentOptionsViewModel.PaymentMethodViewModel paymentOptionsExternalPaymentMethod;
        String paymentOptionsFormattedAmountToPay;
        String paymentOptionsStoreName;
        boolean paymentOptionsConfirmationSliderVisible;
        SwipeListener paymentOptionsConfirmPayment;
        boolean paymentOptionsFullyCovered;

        // 0x7f93 is the union of the masks used below. When none match, every value falls back to
        // null, false or 0 and no view is written.
        if ((dirtyFlags & 0x7f93L) != 0) {
            if ((dirtyFlags & 0x4101L) != 0) {
                if (paymentOptions != null) {
                    // read paymentOptions.mobilePayPaymentMethod
                    paymentOptionsMobilePayPaymentMethod = paymentOptions.getMobilePayPaymentMethod();
                } else {
                    paymentOptionsMobilePayPaymentMethod = null;
                }
                // Moves the slot-0 observer to the current object, or drops it on null, so later
                // _all changes on it reach onChangeFourthItemModel.
                updateRegistration(0, paymentOptionsMobilePayPaymentMethod);
                paymentOptionsMobilePayPaymentMethodVisible = paymentOptionsMobilePayPaymentMethod != null ? paymentOptionsMobilePayPaymentMethod.isVisible() : false;
            } else {
                paymentOptionsMobilePayPaymentMethodVisible = false;
                paymentOptionsMobilePayPaymentMethod = null;
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                if (paymentOptions != null) {
                    // read paymentOptions.bonusPaymentMethod
                    paymentOptionsBonusPaymentMethod = paymentOptions.getBonusPaymentMethod();
                } else {
                    paymentOptionsBonusPaymentMethod = null;
                }
                updateRegistration(1, paymentOptionsBonusPaymentMethod);
                if (paymentOptionsBonusPaymentMethod != null) {
                    paymentOptionsBonusPaymentMethodVisible = paymentOptionsBonusPaymentMethod.isVisible();
                } else {
                    paymentOptionsBonusPaymentMethodVisible = false;
                }
            } else {
                paymentOptionsBonusPaymentMethod = null;
                paymentOptionsBonusPaymentMethodVisible = false;
            }
            // Store image, store name and swipe listener share mask 0x4100, so they are reread
            // only on bit 0x100 or 0x4000. With a null view model the listener is null, and the
            // swipe view loses its callback.
            if ((dirtyFlags & 0x4100L) != 0 && paymentOptions != null) {
                paymentOptionsStoreUri = paymentOptions.getStoreImageUri();
                paymentOptionsStoreName = paymentOptions.getStoreName();
                SwipeListener swipeListener = mSwipeListener;
                if (swipeListener == null) {
                    swipeListener = new SwipeListener();
                    mSwipeListener = swipeListener;
                }
                // setValue returns the listener itself here because paymentOptions is non-null;
                // the same object is repointed on each pass rather than replaced.
                paymentOptionsConfirmPayment = swipeListener.setValue(paymentOptions);
            } else {
                paymentOptionsConfirmPayment = null;
                paymentOptionsStoreUri = null;
                paymentOptionsStoreName = null;
            }
            // 0x4300 adds the amountToPay bit 0x200; with no view model the amount falls back to
            // 0.0.
            if ((dirtyFlags & 0x4300L) != 0 && paymentOptions != null) {
                paymentOptionsAmountToPay = paymentOptions.getAmountToPay();
            } else {
                paymentOptionsAmountToPay = 0.0f;
            }
            if ((dirtyFlags & 0x4900L) != 0 && paymentOptions != null) {
                paymentOptionsFormattedAmountToPay = paymentOptions.getFormattedAmountToPay();
            } else {
                paymentOptionsFormattedAmountToPay = null;
            }
            paymentOptionsFullyCovered = (dirtyFlags & 0x4500L) != 0 && paymentOptions != null ? paymentOptions.isFullyCovered() : false;
            if ((dirtyFlags & 0x4110L) != 0) {
                if (paymentOptions != null) {
                    // read paymentOptions.externalPaymentMethod
                    paymentOptionsExternalPaymentMethod = paymentOptions.getExternalPaymentMethod();
                } else {
                    paymentOptionsExternalPaymentMethod = null;
                }
                updateRegistration(4, paymentOptionsExternalPaymentMethod);
                if (paymentOptionsExternalPaymentMethod != null) {
                    paymentOptionsExternalPaymentMethodVisible = paymentOptionsExternalPaymentMethod.isVisible();
                } else {
                    paymentOptionsExternalPaymentMethodVisible = false;
                }
            } else {
                paymentOptionsExternalPaymentMethod = null;
                paymentOptionsExternalPaymentMethodVisible = false;
            }
            if ((dirtyFlags & 0x5100L) != 0 && paymentOptions != null) {
                paymentOptionsConfirmationSliderVisible = paymentOptions.isConfirmationSliderVisible();
            } else {
                paymentOptionsConfirmationSliderVisible = false;
            }
            if ((dirtyFlags & 0x4180L) != 0) {
                if (paymentOptions != null) {
                    // read paymentOptions.eMoneyPaymentMethod
                    paymentOptionsEMoneyPaymentMethod = paymentOptions.getEMoneyPaymentMethod();
                }
                updateRegistration(7, paymentOptionsEMoneyPaymentMethod);
                if (paymentOptionsEMoneyPaymentMethod != null) {
                    paymentOptionsEMoneyPaymentMethodVisible = paymentOptionsEMoneyPaymentMethod.isVisible();
                } else {
                    paymentOptionsEMoneyPaymentMethodVisible = false;
                }
            } else {
                paymentOptionsEMoneyPaymentMethodVisible = false;
            }
            if ((dirtyFlags & 0x6100L) != 0 && paymentOptions != null) {
                paymentOptionsInProgress = paymentOptions.isInProgress();
            } else {
                paymentOptionsInProgress = false;
            }
        } else {
            paymentOptionsExternalPaymentMethod = null;
            paymentOptionsEMoneyPaymentMethod = null;
            paymentOptionsConfirmPayment = null;
            paymentOptionsBonusPaymentMethod = null;
            paymentOptionsStoreUri = null;
            paymentOptionsStoreName = null;
            paymentOptionsMobilePayPaymentMethod = null;
            paymentOptionsFormattedAmountToPay = null;
            paymentOptionsAmountToPay = 0.0f;
            paymentOptionsInProgress = false;
            paymentOptionsEMoneyPaymentMethodVisible = false;
            paymentOptionsBonusPaymentMethodVisible = false;
            paymentOptionsExternalPaymentMethodVisible = false;
            paymentOptionsConfirmationSliderVisible = false;
            paymentOptionsFullyCovered = false;
            paymentOptionsMobilePayPaymentMethodVisible = false;
        }

        // Each write is guarded by the same mask as its read, so a view is touched only when the
        // value fed to it was just recomputed.
        if ((dirtyFlags & 0x4300L) != 0) {
            this.amountView.setAmount(paymentOptionsAmountToPay);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            ViewUtils.setVisible(this.firstMethodItem.getRoot(), paymentOptionsBonusPaymentMethodVisible);
            // setItem runs before executeBindingsOn at the end. That way the row draws
            // its new model in this same pass.
            this.firstMethodItem.setItem(paymentOptionsBonusPaymentMethod);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            // The store image is loaded scaled to the keyline_16 dimension, which is read from the
            // logo view's resources at bind time.
            PicassoImageLoader.loadScaled(this.storeLogo, paymentOptionsStoreUri, this.storeLogo.getResources().getDimension(R.dimen.keyline_16));
            TextViewBindingAdapter.setText(this.storeNameView, paymentOptionsStoreName);
            this.swipeToPayView.setOnSwipeListener(paymentOptionsConfirmPayment);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            ViewUtils.setVisible(this.secondMethodItem.getRoot(), paymentOptionsEMoneyPaymentMethodVisible);
            this.secondMethodItem.setItem(paymentOptionsEMoneyPaymentMethod);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            ViewUtils.setVisible(this.thirdMethodItem.getRoot(), paymentOptionsExternalPaymentMethodVisible);
            this.thirdMethodItem.setItem(paymentOptionsExternalPaymentMethod);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewUtils.setVisible(this.loadingView, paymentOptionsInProgress);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            // mobilePayPaymentMethod goes into fourthMethodItem, just as bonus fills the first
            // row, eMoney the second and external the third.
            ViewUtils.setVisible(this.fourthMethodItem.getRoot(), paymentOptionsMobilePayPaymentMethodVisible);
            this.fourthMethodItem.setItem(paymentOptionsMobilePayPaymentMethod);
        }
        if ((dirtyFlags & 0x4500L) != 0) {
            this.swipeToPayView.setActiveStatus(paymentOptionsFullyCovered);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            this.swipeToPayView.setAmountToPayText(paymentOptionsFormattedAmountToPay);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            ViewUtils.setInvisible(this.swipeToPayView, paymentOptionsConfirmationSliderVisible);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Attached only on invalidateAll passes, since the listener object never changes after
            // construction.
            this.toolbarView.setOnClose(this.mCloseListener);
        }
        executeBindingsOn(this.firstMethodItem);
        executeBindingsOn(this.secondMethodItem);
        executeBindingsOn(this.fourthMethodItem);
        executeBindingsOn(this.thirdMethodItem);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentOptionsViewModel paymentOptions = mViewModel;
        // sourceId is not checked; the only listener here is the toolbar close button, so any
        // click refreshes the payment flow. With no view model set, the click does nothing.
        boolean paymentOptionsNotNull = (paymentOptions) != (null);
        if (paymentOptionsNotNull) {
            paymentOptions.refreshPaymentFlow();
        }
    }

    /**
     * Adapts the swipe gesture to a no-argument Kotlin function that SwipeToPayView can call;
     * invoke forwards to confirmPayment on the stored view model.
     */
    public static class SwipeListener implements Function0<Unit> {
        private PaymentOptionsViewModel value;
        @Override
        public Unit invoke() {
            this.value.confirmPayment();
            return null;
        }
        /**
         * Stores the view model and returns this, or null when given null, so the caller clears
         * the swipe callback instead of holding a listener with no target.
         */
        public SwipeListener setValue(PaymentOptionsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}

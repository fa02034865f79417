/*
 * Binds a BasketViewModel to the basket screen: the total, the loading bubble, the animation, the
 * item list, the discount subtitle, the sale count label, the hint and footer, and the checkout
 * button. The model is observed as local field 0. Each property change it reports sets its own bit
 * in mDirtyFlags and schedules a rebind. executeBindings later takes those bits and refreshes only
 * the views they reach. Bit 0x1 marks the whole model as changed. Bit 0x200 marks a full pass,
 * which also attaches the two click listeners and the window inset setup. Clicks come back through
 * onPositionClick, which forwards them to the model.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.ViewVisibilityKt;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.adapter.BasketContentAdapter;

import java.util.List;

public class BasketOverviewBinding extends BasketFragmentBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id cartTitle is located by id rather than by binding tag; it lands in
        // slot 11 of the mapped array, and the constructor passes it to the superclass as the
        // TextView from bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartTitle, 11);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor: mCallback12 carries position 1 and mCallback13 carries
     * position 2, the ids onPositionClick switches on.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;

    /**
     * Holds one bit per observed property, from 0x1 (whole model) through 0x100 (loading), plus
     * 0x200 for a full pass; it is read and written only under synchronized(this). It starts at -1
     * with every bit set, and the constructor narrows it to 0x200 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public BasketOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array from the root: the root ConstraintLayout is at 0, the
        // tagged views are at 1 to 10, and the cartTitle view found by id is at 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BasketOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the basket model is the only observable this binding
        // registers, in slot 0.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[8]
            , (MoneyTextView) bindings[1]
            , (BubbleLoadView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (Button) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // The view tags are cleared once the views are mapped, and setRootTag then puts this
        // binding's own tag on the root view.
        this.animationView.setTag(null);
        this.totalView.setTag(null);
        this.loadingView.setTag(null);
        this.iconView.setTag(null);
        this.hintView.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkoutButton.setTag(null);
        this.itemsList.setTag(null);
        this.subtitleView.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 1);
        // Schedules the first full bind, which is the only kind of pass that attaches the
        // listeners and insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings, so
            // it already refreshes every view and reruns the one-time listener and inset setup.
            mDirtyFlags = 0x200L;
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

    /**
     * Maps a property id reported by the model to its dirty bit and returns true so a rebind is
     * scheduled; an unknown id returns false and nothing is refreshed. BR._all sets 0x1, the bit
     * that every model-derived view also listens to.
     */
    private boolean onBasketFieldChanged(BasketViewModel Basket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.totalAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.discountHeader) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.discountHeaderVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.cancellable) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.saleCountLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.itemViewModels) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playAnimation) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the basket registered in setBasket, and no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onBasketFieldChanged((BasketViewModel) object, fieldId);
        }
        return false;
    }


    /**
     * Moves the slot-0 property listener to the new model, then sets 0x1 so every model-derived
     * view is re-read on the next pass. A null model falls back to null and false defaults in
     * executeBindings. The change is announced under BR.viewModel, the same id that setVariable
     * accepts.
     */
    public void setBasket(BasketViewModel Basket) {
        updateRegistration(0, Basket);
        this.mBasket = Basket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setBasket((BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change arriving during
            // binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Number basketTotalAmount = null;
        BasketViewModel basket = this.mBasket;
        boolean basketDiscountHeaderVisible = false;
        boolean basketIsCancellable = false;
        String basketSaleCountLabel = null;
        List basketItemViewModels = null;
        BasketContentAdapter basketSummaryViewModel = null;
        boolean basketIsLoading = false;
        boolean basketNotCancellable = false;
        boolean basketPlayAnimation = false;
        String basketDiscountHeader = null;

        // 0x3ff is the union of all ten bits. Each read below tests its property bit together with
        // 0x1 and 0x200. For example, a totalAmount change sets 0x2, which matches 0x203 but not
        // 0x205, so only the total is read and only totalView is updated.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                if (basket != null) {
                    // read basket.isLoading
                    basketIsLoading = basket.isLoading();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (basket != null) {
                    // read basket.totalAmount
                    basketTotalAmount = basket.getTotalAmount();
                }
            }
            // The adapter has no property bit of its own, so it is re-read only when the model is
            // replaced, on an _all change, or on a full pass.
            if ((dirtyFlags & 0x201L) != 0) {
                if (basket != null) {
                    // read basket.summaryViewModel
                    basketSummaryViewModel = basket.getAdapter();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (basket != null) {
                    // read basket.saleCountLabel
                    basketSaleCountLabel = basket.getSaleCountLabel();
                }
            }
            // With a null model isCancellable stays false, so basketNotCancellable becomes true:
            // the checkout button is shown while the hint and footer are hidden.
            if ((dirtyFlags & 0x211L) != 0) {
                if (basket != null) {
                    // read basket.isCancellable
                    basketIsCancellable = basket.isCancellable();
                }
                // read !basket.isCancellable()
                basketNotCancellable = !basketIsCancellable;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (basket != null) {
                    // read basket.itemViewModels
                    basketItemViewModels = basket.getItemViewModels();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (basket != null) {
                    // read basket.discountHeader
                    basketDiscountHeader = basket.getDiscountHeader();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (basket != null) {
                    // read basket.playAnimation
                    basketPlayAnimation = basket.getPlayAnimation();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (basket != null) {
                    // read basket.getHasDiscount
                    basketDiscountHeaderVisible = basket.getHasDiscount();
                }
            }
        }

        if ((dirtyFlags & 0x281L) != 0) {
            ViewVisibilityKt.setLottieVisibility(this.animationView, basketPlayAnimation);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            this.totalView.setAmount(basketTotalAmount);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewUtils.setVisible(this.loadingView, basketIsLoading);
        }
        // Runs only on a full pass: the icon and the checkout button get their position listeners,
        // and the root gets its window inset setup.
        if ((dirtyFlags & 0x200L) != 0) {
            this.iconView.setOnClickListener(mCallback13);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.mboundView0, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false);
            this.checkoutButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ViewVisibilityKt.setViewVisibilityWithFade(this.hintView, basketIsCancellable);
            ViewVisibilityKt.setViewVisibilityWithFade(this.footerView, basketIsCancellable);
            ViewUtils.setVisible(this.checkoutButton, basketNotCancellable);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.itemsList.setAdapter(basketSummaryViewModel);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            RecyclerViewUtils.setItems(this.itemsList, basketItemViewModels);
        }
        // The subtitle text (bit 0x4) and the subtitle visibility (bit 0x8) are separate, so a new
        // discount header does not change whether the subtitle shows.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, basketDiscountHeader);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            ViewUtils.setVisible(this.subtitleView, basketDiscountHeaderVisible);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.editText, basketSaleCountLabel);
        }
    }

    /**
     * Reads mBasket once into a local so that a setBasket running at the same time cannot swap it
     * between the null check and the call. With no model the click is ignored. Position 2 (the
     * icon) cancels the basket, and position 1 (the checkout button) calls navigateBack.
     */
    @Override
    public final void onPositionClick(int viewId, View view) {
        // localize variables for thread safety
        BasketViewModel basket = this.mBasket;

        switch(viewId) {
            case 2: {
                boolean BasketNA = false;
                // localized boolean for Basket != null
                BasketNA = (basket != null) ? true : false;

                if (BasketNA) { 
                    basket.cancelBasket();
                }
                break;
            }
            case 1: {
                boolean BasketNA = false;
                // localized boolean for Basket != null
                BasketNA = (basket != null) ? true : false;

                if (BasketNA) { 
                    basket.navigateBack();
                }
                break;
            }
        }
    }
}

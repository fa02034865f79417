/*
 * Binds a BasketToolbarViewModel to a ten-view layout that reuses SummaryBinding's views.
 * setViewModel registers the model as observed field 0, onChangeState turns each property-change
 * id into a dirty bit, and executeBindings reads only the getters whose bits are set and pushes
 * the values to the views. Bits 0x1 to 0x40 track the model and single properties, while 0x80
 * marks a full refresh that also attaches the four click listeners. Clicks return through
 * onItemClick, which reads the current model at click time. Dirty bits are read and written only
 * while holding the instance lock.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductDetailBindingImpl extends SummaryBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the guideline is found by its id, and mapBindings places it in slot 9; a null sIncludes
     * means no included layouts are mapped.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 9);
    }
    // views
    private final MoneyTextView priceView;
    // listeners
    private final android.view.View.OnClickListener addClickListener;
    private final android.view.View.OnClickListener removeClickListener;
    private final android.view.View.OnClickListener incrementClickListener;
    private final android.view.View.OnClickListener decrementClickListener;

    public ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a ten-slot array (indices 0 to 9) that the private
        // constructor then casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means the model is the only observed object. Each slot is cast to
        // the type the base constructor expects, so a layout whose view types differ fails here
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views, then tagging the root with
        // this binding, finishes the mapping before any rebind.
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.checkIcon.setTag(null);
        this.priceView = (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[6];
        this.priceView.setTag(null);
        this.titleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        addClickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 3);
        // Each listener carries the id that onItemClick switches on: id 4 calls openBasket, 3
        // calls openTimeSlots, 2 calls openAddresses and 1 calls openCheckout.
        removeClickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 4);
        incrementClickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 2);
        decrementClickListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        // The first pass starts with only 0x80 set. That bit is part of every read mask in
        // executeBindings, so the pass reads every property and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending single bits, which loses nothing
            // because 0x80 already triggers every read.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a full refresh still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the state id is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException in the cast.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.state == variableId) {
            setViewModel((dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel State) {
        // Registration comes first so that change events from the new model arrive as local field
        // 0, then bit 0x1 forces every property to be re-read on the next pass.
        updateRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeState((dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel object, int fieldId) {
        // Returning true schedules a rebind, and an id not listed here returns false with nothing
        // refreshed. isShowWhere, isEnabled and isShowIcon have no bit of
        // their own; they refresh only through all, setViewModel or invalidateAll.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.timeSlotLabel) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.zipCodeLabel) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.title2) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.basketTotal) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.deliveryPending) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.statusIcon) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means any change that arrives
            // during the pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SubtitleText = null;
        java.lang.String CheckContainerLabel = null;
        java.lang.Number BasketTotal = null;
        boolean CheckContainerVisibility = false;
        boolean Selectable = false;
        boolean CheckVisible = false;
        // This local copy keeps the whole pass on one model even if setViewModel runs in the meantime.
        dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state = this.state;
        int StatusIcon = 0;
        java.lang.String TitleText = null;
        boolean Editable = false;
        boolean ArrowVisible = false;

        // Each mask below is one property's own bit plus 0x1 (new model) and 0x80 (full refresh).
        // For example, 0x91 = 0x80 | 0x10 | 0x1: a basketTotal change sets only 0x10, so only
        // getBasketTotal is called. With a null model every value keeps its default of null, false
        // or 0.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0x91L) != 0)) {
                    if (state != null) {
                        // read state.basketTotal
                        BasketTotal = state.getBasketTotal();
                    }
            }
            if (((dirtyFlags & 0x81L) != 0)) {
                    if (state != null) {
                        // read state.isShowWhere
                        CheckVisible = state.isShowWhere();
                        // read state.isEnabled
                        Selectable = state.isEnabled();
                        // read state.isShowIcon
                        Editable = state.isShowIcon();
                    }


                // Both the container's and iconView's visibility follow isShowIcon, not
                // isShowWhere.
                CheckContainerVisibility = Editable;
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (state != null) {
                        // read state.timeSlotLabel
                        SubtitleText = state.getTimeSlotLabel();
                    }
            }
            // 0xc1 pairs statusIcon (0x40) with the two general bits; with no model the icon value
            // stays 0.
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (state != null) {
                        // read state.statusIcon
                        StatusIcon = state.getStatusIcon();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (state != null) {
                        // read state.zipCodeLabel
                        CheckContainerLabel = state.getZipCodeLabel();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (state != null) {
                        // read state.title2
                        TitleText = state.getTitle2();
                    }
            }
            // 0xa1 holds deliveryPending's bit 0x20, and the value read here drives only
            // arrowIcon's visibility.
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (state != null) {
                        // read state.isDeliveryPending
                        ArrowVisible = state.isDeliveryPending();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on full-refresh passes. Because onItemClick reads
            // this.state when the click happens, swapping the model does not require attaching
            // them again. Traced: container goes to openBasket, checkIcon to openCheckout,
            // titleText to openTimeSlots and valueText to openAddresses.
            this.container.setOnClickListener(removeClickListener);
            this.checkIcon.setOnClickListener(decrementClickListener);
            this.titleText.setOnClickListener(addClickListener);
            this.valueText.setOnClickListener(incrementClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewUtils.setVisible(this.container, CheckContainerVisibility);
            ViewUtils.setVisible(this.iconView, CheckContainerVisibility);
            ViewUtils.setVisible(this.checkIcon, CheckVisible);
            // isEnabled reaches the screen only as the third boolean passed to
            // applyInsetsFromBooleans on contentLayout; every other flag is passed as false.
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.contentLayout, false, false, Selectable, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // With no model, StatusIcon is 0, and it is passed on unchanged.
            ViewUtils.setImageResourceIfSet(this.iconView, StatusIcon);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // BasketTotal stays null when there is no model, and it is passed to the animated
            // setter as null.
            dk.meldenia.coopplus.coopfood.ViewBindings.setAmountAnimated(this.priceView, BasketTotal);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TitleText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewUtils.setVisible(this.arrowIcon, ArrowVisible);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, SubtitleText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, CheckContainerLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.state and calls only when it is non-null, so a click before any
        // model is set does nothing; an unknown id matches no case.
        switch(sourceId) {
            case 4: {
                    dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state = this.state;

                    boolean stateJavaLangObjectNull = false;

                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        state.openBasket();
                    }
                break;
            }
            case 3: {

                    dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state = this.state;

                    boolean stateJavaLangObjectNull = false;

                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        state.openTimeSlots();
                    }

                break;
            }
            case 2: {

                    dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state = this.state;

                    boolean stateJavaLangObjectNull = false;

                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        state.openAddresses();
                    }

                break;
            }
            case 1: {

                    dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state = this.state;

                    boolean stateJavaLangObjectNull = false;

                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {

                        state.openCheckout();
                    }

                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

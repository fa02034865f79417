/*
 * Binds a TimeSlotViewModel to the time slot selector screen. The screen config decides whether
 * the zip search field or the selector container shows, and which dividers show. Day labels, the
 * previous-day button's enabled state, the search relay and the store click handler come from the
 * model. Property changes on the observed model set bits in dirtyFlags, and executeBindings clears
 * them and updates only the views whose bits are set. Three click listeners call resetSelection,
 * previousDay or nextDay on the model. The model arrives through setTimeslot or setVariable, and
 * invalidateAll forces a full rebind.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.timeslot.StoreOption;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel;
import dk.meldenia.coopplus.coopfood.ui.StoreOptionsSelectorView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TimeslotBinding extends TimeslotSelectorBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The layout has no included layouts and no id-only views, so mapBindings finds all 12
        // views from the bindings in the layout alone.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Bits: 0x1 new model or all properties changed, 0x2 formattedStartDay, 0x4 screenConfig, 0x8
     * screenState, 0x10 hasPreviousDay, 0x20 formattedEndDay, 0x40 full rebind. The field starts
     * all-ones until the constructor's invalidateAll and is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout timeRangeLayout;
    @NonNull
    private final TextView endTimeText;
    @NonNull
    private final TextView startTimeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    public TimeslotBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private TimeslotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable local field, the view model, registered in slot 0; casts must
        // match the view type at each array index.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[9]
                , (StoreOptionsSelectorView) bindings[6]
                , (View) bindings[5]
                , (View) bindings[7]
                , (ImageButton) bindings[11]
                , (TextView) bindings[10]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[2]
        );
        // Clears the markers mapBindings used to find each view.
        this.closeButton.setTag(null);
        this.optionsSelector.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.clearButton.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[3];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[4];
        this.endTimeText.setTag(null);
        this.timeRangeLayout = (LinearLayout) bindings[8];
        this.timeRangeLayout.setTag(null);
        this.searchField.setTag(null);
        this.selectorContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit 0x40; views are filled on the next scheduled rebind.
        invalidateAll();
    }

    /**
     * Each property id sets its own bit, and unlisted ids return false. Example: formattedEndDay
     * sets 0x20, which only the 0x61 mask tests, so only hintView is refreshed.
     */
    private boolean onChangeTimeslotState(TimeSlotViewModel timeslotState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.formattedStartDay) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == androidx.databinding.library.baseAdapters.BR.screenConfig) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.screenState) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.hasPreviousDay) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.formattedEndDay) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the model in slot 0 so its changes reach onChangeTimeslotState, then sets 0x1.
     * Every model-reading mask contains 0x1, so a new or null model refreshes all model-driven
     * views.
     */
    @Override
    public void setTimeslot(@Nullable TimeSlotViewModel Timeslot) {
        updateRegistration(0, Timeslot);
        this.timeslot = Timeslot;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock lets a change during binding set its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when the model, or for the 0x45 group its screen config,
        // is null.
        boolean timeslotZipFieldVisible = false;
        boolean timeslotZipFieldHidden = false;
        java.lang.String timeslotEnteredZip = null;
        java.lang.String timeslotStartTimeFormatted = null;
        boolean timeslotHasPreviousDay = false;
        TimeSlotViewModel.ScreenState timeslotScreenState = null;
        boolean timeslotStoreSelectionVisible = false;
        Function1<StoreOption, Unit> timeslotStoreClickHandler = null;
        TimeSlotViewModel timeslot = this.timeslot;
        java.lang.String timeslotEndTimeFormatted = null;
        com.jakewharton.rxrelay2.BehaviorRelay<java.lang.String> timeslotSearchQuery = null;

        // 0x7f spans all bits. Each mask is 0x40 | 0x1 | one property bit; for example, 0x45 is
        // for screenConfig.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                // A null model or a null screen config leaves both the zip field and the store
                // selection hidden.
                TimeSlotViewModel.ScreenConfig timeslotZipState = null;
                if (timeslot != null) {
                    timeslotZipState = timeslot.getScreenConfig();
                }
                if (timeslotZipState != null) {
                    timeslotZipFieldVisible = timeslotZipState.isZipFieldEnabled();
                    timeslotEnteredZip = timeslot.getZipCode();
                    timeslotStoreSelectionVisible = timeslotZipState.isStoreSelectionEnabled();
                }
                // Computed even with no config, so then the zip field counts as hidden: topDivider
                // and selectorContainer show and the search field is hidden.
                timeslotZipFieldHidden = !timeslotZipFieldVisible;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (timeslot != null) {
                    timeslotScreenState = timeslot.getScreenState();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (timeslot != null) {
                    timeslotStartTimeFormatted = timeslot.getFormattedStartDay();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (timeslot != null) {
                    timeslotHasPreviousDay = timeslot.hasPreviousDay();
                }
            }
            // The search relay and store click handler have no property bit of their own; they
            // change only with a new model (0x1) or a full rebind (0x40).
            if ((dirtyFlags & 0x41L) != 0) {
                if (timeslot != null) {
                    timeslotSearchQuery = timeslot.getTextChangeRelay();
                    timeslotStoreClickHandler = timeslot.storeSelectionListener();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (timeslot != null) {
                    timeslotEndTimeFormatted = timeslot.getScreenConfig().getCity();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // closeButton, which triggers previousDay, is disabled when hasPreviousDay() is false
            // or no model is set.
            this.closeButton.setEnabled(timeslotHasPreviousDay);
        }
        // The listeners need no model value, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(this.secondClickListener);
            this.clearButton.setOnClickListener(this.thirdClickListener);
            this.selectorContainer.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.optionsSelector.setClickHandler(timeslotStoreClickHandler);
            ViewBindings.bindSearchText(this.searchField, timeslotSearchQuery);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.optionsSelector.setScreenState(timeslotScreenState);
        }
        // With the zip field on, the search field shows, takes focus through bindFocus and gets
        // the zip code, while topDivider and selectorContainer hide. With store selection on,
        // bottomDivider and timeRangeLayout show. endTimeText also shows the zip code.
        if ((dirtyFlags & 0x45L) != 0) {
            ViewUtils.setVisible(this.topDivider, timeslotZipFieldHidden);
            ViewUtils.setVisible(this.bottomDivider, timeslotStoreSelectionVisible);
            TextViewBindingAdapter.setText(this.endTimeText, timeslotEnteredZip);
            ViewUtils.setVisible(this.timeRangeLayout, timeslotStoreSelectionVisible);
            ViewUtils.setVisible(this.searchField, timeslotZipFieldVisible);
            ViewUtils.setTextIfChanged(this.searchField, timeslotEnteredZip);
            ViewBindings.bindFocus(this.searchField, timeslotZipFieldVisible);
            ViewUtils.setVisible(this.selectorContainer, timeslotZipFieldHidden);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, timeslotEndTimeFormatted);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, timeslotStartTimeFormatted);
        }
    }

    /**
     * sourceId is the id passed to ClickListener. Each case reads the model into a local once and
     * does nothing when none is set.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean timeslotJavaLangObjectNull = false;
                TimeSlotViewModel timeslot = this.timeslot;
                timeslotJavaLangObjectNull = (timeslot) != (null);
                if (timeslotJavaLangObjectNull) {
                    timeslot.resetSelection();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean timeslotJavaLangObjectNull = false;
                TimeSlotViewModel timeslot = this.timeslot;
                timeslotJavaLangObjectNull = (timeslot) != (null);
                if (timeslotJavaLangObjectNull) {
                    timeslot.previousDay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean timeslotJavaLangObjectNull = false;
                TimeSlotViewModel timeslot = this.timeslot;
                timeslotJavaLangObjectNull = (timeslot) != (null);
                if (timeslotJavaLangObjectNull) {
                    timeslot.nextDay();
                }
                break;
            }
        }
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing it is enough, since every mask in executeBindings
            // contains it.
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only registered local field; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeslotState((TimeSlotViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setTimeslot((TimeSlotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

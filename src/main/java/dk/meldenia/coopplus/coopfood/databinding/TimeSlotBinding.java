/*
 * Binds a TimeSlotViewModel to the time slot screen and hands the same model to a nested header
 * binding inflated from an included layout. setTimeSlot registers the model as observable slot 0
 * and marks it dirty; its property changes each set one bit of mDirtyFlags, and executeBindings
 * reads only the values those bits call for before rewriting the dependent views. The nested
 * binding is invalidated, checked for pending work and executed together with this one, at the end
 * of each pass. Confirm and close clicks return through onItemClick.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public class TimeSlotBinding extends TimeslotBinding2 implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots; the view at slot 2 (headerLayout) holds one include of
        // cf_time_slot_header_view, whose binding is stored at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[] {"cf_time_slot_header_view"},
            new int[] {11}, new int[] {R.layout.cf_time_slot_header_view});
        sViewsWithIds = new SparseIntArray();
        // zip_code_description_text has an id but no expression, so it is found by id and placed
        // at slot 12.
        sViewsWithIds.put(R.id.zip_code_description_text, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView timeText;
    private final android.widget.Button confirmButton;
    /**
     * Built once in the constructor with source ids 2 and 1; both are attached only in the 0x40
     * pass of executeBindings.
     */
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener confirmListener;
    /**
     * Pending-update bits: 0x1 model replaced or changed as a whole, 0x2 header binding changed,
     * 0x4 screenConfig, 0x8 screenState, 0x10 selectionValid, 0x20 loading, 0x40 full rebind; the
     * -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TimeSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: the tagged views, the include binding at 11 and the id-only
        // view at 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimeSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the view model and 1 for the header binding.
        super(bindingComponent, root, 2
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (dk.meldenia.coopplus.coopfood.databinding.TimeslotSelectorBinding) bindings[11]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.loadView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[7];
        this.timeText.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[9];
        this.confirmButton.setTag(null);
        this.timeslotList.setTag(null);
        this.emptyView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.closeListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 2);
        this.confirmListener = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so one full pass re-reads and
                // rewrites everything; the nested header is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        this.timeslotHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header also counts, so a caller waiting for bindings waits
        // for both.
        if (timeslotHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setTimeSlot((dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeSlot(dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel TimeSlot) {
        // Registers the model as slot 0 before storing it, so its property changes reach
        // onChangeTimeSlot.
        updateRegistration(0, TimeSlot);
        this.mTimeSlot = TimeSlot;
        synchronized(this) {
            // 0x1 is in every model mask, so the next pass re-reads all model values and passes
            // the new model to the header.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the header binding; its _all change sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeSlot((dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel) object, fieldId);
            case 1 :
                return onChangeHeader((dk.meldenia.coopplus.coopfood.databinding.TimeslotSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeSlot(dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel TimeSlot, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.screenConfig) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.screenState) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.selectionValid) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(dk.meldenia.coopplus.coopfood.databinding.TimeslotSelectorBinding Header, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made while the views are written
        // set new bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; with a null model, config or state every value below keeps its
        // default of false, 0 or null.
        dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel timeSlot = mTimeSlot;
        boolean timeSlotLoading = false;
        dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel.ScreenConfig timeSlotScreenConfig = null;
        boolean timeSlotScreenConfigStoreSelectionEnabled = false;
        boolean timeSlotScreenConfigIsNextEnabled = false;
        boolean timeSlotScreenConfigIsActionEnabled = false;
        java.util.List<dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel.TimeSlotItem> timeSlotScreenStateItems = null;
        boolean timeSlotScreenConfigHelperVisible = false;
        int timeSlotScreenConfigHelperMsg = 0;
        int timeSlotScreenConfigHelperTextResId = 0;
        boolean timeSlotSelectionValid = false;
        dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel.ScreenState timeSlotScreenState = null;

        // 0x7d is every bit except the header's 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (timeSlot != null) {
                        // read timeSlot.isLoading()
                        timeSlotLoading = timeSlot.isLoading();
                    }
            }
            // 0x45 = full rebind, model or screenConfig; all six config values are read together,
            // so any config change rewrites every view that depends on the config.
            if ((dirtyFlags & 0x45L) != 0) {

                        if (timeSlot != null) {
                            // read timeSlot.getScreenConfig()
                            timeSlotScreenConfig = timeSlot.getScreenConfig();
                        }


                        if (timeSlotScreenConfig != null) {
                            // read timeSlot.screenConfig.isActionEnabled
                            timeSlotScreenConfigIsActionEnabled = timeSlotScreenConfig.isActionEnabled();
                            // read timeSlot.screenConfig.helperTextResId
                            timeSlotScreenConfigHelperTextResId = timeSlotScreenConfig.getHelperTextResId();
                            // read timeSlot.screenConfig.helperMsg
                            timeSlotScreenConfigHelperMsg = timeSlotScreenConfig.getMessageResId();
                            // read timeSlot.screenConfig.isNextEnabled
                            timeSlotScreenConfigIsNextEnabled = timeSlotScreenConfig.isNextEnabled();
                            // read timeSlot.screenConfig.helperVisible
                            timeSlotScreenConfigHelperVisible = timeSlotScreenConfig.isHelperVisible();
                            // read timeSlot.screenConfig.storeSelectionEnabled
                            timeSlotScreenConfigStoreSelectionEnabled = timeSlotScreenConfig.isStoreSelectionEnabled();
                        }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (timeSlot != null) {
                        // read timeSlot.isSelectionValid()
                        timeSlotSelectionValid = timeSlot.isSelectionValid();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                        if (timeSlot != null) {
                            // read timeSlot.getScreenState()
                            timeSlotScreenState = timeSlot.getScreenState();
                        }


                        // With a null screen state the list items stay null.
                        if (timeSlotScreenState != null) {
                            // read timeSlot.screenState.items
                            timeSlotScreenStateItems = timeSlotScreenState.getTimeslotItems();
                        }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, timeSlotLoading);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.container, timeSlotScreenConfigStoreSelectionEnabled);
            this.titleView.setText(timeSlotScreenConfigHelperTextResId);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleView, timeSlotScreenConfigHelperVisible);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleView, timeSlotScreenConfigIsNextEnabled);
            this.timeText.setText(timeSlotScreenConfigHelperMsg);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.timeText, timeSlotScreenConfigIsActionEnabled);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.fadeInVisible(this.timeslotList, timeSlotScreenConfigStoreSelectionEnabled);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.emptyView, timeSlotScreenConfigIsActionEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.confirmButton.setEnabled(timeSlotSelectionValid);
        }
        // One-time setup on a full rebind; calling invalidateAll again installs a fresh
        // TimeSlotListAdapter.
        if ((dirtyFlags & 0x40L) != 0) {

            this.confirmButton.setOnClickListener(this.confirmListener);
            this.timeslotList.setAdapter(dk.meldenia.coopplus.coopfood.timeslot.TimeSlotListAdapter.newInstance());
            this.toolbar.setOnClose(this.closeListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.timeslotList, timeSlotScreenStateItems);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The header receives the model only on a full rebind or when the model bit 0x1 is
            // set.
            this.timeslotHeader.setTimeslot(timeSlot);
        }
        // Runs the nested header's pending bindings at the end of every pass, after it may have
        // received the model just above.
        ViewDataBinding.executeBindingsOn(timeslotHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The ids come from the constructor: 1 is confirmListener and 2 is closeListener. A click
        // with no view model set is ignored.
        switch(sourceId) {
            case 1: {
                dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel timeSlot = mTimeSlot;
                // timeSlot != null
                boolean timeSlotJavaLangObjectNull = false;

                timeSlotJavaLangObjectNull = (timeSlot) != (null);
                if (timeSlotJavaLangObjectNull) {


                    timeSlot.reserveSelectedSlot();
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel timeSlot = mTimeSlot;
                // timeSlot != null
                boolean timeSlotJavaLangObjectNull = false;

                timeSlotJavaLangObjectNull = (timeSlot) != (null);
                if (timeSlotJavaLangObjectNull) {


                    timeSlot.canProceed();
                }
                break;
            }
        }
    }
}

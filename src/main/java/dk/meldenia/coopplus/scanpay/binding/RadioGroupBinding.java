/*
 * Binds a RadioGroup of three radio buttons to a MultiScannerViewModel. The group's visibility,
 * each button's checked state, the buttons' enabled state and the second button's visibility
 * follow model properties, and clicks call the model's switch methods. setModel observes the model
 * in slot 0, and onFieldChange gives each property notification its own dirty bit. executeBindings
 * copies the bits, reads only the properties whose bits are set and writes only the matching
 * views. Clicks reach onPositionClick through PositionClickListener objects that carry ids 1 to 3.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel;

public class RadioGroupBinding extends RadioButtonsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Both are null because the layout has no child layouts and no views located by id, so
     * mapBindings finds all four views through the layout's own binding markers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RadioGroup mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public RadioGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the RadioGroup; radioFirst comes from index 1, radioSecond from index 3 and
        // radioThird from index 2. The 1 is the single observation slot, used for the model.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            );
        // Every bit starts set until the invalidateAll call below narrows the flags to 0x80.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Bit layout: 0x1 model replaced or all properties, 0x2 selectorVisible, 0x4 firstChecked, 0x8
     * selectorEnabled, 0x10 thirdChecked, 0x20 secondVisible, 0x40 secondChecked, with 0x80 kept
     * for invalidateAll. Unknown fields return false, so no rebind is requested.
     */
    private boolean onFieldChange(MultiScannerViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectorVisible) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.firstChecked) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectorEnabled) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.thirdChecked) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.secondVisible) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.secondChecked) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 reaches every mask in executeBindings, so all six properties are reread. A null
     * model makes every local false, so each setter receives false. notifyPropertyChanged uses
     * BR.viewModel, the same id that setVariable accepts.
     */
    @Override
    public void setModel(@Nullable MultiScannerViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means notifications during the pass set bits for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean modelFirstChecked = false;
        boolean modelSecondVisible = false;
        boolean modelSelectorVisible = false;
        boolean modelSecondChecked = false;
        boolean modelThirdChecked = false;
        boolean modelSelectorEnabled = false;

        MultiScannerViewModel model = this.model;

        // 0xff is the union of all eight bits. Each inner mask is one property bit plus 0x1 and
        // 0x80, so a model swap or full invalidation rereads everything, while a single
        // notification rereads one property. Example: a selectorEnabled notification sets 0x8,
        // which only 0x89 matches, so only isSwitchEnabled is read and only the three setEnabled
        // calls run. The other locals stay false, but their write blocks are skipped, so those
        // views keep their current state.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                if (model != null) {
                    modelFirstChecked = model.isMlkitScannerActive();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    modelSecondVisible = model.getCanUseMultipleScanner();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (model != null) {
                    modelSelectorVisible = model.isMultipleScannerEnabled();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    modelSecondChecked = model.isBelritraScannerActive();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    modelThirdChecked = model.isMockScannerActive();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (model != null) {
                    modelSelectorEnabled = model.isSwitchEnabled();
                }
            }
        }
        // The visibility of the whole RadioGroup follows isMultipleScannerEnabled.
        if ((dirtyFlags & 0x83L) != 0) {

            ViewUtils.setVisible(this.mboundView0, modelSelectorVisible);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioFirst, modelFirstChecked);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.radioFirst.setEnabled(modelSelectorEnabled);
            this.radioSecond.setEnabled(modelSelectorEnabled);
            this.radioThird.setEnabled(modelSelectorEnabled);
        }
        // The listeners are fixed for the binding's lifetime, so they are written only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            // Listener ids are 1 on radioFirst, 3 on radioSecond and 2 on radioThird.
            // onPositionClick maps 1 to switchToMlkit, 2 to switchToBelritra and 3 to switchToMock.
            this.radioFirst.setOnClickListener(this.mCallback1);
            this.radioSecond.setOnClickListener(this.mCallback3);
            this.radioThird.setOnClickListener(this.mCallback2);
        }
        // Only radioSecond has its own visibility binding, from getCanUseMultipleScanner; the
        // other two buttons are affected only through the group's visibility.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewUtils.setVisible(this.radioSecond, modelSecondVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioSecond, modelSecondChecked);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioThird, modelThirdChecked);
        }
    }

    /**
     * Ids outside 1 to 3 leave flag at 0, and the click is ignored. The model is read at click
     * time, and a null model makes the click do nothing. The id, not the button, picks the switch
     * method, so the listener assignment in executeBindings decides what each button does.
     */
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // position is the id each click listener was created with
        int flag = 0;
        switch(position) {
            case(1): {
                flag = 1;
                break;
            }
            case(2): {
                flag = 2;
                break;
            }
            case(3): {
                flag = 3;
                break;
            }
        }
        switch(flag) {
            case(1): {
                MultiScannerViewModel model = this.model;
                boolean modelIsNotNull = model != null;
                if (modelIsNotNull) {
                    model.switchToMlkit();
                }
                break;
            }
            case(2): {
                MultiScannerViewModel model = this.model;
                boolean modelIsNotNull = model != null;
                if (modelIsNotNull) {
                    model.switchToBelritra();
                }
                break;
            }
            case(3): {
                MultiScannerViewModel model = this.model;
                boolean modelIsNotNull = model != null;
                if (modelIsNotNull) {
                    model.switchToMock();
                }
                break;
            }
        }
    }
    /**
     * There are no child bindings, so only this binding's own dirty bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x80, which every mask in executeBindings contains, so the next pass rewrites all
     * views and installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, which holds the model, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((MultiScannerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and routes it to setModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((MultiScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

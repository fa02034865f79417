/*
 * Binds six values onto a label and an edit field: input type, text, max length, title, disabled
 * and hint. Setters store the value, set a dirtyFlags bit and request a rebind. executeBindings
 * takes and clears the bits and updates only the views whose masks match, with 0x40 in every mask
 * for a full pass. Typing flows back through an inverse listener that the full pass attaches to
 * the field: it reads the field's text and calls setText, which notifies BR.text observers and
 * schedules another pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.coopfood.BR;

/**
 * Binds a labelled text field. The typed text is two-way bound to text, while hint is the
 * placeholder.
 */
public class TextInputBinding extends InputFieldBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts definedLayouts;
    private static final android.util.SparseIntArray includedViews;

    static {
        // No included layouts and no views mapped by id alone. All three mapped views come from
        // binding tags.
        definedLayouts = null;
        includedViews = null;
    }


    private final LinearLayout container;



    /**
     * Bits: 0x1 inputType, 0x2 text, 0x4 maxLength, 0x8 title, 0x10 disabled, 0x20 hint,
     * 0x40 full rebind.
     */
    private long dirtyFlags = -1;

    public TextInputBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, definedLayouts, includedViews));
    }


    /**
     * Slot 0 is the root LinearLayout, slot 1 the label and slot 2 the edit field. A local field
     * count of 0 means no observables are registered.
     */
    private TextInputBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0
                , (android.widget.EditText) views[2]
                , (android.widget.TextView) views[1]
                );
        this.inputField.setTag(null);
        this.container = (LinearLayout) views[0];
        this.container.setTag(null);
        this.inputLabel.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x40, so the first pass runs every block, including
        // attaching the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.inputType == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.maxLength == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.disabled == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(java.lang.Integer InputType) {
        this.inputType = InputType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputType);
        super.requestRebind();
    }
    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(java.lang.Integer MaxLength) {
        this.maxLength = MaxLength;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxLength);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDisabled(java.lang.Boolean Disabled) {
        this.disabled = Disabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.disabled);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.hint = Hint;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Integer inputType = this.inputType;
        java.lang.String text = this.text;
        java.lang.Integer maxLength = this.maxLength;
        java.lang.String title = this.title;
        java.lang.Boolean disabled = this.disabled;
        java.lang.String hint = this.hint;
        int inputTypeSafeUnbox = 0;
        int maxLengthSafeUnbox = 0;
        // Stays null when the disabled block is skipped. It is only read under the same 0x50 mask,
        // where it has been assigned.
        java.lang.Boolean disabledJavaLangBooleanFalseBooleanFalse = null;

        // safeUnbox turns a null inputType into 0, and a null maxLength below likewise, so the
        // view helpers then receive 0.
        if ((dirtyFlags & 0x41L) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(inputType)
                    inputTypeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
        }
        if ((dirtyFlags & 0x44L) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(maxLength)
                    maxLengthSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
        }
        // Inverts disabled: null or false gives an enabled field, and true gives a disabled one.
        if ((dirtyFlags & 0x50L) != 0) {


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(disabled)
                    disabledJavaLangBooleanFalseBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(disabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.inputField.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(disabledJavaLangBooleanFalseBooleanFalse));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Sets the placeholder only; the field's content comes from text below.
            this.inputField.setHint(hint);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextIfChanged(this.inputField, text);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setInputType(this.inputField, inputTypeSafeUnbox);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setMaxLength(this.inputField, maxLengthSafeUnbox);
        }
        // The listener is attached only on a full pass, so a later setText does not install
        // another one. Passing null for the three text-change callbacks leaves the inverse
        // listener as the only one told of edits.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputLabel, title);
        }
    }
    /**
     * Inverse binding for text. It is called by the watcher attached in executeBindings whenever
     * the field's text changes, and copies the field's current string into the text variable
     * through setText.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of text
            //         is text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            TextInputBinding binding = TextInputBinding.this;
            if (binding != null) {
                binding.setText(callbackArg_0);
            }
        }
    };
}

/*
 * Binds a contact screen: a toolbar whose close action comes from the view model, plus a text view
 * and a button that forward their clicks to the model. Both click listeners report to
 * onPositionClick and are told apart by the ids 1 and 2. Case 1 calls callContactPhone and case 2
 * calls openContactForm. The model is observed as local field 0, but only a new model or its _all
 * notification marks it dirty, and that re-reads only the close action. The click listeners are
 * attached once, in the pass triggered by invalidateAll's bit 0x2.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import dk.meldenia.coopplus.prime.BindingVariables;

@SuppressWarnings({"unchecked", "deprecation"})
public class ContactBinding extends ContactToolbarBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView actionText;
    @androidx.annotation.NonNull
    private final android.widget.Button actionButton;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener firstClickListener;
    // General
    private long mDirtyFlags = -1L;

    public ContactBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots are used: 0 is the root layout, 1 the toolbar, 2 the action text and 3 the
        // action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar goes to the superclass, while the text view and the button are kept
        // privately here because only this class binds them.
        super(bindingComponent, root, 1
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        // initialize fields
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        // root tag
        setRootTag(root);
        // listeners
        this.firstClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        this.secondClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 2);
        // runs invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only setup bit 0x2 is set. The first pass therefore attaches the listeners and,
            // because the mask 0x3 includes this bit, also reads the close action.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel ViewModel, int fieldId) {
        // Property ids other than _all return false, so individual property notifications from the
        // model do not rebind this screen.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel viewModel = this.viewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCloseAction = null;

        if (((dirtyFlags & 0x3L) != 0)) {


                // createCloseAction is called on every pass that has bit 0x1 or 0x2 set, and the
                // toolbar receives whatever it returns at that time. With a null model the toolbar
                // receives null.
                if (viewModel != null) {
                    // read viewModel.onCloseAction
                    viewModelOnCloseAction = viewModel.createCloseAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only in the setup pass. They read this.viewModel at click
            // time, so they need no rebinding when the model is replaced.
            this.actionText.setOnClickListener(this.firstClickListener);
            this.actionButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setOnCloseAction(viewModelOnCloseAction);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel viewModel = this.viewModel;



        // Positions other than 1 and 2 match no case and do nothing. With a null model neither
        // action runs.
        switch(position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.callContactPhone();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openContactForm();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

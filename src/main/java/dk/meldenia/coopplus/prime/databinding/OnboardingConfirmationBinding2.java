/*
 * Binds a confirmation presenter to a screen with a price title, a description, terms text, a
 * benefit list, a confirm button, a backIcon toggle, a loading view and a toolbar. The presenter
 * is observed as local field 0. Each of eight announced properties sets its own bit, from 0x2 to
 * 0x80; a new presenter sets 0x1 and invalidateAll sets the one-time bit 0x100. executeBindings
 * reads only the properties whose masks match and updates the views tied to them. Clicks on
 * backIcon and confirmButton come back through onPositionClick as positions 1 and 2.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class OnboardingConfirmationBinding2 extends OnboardingConfirmationBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollable_toolbar, 11);
        sViewsWithIds.put(R.id.amountLabel, 12);
        sViewsWithIds.put(R.id.terms_more_info, 13);
        sViewsWithIds.put(R.id.zipper, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadingView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    // General
    private long mDirtyFlags = -1L;

    public OnboardingConfirmationBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are used: 0 to 10 for views marked for binding and 11 to 14 for the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OnboardingConfirmationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. For example, slot 12 (amountLabel) is
        // the second argument and slot 11 (scrollable_toolbar) is the seventh. Each cast must
        // match the view's type in the layout, or construction throws a ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[11]
                , (android.widget.Button) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[9]
                , (android.view.View) bindings[14]
        );
        // initialize fields
        this.titleView.setTag(null);
        this.headerContainer.setTag(null);
        this.bubblesContainer.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The loading view is held only by this class, at slot 10, and its visibility follows the
        // presenter's in-progress state.
        this.loadingView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[10];
        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        this.confirmButton.setTag(null);
        this.backIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        // root tag
        setRootTag(root);
        // listeners
        this.secondClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 2);
        this.firstClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // runs invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, the setup bit. Every mask tested in executeBindings includes it, so
            // the first pass reads all properties and sets every view.
            mDirtyFlags = 256L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter ViewModel) {
        // The new presenter is registered as local field 0 so its notifications reach
        // onFieldChange. It is then stored in model, the field that executeBindings and
        // onPositionClick read.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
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
                return onChangeViewModel((dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter ViewModel, int fieldId) {
        // Each announced property sets one bit: formattedPrice 0x2, description 0x4, freeOfCharge
        // 0x8, foodAccountItems 0x10, termsConfirmed 0x20, htmlDescription 0x40 and inProgress
        // 0x80. _all sets 0x1, which every mask below includes, so it refreshes everything.
        // Unknown ids return false and request no pass.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.formattedPrice) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.description) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.freeOfCharge) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.foodAccountItems) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.termsConfirmed) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.htmlDescription) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingVariables.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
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
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelZippedDescription = null;
        dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter viewModel = this.model;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCloseAction = null;
        boolean viewModelIsSelected = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnBackAction = null;
        boolean viewModelIsFree = false;
        java.util.List viewModelCheckboxItems = null;
        boolean viewModelIsPaid = false;
        boolean viewModelIsLoading = false;
        java.lang.CharSequence viewModelHtmlDescription = null;

        // 0x1ff is the union of all nine bits; when none of them is set, nothing is read.
        if (((dirtyFlags & 0x1ffL) != 0)) {


            // Each block reads its property when its own bit, the presenter bit 0x1 or the setup
            // bit 0x100 is set. Example: a termsConfirmed change alone gives 0x20, which matches
            // only the mask 0x121, so only getTermsConfirmed is called and only the selected state
            // of backIcon is updated.
            if (((dirtyFlags & 0x101L) != 0)) {

                    // The close action comes from getDoneAction and the back action from
                    // getCancelAction. Neither has its own bit, so they refresh only with a new
                    // presenter or a full invalidation.
                    if (viewModel != null) {
                        // read viewModel.onCloseAction
                        viewModelOnCloseAction = viewModel.getDoneAction();
                        // read viewModel.onBackAction
                        viewModelOnBackAction = viewModel.getCancelAction();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.checkboxItems
                        viewModelCheckboxItems = viewModel.getFoodAccountItems();
                    }
            }
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getFormattedPrice();
                    }
            }
            // viewModelIsPaid is computed outside the null check. With no presenter, isFree stays
            // false and isPaid becomes true.
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isFree
                        viewModelIsFree = viewModel.isFreeOfCharge();
                    }


                    // read !viewModel.isFree
                    viewModelIsPaid = !viewModelIsFree;
            }
            // The terms text is read as a CharSequence, so any spans it carries reach subtitleView
            // unchanged.
            if (((dirtyFlags & 0x141L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.htmlDescription
                        viewModelHtmlDescription = viewModel.getTermsText();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.zippedDescription
                        viewModelZippedDescription = viewModel.getDescription();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.getTermsConfirmed();
                    }
            }
            // With no presenter, isLoading stays false.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isInProgress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            // The formatted price goes to titleView; a null presenter clears it.
            this.titleView.setText(viewModelAmount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // headerContainer receives isPaid and buttonContainer receives isFree, which are
            // always opposite values. For example, a free offer passes true for buttonContainer
            // and false for headerContainer.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.headerContainer, viewModelIsPaid);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.buttonContainer, viewModelIsFree);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The description text goes to bubblesContainer through the text binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bubblesContainer, viewModelZippedDescription);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsLoading);
        }
        // Setup pass only: it installs the benefit adapter, attaches both click listeners, and
        // gives subtitleView a LinkMovementMethod so that links in the terms text respond to taps.
        if ((dirtyFlags & 0x100L) != 0) {

            this.recyclerView.setAdapter(dk.meldenia.coopplus.prime.onboarding.selector.BenefitAdapter.create());
            this.confirmButton.setOnClickListener(this.secondClickListener);
            this.backIcon.setOnClickListener(this.firstClickListener);
            this.subtitleView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // In the first pass this runs after the adapter block, so the items are handed over
            // once the adapter is already set.
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recyclerView, viewModelCheckboxItems);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // backIcon's selected state mirrors getTermsConfirmed, and its click toggles the terms
            // through position 1.
            this.backIcon.setSelected(viewModelIsSelected);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Because the value is a CharSequence, link spans set by the presenter are kept, and
            // the movement method installed in the setup pass makes them clickable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelHtmlDescription);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Both toolbar actions are set together, and a null presenter sets both to null.
            this.toolbar.setOnBackAction(viewModelOnBackAction);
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
        dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter viewModel = this.model;



        // Position 1 is the id given to the backIcon listener and 2 the id given to the
        // confirmButton listener. Any other position, or a null presenter, does nothing.
        switch(position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTermsToggled();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel.zippedDescription
        flag 3 (0x8L): viewModel.isFree
        flag 4 (0x10L): viewModel.checkboxItems
        flag 5 (0x20L): viewModel.isSelected
        flag 6 (0x40L): viewModel.htmlDescription
        flag 7 (0x80L): viewModel.isLoading
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Binds a HowToViewModel to the step views. setStep or setVariable stores the model and registers
 * it for change callbacks, onChangeStep turns each changed property into a bit in mDirtyFlags, and
 * executeBindings reads only the properties whose bits are set and pushes them into the views. Bit
 * 0x1 means the whole model changed, 0x2 to 0x10 one property each, and 0x20 a full invalidation.
 * Every read and write of mDirtyFlags happens inside synchronized(this), so callbacks and rebinds
 * see one consistent mask.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;

public class HowToStepBindingImpl extends HowToStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the three views that have ids but no bound expressions at slots 5, 6 and 7 of the array
     * mapBindings fills, so the constructor can pick them out by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(dk.meldenia.coopplus.recipes.R.id.how_to_step_done_container, 5);
        sViewsWithIds.put(dk.meldenia.coopplus.recipes.R.id.how_to_step_done, 6);
        sViewsWithIds.put(dk.meldenia.coopplus.recipes.R.id.how_to_guideline, 7);
    }

    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        // Only BindingIds.viewModel is recognised; any other id leaves the binding untouched and
        // returns false, telling the caller the variable was not set here.
        boolean variableSet = true;
        if (dk.meldenia.coopplus.recipes.BindingIds.viewModel == variableId) {
            setStep((dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HowToStepBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated layout and returns 8 entries: the tagged views at 0 to 4
        // and the ids from sViewsWithIds at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HowToStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is taken by the view model in setStep.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.stepImage.setTag(null);
        this.stepTitleText.setTag(null);
        this.stepDescriptionText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings is true until this call
        // replaces the mask with 0x20 and schedules the first full bind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a property change that arrives while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel step = mStepViewModel;
        // the placeholder is only needed when the image is rebound
        int stepImagePlaceholder = ((dirtyFlags & 0x25L) != 0) ? R.drawable.ic_recipe_placeholder : 0;
        java.lang.String stepTips = null;
        android.net.Uri stepGetDoneImageUrl = null;
        java.lang.String stepGetDoneStepText = null;
        boolean stepIsFullRecipe = false;
        boolean stepHasTips = false;

        // 0x3f spans all six bits, and each inner test pairs one property bit with 0x1 and 0x20.
        // For example, a hasTips change alone gives dirtyFlags 0x8, which passes only the 0x29
        // test, so only hasTips is read and only the two tip views change visibility.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                // With a null model every read is skipped and the defaults null and false are
                // applied, which clears the texts and passes false to the visibility helpers.
                if (step != null) {
                    // read step.isFullRecipe
                    stepIsFullRecipe = step.isFullRecipe();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (step != null) {
                    // read step.doneImageUrl
                    stepGetDoneImageUrl = step.getDoneImageUrl();
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // read step.doneStepText
                if (step != null) {
                    stepGetDoneStepText = step.getDoneStepText();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (step != null) {
                    // read step.hasTips
                    stepHasTips = step.hasTips();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (step != null) {
                    // read step.tips
                    stepTips = step.getTips();
                }
            }
        }
        // No single property bit feeds 0x21, so titleText is refreshed only when the model is
        // replaced, BindingIds.all is notified, or everything is invalidated.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stepGetDoneStepText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Bit 0x2, set by a fullRecipe change, drives this call.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setInvisible(this.container, stepIsFullRecipe);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            dk.meldenia.coopplus.recipes.ImageBinder.bindImage(this.stepImage, stepGetDoneImageUrl, stepImagePlaceholder, dk.meldenia.coopplus.recipes.ImageSize.wideThumbnail());
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Both tip views use the same flag, so title and description are always shown or
            // hidden together.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.stepTitleText, stepHasTips);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.stepDescriptionText, stepHasTips);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.stepDescriptionText, stepTips);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps the answer in step with concurrent
        // onChangeStep calls.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping narrower bits, since 0x20 alone already passes
            // every test in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag values
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setStep, is observed; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStep((dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel Step, int fieldId) {
        // Maps all to 0x1, fullRecipe to 0x2, doneImageUrl to 0x4, hasTips to 0x8 and tips to
        // 0x10; returning true makes ViewDataBinding schedule a rebind, while an unknown id sets
        // no bit and returns false.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.fullRecipe) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.doneImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.hasTips) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.tips) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setStep(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel Step) {
        // Registers the new model under local field 0 before storing it, so its property changes
        // are routed to onChangeStep.
        updateRegistration(0, Step);
        this.mStepViewModel = Step;
        synchronized(this) {
            // Bit 0x1 makes every property be read again on the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.recipes.BindingIds.viewModel);
        super.requestRebind();
    }
}

/*
 * Drives a stamp card tutorial pager from the TutorialViewModel stored in the base class field
 * section. Four views get click listeners routed through onItemClick: firstImage closes,
 * thirdImage goes back, secondImage goes forward and label activates the card. Their visibility
 * tracks the current step and the next and previous flags, while TutorialViews draws the page
 * indicators, scrolls the list and sets up its steps. setViewModel registers the model at slot 0
 * and sets bit 0, and notifications set bits 1 to 4. executeBindings then reruns only the reads
 * and writes whose masks match.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.presentation.summary.StampCardOfferTutorialStep;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements OnItemClickCallback so each OfferClickListener(this, n) calls onItemClick with n as
 * the position.
 */
public class OfferSummaryBindingImpl extends OfferSectionBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The two guidelines and the title are found by resource id, not by binding tag, and are
        // placed in slots 7, 8 and 9.
        viewsWithIds.put(R.id.gl_start, 7);
        viewsWithIds.put(R.id.gl_end, 8);
        viewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final View.OnClickListener onActionTwoClick;
    private final View.OnClickListener onActionThreeClick;
    private final View.OnClickListener onActionOneClick;
    private final View.OnClickListener onActionFourClick;
    // control flags
    private long dirtyFlags = -1L;

    public OfferSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private OfferSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views are handed to the base constructor, which assigns firstImage,
        // secondImage, thirdImage, label and items that are used below.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[6]
                , (Guideline) bindings[8], (Guideline) bindings[7], (RecyclerView) bindings[2], (TextView) bindings[9]);
        // These fields are set by the super constructor, so their tags can only be cleared after
        // that call.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.items.setTag(null);
        setRootTag(root);
        // listeners
        this.onActionTwoClick = new OfferClickListener(this, 2);
        // The ids select the branch in onItemClick: 1 closes, 2 goes to the previous step, 3 goes
        // to the next, and 4 activates the card.
        this.onActionThreeClick = new OfferClickListener(this, 3);
        this.onActionOneClick = new OfferClickListener(this, 1);
        this.onActionFourClick = new OfferClickListener(this, 4);
        // Sets bit 5 and requests the first rebind, which attaches the four click listeners.
        invalidateAll();
    }

    /**
     * Rereads only the properties whose flags are set. Bits: 0 view model replaced or fully
     * changed, 1 step, 2 currentStepIndex, 3 hasPreviousStep, 4 hasNextStep, 5 full invalidate. Every
     * mask includes bits 0 and 5. With a null view model all values stay false, 0 or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelCloseButtonVisible = false;
        boolean viewModelSkipButtonVisible = false;
        int viewModelCurrentIndex = 0;
        int viewModelStepCount = 0;
        Function0<Unit> viewModelStepAction = null;
        boolean viewModelHasPreviousStep = false;
        boolean viewModelHasNextStep = false;
        List<StampCardOfferTutorialStep> viewModelSteps = null;
        StampCardOfferTutorialStep viewModelCurrentStep = null;

        // Copy and reset under the lock, so notifications during the pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A single local copy ensures that every read in this pass comes from the same model, even
        // if setViewModel runs concurrently.
        TutorialViewModel viewModel = section;
        if ((dirtyFlags & 0X3fL) != 0) {
            // Mask 0x21: steps and stepAction are reread only when the view model is replaced or
            // on a full invalidate. A step notification alone (bit 1) does not reach setupSteps.
            if ((dirtyFlags & 0X21L) != 0) {
                if (viewModel != null) {
                    // read section.stepAction
                    viewModelStepAction = viewModel.getPrimaryAction();
                    // read section.steps
                    viewModelSteps = viewModel.getSteps();
                }
            }
            // Mask 0x25: stepCount has no flag of its own, so it is refreshed together with
            // currentIndex.
            if ((dirtyFlags & 0X25L) != 0) {
                if (viewModel != null) {
                    // read section.stepCount
                    viewModelStepCount = viewModel.getStepCount();
                    // read section.currentIndex
                    viewModelCurrentIndex = viewModel.getCurrentStepIndex();
                }
            }
            // Mask 0x31 is bits 0, 4 and 5: a model change, a hasNextStep notification or a full
            // invalidate.
            if ((dirtyFlags & 0X31L) != 0) {
                if (viewModel != null) {
                    // read section.hasNextStep
                    viewModelHasNextStep = viewModel.getHasNextStep();
                }
            }
            // Mask 0x23: a step notification rereads currentStep. A null step leaves both the
            // close and skip values false.
            if ((dirtyFlags & 0X23L) != 0) {
                if (viewModel != null) {
                    // read section.currentStep
                    viewModelCurrentStep = viewModel.getCurrentStep();
                }
                if (viewModelCurrentStep != null) {
                    viewModelCloseButtonVisible = viewModelCurrentStep.getShowCloseButton();
                    viewModelSkipButtonVisible = viewModelCurrentStep.getShowSkipButton();
                }
            }
            // Mask 0x29 is bits 0, 3 and 5: a model change, a hasPreviousStep notification or a
            // full invalidate.
            if ((dirtyFlags & 0X29L) != 0) {
                if (viewModel != null) {
                    // read section.hasPreviousStep
                    viewModelHasPreviousStep = viewModel.getHasPreviousStep();
                }
            }
        }
        // Listeners are attached only on a full invalidate, since they are fixed objects that read
        // section at click time.
        if ((dirtyFlags & 0X20L) != 0) {
            this.firstImage.setOnClickListener(this.onActionOneClick);
            // secondImage is wired to id 3 (next) and thirdImage to id 2 (previous), matching the
            // visibility lines for hasNextStep and hasPreviousStep below.
            this.secondImage.setOnClickListener(this.onActionThreeClick);
            this.thirdImage.setOnClickListener(this.onActionTwoClick);
            this.label.setOnClickListener(this.onActionFourClick);
        }
        if ((dirtyFlags & 0X23L) != 0) {
            ViewUtils.setVisible(this.firstImage, viewModelCloseButtonVisible);
            ViewUtils.setInvisible(this.label, viewModelSkipButtonVisible);
        }
        if ((dirtyFlags & 0X31L) != 0) {
            ViewUtils.setVisible(this.secondImage, viewModelHasNextStep);
        }
        if ((dirtyFlags & 0X29L) != 0) {
            ViewUtils.setVisible(this.thirdImage, viewModelHasPreviousStep);
        }
        // For example, a currentStepIndex notification sets 0x4: 0x4 & 0x25 is nonzero, so the
        // indicators and scroll position update, but 0x4 & 0x21 is 0, so setupSteps is not rerun.
        if ((dirtyFlags & 0X25L) != 0) {
            dk.meldenia.coopplus.offers.presentation.summary.TutorialViews.showPageIndicators(this.contentLayout, viewModelCurrentIndex, viewModelStepCount);
            dk.meldenia.coopplus.offers.presentation.summary.TutorialViews.scrollTo(this.items, viewModelCurrentIndex);
        }
        if ((dirtyFlags & 0X21L) != 0) {
            dk.meldenia.coopplus.offers.presentation.summary.TutorialViews.setupSteps(this.items, viewModelSteps, viewModelStepAction);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View __internalCallBackInsideView) {
        // localize variables for thread safety
        dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel sectionPrivate = section;
        boolean sectionJavaLangObjectNull = false;
        // The position is the listener id. An id with no case, or a null section, does nothing.
        switch(position) {
            case 1: {
                sectionJavaLangObjectNull = (sectionPrivate) != (null);
                if (sectionJavaLangObjectNull) {
                    sectionPrivate.close();
                }
                break;
            }
            case 4: {
                sectionJavaLangObjectNull = (sectionPrivate) != (null);
                if (sectionJavaLangObjectNull) {
                    sectionPrivate.activateCard();
                }
                break;
            }
            case 3: {
                sectionJavaLangObjectNull = (sectionPrivate) != (null);
                if (sectionJavaLangObjectNull) {
                    sectionPrivate.next();
                }
                break;
            }
            case 2: {
                sectionJavaLangObjectNull = (sectionPrivate) != (null);
                if (sectionJavaLangObjectNull) {
                    sectionPrivate.previous();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 5 rereads everything, because every mask in executeBindings
            // contains 0x20.
            dirtyFlags = 0X20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return handleViewModelChange((dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel) object, fieldId);
        }
        return false;
    }

    private boolean handleViewModelChange(dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel viewModelP, int fieldId) {
        // BindingIds.all sets bit 0, which matches every mask and rereads all properties; each
        // following branch sets the single bit for one property.
        if (fieldId == dk.meldenia.coopplus.offers.BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.step) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.currentStepIndex) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.hasPreviousStep) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.hasNextStep) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids, such as steps or stepCount, return false and trigger no
        // rebind on their own.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and the value is stored in the base field section.
        if (dk.meldenia.coopplus.offers.BindingIds.viewModel == variableId) {
                setViewModel((dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable as dirty and requests a rebind during the next screen refresh.
     * @param viewModel The variable
     */
    public void setViewModel(dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel viewModel) {
        // Moves change observation from the previous model to the new one, so its step and index
        // notifications reach handleViewModelChange.
        updateRegistration(0, viewModel);
        this.section = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules the rebind.
        notifyPropertyChanged(dk.meldenia.coopplus.offers.BindingIds.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.step
        flag 2 (0x4L): viewModel.currentStepIndex
        flag 3 (0x8L): viewModel.hasPreviousStep
        flag 4 (0x10L): viewModel.hasNextStep
        flag 5 (0x20L): null
    flag mapping end*/
}

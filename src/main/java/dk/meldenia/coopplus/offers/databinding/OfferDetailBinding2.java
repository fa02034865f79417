/*
 * Binds a StampCardOfferTutorialStep and a click handler to a tutorial step layout. The step
 * supplies the action button's text and its show flag, the two text views, and what is shown in
 * the step frame. The click handler goes onto the action button. Each setter marks its own dirty
 * bit and requests a rebind, and executeBindings applies only the groups whose bits are set.
 * Nothing is observed, so only the setters and invalidateAll cause work.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.presentation.summary.StampCardOfferTutorialStep;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialViews;

public class OfferDetailBinding2 extends StampCardTutorialStepBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the click handler, 0x2 the step and 0x4 a full invalidation; the constructor's
     * invalidateAll replaces the starting all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OfferDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler)
    {
        this.clickHandler = clickHandler;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Stores into the inherited step field and announces the change under BR.step, the same id
     * that setVariable routes here.
     */
    public void setOfferData(@Nullable StampCardOfferTutorialStep step)
    {
        this.step = step;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        StampCardOfferTutorialStep step = this.step;
        String stringSubtitle = null;
        boolean booleanShowMainAction = false;
        String stringAction = null;
        String stringTitle = null;
        // Mask 0x5 covers click handler or full invalidation, and mask 0x6 covers step or full
        // invalidation; setOfferData alone (0x2) refreshes the texts without touching the
        // listener, and setClickHandler alone (0x1) does the reverse.
        long dirtyFlags_48 = (dirtyFlags & 0x5L);
        long dirtyFlags_ext3 = (dirtyFlags & 0x6L);
        if (dirtyFlags_ext3 != 0L)
        {
            // A null step leaves every text null and the show flag false, yet showStep below still
            // receives the null step.
            if (step != null)
            {
                stringSubtitle = step.getMainButtonText();
                stringAction = step.getDescription();
                booleanShowMainAction = step.getShowMainButton();
                stringTitle = step.getTitle();
            }
        }
        if (dirtyFlags_48 != 0L)
        {
            this.actionButton.setOnClickListener(clickHandler);
        }
        if (dirtyFlags_ext3 != 0L)
        {
            // The button shows the main button text, titleText the description and subtitleText
            // the title; ViewUtils.setInvisible receives the show-main-button flag as its
            // argument.
            TextViewBindingAdapter.setText(this.actionButton, stringSubtitle);
            ViewUtils.setInvisible(this.actionButton, booleanShowMainAction);
            TutorialViews.showStep(this.stepFrame, step);
            TextViewBindingAdapter.setText(this.titleText, stringAction);
            TextViewBindingAdapter.setText(this.subtitleText, stringTitle);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BR.clickHandler == variableId)
        {

            setClickHandler((View.OnClickListener)variable);
        }
        else if (BR.step == variableId)
        {

            setOfferData((StampCardOfferTutorialStep)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        // No observable fields are registered (local field count 0), so there is no field change
        // to handle.
        switch(localFieldId)
        {
        }
        return false;
    }

    /**
     * The two guidelines carry ids but no expressions, so they take slots 5 and 6 of the 7
     * collected.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 5);
        sViewsWithIds.put(R.id.gl_end, 6);
    }
    private OfferDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)
    {
        // Superclass arguments are passed in slot order 4, 6, 5, 2, 3, 1; the root
        // ConstraintLayout in slot 0 is kept privately below.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.actionButton.setTag(null);
        this.stepFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Holds the views of one how-to step layout and the step view model they show, as an abstract
 * ViewDataBinding whose subclass supplies setStep and the binding logic. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and keeps five of the views
 * it receives as public final fields.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HowToStepBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final android.widget.ImageView stepImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView stepTitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView stepDescriptionText;
    // variables
    protected dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel mStepViewModel;

    /**
     * Receives eight views but stores only five; the guideline, stepDone and stepDoneContainer
     * arguments are dropped, so callers cannot reach them through this type.
     */
    protected HowToStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.Guideline howToGuideline
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView stepImage
        , android.widget.TextView stepDone
        , android.widget.LinearLayout stepDoneContainer
        , android.widget.TextView stepTitleText
        , android.widget.TextView stepDescriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.stepImage = stepImage;
        this.stepTitleText = stepTitleText;
        this.stepDescriptionText = stepDescriptionText;
    }
    /**
     * The model may be null; the subclass keeps it in mStepViewModel and reads it each time
     * bindings run.
     */
    public abstract void setStep(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel StepViewModel);
}

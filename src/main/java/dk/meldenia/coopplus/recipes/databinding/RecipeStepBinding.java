/*
 * Holds the views of a recipe step row and a HowToItem variable; the constructor passes the
 * binding basics to ViewDataBinding and keeps the container, title and subtitle as public fields.
 * No setter is declared, so mStepInfo is set only by code that can reach the protected field.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecipeStepBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;
    // variables
    protected dk.meldenia.coopplus.recipes.adapter.HowToItem mStepInfo;

    /**
     * The guideline, step number container and guide barrier are accepted but not stored, so this
     * type gives no access to them.
     */
    protected RecipeStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline textGuideline
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleView
        , android.widget.LinearLayout stepNumberContainer
        , android.widget.TextView subtitleView
        , android.view.View guideBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

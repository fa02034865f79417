/*
 * Abstract binding for a servings picker layout: it exposes the close and back buttons, the people
 * count text and the root layout as final view fields, and holds the ServingsViewModel that a
 * concrete subclass binds into them.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel;

public abstract class RecipePeopleBinding extends ViewDataBinding {

    /**
     * Assigned in the subclass's setViewModel and read there both when binding values and when
     * handling clicks.
     */
    protected ServingsViewModel viewModel;

    public final ImageButton closeButton;

    public final ImageButton backButton;

    public final TextView peopleText;

    public final ConstraintLayout rootLayout;

    protected RecipePeopleBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, ImageButton backButton, TextView peopleText, FrameLayout peopleTextBg, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.peopleText = peopleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ServingsViewModel viewModel);
}

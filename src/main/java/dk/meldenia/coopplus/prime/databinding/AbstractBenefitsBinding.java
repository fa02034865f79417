/*
 * Holds the views of a benefits screen layout for Android data binding. The constructor passes the
 * root and bind state to ViewDataBinding and keeps six of the child views it receives as public
 * final fields, set once and never reassigned.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsViewModel;

public abstract class AbstractBenefitsBinding extends ViewDataBinding {

    public final Button nextButton;

    public final FrameLayout contentFrame;

    public final LinearLayout footerLayout;

    public final Button actionButton;

    public final RecyclerView benefitsList;

    public final ToolbarView toolbar;

    /**
     * Holds the screen's view model; the constructor does not set it, so it stays null until
     * assigned.
     */
    protected PrimeAllBenefitsViewModel benefitsHandler;

    protected AbstractBenefitsBinding(Object bindingComponent, View root,
        int localFieldCount, Button nextButton, FrameLayout contentFrame, TextView titleText,
        LinearLayout footerLayout, Button actionButton, TextView footerTitle,
        RecyclerView benefitsList, ToolbarView toolbar) {
        // localFieldCount tells the binding base class how many observable objects may later be
        // registered for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.benefitsList = benefitsList;
        this.toolbar = toolbar;
    }
}

/*
 * Declares the view fields of a subscription selector layout for Android data binding. The
 * constructor hands the root and observed-field count to ViewDataBinding, then stores six of the
 * child views it receives as non-null final fields, including the custom amount slider and bubbles
 * container. The selector view model lives in a protected field that the constructor leaves unset.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel;
import dk.meldenia.coopplus.prime.view.AmountSliderView;
import dk.meldenia.coopplus.prime.view.BubblesContainerView;

public abstract class AbstractSelectorBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AmountSliderView amountSlider;

    @NonNull
    public final BubblesContainerView bubblesContainer;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final RecyclerView selectorList;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * The constructor never assigns this, so it starts out null.
     */
    protected SubscriptionSelectorViewModel selectorHandler;

    protected AbstractSelectorBinding(Object bindingComponent, View root,
        int localFieldCount, TextView titleView, TextView subtitleView, AmountSliderView amountSlider,
        BubblesContainerView bubblesContainer, Button continueButton, FrameLayout errorContainer,
        ConstraintLayout contentLayout, RecyclerView selectorList, ToolbarView toolbar) {
        // Passing localFieldCount lets the base class size its table of observed objects; the
        // child views are stored only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.amountSlider = amountSlider;
        this.bubblesContainer = bubblesContainer;
        this.continueButton = continueButton;
        this.selectorList = selectorList;
        this.toolbar = toolbar;
    }
}

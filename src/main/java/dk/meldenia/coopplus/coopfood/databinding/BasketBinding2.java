/*
 * Abstract base binding for the basket screen that exposes the screen's views and the included
 * summary binding as public final fields. A concrete binding maps the inflated layout, casts the
 * views and passes them to the protected constructor. None of these fields is reassigned after
 * construction, so callers can keep references to them across rebinds.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;

/**
 * Base binding for the basket screen. It holds the views and the included toolbar binding;
 * basket is set by the concrete subclass.
 */
public abstract class BasketBinding2 extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final NestedScrollView scrollView;
    public final MoneyTextView totalText;
    public final BubbleLoadView loadView;
    public final ImageView imageView;
    public final SummaryBinding toolbarBinding;

    /**
     * Called by the concrete binding with views already cast from the mapped layout. The third
     * argument goes straight to ViewDataBinding's constructor, which takes the number of local
     * observable fields the binding tracks.
     */
    protected BasketBinding2(
            Object componentObject, View rootView, int viewId
            , ImageView imageView
            , BubbleLoadView loadView
            , Button primaryButton
            , Button secondaryButton
            , Button tertiaryButton
            , ConstraintLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , TextView totalText1
            , RecyclerView recyclerView
            , LinearLayout footerLayout
            , NestedScrollView scrollView
            , MoneyTextView totalText
            , SummaryBinding toolbarBinding) {
        super(componentObject, rootView, viewId);
        this.imageView = imageView;
        this.loadView = loadView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.totalText = totalText;
        this.toolbarBinding = toolbarBinding;
        // Links the included summary binding to this one, so its rebind requests are routed
        // through this binding. The call reads the field, so it has to stay after the assignment
        // above.
        setContainedBinding(this.toolbarBinding);
    }
    protected CoopBasketViewModel basket;
}

package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the summary layout, bound to a BasketToolbarViewModel held in state.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    protected dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel state;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView checkIcon;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView arrowIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;

    /**
     * guideLine is accepted to keep the argument order but is not stored. The other views are
     * exposed as public fields.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.Guideline guideLine
        , android.widget.ImageView checkIcon
        , android.widget.TextView titleText
        , android.widget.ImageView arrowIcon
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    /**
     * Each subclass decides how State is stored and rebound.
     */
    public abstract void setViewModel(dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel State);
}

/*
 * Abstract data-binding base for a card summary row, exposing its icon, title, subtitle, amount,
 * price and container views and a CardItemViewModel item that subclasses set through setItem.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel;

public abstract class OverviewSummaryBinding extends ViewDataBinding {
    public final TextView amount;
    public final ImageView icon;
    public final ConstraintLayout container;
    protected CardItemViewModel item;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The space parameter is not stored in any field, so that view cannot be reached through this
     * binding, unlike the other views.
     */
    protected OverviewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, View space, ImageView icon2, TextView title2, ConstraintLayout container2, TextView subtitle2, TextView amount2, TextView price2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon2;
        this.title = title2;
        this.container = container2;
        this.subtitle = subtitle2;
        this.amount = amount2;
        this.price = price2;
    }

    public abstract void setItem(CardItemViewModel item2);
}

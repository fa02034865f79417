/*
 * Abstract data-binding base for the card overview's button row: a button and its surrounding
 * container, bound to a CardOverviewViewModel held in item. Subclasses decide in setItem how a new
 * view model is observed and rebound.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel;

public abstract class OverviewButtonsBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout container;
    protected CardOverviewViewModel item;

    protected OverviewButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button2, LinearLayout container2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button2;
        this.container = container2;
    }

    public abstract void setItem(CardOverviewViewModel item2);
}

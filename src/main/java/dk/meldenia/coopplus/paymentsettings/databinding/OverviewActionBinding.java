/*
 * Abstract data-binding base for a layout with one button bound to a CancelCommand; subclasses
 * keep the command in item and decide in setItem how a new command triggers a rebind.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.overview.card.CancelCommand;

public abstract class OverviewActionBinding extends ViewDataBinding {
    public final Button button;
    protected CancelCommand item;

    protected OverviewActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button2;
    }

    public abstract void setItem(CancelCommand item2);
}

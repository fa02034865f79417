/*
 * Abstract data-binding base for a layout with one button bound to a ChangeCardCommand held in
 * item; subclasses define in setItem how a new command is stored and rebound.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.overview.card.ChangeCardCommand;

public abstract class OverviewItemBinding extends ViewDataBinding {
    public final Button button;
    protected ChangeCardCommand item;

    protected OverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button2;
    }

    public abstract void setItem(ChangeCardCommand item2);
}

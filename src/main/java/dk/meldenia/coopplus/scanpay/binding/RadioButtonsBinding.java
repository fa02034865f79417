/*
 * Abstract holder for a layout with three radio buttons: it exposes the buttons to callers and
 * keeps the MultiScannerViewModel that a concrete binding reads both when binding and when
 * handling clicks.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel;

public abstract class RadioButtonsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;

    /**
     * RadioGroupBinding's setModel assigns this; until then it is null, and reads of it fall back
     * to false values and ignored clicks.
     */
    protected MultiScannerViewModel model;
    protected RadioButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioFirst
        , RadioButton radioSecond
        , RadioButton radioThird
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
    }

    public abstract void setModel(@Nullable MultiScannerViewModel model);

}

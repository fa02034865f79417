/*
 * Holds the store chooser list's view references and its view model for the concrete binding,
 * which fills them from its mapped views.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel;

public abstract class SelfScanListBindingBase extends ViewDataBinding {

    public final RecyclerView itemList;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * Set by the subclass's setViewModel and read in each binding pass and click callback, where
     * null means no model is bound.
     */
    protected StoreChooserViewModel viewModel;

    /**
     * localFieldCount is the number of observer slots the subclass may register; the view
     * arguments are stored as given.
     */
    protected SelfScanListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList, Button cancelButton, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);

        this.itemList = itemList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}

/*
 * Abstract ViewDataBinding base that exposes the bound ToolbarView and holds the PinCodeBase view
 * model that subclasses such as PinCodeBinding assign in their setters.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.utils.views.PinCodeBase;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ToolbarView toolbar;

    protected PinCodeBase viewModel;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarView toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}

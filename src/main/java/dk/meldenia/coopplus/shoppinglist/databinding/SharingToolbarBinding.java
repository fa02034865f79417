/*
 * Abstract binding for a layout with a container and a toolbar. Only the ToolbarView is exposed as
 * a field, and a ShareStartViewModel field is held for a subclass to bind.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.sharing.ShareStartViewModel;

public abstract class SharingToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

    protected ShareStartViewModel viewModel;

    protected SharingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerView
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbarView;
    }

}

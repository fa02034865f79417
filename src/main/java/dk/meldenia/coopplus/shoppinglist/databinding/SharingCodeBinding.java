/*
 * Abstract binding for the sharing-code screen. It exposes the SharingCodeView and the ToolbarView
 * as public fields and holds a SharingEnableViewModel for the subclass to bind. The subclass
 * supplies the views to the constructor from its mapped view array.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel;

public abstract class SharingCodeBinding extends androidx.databinding.ViewDataBinding {
    public final dk.meldenia.coopplus.shoppinglist.views.SharingCodeView sharingCodeView;

    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

    /**
     * Null until the subclass's setViewModel runs.
     */
    protected SharingEnableViewModel viewModel;

    protected SharingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bodyContainerView
        , dk.meldenia.coopplus.shoppinglist.views.SharingCodeView sharingCodeViewView
        , android.widget.TextView labelView
        , dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sharingCodeView = sharingCodeViewView;
        this.toolbar = toolbarView;
    }

}

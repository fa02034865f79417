/*
 * Abstract binding base that holds a layout's title text view and toolbar view, plus a
 * PaymentSettingsViewModel field that a subclass fills and binds.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView mToolbar;
    // variables
    protected dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel mViewModel;

    /**
     * The subclass resolves both views from its binding slots and passes them in; they are stored
     * unchanged as public final fields.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView mTitle, dk.meldenia.coopplus.core.ui.toolbars.ToolbarView mToolbar) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.mTitle = mTitle;
        this.mToolbar = mToolbar;
    }

}

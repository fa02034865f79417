/*
 * Base class for a layout with a content container and a toolbar. The constructor stores
 * navHostContainer as contentContainer, stores the toolbar, and passes the observed-field count to
 * ViewDataBinding. mViewModel holds a standalone scan view model; the fade views it receives are
 * not stored.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.scanpay.injection.StandaloneScanViewModel;

public abstract class FrameToolbarBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ToolbarView toolbar;

    protected StandaloneScanViewModel mViewModel;

    protected FrameToolbarBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final FrameLayout navHostContainer
            , final View fade
            , final FrameLayout fadeContainer
            , final ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        // The argument named navHostContainer is exposed under the name contentContainer.
        this.contentContainer = navHostContainer;
        this.toolbar = toolbar;
    }
}

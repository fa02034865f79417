/*
 * Exposes the loading view, toolbar and web view of the included layout and keeps the
 * BaseWebViewModel they display. setViewModel is abstract so that an outer binding can hand its
 * own view model down; ContainerBindingImpl and ContentBindingImpl call it during their binding
 * pass.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;

/**
 * Binding for generic_web_view_base_layout.
 */
public abstract class WebToolbarBinding extends ViewDataBinding {
    public final BubbleLoadView loadingView;
    public final ToolbarView toolbar;
    public final CoopWebView webView;
    protected BaseWebViewModel viewModel;

    protected WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BubbleLoadView loadingView, ToolbarView toolbar, CoopWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(BaseWebViewModel viewModel);
}

/*
 * Declares the views and the bindable view model of the web wrapper screen, together with the
 * static inflate entry points. A subclass supplies setViewModel and the actual bindings. inflate
 * goes through ViewDataBinding.inflateInternal with the web_wrapper_view_screen layout, so the
 * data-binding runtime builds the binding for that layout.
 */
package dk.meldenia.coopplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;

/**
 * Binding of web_wrapper_view_screen: a toolbar above the web view that shows the view model's
 * page.
 */
public abstract class WebWrapperViewScreenBinding extends ViewDataBinding {
  public final ToolbarView toolbar;

  public final CoopWebView webView;

  /**
   * Protected so only subclasses write it; the subclass's setViewModel stores it and schedules a
   * rebind, while getViewModel just returns it.
   */
  @Bindable
  protected BaseWebViewModel viewModel;

  protected WebWrapperViewScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarView toolbar, CoopWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(BaseWebViewModel viewModel);

  public BaseWebViewModel getViewModel() {
    return viewModel;
  }

  public static WebWrapperViewScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebWrapperViewScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WebWrapperViewScreenBinding>inflateInternal(inflater, R.layout.web_wrapper_view_screen, root, attachToRoot, component);
  }
}

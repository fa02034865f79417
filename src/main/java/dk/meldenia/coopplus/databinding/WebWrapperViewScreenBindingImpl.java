/*
 * Binds a BaseWebViewModel to the web wrapper screen. Setting the view model marks a dirty bit and
 * asks for a rebind; executeBindings later reads the model's web view config, page URL and extra
 * headers and hands them to WebViewUtils, which attaches the JavaScript interface and loads the
 * page. The dirty bits are read and cleared under the object's lock, so a change made during a
 * rebind is kept for the next one.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;
import dk.meldenia.coopplus.core.ui.utils.WebViewUtils;

public class WebWrapperViewScreenBindingImpl extends WebWrapperViewScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Toolbar and web view carry ids, so mapBindings puts them in slots 1 and 2 of the bindings
    // array; slot 0 holds the root LinearLayout, which has no id, giving three slots in all.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.web_view, 2);
  }

  private final LinearLayout mboundView0;

  /* dirty flags:
      0x1: viewModel
      0x2: everything (initial state) */
  private long mDirtyFlags = -1L;

  public WebWrapperViewScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WebWrapperViewScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ToolbarView) bindings[1]
        , (CoopWebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit, so the first executeBindings runs even if no view model is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is known here; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((BaseWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseWebViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseWebViewModel viewModel = this.viewModel;
    String viewModelPageUrl = null;
    java.util.Map<String, String> viewModelExtraHeaders = null;
    CoopWebView.WebViewConfig viewModelWebViewConfig = null;

    // The initial bit and the view model bit lead to the same work; with a null model, the config,
    // URL and headers stay null and are still passed on below.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.webViewConfig
        viewModelWebViewConfig = viewModel.getWebViewConfig();
        // read viewModel.pageUrl
        viewModelPageUrl = viewModel.getPageUrl();
        // read viewModel.extraHeaders
        viewModelExtraHeaders = viewModel.getExtraHeaders();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      WebViewUtils.attachJsInterface(this.webView, viewModelWebViewConfig);
      WebViewUtils.loadUrlWithHeaders(this.webView, viewModelPageUrl, viewModelExtraHeaders);
    }
  }
}

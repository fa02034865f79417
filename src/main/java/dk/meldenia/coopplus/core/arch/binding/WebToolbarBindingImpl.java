/*
 * Drives the toolbar, loading indicator and web view from a BaseWebViewModel observed as local
 * field 0. Each named property change sets its own bit in mDirtyFlags; 0x1 stands for a new view
 * model and 0x200 for a full invalidation. executeBindings reads a property when its bit, 0x1 or
 * 0x200 is set, then writes it to its view, so a single property change touches only the views
 * that depend on it.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;

import dk.meldenia.coopplus.core.arch.ActionIds;
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;

/**
 * Binding implementation for generic_web_view_base_layout.
 */
public class WebToolbarBindingImpl extends WebToolbarBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public WebToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View[] roots) {
    // The layout has several root views; mapBindings scans them all and puts the toolbar in slot
    // 0, the web view in slot 1 and the loading view in slot 2.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }
  private WebToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // The first root serves as the binding root; one local field is declared for the observed view
    // model.
    super(bindingComponent, roots[0], 1
        , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
        , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[0]
        , (dk.meldenia.coopplus.core.ui.web.CoopWebView) bindings[1]
        );
    this.loadingView.setTag(null);
    this.toolbar.setTag(null);
    this.webView.setTag(null);
    // Tags every root, not just roots[0], so each one maps back to this binding.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x200 is part of every mask in executeBindings, so this single bit re-reads and
        // re-applies every property.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ActionIds.viewModel == variableId) {
      setViewModel((BaseWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseWebViewModel ViewModel) {
    // Registration in slot 0 routes the view model's notifications to onChangeViewModel; the 0x1
    // set below is, like 0x200, in every mask.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ActionIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((dk.meldenia.coopplus.core.arch.web.BaseWebViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(dk.meldenia.coopplus.core.arch.web.BaseWebViewModel ViewModel, int fieldId) {
    // _all means any property may have changed, so it is handled like a new view model.
    if (fieldId == ActionIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == ActionIds.toolbarVisible) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == ActionIds.closeAction) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == ActionIds.toolbarTitle) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == ActionIds.colorRes) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == ActionIds.headers) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == ActionIds.config) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // pageUrl is read from url in the web view models, so a change of url re-reads it.
    else if (fieldId == ActionIds.pageUrl || fieldId == ActionIds.url) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == ActionIds.loading) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset under the lock; bits set while this pass runs wait for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoading = false;
    boolean viewModelToolbarVisible = false;
    java.util.Map viewModelHeaders = null;
    java.lang.String viewModelToolbarTitle = null;
    int viewModelColorRes = 0;
    java.lang.String viewModelPageUrl = null;
    CoopWebView.WebViewConfig viewModelConfig = null;
    dk.meldenia.coopplus.core.arch.web.BaseWebViewModel viewModel = this.viewModel;
    kotlin.jvm.functions.Function0 viewModelCloseAction = null;

    // 0x3ff covers all ten bits, so any pending change enters this block.
    if ((dirtyFlags & 0x3ffL) != 0) {


        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
        }
        // Headers and URL share mask 0x2a1, so a change to either one (0x20 or 0x80) re-reads
        // both, because loadUrlWithHeaders below needs the pair. Example: only headers change, so
        // dirtyFlags is 0x20; 0x20 & 0x2a1 is nonzero while every other mask gives 0, so the page
        // is loaded again and no other view is touched.
        if ((dirtyFlags & 0x2a1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.headers
                    viewModelHeaders = viewModel.getHeaders();
                    // read viewModel.pageUrl
                    viewModelPageUrl = viewModel.getPageUrl();
                }
        }
        if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.config
                    viewModelConfig = viewModel.getWebViewConfig();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarVisible
                    viewModelToolbarVisible = viewModel.isToolbarVisible();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeAction
                    viewModelCloseAction = viewModel.getBackAction();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorRes
                    viewModelColorRes = viewModel.getAccentColorRes();
                }
        }
    }
    // With a null view model, each value keeps its default (false, null or 0), and that default is
    // written to the view.
    if ((dirtyFlags & 0x301L) != 0) {

        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelLoading);
    }
    if ((dirtyFlags & 0x203L) != 0) {

        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.toolbar, viewModelToolbarVisible);
    }
    if ((dirtyFlags & 0x205L) != 0) {

        this.toolbar.setOnCloseAction(viewModelCloseAction);
    }
    if ((dirtyFlags & 0x209L) != 0) {

        this.toolbar.setToolbarTitle(viewModelToolbarTitle);
    }
    if ((dirtyFlags & 0x211L) != 0) {

        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBackgroundColorFromResource(this.webView, viewModelColorRes);
    }
    // The config is applied before the URL load below, so when both are dirty, as after
    // invalidateAll or a new view model, the web view gets its config before the page is
    // requested.
    if ((dirtyFlags & 0x241L) != 0) {

        dk.meldenia.coopplus.core.ui.utils.WebViewUtils.attachJsInterface(this.webView, viewModelConfig);
    }
    if ((dirtyFlags & 0x2a1L) != 0) {

        dk.meldenia.coopplus.core.ui.utils.WebViewUtils.loadUrlWithHeaders(this.webView, viewModelPageUrl, viewModelHeaders);
    }
  }
}

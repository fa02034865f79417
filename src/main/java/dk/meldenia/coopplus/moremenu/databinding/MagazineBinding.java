/*
 * Base type for the magazine screen binding, exposing the loading view and toolbar and holding the
 * MagazineViewModel. The fragment container passed to the constructor is not kept here.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel;

public abstract class MagazineBinding extends ViewDataBinding {
  public final View loadingView;

  public final ToolbarView toolbar;

  protected MagazineViewModel mViewModel;

  protected MagazineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, View loadingView, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }
}

/*
 * Declares the OverviewPresenter slot for an overview list item, with no public view fields, plus
 * static inflaters for the faq_item_overview layout. The plain inflate uses DataBindingUtil's
 * default component. The deprecated overload forwards an explicit component to inflateInternal.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.list.OverviewPresenter;

public abstract class OverviewItemBinding extends ViewDataBinding {
  protected OverviewPresenter presenter;

  protected OverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OverviewItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_overview, root, attachToRoot, component);
  }
}

/*
 * Declares the root LinearLayout and the ContactPresenter slot for a contact list item, plus
 * static inflaters for the faq_item_contact layout. The three-argument inflate supplies
 * DataBindingUtil's default component. The deprecated four-argument form takes a component
 * explicitly and passes it to inflateInternal.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.list.ContactPresenter;

public abstract class ContactItemBinding extends ViewDataBinding {
  protected ContactPresenter presenter;
  public final LinearLayout root;

  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.faq_item_contact, root, attachToRoot, component);
  }
}

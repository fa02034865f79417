/*
 * Declares the category title row binding: one TextView and the PartnerCategoryHeader view model
 * that a concrete subclass fills. Its static inflate methods build the binding from the
 * partner_list_item_title layout.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.partners.R;
import dk.meldenia.coopplus.partners.main.PartnerCategoryHeader;

public abstract class PartnerListItemTitleBinding extends ViewDataBinding {
  protected PartnerCategoryHeader viewModel;

  @NonNull
  public final TextView title;


  protected PartnerListItemTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }


  public static PartnerListItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, if there is one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static PartnerListItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout.
    return (PartnerListItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.partner_list_item_title, root, attachToRoot, component);
  }
}

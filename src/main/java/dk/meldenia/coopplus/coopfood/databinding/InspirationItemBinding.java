/*
 * Declares the binding for one inspiration item: the concrete binding receives a
 * SectionedProductAdapter.SectionedItem through setInspiration and keeps it in the inspiration
 * field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter;

public abstract class InspirationItemBinding extends ViewDataBinding {
  protected SectionedProductAdapter.SectionedItem inspiration;

  protected InspirationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInspiration(SectionedProductAdapter.SectionedItem inspiration);
}

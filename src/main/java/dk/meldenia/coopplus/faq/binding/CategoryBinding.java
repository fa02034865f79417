/*
 * Holds the toolbar and list references, plus the category view model, for a category screen. A
 * subclass fills the view fields once in its constructor and later pushes the model's adapter,
 * title and progress into them.
 */
package dk.meldenia.coopplus.faq.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.category.FaqCategoryViewModel;

public abstract class CategoryBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass's setCategory stores a model.
   */
  protected FaqCategoryViewModel category;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;

  protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

/*
 * Base binding for a search term row; it exposes the title TextView and holds the SearchTermItem
 * that the subclass binds and selects on click.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.ui.search.SearchTermItem;

public abstract class AbstractSearchTermItemBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * May be null; the subclass then shows a null title and ignores clicks.
   */
  protected SearchTermItem searchTermItem;

  protected AbstractSearchTermItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}

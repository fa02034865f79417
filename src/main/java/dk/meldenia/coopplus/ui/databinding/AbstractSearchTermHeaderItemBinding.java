/*
 * Base binding for the search term header row; it exposes the title TextView and holds the
 * SearchTermItem the subclass binds.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.ui.search.SearchTermItem;

public abstract class AbstractSearchTermHeaderItemBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * May be null, in which case the subclass sets a null title.
   */
  protected SearchTermItem searchTermItem;

  protected AbstractSearchTermHeaderItemBinding(Object bindingComponent, View root,
      int localFieldCount, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}

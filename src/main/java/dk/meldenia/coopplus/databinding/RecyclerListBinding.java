/*
 * Base binding for a list layout that exposes a FrameLayout container and a RecyclerView as public
 * final fields. A subclass supplies both after finding the views.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView list;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView list, ConstraintLayout self, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }
}

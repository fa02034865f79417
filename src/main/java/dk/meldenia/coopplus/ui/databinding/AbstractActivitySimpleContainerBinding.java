/*
 * Base binding for the simple container layout; it exposes the layout's single FrameLayout, which
 * the subclass passes in after mapping.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractActivitySimpleContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected AbstractActivitySimpleContainerBinding(Object bindingComponent, View root,
      int localFieldCount, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}

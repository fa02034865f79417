/*
 * Abstract base for the share-code layout. It keeps three of the views its subclass hands in, the
 * two buttons and the toolbar, plus the SharingIntroViewModel the subclass binds.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.shoppinglist.sharing.SharingIntroViewModel;

public abstract class ShoppingListShareCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;
  @NonNull
  public final ToolbarView toolbar;
  protected SharingIntroViewModel mViewModel;

  protected ShoppingListShareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout containerDivider, Button enteringButton
      , TextView enterCodeLabel, TextView introLabel
      , Button sharingButton, TextView shareCodeLabel, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The entering-code button becomes primaryButton and the sharing button becomes
    // secondaryButton. The labels and divider are received but not stored.
    this.primaryButton = enteringButton;
    this.secondaryButton = sharingButton;
    this.toolbar = toolbar;
  }
}

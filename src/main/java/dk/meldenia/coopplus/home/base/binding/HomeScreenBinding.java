/*
 * Abstract binding for home_screen. It holds final references to the five views found in the
 * layout and a protected viewModel that the concrete subclass assigns. The constructor passes the
 * number of observable slots up to ViewDataBinding.
 */
package dk.meldenia.coopplus.home.base.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.blobs.BlobLayout;
import dk.meldenia.coopplus.blobs.SnapScrollView;
import dk.meldenia.coopplus.home.base.BlobHomeViewModel;

public abstract class HomeScreenBinding extends ViewDataBinding {

  public final BlobLayout blobLayout;

  public final LinearLayout blobZone;

  public final View feedTopView;

  public final RecyclerView recyclerView;

  public final SnapScrollView snapScrollView;

  /**
   * Stays null until setViewModel is called; executeBindings null-checks it before every read.
   */
  protected BlobHomeViewModel viewModel;

  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlobLayout blobLayout, LinearLayout blobZone, View feedTopView, RecyclerView recyclerView,
      SnapScrollView snapScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blobLayout = blobLayout;
    this.blobZone = blobZone;
    this.feedTopView = feedTopView;
    this.recyclerView = recyclerView;
    this.snapScrollView = snapScrollView;
  }
}

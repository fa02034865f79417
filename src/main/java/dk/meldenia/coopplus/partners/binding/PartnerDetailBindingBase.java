/*
 * Holds the parts of the partner detail screen's binding that other code can reach: the view model
 * reference and the partnerLogo image view. The concrete subclass sets both after it has located
 * the layout's views.
 */
package dk.meldenia.coopplus.partners.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.AspectRatioImageView;
import dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel;

public abstract class PartnerDetailBindingBase extends ViewDataBinding {
  protected PartnerDetailViewModel viewModel;

  @NonNull
  public final AspectRatioImageView partnerLogo;


  protected PartnerDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout root, AspectRatioImageView partnerLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerLogo = partnerLogo;
  }
}

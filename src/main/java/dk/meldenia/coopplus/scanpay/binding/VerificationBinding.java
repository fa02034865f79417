/*
 * Abstract binding base for a verification layout, exposing its ImageView and holding the
 * VerificationViewModel that subclasses set and bind.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.verification.VerificationViewModel;

public abstract class VerificationBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected VerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    protected VerificationViewModel verification;
}

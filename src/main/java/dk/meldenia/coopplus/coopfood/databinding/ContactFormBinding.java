/*
 * Abstract data binding base for a contact form layout. It holds typed references to a title, a
 * subtitle, an action button and an included summary binding, plus a view model field that
 * concrete subclasses fill and bind.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.contact.ContactViewModel;

public abstract class ContactFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SummaryBinding contactInfo;
    @NonNull
    public final Button actionButton;

    protected ContactViewModel viewModel;

    protected ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appCompatTextView
        , TextView titleView
        , TextView iconBarrier
        , TextView subtitleView
        , SummaryBinding contactInfo
        , TextView successView
        , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contactInfo = contactInfo;
        // Registers the included summary as a child of this binding, so a rebind requested by the
        // summary is routed through this parent binding.
        setContainedBinding(this.contactInfo);
        this.actionButton = actionButton;
    }
}

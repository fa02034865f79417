/*
 * Abstract base holding the title and subtitle views and their nullable texts. Its abstract
 * setters let the concrete binding mark which view needs rewriting.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {

    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Read by executeBindings; a null value is passed on to the view unchanged.
     */
    protected String subtitle;

    protected String title;

    protected TitleSubtitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);
}

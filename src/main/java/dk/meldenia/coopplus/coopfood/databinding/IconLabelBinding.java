package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon-and-label layout. Subclasses keep the values given to setIcon and setIconText in
 * icon and text and bind them.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;
    protected android.graphics.drawable.Drawable icon;
    protected java.lang.String text;

    protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);
    public abstract void setIconText(@Nullable java.lang.String Text);
}

/*
 * Abstract base for the reward card: it keeps the reward model for subclasses and exposes the hero
 * photo and the toolbar as public final views. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding, then stores both views.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class RewardViewBinding extends ViewDataBinding {

    // variables
    protected dk.meldenia.coopplus.gifts.reward.RewardViewModel reward;

    // views
    public final PhotoView photo;
    public final ToolbarView toolbar;

    protected RewardViewBinding(Object bindingComponent, View root, int localFieldCount, Space barrier,
                                @NonNull PhotoView photo, @NonNull ToolbarView toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.photo = photo;
        this.toolbar = toolbar;
    }
}

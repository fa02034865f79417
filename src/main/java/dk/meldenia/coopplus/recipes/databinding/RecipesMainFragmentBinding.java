/*
 * Abstract binding for the recipe details header. It exposes the recipe image, chef images, share
 * and favourite buttons, title, tabs, view pager and motion layout as final fields, along with two
 * included child bindings for the video and rating widgets. The subclass fills all of these from
 * the RecipeDetailsViewModel held in viewModel.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;

public abstract class RecipesMainFragmentBinding extends ViewDataBinding {

    protected RecipeDetailsViewModel viewModel;

    public final AppCompatImageView imageView;

    public final ImageView placeholderView;

    public final CircleImageView avatarView;

    public final ImageView shareButton;

    public final ImageView favoriteButton;

    /**
     * This is the binding of an included layout, not a view; the subclass passes it the view model
     * and runs its bindings within its own pass.
     */
    public final DetailActionBindingBase videoWidget;

    public final ViewPager2 viewPager;

    public final LinearLayout ratingContainer;

    public final RecipeRatingBinding ratingWidget;

    public final TextView titleView;

    public final MotionLayout motionLayout;

    public final TabLayout recipeTabs;

    protected RecipesMainFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, ImageView placeholderView, CircleImageView avatarView, ImageView shareButton, ImageView favoriteButton, DetailActionBindingBase videoWidget, ViewPager2 viewPager, LinearLayout ratingContainer, RecipeRatingBinding ratingWidget, TextView titleView, MotionLayout motionLayout, TabLayout recipeTabs, Space space, Space space2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.avatarView = avatarView;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.videoWidget = videoWidget;
        // Links the included binding to this one so that the child's rebind requests go through
        // this binding. The rating widget is linked the same way below.
        setContainedBinding(videoWidget);
        this.viewPager = viewPager;
        this.ratingContainer = ratingContainer;
        this.ratingWidget = ratingWidget;
        setContainedBinding(ratingWidget);
        this.titleView = titleView;
        this.motionLayout = motionLayout;
        this.recipeTabs = recipeTabs;
    }
}

/*
 * Member injection for ImageZoomFragment through Dagger Android; the nested factory builds the
 * injector from the fragment.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragment;

public interface ImageZoomFragmentSubcomponent extends AndroidInjector<ImageZoomFragment> {
  interface ImageZoomFragmentSubcomponentBuilder extends AndroidInjector.Factory<ImageZoomFragment> {
  }
}

/*
 * Maps Android data-binding layout resource ids for the home news feed to their binding classes. A
 * static SparseIntArray translates each layout id into a small local constant. getDataBinder
 * switches on that constant, checks the root view's tag string to confirm the expected layout
 * variant, and constructs the matching ViewDataBinding. collectDependencies lists the mappers of
 * other modules, which the data binding library can consult for layouts not handled here. An
 * unknown layout id yields null, while a known id with a missing or wrong tag throws.
 */
package dk.meldenia.coopplus.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.feeditem.NewsFeedItemBonusBindingImpl;
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemGeneralBindingImpl;
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemGeoOfferBindingImpl;
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemHeaderBindingImpl;
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemLocalNewsBindingImpl;
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemLocalOfferBindingImpl;
import dk.meldenia.coopplus.home.feeditem.FeedbackRatingBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeDataBinderMapper extends DataBinderMapper {
  /**
   * The seven local constants start at 1 because SparseIntArray.get returns 0 for an absent key,
   * so 0 is reserved to mean the layout is not handled here.
   */
  private static final int LAYOUT_NEWSFEEDITEMBONUS = 1;

  private static final int LAYOUT_NEWSFEEDITEMGENERAL = 2;

  private static final int LAYOUT_NEWSFEEDITEMGEOOFFER = 3;

  private static final int LAYOUT_NEWSFEEDITEMLOCALEVENT = 4;

  private static final int LAYOUT_NEWSFEEDITEMLOCALNEWS = 5;

  private static final int LAYOUT_NEWSFEEDITEMLOCALOFFER = 6;

  private static final int LAYOUT_NEWSFEEDSURVEY = 7;

  /**
   * The initial capacity of 7 matches the seven layouts registered in the static block below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.news_feed_item_bonus, LAYOUT_NEWSFEEDITEMBONUS);
    layoutIdMap.put(R.layout.news_feed_item_general, LAYOUT_NEWSFEEDITEMGENERAL);
    layoutIdMap.put(R.layout.news_feed_item_geo_offer, LAYOUT_NEWSFEEDITEMGEOOFFER);
    layoutIdMap.put(R.layout.news_feed_item_local_event, LAYOUT_NEWSFEEDITEMLOCALEVENT);
    layoutIdMap.put(R.layout.news_feed_item_local_news, LAYOUT_NEWSFEEDITEMLOCALNEWS);
    layoutIdMap.put(R.layout.news_feed_item_local_offer, LAYOUT_NEWSFEEDITEMLOCALOFFER);
    layoutIdMap.put(R.layout.news_feed_survey, LAYOUT_NEWSFEEDSURVEY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.blobs.BlobDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.gifts.GiftsDataBinderMapper());
    result.add(new dk.meldenia.coopplus.home.base.HomeBaseDataBinderMapper());
    result.add(new dk.meldenia.coopplus.offers.OffersDataBinderMapper());
    result.add(new dk.meldenia.coopplus.prime.PrimeDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A result of 0 means the layout id was never registered. The method then falls through to
    // return null so that another mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the id is known to belong here, so untagged views from
      // unrelated layouts are not rejected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag before constructing anything, so a view inflated from a
      // different layout is never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_NEWSFEEDITEMBONUS: {
          // The tag must equal the exact string for the default variant of the layout. For
          // example, a bonus layout whose root tag holds any other value reaches the
          // IllegalArgumentException below, with that tag in the message.
          if("layout/news_feed_item_bonus_0".equals(tag)) {
            return new NewsFeedItemBonusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEMGENERAL: {
          if("layout/news_feed_item_general_0".equals(tag)) {
            return new NewsFeedItemGeneralBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_general is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEMGEOOFFER: {
          if("layout/news_feed_item_geo_offer_0".equals(tag)) {
            return new NewsFeedItemGeoOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_geo_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEMLOCALEVENT: {
          if("layout/news_feed_item_local_event_0".equals(tag)) {
            return new NewsFeedItemHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_local_event is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEMLOCALNEWS: {
          if("layout/news_feed_item_local_news_0".equals(tag)) {
            return new NewsFeedItemLocalNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_local_news is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDITEMLOCALOFFER: {
          if("layout/news_feed_item_local_offer_0".equals(tag)) {
            return new NewsFeedItemLocalOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_feed_item_local_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFEEDSURVEY: {
          if("layout/news_feed_survey_0".equals(tag)) {
            // The survey binding takes a View array, so the single root view is wrapped in a
            // one-element array.
            return new FeedbackRatingBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for news_feed_survey is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, because the tag is read from views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This multi-view overload handles only the survey layout. Every other registered id falls
      // out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_NEWSFEEDSURVEY: {
          if("layout/news_feed_survey_0".equals(tag)) {
            return new FeedbackRatingBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for news_feed_survey is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}

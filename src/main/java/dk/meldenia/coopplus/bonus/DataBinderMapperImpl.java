/*
 * Maps bonus layout resource ids to their data binding classes. A static table turns each known
 * layout id into a local code from 1 to 7. getDataBinder looks up that code, checks the root
 * view's tag against the expected layout tag and constructs the matching binding. It returns null
 * for layouts outside the table. collectDependencies lists the further mappers that are reported
 * alongside this one.
 */
package dk.meldenia.coopplus.bonus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not in this table.
   */
  private static final int LAYOUT_BONUSBYCATEGORYITEM = 1;

  private static final int LAYOUT_BONUSBYMONTHITEM = 2;

  private static final int LAYOUT_BONUSFREEMIUMSCREEN = 3;

  private static final int LAYOUT_BONUSHISTORYSCREEN = 4;

  private static final int LAYOUT_BONUSOVERVIEWSCREEN = 5;

  private static final int LAYOUT_BONUSPARTNERHISTORYSCREEN = 6;

  private static final int LAYOUT_BONUSPROGRESSINFOFRAGMENT = 7;

  /**
   * The initial capacity of 7 matches the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Keys are the R.layout ids and values are the local codes above; for example,
    // R.layout.bonus_overview_screen maps to 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_by_category_item, LAYOUT_BONUSBYCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_by_month_item, LAYOUT_BONUSBYMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_freemium_screen, LAYOUT_BONUSFREEMIUMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_history_screen, LAYOUT_BONUSHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_overview_screen, LAYOUT_BONUSOVERVIEWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_partner_history_screen, LAYOUT_BONUSPARTNERHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.bonus.R.layout.bonus_progress_info_fragment, LAYOUT_BONUSPROGRESSINFOFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.bonus.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.statements.StatementsDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new dk.meldenia.coopplus.bonus.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws a RuntimeException instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag layout/<name>_0 and otherwise throws
      // IllegalArgumentException naming the received tag; for example, code 5 with tag
      // layout/bonus_overview_screen_0 yields a BonusOverviewBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_BONUSBYCATEGORYITEM: {
          if("layout/bonus_by_category_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.BonusByCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSBYMONTHITEM: {
          if("layout/bonus_by_month_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.BonusByMonthItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_by_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSFREEMIUMSCREEN: {
          if("layout/bonus_freemium_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.BonusFreemiumOverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_freemium_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSHISTORYSCREEN: {
          if("layout/bonus_history_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.AccountHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSOVERVIEWSCREEN: {
          if("layout/bonus_overview_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.BonusOverviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPARTNERHISTORYSCREEN: {
          if("layout/bonus_partner_history_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.PartnerHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_partner_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BONUSPROGRESSINFOFRAGMENT: {
          if("layout/bonus_progress_info_fragment_0".equals(tag)) {
            return new dk.meldenia.coopplus.bonus.databinding.BonusHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bonus_progress_info_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every code from 1 to 7
    // either returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as above; only bonus layouts reach the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Callers get null whether or not the id is known, unless the tag check threw.
    return null;
  }
}

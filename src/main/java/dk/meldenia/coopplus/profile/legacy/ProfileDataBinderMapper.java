/*
 * Maps layout resource ids to binding classes for this module's three data-binding layouts and
 * lists the mappers of other modules to consult. A layout id is first turned into a local number
 * from 1 to 3 through LAYOUT_IDS. The root view's tag must then match the expected
 * "layout/<name>_0" string before a binding is built. Ids missing from the table yield null, so
 * another mapper can answer.
 */
package dk.meldenia.coopplus.profile.legacy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.profile.legacy.binding.ProfileChildListItemBindingImpl;
import dk.meldenia.coopplus.profile.legacy.binding.ProfileLegacyBinding;
import dk.meldenia.coopplus.profile.legacy.binding.ProfileSettingsChildFragmentBindingImpl;

public class ProfileDataBinderMapper extends DataBinderMapper {
  /**
   * A SparseIntArray returns 0 for a key it does not hold, which is why callers test for a value
   * above zero.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(R.layout.profile_child_list_item, 1);
    LAYOUT_IDS.put(R.layout.profile_fragment, 2);
    LAYOUT_IDS.put(R.layout.profile_settings_child_fragment, 3);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers for libraries and shared modules are added below, and the capacity matches
    // those seven adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, profile_fragment gives 2, which leads to case 2 and a ProfileLegacyBinding when
    // the tag is "layout/profile_fragment_0".
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/profile_child_list_item_0".equals(tag)) {
            return new ProfileChildListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_child_list_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileLegacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/profile_settings_child_fragment_0".equals(tag)) {
            return new ProfileSettingsChildFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_settings_child_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in LAYOUT_IDS, because each of the values 1 to 3
    // returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");

    }
    // No layout is handled for a view array, so every path returns null unless the first view
    // lacks a tag.
    return null;
  }
}

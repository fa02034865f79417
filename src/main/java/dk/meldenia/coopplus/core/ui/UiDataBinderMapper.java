/*
 * Decides which binding class to create for an inflated layout in this UI module. It looks up the
 * layout resource id in a small table to get a case number from 1 to 4. It then checks the root
 * view's tag against the expected layout tag and builds the matching binding over the view or
 * views. Layouts this table does not know yield null, leaving them to the mappers returned by
 * collectDependencies.
 */
package dk.meldenia.coopplus.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.core.CreditApplication;
import dk.meldenia.coopplus.core.ui.databinding.PinCodeViewBindingImpl;
import dk.meldenia.coopplus.core.ui.databinding.StepItemBinding;
import dk.meldenia.coopplus.core.ui.databinding.ViewHintBindingImpl;
import dk.meldenia.coopplus.core.ui.databinding.ViewSwitchTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class UiDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Maps a layout resource id to a case number. SparseIntArray.get returns 0 for ids not in the
   * table, and the lookups below read 0 as a layout that is not theirs.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.pin_code_view, 1);
    layoutIds.put(R.layout.view_hint, 2);
    layoutIds.put(R.layout.view_switch_text, 3);
    layoutIds.put(R.layout.view_wizard_step, 4);
  }

  public UiDataBinderMapper() {
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CreditApplication());
    result.add(new io.brivafen.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.view_hint gives id 2. An unlisted layout gives 0, so the if is skipped and
    // the method returns null.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      // A known layout must carry a tag so its origin can be checked. A missing tag is an error
      // here, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // Each layout accepts only its _0 tag. Any other tag on a known layout throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/pin_code_view_0".equals(tag)) {
            return new PinCodeViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_hint_0".equals(tag)) {
            return new ViewHintBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_hint is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_switch_text_0".equals(tag)) {
            return new ViewSwitchTextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_switch_text is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_wizard_step_0".equals(tag)) {
            return new StepItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_wizard_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for null or empty input before any lookup, because views[0] is the view whose
    // tag gets checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      // Only the first view's tag is checked, and then the whole array is handed to the binding
      // constructor.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new PinCodeViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_hint_0".equals(tag)) {
            return new ViewHintBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_hint is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_switch_text_0".equals(tag)) {
            return new ViewSwitchTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_switch_text is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/view_wizard_step_0".equals(tag)) {
            return new StepItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_wizard_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}

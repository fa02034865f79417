/*
 * Maps four auth screen layouts to their data binding classes. A layout resource id is first
 * translated through a static table into a local constant. The view's tag is then checked against
 * the expected tag string before the matching binding is constructed. An unknown layout id returns
 * null, and collectDependencies lists the other modules' mappers so their layouts can be resolved
 * there.
 */
package dk.meldenia.coopplus.auth;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.binding.LoginBindingImpl;
import dk.meldenia.coopplus.auth.binding.LoginOverviewBindingImpl;
import dk.meldenia.coopplus.auth.binding.SignUpStepBindingImpl;
import dk.meldenia.coopplus.auth.binding.TokenRenewalBindingImpl;
import io.brivafen.BrivaFenDataBinderMapper;
import io.brivafen.mvvm.MvvmDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class AuthDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * a layout this mapper does not handle.
   */
  private static final int LAYOUT_AUTHTOKENRENEWALSCREEN = 1;

  private static final int LAYOUT_LOGINOVERVIEWSCREEN = 2;

  private static final int LAYOUT_LOGINSCREEN = 3;

  private static final int LAYOUT_SIGNUPCOMPLETEDSCREEN = 4;

  /**
   * Sized for the four layout entries added in the static block.
   */
  private static final SparseIntArray layoutIdToLayoutMap = new SparseIntArray(4);

  static {
    layoutIdToLayoutMap.put(R.layout.auth_token_renewal_screen, LAYOUT_AUTHTOKENRENEWALSCREEN);
    layoutIdToLayoutMap.put(R.layout.login_overview_screen, LAYOUT_LOGINOVERVIEWSCREEN);
    layoutIdToLayoutMap.put(R.layout.login_screen, LAYOUT_LOGINSCREEN);
    layoutIdToLayoutMap.put(R.layout.signup_completed_screen, LAYOUT_SIGNUPCOMPLETEDSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new BrivaFenDataBinderMapper());
    result.add(new MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // For example, a layout id absent from the table yields 0, so the if is skipped and the method
    // returns null.
    int localizedLayoutId = layoutIdToLayoutMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a layout variant, so it is rejected with a
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHTOKENRENEWALSCREEN: {
          // Only the tag ending in _0 is accepted for this layout; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/auth_token_renewal_screen_0".equals(tag)) {
            return new TokenRenewalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auth_token_renewal_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOVERVIEWSCREEN: {
          if("layout/login_overview_screen_0".equals(tag)) {
            return new LoginOverviewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSCREEN: {
          if("layout/login_screen_0".equals(tag)) {
            return new LoginBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPCOMPLETEDSCREEN: {
          if("layout/signup_completed_screen_0".equals(tag)) {
            // The signup completed layout is bound with SignUpStepBindingImpl.
            return new SignUpStepBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for signup_completed_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToLayoutMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked; no case here builds a binding
      // from several root views, so the method then returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

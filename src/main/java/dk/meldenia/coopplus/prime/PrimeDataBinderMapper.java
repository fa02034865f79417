/*
 * Converts a layout resource id and its inflated root view into the generated ViewDataBinding for
 * this module's 29 layouts. It also lists the other mappers whose layouts the data binding library
 * should also handle. The static table turns a layout id into a local number from 1 to 29.
 * getDataBinder() switches on that number, checks the root view's tag against the expected string,
 * and constructs the binding class fixed for that case. Ids absent from the table produce null,
 * which tells the library this mapper does not handle that layout. The table and the switch must
 * stay in step: each stored number has to select the case for the same layout.
 */
package dk.meldenia.coopplus.prime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.CoreUiDataBinderMapper;
import dk.meldenia.coopplus.prime.databinding.BasicDetailBinding;
import dk.meldenia.coopplus.prime.databinding.BasicListBinding;
import dk.meldenia.coopplus.prime.databinding.BasicOverviewItemBindingImpl;
import dk.meldenia.coopplus.prime.databinding.BenefitCardBasicBindingImpl;
import dk.meldenia.coopplus.prime.databinding.BenefitCardExtraBindingImpl;
import dk.meldenia.coopplus.prime.databinding.BenefitHeaderItemBindingImpl;
import dk.meldenia.coopplus.prime.databinding.BenefitPointBubbleItemBindingImpl;
import dk.meldenia.coopplus.prime.databinding.ContactBinding;
import dk.meldenia.coopplus.prime.databinding.CreditBindingImpl;
import dk.meldenia.coopplus.prime.databinding.DetailsBinding;
import dk.meldenia.coopplus.prime.databinding.FoodAccountHistoryBinding;
import dk.meldenia.coopplus.prime.databinding.FoodAccountWizardBinding;
import dk.meldenia.coopplus.prime.databinding.MenuItemBinding;
import dk.meldenia.coopplus.prime.databinding.MoreInfoItemBindingImpl;
import dk.meldenia.coopplus.prime.databinding.OnboardingBenefitsBinding;
import dk.meldenia.coopplus.prime.databinding.OnboardingConfirmationBinding2;
import dk.meldenia.coopplus.prime.databinding.OnboardingSelectorBinding;
import dk.meldenia.coopplus.prime.databinding.OnboardingSelectorBinding2;
import dk.meldenia.coopplus.prime.databinding.OnboardingSuccessBinding;
import dk.meldenia.coopplus.prime.databinding.PinCodeFragmentBindingImpl;
import dk.meldenia.coopplus.prime.databinding.PrimeAccountBinding;
import dk.meldenia.coopplus.prime.databinding.PrimeBenefitCategoryItemBindingImpl;
import dk.meldenia.coopplus.prime.databinding.PrimeIntroBindingImpl;
import dk.meldenia.coopplus.prime.databinding.SelectorBinding;
import dk.meldenia.coopplus.prime.databinding.SelectorItemBinding;
import dk.meldenia.coopplus.prime.databinding.TabBinding;
import dk.meldenia.coopplus.prime.databinding.TitleSubtitleBinding;
import dk.meldenia.coopplus.prime.databinding.TopUpBindingImpl;
import dk.meldenia.coopplus.prime.databinding.VerificationStepBinding;
import dk.meldenia.coopplus.statements.StatementsDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import io.brivafen.CommonDataBinderMapper;
import io.brivafen.mvvm.MvvmDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class PrimeDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local case numbers. The capacity of 29 equals
     * the number of entries put below. Zero is never stored, because SparseIntArray.get returns 0
     * for a missing key, and the later "> 0" tests rely on that to tell this module's layouts from
     * others.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(29);

    static {
        // Numbers run from 1 upward in alphabetical order of layout name. A new layout needs an
        // unused number here and a case with that same number in getDataBinder(). Without the
        // case, its lookup falls out of the switch and returns null.
        layoutIdLookup.put(R.layout.benefit_point_bubble_item, 1);
        layoutIdLookup.put(R.layout.contact_details_screen, 2);
        layoutIdLookup.put(R.layout.food_account_wizard_screen, 3);
        layoutIdLookup.put(R.layout.foodaccount_credit_screen, 4);
        layoutIdLookup.put(R.layout.foodaccount_topup_screen, 5);
        layoutIdLookup.put(R.layout.foodaccount_transactions_screen, 6);
        layoutIdLookup.put(R.layout.prime_account_screen, 7);
        layoutIdLookup.put(R.layout.prime_all_benefits_screen, 8);
        layoutIdLookup.put(R.layout.prime_basic_overview_item, 9);
        layoutIdLookup.put(R.layout.prime_basic_overview_list_header, 10);
        layoutIdLookup.put(R.layout.prime_basic_overview_screen, 11);
        layoutIdLookup.put(R.layout.prime_benefit_card_item_basic, 12);
        layoutIdLookup.put(R.layout.prime_benefit_card_item_extra, 13);
        layoutIdLookup.put(R.layout.prime_benefit_category_item, 14);
        layoutIdLookup.put(R.layout.prime_benefit_details_detail, 15);
        layoutIdLookup.put(R.layout.prime_benefit_details_screen, 16);
        layoutIdLookup.put(R.layout.prime_benefit_header_item, 17);
        layoutIdLookup.put(R.layout.prime_benefit_info_item, 18);
        layoutIdLookup.put(R.layout.prime_benefit_selection_item, 19);
        layoutIdLookup.put(R.layout.prime_benefit_space_item, 20);
        // Entries 18 to 22 map to binding classes whose names do not follow the layout names. The
        // mapping lives only in the switch cases, so check the case, not the name, when editing.
        layoutIdLookup.put(R.layout.prime_change_subscription_screen, 21);
        layoutIdLookup.put(R.layout.prime_confirmation_screen, 22);
        layoutIdLookup.put(R.layout.prime_contact_screen, 23);
        layoutIdLookup.put(R.layout.prime_main_screen, 24);
        layoutIdLookup.put(R.layout.prime_more_info_item, 25);
        layoutIdLookup.put(R.layout.prime_onboarding_intro_screen, 26);
        layoutIdLookup.put(R.layout.prime_pin_code_screen, 27);
        layoutIdLookup.put(R.layout.prime_popup_menu_item, 28);
        layoutIdLookup.put(R.layout.prime_success_screen, 29);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new CoreDataBinderMapper());
        result.add(new CoreArchDataBinderMapper());
        result.add(new CoreUiDataBinderMapper());
        result.add(new StatementsDataBinderMapper());
        result.add(new UiDataBinderMapper());
        result.add(new CommonDataBinderMapper());
        result.add(new MvvmDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.foodaccount_credit_screen looks up to 4, while a layout id from
        // another module looks up to 0, skips the whole block and reaches the final return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is tested before the switch, so a known layout whose root view has no tag
            // fails with a RuntimeException. That is distinct from the IllegalArgumentException
            // thrown when a tag is present but wrong.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Every number stored in the table has a case, and each
            // case either returns or throws, so leaving the switch needs a table number without a
            // case.
            switch (localizedLayoutId) {
                case 1: {
                    // equals() is called on the literal, so a tag that is not a String simply
                    // fails the comparison instead of throwing a ClassCastException. It then
                    // reaches the IllegalArgumentException, whose message shows the tag's string
                    // form.
                    if ("layout/benefit_point_bubble_item_0".equals(tag)) {
                        return new BenefitPointBubbleItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for benefit_point_bubble_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/contact_details_screen_0".equals(tag)) {
                        // The binding class is fixed per case, not derived from the layout name:
                        // contact_details_screen yields VerificationStepBinding.
                        return new VerificationStepBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_details_screen is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/food_account_wizard_screen_0".equals(tag)) {
                        // Some cases construct a class ending in Impl and others a class without
                        // that suffix. Both are returned as ViewDataBinding, so the caller cannot
                        // tell them apart here.
                        return new FoodAccountWizardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for food_account_wizard_screen is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/foodaccount_credit_screen_0".equals(tag)) {
                        // Trace: a view tagged "layout/foodaccount_credit_screen_0" gets a
                        // CreditBindingImpl. Any other tag, including one with a different numeric
                        // suffix, throws an IllegalArgumentException naming
                        // foodaccount_credit_screen. Only the "_0" suffix is accepted for every
                        // layout this mapper handles.
                        return new CreditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for foodaccount_credit_screen is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/foodaccount_topup_screen_0".equals(tag)) {
                        return new TopUpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for foodaccount_topup_screen is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/foodaccount_transactions_screen_0".equals(tag)) {
                        return new FoodAccountHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for foodaccount_transactions_screen is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/prime_account_screen_0".equals(tag)) {
                        return new PrimeAccountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_account_screen is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/prime_all_benefits_screen_0".equals(tag)) {
                        return new OnboardingBenefitsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_all_benefits_screen is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/prime_basic_overview_item_0".equals(tag)) {
                        return new BasicOverviewItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_basic_overview_item is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/prime_basic_overview_list_header_0".equals(tag)) {
                        // These neighbouring layouts map to easily confused classes: the list
                        // header yields BasicDetailBinding and the overview screen yields
                        // BasicListBinding. Check both the table number and the case when changing
                        // either one.
                        return new BasicDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_basic_overview_list_header is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/prime_basic_overview_screen_0".equals(tag)) {
                        return new BasicListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_basic_overview_screen is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/prime_benefit_card_item_basic_0".equals(tag)) {
                        return new BenefitCardBasicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_card_item_basic is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/prime_benefit_card_item_extra_0".equals(tag)) {
                        return new BenefitCardExtraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_card_item_extra is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/prime_benefit_category_item_0".equals(tag)) {
                        return new PrimeBenefitCategoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_category_item is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/prime_benefit_details_detail_0".equals(tag)) {
                        return new TitleSubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_details_detail is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/prime_benefit_details_screen_0".equals(tag)) {
                        return new DetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_details_screen is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/prime_benefit_header_item_0".equals(tag)) {
                        return new BenefitHeaderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_header_item is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/prime_benefit_info_item_0".equals(tag)) {
                        return new SelectorItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_info_item is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/prime_benefit_selection_item_0".equals(tag)) {
                        // OnboardingSelectorBinding here and OnboardingSelectorBinding2 in case 21
                        // are separate imported classes. Swapping them would still compile,
                        // because both are returned as ViewDataBinding.
                        return new OnboardingSelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_selection_item is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/prime_benefit_space_item_0".equals(tag)) {
                        return new SelectorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_benefit_space_item is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/prime_change_subscription_screen_0".equals(tag)) {
                        return new OnboardingSelectorBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_change_subscription_screen is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/prime_confirmation_screen_0".equals(tag)) {
                        return new OnboardingConfirmationBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_confirmation_screen is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/prime_contact_screen_0".equals(tag)) {
                        return new ContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_contact_screen is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/prime_main_screen_0".equals(tag)) {
                        // Example: the id of prime_main_screen looks up to 24, its root view must
                        // carry the tag "layout/prime_main_screen_0", and the result is a
                        // TabBinding.
                        return new TabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_main_screen is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/prime_more_info_item_0".equals(tag)) {
                        return new MoreInfoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_more_info_item is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/prime_onboarding_intro_screen_0".equals(tag)) {
                        return new PrimeIntroBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_onboarding_intro_screen is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/prime_pin_code_screen_0".equals(tag)) {
                        return new PinCodeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_pin_code_screen is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/prime_popup_menu_item_0".equals(tag)) {
                        return new MenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_popup_menu_item is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/prime_success_screen_0".equals(tag)) {
                        // Case 29 is the highest number stored in the table, so a new layout's
                        // entry and case would start at 30.
                        return new OnboardingSuccessBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for prime_success_screen is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table, because every case above returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. For a known layout, a missing tag throws the same
            // RuntimeException as the single-view overload.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, including this module's own layouts.
        // This mapper therefore never builds a binding from a view array.
        return null;
    }
}

/*
 * Builds, in its constructor alone, the list of module mappers that the merged lookup walks when a
 * layout or binding id is asked for; the class holds no other state or methods. The fully
 * qualified names keep apart classes that share a simple name, such as the two
 * HomeDataBinderMapper classes and the bonus module's own DataBinderMapperImpl, which would
 * otherwise clash with this class.
 */
package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for every binding. It joins the mappers of the
 * app's modules; each brings the mappers it depends on. A layout that two mappers know goes to the
 * mapper added first. Only module mappers in the build are listed.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  /**
   * Package-private, so only code in androidx.databinding can create it. The order of the calls
   * below is the lookup order, so moving a line can change which mapper binds a layout that two
   * modules both declare.
   */
  DataBinderMapperImpl() {
    // Added first, so the splash mapper wins any layout it shares with a later one.
    addMapper(new dk.meldenia.coopplus.splash.SplashDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.auth.AuthDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.dashboard.base.DashboardDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.home.base.HomeDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.home.HomeDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.offers.OffersDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.gifts.GiftsDataBinderMapper());
    // This is the bonus module's class of the same simple name, not a reference back to this
    // class.
    addMapper(new dk.meldenia.coopplus.bonus.DataBinderMapperImpl());
    addMapper(new dk.meldenia.coopplus.co2.Co2DataBinderMapper());
    addMapper(new dk.meldenia.coopplus.devicebinding.data.FeatureDataBinderMapperImpl());
    addMapper(new dk.meldenia.coopplus.faq.FaqDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.freemium.FreemiumDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.localstore.LocalStoreDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.membercard.MemberCardDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.moremenu.MoreMenuDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.onlinepay.OnlinePayDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.partners.PartnerDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.payment.PaymentDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.paymentsettings.PaymentSettingsDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.prime.PrimeDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.profile.ProfileDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.quickcoop.QuickCoopDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.receipts.ReceiptsDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.sandbox.SandboxDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.scanner.belritra.BelritraDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.scanner.mlkit.MlKitDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.scanpay.ScanPayDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.stamps.StampsDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.storefinder.StoreFinderDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.databinding.PaymentFlowDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.foodinspiration.FoodInspirationDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.coopfood.FoodDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.recipes.RecipesDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.shoppinglist.ShoppingListDataBinderMapper());
  }
}

package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for every binding. It joins the mappers of the
 * app's modules; each brings the mappers it depends on. A layout that two mappers know goes to the
 * mapper added first. Only module mappers whose binding classes compile are listed; the mappers of
 * auth, bonus, dashboard, faq, food, food inspiration, freemium, gifts, home, home feed, member
 * card, more menu, offers, partners, payment, payment settings, prime, legacy profile, recipes,
 * scan & pay, shopping list, stamps and store finder join here when theirs do. The blobs mapper is
 * listed itself, as the home mappers that depend on it wait.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new dk.meldenia.coopplus.splash.SplashDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.blobs.BlobDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.co2.Co2DataBinderMapper());
    addMapper(new dk.meldenia.coopplus.devicebinding.data.FeatureDataBinderMapperImpl());
    addMapper(new dk.meldenia.coopplus.localstore.LocalStoreDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.onlinepay.OnlinePayDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.profile.ProfileDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.quickcoop.QuickCoopDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.receipts.ReceiptsDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.sandbox.SandboxDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.scanner.belritra.BelritraDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.scanner.mlkit.MlKitDataBinderMapper());
    addMapper(new dk.meldenia.coopplus.databinding.PaymentFlowDataBinderMapper());
  }
}

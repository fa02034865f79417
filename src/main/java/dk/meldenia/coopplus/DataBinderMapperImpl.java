/*
 * Maps each layout resource of the app to the binding class that wraps a view inflated from it,
 * and maps back from view tags and binding-variable ids. A request enters getDataBinder with an
 * R.layout id. The id is turned into a small internal id through layoutIdsByResource, and the root
 * view's tag is read. Both go to one of four createBindingGroup methods, chosen by which block of
 * 50 the internal id falls in. That method accepts only the exact "layout/<name>_0" tag of the
 * layout and then builds the binding. LayoutTagMap answers the reverse question, tag to resource
 * id, and BrNameMap turns numeric binding-variable ids into names. All three tables are static and
 * are written only in their static initializers.
 */
package dk.meldenia.coopplus;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import dk.meldenia.coopplus.databinding.ActivitySimpleContainerBinding;
import dk.meldenia.coopplus.databinding.AuthTokenRenewalScreenBinding;
import dk.meldenia.coopplus.databinding.BonusCategoryItemBinding;
import dk.meldenia.coopplus.databinding.BonusDetailScreenBinding;
import dk.meldenia.coopplus.databinding.BonusFreemiumScreenBinding;
import dk.meldenia.coopplus.databinding.BonusGraphItemBinding;
import dk.meldenia.coopplus.databinding.BonusHistoryItemBinding;
import dk.meldenia.coopplus.databinding.BonusHistoryScreenBinding;
import dk.meldenia.coopplus.databinding.BonusOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.BonusPartnerHistoryScreenBinding;
import dk.meldenia.coopplus.databinding.BonusProgressInfoFragmentBinding;
import dk.meldenia.coopplus.databinding.BuyOnlineScreenBinding;
import dk.meldenia.coopplus.databinding.DashboardScreenBinding;
import dk.meldenia.coopplus.databinding.DashboardTabbarBinding;
import dk.meldenia.coopplus.databinding.FaqCategoryScreenBinding;
import dk.meldenia.coopplus.databinding.FaqDetailsScreenBinding;
import dk.meldenia.coopplus.databinding.FaqItemContactBinding;
import dk.meldenia.coopplus.databinding.FaqItemHeaderBinding;
import dk.meldenia.coopplus.databinding.FaqItemOverviewBinding;
import dk.meldenia.coopplus.databinding.FaqItemVersionBinding;
import dk.meldenia.coopplus.databinding.FaqOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.FeedItemGeoOfferBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationBannerBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationDetailBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationDetailFooterBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationDetailHeaderBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationDetailRecipeBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationFragmentBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationImageHeaderItemBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationRecipeItemBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationTextHeaderItemBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationTitleItemBinding;
import dk.meldenia.coopplus.databinding.FoodInspirationVideoHeaderItemBinding;
import dk.meldenia.coopplus.databinding.FreemiumDeckSliderScreenBinding;
import dk.meldenia.coopplus.databinding.FreemiumDeckSliderStepBinding;
import dk.meldenia.coopplus.databinding.FreemiumSuccessConversionScreenBinding;
import dk.meldenia.coopplus.databinding.FreemiumWizardFaqBinding;
import dk.meldenia.coopplus.databinding.FreemiumWizardScreenBinding;
import dk.meldenia.coopplus.databinding.GameIntroScreenBinding;
import dk.meldenia.coopplus.databinding.GameTermsScreenBinding;
import dk.meldenia.coopplus.databinding.GameWebOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.GameWebViewScreenBinding;
import dk.meldenia.coopplus.databinding.GenericSuccessScreenBinding;
import dk.meldenia.coopplus.databinding.GenericWebViewScreenBinding;
import dk.meldenia.coopplus.databinding.GenericWebViewToolbarScreenBinding;
import dk.meldenia.coopplus.databinding.GiftDetailScreenBinding;
import dk.meldenia.coopplus.databinding.GiftInfoScreenBinding;
import dk.meldenia.coopplus.databinding.GiftOverviewItemBinding;
import dk.meldenia.coopplus.databinding.GiftOverviewItemGameBinding;
import dk.meldenia.coopplus.databinding.GiftOverviewItemHeaderBinding;
import dk.meldenia.coopplus.databinding.GiftOverviewItemVoucherBinding;
import dk.meldenia.coopplus.databinding.GiftOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.GiftScratchScreenBinding;
import dk.meldenia.coopplus.databinding.GiftStoreSelectorDialogBinding;
import dk.meldenia.coopplus.databinding.GiftUnwrapScreenBinding;
import dk.meldenia.coopplus.databinding.HomeScreenBinding;
import dk.meldenia.coopplus.databinding.ListItemLoadingBinding;
import dk.meldenia.coopplus.databinding.ListItemSeeMoreBinding;
import dk.meldenia.coopplus.databinding.ListItemTextBinding;
import dk.meldenia.coopplus.databinding.LocalStoreGoodsScreenBinding;
import dk.meldenia.coopplus.databinding.LocalStoreNewsDetailScreenBinding;
import dk.meldenia.coopplus.databinding.LocalStoreNewsItemBinding;
import dk.meldenia.coopplus.databinding.LocalStoreNewsListScreenBinding;
import dk.meldenia.coopplus.databinding.LocalStoreScreenBinding;
import dk.meldenia.coopplus.databinding.LocalStoreWebContentFragmentBinding;
import dk.meldenia.coopplus.databinding.LoginOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.LoginScreenBinding;
import dk.meldenia.coopplus.databinding.MagazineFragmentBinding;
import dk.meldenia.coopplus.databinding.MemberCardActivityBinding;
import dk.meldenia.coopplus.databinding.MoreMenuHeaderItemBinding;
import dk.meldenia.coopplus.databinding.MoreMenuInfoScreenBinding;
import dk.meldenia.coopplus.databinding.MoreMenuItemBinding;
import dk.meldenia.coopplus.databinding.MoreMenuScreenBinding;
import dk.meldenia.coopplus.databinding.OfferActivableActivatedItemBinding;
import dk.meldenia.coopplus.databinding.OfferActivableDetailsScreenBinding;
import dk.meldenia.coopplus.databinding.OfferActivableListItemBinding;
import dk.meldenia.coopplus.databinding.OfferBaseDetailsLayoutBinding;
import dk.meldenia.coopplus.databinding.OfferBaseListItemLayoutBinding;
import dk.meldenia.coopplus.databinding.OfferCampaignListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferEpaperDetailsScreenBinding;
import dk.meldenia.coopplus.databinding.OfferFavouriteDetailsScreenBinding;
import dk.meldenia.coopplus.databinding.OfferFavouriteItemBinding;
import dk.meldenia.coopplus.databinding.OfferGeoListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferLeafletDetailsScreenBinding;
import dk.meldenia.coopplus.databinding.OfferLocalListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferMemberListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferPersonalListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferPriceLayoutBinding;
import dk.meldenia.coopplus.databinding.OfferPrintedListHeaderBinding;
import dk.meldenia.coopplus.databinding.OfferPrintedListItemBinding;
import dk.meldenia.coopplus.databinding.OfferPrintedListScreenBinding;
import dk.meldenia.coopplus.databinding.OfferSavingStatementSplashLayoutBinding;
import dk.meldenia.coopplus.databinding.OfferToastBinding;
import dk.meldenia.coopplus.databinding.OffersHeaderItemBinding;
import dk.meldenia.coopplus.databinding.OffersOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.PartnerDetailScreenBinding;
import dk.meldenia.coopplus.databinding.PartnerListItemBinding;
import dk.meldenia.coopplus.databinding.PartnerListScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentCardSelectorItemBinding;
import dk.meldenia.coopplus.databinding.PaymentCardSelectorScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentChooseMethodsScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentFlowScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentFlowStartBtScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentFlowStartQrScreenBinding;
import dk.meldenia.coopplus.databinding.PaymentMethodItemBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellAddCardBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellBlockCardBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellChangePinBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellCreditCardBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellDankortBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsCellMobilepayBinding;
import dk.meldenia.coopplus.databinding.PaymentSettingsScreenBinding;
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding;
import dk.meldenia.coopplus.databinding.ProfileFragmentBinding;
import dk.meldenia.coopplus.databinding.ProfileSettingsChildFragmentBinding2;
import dk.meldenia.coopplus.databinding.ReceiptDetailScreenBinding;
import dk.meldenia.coopplus.databinding.ReceiptHeaderBinding;
import dk.meldenia.coopplus.databinding.ReceiptItemBinding;
import dk.meldenia.coopplus.databinding.ReceiptListScreenBinding;
import dk.meldenia.coopplus.databinding.SelfcheckoutScanningScreenBinding;
import dk.meldenia.coopplus.databinding.SelfcheckoutScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListAddTextScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListButtonItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListCategoryItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListCategorySmallItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListEditItemScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListFavoriteItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListOptionsScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListProductItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListProductSmallItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListResultItemBinding;
import dk.meldenia.coopplus.databinding.ShoppingListShareCodeChooseScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListShareCodeConfirmationScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListShareCodeScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListShareFlowScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListShareIntroScreenBinding;
import dk.meldenia.coopplus.databinding.ShoppingListSharingScreenBinding;
import dk.meldenia.coopplus.databinding.SplashScreenBinding;
import dk.meldenia.coopplus.databinding.SsAgecheckScreenBinding;
import dk.meldenia.coopplus.databinding.SsCartDialogQuantityBinding;
import dk.meldenia.coopplus.databinding.SsCartItemBinding;
import dk.meldenia.coopplus.databinding.SsCartMainScreenBinding;
import dk.meldenia.coopplus.databinding.SsCartOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.SsCartScanScreenBinding;
import dk.meldenia.coopplus.databinding.SsCheckinStoreDialogBinding;
import dk.meldenia.coopplus.databinding.SsCheckoutScanScreenBinding;
import dk.meldenia.coopplus.databinding.SsHelpStoreMapScreenBinding;
import dk.meldenia.coopplus.databinding.SsPaymentSuccessfulScreenBinding;
import dk.meldenia.coopplus.databinding.SsRescanScreenBinding;
import dk.meldenia.coopplus.databinding.SsWizardCompletedScreenBinding;
import dk.meldenia.coopplus.databinding.SsWizardScreenBinding;
import dk.meldenia.coopplus.databinding.StampsListItemBinding;
import dk.meldenia.coopplus.databinding.StampsListScreenBinding;
import dk.meldenia.coopplus.databinding.StampsOverviewScreenBinding;
import dk.meldenia.coopplus.databinding.StoreFinderDetailScreenBinding;
import dk.meldenia.coopplus.databinding.StoreFinderMapMarkerLayoutBinding;
import dk.meldenia.coopplus.databinding.StoreFinderMapScreenBinding;
import dk.meldenia.coopplus.databinding.StoreFinderScreenBinding;
import dk.meldenia.coopplus.databinding.StoreSelectorDialogBinding;
import dk.meldenia.coopplus.databinding.StoreSelectorItemBinding;
import dk.meldenia.coopplus.databinding.StoreSelectorScreenBinding;
import dk.meldenia.coopplus.databinding.SwipeButtonLayoutBinding;
import dk.meldenia.coopplus.databinding.TopupAddCreditScreenBinding;
import dk.meldenia.coopplus.databinding.TopupBoostScreenBinding;
import dk.meldenia.coopplus.databinding.TopupHelpScreenBinding;
import dk.meldenia.coopplus.databinding.TopupIntroScreenBinding;
import dk.meldenia.coopplus.databinding.TopupMainScreenBinding;
import dk.meldenia.coopplus.databinding.TopupSetContactScreenBinding;
import dk.meldenia.coopplus.databinding.TopupStatementDetailScreenBinding;
import dk.meldenia.coopplus.databinding.TopupStatementListItemBinding;
import dk.meldenia.coopplus.databinding.TopupStatementListScreenBinding;
import dk.meldenia.coopplus.databinding.TopupSuccessfulScreenBinding;
import dk.meldenia.coopplus.databinding.TopupWizardCompletedBinding;
import dk.meldenia.coopplus.databinding.TopupWizardScreenBinding;
import dk.meldenia.coopplus.databinding.ViewVoucherItemAllBinding;
import dk.meldenia.coopplus.databinding.ViewVoucherItemChainBinding;
import dk.meldenia.coopplus.databinding.ViewVoucherItemStoreBinding;
import dk.meldenia.coopplus.databinding.VoucherDetailScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper. Every binding request follows the same
 * path: R.layout id, then internal id, then group method, then a tag check, then the constructor.
 * The internal ids 1 to 179 declared below are the glue between the lookup table and the case
 * labels. Every id must appear in both places, and its case must sit in the group its value routes
 * to.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
    /**
     * Internal ids begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
     * getDataBinder can then read 0 as "not a layout of this mapper". Ids 1 to 50 are handled by
     * createBindingGroup1.
     */
    private static final int LAYOUT_ACTIVITYSIMPLECONTAINER = 1;
  
    /**
     * Each constant is used twice: as the value stored for its layout in layoutIdsByResource, and
     * as a case label in exactly one group method. For 2, (2 - 1) / 50 = 0 selects
     * createBindingGroup1.
     */
    private static final int LAYOUT_AUTHTOKENRENEWALSCREEN = 2;
  
    private static final int LAYOUT_BONUSCATEGORYITEM = 3;
  
    private static final int LAYOUT_BONUSDETAILSCREEN = 4;
  
    private static final int LAYOUT_BONUSFREEMIUMSCREEN = 5;
  
    /**
     * Value 6 routes through (6 - 1) / 50 = 0, so bonus_graph_item is built by createBindingGroup1
     * like every id up to 50.
     */
    private static final int LAYOUT_BONUSGRAPHITEM = 6;
  
    private static final int LAYOUT_BONUSHISTORYITEM = 7;
  
    private static final int LAYOUT_BONUSHISTORYSCREEN = 8;
  
    private static final int LAYOUT_BONUSOVERVIEWSCREEN = 9;
  
    private static final int LAYOUT_BONUSPARTNERHISTORYSCREEN = 10;
  
    private static final int LAYOUT_BONUSPROGRESSINFOFRAGMENT = 11;
  
    private static final int LAYOUT_BUYONLINESCREEN = 12;
  
    /**
     * A renumbered constant must keep its case in the group that its new value routes to. If 13
     * became 60, (60 - 1) / 50 = 1 would send it to createBindingGroup2, and without a case there
     * that call would return null.
     */
    private static final int LAYOUT_DASHBOARDSCREEN = 13;
  
    private static final int LAYOUT_DASHBOARDTABBAR = 14;
  
    private static final int LAYOUT_FAQCATEGORYSCREEN = 15;
  
    private static final int LAYOUT_FAQDETAILSSCREEN = 16;
  
    private static final int LAYOUT_FAQITEMCONTACT = 17;
  
    private static final int LAYOUT_FAQITEMHEADER = 18;
  
    private static final int LAYOUT_FAQITEMOVERVIEW = 19;
  
    private static final int LAYOUT_FAQITEMVERSION = 20;
  
    /**
     * The ids run without gaps from 1 to 179, so every quotient (id - 1) / 50 from 0 to 3 reaches
     * a group method that has cases for it. For 21 the quotient is 0.
     */
    private static final int LAYOUT_FAQOVERVIEWSCREEN = 21;
  
    private static final int LAYOUT_FEEDITEMGEOOFFER = 22;
  
    private static final int LAYOUT_FOODINSPIRATIONBANNER = 23;
  
    private static final int LAYOUT_FOODINSPIRATIONDETAIL = 24;
  
    private static final int LAYOUT_FOODINSPIRATIONDETAILFOOTER = 25;
  
    private static final int LAYOUT_FOODINSPIRATIONDETAILHEADER = 26;
  
    private static final int LAYOUT_FOODINSPIRATIONDETAILRECIPE = 27;
  
    private static final int LAYOUT_FOODINSPIRATIONFRAGMENT = 28;
  
    private static final int LAYOUT_FOODINSPIRATIONIMAGEHEADERITEM = 29;
  
    private static final int LAYOUT_FOODINSPIRATIONRECIPEITEM = 30;
  
    private static final int LAYOUT_FOODINSPIRATIONTEXTHEADERITEM = 31;
  
    private static final int LAYOUT_FOODINSPIRATIONTITLEITEM = 32;
  
    private static final int LAYOUT_FOODINSPIRATIONVIDEOHEADERITEM = 33;
  
    /**
     * Value 34 is the first of the freemium-named layouts here. (34 - 1) / 50 = 0 keeps it in
     * group 1 with its neighbours.
     */
    private static final int LAYOUT_FREEMIUMDECKSLIDERSCREEN = 34;
  
    private static final int LAYOUT_FREEMIUMDECKSLIDERSTEP = 35;
  
    private static final int LAYOUT_FREEMIUMSUCCESSCONVERSIONSCREEN = 36;
  
    private static final int LAYOUT_FREEMIUMWIZARDFAQ = 37;
  
    private static final int LAYOUT_FREEMIUMWIZARDSCREEN = 38;
  
    private static final int LAYOUT_GAMEINTROSCREEN = 39;
  
    private static final int LAYOUT_GAMETERMSSCREEN = 40;
  
    private static final int LAYOUT_GAMEWEBOVERVIEWSCREEN = 41;
  
    private static final int LAYOUT_GAMEWEBVIEWSCREEN = 42;
  
    /**
     * generic_success_screen gets 43. (43 - 1) / 50 = 0, so its tag check lives in
     * createBindingGroup1.
     */
    private static final int LAYOUT_GENERICSUCCESSSCREEN = 43;
  
    private static final int LAYOUT_GENERICWEBVIEWSCREEN = 44;
  
    private static final int LAYOUT_GENERICWEBVIEWTOOLBARSCREEN = 45;
  
    private static final int LAYOUT_GIFTDETAILSCREEN = 46;
  
    private static final int LAYOUT_GIFTINFOSCREEN = 47;
  
    private static final int LAYOUT_GIFTOVERVIEWITEM = 48;
  
    /**
     * (49 - 1) / 50 = 0, so 49 is still in group 1, one id before the boundary.
     */
    private static final int LAYOUT_GIFTOVERVIEWITEMGAME = 49;
  
    /**
     * 50 is the last id of group 1 because (50 - 1) / 50 is still 0. That is why
     * createBindingGroup1 ends with the gift_overview_item_header case.
     */
    private static final int LAYOUT_GIFTOVERVIEWITEMHEADER = 50;
  
    /**
     * 51 is the first id of group 2 because (51 - 1) / 50 = 1. Its case opens createBindingGroup2
     * even though its layout name continues the gift_overview_item series from group 1.
     */
    private static final int LAYOUT_GIFTOVERVIEWITEMVOUCHER = 51;
  
    private static final int LAYOUT_GIFTOVERVIEWSCREEN = 52;
  
    private static final int LAYOUT_GIFTSCRATCHSCREEN = 53;
  
    private static final int LAYOUT_GIFTSTORESELECTORDIALOG = 54;
  
    private static final int LAYOUT_GIFTUNWRAPSCREEN = 55;
  
    /**
     * Worked route: R.layout.home_screen maps to 56, (56 - 1) / 50 = 1, so createBindingGroup2
     * checks for "layout/home_screen_0" and builds HomeScreenBinding.
     */
    private static final int LAYOUT_HOMESCREEN = 56;
  
    private static final int LAYOUT_LISTITEMLOADING = 57;
  
    private static final int LAYOUT_LISTITEMSEEMORE = 58;
  
    private static final int LAYOUT_LISTITEMTEXT = 59;
  
    private static final int LAYOUT_LOCALSTOREGOODSSCREEN = 60;
  
    private static final int LAYOUT_LOCALSTORENEWSDETAILSCREEN = 61;
  
    private static final int LAYOUT_LOCALSTORENEWSITEM = 62;
  
    private static final int LAYOUT_LOCALSTORENEWSLISTSCREEN = 63;
  
    private static final int LAYOUT_LOCALSTORESCREEN = 64;
  
    private static final int LAYOUT_LOCALSTOREWEBCONTENTFRAGMENT = 65;
  
    private static final int LAYOUT_LOGINOVERVIEWSCREEN = 66;
  
    private static final int LAYOUT_LOGINSCREEN = 67;
  
    /**
     * magazine_fragment gets 68. (68 - 1) / 50 = 1, so its binding comes from createBindingGroup2.
     */
    private static final int LAYOUT_MAGAZINEFRAGMENT = 68;
  
    private static final int LAYOUT_MEMBERCARDACTIVITY = 69;
  
    private static final int LAYOUT_MOREMENUHEADERITEM = 70;
  
    private static final int LAYOUT_MOREMENUINFOSCREEN = 71;
  
    private static final int LAYOUT_MOREMENUITEM = 72;
  
    private static final int LAYOUT_MOREMENUSCREEN = 73;
  
    private static final int LAYOUT_OFFERACTIVABLEACTIVATEDITEM = 74;
  
    private static final int LAYOUT_OFFERACTIVABLEDETAILSSCREEN = 75;
  
    private static final int LAYOUT_OFFERACTIVABLELISTITEM = 76;
  
    private static final int LAYOUT_OFFERBASEDETAILSLAYOUT = 77;
  
    /**
     * Value 78 is stored for offer_base_list_item_layout and matched in createBindingGroup2, since
     * (78 - 1) / 50 = 1.
     */
    private static final int LAYOUT_OFFERBASELISTITEMLAYOUT = 78;
  
    private static final int LAYOUT_OFFERCAMPAIGNLISTSCREEN = 79;
  
    private static final int LAYOUT_OFFEREPAPERDETAILSSCREEN = 80;
  
    private static final int LAYOUT_OFFERFAVOURITEDETAILSSCREEN = 81;
  
    private static final int LAYOUT_OFFERFAVOURITEITEM = 82;
  
    private static final int LAYOUT_OFFERGEOLISTSCREEN = 83;
  
    private static final int LAYOUT_OFFERLEAFLETDETAILSSCREEN = 84;
  
    private static final int LAYOUT_OFFERLOCALLISTSCREEN = 85;
  
    private static final int LAYOUT_OFFERMEMBERLISTSCREEN = 86;
  
    private static final int LAYOUT_OFFERPERSONALLISTSCREEN = 87;
  
    private static final int LAYOUT_OFFERPRICELAYOUT = 88;
  
    private static final int LAYOUT_OFFERPRINTEDLISTHEADER = 89;
  
    private static final int LAYOUT_OFFERPRINTEDLISTITEM = 90;
  
    private static final int LAYOUT_OFFERPRINTEDLISTSCREEN = 91;
  
    private static final int LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT = 92;
  
    /**
     * offer_toast takes 93 and offers_header_item takes 94. Both route to group 2 because (93 - 1)
     * / 50 and (94 - 1) / 50 are each 1.
     */
    private static final int LAYOUT_OFFERTOAST = 93;
  
    private static final int LAYOUT_OFFERSHEADERITEM = 94;
  
    private static final int LAYOUT_OFFERSOVERVIEWSCREEN = 95;
  
    private static final int LAYOUT_PARTNERDETAILSCREEN = 96;
  
    private static final int LAYOUT_PARTNERLISTITEM = 97;
  
    private static final int LAYOUT_PARTNERLISTSCREEN = 98;
  
    private static final int LAYOUT_PAYMENTCARDSELECTORITEM = 99;
  
    /**
     * 100 closes group 2 because (100 - 1) / 50 = 1, so payment_card_selector_screen is the last
     * case in createBindingGroup2.
     */
    private static final int LAYOUT_PAYMENTCARDSELECTORSCREEN = 100;
  
    /**
     * 101 opens group 3 because (101 - 1) / 50 = 2, which is why the payment screens are split
     * across createBindingGroup2 and createBindingGroup3.
     */
    private static final int LAYOUT_PAYMENTCHOOSEMETHODSSCREEN = 101;
  
    private static final int LAYOUT_PAYMENTFLOWSCREEN = 102;
  
    private static final int LAYOUT_PAYMENTFLOWSTARTBTSCREEN = 103;
  
    private static final int LAYOUT_PAYMENTFLOWSTARTQRSCREEN = 104;
  
    private static final int LAYOUT_PAYMENTMETHODITEM = 105;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLADDCARD = 106;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD = 107;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN = 108;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLCREDITCARD = 109;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLDANKORT = 110;
  
    private static final int LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY = 111;
  
    private static final int LAYOUT_PAYMENTSETTINGSSCREEN = 112;
  
    private static final int LAYOUT_PINCODESCREEN = 113;
  
    private static final int LAYOUT_PROFILEFRAGMENT = 114;
  
    /**
     * The layout behind 115 is bound by ProfileSettingsChildFragmentBinding2. Its class name
     * carries a trailing 2 that neither the layout name nor its tag has.
     */
    private static final int LAYOUT_PROFILESETTINGSCHILDFRAGMENT = 115;
  
    private static final int LAYOUT_RECEIPTDETAILSCREEN = 116;
  
    private static final int LAYOUT_RECEIPTHEADER = 117;
  
    private static final int LAYOUT_RECEIPTITEM = 118;
  
    private static final int LAYOUT_RECEIPTLISTSCREEN = 119;
  
    private static final int LAYOUT_SELFCHECKOUTSCANNINGSCREEN = 120;
  
    /**
     * 121 belongs to group 3 because (121 - 1) / 50 = 2.
     */
    private static final int LAYOUT_SELFCHECKOUTSCREEN = 121;
  
    private static final int LAYOUT_SHOPPINGLISTADDTEXTSCREEN = 122;
  
    private static final int LAYOUT_SHOPPINGLISTBUTTONITEM = 123;
  
    private static final int LAYOUT_SHOPPINGLISTCATEGORYITEM = 124;
  
    private static final int LAYOUT_SHOPPINGLISTCATEGORYSMALLITEM = 125;
  
    private static final int LAYOUT_SHOPPINGLISTEDITITEMSCREEN = 126;
  
    private static final int LAYOUT_SHOPPINGLISTFAVORITEITEM = 127;
  
    private static final int LAYOUT_SHOPPINGLISTOPTIONSSCREEN = 128;
  
    private static final int LAYOUT_SHOPPINGLISTOVERVIEWSCREEN = 129;
  
    private static final int LAYOUT_SHOPPINGLISTPRODUCTITEM = 130;
  
    private static final int LAYOUT_SHOPPINGLISTPRODUCTSMALLITEM = 131;
  
    private static final int LAYOUT_SHOPPINGLISTRESULTITEM = 132;
  
    private static final int LAYOUT_SHOPPINGLISTSHARECODECHOOSESCREEN = 133;
  
    private static final int LAYOUT_SHOPPINGLISTSHARECODECONFIRMATIONSCREEN = 134;
  
    private static final int LAYOUT_SHOPPINGLISTSHARECODESCREEN = 135;
  
    private static final int LAYOUT_SHOPPINGLISTSHAREFLOWSCREEN = 136;
  
    private static final int LAYOUT_SHOPPINGLISTSHAREINTROSCREEN = 137;
  
    private static final int LAYOUT_SHOPPINGLISTSHARINGSCREEN = 138;
  
    /**
     * splash_screen gets 139, and (139 - 1) / 50 = 2 routes it to createBindingGroup3.
     */
    private static final int LAYOUT_SPLASHSCREEN = 139;
  
    private static final int LAYOUT_SSAGECHECKSCREEN = 140;
  
    private static final int LAYOUT_SSCARTDIALOGQUANTITY = 141;
  
    private static final int LAYOUT_SSCARTITEM = 142;
  
    private static final int LAYOUT_SSCARTMAINSCREEN = 143;
  
    private static final int LAYOUT_SSCARTOVERVIEWSCREEN = 144;
  
    private static final int LAYOUT_SSCARTSCANSCREEN = 145;
  
    private static final int LAYOUT_SSCHECKINSTOREDIALOG = 146;
  
    private static final int LAYOUT_SSCHECKOUTSCANSCREEN = 147;
  
    private static final int LAYOUT_SSHELPSTOREMAPSCREEN = 148;
  
    private static final int LAYOUT_SSPAYMENTSUCCESSFULSCREEN = 149;
  
    /**
     * 150 closes group 3 because (150 - 1) / 50 = 2, so ss_rescan_screen is the final case there.
     */
    private static final int LAYOUT_SSRESCANSCREEN = 150;
  
    /**
     * 151 opens group 4 because (151 - 1) / 50 = 3. The next ss_ layout after ss_rescan_screen
     * therefore lives in createBindingGroup4.
     */
    private static final int LAYOUT_SSWIZARDCOMPLETEDSCREEN = 151;
  
    private static final int LAYOUT_SSWIZARDSCREEN = 152;
  
    private static final int LAYOUT_STAMPSLISTITEM = 153;
  
    private static final int LAYOUT_STAMPSLISTSCREEN = 154;
  
    private static final int LAYOUT_STAMPSOVERVIEWSCREEN = 155;
  
    private static final int LAYOUT_STOREFINDERDETAILSCREEN = 156;
  
    private static final int LAYOUT_STOREFINDERMAPMARKERLAYOUT = 157;
  
    private static final int LAYOUT_STOREFINDERMAPSCREEN = 158;
  
    private static final int LAYOUT_STOREFINDERSCREEN = 159;
  
    private static final int LAYOUT_STORESELECTORDIALOG = 160;
  
    private static final int LAYOUT_STORESELECTORITEM = 161;
  
    private static final int LAYOUT_STORESELECTORSCREEN = 162;
  
    /**
     * swipe_button_layout gets 163, and (163 - 1) / 50 = 3 routes it to createBindingGroup4.
     */
    private static final int LAYOUT_SWIPEBUTTONLAYOUT = 163;
  
    private static final int LAYOUT_TOPUPADDCREDITSCREEN = 164;
  
    private static final int LAYOUT_TOPUPBOOSTSCREEN = 165;
  
    private static final int LAYOUT_TOPUPHELPSCREEN = 166;
  
    private static final int LAYOUT_TOPUPINTROSCREEN = 167;
  
    private static final int LAYOUT_TOPUPMAINSCREEN = 168;
  
    private static final int LAYOUT_TOPUPSETCONTACTSCREEN = 169;
  
    private static final int LAYOUT_TOPUPSTATEMENTDETAILSCREEN = 170;
  
    private static final int LAYOUT_TOPUPSTATEMENTLISTITEM = 171;
  
    private static final int LAYOUT_TOPUPSTATEMENTLISTSCREEN = 172;
  
    private static final int LAYOUT_TOPUPSUCCESSFULSCREEN = 173;
  
    private static final int LAYOUT_TOPUPWIZARDCOMPLETED = 174;
  
    private static final int LAYOUT_TOPUPWIZARDSCREEN = 175;
  
    private static final int LAYOUT_VIEWVOUCHERITEMALL = 176;
  
    private static final int LAYOUT_VIEWVOUCHERITEMCHAIN = 177;
  
    private static final int LAYOUT_VIEWVOUCHERITEMSTORE = 178;
  
    /**
     * 179 is the highest id, and (179 - 1) / 50 = 3. Group 4 therefore holds only the 29 ids from
     * 151 to 179, and no quotient above 3 arises from any stored value.
     */
    private static final int LAYOUT_VOUCHERDETAILSCREEN = 179;
  
    /**
     * Keys are R.layout resource ids and values are the internal ids above. The initial capacity
     * of 179 equals the number of put calls below. A resource id that is not in this table yields
     * 0 from get.
     */
    private static final SparseIntArray layoutIdsByResource = new SparseIntArray(179);
  
    static {
      // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
      // these calls does not matter for lookups in getDataBinder.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.activity_simple_container, LAYOUT_ACTIVITYSIMPLECONTAINER);
      // put replaces the value for a key that is already present. If two lines named the same
      // R.layout id, only the later internal id would be kept for it.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.auth_token_renewal_screen, LAYOUT_AUTHTOKENRENEWALSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_category_item, LAYOUT_BONUSCATEGORYITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_detail_screen, LAYOUT_BONUSDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_freemium_screen, LAYOUT_BONUSFREEMIUMSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_graph_item, LAYOUT_BONUSGRAPHITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_history_item, LAYOUT_BONUSHISTORYITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_history_screen, LAYOUT_BONUSHISTORYSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_overview_screen, LAYOUT_BONUSOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_partner_history_screen, LAYOUT_BONUSPARTNERHISTORYSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.bonus_progress_info_fragment, LAYOUT_BONUSPROGRESSINFOFRAGMENT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.buy_online_screen, LAYOUT_BUYONLINESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.dashboard_screen, LAYOUT_DASHBOARDSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.dashboard_tabbar, LAYOUT_DASHBOARDTABBAR);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_category_screen, LAYOUT_FAQCATEGORYSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_details_screen, LAYOUT_FAQDETAILSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_item_contact, LAYOUT_FAQITEMCONTACT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_item_header, LAYOUT_FAQITEMHEADER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_item_overview, LAYOUT_FAQITEMOVERVIEW);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_item_version, LAYOUT_FAQITEMVERSION);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.faq_overview_screen, LAYOUT_FAQOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.feed_item_geo_offer, LAYOUT_FEEDITEMGEOOFFER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_banner, LAYOUT_FOODINSPIRATIONBANNER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_detail, LAYOUT_FOODINSPIRATIONDETAIL);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_detail_footer, LAYOUT_FOODINSPIRATIONDETAILFOOTER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_detail_header, LAYOUT_FOODINSPIRATIONDETAILHEADER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_detail_recipe, LAYOUT_FOODINSPIRATIONDETAILRECIPE);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_fragment, LAYOUT_FOODINSPIRATIONFRAGMENT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_image_header_item, LAYOUT_FOODINSPIRATIONIMAGEHEADERITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_recipe_item, LAYOUT_FOODINSPIRATIONRECIPEITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_text_header_item, LAYOUT_FOODINSPIRATIONTEXTHEADERITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_title_item, LAYOUT_FOODINSPIRATIONTITLEITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.food_inspiration_video_header_item, LAYOUT_FOODINSPIRATIONVIDEOHEADERITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.freemium_deck_slider_screen, LAYOUT_FREEMIUMDECKSLIDERSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.freemium_deck_slider_step, LAYOUT_FREEMIUMDECKSLIDERSTEP);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.freemium_success_conversion_screen, LAYOUT_FREEMIUMSUCCESSCONVERSIONSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.freemium_wizard_faq, LAYOUT_FREEMIUMWIZARDFAQ);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.freemium_wizard_screen, LAYOUT_FREEMIUMWIZARDSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.game_intro_screen, LAYOUT_GAMEINTROSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.game_terms_screen, LAYOUT_GAMETERMSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.game_web_overview_screen, LAYOUT_GAMEWEBOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.game_web_view_screen, LAYOUT_GAMEWEBVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.generic_success_screen, LAYOUT_GENERICSUCCESSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.generic_web_view_screen, LAYOUT_GENERICWEBVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.generic_web_view_toolbar_screen, LAYOUT_GENERICWEBVIEWTOOLBARSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_detail_screen, LAYOUT_GIFTDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_info_screen, LAYOUT_GIFTINFOSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_overview_item, LAYOUT_GIFTOVERVIEWITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_overview_item_game, LAYOUT_GIFTOVERVIEWITEMGAME);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_overview_item_header, LAYOUT_GIFTOVERVIEWITEMHEADER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_overview_item_voucher, LAYOUT_GIFTOVERVIEWITEMVOUCHER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_overview_screen, LAYOUT_GIFTOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_scratch_screen, LAYOUT_GIFTSCRATCHSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_store_selector_dialog, LAYOUT_GIFTSTORESELECTORDIALOG);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.gift_unwrap_screen, LAYOUT_GIFTUNWRAPSCREEN);
      // This is the entry the getDataBinder example relies on: R.layout.home_screen to 56.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.home_screen, LAYOUT_HOMESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.list_item_loading, LAYOUT_LISTITEMLOADING);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.list_item_see_more, LAYOUT_LISTITEMSEEMORE);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.list_item_text, LAYOUT_LISTITEMTEXT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_goods_screen, LAYOUT_LOCALSTOREGOODSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_news_detail_screen, LAYOUT_LOCALSTORENEWSDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_news_item, LAYOUT_LOCALSTORENEWSITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_news_list_screen, LAYOUT_LOCALSTORENEWSLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_screen, LAYOUT_LOCALSTORESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.local_store_web_content_fragment, LAYOUT_LOCALSTOREWEBCONTENTFRAGMENT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.login_overview_screen, LAYOUT_LOGINOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.login_screen, LAYOUT_LOGINSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.magazine_fragment, LAYOUT_MAGAZINEFRAGMENT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.member_card_activity, LAYOUT_MEMBERCARDACTIVITY);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.more_menu_header_item, LAYOUT_MOREMENUHEADERITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.more_menu_info_screen, LAYOUT_MOREMENUINFOSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.more_menu_item, LAYOUT_MOREMENUITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.more_menu_screen, LAYOUT_MOREMENUSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_activable_activated_item, LAYOUT_OFFERACTIVABLEACTIVATEDITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_activable_details_screen, LAYOUT_OFFERACTIVABLEDETAILSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_activable_list_item, LAYOUT_OFFERACTIVABLELISTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_base_details_layout, LAYOUT_OFFERBASEDETAILSLAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_base_list_item_layout, LAYOUT_OFFERBASELISTITEMLAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_campaign_list_screen, LAYOUT_OFFERCAMPAIGNLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_epaper_details_screen, LAYOUT_OFFEREPAPERDETAILSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_favourite_details_screen, LAYOUT_OFFERFAVOURITEDETAILSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_favourite_item, LAYOUT_OFFERFAVOURITEITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_geo_list_screen, LAYOUT_OFFERGEOLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_leaflet_details_screen, LAYOUT_OFFERLEAFLETDETAILSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_local_list_screen, LAYOUT_OFFERLOCALLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_member_list_screen, LAYOUT_OFFERMEMBERLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_personal_list_screen, LAYOUT_OFFERPERSONALLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_price_layout, LAYOUT_OFFERPRICELAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_printed_list_header, LAYOUT_OFFERPRINTEDLISTHEADER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_printed_list_item, LAYOUT_OFFERPRINTEDLISTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_printed_list_screen, LAYOUT_OFFERPRINTEDLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_saving_statement_splash_layout, LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offer_toast, LAYOUT_OFFERTOAST);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offers_header_item, LAYOUT_OFFERSHEADERITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.offers_overview_screen, LAYOUT_OFFERSOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.partner_detail_screen, LAYOUT_PARTNERDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.partner_list_item, LAYOUT_PARTNERLISTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.partner_list_screen, LAYOUT_PARTNERLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_card_selector_item, LAYOUT_PAYMENTCARDSELECTORITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_card_selector_screen, LAYOUT_PAYMENTCARDSELECTORSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_choose_methods_screen, LAYOUT_PAYMENTCHOOSEMETHODSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_flow_screen, LAYOUT_PAYMENTFLOWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_flow_start_bt_screen, LAYOUT_PAYMENTFLOWSTARTBTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_flow_start_qr_screen, LAYOUT_PAYMENTFLOWSTARTQRSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_add_card, LAYOUT_PAYMENTSETTINGSCELLADDCARD);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_block_card, LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_change_pin, LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_credit_card, LAYOUT_PAYMENTSETTINGSCELLCREDITCARD);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_dankort, LAYOUT_PAYMENTSETTINGSCELLDANKORT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_cell_mobilepay, LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.payment_settings_screen, LAYOUT_PAYMENTSETTINGSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.pin_code_screen, LAYOUT_PINCODESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
      // profile_settings_child_fragment maps to 115, whose case in createBindingGroup3 constructs
      // ProfileSettingsChildFragmentBinding2.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.profile_settings_child_fragment, LAYOUT_PROFILESETTINGSCHILDFRAGMENT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.receipt_detail_screen, LAYOUT_RECEIPTDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.receipt_header, LAYOUT_RECEIPTHEADER);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.receipt_item, LAYOUT_RECEIPTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.receipt_list_screen, LAYOUT_RECEIPTLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.selfcheckout_scanning_screen, LAYOUT_SELFCHECKOUTSCANNINGSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.selfcheckout_screen, LAYOUT_SELFCHECKOUTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_add_text_screen, LAYOUT_SHOPPINGLISTADDTEXTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_button_item, LAYOUT_SHOPPINGLISTBUTTONITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_category_item, LAYOUT_SHOPPINGLISTCATEGORYITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_category_small_item, LAYOUT_SHOPPINGLISTCATEGORYSMALLITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_edit_item_screen, LAYOUT_SHOPPINGLISTEDITITEMSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_favorite_item, LAYOUT_SHOPPINGLISTFAVORITEITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_options_screen, LAYOUT_SHOPPINGLISTOPTIONSSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_overview_screen, LAYOUT_SHOPPINGLISTOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_product_item, LAYOUT_SHOPPINGLISTPRODUCTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_product_small_item, LAYOUT_SHOPPINGLISTPRODUCTSMALLITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_result_item, LAYOUT_SHOPPINGLISTRESULTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_share_code_choose_screen, LAYOUT_SHOPPINGLISTSHARECODECHOOSESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_share_code_confirmation_screen, LAYOUT_SHOPPINGLISTSHARECODECONFIRMATIONSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_share_code_screen, LAYOUT_SHOPPINGLISTSHARECODESCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_share_flow_screen, LAYOUT_SHOPPINGLISTSHAREFLOWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_share_intro_screen, LAYOUT_SHOPPINGLISTSHAREINTROSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.shopping_list_sharing_screen, LAYOUT_SHOPPINGLISTSHARINGSCREEN);
      // splash_screen maps to 139, so a splash view reaches createBindingGroup3 by (139 - 1) / 50
      // = 2.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_agecheck_screen, LAYOUT_SSAGECHECKSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_cart_dialog_quantity, LAYOUT_SSCARTDIALOGQUANTITY);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_cart_item, LAYOUT_SSCARTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_cart_main_screen, LAYOUT_SSCARTMAINSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_cart_overview_screen, LAYOUT_SSCARTOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_cart_scan_screen, LAYOUT_SSCARTSCANSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_checkin_store_dialog, LAYOUT_SSCHECKINSTOREDIALOG);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_checkout_scan_screen, LAYOUT_SSCHECKOUTSCANSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_help_store_map_screen, LAYOUT_SSHELPSTOREMAPSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_payment_successful_screen, LAYOUT_SSPAYMENTSUCCESSFULSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_rescan_screen, LAYOUT_SSRESCANSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_wizard_completed_screen, LAYOUT_SSWIZARDCOMPLETEDSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.ss_wizard_screen, LAYOUT_SSWIZARDSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.stamps_list_item, LAYOUT_STAMPSLISTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.stamps_list_screen, LAYOUT_STAMPSLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.stamps_overview_screen, LAYOUT_STAMPSOVERVIEWSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_finder_detail_screen, LAYOUT_STOREFINDERDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_finder_map_marker_layout, LAYOUT_STOREFINDERMAPMARKERLAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_finder_map_screen, LAYOUT_STOREFINDERMAPSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_finder_screen, LAYOUT_STOREFINDERSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_selector_dialog, LAYOUT_STORESELECTORDIALOG);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_selector_item, LAYOUT_STORESELECTORITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.store_selector_screen, LAYOUT_STORESELECTORSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.swipe_button_layout, LAYOUT_SWIPEBUTTONLAYOUT);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_add_credit_screen, LAYOUT_TOPUPADDCREDITSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_boost_screen, LAYOUT_TOPUPBOOSTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_help_screen, LAYOUT_TOPUPHELPSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_intro_screen, LAYOUT_TOPUPINTROSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_main_screen, LAYOUT_TOPUPMAINSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_set_contact_screen, LAYOUT_TOPUPSETCONTACTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_statement_detail_screen, LAYOUT_TOPUPSTATEMENTDETAILSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_statement_list_item, LAYOUT_TOPUPSTATEMENTLISTITEM);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_statement_list_screen, LAYOUT_TOPUPSTATEMENTLISTSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_successful_screen, LAYOUT_TOPUPSUCCESSFULSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_wizard_completed, LAYOUT_TOPUPWIZARDCOMPLETED);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.topup_wizard_screen, LAYOUT_TOPUPWIZARDSCREEN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.view_voucher_item_all, LAYOUT_VIEWVOUCHERITEMALL);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.view_voucher_item_chain, LAYOUT_VIEWVOUCHERITEMCHAIN);
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.view_voucher_item_store, LAYOUT_VIEWVOUCHERITEMSTORE);
      // The final entry stores the largest internal id, 179. Adding a layout means adding a
      // constant, an entry here, a case in the group its id routes to, and a LayoutTagMap key.
      layoutIdsByResource.put(dk.meldenia.coopplus.R.layout.voucher_detail_screen, LAYOUT_VOUCHERDETAILSCREEN);
    }
  
  /**
   * Builds bindings for internal ids 1 to 50. The case for the id compares the tag with that
   * layout's single accepted string. A match constructs the binding from bindingComponent and the
   * root view. A mismatch throws IllegalArgumentException with the layout name and the received
   * tag.
   */
  private ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int internalId,
        Object tag) {
    switch(internalId) {
      // Each case block ends in a return or a throw, so control never falls through into the next
      // case and no break is needed.
      case  LAYOUT_ACTIVITYSIMPLECONTAINER: {
        // equals is called on the literal, so the tag is compared without a cast whatever its
        // type. getDataBinder has already rejected a null tag before this point.
        if ("layout/activity_simple_container_0".equals(tag)) {
          return new ActivitySimpleContainerBinding(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so a non-String tag still shows up
        // readably in the exception message.
        throw new IllegalArgumentException("The tag for activity_simple_container is invalid. Received: " + tag);
      }
      // Id 2 reaches here through (2 - 1) / 50 = 0. Only the tag
      // "layout/auth_token_renewal_screen_0" yields AuthTokenRenewalScreenBinding.
      case  LAYOUT_AUTHTOKENRENEWALSCREEN: {
        if ("layout/auth_token_renewal_screen_0".equals(tag)) {
          return new AuthTokenRenewalScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_token_renewal_screen is invalid. Received: " + tag);
      }
      // Id 3 is accepted only with the tag "layout/bonus_category_item_0". A different suffix,
      // such as _1, fails the equals test and ends in the throw below.
      case  LAYOUT_BONUSCATEGORYITEM: {
        if ("layout/bonus_category_item_0".equals(tag)) {
          return new BonusCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_category_item is invalid. Received: " + tag);
      }
      // Id 4, (4 - 1) / 50 = 0. The same bindingComponent passed to getDataBinder is handed on
      // unchanged to the BonusDetailScreenBinding constructor.
      case  LAYOUT_BONUSDETAILSCREEN: {
        if ("layout/bonus_detail_screen_0".equals(tag)) {
          return new BonusDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_detail_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BONUSFREEMIUMSCREEN: {
        if ("layout/bonus_freemium_screen_0".equals(tag)) {
          return new BonusFreemiumScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_freemium_screen is invalid. Received: " + tag);
      }
      // Id 6 builds BonusGraphItemBinding around the given view. This method creates the object
      // and keeps no reference to it.
      case  LAYOUT_BONUSGRAPHITEM: {
        if ("layout/bonus_graph_item_0".equals(tag)) {
          return new BonusGraphItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_graph_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BONUSHISTORYITEM: {
        if ("layout/bonus_history_item_0".equals(tag)) {
          return new BonusHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_history_item is invalid. Received: " + tag);
      }
      // Id 8. The tag must match exactly and case-sensitively, so "Layout/bonus_history_screen_0"
      // would throw.
      case  LAYOUT_BONUSHISTORYSCREEN: {
        if ("layout/bonus_history_screen_0".equals(tag)) {
          return new BonusHistoryScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_history_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BONUSOVERVIEWSCREEN: {
        if ("layout/bonus_overview_screen_0".equals(tag)) {
          return new BonusOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_overview_screen is invalid. Received: " + tag);
      }
      // Id 10. The layout name in the thrown message matches the tag's middle part, which makes a
      // mismatch easy to trace to this case.
      case  LAYOUT_BONUSPARTNERHISTORYSCREEN: {
        if ("layout/bonus_partner_history_screen_0".equals(tag)) {
          return new BonusPartnerHistoryScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_partner_history_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BONUSPROGRESSINFOFRAGMENT: {
        if ("layout/bonus_progress_info_fragment_0".equals(tag)) {
          return new BonusProgressInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bonus_progress_info_fragment is invalid. Received: " + tag);
      }
      // Id 12. A view from another layout that has a valid tag of its own still throws here,
      // because only this layout's tag string is accepted.
      case  LAYOUT_BUYONLINESCREEN: {
        if ("layout/buy_online_screen_0".equals(tag)) {
          return new BuyOnlineScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buy_online_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDSCREEN: {
        if ("layout/dashboard_screen_0".equals(tag)) {
          return new DashboardScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_screen is invalid. Received: " + tag);
      }
      // Id 14, (14 - 1) / 50 = 0. dashboard_tabbar has its own binding class, separate from
      // dashboard_screen at id 13.
      case  LAYOUT_DASHBOARDTABBAR: {
        if ("layout/dashboard_tabbar_0".equals(tag)) {
          return new DashboardTabbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_tabbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQCATEGORYSCREEN: {
        if ("layout/faq_category_screen_0".equals(tag)) {
          return new FaqCategoryScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_category_screen is invalid. Received: " + tag);
      }
      // Id 16 accepts only "layout/faq_details_screen_0". The comparison is one String.equals call
      // with no prefix or suffix parsing.
      case  LAYOUT_FAQDETAILSSCREEN: {
        if ("layout/faq_details_screen_0".equals(tag)) {
          return new FaqDetailsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQITEMCONTACT: {
        if ("layout/faq_item_contact_0".equals(tag)) {
          return new FaqItemContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_contact is invalid. Received: " + tag);
      }
      // Id 18. Each FAQ item layout from 17 to 20 has its own case, so each list cell type is
      // checked against its own tag.
      case  LAYOUT_FAQITEMHEADER: {
        if ("layout/faq_item_header_0".equals(tag)) {
          return new FaqItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQITEMOVERVIEW: {
        if ("layout/faq_item_overview_0".equals(tag)) {
          return new FaqItemOverviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQITEMVERSION: {
        if ("layout/faq_item_version_0".equals(tag)) {
          return new FaqItemVersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_version is invalid. Received: " + tag);
      }
      // Id 21, the last FAQ-named layout, still routes here because (21 - 1) / 50 = 0.
      case  LAYOUT_FAQOVERVIEWSCREEN: {
        if ("layout/faq_overview_screen_0".equals(tag)) {
          return new FaqOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for faq_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDITEMGEOOFFER: {
        if ("layout/feed_item_geo_offer_0".equals(tag)) {
          return new FeedItemGeoOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_item_geo_offer is invalid. Received: " + tag);
      }
      // Id 23 starts the run of food_inspiration layouts, ids 23 to 33, all of them inside group
      // 1.
      case  LAYOUT_FOODINSPIRATIONBANNER: {
        if ("layout/food_inspiration_banner_0".equals(tag)) {
          return new FoodInspirationBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONDETAIL: {
        if ("layout/food_inspiration_detail_0".equals(tag)) {
          return new FoodInspirationDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONDETAILFOOTER: {
        if ("layout/food_inspiration_detail_footer_0".equals(tag)) {
          return new FoodInspirationDetailFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_detail_footer is invalid. Received: " + tag);
      }
      // Id 26. The header, footer and recipe detail layouts at 25 to 27 each need their own tag,
      // so sharing one tag between them would throw for two of the three.
      case  LAYOUT_FOODINSPIRATIONDETAILHEADER: {
        if ("layout/food_inspiration_detail_header_0".equals(tag)) {
          return new FoodInspirationDetailHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONDETAILRECIPE: {
        if ("layout/food_inspiration_detail_recipe_0".equals(tag)) {
          return new FoodInspirationDetailRecipeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_detail_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONFRAGMENT: {
        if ("layout/food_inspiration_fragment_0".equals(tag)) {
          return new FoodInspirationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_fragment is invalid. Received: " + tag);
      }
      // Id 29. A view tagged for a different header variant, such as the video header at 33, is
      // rejected here with IllegalArgumentException.
      case  LAYOUT_FOODINSPIRATIONIMAGEHEADERITEM: {
        if ("layout/food_inspiration_image_header_item_0".equals(tag)) {
          return new FoodInspirationImageHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_image_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONRECIPEITEM: {
        if ("layout/food_inspiration_recipe_item_0".equals(tag)) {
          return new FoodInspirationRecipeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_recipe_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONTEXTHEADERITEM: {
        if ("layout/food_inspiration_text_header_item_0".equals(tag)) {
          return new FoodInspirationTextHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_text_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOODINSPIRATIONTITLEITEM: {
        if ("layout/food_inspiration_title_item_0".equals(tag)) {
          return new FoodInspirationTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_title_item is invalid. Received: " + tag);
      }
      // Id 33 closes the food_inspiration run. (33 - 1) / 50 = 0.
      case  LAYOUT_FOODINSPIRATIONVIDEOHEADERITEM: {
        if ("layout/food_inspiration_video_header_item_0".equals(tag)) {
          return new FoodInspirationVideoHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for food_inspiration_video_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEMIUMDECKSLIDERSCREEN: {
        if ("layout/freemium_deck_slider_screen_0".equals(tag)) {
          return new FreemiumDeckSliderScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_deck_slider_screen is invalid. Received: " + tag);
      }
      // Id 35. The step layout is checked separately from its slider screen at 34, so each
      // inflated step view needs the step tag.
      case  LAYOUT_FREEMIUMDECKSLIDERSTEP: {
        if ("layout/freemium_deck_slider_step_0".equals(tag)) {
          return new FreemiumDeckSliderStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_deck_slider_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEMIUMSUCCESSCONVERSIONSCREEN: {
        if ("layout/freemium_success_conversion_screen_0".equals(tag)) {
          return new FreemiumSuccessConversionScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_success_conversion_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEMIUMWIZARDFAQ: {
        if ("layout/freemium_wizard_faq_0".equals(tag)) {
          return new FreemiumWizardFaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_wizard_faq is invalid. Received: " + tag);
      }
      // Id 38, (38 - 1) / 50 = 0. The exception text names freemium_wizard_screen, so it can be
      // told apart from the freemium_wizard_faq case just above.
      case  LAYOUT_FREEMIUMWIZARDSCREEN: {
        if ("layout/freemium_wizard_screen_0".equals(tag)) {
          return new FreemiumWizardScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for freemium_wizard_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINTROSCREEN: {
        if ("layout/game_intro_screen_0".equals(tag)) {
          return new GameIntroScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_intro_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMETERMSSCREEN: {
        if ("layout/game_terms_screen_0".equals(tag)) {
          return new GameTermsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_terms_screen is invalid. Received: " + tag);
      }
      // Id 41. The game layouts from 39 to 42 each map to a distinct binding class.
      case  LAYOUT_GAMEWEBOVERVIEWSCREEN: {
        if ("layout/game_web_overview_screen_0".equals(tag)) {
          return new GameWebOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_web_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEWEBVIEWSCREEN: {
        if ("layout/game_web_view_screen_0".equals(tag)) {
          return new GameWebViewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for game_web_view_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICSUCCESSSCREEN: {
        if ("layout/generic_success_screen_0".equals(tag)) {
          return new GenericSuccessScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_success_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICWEBVIEWSCREEN: {
        if ("layout/generic_web_view_screen_0".equals(tag)) {
          return new GenericWebViewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_web_view_screen is invalid. Received: " + tag);
      }
      // Id 45. The generic web view screen with a toolbar has its own tag and binding, separate
      // from id 44.
      case  LAYOUT_GENERICWEBVIEWTOOLBARSCREEN: {
        if ("layout/generic_web_view_toolbar_screen_0".equals(tag)) {
          return new GenericWebViewToolbarScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for generic_web_view_toolbar_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTDETAILSCREEN: {
        if ("layout/gift_detail_screen_0".equals(tag)) {
          return new GiftDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_detail_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTINFOSCREEN: {
        if ("layout/gift_info_screen_0".equals(tag)) {
          return new GiftInfoScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_info_screen is invalid. Received: " + tag);
      }
      // Id 48. gift_overview_item is checked against its own tag. The suffixed variants _game,
      // _header and _voucher use different strings.
      case  LAYOUT_GIFTOVERVIEWITEM: {
        if ("layout/gift_overview_item_0".equals(tag)) {
          return new GiftOverviewItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTOVERVIEWITEMGAME: {
        if ("layout/gift_overview_item_game_0".equals(tag)) {
          return new GiftOverviewItemGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_overview_item_game is invalid. Received: " + tag);
      }
      // Id 50, the last case of group 1, since (50 - 1) / 50 = 0. Its sibling
      // gift_overview_item_voucher at 51 is in createBindingGroup2.
      case  LAYOUT_GIFTOVERVIEWITEMHEADER: {
        if ("layout/gift_overview_item_header_0".equals(tag)) {
          return new GiftOverviewItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_overview_item_header is invalid. Received: " + tag);
      }
    }
    // Null is returned only for an id with no case above, that is, outside 1 to 50.
    // getDataBinder's (internalId - 1) / 50 routing never sends such an id here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, with the same tag-check-then-construct rule as
   * createBindingGroup1. Any id outside that range matches no case and gets null.
   */
  private ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int internalId,
        Object tag) {
    switch(internalId) {
      // Id 51 is the first case here because (51 - 1) / 50 = 1, although the same
      // gift_overview_item family starts in group 1.
      case  LAYOUT_GIFTOVERVIEWITEMVOUCHER: {
        if ("layout/gift_overview_item_voucher_0".equals(tag)) {
          return new GiftOverviewItemVoucherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_overview_item_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTOVERVIEWSCREEN: {
        if ("layout/gift_overview_screen_0".equals(tag)) {
          return new GiftOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_overview_screen is invalid. Received: " + tag);
      }
      // Id 53 accepts only "layout/gift_scratch_screen_0". Anything else throws before any binding
      // object is created.
      case  LAYOUT_GIFTSCRATCHSCREEN: {
        if ("layout/gift_scratch_screen_0".equals(tag)) {
          return new GiftScratchScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_scratch_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTSTORESELECTORDIALOG: {
        if ("layout/gift_store_selector_dialog_0".equals(tag)) {
          return new GiftStoreSelectorDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_store_selector_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTUNWRAPSCREEN: {
        if ("layout/gift_unwrap_screen_0".equals(tag)) {
          return new GiftUnwrapScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_unwrap_screen is invalid. Received: " + tag);
      }
      // Id 56: the worked example from getDataBinder ends here, and a matching tag yields a new
      // HomeScreenBinding.
      case  LAYOUT_HOMESCREEN: {
        if ("layout/home_screen_0".equals(tag)) {
          return new HomeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_screen is invalid. Received: " + tag);
      }
      // Id 57. The generic list cells at 57 to 59 (loading, see more, text) are each checked
      // against their own tag.
      case  LAYOUT_LISTITEMLOADING: {
        if ("layout/list_item_loading_0".equals(tag)) {
          return new ListItemLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEEMORE: {
        if ("layout/list_item_see_more_0".equals(tag)) {
          return new ListItemSeeMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEXT: {
        if ("layout/list_item_text_0".equals(tag)) {
          return new ListItemTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
      }
      // Id 60. local_store layouts occupy 60 to 65, all inside group 2, since (65 - 1) / 50 = 1.
      case  LAYOUT_LOCALSTOREGOODSSCREEN: {
        if ("layout/local_store_goods_screen_0".equals(tag)) {
          return new LocalStoreGoodsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_goods_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSTORENEWSDETAILSCREEN: {
        if ("layout/local_store_news_detail_screen_0".equals(tag)) {
          return new LocalStoreNewsDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_news_detail_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSTORENEWSITEM: {
        if ("layout/local_store_news_item_0".equals(tag)) {
          return new LocalStoreNewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSTORENEWSLISTSCREEN: {
        if ("layout/local_store_news_list_screen_0".equals(tag)) {
          return new LocalStoreNewsListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_news_list_screen is invalid. Received: " + tag);
      }
      // Id 64. The local store screen and its web content fragment at 65 are separate cases with
      // separate tags.
      case  LAYOUT_LOCALSTORESCREEN: {
        if ("layout/local_store_screen_0".equals(tag)) {
          return new LocalStoreScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCALSTOREWEBCONTENTFRAGMENT: {
        if ("layout/local_store_web_content_fragment_0".equals(tag)) {
          return new LocalStoreWebContentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_store_web_content_fragment is invalid. Received: " + tag);
      }
      // Id 66, (66 - 1) / 50 = 1. The login overview and the login screen at 67 use distinct tags.
      case  LAYOUT_LOGINOVERVIEWSCREEN: {
        if ("layout/login_overview_screen_0".equals(tag)) {
          return new LoginOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSCREEN: {
        if ("layout/login_screen_0".equals(tag)) {
          return new LoginScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINEFRAGMENT: {
        if ("layout/magazine_fragment_0".equals(tag)) {
          return new MagazineFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for magazine_fragment is invalid. Received: " + tag);
      }
      // Id 69. member_card_activity is bound like every other layout here, through its root view
      // and tag, with nothing specific to activities.
      case  LAYOUT_MEMBERCARDACTIVITY: {
        if ("layout/member_card_activity_0".equals(tag)) {
          return new MemberCardActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_card_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUHEADERITEM: {
        if ("layout/more_menu_header_item_0".equals(tag)) {
          return new MoreMenuHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUINFOSCREEN: {
        if ("layout/more_menu_info_screen_0".equals(tag)) {
          return new MoreMenuInfoScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_info_screen is invalid. Received: " + tag);
      }
      // Id 72. The more-menu item and header item at 70 each need their own tag string.
      case  LAYOUT_MOREMENUITEM: {
        if ("layout/more_menu_item_0".equals(tag)) {
          return new MoreMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREMENUSCREEN: {
        if ("layout/more_menu_screen_0".equals(tag)) {
          return new MoreMenuScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_screen is invalid. Received: " + tag);
      }
      // Id 74 begins the offer layouts, which run to 95 and stay inside group 2.
      case  LAYOUT_OFFERACTIVABLEACTIVATEDITEM: {
        if ("layout/offer_activable_activated_item_0".equals(tag)) {
          return new OfferActivableActivatedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_activated_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERACTIVABLEDETAILSSCREEN: {
        if ("layout/offer_activable_details_screen_0".equals(tag)) {
          return new OfferActivableDetailsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERACTIVABLELISTITEM: {
        if ("layout/offer_activable_list_item_0".equals(tag)) {
          return new OfferActivableListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_list_item is invalid. Received: " + tag);
      }
      // Id 77, offer_base_details_layout. Its binding is built the same way as every screen, from
      // the component and the tagged root view.
      case  LAYOUT_OFFERBASEDETAILSLAYOUT: {
        if ("layout/offer_base_details_layout_0".equals(tag)) {
          return new OfferBaseDetailsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_base_details_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERBASELISTITEMLAYOUT: {
        if ("layout/offer_base_list_item_layout_0".equals(tag)) {
          return new OfferBaseListItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_base_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCAMPAIGNLISTSCREEN: {
        if ("layout/offer_campaign_list_screen_0".equals(tag)) {
          return new OfferCampaignListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_campaign_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFEREPAPERDETAILSSCREEN: {
        if ("layout/offer_epaper_details_screen_0".equals(tag)) {
          return new OfferEpaperDetailsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_epaper_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERFAVOURITEDETAILSSCREEN: {
        if ("layout/offer_favourite_details_screen_0".equals(tag)) {
          return new OfferFavouriteDetailsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_favourite_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERFAVOURITEITEM: {
        if ("layout/offer_favourite_item_0".equals(tag)) {
          return new OfferFavouriteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_favourite_item is invalid. Received: " + tag);
      }
      // Id 83. Each offer list screen from 83 to 87 has its own case, so a view from one list
      // layout cannot be bound as another.
      case  LAYOUT_OFFERGEOLISTSCREEN: {
        if ("layout/offer_geo_list_screen_0".equals(tag)) {
          return new OfferGeoListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_geo_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLEAFLETDETAILSSCREEN: {
        if ("layout/offer_leaflet_details_screen_0".equals(tag)) {
          return new OfferLeafletDetailsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_leaflet_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLOCALLISTSCREEN: {
        if ("layout/offer_local_list_screen_0".equals(tag)) {
          return new OfferLocalListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_local_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERMEMBERLISTSCREEN: {
        if ("layout/offer_member_list_screen_0".equals(tag)) {
          return new OfferMemberListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_member_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPERSONALLISTSCREEN: {
        if ("layout/offer_personal_list_screen_0".equals(tag)) {
          return new OfferPersonalListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_personal_list_screen is invalid. Received: " + tag);
      }
      // Id 88. offer_price_layout is accepted only with its own tag, even when the view is part of
      // a larger offer screen.
      case  LAYOUT_OFFERPRICELAYOUT: {
        if ("layout/offer_price_layout_0".equals(tag)) {
          return new OfferPriceLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDLISTHEADER: {
        if ("layout/offer_printed_list_header_0".equals(tag)) {
          return new OfferPrintedListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDLISTITEM: {
        if ("layout/offer_printed_list_item_0".equals(tag)) {
          return new OfferPrintedListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_item is invalid. Received: " + tag);
      }
      // Id 91, (91 - 1) / 50 = 1. The printed list screen, header and item at 89 to 91 are three
      // separate bindings.
      case  LAYOUT_OFFERPRINTEDLISTSCREEN: {
        if ("layout/offer_printed_list_screen_0".equals(tag)) {
          return new OfferPrintedListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT: {
        if ("layout/offer_saving_statement_splash_layout_0".equals(tag)) {
          return new OfferSavingStatementSplashLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_saving_statement_splash_layout is invalid. Received: " + tag);
      }
      // Id 93. offer_toast's tag string is "layout/offer_toast_0", not "layout/offers_toast_0", so
      // the singular and plural prefixes must not be mixed up.
      case  LAYOUT_OFFERTOAST: {
        if ("layout/offer_toast_0".equals(tag)) {
          return new OfferToastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_toast is invalid. Received: " + tag);
      }
      // Id 94 uses the plural prefix offers_, matching its layout and tag name
      // "layout/offers_header_item_0".
      case  LAYOUT_OFFERSHEADERITEM: {
        if ("layout/offers_header_item_0".equals(tag)) {
          return new OffersHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offers_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSOVERVIEWSCREEN: {
        if ("layout/offers_overview_screen_0".equals(tag)) {
          return new OffersOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offers_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTNERDETAILSCREEN: {
        if ("layout/partner_detail_screen_0".equals(tag)) {
          return new PartnerDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partner_detail_screen is invalid. Received: " + tag);
      }
      // Id 97. partner_list_item is the cell layout, and partner_list_screen at 98 is its host,
      // with distinct tags.
      case  LAYOUT_PARTNERLISTITEM: {
        if ("layout/partner_list_item_0".equals(tag)) {
          return new PartnerListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partner_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTNERLISTSCREEN: {
        if ("layout/partner_list_screen_0".equals(tag)) {
          return new PartnerListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partner_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTCARDSELECTORITEM: {
        if ("layout/payment_card_selector_item_0".equals(tag)) {
          return new PaymentCardSelectorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_selector_item is invalid. Received: " + tag);
      }
      // Id 100, the last case of group 2, since (100 - 1) / 50 = 1.
      case  LAYOUT_PAYMENTCARDSELECTORSCREEN: {
        if ("layout/payment_card_selector_screen_0".equals(tag)) {
          return new PaymentCardSelectorScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_selector_screen is invalid. Received: " + tag);
      }
    }
    // Only an id outside 51 to 100 ends here, and getDataBinder's routing does not pass one.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150. The cases are ordered like the constants, and ids
   * outside that range return null.
   */
  private ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int internalId,
        Object tag) {
    switch(internalId) {
      // Id 101 is the first case because (101 - 1) / 50 = 2, even though the payment card selector
      // layouts sit at 99 and 100 in group 2.
      case  LAYOUT_PAYMENTCHOOSEMETHODSSCREEN: {
        if ("layout/payment_choose_methods_screen_0".equals(tag)) {
          return new PaymentChooseMethodsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_choose_methods_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFLOWSCREEN: {
        if ("layout/payment_flow_screen_0".equals(tag)) {
          return new PaymentFlowScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_flow_screen is invalid. Received: " + tag);
      }
      // Id 103. The bt and qr start screens at 103 and 104 are two layouts with two tags and two
      // binding classes.
      case  LAYOUT_PAYMENTFLOWSTARTBTSCREEN: {
        if ("layout/payment_flow_start_bt_screen_0".equals(tag)) {
          return new PaymentFlowStartBtScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_flow_start_bt_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFLOWSTARTQRSCREEN: {
        if ("layout/payment_flow_start_qr_screen_0".equals(tag)) {
          return new PaymentFlowStartQrScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_flow_start_qr_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTMETHODITEM: {
        if ("layout/payment_method_item_0".equals(tag)) {
          return new PaymentMethodItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
      }
      // Id 106 opens the payment settings cells, 106 to 111. Each cell layout has its own binding,
      // so the settings screen at 112 can host them as separate bindings.
      case  LAYOUT_PAYMENTSETTINGSCELLADDCARD: {
        if ("layout/payment_settings_cell_add_card_0".equals(tag)) {
          return new PaymentSettingsCellAddCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGSCELLBLOCKCARD: {
        if ("layout/payment_settings_cell_block_card_0".equals(tag)) {
          return new PaymentSettingsCellBlockCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_block_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGSCELLCHANGEPIN: {
        if ("layout/payment_settings_cell_change_pin_0".equals(tag)) {
          return new PaymentSettingsCellChangePinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_change_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGSCELLCREDITCARD: {
        if ("layout/payment_settings_cell_credit_card_0".equals(tag)) {
          return new PaymentSettingsCellCreditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_credit_card is invalid. Received: " + tag);
      }
      // Id 110. The payment settings cell with this name accepts only
      // "layout/payment_settings_cell_dankort_0".
      case  LAYOUT_PAYMENTSETTINGSCELLDANKORT: {
        if ("layout/payment_settings_cell_dankort_0".equals(tag)) {
          return new PaymentSettingsCellDankortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_dankort is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGSCELLMOBILEPAY: {
        if ("layout/payment_settings_cell_mobilepay_0".equals(tag)) {
          return new PaymentSettingsCellMobilepayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_cell_mobilepay is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTSETTINGSSCREEN: {
        if ("layout/payment_settings_screen_0".equals(tag)) {
          return new PaymentSettingsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for payment_settings_screen is invalid. Received: " + tag);
      }
      // Id 113. pin_code_screen follows the same rule: a matching tag gives PinCodeScreenBinding,
      // and any other tag throws.
      case  LAYOUT_PINCODESCREEN: {
        if ("layout/pin_code_screen_0".equals(tag)) {
          return new PinCodeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pin_code_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESETTINGSCHILDFRAGMENT: {
        // The tag and layout name have no trailing 2, but the constructed class is
        // ProfileSettingsChildFragmentBinding2. Renaming that class means changing this line and
        // its import together.
        if ("layout/profile_settings_child_fragment_0".equals(tag)) {
          return new ProfileSettingsChildFragmentBinding2(bindingComponent, view);
        }
        // The message names profile_settings_child_fragment, the layout, not the binding class,
        // because it is built from the layout name.
        throw new IllegalArgumentException("The tag for profile_settings_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTDETAILSCREEN: {
        if ("layout/receipt_detail_screen_0".equals(tag)) {
          return new ReceiptDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipt_detail_screen is invalid. Received: " + tag);
      }
      // Id 117. The receipt header, item and list screen at 117 to 119 each have a separate tag
      // check.
      case  LAYOUT_RECEIPTHEADER: {
        if ("layout/receipt_header_0".equals(tag)) {
          return new ReceiptHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipt_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTITEM: {
        if ("layout/receipt_item_0".equals(tag)) {
          return new ReceiptItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipt_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTLISTSCREEN: {
        if ("layout/receipt_list_screen_0".equals(tag)) {
          return new ReceiptListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for receipt_list_screen is invalid. Received: " + tag);
      }
      // Id 120, (120 - 1) / 50 = 2. The scanning screen and the plain selfcheckout screen at 121
      // are distinct cases.
      case  LAYOUT_SELFCHECKOUTSCANNINGSCREEN: {
        if ("layout/selfcheckout_scanning_screen_0".equals(tag)) {
          return new SelfcheckoutScanningScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfcheckout_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SELFCHECKOUTSCREEN: {
        if ("layout/selfcheckout_screen_0".equals(tag)) {
          return new SelfcheckoutScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selfcheckout_screen is invalid. Received: " + tag);
      }
      // Id 122 starts the shopping_list layouts, which run to 138 and stay entirely in group 3.
      case  LAYOUT_SHOPPINGLISTADDTEXTSCREEN: {
        if ("layout/shopping_list_add_text_screen_0".equals(tag)) {
          return new ShoppingListAddTextScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_add_text_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTBUTTONITEM: {
        if ("layout/shopping_list_button_item_0".equals(tag)) {
          return new ShoppingListButtonItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTCATEGORYITEM: {
        if ("layout/shopping_list_category_item_0".equals(tag)) {
          return new ShoppingListCategoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_category_item is invalid. Received: " + tag);
      }
      // Id 125. The small category item has its own binding, separate from the regular category
      // item at 124.
      case  LAYOUT_SHOPPINGLISTCATEGORYSMALLITEM: {
        if ("layout/shopping_list_category_small_item_0".equals(tag)) {
          return new ShoppingListCategorySmallItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_category_small_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTEDITITEMSCREEN: {
        if ("layout/shopping_list_edit_item_screen_0".equals(tag)) {
          return new ShoppingListEditItemScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_edit_item_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTFAVORITEITEM: {
        if ("layout/shopping_list_favorite_item_0".equals(tag)) {
          return new ShoppingListFavoriteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_favorite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTOPTIONSSCREEN: {
        if ("layout/shopping_list_options_screen_0".equals(tag)) {
          return new ShoppingListOptionsScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_options_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTOVERVIEWSCREEN: {
        if ("layout/shopping_list_overview_screen_0".equals(tag)) {
          return new ShoppingListOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_overview_screen is invalid. Received: " + tag);
      }
      // Id 130. The product item and product small item at 131 each need their own exact tag.
      case  LAYOUT_SHOPPINGLISTPRODUCTITEM: {
        if ("layout/shopping_list_product_item_0".equals(tag)) {
          return new ShoppingListProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTPRODUCTSMALLITEM: {
        if ("layout/shopping_list_product_small_item_0".equals(tag)) {
          return new ShoppingListProductSmallItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_product_small_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTRESULTITEM: {
        if ("layout/shopping_list_result_item_0".equals(tag)) {
          return new ShoppingListResultItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_result_item is invalid. Received: " + tag);
      }
      // Id 133. The share-code layouts at 133 to 135 differ only in the middle of their names, so
      // a typo in the tag lands on the throw, not on a neighbouring case.
      case  LAYOUT_SHOPPINGLISTSHARECODECHOOSESCREEN: {
        if ("layout/shopping_list_share_code_choose_screen_0".equals(tag)) {
          return new ShoppingListShareCodeChooseScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_share_code_choose_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSHARECODECONFIRMATIONSCREEN: {
        if ("layout/shopping_list_share_code_confirmation_screen_0".equals(tag)) {
          return new ShoppingListShareCodeConfirmationScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_share_code_confirmation_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSHARECODESCREEN: {
        if ("layout/shopping_list_share_code_screen_0".equals(tag)) {
          return new ShoppingListShareCodeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_share_code_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSHAREFLOWSCREEN: {
        if ("layout/shopping_list_share_flow_screen_0".equals(tag)) {
          return new ShoppingListShareFlowScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_share_flow_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSHAREINTROSCREEN: {
        if ("layout/shopping_list_share_intro_screen_0".equals(tag)) {
          return new ShoppingListShareIntroScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_share_intro_screen is invalid. Received: " + tag);
      }
      // Id 138 ends the shopping_list run, with (138 - 1) / 50 = 2.
      case  LAYOUT_SHOPPINGLISTSHARINGSCREEN: {
        if ("layout/shopping_list_sharing_screen_0".equals(tag)) {
          return new ShoppingListSharingScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_sharing_screen is invalid. Received: " + tag);
      }
      // Id 139, the splash screen. Its binding comes from this group because (139 - 1) / 50 = 2.
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      // Id 140 begins the ss_ layouts. They are split between this group, up to 150, and
      // createBindingGroup4, from 151.
      case  LAYOUT_SSAGECHECKSCREEN: {
        if ("layout/ss_agecheck_screen_0".equals(tag)) {
          return new SsAgecheckScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_agecheck_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSCARTDIALOGQUANTITY: {
        if ("layout/ss_cart_dialog_quantity_0".equals(tag)) {
          return new SsCartDialogQuantityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_cart_dialog_quantity is invalid. Received: " + tag);
      }
      // Id 142. ss_cart_item is a separate binding from the cart screens at 143 to 145.
      case  LAYOUT_SSCARTITEM: {
        if ("layout/ss_cart_item_0".equals(tag)) {
          return new SsCartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SSCARTMAINSCREEN: {
        if ("layout/ss_cart_main_screen_0".equals(tag)) {
          return new SsCartMainScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_cart_main_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSCARTOVERVIEWSCREEN: {
        if ("layout/ss_cart_overview_screen_0".equals(tag)) {
          return new SsCartOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_cart_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSCARTSCANSCREEN: {
        if ("layout/ss_cart_scan_screen_0".equals(tag)) {
          return new SsCartScanScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_cart_scan_screen is invalid. Received: " + tag);
      }
      // Id 146. The ss_ check-in store dialog is bound like any screen, through its tagged root
      // view.
      case  LAYOUT_SSCHECKINSTOREDIALOG: {
        if ("layout/ss_checkin_store_dialog_0".equals(tag)) {
          return new SsCheckinStoreDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_checkin_store_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SSCHECKOUTSCANSCREEN: {
        if ("layout/ss_checkout_scan_screen_0".equals(tag)) {
          return new SsCheckoutScanScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_checkout_scan_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSHELPSTOREMAPSCREEN: {
        if ("layout/ss_help_store_map_screen_0".equals(tag)) {
          return new SsHelpStoreMapScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_help_store_map_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSPAYMENTSUCCESSFULSCREEN: {
        if ("layout/ss_payment_successful_screen_0".equals(tag)) {
          return new SsPaymentSuccessfulScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_payment_successful_screen is invalid. Received: " + tag);
      }
      // Id 150 is the last case of group 3 because (150 - 1) / 50 = 2.
      case  LAYOUT_SSRESCANSCREEN: {
        if ("layout/ss_rescan_screen_0".equals(tag)) {
          return new SsRescanScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_rescan_screen is invalid. Received: " + tag);
      }
    }
    // Only ids outside 101 to 150 reach this null, which getDataBinder's routing does not produce.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 179, only 29 cases. Ids 180 to 200 would also route
   * here by quotient 3, but layoutIdsByResource stores none of them, so they never arrive.
   */
  private ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int internalId,
        Object tag) {
    switch(internalId) {
      // Id 151 opens group 4 because (151 - 1) / 50 = 3, which continues the ss_ layouts begun in
      // group 3.
      case  LAYOUT_SSWIZARDCOMPLETEDSCREEN: {
        if ("layout/ss_wizard_completed_screen_0".equals(tag)) {
          return new SsWizardCompletedScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_wizard_completed_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SSWIZARDSCREEN: {
        if ("layout/ss_wizard_screen_0".equals(tag)) {
          return new SsWizardScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ss_wizard_screen is invalid. Received: " + tag);
      }
      // Id 153. The stamps list item, list screen and overview at 153 to 155 each have their own
      // tag.
      case  LAYOUT_STAMPSLISTITEM: {
        if ("layout/stamps_list_item_0".equals(tag)) {
          return new StampsListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamps_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPSLISTSCREEN: {
        if ("layout/stamps_list_screen_0".equals(tag)) {
          return new StampsListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamps_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPSOVERVIEWSCREEN: {
        if ("layout/stamps_overview_screen_0".equals(tag)) {
          return new StampsOverviewScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamps_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREFINDERDETAILSCREEN: {
        if ("layout/store_finder_detail_screen_0".equals(tag)) {
          return new StoreFinderDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_finder_detail_screen is invalid. Received: " + tag);
      }
      // Id 157. The map marker layout is checked like a full screen, so its root view must carry
      // "layout/store_finder_map_marker_layout_0".
      case  LAYOUT_STOREFINDERMAPMARKERLAYOUT: {
        if ("layout/store_finder_map_marker_layout_0".equals(tag)) {
          return new StoreFinderMapMarkerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_finder_map_marker_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREFINDERMAPSCREEN: {
        if ("layout/store_finder_map_screen_0".equals(tag)) {
          return new StoreFinderMapScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_finder_map_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREFINDERSCREEN: {
        if ("layout/store_finder_screen_0".equals(tag)) {
          return new StoreFinderScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_finder_screen is invalid. Received: " + tag);
      }
      // Id 160. The store selector dialog, item and screen at 160 to 162 are three bindings. They
      // are separate from gift_store_selector_dialog at 54.
      case  LAYOUT_STORESELECTORDIALOG: {
        if ("layout/store_selector_dialog_0".equals(tag)) {
          return new StoreSelectorDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_selector_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESELECTORITEM: {
        if ("layout/store_selector_item_0".equals(tag)) {
          return new StoreSelectorItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESELECTORSCREEN: {
        if ("layout/store_selector_screen_0".equals(tag)) {
          return new StoreSelectorScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for store_selector_screen is invalid. Received: " + tag);
      }
      // Id 163, (163 - 1) / 50 = 3. swipe_button_layout has its own binding like any other layout.
      case  LAYOUT_SWIPEBUTTONLAYOUT: {
        if ("layout/swipe_button_layout_0".equals(tag)) {
          return new SwipeButtonLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for swipe_button_layout is invalid. Received: " + tag);
      }
      // Id 164 begins the topup layouts, which run to 175.
      case  LAYOUT_TOPUPADDCREDITSCREEN: {
        if ("layout/topup_add_credit_screen_0".equals(tag)) {
          return new TopupAddCreditScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_add_credit_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPBOOSTSCREEN: {
        if ("layout/topup_boost_screen_0".equals(tag)) {
          return new TopupBoostScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_boost_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPHELPSCREEN: {
        if ("layout/topup_help_screen_0".equals(tag)) {
          return new TopupHelpScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_help_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPINTROSCREEN: {
        if ("layout/topup_intro_screen_0".equals(tag)) {
          return new TopupIntroScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_intro_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPMAINSCREEN: {
        if ("layout/topup_main_screen_0".equals(tag)) {
          return new TopupMainScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_main_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPSETCONTACTSCREEN: {
        if ("layout/topup_set_contact_screen_0".equals(tag)) {
          return new TopupSetContactScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_set_contact_screen is invalid. Received: " + tag);
      }
      // Id 170. The statement detail, list item and list screen at 170 to 172 use distinct tags.
      case  LAYOUT_TOPUPSTATEMENTDETAILSCREEN: {
        if ("layout/topup_statement_detail_screen_0".equals(tag)) {
          return new TopupStatementDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_statement_detail_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPSTATEMENTLISTITEM: {
        if ("layout/topup_statement_list_item_0".equals(tag)) {
          return new TopupStatementListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_statement_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPSTATEMENTLISTSCREEN: {
        if ("layout/topup_statement_list_screen_0".equals(tag)) {
          return new TopupStatementListScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_statement_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPSUCCESSFULSCREEN: {
        if ("layout/topup_successful_screen_0".equals(tag)) {
          return new TopupSuccessfulScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_successful_screen is invalid. Received: " + tag);
      }
      // Id 174. Note the tag "layout/topup_wizard_completed_0" has no _screen part, unlike the
      // wizard screen at 175.
      case  LAYOUT_TOPUPWIZARDCOMPLETED: {
        if ("layout/topup_wizard_completed_0".equals(tag)) {
          return new TopupWizardCompletedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_wizard_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPWIZARDSCREEN: {
        if ("layout/topup_wizard_screen_0".equals(tag)) {
          return new TopupWizardScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for topup_wizard_screen is invalid. Received: " + tag);
      }
      // Id 176. The three voucher item variants at 176 to 178 differ only in their final word,
      // which is part of each exact tag.
      case  LAYOUT_VIEWVOUCHERITEMALL: {
        if ("layout/view_voucher_item_all_0".equals(tag)) {
          return new ViewVoucherItemAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_voucher_item_all is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVOUCHERITEMCHAIN: {
        if ("layout/view_voucher_item_chain_0".equals(tag)) {
          return new ViewVoucherItemChainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_voucher_item_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVOUCHERITEMSTORE: {
        if ("layout/view_voucher_item_store_0".equals(tag)) {
          return new ViewVoucherItemStoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_voucher_item_store is invalid. Received: " + tag);
      }
      // Id 179, the highest internal id and the last case of any group, with (179 - 1) / 50 = 3.
      case  LAYOUT_VOUCHERDETAILSCREEN: {
        if ("layout/voucher_detail_screen_0".equals(tag)) {
          return new VoucherDetailScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_detail_screen is invalid. Received: " + tag);
      }
    }
    // Reached for ids with no case here, including 180 to 200, which share quotient 3 but have no
    // entry in layoutIdsByResource.
    return null;
  }

  /**
   * Single-root form. It returns null for a layoutId this mapper does not know, throws
   * RuntimeException for a known layout whose view has no tag, and otherwise delegates to a group
   * method. For R.layout.home_screen: table lookup gives 56, (56 - 1) / 50 = 1, and
   * createBindingGroup2 builds HomeScreenBinding if the tag is "layout/home_screen_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, which the test below reads as an unknown layout.
    int internalId = layoutIdsByResource.get(layoutId);
    // An unknown layoutId skips straight to the final null without reading the view or its tag.
    if(internalId > 0) {
          // The tag is read only once the layout is known to belong here, so views of unrelated
          // layouts are never inspected.
          final Object tag = view.getTag();
          // A known layout with no tag throws instead of returning null, so an untagged view is
          // kept apart from an unknown layout.
          if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
          // layouts are split into groups of 50 to keep each factory method small
          switch((internalId - 1) / 50) {
            // Quotient 0 covers ids 1 to 50. The boundary works out as (50 - 1) / 50 = 0 and (51 -
            // 1) / 50 = 1.
            case 0:  {
              return createBindingGroup1(bindingComponent, view, internalId, tag);
            }
            // Quotient 1 covers ids 51 to 100, for example (56 - 1) / 50 = 1 for home_screen.
            case 1:  {
              return createBindingGroup2(bindingComponent, view, internalId, tag);
            }
            // Quotient 2 covers ids 101 to 150, for example (115 - 1) / 50 = 2 for
            // profile_settings_child_fragment.
            case 2:  {
              return createBindingGroup3(bindingComponent, view, internalId, tag);
            }
            // Quotient 3 covers ids 151 to 200, of which only 151 to 179 exist. (179 - 1) / 50 =
            // 3.
            case 3:  {
              return createBindingGroup4(bindingComponent, view, internalId, tag);
            }
          }
    }
    // Reached for an unknown layoutId. Every stored id has a quotient from 0 to 3, so the switch
    // always returns before this line for a known layout.
    return null;
  }

  /**
   * Array form. The layoutId must be known, the array must be non-null and non-empty, and views[0]
   * must carry a tag, or it throws RuntimeException. Having passed those checks it returns null;
   * no binding is constructed on any path of this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Same lookup as the single-view form: 0 means the layout is not one of this mapper's.
    int internalId = layoutIdsByResource.get(layoutId);
    if(internalId > 0) {
          // A null or empty array returns null before views[0] is read, so neither a
          // NullPointerException nor an index error can occur here.
          if(views == null || views.length == 0) {
            return null;
          }
          // Only the first view's tag is inspected. Tags on later elements of the array are never
          // read.
          final Object tag = views[0].getTag();
          if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    // Every path that does not throw ends here with null, for both known and unknown layouts.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. It returns 0 when the tag is null or not
   * one of the 179 keys. For "layout/login_screen_0" it returns R.layout.login_screen.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching LayoutTagMap, so LayoutTagMap is not
    // initialized by this call.
    if (tag == null) {
      return 0;
    }
    // Keys include the "layout/" prefix and the "_0" suffix, so a bare name such as "login_screen"
    // finds nothing and gives 0.
    Integer layoutId = LayoutTagMap.tagToLayoutIds.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a binding-variable id back into its name, for example 114 to "title" and 0 to "_all".
   * SparseArray.get returns null for an id with no entry, such as a negative id or 267.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrNameMap.brIdToName.get(id);
  }

  /**
   * Builds a new list on every call, holding one new base-adapters mapper. Callers may change the
   * returned list without affecting later calls. The capacity of 1 matches the single add.
   */
  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    List<android.databinding.DataBinderMapper> mappers = new ArrayList<>(1);
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Nested holder class. Java runs its static block only on first use, which here is the first
   * convertBrIdToString call, so the 267 names are not loaded while bindings are built.
   */
  private static class BrNameMap {
    /**
     * The capacity of 268 leaves room for all 267 entries, ids 0 through 266.
     */
    static final SparseArray<String> brIdToName = new SparseArray<>(268);
    static {
      // Id 0 holds "_all". The remaining ids run without gaps from 1 to 266, so every id in 0 to
      // 266 has a name and a lookup outside that range gives null.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "reason");
      brIdToName.put(2, "offerCount");
      brIdToName.put(3, "stepFourState");
      brIdToName.put(4, "allowed");
      brIdToName.put(5, "publishDate");
      brIdToName.put(6, "formattedTime");
      brIdToName.put(7, "activateButtonText");
      brIdToName.put(8, "offer");
      brIdToName.put(9, "resetEventDispatcher");
      brIdToName.put(10, "campaignText");
      brIdToName.put(11, "unitTypes");
      brIdToName.put(12, "bonusAmount");
      // convertBrIdToString(13) returns "membershipAlpha". The name is returned exactly as stored,
      // with no case change.
      brIdToName.put(13, "membershipAlpha");
      brIdToName.put(14, "productDescription");
      brIdToName.put(15, "calcVisible");
      brIdToName.put(16, "buttonText");
      brIdToName.put(17, "messageText");
      brIdToName.put(18, "dropdownIcon");
      brIdToName.put(19, "remainingUsages");
      brIdToName.put(20, "campaignActive");
      brIdToName.put(21, "availableItems");
      brIdToName.put(22, "disclaimerVisible");
      brIdToName.put(23, "gameCampaignAvailable");
      brIdToName.put(24, "storeOpenHours");
      brIdToName.put(25, "leafletUrl");
      brIdToName.put(26, "historyVisible");
      brIdToName.put(27, "stepThreeState");
      brIdToName.put(28, "creditDisabled");
      brIdToName.put(29, "detail");
      // Worked lookup: 30 gives "items". The table maps only id to name; nothing in this class
      // maps a name back to an id.
      brIdToName.put(30, "items");
      brIdToName.put(31, "cardNumber");
      brIdToName.put(32, "purchaseDate");
      brIdToName.put(33, "featureEnabled");
      brIdToName.put(34, "holderVisibility");
      brIdToName.put(35, "listSharedText");
      brIdToName.put(36, "icon");
      brIdToName.put(37, "houseNumber");
      brIdToName.put(38, "barcodeImage");
      brIdToName.put(39, "restrictionTextColor");
      brIdToName.put(40, "payableAmount");
      brIdToName.put(41, "panelState");
      brIdToName.put(42, "selectedQuantityPosition");
      brIdToName.put(43, "expirationText");
      brIdToName.put(44, "newOffersAvailable");
      brIdToName.put(45, "selectedUnitTypePosition");
      brIdToName.put(46, "restrictionVisible");
      brIdToName.put(47, "email");
      brIdToName.put(48, "disclaimer");
      brIdToName.put(49, "memberCardVisible");
      brIdToName.put(50, "activatedOffersCountText");
      brIdToName.put(51, "activationPeriod");
      brIdToName.put(52, "scanPayCompletedVisible");
      brIdToName.put(53, "amountOfStamps");
      brIdToName.put(54, "receiptDetails");
      brIdToName.put(55, "descriptionExtraVisible");
      brIdToName.put(56, "layoutModeText");
      brIdToName.put(57, "restrictionIcon");
      brIdToName.put(58, "storePhoneNumber");
      brIdToName.put(59, "webViewVisible");
      brIdToName.put(60, "offerItem");
      brIdToName.put(61, "transactionType");
      brIdToName.put(62, "bonusAmountThisYear");
      brIdToName.put(63, "mobilepayCell");
      brIdToName.put(64, "referenceVisible");
      brIdToName.put(65, "validItemNameInput");
      // Short names such as "to" at 66 and "from" at 221 are stored like any other, so the map is
      // keyed only by the number.
      brIdToName.put(66, "to");
      brIdToName.put(67, "calc");
      brIdToName.put(68, "headerText");
      brIdToName.put(69, "voucher");
      brIdToName.put(70, "giftUnwrapAvailable");
      brIdToName.put(71, "dueDate");
      brIdToName.put(72, "ctaVisible");
      brIdToName.put(73, "quantities");
      brIdToName.put(74, "emailOfferAllowed");
      brIdToName.put(75, "stepFourText");
      brIdToName.put(76, "messageVisible");
      brIdToName.put(77, "campaignBackground");
      brIdToName.put(78, "empty");
      brIdToName.put(79, "restrictionDescription");
      brIdToName.put(80, "hasSearchInput");
      brIdToName.put(81, "createdAt");
      brIdToName.put(82, "view");
      brIdToName.put(83, "bonusBalance");
      brIdToName.put(84, "storeUrl");
      brIdToName.put(85, "scanPayCount");
      brIdToName.put(86, "progressVisibility");
      brIdToName.put(87, "layoutIcon");
      brIdToName.put(88, "retailStoreLogo");
      brIdToName.put(89, "rulesText");
      brIdToName.put(90, "results");
      brIdToName.put(91, "commands");
      brIdToName.put(92, "searchStatus");
      brIdToName.put(93, "externalPaymentMethod");
      brIdToName.put(94, "contactName");
      brIdToName.put(95, "blockCardCell");
      brIdToName.put(96, "missingAmount");
      brIdToName.put(97, "offerActivable");
      brIdToName.put(98, "creditCardCell");
      brIdToName.put(99, "contactHeaderVisible");
      brIdToName.put(100, "firstName");
      brIdToName.put(101, "phoneNumber");
      brIdToName.put(102, "storeAddress");
      brIdToName.put(103, "toolbarTitle");
      // Id 104 maps to "name", while related names such as "firstName" at 100 and "lastName" at
      // 172 have their own ids.
      brIdToName.put(104, "name");
      brIdToName.put(105, "campaignImageUrl");
      brIdToName.put(106, "viewModel");
      brIdToName.put(107, "campaignDuration");
      brIdToName.put(108, "cardNameFreemium");
      brIdToName.put(109, "featureAvailable");
      brIdToName.put(110, "permissionDenied");
      brIdToName.put(111, "cardName");
      brIdToName.put(112, "description");
      // Id 113 maps to "phoneContactAllowed"; adding a variable means appending a new id and name
      // here.
      brIdToName.put(113, "phoneContactAllowed");
      brIdToName.put(114, "title");
      brIdToName.put(115, "campaignItemDecoration");
      brIdToName.put(116, "streetName");
      brIdToName.put(117, "bonusMissingAmount");
      brIdToName.put(118, "hasVacationHome");
      brIdToName.put(119, "imageUrl");
      brIdToName.put(120, "appKupBlobData");
      brIdToName.put(121, "campaignDescription");
      brIdToName.put(122, "membershipCta");
      brIdToName.put(123, "receiptId");
      brIdToName.put(124, "headers");
      brIdToName.put(125, "restrictionBackgroundColor");
      brIdToName.put(126, "actionText");
      brIdToName.put(127, "stepTwoState");
      brIdToName.put(128, "actionEnabled");
      brIdToName.put(129, "winningTicket");
      brIdToName.put(130, "inSearchMode");
      brIdToName.put(131, "inZoomOut");
      brIdToName.put(132, "infoHeaderVisibility");
      brIdToName.put(133, "shoppingHeaderVisible");
      brIdToName.put(134, "offerActivationRequestPending");
      brIdToName.put(135, "availabilityPeriod");
      brIdToName.put(136, "storeLogo");
      brIdToName.put(137, "descriptionVisible");
      brIdToName.put(138, "partnerBonusBalance");
      brIdToName.put(139, "type");
      brIdToName.put(140, "storeDeckVisible");
      brIdToName.put(141, "userAwareOfGifts");
      brIdToName.put(142, "productName");
      brIdToName.put(143, "basketCount");
      brIdToName.put(144, "angleMark");
      brIdToName.put(145, "balance");
      brIdToName.put(146, "terms");
      brIdToName.put(147, "children");
      brIdToName.put(148, "formattedDate");
      brIdToName.put(149, "confirmationSliderVisible");
      // Id 150 maps to "action". The ids follow the order of the put calls, not alphabetical
      // order.
      brIdToName.put(150, "action");
      brIdToName.put(151, "paperMailContactAllowed");
      brIdToName.put(152, "text");
      brIdToName.put(153, "id");
      brIdToName.put(154, "bonusInProgress");
      brIdToName.put(155, "householdSizeSelectedPosition");
      brIdToName.put(156, "houseLetter");
      brIdToName.put(157, "rewardCount");
      brIdToName.put(158, "item");
      brIdToName.put(159, "ecological");
      brIdToName.put(160, "ctaText");
      brIdToName.put(161, "paymentButtonState");
      brIdToName.put(162, "bonusMonths");
      brIdToName.put(163, "loading");
      brIdToName.put(164, "productInfo");
      brIdToName.put(165, "dankortCell");
      brIdToName.put(166, "detailVisible");
      brIdToName.put(167, "showButton");
      brIdToName.put(168, "fullyLoaded");
      brIdToName.put(169, "addCardCell");
      brIdToName.put(170, "favorite");
      brIdToName.put(171, "status");
      brIdToName.put(172, "lastName");
      brIdToName.put(173, "eMoneyBalance");
      brIdToName.put(174, "progressValue");
      brIdToName.put(175, "enabled");
      brIdToName.put(176, "firstExtraItemLogoImageUrl");
      brIdToName.put(177, "searchText");
      brIdToName.put(178, "stepOneState");
      brIdToName.put(179, "feature");
      brIdToName.put(180, "paymentMethods");
      brIdToName.put(181, "offerActivationPending");
      brIdToName.put(182, "member");
      brIdToName.put(183, "advantagesHeaderVisible");
      brIdToName.put(184, "unwrapping");
      brIdToName.put(185, "categories");
      brIdToName.put(186, "selectedCategoryPosition");
      brIdToName.put(187, "bonusPaymentMethod");
      brIdToName.put(188, "map");
      brIdToName.put(189, "eMoneyPaymentMethod");
      brIdToName.put(190, "mobilePhoneNumber");
      brIdToName.put(191, "restrictionTitle");
      brIdToName.put(192, "totalBonus");
      brIdToName.put(193, "offerDetailsButton");
      brIdToName.put(194, "childrenUnder18Count");
      brIdToName.put(195, "url");
      brIdToName.put(196, "showLoadingSpinner");
      brIdToName.put(197, "itemCount");
      brIdToName.put(198, "productTitle");
      brIdToName.put(199, "uiState");
      brIdToName.put(200, "emptyState");
      brIdToName.put(201, "lastActivatedOfferStoreInfo");
      brIdToName.put(202, "stampBalance");
      brIdToName.put(203, "sharingListCodeAvailable");
      // Id 204 maps to "isLocalStore"; names that start with "is" are kept whole.
      brIdToName.put(204, "isLocalStore");
      brIdToName.put(205, "notificationCode");
      brIdToName.put(206, "changePinCell");
      brIdToName.put(207, "amountToPay");
      brIdToName.put(208, "date");
      brIdToName.put(209, "zipCode");
      brIdToName.put(210, "currentScreen");
      brIdToName.put(211, "data");
      brIdToName.put(212, "descriptionText");
      brIdToName.put(213, "reference");
      brIdToName.put(214, "disconnected");
      brIdToName.put(215, "dataLoaded");
      brIdToName.put(216, "imageResource");
      brIdToName.put(217, "mobilePayPaymentMethod");
      brIdToName.put(218, "tab");
      brIdToName.put(219, "partnerBonusVisible");
      brIdToName.put(220, "optionsMenuVisible");
      brIdToName.put(221, "from");
      brIdToName.put(222, "selected");
      brIdToName.put(223, "productImageUrl");
      brIdToName.put(224, "visible");
      brIdToName.put(225, "opened");
      brIdToName.put(226, "history");
      brIdToName.put(227, "campaignVisibility");
      brIdToName.put(228, "storeIntro");
      brIdToName.put(229, "listShared");
      brIdToName.put(230, "emptyStateMessage");
      brIdToName.put(231, "rulesVisible");
      brIdToName.put(232, "favoritesVisible");
      // Id 233 maps to "header", and "headers" has its own id, 124, so singular and plural names
      // never share an entry.
      brIdToName.put(233, "header");
      brIdToName.put(234, "descriptionExtra");
      brIdToName.put(235, "payEnabled");
      brIdToName.put(236, "favorites");
      brIdToName.put(237, "consumed");
      brIdToName.put(238, "genderSelectedPosition");
      brIdToName.put(239, "inProgress");
      brIdToName.put(240, "foregroundImage");
      brIdToName.put(241, "backgroundImage");
      brIdToName.put(242, "campaignTitle");
      brIdToName.put(243, "inEditMode");
      brIdToName.put(244, "offerItemValid");
      brIdToName.put(245, "overlayBackground");
      brIdToName.put(246, "barcodeText");
      brIdToName.put(247, "membershipText");
      brIdToName.put(248, "scanPayCountVisible");
      brIdToName.put(249, "basketBalance");
      brIdToName.put(250, "transferedItemsText");
      brIdToName.put(251, "storeName");
      brIdToName.put(252, "floor");
      brIdToName.put(253, "selectedTab");
      brIdToName.put(254, "hasCar");
      brIdToName.put(255, "floorPlacement");
      brIdToName.put(256, "amount");
      brIdToName.put(257, "quantity");
      brIdToName.put(258, "inFallback");
      brIdToName.put(259, "storeFinderVisible");
      brIdToName.put(260, "activatedItems");
      brIdToName.put(261, "housingTypeSelectedPosition");
      brIdToName.put(262, "spanCount");
      brIdToName.put(263, "refreshing");
      brIdToName.put(264, "purchaseDateVisible");
      brIdToName.put(265, "freemium");
      // The last entry, id 266, is the highest id, so convertBrIdToString(267) and above return
      // null.
      brIdToName.put(266, "sharingListCode");
    }
  }
  /**
   * Holder for the tag-to-resource-id map. Its static block runs on first use, which here is the
   * first getLayoutId call with a non-null tag, since that is the only shown code that reads
   * tagToLayoutIds.
   */
  private static class LayoutTagMap {
    /**
     * An initial capacity of 179 rounds up to a 256-slot table. At the default 0.75 load factor
     * its resize threshold is 192, so the 179 entries go in without a rehash.
     */
    static final HashMap<String, Integer> tagToLayoutIds = new HashMap<>(179);
    static {
      // Each key uses the same "layout/<name>_0" form that the createBindingGroup methods test
      // for. A tag accepted there therefore also resolves here to the same layout's resource id.
      tagToLayoutIds.put("layout/activity_simple_container_0", dk.meldenia.coopplus.R.layout.activity_simple_container);
      tagToLayoutIds.put("layout/auth_token_renewal_screen_0", dk.meldenia.coopplus.R.layout.auth_token_renewal_screen);
      tagToLayoutIds.put("layout/bonus_category_item_0", dk.meldenia.coopplus.R.layout.bonus_category_item);
      tagToLayoutIds.put("layout/bonus_detail_screen_0", dk.meldenia.coopplus.R.layout.bonus_detail_screen);
      tagToLayoutIds.put("layout/bonus_freemium_screen_0", dk.meldenia.coopplus.R.layout.bonus_freemium_screen);
      tagToLayoutIds.put("layout/bonus_graph_item_0", dk.meldenia.coopplus.R.layout.bonus_graph_item);
      tagToLayoutIds.put("layout/bonus_history_item_0", dk.meldenia.coopplus.R.layout.bonus_history_item);
      tagToLayoutIds.put("layout/bonus_history_screen_0", dk.meldenia.coopplus.R.layout.bonus_history_screen);
      tagToLayoutIds.put("layout/bonus_overview_screen_0", dk.meldenia.coopplus.R.layout.bonus_overview_screen);
      tagToLayoutIds.put("layout/bonus_partner_history_screen_0", dk.meldenia.coopplus.R.layout.bonus_partner_history_screen);
      tagToLayoutIds.put("layout/bonus_progress_info_fragment_0", dk.meldenia.coopplus.R.layout.bonus_progress_info_fragment);
      tagToLayoutIds.put("layout/buy_online_screen_0", dk.meldenia.coopplus.R.layout.buy_online_screen);
      tagToLayoutIds.put("layout/dashboard_screen_0", dk.meldenia.coopplus.R.layout.dashboard_screen);
      tagToLayoutIds.put("layout/dashboard_tabbar_0", dk.meldenia.coopplus.R.layout.dashboard_tabbar);
      tagToLayoutIds.put("layout/faq_category_screen_0", dk.meldenia.coopplus.R.layout.faq_category_screen);
      tagToLayoutIds.put("layout/faq_details_screen_0", dk.meldenia.coopplus.R.layout.faq_details_screen);
      tagToLayoutIds.put("layout/faq_item_contact_0", dk.meldenia.coopplus.R.layout.faq_item_contact);
      tagToLayoutIds.put("layout/faq_item_header_0", dk.meldenia.coopplus.R.layout.faq_item_header);
      tagToLayoutIds.put("layout/faq_item_overview_0", dk.meldenia.coopplus.R.layout.faq_item_overview);
      tagToLayoutIds.put("layout/faq_item_version_0", dk.meldenia.coopplus.R.layout.faq_item_version);
      tagToLayoutIds.put("layout/faq_overview_screen_0", dk.meldenia.coopplus.R.layout.faq_overview_screen);
      tagToLayoutIds.put("layout/feed_item_geo_offer_0", dk.meldenia.coopplus.R.layout.feed_item_geo_offer);
      tagToLayoutIds.put("layout/food_inspiration_banner_0", dk.meldenia.coopplus.R.layout.food_inspiration_banner);
      tagToLayoutIds.put("layout/food_inspiration_detail_0", dk.meldenia.coopplus.R.layout.food_inspiration_detail);
      tagToLayoutIds.put("layout/food_inspiration_detail_footer_0", dk.meldenia.coopplus.R.layout.food_inspiration_detail_footer);
      tagToLayoutIds.put("layout/food_inspiration_detail_header_0", dk.meldenia.coopplus.R.layout.food_inspiration_detail_header);
      tagToLayoutIds.put("layout/food_inspiration_detail_recipe_0", dk.meldenia.coopplus.R.layout.food_inspiration_detail_recipe);
      tagToLayoutIds.put("layout/food_inspiration_fragment_0", dk.meldenia.coopplus.R.layout.food_inspiration_fragment);
      tagToLayoutIds.put("layout/food_inspiration_image_header_item_0", dk.meldenia.coopplus.R.layout.food_inspiration_image_header_item);
      tagToLayoutIds.put("layout/food_inspiration_recipe_item_0", dk.meldenia.coopplus.R.layout.food_inspiration_recipe_item);
      tagToLayoutIds.put("layout/food_inspiration_text_header_item_0", dk.meldenia.coopplus.R.layout.food_inspiration_text_header_item);
      tagToLayoutIds.put("layout/food_inspiration_title_item_0", dk.meldenia.coopplus.R.layout.food_inspiration_title_item);
      tagToLayoutIds.put("layout/food_inspiration_video_header_item_0", dk.meldenia.coopplus.R.layout.food_inspiration_video_header_item);
      tagToLayoutIds.put("layout/freemium_deck_slider_screen_0", dk.meldenia.coopplus.R.layout.freemium_deck_slider_screen);
      tagToLayoutIds.put("layout/freemium_deck_slider_step_0", dk.meldenia.coopplus.R.layout.freemium_deck_slider_step);
      tagToLayoutIds.put("layout/freemium_success_conversion_screen_0", dk.meldenia.coopplus.R.layout.freemium_success_conversion_screen);
      tagToLayoutIds.put("layout/freemium_wizard_faq_0", dk.meldenia.coopplus.R.layout.freemium_wizard_faq);
      tagToLayoutIds.put("layout/freemium_wizard_screen_0", dk.meldenia.coopplus.R.layout.freemium_wizard_screen);
      tagToLayoutIds.put("layout/game_intro_screen_0", dk.meldenia.coopplus.R.layout.game_intro_screen);
      tagToLayoutIds.put("layout/game_terms_screen_0", dk.meldenia.coopplus.R.layout.game_terms_screen);
      tagToLayoutIds.put("layout/game_web_overview_screen_0", dk.meldenia.coopplus.R.layout.game_web_overview_screen);
      tagToLayoutIds.put("layout/game_web_view_screen_0", dk.meldenia.coopplus.R.layout.game_web_view_screen);
      tagToLayoutIds.put("layout/generic_success_screen_0", dk.meldenia.coopplus.R.layout.generic_success_screen);
      tagToLayoutIds.put("layout/generic_web_view_screen_0", dk.meldenia.coopplus.R.layout.generic_web_view_screen);
      tagToLayoutIds.put("layout/generic_web_view_toolbar_screen_0", dk.meldenia.coopplus.R.layout.generic_web_view_toolbar_screen);
      tagToLayoutIds.put("layout/gift_detail_screen_0", dk.meldenia.coopplus.R.layout.gift_detail_screen);
      tagToLayoutIds.put("layout/gift_info_screen_0", dk.meldenia.coopplus.R.layout.gift_info_screen);
      tagToLayoutIds.put("layout/gift_overview_item_0", dk.meldenia.coopplus.R.layout.gift_overview_item);
      tagToLayoutIds.put("layout/gift_overview_item_game_0", dk.meldenia.coopplus.R.layout.gift_overview_item_game);
      tagToLayoutIds.put("layout/gift_overview_item_header_0", dk.meldenia.coopplus.R.layout.gift_overview_item_header);
      tagToLayoutIds.put("layout/gift_overview_item_voucher_0", dk.meldenia.coopplus.R.layout.gift_overview_item_voucher);
      tagToLayoutIds.put("layout/gift_overview_screen_0", dk.meldenia.coopplus.R.layout.gift_overview_screen);
      tagToLayoutIds.put("layout/gift_scratch_screen_0", dk.meldenia.coopplus.R.layout.gift_scratch_screen);
      tagToLayoutIds.put("layout/gift_store_selector_dialog_0", dk.meldenia.coopplus.R.layout.gift_store_selector_dialog);
      tagToLayoutIds.put("layout/gift_unwrap_screen_0", dk.meldenia.coopplus.R.layout.gift_unwrap_screen);
      // "layout/home_screen_0" resolves to R.layout.home_screen. Passing that id to getDataBinder
      // then leads back, through internal id 56, to HomeScreenBinding.
      tagToLayoutIds.put("layout/home_screen_0", dk.meldenia.coopplus.R.layout.home_screen);
      tagToLayoutIds.put("layout/list_item_loading_0", dk.meldenia.coopplus.R.layout.list_item_loading);
      tagToLayoutIds.put("layout/list_item_see_more_0", dk.meldenia.coopplus.R.layout.list_item_see_more);
      tagToLayoutIds.put("layout/list_item_text_0", dk.meldenia.coopplus.R.layout.list_item_text);
      tagToLayoutIds.put("layout/local_store_goods_screen_0", dk.meldenia.coopplus.R.layout.local_store_goods_screen);
      tagToLayoutIds.put("layout/local_store_news_detail_screen_0", dk.meldenia.coopplus.R.layout.local_store_news_detail_screen);
      tagToLayoutIds.put("layout/local_store_news_item_0", dk.meldenia.coopplus.R.layout.local_store_news_item);
      tagToLayoutIds.put("layout/local_store_news_list_screen_0", dk.meldenia.coopplus.R.layout.local_store_news_list_screen);
      tagToLayoutIds.put("layout/local_store_screen_0", dk.meldenia.coopplus.R.layout.local_store_screen);
      tagToLayoutIds.put("layout/local_store_web_content_fragment_0", dk.meldenia.coopplus.R.layout.local_store_web_content_fragment);
      tagToLayoutIds.put("layout/login_overview_screen_0", dk.meldenia.coopplus.R.layout.login_overview_screen);
      tagToLayoutIds.put("layout/login_screen_0", dk.meldenia.coopplus.R.layout.login_screen);
      tagToLayoutIds.put("layout/magazine_fragment_0", dk.meldenia.coopplus.R.layout.magazine_fragment);
      tagToLayoutIds.put("layout/member_card_activity_0", dk.meldenia.coopplus.R.layout.member_card_activity);
      tagToLayoutIds.put("layout/more_menu_header_item_0", dk.meldenia.coopplus.R.layout.more_menu_header_item);
      tagToLayoutIds.put("layout/more_menu_info_screen_0", dk.meldenia.coopplus.R.layout.more_menu_info_screen);
      tagToLayoutIds.put("layout/more_menu_item_0", dk.meldenia.coopplus.R.layout.more_menu_item);
      tagToLayoutIds.put("layout/more_menu_screen_0", dk.meldenia.coopplus.R.layout.more_menu_screen);
      tagToLayoutIds.put("layout/offer_activable_activated_item_0", dk.meldenia.coopplus.R.layout.offer_activable_activated_item);
      tagToLayoutIds.put("layout/offer_activable_details_screen_0", dk.meldenia.coopplus.R.layout.offer_activable_details_screen);
      tagToLayoutIds.put("layout/offer_activable_list_item_0", dk.meldenia.coopplus.R.layout.offer_activable_list_item);
      tagToLayoutIds.put("layout/offer_base_details_layout_0", dk.meldenia.coopplus.R.layout.offer_base_details_layout);
      tagToLayoutIds.put("layout/offer_base_list_item_layout_0", dk.meldenia.coopplus.R.layout.offer_base_list_item_layout);
      tagToLayoutIds.put("layout/offer_campaign_list_screen_0", dk.meldenia.coopplus.R.layout.offer_campaign_list_screen);
      tagToLayoutIds.put("layout/offer_epaper_details_screen_0", dk.meldenia.coopplus.R.layout.offer_epaper_details_screen);
      tagToLayoutIds.put("layout/offer_favourite_details_screen_0", dk.meldenia.coopplus.R.layout.offer_favourite_details_screen);
      tagToLayoutIds.put("layout/offer_favourite_item_0", dk.meldenia.coopplus.R.layout.offer_favourite_item);
      tagToLayoutIds.put("layout/offer_geo_list_screen_0", dk.meldenia.coopplus.R.layout.offer_geo_list_screen);
      tagToLayoutIds.put("layout/offer_leaflet_details_screen_0", dk.meldenia.coopplus.R.layout.offer_leaflet_details_screen);
      tagToLayoutIds.put("layout/offer_local_list_screen_0", dk.meldenia.coopplus.R.layout.offer_local_list_screen);
      tagToLayoutIds.put("layout/offer_member_list_screen_0", dk.meldenia.coopplus.R.layout.offer_member_list_screen);
      tagToLayoutIds.put("layout/offer_personal_list_screen_0", dk.meldenia.coopplus.R.layout.offer_personal_list_screen);
      tagToLayoutIds.put("layout/offer_price_layout_0", dk.meldenia.coopplus.R.layout.offer_price_layout);
      tagToLayoutIds.put("layout/offer_printed_list_header_0", dk.meldenia.coopplus.R.layout.offer_printed_list_header);
      tagToLayoutIds.put("layout/offer_printed_list_item_0", dk.meldenia.coopplus.R.layout.offer_printed_list_item);
      tagToLayoutIds.put("layout/offer_printed_list_screen_0", dk.meldenia.coopplus.R.layout.offer_printed_list_screen);
      tagToLayoutIds.put("layout/offer_saving_statement_splash_layout_0", dk.meldenia.coopplus.R.layout.offer_saving_statement_splash_layout);
      tagToLayoutIds.put("layout/offer_toast_0", dk.meldenia.coopplus.R.layout.offer_toast);
      tagToLayoutIds.put("layout/offers_header_item_0", dk.meldenia.coopplus.R.layout.offers_header_item);
      tagToLayoutIds.put("layout/offers_overview_screen_0", dk.meldenia.coopplus.R.layout.offers_overview_screen);
      tagToLayoutIds.put("layout/partner_detail_screen_0", dk.meldenia.coopplus.R.layout.partner_detail_screen);
      tagToLayoutIds.put("layout/partner_list_item_0", dk.meldenia.coopplus.R.layout.partner_list_item);
      tagToLayoutIds.put("layout/partner_list_screen_0", dk.meldenia.coopplus.R.layout.partner_list_screen);
      tagToLayoutIds.put("layout/payment_card_selector_item_0", dk.meldenia.coopplus.R.layout.payment_card_selector_item);
      tagToLayoutIds.put("layout/payment_card_selector_screen_0", dk.meldenia.coopplus.R.layout.payment_card_selector_screen);
      tagToLayoutIds.put("layout/payment_choose_methods_screen_0", dk.meldenia.coopplus.R.layout.payment_choose_methods_screen);
      tagToLayoutIds.put("layout/payment_flow_screen_0", dk.meldenia.coopplus.R.layout.payment_flow_screen);
      tagToLayoutIds.put("layout/payment_flow_start_bt_screen_0", dk.meldenia.coopplus.R.layout.payment_flow_start_bt_screen);
      tagToLayoutIds.put("layout/payment_flow_start_qr_screen_0", dk.meldenia.coopplus.R.layout.payment_flow_start_qr_screen);
      tagToLayoutIds.put("layout/payment_method_item_0", dk.meldenia.coopplus.R.layout.payment_method_item);
      tagToLayoutIds.put("layout/payment_settings_cell_add_card_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_add_card);
      tagToLayoutIds.put("layout/payment_settings_cell_block_card_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_block_card);
      tagToLayoutIds.put("layout/payment_settings_cell_change_pin_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_change_pin);
      tagToLayoutIds.put("layout/payment_settings_cell_credit_card_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_credit_card);
      tagToLayoutIds.put("layout/payment_settings_cell_dankort_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_dankort);
      tagToLayoutIds.put("layout/payment_settings_cell_mobilepay_0", dk.meldenia.coopplus.R.layout.payment_settings_cell_mobilepay);
      tagToLayoutIds.put("layout/payment_settings_screen_0", dk.meldenia.coopplus.R.layout.payment_settings_screen);
      tagToLayoutIds.put("layout/pin_code_screen_0", dk.meldenia.coopplus.R.layout.pin_code_screen);
      tagToLayoutIds.put("layout/profile_fragment_0", dk.meldenia.coopplus.R.layout.profile_fragment);
      // The key has no trailing 2, matching the tag checked in createBindingGroup3, even though
      // the binding class for this layout is ProfileSettingsChildFragmentBinding2.
      tagToLayoutIds.put("layout/profile_settings_child_fragment_0", dk.meldenia.coopplus.R.layout.profile_settings_child_fragment);
      tagToLayoutIds.put("layout/receipt_detail_screen_0", dk.meldenia.coopplus.R.layout.receipt_detail_screen);
      tagToLayoutIds.put("layout/receipt_header_0", dk.meldenia.coopplus.R.layout.receipt_header);
      tagToLayoutIds.put("layout/receipt_item_0", dk.meldenia.coopplus.R.layout.receipt_item);
      tagToLayoutIds.put("layout/receipt_list_screen_0", dk.meldenia.coopplus.R.layout.receipt_list_screen);
      tagToLayoutIds.put("layout/selfcheckout_scanning_screen_0", dk.meldenia.coopplus.R.layout.selfcheckout_scanning_screen);
      tagToLayoutIds.put("layout/selfcheckout_screen_0", dk.meldenia.coopplus.R.layout.selfcheckout_screen);
      tagToLayoutIds.put("layout/shopping_list_add_text_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_add_text_screen);
      tagToLayoutIds.put("layout/shopping_list_button_item_0", dk.meldenia.coopplus.R.layout.shopping_list_button_item);
      tagToLayoutIds.put("layout/shopping_list_category_item_0", dk.meldenia.coopplus.R.layout.shopping_list_category_item);
      tagToLayoutIds.put("layout/shopping_list_category_small_item_0", dk.meldenia.coopplus.R.layout.shopping_list_category_small_item);
      tagToLayoutIds.put("layout/shopping_list_edit_item_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_edit_item_screen);
      tagToLayoutIds.put("layout/shopping_list_favorite_item_0", dk.meldenia.coopplus.R.layout.shopping_list_favorite_item);
      tagToLayoutIds.put("layout/shopping_list_options_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_options_screen);
      tagToLayoutIds.put("layout/shopping_list_overview_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_overview_screen);
      tagToLayoutIds.put("layout/shopping_list_product_item_0", dk.meldenia.coopplus.R.layout.shopping_list_product_item);
      tagToLayoutIds.put("layout/shopping_list_product_small_item_0", dk.meldenia.coopplus.R.layout.shopping_list_product_small_item);
      tagToLayoutIds.put("layout/shopping_list_result_item_0", dk.meldenia.coopplus.R.layout.shopping_list_result_item);
      tagToLayoutIds.put("layout/shopping_list_share_code_choose_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_share_code_choose_screen);
      tagToLayoutIds.put("layout/shopping_list_share_code_confirmation_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_share_code_confirmation_screen);
      tagToLayoutIds.put("layout/shopping_list_share_code_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_share_code_screen);
      tagToLayoutIds.put("layout/shopping_list_share_flow_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_share_flow_screen);
      tagToLayoutIds.put("layout/shopping_list_share_intro_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_share_intro_screen);
      tagToLayoutIds.put("layout/shopping_list_sharing_screen_0", dk.meldenia.coopplus.R.layout.shopping_list_sharing_screen);
      tagToLayoutIds.put("layout/splash_screen_0", dk.meldenia.coopplus.R.layout.splash_screen);
      tagToLayoutIds.put("layout/ss_agecheck_screen_0", dk.meldenia.coopplus.R.layout.ss_agecheck_screen);
      tagToLayoutIds.put("layout/ss_cart_dialog_quantity_0", dk.meldenia.coopplus.R.layout.ss_cart_dialog_quantity);
      tagToLayoutIds.put("layout/ss_cart_item_0", dk.meldenia.coopplus.R.layout.ss_cart_item);
      tagToLayoutIds.put("layout/ss_cart_main_screen_0", dk.meldenia.coopplus.R.layout.ss_cart_main_screen);
      tagToLayoutIds.put("layout/ss_cart_overview_screen_0", dk.meldenia.coopplus.R.layout.ss_cart_overview_screen);
      tagToLayoutIds.put("layout/ss_cart_scan_screen_0", dk.meldenia.coopplus.R.layout.ss_cart_scan_screen);
      tagToLayoutIds.put("layout/ss_checkin_store_dialog_0", dk.meldenia.coopplus.R.layout.ss_checkin_store_dialog);
      tagToLayoutIds.put("layout/ss_checkout_scan_screen_0", dk.meldenia.coopplus.R.layout.ss_checkout_scan_screen);
      tagToLayoutIds.put("layout/ss_help_store_map_screen_0", dk.meldenia.coopplus.R.layout.ss_help_store_map_screen);
      tagToLayoutIds.put("layout/ss_payment_successful_screen_0", dk.meldenia.coopplus.R.layout.ss_payment_successful_screen);
      tagToLayoutIds.put("layout/ss_rescan_screen_0", dk.meldenia.coopplus.R.layout.ss_rescan_screen);
      tagToLayoutIds.put("layout/ss_wizard_completed_screen_0", dk.meldenia.coopplus.R.layout.ss_wizard_completed_screen);
      tagToLayoutIds.put("layout/ss_wizard_screen_0", dk.meldenia.coopplus.R.layout.ss_wizard_screen);
      tagToLayoutIds.put("layout/stamps_list_item_0", dk.meldenia.coopplus.R.layout.stamps_list_item);
      tagToLayoutIds.put("layout/stamps_list_screen_0", dk.meldenia.coopplus.R.layout.stamps_list_screen);
      tagToLayoutIds.put("layout/stamps_overview_screen_0", dk.meldenia.coopplus.R.layout.stamps_overview_screen);
      tagToLayoutIds.put("layout/store_finder_detail_screen_0", dk.meldenia.coopplus.R.layout.store_finder_detail_screen);
      tagToLayoutIds.put("layout/store_finder_map_marker_layout_0", dk.meldenia.coopplus.R.layout.store_finder_map_marker_layout);
      tagToLayoutIds.put("layout/store_finder_map_screen_0", dk.meldenia.coopplus.R.layout.store_finder_map_screen);
      tagToLayoutIds.put("layout/store_finder_screen_0", dk.meldenia.coopplus.R.layout.store_finder_screen);
      tagToLayoutIds.put("layout/store_selector_dialog_0", dk.meldenia.coopplus.R.layout.store_selector_dialog);
      tagToLayoutIds.put("layout/store_selector_item_0", dk.meldenia.coopplus.R.layout.store_selector_item);
      tagToLayoutIds.put("layout/store_selector_screen_0", dk.meldenia.coopplus.R.layout.store_selector_screen);
      tagToLayoutIds.put("layout/swipe_button_layout_0", dk.meldenia.coopplus.R.layout.swipe_button_layout);
      tagToLayoutIds.put("layout/topup_add_credit_screen_0", dk.meldenia.coopplus.R.layout.topup_add_credit_screen);
      tagToLayoutIds.put("layout/topup_boost_screen_0", dk.meldenia.coopplus.R.layout.topup_boost_screen);
      tagToLayoutIds.put("layout/topup_help_screen_0", dk.meldenia.coopplus.R.layout.topup_help_screen);
      tagToLayoutIds.put("layout/topup_intro_screen_0", dk.meldenia.coopplus.R.layout.topup_intro_screen);
      tagToLayoutIds.put("layout/topup_main_screen_0", dk.meldenia.coopplus.R.layout.topup_main_screen);
      tagToLayoutIds.put("layout/topup_set_contact_screen_0", dk.meldenia.coopplus.R.layout.topup_set_contact_screen);
      tagToLayoutIds.put("layout/topup_statement_detail_screen_0", dk.meldenia.coopplus.R.layout.topup_statement_detail_screen);
      tagToLayoutIds.put("layout/topup_statement_list_item_0", dk.meldenia.coopplus.R.layout.topup_statement_list_item);
      tagToLayoutIds.put("layout/topup_statement_list_screen_0", dk.meldenia.coopplus.R.layout.topup_statement_list_screen);
      tagToLayoutIds.put("layout/topup_successful_screen_0", dk.meldenia.coopplus.R.layout.topup_successful_screen);
      // The key "layout/topup_wizard_completed_0" has no _screen part. It must match the case in
      // createBindingGroup4 character for character.
      tagToLayoutIds.put("layout/topup_wizard_completed_0", dk.meldenia.coopplus.R.layout.topup_wizard_completed);
      tagToLayoutIds.put("layout/topup_wizard_screen_0", dk.meldenia.coopplus.R.layout.topup_wizard_screen);
      tagToLayoutIds.put("layout/view_voucher_item_all_0", dk.meldenia.coopplus.R.layout.view_voucher_item_all);
      tagToLayoutIds.put("layout/view_voucher_item_chain_0", dk.meldenia.coopplus.R.layout.view_voucher_item_chain);
      tagToLayoutIds.put("layout/view_voucher_item_store_0", dk.meldenia.coopplus.R.layout.view_voucher_item_store);
      // The last of the 179 keys, one for each entry in layoutIdsByResource. A layout added to one
      // table but not the other would bind through getDataBinder but give 0 from getLayoutId, or
      // the reverse.
      tagToLayoutIds.put("layout/voucher_detail_screen_0", dk.meldenia.coopplus.R.layout.voucher_detail_screen);
    }
  }
}

/*
 * Registers a Dagger subcomponent generated by @ContributesAndroidInjector for each listed
 * activity, fragment and other Android type, so that instance can be member-injected at runtime.
 * AndroidAppComponent includes this module alongside AndroidSupportInjectionModule, which gathers
 * these subcomponent factories into the maps that the dispatching injectors read. Each
 * subcomponent is a child of the app component and sees all of its bindings, including the
 * singletons. A type with no entry here fails when it asks to be injected. Listing the same type
 * twice is rejected when Dagger generates code.
 */
package com.symetia.android.myt.di

import com.symetia.android.myt.about.AboutMySymetiaFragment
import com.symetia.android.myt.about.ThirdPartyLibrariesFragment
import com.symetia.android.myt.bills.BillsFragment
import com.symetia.android.myt.bills.BillsPageFragment
import com.symetia.android.myt.bills.SubscriptionPagePagerFragment
import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment
import com.symetia.android.myt.bills.billhistory.BillHistoryFragment
import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptFragment
import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryFragment
import com.symetia.android.myt.bills.paymentsettings.PaymentSettingsFragment
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment
import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment
import com.symetia.android.myt.login.LoginFragment
import com.symetia.android.myt.login.ManageAccountFragment
import com.symetia.android.myt.login.ProfileUnAuthFragment
import com.symetia.android.myt.login.SupportUnAuthFragment
import com.symetia.android.myt.main.ApplicationUpgradeReceiver
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.main.MyAccountWebViewFragment
import com.symetia.android.myt.main.SplashActivity
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity
import com.symetia.android.myt.main.devsettings.TestSsoUrlsFragment
import com.symetia.android.myt.messaging.LiveMessagingActivity
import com.symetia.android.myt.messaging.LiveMessagingFragment
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService
import com.symetia.android.myt.offers.OffersFragment
import com.symetia.android.myt.offers.OffersUnAuthFragment
import com.symetia.android.myt.onboarding.GuidedOnBoardingFragment
import com.symetia.android.myt.orders.ActivateSimFragment
import com.symetia.android.myt.orders.InternationalRoamingDialogFragment
import com.symetia.android.myt.orders.OrderDetailFragment
import com.symetia.android.myt.orders.OrderFragment
import com.symetia.android.myt.orders.OrdersTabFragment
import com.symetia.android.myt.orders.PortInSimFragment
import com.symetia.android.myt.orders.PortInSuccessFragment
import com.symetia.android.myt.orders.RescheduleDialogFragment
import com.symetia.android.myt.profile.AccountSettingsFragment
import com.symetia.android.myt.profile.AppSettingFragment
import com.symetia.android.myt.profile.ChangePasswordOptionFragment
import com.symetia.android.myt.profile.CommunicationPreferencesFragment
import com.symetia.android.myt.profile.MailboxManagementFragment
import com.symetia.android.myt.profile.PasswordChangeSuccessDialogFragment
import com.symetia.android.myt.profile.PersonalDetailsFragment
import com.symetia.android.myt.profile.ProfileFragment
import com.symetia.android.myt.profile.RevokeTokenErrorFragment
import com.symetia.android.myt.profile.SecurityAndAccessFragment
import com.symetia.android.myt.profile.SignInDetailsFragment
import com.symetia.android.myt.profile.UserProfileErrorDialogFragment
import com.symetia.android.myt.serviceplan.GenericServiceDetailFragment
import com.symetia.android.myt.serviceplan.ServicesFragment
import com.symetia.android.myt.serviceplan.addons.AddOnFragment
import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment
import com.symetia.android.myt.serviceplan.addons.ModalWindowBaseFragment
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragment
import com.symetia.android.myt.serviceplan.internet.InternetServiceDetailFragment
import com.symetia.android.myt.serviceplan.subscriptionmobile.SubscriptionMobileServiceDetailFragment
import com.symetia.android.myt.support.FeedbackFragment
import com.symetia.android.myt.support.GetHelpFindAStoreFragment
import com.symetia.android.myt.support.GetHelpInternetFragment
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment
import com.symetia.android.myt.support.LegacySupportFragment
import com.symetia.android.myt.support.SubscriptionSupportFragment
import com.symetia.android.myt.support.TopTipDetailFragment
import com.symetia.android.myt.support.findus.DataSettingsFragment
import com.symetia.android.myt.support.findus.FindUsFragment
import com.symetia.android.myt.support.findus.FindUsListViewFragment
import com.symetia.android.myt.support.findus.FindUsMapViewFragment
import com.symetia.android.myt.support.findus.SelectStoreTypeDialogFragment
import com.symetia.android.myt.support.findus.StoreDetailFragment
import com.symetia.android.myt.support.findus.StoreInfoDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger reads only the annotated method signatures; no instance of this module
 * is ever created.
 */
@Module
abstract class AndroidModule {

    /**
     * Only the return type matters for injection. The method name only names the generated
     * subcomponent and its factory, and nothing calls these methods.
     */
    @ContributesAndroidInjector
    internal abstract fun bindTestSsoUrlFragment(): TestSsoUrlsFragment

    /**
     * No modules are given in the annotation, so each injected type gets only what the app
     * component already binds. A dependency needed by a single type would have to be added through
     * a modules argument here or to one of the component's modules.
     */
    @ContributesAndroidInjector
    internal abstract fun bindLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    internal abstract fun bindManageAccountFragment(): ManageAccountFragment

    /**
     * internal keeps these declarations out of other Kotlin modules; Dagger's generated code lives
     * in the same module and package, so it can still reach them.
     */
    @ContributesAndroidInjector
    internal abstract fun bindProfileUnAuthFragment(): ProfileUnAuthFragment

    @ContributesAndroidInjector
    internal abstract fun bindAboutMySymetiaFragment(): AboutMySymetiaFragment

    @ContributesAndroidInjector
    internal abstract fun bindThirdPartyLibrariesFragment(): ThirdPartyLibrariesFragment

    @ContributesAndroidInjector
    internal abstract fun bindMailboxManagementFragment(): MailboxManagementFragment

    @ContributesAndroidInjector
    internal abstract fun bindPaymentSettingsFragment(): PaymentSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun bindPaymentMethodFragment(): UpdatePaymentMethodFragment

    @ContributesAndroidInjector
    internal abstract fun bindModalPaymentHistoryFragment(): PaymentHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionMobileServiceDetailFragment(): SubscriptionMobileServiceDetailFragment

    @ContributesAndroidInjector
    internal abstract fun bindGenericServiceDetailFragment(): GenericServiceDetailFragment

    /**
     * Activities and fragments are created by the Android framework, not by Dagger, so they
     * receive dependencies through member injection from these entries rather than through
     * constructors.
     */
    @ContributesAndroidInjector
    internal abstract fun bindFullScreenActivity(): FullScreenActivity

    /**
     * Lookup uses the exact runtime class of the instance, so a subclass of a registered type
     * needs its own entry.
     */
    @ContributesAndroidInjector
    internal abstract fun bindServicesFragment(): ServicesFragment

    @ContributesAndroidInjector
    internal abstract fun bindAddOnFragment(): AddOnFragment

    @ContributesAndroidInjector
    internal abstract fun bindModalWindowBaseFragment(): ModalWindowBaseFragment

    /**
     * Only BillingAccountsPageFragment is registered by this method; the words in the method name
     * have no effect on lookup.
     */
    @ContributesAndroidInjector
    internal abstract fun bindBillsAccountPageFragment(): BillingAccountsPageFragment

    @ContributesAndroidInjector
    internal abstract fun bindNbnServiceDetailFragment(): InternetServiceDetailFragment

    @ContributesAndroidInjector
    internal abstract fun bindFindOutMoreFragment(): FindOutMoreFragment

    @ContributesAndroidInjector
    internal abstract fun bindDataSettingsFragment(): DataSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun bindAppSettingFragment(): AppSettingFragment

    @ContributesAndroidInjector
    internal abstract fun bindBillsFragment(): BillsFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionSupportFragment(): SubscriptionSupportFragment

    @ContributesAndroidInjector
    internal abstract fun bindGetHelpMobileTabletsFragment(): GetHelpMobileTabletsFragment

    @ContributesAndroidInjector
    internal abstract fun bindFeedbackFragment(): FeedbackFragment

    @ContributesAndroidInjector
    internal abstract fun bindLegacySupportFragment(): LegacySupportFragment

    @ContributesAndroidInjector
    internal abstract fun bindSupportUnAuthFragment(): SupportUnAuthFragment

    /**
     * This fragment entry and the activity entry below are separate subcomponents, both children
     * of the app component, so bindings cannot pass from one to the other.
     */
    @ContributesAndroidInjector
    internal abstract fun bindLiveMessagingFragment(): LiveMessagingFragment

    @ContributesAndroidInjector
    internal abstract fun bindLiveMessagingActivity(): LiveMessagingActivity

    @ContributesAndroidInjector
    internal abstract fun bindTopTipDetailFragment(): TopTipDetailFragment

    @ContributesAndroidInjector
    internal abstract fun bindSignInDetailsFragment(): SignInDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun bindBillsPagerFragment(): SubscriptionPagePagerFragment

    @ContributesAndroidInjector
    internal abstract fun bindBillsPageFragment(): BillsPageFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionPageFragment(): SubscriptionPageFragment

    @ContributesAndroidInjector
    internal abstract fun bindBillHistoryFragment(): BillHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun bindDigitalReceiptFragment(): DigitalReceiptFragment

    @ContributesAndroidInjector
    internal abstract fun bindProfileFragment(): ProfileFragment

    /**
     * Putting a scope annotation on one of these methods would scope its subcomponent, so it could
     * hold bindings that live as long as the injected instance.
     */
    @ContributesAndroidInjector
    internal abstract fun bindMainActivity(): MainActivity

    /**
     * A dialog fragment is looked up like any other fragment, by its runtime class.
     */
    @ContributesAndroidInjector
    internal abstract fun bindSelectStoreTypeDialogFragment(): SelectStoreTypeDialogFragment

    @ContributesAndroidInjector
    internal abstract fun bindStoreInfoFragment(): StoreInfoDialogFragment

    @ContributesAndroidInjector
    internal abstract fun bindSecurityAndAccessFragment(): SecurityAndAccessFragment

    @ContributesAndroidInjector
    internal abstract fun bindCommunicationPreferencesFragment(): CommunicationPreferencesFragment

    @ContributesAndroidInjector
    internal abstract fun bindMyAccountWebViewFragment(): MyAccountWebViewFragment

    @ContributesAndroidInjector
    internal abstract fun bindPersonalDetailsFragment(): PersonalDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun bindRevokeTokenErrorDialogFragment(): RevokeTokenErrorFragment

    @ContributesAndroidInjector
    internal abstract fun bindChangePasswordOptionFragment(): ChangePasswordOptionFragment

    @ContributesAndroidInjector
    internal abstract fun bindPasswordChangeSuccessDialogFragment(): PasswordChangeSuccessDialogFragment

    @ContributesAndroidInjector
    internal abstract fun bindOffersFragment(): OffersFragment

    @ContributesAndroidInjector
    internal abstract fun bindOffersUnAuthFragment(): OffersUnAuthFragment

    @ContributesAndroidInjector
    internal abstract fun bindEvdeDexOnBoardingFragment(): EvdeDexOnBoardingFragment

    /**
     * As with every entry, the registered type must request injection itself; Dagger neither
     * creates it nor starts it.
     */
    @ContributesAndroidInjector
    internal abstract fun bindMySymetiaFirebaseMessagingService(): MySymetiaFirebaseMessagingService

    @ContributesAndroidInjector
    internal abstract fun bindUserProfileErrorDialog(): UserProfileErrorDialogFragment

    @ContributesAndroidInjector
    internal abstract fun bindAccountSettingsFragment(): AccountSettingsFragment

    /**
     * Injection happens per instance, so a type that is created anew for each event builds a new
     * subcomponent each time it is injected.
     */
    @ContributesAndroidInjector
    internal abstract fun bindApplicationUpgradeReceiver(): ApplicationUpgradeReceiver

    @ContributesAndroidInjector
    internal abstract fun bindOrderTabFragment(): OrdersTabFragment

    @ContributesAndroidInjector
    internal abstract fun bindOrdersFragment(): OrderFragment

    @ContributesAndroidInjector
    internal abstract fun bindPortInSimFragment(): PortInSimFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionPaymentMethodFragment(): SubscriptionPaymentMethodFragment

    @ContributesAndroidInjector
    internal abstract fun bindSimRequestedFragemnt(): PortInSuccessFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionPaymentSuccessFragment(): SubscriptionPaymentSuccessFragment


    @ContributesAndroidInjector
    internal abstract fun bindNbnOrderDetailFragment(): OrderDetailFragment


    /**
     * Order in this module has no effect, because entries go into a map keyed by class.
     */
    @ContributesAndroidInjector
    internal abstract fun bindSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionPaymentDetailFragment(): SubscriptionPaymentDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun bindSubscriptionPaymentConfirmationFragment(): SubscriptionPaymentConfirmationFragment

    @ContributesAndroidInjector
    internal abstract fun bindGuidedOnBoardingFragment(): GuidedOnBoardingFragment

    @ContributesAndroidInjector
    internal abstract fun bindGetHelpFindAStoreFragment(): GetHelpFindAStoreFragment

    @ContributesAndroidInjector
    internal abstract fun bindGetHelpInternetFragment(): GetHelpInternetFragment

    @ContributesAndroidInjector
    internal abstract fun bindDDeveloperPlaygroundActivity(): DeveloperPlaygroundActivity

    @ContributesAndroidInjector
    internal abstract fun bindDeveloperSettingsActivity(): EnvironmentSettingsActivity

    @ContributesAndroidInjector
    internal abstract fun bindFindUsFragment(): FindUsFragment

    @ContributesAndroidInjector
    internal abstract fun bindFindUsListViewFragment(): FindUsListViewFragment

    @ContributesAndroidInjector
    internal abstract fun bindStoreDetailFragment(): StoreDetailFragment

    @ContributesAndroidInjector
    internal abstract fun bindFindUsMapViewFragment(): FindUsMapViewFragment

    @ContributesAndroidInjector
    internal abstract fun bindActivateSimFragment(): ActivateSimFragment

    @ContributesAndroidInjector
    internal abstract fun bindInternationalRoamingDialogFragment(): InternationalRoamingDialogFragment

    @ContributesAndroidInjector
    internal abstract fun bindRescheduleDialogFragment(): RescheduleDialogFragment

    /**
     * A new injectable type is added as another method in this form. Removing an entry while its
     * type still calls inject causes a failure only at runtime, not at build time.
     */
    @ContributesAndroidInjector
    internal abstract fun bindDisconnectServiceFragment(): DisconnectReasonsFragment
}

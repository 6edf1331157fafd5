/*
 * Abstract fragment-scoped component that declares one inject overload per screen class and also
 * dispatches fragments known only as Fragment. InjectableFragment.inject casts
 * generatedComponent() to FragmentInjector and calls injectFragment, which walks instanceof
 * checks, casts and calls the matching overload. The declarations and the chain follow the same
 * alphabetical order by hand, so a new screen needs both a declaration and a branch.
 */
package app.base;

import androidx.fragment.app.Fragment;

import app.account.AccountHistoryFragmentInjector;
import app.account.AddFundsFragmentInjector;
import app.account.ChangePasswordFragmentInjector;
import app.account.FundsWebViewFragmentInjector;
import app.account.MyAccountFragmentInjector;
import app.account.MyFavoriteFragmentInjector;
import app.account.MyProfileFragmentInjector;
import app.account.MySubscriptionFragmentInjector;
import app.account.PdfFragmentInjector;
import app.account.WithdrawFundsFragmentInjector;
import app.settings.hilt.DeleteMyAccountConfirmationInjector;
import app.settings.hilt.SettingsFragmentInjector;

import com.ixvadex.lotojordan.features.aboutus.AboutUsFragment;
import com.ixvadex.lotojordan.features.account.AccountHistoryFragment;
import com.ixvadex.lotojordan.features.account.AddFundsFragment;
import com.ixvadex.lotojordan.features.awards.AwardsFragment;
import com.ixvadex.lotojordan.features.account.ChangePasswordFragment;
import com.ixvadex.lotojordan.features.order.ChooseBouquetFragment;
import com.ixvadex.lotojordan.features.contactus.ContactUsFragment;
import com.ixvadex.lotojordan.features.settings.DeleteMyAccountConfirmationFragment;
import com.ixvadex.lotojordan.features.faq.FaqFragment;
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordFragment;
import com.ixvadex.lotojordan.features.authentication.ForgotPasswordVerificationFragment;
import com.ixvadex.lotojordan.features.account.FundsWebViewFragment;
import com.ixvadex.lotojordan.features.more.GetSupportFragment;
import com.ixvadex.lotojordan.features.home.HomeFragment;
import com.ixvadex.lotojordan.features.more.HowToPlayFragment;
import com.ixvadex.lotojordan.features.inbox.InboxDetailsFragment;
import com.ixvadex.lotojordan.features.inbox.InboxFragment;
import com.ixvadex.lotojordan.features.authentication.LoginFragment;
import com.ixvadex.lotojordan.features.more.MoreFragment;
import com.ixvadex.lotojordan.features.account.MyAccountFragment;
import com.ixvadex.lotojordan.features.account.MyFavoriteFragment;
import com.ixvadex.lotojordan.features.order.MyOrderFragment;
import com.ixvadex.lotojordan.features.account.MyProfileFragment;
import com.ixvadex.lotojordan.features.account.MySubscriptionFragment;
import com.ixvadex.lotojordan.features.draw.NewGridFragment;
import com.ixvadex.lotojordan.features.order.OrderPurchaseWebFragment;
import com.ixvadex.lotojordan.features.pos.POSFragment;
import com.ixvadex.lotojordan.features.account.PdfFragment;
import com.ixvadex.lotojordan.features.draw.PlayNowFragment;
import com.ixvadex.lotojordan.features.results.PreviousResultsFragment;
import com.ixvadex.lotojordan.features.more.PrivacyFragment;
import com.ixvadex.lotojordan.features.launch.PushFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterTermsOfUseFragment;
import com.ixvadex.lotojordan.features.authentication.RegisterVerifyFragment;
import com.ixvadex.lotojordan.features.authentication.ResetPasswordFragment;
import com.ixvadex.lotojordan.features.results.ResultsFragment;
import com.ixvadex.lotojordan.features.results.ScanTicketFragment;
import com.ixvadex.lotojordan.features.results.ScanTicketResultFragment;
import com.ixvadex.lotojordan.features.account.whatsapp.SendSolbeTorFragment;
import com.ixvadex.lotojordan.features.settings.SettingsFragment;
import com.ixvadex.lotojordan.features.launch.SplashFragment;
import com.ixvadex.lotojordan.features.contactus.TermsOfUseFragment;
import com.ixvadex.lotojordan.features.winners.WinnersFragment;
import com.ixvadex.lotojordan.features.account.WithdrawFundsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment: injects it (the fragment bases ask for their own type through the
 * *FragmentInjector interfaces, InjectableFragment through {@link FragmentInjector}) and gives its
 * view-model factory.
 */
public abstract class FragmentComponent
        implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector,
        AccountHistoryFragmentInjector, AddFundsFragmentInjector, ChangePasswordFragmentInjector,
        FundsWebViewFragmentInjector, MyAccountFragmentInjector, MyFavoriteFragmentInjector,
        MyProfileFragmentInjector, MySubscriptionFragmentInjector, PdfFragmentInjector, WithdrawFundsFragmentInjector,
        DeleteMyAccountConfirmationInjector, SettingsFragmentInjector {
    /**
     * Overloads are picked by the static type at the call site, so each screen class needs its own
     * declaration; a reference typed only as Fragment matches none of them and will not compile.
     */
    public abstract void inject(AboutUsFragment aboutUsFragment);

    public abstract void inject(AccountHistoryFragment accountHistoryFragment);

    public abstract void inject(AddFundsFragment addFundsFragment);

    public abstract void inject(AwardsFragment awardsFragment);

    public abstract void inject(ChangePasswordFragment changePasswordFragment);

    public abstract void inject(ChooseBouquetFragment chooseBouquetFragment);

    public abstract void inject(ContactUsFragment contactUsFragment);

    public abstract void inject(DeleteMyAccountConfirmationFragment deleteMyAccountConfirmationFragment);

    public abstract void inject(FaqFragment faqFragment);

    public abstract void inject(ForgotPasswordFragment forgotPasswordFragment);

    public abstract void inject(ForgotPasswordVerificationFragment forgotPasswordVerificationFragment);

    public abstract void inject(FundsWebViewFragment fundsWebViewFragment);

    public abstract void inject(GetSupportFragment getSupportFragment);

    public abstract void inject(HomeFragment homeFragment);

    public abstract void inject(HowToPlayFragment howToPlayFragment);

    public abstract void inject(InboxDetailsFragment inboxDetailsFragment);

    public abstract void inject(InboxFragment inboxFragment);

    /**
     * LoginFragment's googleSignInClient is the field LoginFragmentMembersInjector writes;
     * AuthModule_ProvideGoogleSignInClientFactory shows how such a client is configured.
     */
    public abstract void inject(LoginFragment loginFragment);

    public abstract void inject(MoreFragment moreFragment);

    public abstract void inject(MyAccountFragment myAccountFragment);

    public abstract void inject(MyFavoriteFragment myFavoriteFragment);

    public abstract void inject(MyOrderFragment myOrderFragment);

    public abstract void inject(MyProfileFragment myProfileFragment);

    public abstract void inject(MySubscriptionFragment mySubscriptionFragment);

    public abstract void inject(NewGridFragment newGridFragment);

    public abstract void inject(OrderPurchaseWebFragment orderPurchaseWebFragment);

    public abstract void inject(POSFragment pOSFragment);

    public abstract void inject(PdfFragment pdfFragment);

    public abstract void inject(PlayNowFragment playNowFragment);

    public abstract void inject(PreviousResultsFragment previousResultsFragment);

    public abstract void inject(PrivacyFragment privacyFragment);

    public abstract void inject(PushFragment pushFragment);

    /**
     * RegisterFragment's phoneHelper is the field RegisterFragmentMembersInjector assigns.
     */
    public abstract void inject(RegisterFragment registerFragment);

    public abstract void inject(RegisterTermsOfUseFragment registerTermsOfUseFragment);

    public abstract void inject(RegisterVerifyFragment registerVerifyFragment);

    public abstract void inject(ResetPasswordFragment resetPasswordFragment);

    public abstract void inject(ResultsFragment resultsFragment);

    public abstract void inject(ScanTicketFragment scanTicketFragment);

    public abstract void inject(ScanTicketResultFragment scanTicketResultFragment);

    public abstract void inject(SendSolbeTorFragment sendSolbeTorFragment);

    public abstract void inject(SettingsFragment settingsFragment);

    public abstract void inject(SplashFragment splashFragment);

    public abstract void inject(TermsOfUseFragment termsOfUseFragment);

    /**
     * WinnersFragment and WithdrawFundsFragment close the list; a new declaration goes in its
     * alphabetical place with a matching branch below.
     */
    public abstract void inject(WinnersFragment winnersFragment);

    /**
     * Abstract, so a concrete subclass of this component implements each of these.
     */
    public abstract void inject(WithdrawFundsFragment withdrawFundsFragment);

    /** Hands the fragment to the inject method of its type. */
    @Override
    public void injectFragment(Fragment fragment) {
        // Checks run top to bottom and the first true instanceof wins; a WithdrawFundsFragment,
        // last of the 45 types, fails 44 checks before it matches.
        if (fragment instanceof AboutUsFragment) {
            // The cast steers Java to the AboutUsFragment overload; without it the call would not
            // compile, since no inject(Fragment) is declared.
            inject((AboutUsFragment) fragment);
        } else if (fragment instanceof AccountHistoryFragment) {
            // Each branch pairs an instanceof with a cast to the same class; a mismatch between
            // the two would still compile but throw ClassCastException at runtime.
            inject((AccountHistoryFragment) fragment);
        } else if (fragment instanceof AddFundsFragment) {
            inject((AddFundsFragment) fragment);
        } else if (fragment instanceof AwardsFragment) {
            // The chain keeps the declarations' alphabetical order, so comparing the two lists
            // line by line shows a missing or extra branch.
            inject((AwardsFragment) fragment);
        } else if (fragment instanceof ChangePasswordFragment) {
            inject((ChangePasswordFragment) fragment);
        } else if (fragment instanceof ChooseBouquetFragment) {
            inject((ChooseBouquetFragment) fragment);
        } else if (fragment instanceof ContactUsFragment) {
            inject((ContactUsFragment) fragment);
        } else if (fragment instanceof DeleteMyAccountConfirmationFragment) {
            inject((DeleteMyAccountConfirmationFragment) fragment);
        } else if (fragment instanceof FaqFragment) {
            inject((FaqFragment) fragment);
        } else if (fragment instanceof ForgotPasswordFragment) {
            // ForgotPasswordFragment is tested before ForgotPasswordVerificationFragment; that
            // order matters only if one class extends the other, since instanceof follows
            // inheritance, not the shared name prefix.
            inject((ForgotPasswordFragment) fragment);
        } else if (fragment instanceof ForgotPasswordVerificationFragment) {
            inject((ForgotPasswordVerificationFragment) fragment);
        } else if (fragment instanceof FundsWebViewFragment) {
            inject((FundsWebViewFragment) fragment);
        } else if (fragment instanceof GetSupportFragment) {
            inject((GetSupportFragment) fragment);
        } else if (fragment instanceof HomeFragment) {
            // HomeFragment is the 14th type, reached after 13 failed checks.
            inject((HomeFragment) fragment);
        } else if (fragment instanceof HowToPlayFragment) {
            inject((HowToPlayFragment) fragment);
        } else if (fragment instanceof InboxDetailsFragment) {
            // InboxDetailsFragment comes before InboxFragment; a superclass tested earlier than
            // its subclass would catch the subclass and run the wrong overload.
            inject((InboxDetailsFragment) fragment);
        } else if (fragment instanceof InboxFragment) {
            inject((InboxFragment) fragment);
        } else if (fragment instanceof LoginFragment) {
            inject((LoginFragment) fragment);
        } else if (fragment instanceof MoreFragment) {
            inject((MoreFragment) fragment);
        } else if (fragment instanceof MyAccountFragment) {
            inject((MyAccountFragment) fragment);
        } else if (fragment instanceof MyFavoriteFragment) {
            inject((MyFavoriteFragment) fragment);
        } else if (fragment instanceof MyOrderFragment) {
            inject((MyOrderFragment) fragment);
        } else if (fragment instanceof MyProfileFragment) {
            inject((MyProfileFragment) fragment);
        } else if (fragment instanceof MySubscriptionFragment) {
            // Between classes unrelated by inheritance, order has no effect, since a fragment can
            // pass only one of their checks.
            inject((MySubscriptionFragment) fragment);
        } else if (fragment instanceof NewGridFragment) {
            inject((NewGridFragment) fragment);
        } else if (fragment instanceof OrderPurchaseWebFragment) {
            inject((OrderPurchaseWebFragment) fragment);
        } else if (fragment instanceof POSFragment) {
            // Ordering is by character code, so POSFragment with uppercase O comes before
            // PdfFragment with lowercase d.
            inject((POSFragment) fragment);
        } else if (fragment instanceof PdfFragment) {
            inject((PdfFragment) fragment);
        } else if (fragment instanceof PlayNowFragment) {
            inject((PlayNowFragment) fragment);
        } else if (fragment instanceof PreviousResultsFragment) {
            inject((PreviousResultsFragment) fragment);
        } else if (fragment instanceof PrivacyFragment) {
            inject((PrivacyFragment) fragment);
        } else if (fragment instanceof PushFragment) {
            inject((PushFragment) fragment);
        } else if (fragment instanceof RegisterFragment) {
            // RegisterFragment is checked ahead of RegisterTermsOfUseFragment and
            // RegisterVerifyFragment; any subclass of RegisterFragment has to be tested above this
            // branch or it is caught here.
            inject((RegisterFragment) fragment);
        } else if (fragment instanceof RegisterTermsOfUseFragment) {
            inject((RegisterTermsOfUseFragment) fragment);
        } else if (fragment instanceof RegisterVerifyFragment) {
            inject((RegisterVerifyFragment) fragment);
        } else if (fragment instanceof ResetPasswordFragment) {
            inject((ResetPasswordFragment) fragment);
        } else if (fragment instanceof ResultsFragment) {
            inject((ResultsFragment) fragment);
        } else if (fragment instanceof ScanTicketFragment) {
            inject((ScanTicketFragment) fragment);
        } else if (fragment instanceof ScanTicketResultFragment) {
            // ScanTicketResultFragment follows ScanTicketFragment; the same subclass-first rule
            // applies if one ever extends the other.
            inject((ScanTicketResultFragment) fragment);
        } else if (fragment instanceof SendSolbeTorFragment) {
            inject((SendSolbeTorFragment) fragment);
        } else if (fragment instanceof SettingsFragment) {
            inject((SettingsFragment) fragment);
        } else if (fragment instanceof SplashFragment) {
            inject((SplashFragment) fragment);
        } else if (fragment instanceof TermsOfUseFragment) {
            // TermsOfUseFragment comes from the contactus package and RegisterTermsOfUseFragment
            // from authentication; they are separate classes with separate branches.
            inject((TermsOfUseFragment) fragment);
        } else if (fragment instanceof WinnersFragment) {
            inject((WinnersFragment) fragment);
        } else if (fragment instanceof WithdrawFundsFragment) {
            // Last of 45 branches; any fragment type added to the declarations must also gain a
            // branch above the else, or it falls through to the throw.
            inject((WithdrawFundsFragment) fragment);
        } else {
            // Reached for an unlisted fragment type, surfacing from InjectableFragment.onAttach on
            // first attach; a null fragment also ends here, failing every instanceof and then
            // throwing NullPointerException on getClass.
            throw new IllegalArgumentException("No injection for " + fragment.getClass().getName());
        }
    }
}

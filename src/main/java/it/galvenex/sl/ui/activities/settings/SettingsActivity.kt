/*
 * Hosts the settings screens in one container view and turns menu, legal, cookie and size-guide
 * callbacks into fragment transactions on that container. Most screens go on the back stack, some
 * by replacing the current fragment and some by adding over it. Logout has two steps. Confirming
 * the dialog passes the stored device token to the view model. The teardown and the restart at the
 * splash screen run only when the view model's user-refresh value later reports true. onCreate
 * must set up the view model before any callback reads it.
 */
package it.galvenex.sl.ui.activities.settings

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.constants.ProfileMenuItem
import it.galvenex.sl.helpers.onetrust.ConsentManager
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.chat.ChatManager
import it.galvenex.sl.managers.newinstore.NewInStoreManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.start.splash.SplashActivity
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.settings.SettingsFragment
import it.galvenex.sl.ui.fragments.settings.about.AboutFragment
import it.galvenex.sl.ui.fragments.settings.changepassword.ChangePasswordFragment
import it.galvenex.sl.ui.fragments.settings.language.LanguageFragment
import it.galvenex.sl.ui.fragments.settings.legal.LegalListFragment
import it.galvenex.sl.ui.fragments.settings.legal.PrivacyPolicyFragment
import it.galvenex.sl.ui.fragments.settings.legal.TermsAndConditionsFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener
import it.galvenex.sl.ui.fragments.settings.notifications.NotificationsSettingsDialog
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class SettingsActivity : BaseActivity(), SettingsListener, SizeGuideListener {
    /**
     * Set in onCreate. Because it is lateinit, any callback that reads it earlier throws.
     */
    private lateinit var viewModel: AccountSettingsViewModel
    /**
     * Dispatches on every profile menu item, not only the language one. Items with no branch fall
     * through to the empty else and do nothing.
     */
    override fun onLanguageSelected(item: ProfileMenuItem) {
        when (item) {
            ProfileMenuItem.NOTIFICATIONS -> {
                // Notification settings need a signed-in user. Otherwise the user is sent to the
                // login invitation and no fragment is shown.
                if (viewModel.isAuthenticated()) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            NotificationsSettingsDialog.newInstance(),
                        )
                        .addToBackStack(null)
                        .commit()
                } else {
                    promptLogin()
                }
            }
            // replace takes the current fragment out of the container while this screen shows, and
            // back restores it from the stack.
            ProfileMenuItem.LANGUAGE -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        LanguageFragment.newInstance(),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            ProfileMenuItem.LEGAL -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        LegalListFragment.newInstance(),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // add leaves the current fragment in the container under this one, so back removes
            // only the added screen.
            ProfileMenuItem.ABOUT -> {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        AboutFragment.newInstance(),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            ProfileMenuItem.PASSWORD -> {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        ChangePasswordFragment.newInstance(),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // Passes this activity as the listener, so a chosen size comes back through
            // onSizeSelected.
            ProfileMenuItem.SIZE_GUIDE -> {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        SizeGuideDialog.newInstance(this),
                    )
                    .addToBackStack(null)
                    .commit()
            }
            ProfileMenuItem.LOG_OUT -> {
                // Fires as soon as the confirm dialog is built, before the user answers. The
                // parameter map is null when there is no user element or no id.
                AnalyticsManager.getLazyInstance().trackEvent(
                    AnalyticsManager.Category.Logout,
                    AnalyticsManager.Action.OnLogoutVisualized,
                    UserManager.getLazyInstance().userElement?.id?.let { hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to it) },
                )

                YslDialogBuilder(this)
                    .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_logout_alert_title))
                    .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_logout_alert_message))
                    .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { di: DialogInterface, i: Int ->
                        di.dismiss()
                        // Read when the user confirms, before loadUserName and before any teardown
                        // in performLogout.
                        val params = UserManager.getLazyInstance().userElement?.id?.let { hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to it) }
                        // loading -> logout -> redirect to splash activity
                        loadUserName()
                        AnalyticsManager.getLazyInstance().trackEvent(
                            AnalyticsManager.Category.Logout,
                            AnalyticsManager.Action.OnExecuteLogout,
                            params,
                        )
                    }
                    .withNegativeButton(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this,
                            R.string.common_button_label_cancel,
                        ),
                    ) { di: DialogInterface, i: Int ->
                        di.dismiss()
                    }
                    .show()
            }
            else -> {}
        }
    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        isSelected: Boolean,
        sizeGuideType: String,
    ) {
        // Replaces whatever fragment is in the container with the table for the chosen size type
        // and gender, and back returns to it.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SizesGuideFragment.newInstanceWithGuide(sizeGuideOfSizeTypeForGender, gender, isSelected, sizeGuideType))
            .addToBackStack(null)
            .commit()
    }

    override fun onPrivacyPolicyOpened() {
        // Opened with a null argument and added over the current screen, which stays in the
        // container underneath.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, PrivacyPolicyFragment.newInstance(null))
            .addToBackStack(null)
            .commit()
    }

    override fun onTermsOpened() {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                TermsAndConditionsFragment.newInstance(),
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onCookieSettingsOpened() {
        // init runs on every open. If sdk is still null afterwards, the safe call skips it and no
        // preference center appears.
        ConsentManager.instance.init(this)
        ConsentManager.instance.sdk?.showPreferenceCenterUI(this)
    }

    override fun onSizeGuideClicked(listener: SizeGuideListener?) {
        // A null listener leaves the container unchanged. The transaction is not put on the back
        // stack, so back cannot bring back the fragment it replaces.
        if (listener != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SizeGuideDialog.newInstance(listener))
                .commit()
        }
    }

    private fun promptLogin() {
        openInvitation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)

        observeLogout()
        // On recreation the fragment manager restores the existing fragments, so adding
        // SettingsFragment again would stack a duplicate. commitAllowingStateLoss avoids the
        // exception a plain commit throws after state is saved.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    SettingsFragment.newInstance(),
                )
                .commitAllowingStateLoss()
        }
    }

    private fun observeLogout() {
        // A null value counts as false, so only an explicit true triggers logout.
        viewModel.getUserRefresh().observe(this) { onLogoutResult(it == true) }
    }

    private fun onLogoutResult(logout: Boolean) {
        if (logout) {
            performLogout()
            val intent = Intent(this, SplashActivity::class.java)
            // Clearing the task makes the splash screen the only activity, so back cannot return
            // to the settings of the signed-out user.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "request_logout"
            // The caller, if it started this activity for a result, receives the same intent with
            // the request_logout action.
            setResult(Activity.RESULT_OK, intent)
            startActivity(intent)
        }
    }

    private fun performLogout() {
        // Signs out first, then drops chat, cookies, the stored token, the landing config and the
        // new-in-store items in that order.
        AuthManager.getInstanceLazy().signOut()
        // Disconnect the current user from Stream
        ChatManager.instance.getChatClient()?.disconnect(flushPersistence = true)?.execute()
        // Runs whether or not a chat client existed, since the call above is skipped on a null
        // client.
        ChatManager.instance.setChatUser(null)
        // With a null callback nothing reports completion. The removal is asynchronous and may
        // still be running when startActivity runs.
        CookieManager.getInstance().removeAllCookies(null)
        PrefHelper.getLazyInstance().firebaseToken = ""
        LandingResourceManager.getInstanceLazy().setConfig(null)
        // Clears the shared list in place, so every holder of that same list sees it empty.
        NewInStoreManager.getInstanceHolder().items.clear()
    }

    private fun loadUserName() {
        val token = PrefHelper.getLazyInstance().firebaseToken
        // A null stored token is sent as an empty string.
        viewModel.updateDeviceToken(token ?: "")
    }

    override fun attachBaseContext(newBase: Context?) {
        // Every context this activity uses passes through the plugin's wrapper.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is discarded, so the view returned is always the one from
        // super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

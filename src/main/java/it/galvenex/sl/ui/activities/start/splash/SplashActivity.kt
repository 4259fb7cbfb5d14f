package it.galvenex.sl.ui.activities.start.splash

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import it.galvenex.R
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.helpers.ysldialog.YslDialogTheme
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.start.listeners.StartListener
import it.galvenex.sl.ui.fragments.start.listeners.StartNavigationListener
import it.galvenex.sl.ui.fragments.start.maintenance.MaintenanceFragment
import it.galvenex.sl.ui.fragments.start.splash.SplashFragment

/**
 * Launcher. Hosts SplashFragment and leads on as it decides: home for a signed-in user, the login
 * screen (with its first-launch tutorial) otherwise, the maintenance page once a scheduled
 * maintenance has begun, or the app-update prompt.
 */
class SplashActivity : BaseActivity(), StartNavigationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            show(SplashFragment())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    private fun leadTo(target: Class<*>) {
        startActivity(Intent(this, target))
        finish()
    }

    override fun onStartShopping() = leadTo(HomeActivity::class.java)

    override fun onBack() = leadTo(LoginActivity::class.java)

    override fun onLoginRequested() = show(MaintenanceFragment.newInstance())

    /**
     * The update prompt: updating opens the store listing (nextPage.onSkip); a soft update (skip
     * false) may also be put off, by Later or back, which carries on with the start
     * (nextPage.onRetry); a hard update can't be left otherwise.
     */
    override fun onPageChanged(nextPage: StartListener, skip: Boolean) {
        val builder = YslDialogBuilder(this, YslDialogTheme.LIGHT)
            .withHeading(getString(R.string.app_update_title))
            .withMessage(getString(R.string.app_update_text))
            .withPositiveButton(getString(R.string.app_update_now)) { _, _ -> nextPage.onSkip() }
        if (!skip) {
            builder.withNegativeButton(getString(R.string.app_update_later)) { _, _ -> nextPage.onRetry() }
        }
        val dialog = builder.show()
        if (skip) dialog.setCancelable(false) else dialog.setOnCancelListener { nextPage.onRetry() }
    }
}

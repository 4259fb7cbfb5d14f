/*
 * Hosts HomeFragment and turns its HomeListener callbacks into launches of other activities, such
 * as account, campaign, sustainability and love wall screens. onCreate puts the fragment in the
 * container under the tag "HomeFragment", and both the back handler and refreshHomeFragment find
 * it by that tag. On each resume, the launching intent's action or extras pick one screen to open,
 * and they are then cleared so the same request does not fire again on a later resume. Back first
 * pops the fragment back stack, then scrolls the feed to the top, and only then leaves.
 */
package it.galvenex.sl.ui.activities.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityHomeBinding
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity
import it.galvenex.sl.ui.activities.webview.WebViewActivity
import it.galvenex.sl.ui.fragments.home.HomeFragment
import it.galvenex.sl.ui.fragments.home.listeners.HomeListener
import it.galvenex.sl.viewmodels.home.HomeViewModel
import it.galvenex.sl.views.navigation.SLBottomNavigation

class HomeActivity : NavigationActivity(), HomeListener {

  private lateinit var homeViewModel: HomeViewModel
  private lateinit var binding: ActivityHomeBinding

  /**
   * Fades in with the framework's stock animations. It is reached only from onResume, when the
   * launching intent carries "action_show_user_information".
   */
  private fun openUserInformation() {
    val bundle = ActivityOptionsCompat.makeCustomAnimation(
        this,
        android.R.anim.fade_in,
        android.R.anim.fade_out
    ).toBundle()
    val intent = Intent(this@HomeActivity, AccountActivity::class.java)
    intent.action = "action_show_user_information"
    startActivity(intent, bundle)
  }

  private fun setupPlaceholder() {
  }

  /**
   * The tapped section's id goes to CampaignActivity as an extra, under an action that marks the
   * collection as opened from home.
   */
  override fun onSectionSelected(id: String) {
    val intent = Intent(this, CampaignActivity::class.java).apply {
      action = "ysl_multi_campaign_collection_from_home_action"
      putExtra("campaign_collection_picture_id", id)
    }
    startActivity(intent)
  }

  /**
   * The feed is not reloaded here. AccountActivity is opened with a shortcut action instead.
   */
  override fun onHomeRefresh() {
    val intent = Intent(this@HomeActivity, AccountActivity::class.java).apply {
      action = "no_sizes_selected_shortcut_from_home"
    }
    startActivity(intent)
  }

  /**
   * The previous screen is always given as "homefeed", whatever the menu id is.
   */
  override fun openSustainability(sustainabilityMenuId: String) {
    val intent = Intent(this@HomeActivity, SustainabilityActivity::class.java).apply {
      putExtra("sustainability_menu_id", sustainabilityMenuId)
      putExtra("sustainability_previous_screen", "homefeed")
    }
    startActivity(intent)
  }

  fun refreshHomeFragment() {
    // The fragment tagged "HomeFragment" must exist, because the non-null cast throws if it does
    // not. The tag must match the one used in onCreate.
    val fragment: HomeFragment = supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    if (fragment.isVisible)
      fragment.loadFeed(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityHomeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

    // This runs on every onCreate, including recreation, so the container always gets a fresh
    // HomeFragment under the tag the other methods look up.
    supportFragmentManager
        .beginTransaction()
        .replace(R.id.container, HomeFragment.create(), "HomeFragment")
        .commit()

    // Back pops the fragment back stack first, then steps back through the home pages before leaving
    onBackPressedDispatcher.addCallback(
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 0) {
              supportFragmentManager.popBackStack()
            } else {
              val fragment: HomeFragment? =
                  supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment?

              if (fragment !== null)
                // Positions 0 and 1 both count as already at the top. For example, at position 1
                // back closes the activity, while at position 5 it scrolls up, and a second back
                // then leaves.
                if (fragment.getFirstVisiblePosition() <= 1)
                  finish()
                else
                  fragment.scrollToTop()
              else
                finish()
            }
          }
        }
    )

    setupPlaceholder()
  }

  override fun onResume() {
    super.onResume()

    // The first navigation item and the dark theme are reapplied on every resume, even when
    // returning from another screen.
    selectNavigationItem(0)
    onNavigationItemSelected(SLBottomNavigation.Theme.ThemeDark)

    // Each handled action returns early, so the taskId and client-service checks below are
    // skipped. Clearing the action first stops a later resume from opening the same screen again.
    intent.action?.let {
      when (it) {
        "action_show_user_information" -> {
          openUserInformation()
          intent.action = null
          return
        }
        "action_open_web_view" -> {
          val url = intent.getStringExtra("url")
          if (!url.isNullOrEmpty()) {
            startActivity(WebViewActivity.createIntent(this@HomeActivity, url))
          }
          intent.action = null
          return
        }
        "open_read_only_certificate" -> {
          val certificateId = intent.getStringExtra("certificate_id")
          // This local intent hides the activity's own intent, so the activity's intent has to be
          // reached through this.intent below.
          val intent = Intent(this@HomeActivity, TenthLifeActivity::class.java)
          intent.action = "open_read_only_certificate"
          intent.putExtra("certificate_id", certificateId)
          startActivity(intent)
          this.intent.action = null
          return
        }
        "action_show_store" -> {
          val intent = Intent(this@HomeActivity, StoreActivity::class.java)
          startActivity(intent)
          this.intent.action = null
          return
        }
        else -> {}
      }
    }

    // taskId wins over client-service when both are present. Each extra is removed after use, so
    // it is handled once.
    val taskId = intent.getStringExtra("taskId")
    if (!taskId.isNullOrEmpty()) {
      val intent = Intent(this@HomeActivity, AppointmentsActivity::class.java)
      intent.putExtra("taskId", this.intent.getStringExtra("taskId"))
      intent.action = "check_newly_confirmed_appointment_from_push"
      startActivity(intent)
      this.intent.removeExtra("taskId")
    } else if (intent.getBooleanExtra("client-service", false)) {
      val intent = Intent(this@HomeActivity, StoreActivity::class.java)
      intent.action = "request_client_service"
      startActivity(intent)
      this.intent.removeExtra("client-service")
    }

    // This clears any action that no branch above handled.
    intent.action = null
  }

  /**
   * A load error from the fragment leads to openInvitation.
   */
  override fun onError() {
    openInvitation()
  }

  /**
   * A finished load opens LoveWallActivity with the app's own slide animations.
   */
  override fun onLoaded() {
    val bundle = ActivityOptionsCompat.makeCustomAnimation(
        this,
        R.anim.sl_anim_left_to_right,
        R.anim.sl_anim_right_to_left
    ).toBundle()
    startActivity(Intent(this, LoveWallActivity::class.java), bundle)
  }

  override fun attachBaseContext(context: Context?) {
    // Every context the activity uses goes through the plugin's wrapper.
    super.attachBaseContext(`$InternalALPlugin`.wrap(context))
  }

  override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
    // The plugin sees each inflated view first. Its return value is ignored, and the view comes
    // from the default inflation.
    `$InternalALPlugin`.onCreateView(name, context, attrs)
    return super.onCreateView(name, context, attrs)
  }
}

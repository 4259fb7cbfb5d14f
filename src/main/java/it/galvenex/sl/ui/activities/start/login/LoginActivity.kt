/*
 * Hosts the sign-in, registration and tutorial screens in a single container, switching fragments
 * as StartViewListener callbacks arrive, while a looping background video plays behind them.
 * onCreate inflates the layout and builds and attaches the player. On a fresh start it then picks
 * the first fragment from the first-launch preference and from the launching intent: deep link
 * data, an action string or the "client-service" extra. The player is created lazily, paused and
 * resumed with the activity together with location updates, and released in onDestroy only if it
 * was ever built. Most callbacks replace the container content and push the change onto the back
 * stack, so Back returns to the previous screen.
 */
package it.galvenex.sl.ui.activities.start.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import it.galvenex.R
import it.galvenex.databinding.LoginBinding
import it.galvenex.sl.helpers.onetrust.ConsentManager
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.deeplinks.DeepLinkManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.CountryStatesFragment
import it.galvenex.sl.ui.fragments.common.RegisterPrefixDialog
import it.galvenex.sl.ui.fragments.common.SalutationSheetFragment
import it.galvenex.sl.ui.fragments.services.ServicesFragment
import it.galvenex.sl.ui.fragments.settings.legal.PrivacyPolicyFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.ui.fragments.start.login.LoginEmailFragment
import it.galvenex.sl.ui.fragments.start.login.LoginFragmentHome
import it.galvenex.sl.ui.fragments.start.login.LoginStepFragment
import it.galvenex.sl.ui.fragments.start.login.LoginOnboardingFragment
import it.galvenex.sl.ui.fragments.start.login.ResetPasswordFragment
import it.galvenex.sl.ui.fragments.start.register.PrivacyPoliciesFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterEmailFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterPhoneFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterCountryFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterPasswordFragment
import it.galvenex.sl.ui.fragments.start.register.RegisterSignUpStep1Fragment
import it.galvenex.sl.ui.fragments.start.register.selection.CountrySelectionFragment
import it.galvenex.sl.ui.fragments.start.tutorial.TutorialFragment
import it.galvenex.sl.views.player.cache.CacheDataSourceFactory

class LoginActivity : BaseActivity(),
    StartViewListener {

    /**
     * Assigned in onCreate. onNavigationTarget checks isInitialized before use, while the other
     * members that read it assume onCreate has already run.
     */
    private lateinit var binding: LoginBinding

    /**
     * Built on the first getPlayer call with default load control, renderers and track selection.
     * Because it is lazy, onDestroy can test isInitialized and skip release when no player was
     * ever created.
     */
    private val playerLazy: Lazy<ExoPlayer> = lazy {
        ExoPlayer.Builder(this)
            .setLoadControl(DefaultLoadControl())
            .setRenderersFactory(DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))
            .build()
    }

    private fun showTutorial() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TutorialFragment.newInstance())
            .commit()
    }

    private fun getPlayer(): ExoPlayer = playerLazy.value

    /**
     * Returns true for exactly eleven fragment types. onNavigationTarget then sets enableBlur to
     * true and onNavigationRequested sets it to false, so any other fragment type leaves the blur
     * flag unchanged in both callbacks.
     */
    private fun isBlurExempt(baseFragment: BaseFragment): Boolean {
        return baseFragment is LoginFragmentHome
                || baseFragment is TutorialFragment
                || baseFragment is LoginEmailFragment
                || baseFragment is LoginStepFragment
                || baseFragment is RegisterCountryFragment
                || baseFragment is RegisterEmailFragment
                || baseFragment is RegisterPhoneFragment
                || baseFragment is RegisterSignUpStep1Fragment
                || baseFragment is RegisterPasswordFragment
                || baseFragment is PrivacyPoliciesFragment
                || baseFragment is RegisterFragment
    }

    /**
     * Clearing playWhenReady keeps the prepared source and the current position, so resumePlayer
     * continues from where playback stopped instead of restarting.
     */
    private fun pausePlayer() {
        getPlayer().playWhenReady = false
        getPlayer().playbackState
    }

    private fun playVideo(uri: Uri) {
        // Two byte sizes go to the cache factory: 100 * 1024 * 1024 = 104,857,600 and 50 * 1024 *
        // 1024 = 52,428,800. The L suffix makes the products Long.
        val cacheSource = CacheDataSourceFactory(
            this, 100L * 1024 * 1024,
            50L * 1024 * 1024
        )

        // DefaultDataSourceFactory uses the cache factory as its upstream for network URIs and
        // reads local file, asset and content URIs itself.
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this, cacheSource))
            .createMediaSource(MediaItem.fromUri(uri))

        // The looping wrapper repeats the clip indefinitely. prepare with resetPosition true and
        // resetState false starts the new source from its beginning while keeping player state
        // such as the listeners.
        val loopingSource = LoopingMediaSource(mediaSource)
        getPlayer().prepare(loopingSource, true, false)
    }

    private fun setupPlayer() {
        // The listener removes itself on the first error before switching to the splash video.
        // Because of this, a failure in the fallback does not trigger another fallback, which
        // would otherwise loop.
        getPlayer().addListener(object : Player.Listener {

            override fun onPlayerError(error: PlaybackException) {
                getPlayer().removeListener(this)
                playFallbackVideo()
            }
        })

        val video = LandingResourceManager.getInstance().getVideoUri()
        playVideo(video)

        getPlayer().seekTo(0)
        // Playback starts only when the "client-service" extra is missing or false. onResume makes
        // the same check, so in client-service mode the video stays prepared but paused.
        if (!intent.getBooleanExtra("client-service", false)) {
            getPlayer().playWhenReady = true
        }

        // Scaling with cropping fills the player view and trims whatever overflows, rather than
        // letterboxing.
        getPlayer().videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        binding.loginWelcomePlayerView.setPlayer(getPlayer())
    }

    private fun showConfirmationFragment(token: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterSignUpStep1Fragment.newInstance(token))
            .addToBackStack(null)
            .commit()
    }

    private fun resumePlayer() {
        getPlayer().playWhenReady = true
        getPlayer().playbackState
    }

    /**
     * A non-empty "token" query parameter first pushes LoginFragmentHome and then pushes either
     * the reset or the confirmation screen on top. Back from either screen therefore lands on
     * login home. A path containing neither word leaves only login home. "resetpassword" is
     * checked first, so a path containing both words opens reset. A missing or empty token goes to
     * onDecline.
     */
    private fun handleDeepLink() {
        val token = intent.data?.getQueryParameter("token")

        if (!TextUtils.isEmpty(token)) {
            onGuestContinue()
            val path = intent.data?.path!!
            when {
                path.contains("resetpassword") -> {
                    // getQueryParameter has already decoded the value once, and Uri.decode decodes
                    // it again. For example, token=abc%252F yields "abc%2F" and then "abc/".
                    val decodedToken = Uri.decode(token)
                    showResetPasswordFragment(decodedToken)
                }
                path.contains("confirmationmail") -> {
                    val decodedToken = Uri.decode(token);
                    showConfirmationFragment(decodedToken)
                }
            }
        } else {
            onDecline()
        }
    }

    private fun playFallbackVideo() {
        playVideo(LandingResourceManager.getInstance().getSplashVideoUri())
    }

    override fun onAccept() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterEmailFragment.create())
            .addToBackStack(null)
            .commit()
    }

    /**
     * For any action other than "unlogged_share_certificate", opens HomeActivity with a fade
     * in/out. In every case this activity finishes, so with that action it simply closes.
     */
    override fun onDecline() {
        if (intent.action != "unlogged_share_certificate") {
            val scaleAnim: Bundle? = ActivityOptionsCompat.makeCustomAnimation(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).toBundle()

            startActivity(
                Intent(this, HomeActivity::class.java), scaleAnim
            )
        }
        finish()
    }

    override fun onClose() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onRegister() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginStepFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onLanguageChanged() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CountrySelectionFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * i is passed straight to getColor, so it must be a color resource id. A value that is not a
     * color id throws Resources.NotFoundException.
     */
    override fun onPageSelected(i: Int) {
        binding.container.setBackgroundColor(getColor(i))
    }

    /**
     * Only sets blur to true, and only for the types isBlurExempt accepts. onNavigationRequested
     * below applies the opposite value for the same types.
     */
    override fun onNavigationTarget(baseFragment: BaseFragment) {
        if (isBlurExempt(baseFragment)) {
            if (this::binding.isInitialized) {
                binding.loginWelcomePlayerView.enableBlur = true
            }
        }
    }

    override fun onEmailEntered(countryName: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CountryStatesFragment.newInstance(countryName))
            .addToBackStack(null)
            .commit()
    }

    override fun onNavigationRequested(baseFragment: BaseFragment) {
        if (isBlurExempt(baseFragment)) {
            binding.loginWelcomePlayerView.enableBlur = false
        }
    }

    /**
     * Checks three values of "fragment_deeplink_navigation", each under the "action_user_sign_in"
     * action, and returns true if any of them matched. For example, "DIGITAL_ID" finishes this
     * activity and opens StoreActivity with "digitalId". The trunkshow branch returns true even
     * when no activity is opened.
     */
    fun handleSignInIntent(): Boolean {
        val trunk = (intent.action == "action_user_sign_in"
                && intent.getStringExtra("fragment_deeplink_navigation") == "TRUNKSHOW_DEEPLINK")

        if (trunk) {
            // Used as an expression, so the when must cover every TrunkshowAvailability; a new status
            // will not compile until it is mapped here.
            var deeplink = when (DeepLinkManager.getTrunkshowAvailability()) {
                DeepLinkManager.TrunkshowAvailability.TRUNKSHOW_AVAILABLE -> "trunkshow"
                DeepLinkManager.TrunkshowAvailability.TRUNKSHOW_UNAVAILABLE -> "store"
                // When not logged in, the when yields null, so nothing is started and this
                // activity stays open; only a log line records it.
                DeepLinkManager.TrunkshowAvailability.NOT_LOGGED_IN -> {
                    Log.e("LoginSignInFragment", "goToNextActivity: Trunkshow flow error")
                    null
                }
            }
            if (deeplink != null) {
                finish()
                //Open the next activity:
                val i = Intent(this, StoreActivity::class.java)
                i.action = "request_deeplink_fragment_navigation"
                i.putExtra("fragment_deeplink_navigation", deeplink)
                startActivity(i)
            }
            // Clearing the action makes the digital ID and shared-certificate checks below false.
            // It also stops a later call with the same intent from repeating the trunkshow
            // navigation.
            intent.action = null;
        }

        val digitalId = (intent.action == "action_user_sign_in"
                && intent.getStringExtra("fragment_deeplink_navigation") == "DIGITAL_ID")
        if (digitalId) {
            finish()
            //Open the next activity:
            val i = Intent(this, StoreActivity::class.java)
            i.action = "request_deeplink_fragment_navigation"
            i.putExtra("fragment_deeplink_navigation", "digitalId")
            startActivity(i)
        }

        val shareCert = (intent.action == "action_user_sign_in"
                && intent.getStringExtra("fragment_deeplink_navigation") == "SHARED_CERTIFICATE")
        // For a shared certificate the activity only finishes and opens no other screen.
        if (shareCert) {
            finish()
        }

        return trunk || digitalId || shareCert
    }


    override fun onSkipIntro() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterPasswordFragment.create())
            .addToBackStack(null)
            .commit()
    }

    override fun onGuestContinue() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginFragmentHome.create())
            .addToBackStack(null)
            .commit()
    }

    fun showResetPasswordFragment(forToken: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ResetPasswordFragment.newInstance(forToken))
            .addToBackStack(null)
            .commit()
    }

    override fun onForgotPassword() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterPhoneFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onPasswordEntered(url: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PrivacyPolicyFragment.newInstance(url))
            .addToBackStack(null)
            .commit()
    }

    override fun onCountrySelected(email: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginEmailFragment.newInstance(email))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Adds nothing to the back stack, so this becomes the root screen. commitAllowingStateLoss
     * lets the commit go through even after state has been saved, at the cost of the transaction
     * possibly not being restored.
     */
    override fun onTermsOpened() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginOnboardingFragment.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * Order matters here. The binding must exist before setupPlayer, which attaches the player to
     * binding.loginWelcomePlayerView, and ConsentManager is initialised before either of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConsentManager.instance.init(this)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)



        setupPlayer()

        if (savedInstanceState == null) {
            // A launch that is not the first shows the onboarding screen, and the first launch
            // shows the tutorial. The intent branches below may then add or replace content on top
            // of that choice.
            if (!PrefHelper.getInstance().firstLaunch) {
                onTermsOpened()
            } else {
                showTutorial()
            }
        }

        // After recreation the restored back stack already reflects the launching intent.
        if (savedInstanceState != null) return

        // Only the first matching branch runs, so deep link data wins over any action. The
        // unauthenticated branch uses add, which stacks ServicesFragment over the initial fragment
        // instead of replacing it. Neither of the first two branches pushes to the back stack.
        if (intent != null && intent.data != null) {
            handleDeepLink()
        } else if (intent.action == "action_user_unauthenticated") {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container, ServicesFragment.newInstance()
                )
                .commitAllowingStateLoss()
        } else if (intent.action == "action_user_sign_in") {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginFragmentHome.create())
                .commit()
        } else if (intent.action == "action_user_sign_up") {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container, RegisterCountryFragment.create()
                )
                .commit()
        } else if (intent.getBooleanExtra("client-service", false)) {
            // StoreActivity is started while this activity stays underneath. Its video was
            // prepared but not started, because of the same extra.
            val i = Intent(this, StoreActivity::class.java)
            i.action = "request_client_service"
            startActivity(i)
        }
    }

    /**
     * Pausing the player and stopping location updates mirror onResume, so neither runs while the
     * activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        LocationTracker.getInstance().stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        if (!intent.getBooleanExtra("client-service", false)) {
            resumePlayer()
        }
        LocationTracker.getInstance().startLocationUpdates()
    }

    override fun onDestroy() {
        // Releasing only an initialised player avoids building an ExoPlayer just to free it again.
        if (playerLazy.isInitialized()) {
            getPlayer().release()
        }
        super.onDestroy()
    }

    override fun onPrivacyOpened() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PrivacyPoliciesFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onRetry() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SalutationSheetFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onContinue() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterPrefixDialog.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun onLoginOpened() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, RegisterCountryFragment.create())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Ends the splash step the same way as declining: HomeActivity opens unless the action is
     * "unlogged_share_certificate", and this activity finishes.
     */
    override fun onSplashFinished() {
        onDecline()
    }

    companion object {}

    override fun attachBaseContext(newBase: Context?) {
        // Passes the incoming context through `$InternalALPlugin`.wrap before the base class
        // stores it, so the activity uses the wrapped context as its base.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Lets `$InternalALPlugin` see each inflated view name and its attributes. Its return
        // value is ignored, and the default view creation is returned.
        `$InternalALPlugin`.onCreateView( name, context,attrs);
        return super.onCreateView(name, context, attrs)
    }
}

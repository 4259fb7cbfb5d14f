/*
 * Runs the splash screen's startup sequence and then routes the user, driven by callbacks from a
 * SplashViewModel that the fragment observes. Control moves in a chain: notification permission,
 * then language setup, then a Sydalio update, then the server status check, then the app update
 * check, and finally the remote resource download and config request. Two flags,
 * waitingForDownload and oktaSaved, make sure the dynamic link is read only after both the
 * download has ended and the config has been saved, whichever of the two finishes last. The
 * dynamic link's "mode" parameter chooses the target activity; with no usable link, the fragment
 * falls back to a delayed login check.
 */
package it.galvenex.sl.ui.fragments.start.splash

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.Sydalio
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import it.galvenex.R
import it.galvenex.databinding.FragmentSplashBinding
import it.galvenex.sl.constants.SupportedLanguages
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.deeplinks.DeepLinkManager
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.model.AppUpdateNeeded
import it.galvenex.sl.ui.activities.catalogue.CatalogueActivity
import it.galvenex.sl.ui.activities.explore.ExploreActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.activities.start.splash.SplashActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartListener
import it.galvenex.sl.ui.fragments.start.listeners.StartNavigationListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.splash.SplashViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Its companion factory is the way to create it; the host must be a SplashActivity, because
 * onAttach casts its context to that type.
 */
class SplashFragment : BaseFragment(), StartListener {

    private lateinit var listener: StartNavigationListener
    private lateinit var viewModel: SplashViewModel
    private lateinit var binding: FragmentSplashBinding

    // Guard: impedisce navigazioni multiple accidentali
    private var fallbackTriggered = false

    // Guard: coordina handleDynamicLink con il risultato del download risorse.
    private var waitingForDownload = true
    /**
     * Set only after a successful config result has been saved; together with waitingForDownload
     * it decides which callback calls handleDynamicLink.
     */
    private var oktaSaved = false

    /**
     * Opens the app's store listing with ACTION_VIEW; the address is built from this app's package
     * name.
     */
    override fun onSkip() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + binding.root.context.getPackageName()))
        startActivity(intent)
    }

    /**
     * Repeats the same two requests that handleAppUpdate sends when no update is needed.
     */
    override fun onRetry() {
        viewModel.doQueryRemoteResourcesIfNeeded()
        viewModel.doConfigData()
    }

    override fun handleException(cause: Exception?) {
        super.handleException(cause)
        // The view model's exception stream and a missing session can both lead here; the flag
        // stops a second onBack.
        if (!fallbackTriggered) {
            fallbackTriggered = true
            listener.onBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as SplashActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to the fragment, and observeViewModel uses the fragment itself as
        // lifecycle owner, so the observers are registered once per fragment instance and not once
        // per view.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        // On API 33 and above, push is enabled only once the user grants permission. Below that it
        // is enabled right away. On every path setupLanguage is called next, which starts the rest
        // of the chain.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        } else {
            MessagingManager.getInstance().enablePush()
            setupLanguage()
        }
        return binding.root
    }

    /**
     * Richiede il permesso POST_NOTIFICATIONS (Android 13+).
     * Usa il modello result-based di AndroidX (nessuna dipendenza da Activity.onRequestPermissionsResult).
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            MessagingManager.getInstance().enablePush()
            setupLanguage()
        } else {
            // Utente ha negato: continua comunque senza notifiche push
            setupLanguage()
        }
    }

    private fun requestNotificationPermission() {
        val alreadyGranted = ContextCompat.checkSelfPermission(
            binding.root.context,
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // When the permission was granted earlier, no dialog is shown and the chain goes on at
        // once, just as the granted callback would.
        if (alreadyGranted) {
            MessagingManager.getInstance().enablePush()
            setupLanguage()
        } else {
            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun observeViewModel() {
        // Each observer only hands off to a handler. The order in which the events arrive comes
        // from the chained requests, not from the order of registration here.
        viewModel.onQueryRemoteResources()
            .observe(this) { onResourceCountChanged(it) }

        viewModel.onDownloadResourcesDownloading()
            .observe(this) { onDownloadingChanged(it) }

        viewModel.onDownloadResourcesProgress()
            .observe(this) { onDownloadProgress(it) }

        viewModel.onConfig()
            .observe(this) { handleOktaResult(it!!) }

        viewModel.onException()
            .observe(this) { handleException(it) }

        viewModel.onAppUpdate()
            .observe(this) { handleAppUpdate(it) }

        viewModel.onServerIsActive()
            .observe(this) { onServerActiveChanged(it) }

        viewModel.onAppLanguageCheck()
            .observe(this) { onAppLanguageChecked(it) }
    }

    private fun onAppLanguageChecked(result: Boolean) {
        // The boolean it receives is ignored; any emission, which proceedAfterSplash starts
        // through getUserLanguage, leads to the shopping start screen.
        listener.onStartShopping()
    }

    private fun onServerActiveChanged(active: SplashViewModel.ServerIsActive?) {
        val scheduled = active?.scheduled
        // A null or empty scheduled value skips the date comparison and goes straight to the
        // update check.
        if (scheduled != null && scheduled != "") {
            val format: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                Locale.getDefault()
            )
            val current = Calendar.getInstance()
            var dateScheduled: Date? = null
            // API 26 and above parse with OffsetDateTime, so both "Z" and numeric offsets work.
            // Older versions use SimpleDateFormat with the XXX offset pattern, which needs exactly
            // three fractional digits.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                dateScheduled = Date.from(OffsetDateTime.parse(scheduled).toInstant())
            } else {
                dateScheduled = format.parse(scheduled)
            }
            if (dateScheduled != null) {
                // Compares epoch milliseconds. For example, a schedule one hour in the past gives
                // current greater than scheduled, so login is requested. One hour in the future
                // falls through to the update check.
                if (current.time.time > dateScheduled.time) {
                    listener.onLoginRequested()
                } else {
                    // The same call appears in all three non-login branches: a future schedule, an
                    // unparsed date, or no schedule.
                    viewModel.appUpdateCheck(
                        "7.1.2",
                        null,
                        SlUtils.isNetworkAvailable(binding.root.context)
                    )

                }
            } else {
                viewModel.appUpdateCheck(
                    "7.1.2",
                    null,
                    SlUtils.isNetworkAvailable(binding.root.context)
                )
            }
        } else {
            viewModel.appUpdateCheck(
                "7.1.2",
                null,
                SlUtils.isNetworkAvailable(binding.root.context)
            )
        }
    }

    private fun onResourceCountChanged(count: Int?) {
        if (count != null && count > 0) {
            // The bar's maximum equals the number of resources, so the progress values from
            // onDownloadProgress are counts out of that total.
            binding.splashProgressBar.max = count
            binding.splashProgressBar.max = count
            // Risorse da scaricare: download in corso.
            // handleDynamicLink attende in coda e viene chiamata da updateDownloadingState.
            viewModel.doDownloadResources()
        } else {
            // When there is nothing to download, navigation is scheduled here and does not wait
            // for the dynamic link path.
            navigateDelayed()
        }
    }

    private fun onDownloadProgress(progress: Int?) {
        if (progress != null) {
            // Null progress values are dropped, not shown as zero.
            setProgress(progress)
        }
    }

    private fun onDownloadingChanged(isDownloading: Boolean?) {
        updateDownloadingState(isDownloading)
    }

    private fun handleAppUpdate(appUpdate: AppUpdateNeeded) {
        // A soft update passes false and a hard update passes true to onPageChanged. Only when no
        // update is needed does startup go on with the resource query and config request.
        if (appUpdate.appUpdate && !appUpdate.hard) {
            listener.onPageChanged(this, false)
        } else if (appUpdate.appUpdate && appUpdate.hard) {
            listener.onPageChanged(this, true)
        } else {
            viewModel.doQueryRemoteResourcesIfNeeded()
            viewModel.doConfigData()
        }
    }

    private fun handleOktaResult(result: Boolean) {
        if (result) {
            // The flag is set only after saving, so updateDownloadingState calls handleDynamicLink
            // only once the config has been stored.
            viewModel.saveOktaParamenter()
            oktaSaved = true
            // Se il download risorse non è ancora terminato, ci differiamo fino a updateDownloadingState(false).
            if (!waitingForDownload) {
                handleDynamicLink()
            }
        } else {
            showMessage(getString(R.string.application_generic_error))
        }
    }

    private fun updateDownloadingState(downloading: Boolean?) {
        // Null counts as not downloading, so it clears waitingForDownload just as false does.
        if (downloading != null && downloading) {
            binding.splashProgressBar.visibility = View.VISIBLE
        } else {
            waitingForDownload = false
            // Whichever of this method and handleOktaResult runs second calls handleDynamicLink.
            // When the config arrives first, it runs here; otherwise it runs there.
            if (oktaSaved) handleDynamicLink()
        }
    }

    private fun setProgress(progress: Int) {
        // The animated setProgress overload with two arguments exists only on API 24 and above.
        binding.splashProgressBar.setProgress(progress, true)
    }

    private fun navigateDelayed() {
        // Posts to the main looper, so proceedAfterSplash runs on the UI thread 500 ms later.
        // Calling this more than once schedules more than one run.
        Handler(Looper.getMainLooper()).postDelayed({
            proceedAfterSplash()
        }, 500)
    }

    /**
     * Continua la navigazione dopo lo splash.
     * Se l'utente è loggato recupera la lingua preferita (getUserLanguage),
     * altrimenti torna indietro una sola volta.
     */
    private fun proceedAfterSplash() {
        if (viewModel.authExists()) {
            // The user language result comes back through onAppLanguageChecked, which then calls
            // onStartShopping.
            viewModel.getUserLanguage()
        } else if (!fallbackTriggered) {
            fallbackTriggered = true
            listener.onBack()
        }
    }

    private fun handleDynamicLink() {
        // Reads the link from the host activity's launch intent. Both listeners are bound to the
        // activity, so they are removed when it stops.
        Firebase.dynamicLinks
            .getDynamicLink(requireActivity().intent)
            .addOnSuccessListener(requireActivity()) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let {
                    val keys = it.link?.queryParameterNames
                    val mode = it.link?.getQueryParameter("mode")
                    // A known mode returns from the listener inside its branch. An unknown mode
                    // falls through to the path check below.
                    if (mode != null) {
                        when (mode) {
                            "digitalId" -> {
                                openDigitalIdFlow()
                                return@addOnSuccessListener
                            }

                            "lovewall" -> {
                                goToActivity("lovewall", StoreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "collection" -> {
                                goToActivity("collection", ExploreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "store-locator" -> {
                                goToActivity("store-locator", StoreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "rive-droite" -> {
                                goToActivity("rive-droite", RiveDroiteActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "web" -> {
                                // Sets only the preference flag and does not navigate from this
                                // branch.
                                PrefHelper.getInstance().qrCodeScanWeb = true
                                return@addOnSuccessListener
                            }

                            "home" -> {
                                val endpoint = it.link?.getQueryParameter("index")
                                // With an "index" parameter, the value is stored as an integer
                                // with no navigation. Without one, the delayed login check runs
                                // instead.
                                endpoint?.let { pos ->
                                    PrefHelper.getInstance().qrCodeScanPos = pos.toInt()
                                } ?: navigateDelayed()
                                return@addOnSuccessListener
                            }

                            "shop" -> {
                                goToActivity("shop", CatalogueActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "looks" -> {
                                goToActivity("looks", ExploreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "my-outfits" -> {
                                goToActivity("my-outfits", StoreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "sustainability" -> {
                                goToActivity("sustainability", ExploreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "new-in-store" -> {
                                goToActivity("new-in-store", StoreActivity::class.java)
                                return@addOnSuccessListener
                            }

                            "appointments" -> {
                                goToActivity("appointments", StoreActivity::class.java)
                                return@addOnSuccessListener
                            }
                            "trunkshow" -> {
                                openTrunkShowFlow()
                                return@addOnSuccessListener
                            }
                            "certificate" -> {
                                val certificateId = it.link?.getQueryParameter("uuid")
                                certificateId?.let { cid ->
                                    val timeStamp =
                                        it.link?.getQueryParameter("timestamps")?.toLong() ?: 0L
                                    val isDeepLinkValid =
                                        viewModel.checkDeepLinkValidity(timeStamp)
                                    if (isDeepLinkValid)
                                        openCertificateActivity(cid)
                                    else
                                        showMessage(
                                            getString(R.string.application_generic_error)
                                        )
                                } ?: navigateDelayed()
                                return@addOnSuccessListener
                            }
                        }
                    }

                    // Same as the "web" mode: the external-link path sets the preference flag with
                    // no navigation. Any other path goes to the delayed login check.
                    if (it.link?.path == "/external-link") {
                        PrefHelper.getInstance().qrCodeScanWeb = true
                    } else {
                        navigateDelayed()
                    }
                    return@addOnSuccessListener
                }
                // Reached when the success callback gets no pending link data.
                navigateDelayed()
            }
            .addOnFailureListener(requireActivity()) { e ->
                navigateDelayed()
                Log.e("SplashFragment", "getDynamicLink:onFailure", e)
            }
    }

    private fun openDigitalIdFlow() {
        val result = viewModel.getTenthLifeFlowResult()
        when (result) {
            // When available, opens the digital id screen. When unavailable or not logged in, it
            // opens the certificate screen instead. Any other result does nothing.
            DeepLinkManager.TenthLifeAvailability.TENTHLIFE_AVAILABLE ->
                goToActivity("digitalId", StoreActivity::class.java)
            DeepLinkManager.TenthLifeAvailability.TENTHLIFE_UNAVAILABLE, DeepLinkManager.TenthLifeAvailability.NOT_LOGGED_IN ->
                goToActivity("certificate", StoreActivity::class.java)
            else -> {
                // no need to handle
            }
        }
    }

    private fun openTrunkShowFlow() {
        val result = viewModel.getTrunkShowFlowResult()
        when (result) {
            DeepLinkManager.TrunkshowAvailability.TRUNKSHOW_AVAILABLE ->
                goToActivity("trunkshow", StoreActivity::class.java)
            // Unavailable and not logged in both go to the same "store" screen.
            DeepLinkManager.TrunkshowAvailability.TRUNKSHOW_UNAVAILABLE ->
                goToActivity("store", StoreActivity::class.java)
            DeepLinkManager.TrunkshowAvailability.NOT_LOGGED_IN ->
                goToActivity("store", StoreActivity::class.java)
        }
    }

    private fun goToActivity(
        addParam: String,
        activityClass: Class<*>
    ) {
        runCatching {
            // The host activity is finished before the new one starts. Context and startActivity
            // still work here, since the fragment is still attached. Any exception is caught by
            // runCatching and only logged.
            activity?.finish()
            val nextScreen = Intent(context, activityClass).apply {
                // The action and extra tell the target activity which fragment to open, using the
                // value of addParam, for example "collection".
                action = "request_deeplink_fragment_navigation"
                putExtra("fragment_deeplink_navigation", addParam)
            }
            startActivity(nextScreen)
        }.onFailure {
            Log.e("SplashFragment", "goToActivity: Invalid activity navigation")
        }
    }

    private fun openCertificateActivity(cid: String) {
        runCatching {
            activity?.finish()
            val nextScreen = Intent(context, HomeActivity::class.java).apply {
                // Goes to HomeActivity with its own action and carries the certificate id, not a
                // fragment name.
                action = "open_read_only_certificate"
                putExtra("certificate_id", cid)
            }
            startActivity(nextScreen)
        }.onFailure {
            Log.e("SplashFragment", "goToActivity: Invalid activity navigation")
        }
    }

    /**
     * Imposta la lingua dell'app (preferenza salvata o lingua di sistema)
     * e, terminato l'aggiornamento Sydalio, verifica lo stato del server.
     */
    private fun setupLanguage() {
        // For example, a system list of it-IT and en-US gives the tags "it-IT,en-US", which
        // becomes "it_IT,en_US" after the replace. The first two characters, "it", are what get
        // checked against the supported languages.
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        var localeString = locales.toLanguageTags()
        localeString = localeString.replace("-", "_")
        val supportedLanguages = SupportedLanguages.getLanguages()
        val language =
            StringUtils.substringSafe(localeString, 0, 2).lowercase(
                SlUtils.userLocale
            )
        // When the language is not supported, only the two-letter prefix is kept. So "xx_YY"
        // becomes "xx", while a supported tag string is kept whole.
        if (!supportedLanguages.contains(language)) {
            localeString = StringUtils.substringSafe(localeString, 0, 2)
        }
        // A saved preference always wins; the system value is written only when no preference
        // exists.
        if (PrefHelper.getInstance().selectedLanguageIso.isNullOrEmpty()
        ) {
            PrefHelper.getInstance().selectedLanguageIso = localeString
        }
        val localLanguage = PrefHelper.getInstance().selectedLanguageIso
        Sydalio.setLanguage(localLanguage ?: localeString)
        // The server status is requested only after the Sydalio update callback, so later screens
        // get the updated strings.
        Sydalio.update { viewModel.getServerIsActive() }
    }

    companion object SplashFragmentFactory {
        /**
         * Returns a new fragment with no arguments; all its state comes from the view model and
         * preferences.
         */
        fun create(): SplashFragment {
            return SplashFragment()
        }
    }
}

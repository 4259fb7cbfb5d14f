/*
 * Shows a customer-service contact screen with opening hours, a phone line and an email button.
 * onCreate subscribes to the view model's contact service, onCreateView inflates the binding, and
 * onViewCreated runs setupViews, which starts the load. Each delivered value goes to
 * onContactService, which formats the hour texts, wires the email and phone buttons with analytics
 * tracking, and then swaps the progress bar for the content. The observer's callback reads
 * binding, which only onCreateView assigns.
 */
package it.galvenex.sl.ui.fragments.clienteservice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsClientServiceBinding
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ClientServiceQuery
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.base.NavigationFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.clientservice.ClientServiceViewModel
import java.util.Locale

class ClientServiceFragment : NavigationFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsClientServiceBinding

    /**
     * Lazy variable for new viewmodels.
     */
    private val viewModel: ClientServiceViewModel by lazy {
        // Scoped to this fragment's ViewModelStore, so the loaded contact service stays with the
        // view model rather than with the view.
        ViewModelProvider(this)
            .get(ClientServiceViewModel::class.java)
    }

    companion object Factory {
        /**
         * Creates new [ClientServiceFragment] instance.
         */
        fun createFragment(): ClientServiceFragment {
            return ClientServiceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe the contact service
        viewModel.contactService.observe(this) { contactService -> onContactService(contactService) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = SettingsClientServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Update bottom navigation
        binding.bottomNavigation.setSelectedItem(2)

        // Recomputed on every resume rather than once at setup, so the button follows
        // isChatAvailable each time the screen comes back to the front.
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()


        // Track Client Service visualized
        val kEventParameters: HashMap<AnalyticsManager.Parameter, String?>? = UserManager.instance.userElement?.let { userProfile ->
            val kId = userProfile.id
            // Parameters exist only when there is both a user profile and a non-null id. In every
            // other case trackEvent receives null.
            if (kId != null) {
                hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to kId)
            } else {
                null
            }
        }
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.ClientService,AnalyticsManager.Action.OnClientServiceVisualized, kEventParameters)
    }

    /**
     * Sets up views.
     */
    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener(this::onCloseClick)

        // Configure bottom navigation
        attachBottomNavigation(binding.bottomNavigation)
        // Item 2 is selected here after attaching, and again in onResume.
        binding.bottomNavigation.setSelectedItem(2)

        // Load data
        if (AuthManager.getInstanceLazy().hasSessionToken()) {
            // With a session token no country code is passed, so the view model decides which
            // service to load.
            viewModel.loadContactService(null, hasInternetConnection())
        } else {
            // Without a session, ask for the service of the default locale's country.

            viewModel.loadContactService(
                Locale.getDefault().country.uppercase(Locale.getDefault()),
                hasInternetConnection()
            )

            // Without a session the request uses the default locale's country, uppercased (for
            // example, a default locale of it_IT sends "IT"). Both fallback texts are shown at
            // once, and onContactService replaces them only if a complete set of hours arrives.
            binding.settingsClientServiceDescription.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_clientService_noOpeningTime))
            binding.settingsClientServicePhoneDescription.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_clientService_emailContact_message))
        }
    }

    /**
     * Called when user clicks on close.
     *
     * @param view Source of the event.
     */
    private fun onCloseClick(view: View) {
        // The pending activity is cleared before dismissing, so it is not kept after this screen
        // closes.
        StoreActivity.setPendingActivity(null)
        dismiss()
    }

    /**
     * Receive the contact service.
     */
    private fun onContactService(contactService: ClientServiceQuery.ContactService?) {
        // When the value is null, the texts and listeners from setupViews stay as they are, but
        // showContentView below still runs, so loading always ends.
        if (contactService != null) {
            val userLocale = SlUtils.instance.userLocale
            val start = contactService.openingHour?.uppercase(userLocale)
            val end = contactService.closingHour?.uppercase(userLocale)
            // The day names are cut to three characters here for the phone text. The opening-hours
            // text uses the uncut forms.
            val startDay = SlUtils.instance.getLocalizedWeekday(contactService.openingDay)?.substringSafe(0, 3)
            val endDay = SlUtils.instance.getLocalizedWeekday(contactService.closingDay)?.substringSafe(0, 3)

            // If any one of the four values is null or empty, both texts fall back to the
            // no-opening-time and email-contact messages. This avoids a half-filled time range.
            if (start.isNullOrEmpty() || end.isNullOrEmpty() || startDay.isNullOrEmpty() || endDay.isNullOrEmpty()) {
                binding.settingsClientServiceDescription.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_clientService_noOpeningTime))
                binding.settingsClientServicePhoneDescription.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_clientService_emailContact_message))
            } else {
                // Contact service

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and above the description uses full localized weekday names.
                    // orEmpty turns a null day into an empty string, so the lookup always receives
                    // a non-null argument.
                    val startDayString = SlUtils.instance.getLocalizedWeekday(contactService.openingDay.orEmpty())
                    val lastDayString = SlUtils.instance.getLocalizedWeekday(contactService.closingDay.orEmpty())

                    binding.settingsClientServiceDescription.setText(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this,
                            R.string.userSettings_clientService_openingTime_android,
                            startDayString,
                            lastDayString,
                            start,
                            end

                        )
                    )
                } else {
                    // Below API 26 the raw day values are only uppercased in the user locale
                    // instead of being localized.
                    binding.settingsClientServiceDescription.setText(
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            this,
                            R.string.userSettings_clientService_openingTime_android,
                            contactService.openingDay?.uppercase(userLocale),
                            contactService.closingDay?.uppercase(userLocale),
                            start,
                            end
                        )
                    )
                }

                // The phone text takes six arguments: the number, the abbreviated days, the hours,
                // and the country code uppercased in the user locale.
                binding.settingsClientServicePhoneDescription.setText(
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.settings_client_service_phone_description_android,
                        contactService.phone,
                        startDay,
                        endDay,
                        start,
                        end,
                        contactService.countryCode.uppercase(userLocale)
                    )
                )
            }


            // Parameters for the tracking events
            val kEventParameters: HashMap<AnalyticsManager.Parameter, String?>? = UserManager.instance.userElement?.let { userProfile ->
                val kId = userProfile.id
                // This builds the same id-only parameter map as onViewCreated. It is computed once
                // per delivery and captured by both click listeners below.
                if (kId != null) {
                    hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to kId)
                } else {
                    null
                }
            }

            // Each delivery replaces the previous listener. If the email is null the click does
            // nothing and no event is tracked.
            binding.settingsClientServiceEmailButton.setOnClickListener {
                // Track Client Service
                contactService.email?.let { email ->

                    AnalyticsManager.getLazyInstance().trackEvent(
                        AnalyticsManager.Category.ClientService,
                        AnalyticsManager.Action.OnMailClientService, kEventParameters)
                    // The mail is opened with a localized subject. The tracking event is sent
                    // before the mail is opened.
                    sendEmail(
                        email,
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.userSettings_clientService_email_subject)
                    )
                }
            }

            binding.settingsClientServicePhoneButton.setOnClickListener {
                // If the phone number is null the click is ignored. Otherwise the call event is
                // tracked before dialing.
                contactService.phone?.let { phone ->

                    // Track Client Service
                    AnalyticsManager.getLazyInstance().trackEvent(
                        AnalyticsManager.Category.ClientService,
                        AnalyticsManager.Action.OnCallClientService, kEventParameters)
                    dialPhone(phone)
                }
            }
        }

        // Display content
        showContentView()
    }

    /**
     * Shows the content view and hides the loading view.
     */
    private fun showContentView() {
        // Acquire views
        val progressBar = binding.progressBar
        val contentLayout = binding.contentLayout

        // Configure visibilities
        progressBar.visibility = View.GONE
        // This runs after every delivery, including a null one, so the spinner never stays visible
        // once a value arrives.
        contentLayout.visibility = View.VISIBLE
    }
}

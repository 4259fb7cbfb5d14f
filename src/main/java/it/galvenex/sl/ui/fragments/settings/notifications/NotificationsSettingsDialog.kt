/*
 * Shows the current user's push, email and SMS notification switches and sends each change through
 * AccountSettingsViewModel. onCreate gets the view model and starts observing it. onResume wires
 * the views and calls validateProfile, and each user element the view model emits is rebuilt into
 * three rows for the adapter. Toggling a row shows a progress bar and requests a setting change
 * plus a profile update, and any profile-updated emission hides the bar. A null user closes the
 * dialog.
 */
package it.galvenex.sl.ui.fragments.settings.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.FragmentSettingsNotificationsBinding
import it.galvenex.sl.model.NotificationModel
import it.galvenex.sl.model.NotificationOnType
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.adapters.settings.notifications.NotificationsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class NotificationsSettingsDialog : BaseFragment() {

    companion object {
        fun newInstance(): NotificationsSettingsDialog {
            return NotificationsSettingsDialog()
        }
    }

    private lateinit var viewModel: AccountSettingsViewModel

    private lateinit var binding: FragmentSettingsNotificationsBinding
    private var listener: SettingsListener? = null
    /**
     * Rebuilt on each non-null user emission and then copied into the adapter's items, so after a
     * null user it still holds the last rows built.
     */
    private var notifications: MutableList<NotificationModel> = mutableListOf()

    /**
     * Lazy, so it is first built in setupViews, after onCreate has set viewModel; it starts empty
     * and is filled only by updateNotifications.
     */
    private val adapter: NotificationsAdapter by lazy {
        NotificationsAdapter(mutableListOf(), object : NotificationsAdapter.OnNotificationToggleListener {
            override fun onToggle(notification: NotificationModel, enable: Boolean) {
                // Progress is shown before the connectivity check. It is hidden at once when
                // offline, otherwise by the getUserProfileUpdated observer.
                this@NotificationsSettingsDialog.showProgress()

                if (!hasInternetConnection()) {
                    SlUtils.showNoInternetToast(requireActivity())
                    this@NotificationsSettingsDialog.hideProgress()
                } else {
                    // The single setting is changed before the profile update is requested, and
                    // the progress bar stays up until the update observer fires.
                    viewModel.updateNotificationSetting(notification.type, enable)
                    viewModel.updateUserProfile()
                }
            }
        })
    }

    private fun observeViewModel() {
        // Both observers use the fragment itself as lifecycle owner and are registered once, from
        // onCreate.
        viewModel.getUserElement().observe(this, Observer {
            updateNotifications(it)
        })

        // The emitted value is ignored; any emission hides the bar.
        viewModel.getUserProfileUpdated().observe(this, Observer {
            hideProgress()
        })
    }

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // setupViews runs from onResume, so the listener, layout manager and adapter are set again
        // and validateProfile is called each time the fragment resumes.
        viewModel.validateProfile(true)
    }

    private fun showProgress() {
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        hideProgressBar()
    }

    private fun hideProgressBar() {
        binding.indeterminateBar.visibility = View.GONE
    }

    /**
     * Rows are always built in the order push, email, SMS, and a null flag counts as off: a null
     * notificationsEmailActive gives an email row switched off.
     */
    private fun updateNotifications(user: UserElement?) {
        user?.let {
            notifications.clear()

            notifications.add(NotificationModel(getString(R.string.Usersettings_notifications_push_title), user.notificationsActive
                    ?: false, NotificationOnType.Push))
            notifications.add(NotificationModel(getString(R.string.Usersettings_notifications_email_title), user.notificationsEmailActive
                    ?: false, NotificationOnType.Email))
            notifications.add(NotificationModel(getString(R.string.Usersettings_notifications_sms_title), user.notificationsSMSActive
                    ?: false, NotificationOnType.SMS))
        } ?: run {
            // The adapter is still refilled below, from the rows of the previous user.
            dismiss()
        }

        // The items are replaced wholesale, and notifyDataSetChanged redraws every row.
        adapter.items.clear()
        adapter.items.addAll(notifications)
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a SettingsActivity.
        listener = context as SettingsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so it lives as long as the fragment and is not shared with the
        // activity.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)

        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsNotificationsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupViews()
    }
}

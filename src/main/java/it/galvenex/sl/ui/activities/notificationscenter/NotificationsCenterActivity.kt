/*
 * Hosts NotificationsCenterFragment and turns its listener callbacks into navigation. Opening or
 * dismissing a notification starts AppointmentsActivity with the task id and an action string that
 * tells the two cases apart. Clear-all opens AccountActivity with its own action, and any other
 * notification action goes to routePushNotification.
 */
package it.galvenex.sl.ui.activities.notificationscenter

import android.content.Intent
import android.os.Bundle
import it.galvenex.R
import it.galvenex.databinding.NotificationsCenterBinding
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.notificationscenter.NotificationsCenterFragment
import it.galvenex.sl.ui.fragments.notificationscenter.listeners.NotificationsListener

class NotificationsCenterActivity : BaseActivity(), NotificationsListener {

    lateinit var binding: NotificationsCenterBinding

    // NotificationsListener
    override fun onNotificationOpened(taskId: String) {
        // This uses the same extra and target as onNotificationDismissed, and only the action
        // string differs.
        val intent = Intent(this, AppointmentsActivity::class.java)
        intent.putExtra("taskId", taskId)
        intent.action = "new_appointment_by_notification_center"
        startActivity(intent)
    }

    override fun onNotificationDismissed(taskId: String) {
        val intent = Intent(this, AppointmentsActivity::class.java)
        intent.putExtra("taskId", taskId)
        intent.action = "past_appointment_by_notification_center"
        startActivity(intent)
    }

    override fun onClearAll() {
        // Only the action is set here, with no extras.
        val intent =  Intent(this, AccountActivity::class.java)
        intent.action = "size_notification_by_notification_center"
        startActivity(intent)
    }

    override fun onNotificationAction(action: String?, discountCode: String?) {
        // The arguments are passed in the reverse order of this method's parameters, with
        // discountCode first.
        routePushNotification(discountCode, action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NotificationsCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The container is replaced on every onCreate, recreation included, and commitNow applies
        // the change before onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, NotificationsCenterFragment.create())
            .commitNow()

    }
}

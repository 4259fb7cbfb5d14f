package it.galvenex.sl.ui.activities.notificationscenter

import android.content.Intent
import it.galvenex.sl.ui.activities.account.Ui
import it.galvenex.sl.ui.activities.account.Ui.click
import it.galvenex.sl.ui.activities.account.Ui.waitFor
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import it.galvenex.testing.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The notifications center of the seed's signed-in user (opened as the account menu's Notifications
 * row opens it): it lists her appointment and sizes notifications from the backend stand-in; an
 * unread appointment, clicked, is marked read there and opens its appointment.
 */
@RunWith(BackendTestRunner::class)
class NotificationsCenterTest {

    @Test
    fun anUnreadAppointmentNotificationIsMarkedReadAndOpensTheAppointment() {
        Jobs.signIn()
        val a = Robolectric.buildActivity(NotificationsCenterActivity::class.java,
            Intent(Jobs.app(), NotificationsCenterActivity::class.java)).setup().get()
        waitFor({ Ui.root(a) }, "Appointment confirmed")
        val shown = texts(Ui.root(a))
        assertFalse(shown.toString(), shown.contains("New message")) // only appointments and sizes are listed

        click({ Ui.root(a) }, "Appointment confirmed")
        Jobs.settleUntil { (Ui.backendUser()["notifications"] as List<*>).map { it as Map<*, *> }.single { it["id"] == "N1" }["isNew"] == false }
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(AppointmentsActivity::class.java.name, opened.component?.className)
        assertEquals("new_appointment_by_notification_center", opened.action)
        assertEquals("T1", opened.getStringExtra("taskId"))
    }
}

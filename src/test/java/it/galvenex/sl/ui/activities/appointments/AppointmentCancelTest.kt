package it.galvenex.sl.ui.activities.appointments

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.adapters.appointments.AppointmentsAdapter
import it.galvenex.testing.BackendTestRunner
import it.galvenex.testing.Jobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Cancelling an appointment from its detail (its own JVM: it changes the stand-in's store). The
 * notifications centre opens AppointmentsActivity on the seeded upcoming appointment T1; "cancel"
 * and the dialog's OK archive it in the stand-in, so the list no longer shows it.
 */
@RunWith(BackendTestRunner::class)
class AppointmentCancelTest {

    @Test
    fun cancellingFromTheDetailRemovesTheAppointmentFromTheList() {
        Jobs.signIn()
        val app = Jobs.app()
        val intent = Intent(app, AppointmentsActivity::class.java)
            .setAction("new_appointment_by_notification_center").putExtra("taskId", "T1")
        val activity = Robolectric.buildActivity(AppointmentsActivity::class.java, intent).setup().get()
        val cancel = activity.findViewById<View>(R.id.appointmentsUpcomingAppointmentCancel)
        Jobs.settleUntil { cancel.isShown }

        cancel.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Jobs.settle(1000)

        // the list keeps only its "past appointments" row (the closed fitting)
        val listed = Robolectric.buildActivity(AppointmentsActivity::class.java).setup().get()
        val adapter = listed.findViewById<RecyclerView>(R.id.appointments_recyclerview).adapter as AppointmentsAdapter
        Jobs.settleUntil { adapter.items.isNotEmpty() }
        Jobs.settle(500)
        assertEquals(listOf<TaskElement?>(null), adapter.items.map { it.first })
    }
}

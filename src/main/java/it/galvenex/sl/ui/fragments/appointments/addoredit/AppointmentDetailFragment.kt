/*
 * Shows a read-only summary of one appointment task: who it is with, that person's or the store's
 * picture, the formatted date, and the store's name and city. newInstance stores the task in the
 * arguments as JSON. onCreate replaces the field with a copy parsed from those arguments, and
 * onViewCreated then fills the views through bindTask. The toolbar's skip button goes back to the
 * calendar through the hosting activity, which onAttach keeps as the listener.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentAppointmentsFinalResumeBinding
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Locale

class AppointmentDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentAppointmentsFinalResumeBinding
    /**
     * Holds the hosting AppointmentsActivity, cast in onAttach.
     */
    private lateinit var listener: AppointmentListener
    /**
     * Set in newInstance and replaced in onCreate by the copy parsed from the arguments, so it is
     * initialized before bindTask reads it from onViewCreated.
     */
    private lateinit var task: TaskElement

    private fun bindTask() {
        binding.toolbarBinding.skipButton.setOnClickListener { onEditClick(it) }
        // When the task has a sales agent, the view shows the agent's picture, falling back to
        // initials, and the agent greeting. Otherwise it shows the store manager text with the
        // store's first picture or fixed initials.
        if (task.sa != null) {
            Glide.with(requireContext())
                .asBitmap()
                .load(task.sa?.picture)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // Fall back to the sales agent's initials when the picture can't be loaded
                        binding.stylistImage.setInitials(
                            SlUtils.buildInitials(
                                task.sa?.firstname,
                                task.sa?.lastname
                            )
                        )
                        // Returning false lets Glide go on with its own failure handling for the
                        // target after the initials are set.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.stylistImage.setImageBitmap(resource)
                        // Returning true tells Glide the resource is already handled, so the
                        // bitmap is set here and Glide does not set it on the target itself.
                        return true
                    }

                })
                .into(binding.stylistImage)
            binding.withWhom.text = getString(
                R.string.appointments_made_appointment_with_sales_agent,
                task.sa?.firstname,
                task.sa?.lastname
            )
        } else {
            binding.withWhom.text = getString(
                R.string.appointments_made_appointment_with_store_manager
            )
            // Only the first store picture is shown; a null or empty list falls through to the
            // fixed store manager initials.
            if (task.store?.storeElement?.pictures.isNullOrEmpty().not()) {
                Glide.with(requireContext())
                    .load(task.store?.storeElement?.pictures?.get(0))
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.stylistImage)
            } else {
                binding.stylistImage.setInitials(
                    getString(R.string.appointments_store_manager_initials)
                )
            }
        }
        // For a stored ISO value such as "it_IT", characters 0–1 become the language ("it") and
        // characters 3–4 the region ("IT"). Without a stored value the device default locale is
        // used.
        val locale = if (PrefHelper.getInstance().selectedLanguageIso != null) Locale.Builder()
            .setLanguage(
                PrefHelper.getInstance().selectedLanguageIso!!.substringSafe(0, 2)
            )
            .setRegion(
                PrefHelper.getInstance().selectedLanguageIso!!.substringSafe(3, 5)
            )
            .build() else Locale.getDefault()
        // A null date leaves the date view untouched. Otherwise it shows the full weekday and
        // month names, the day number and a four-digit year in the chosen locale.
        task.appointmentDate?.let {
            binding.resumeDate.text =
                SimpleDateFormat("EEEE, MMMM d yyyy", locale).format(it)
        }
        val store = task.store
        binding.whichStore.text = store?.storeElement?.name
        binding.whichCity.text = store?.storeElement?.city
    }

    private fun onEditClick(view: View) {
        listener.onShowCalendar()
    }

    /**
     * The task also goes into the arguments as JSON, so a fragment recreated through the
     * no-argument constructor reads it back in onCreate.
     */
    companion object Factory {
        fun newInstance(task: TaskElement): AppointmentDetailFragment {
            return AppointmentDetailFragment().apply {
                this.task = task
                arguments = Bundle().also { it.putString("task", Gson().toJson(task)) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if any other activity hosts the fragment.
        listener = context as AppointmentsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so it must be built through
        // newInstance.
        task = Gson().fromJson(requireArguments().getString("task"), TaskElement::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentsFinalResumeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTask()
    }
}

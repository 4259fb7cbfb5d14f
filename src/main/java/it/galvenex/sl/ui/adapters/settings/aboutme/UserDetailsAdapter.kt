/*
 * Shows the header with the user's first name, last name and birthday, plus an action button for
 * when no birthday is set. The adapter always has one row and passes userElement to the holder.
 * The holder falls back to RegistrationManager for missing names and switches the birthday area
 * between a formatted date and a no-value text. Creating a holder logs three analytics events, one
 * for each field shown.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeHeaderItemBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.utils.SlUtils

class UserDetailsAdapter(private val listener: OnEditClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May be null. In that case the holder takes both names from RegistrationManager and shows the
     * no-value text for the birthday.
     */
    var userElement: UserElement? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDetailsViewHolder {
        val binding =
            SettingsAboutMeHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserDetailsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as UserDetailsViewHolder, position)
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun bindItem(viewHolder: UserDetailsViewHolder, ignore: Int) {
        // Called on every bind, so a change to userElement shows only after the adapter is
        // notified.
        viewHolder.bindUserElement(userElement)
    }

    interface OnEditClickListener {
        fun onEditClick()
    }

    class UserDetailsViewHolder(
        private val binding: SettingsAboutMeHeaderItemBinding,
        private val listener: OnEditClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.actionButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.actionButton.setOnClickListener {
                onClick(it)
            }

            // Runs once per created holder, not on each bind.
            logAnalytics()
        }

        private fun onClick(view: View) {
            listener.onEditClick()
        }

        private fun logAnalytics() {
            // Sends three separate events with the same structure that differ only in the FIELD
            // value. Each one carries the user id when the current user element has one.
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.FIRSTNAME.toString())
                ).apply {
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.LASTNAME.toString())
                ).apply {
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.DATE_OF_BIRTH.toString())
                ).apply {
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
        }

        fun bindUserElement(userElement: UserElement?) {
            // The Elvis operator falls back when either userElement or the field is null. For
            // example, a null lastName with a non-null firstName mixes the two sources.
            binding.firstLabel.text = userElement?.firstName?: RegistrationManager.getInstance().firstName
            binding.thirdLabel.text = userElement?.lastName?: RegistrationManager.getInstance().lastName
            // With a birthday, the formatted date is shown and the action button is hidden.
            // Without one, the no-value text is shown and the button is made visible.
            if (userElement?.birthday != null) {
                binding.subtitleView.text = SlUtils.formatDate(userElement.birthday)
                binding.titleView.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.VISIBLE
                binding.actionButton.visibility = View.GONE
            } else {
                binding.titleView.visibility = View.VISIBLE
                // This branch does not change subtitleView's visibility, so it keeps whatever
                // state the layout or an earlier bind left.
                binding.subtitleView.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.settings_no_value
                )
                binding.actionButton.visibility = View.VISIBLE
            }
        }
    }
}

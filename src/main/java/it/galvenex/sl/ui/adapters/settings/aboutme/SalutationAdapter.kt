/*
 * Shows the user's salutation in a single row with an edit button. The adapter shows one row when
 * salutation is set and none when it is null. The holder stores the bound value so that a tap on
 * edit can pass it to OnSalutationSelectedListener. Creating a holder sets the fixed title and
 * logs one analytics event.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeGenderItemBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.utils.SlUtils

class SalutationAdapter(
    var salutation: Salutation?,
    private val listener: OnSalutationSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalutationViewHolder {
        val binding = SettingsAboutMeGenderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SalutationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SalutationViewHolder, position)
    }

    override fun getItemCount(): Int {
        // A null salutation leaves the list empty, which keeps the !! in bindItem from being
        // reached with null.
        return if (salutation != null) 1 else 0
    }

    fun bindItem(viewHolder: SalutationViewHolder, ignore: Int) {
        // salutation must still be non-null at bind time, so setting it to null has to be followed
        // by a notify call before any rebind.
        viewHolder.bindSalutation(salutation!!)
    }

    interface OnSalutationSelectedListener {
        fun onSalutationSelected(salutation: Salutation)
    }

    class SalutationViewHolder(
        private val binding: SettingsAboutMeGenderItemBinding,
        private val listener: OnSalutationSelectedListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last bound value and stays null until the first bind.
         */
        private var salutation: Salutation? = null

        init {
            binding.editButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // The title is set once in init because it does not depend on the bound value.
            binding.settingsLabel.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.aboutme_salutation_title)
            binding.editButton.setOnClickListener {
                onClick(it)
            }
            logAnalytics()
        }

        private fun onClick(view: View) {
            // A tap before any bind does nothing.
            salutation?.let {
                listener.onSalutationSelected(it)
            }
        }

        private fun logAnalytics() {
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.GENDER.toString())
                ).apply {
                    // The user id is added only when the current user element and its id are both
                    // non-null.
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
        }

        fun bindSalutation(gender: Salutation) {
            salutation = gender
            binding.settingsText.text = SlUtils.getSalutationLabel(binding.root.context, gender)
        }
    }

}

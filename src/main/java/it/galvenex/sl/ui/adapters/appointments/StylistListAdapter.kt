/*
 * Lists sales associates as selectable rows showing name, first department and a photo or
 * initials, with a check mark on the selected one. The selection is held in the adapter:
 * onBindViewHolder compares each row's saCode with selectedStylist, or with selectedSaCode when no
 * stylist object is set. Each holder gets a listener made in onCreateViewHolder that stores the
 * tapped stylist in both fields and redraws every row, which moves the check mark. The constructor
 * takes no callback, so a caller reads the choice from selectedStylist or selectedSaCode.
 */
package it.galvenex.sl.ui.adapters.appointments

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.AppointmentsSelectStylistItemBinding
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.utils.SlUtils

class StylistListAdapter(
    val stylists: MutableList<SalesAssociateByStoreQuery.SalesAssociatesByStore>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * selectedStylist wins when set; selectedSaCode alone lets a caller preselect a row by code
     * before it has the stylist object.
     */
    var selectedStylist: SalesAssociateByStoreQuery.SalesAssociatesByStore? = null
    var selectedSaCode: String? = null

    class StylistViewHolder(
        val binding: AppointmentsSelectStylistItemBinding,
        private val listener: StylistSelectListener
    ) : RecyclerView.ViewHolder(binding.root), OnClickListener {

        /**
         * Set in bindStylist and read in onClick, so a click before the first bind would throw.
         */
        private lateinit var stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindStylist(
            stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore,
            isSelected: Boolean
        ) {
            this.stylist = stylist
            val department = stylist.departments?.firstOrNull()
            // The department view is hidden when the first department is null or empty, and its
            // text is set in either case.
            if (department.isNullOrEmpty()) {
                binding.department.visibility = View.GONE
            } else {
                binding.department.visibility = View.VISIBLE
            }
            binding.department.text = stylist.departments?.firstOrNull()

            // The name string is built from a resource format with first and last name as its
            // arguments.
            binding.name.text = `$InternalALPlugin`.getStringNoDefaultValue(
                itemView.context,
                R.string.appointments_request_appointment_stylist_name,
                stylist.firstname,
                stylist.lastname
            )

            // Both callbacks return true, which tells Glide not to update the target itself: a
            // successful load sets the drawable by hand, and a failure shows initials instead.
            if (stylist.picture != null) {
                Glide.with(itemView.context)
                    .load(stylist.picture)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.picture.setImageDrawable(resource)
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.picture.setInitials(
                                SlUtils.buildInitials(
                                    stylist.firstname,
                                    stylist.lastname
                                )
                            )
                            return true
                        }
                    })
                    .into(binding.picture)
            } else {
                // Clearing the view stops any earlier Glide request on this recycled holder from
                // landing its image over the initials.
                Glide.with(itemView.context).clear(binding.picture)
                binding.picture.setInitials(
                    SlUtils.buildInitials(
                        stylist.firstname,
                        stylist.lastname
                    )
                )
            }
            // GONE removes the check mark's space on unselected rows.
            if (isSelected) {
                binding.selectedIv.visibility = View.VISIBLE
            } else {
                binding.selectedIv.visibility = View.GONE
            }

            // Replaces the click listener set in init; both call the same listener with the same
            // stylist, so a tap behaves the same either way.
            binding.root.setOnClickListener {
                listener.onStylistSelected(stylist)
            }
        }

        override fun onClick(v: View) {
            listener.onStylistSelected(stylist)
        }
    }

    override fun getItemCount(): Int {
        return stylists.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isSelected: Boolean
        // Example: with selectedStylist null and selectedSaCode "X", only the row whose saCode is
        // "X" gets the check mark.
        if (selectedStylist != null) {
            isSelected = stylists[position].saCode == selectedStylist?.saCode
        } else {
            isSelected = stylists[position].saCode == selectedSaCode
        }
        (holder as StylistViewHolder).bindStylist(stylists[position], isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppointmentsSelectStylistItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Every holder shares this adapter-level logic, so a tap on any row updates the one shared
        // selection.
        return StylistViewHolder(binding, object : StylistSelectListener {
            override fun onStylistSelected(stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore) {
                selectedStylist = stylist
                selectedSaCode = stylist.saCode
                // Rebinds every row, which clears the old check mark and shows the new one.
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Used only inside this adapter to route a row tap back to the selection state.
     */
    interface StylistSelectListener {
        fun onStylistSelected(stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore)
    }
}

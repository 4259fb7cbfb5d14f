/*
 * Shows one sales associate's profile as a two-row RecyclerView. Row 0 is a header with a photo or
 * initials, the name, the store and contact buttons. Row 1 lists departments, spoken languages and
 * a bio. getItemViewType returns the position itself, so the view type decides which holder is
 * created and bound. getItemCount returns 0 while associate is null, which keeps the non-null
 * assertions in onBindViewHolder from running on a null value. Taps on call, email, chat and the
 * photo go out through StylistActionListener, while the info row's expand and collapse toggles are
 * handled inside the holder.
 */
package it.galvenex.sl.ui.adapters.store

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.StoreStylistProfileHeaderBinding
import it.galvenex.databinding.StoreStylistProfileInfoBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.query.SalesAssociateByStoreQuery.SalesAssociatesByStore
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.utils.SlUtils

/**
 * associate and store are public vars, so after they are replaced the adapter must be notified
 * before the rows are bound again.
 */
class StylistAdapter(
    var associate: SalesAssociatesByStore?,
    var store: StoreElement?,
    private val listener: StylistActionListener
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface StylistActionListener {
        fun onCallClick(phone: String)
        fun onEmailClick(email: String)
        fun onChatClick(associate: SalesAssociatesByStore)
        fun onPictureClick(picture: String?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder

        // Type 0 is the header. Every other type gets the info holder, and with two rows that can
        // only be type 1.
        if (viewType == 0) {
            val binding = StoreStylistProfileHeaderBinding.inflate(layoutInflater, parent, false)
            holder = StylistHeaderViewHolder(binding, listener)
        } else {
            val binding = StoreStylistProfileInfoBinding.inflate(layoutInflater, parent, false)
            holder = StylistInfoViewHolder(binding)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // Either both rows or none: once associate is set, the list always holds exactly the
        // header and the info row.
        return if (associate != null) 2 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            0 -> (viewHolder as StylistHeaderViewHolder).bind(store, associate!!)
            1 -> (viewHolder as StylistInfoViewHolder).bind(associate!!)
        }
    }

    class StylistHeaderViewHolder(
        private var binding: StoreStylistProfileHeaderBinding,
        private val listener: StylistActionListener
    ): RecyclerView.ViewHolder(binding.root) {

        private var associate: SalesAssociatesByStore? = null

        fun bind(store: StoreElement?, associate: SalesAssociatesByStore) {
            this.associate = associate

            // A photo is requested only for a non-empty URL. A null or empty one goes straight to
            // initials built from the first and last name.
            if (!associate.picture.isNullOrEmpty()) {
                Glide.with(binding.root.context)
                    .load(associate.picture)
                    .listener(object : RequestListener<Drawable> {
                        // Returning true means Glide leaves the target alone, so this method sets
                        // the drawable itself. The picture click listener is attached here, so it
                        // is set up only after a successful load.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.image.setImageDrawable(resource)
                            binding.image.setOnClickListener {
                                listener.onPictureClick(associate.picture)
                            }

                            return true
                        }

                        // On failure the initials replace the photo, and returning true stops
                        // Glide from applying any error image to the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.image.setInitials(
                                SlUtils.buildInitials(associate.firstname, associate.lastname)
                            )

                            return true
                        }
                    })
                    .centerCrop()
                    .circleCrop()
                    .into(binding.image)
            } else {
                binding.image.setInitials(
                    SlUtils.buildInitials(associate.firstname, associate.lastname)
                )
            }

            // preferred is nullable, and null is treated the same as false, which hides the badge.
            if (associate.preferred == true) {
                binding.stylistPreferred.visibility = View.VISIBLE
            } else {
                binding.stylistPreferred.visibility = View.GONE
            }

            // The name comes from the store_my_stylists_name string resource, with the first and
            // last name as its two arguments, resolved against the application instance.
            binding.stylistName.text = `$InternalALPlugin`.getStringNoDefaultValue(
                SLApp.instance!!,
                R.string.store_my_stylists_name, associate.firstname, associate.lastname
            )

            binding.storeStreet.text = store?.name ?: ""
            // Call and chat share one condition: both are bound only when a phone number exists,
            // and both are hidden otherwise.
            if (!associate.phoneNumber.isNullOrEmpty()) {
                binding.callButton.setOnClickListener {
                    listener.onCallClick(associate.phoneNumber!!)
                }

                binding.chatButton.setOnClickListener {
                    listener.onChatClick(associate)
                }
            } else {
                binding.chatButton.visibility = View.GONE
                binding.callButton.visibility = View.GONE
            }

            // The email button stays available if either address exists. At tap time the
            // associate's own address wins and the store's is the fallback, so email is non-null
            // whenever the bind-time check held.
            if (!associate.email.isNullOrEmpty() || !store?.email.isNullOrEmpty()) {
                binding.emailButton.setOnClickListener {
                    val email = if (associate.email.isNullOrEmpty()) store?.email else associate.email
                    listener.onEmailClick(email!!)
                }
            } else {
                binding.emailButton.visibility = View.GONE
            }
        }
    }

    class StylistInfoViewHolder(
        private var binding: StoreStylistProfileInfoBinding
    ): RecyclerView.ViewHolder(binding.root) {

        companion object

        fun bind(stylist: SalesAssociatesByStore) {
            // Departments show at most two entries while collapsed, and a longer list gets a
            // toggle label with the hidden count. For example, five departments show the first two
            // lines and a label built with 3, and a tap expands the list to all five.
            if (!stylist.departments.isNullOrEmpty()) {
                if ((stylist.departments.size - 2) > 0) {
                    binding.storeStylistProfileDepartmentsMore.visibility = View.VISIBLE
                    binding.storeStylistProfileDepartmentsMore.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_stylist_profile_departments_and_languages_how_many_more, stylist.departments.size - 2)
                    binding.storeStylistProfileDepartmentsItems.text = departmentsSummary(stylist.departments.filterNotNull(), 2)

                    binding.storeStylistProfileDepartmentsMore.setOnClickListener {
                        // The expanded or collapsed state is not stored. It is read back from the
                        // label: a label containing "+" is treated as collapsed, so a tap expands
                        // the list.
                        if (binding.storeStylistProfileDepartmentsMore.text.contains("+")) {
                            val lessText = SLApp.instance?.applicationContext?.let { context ->
                                `$InternalALPlugin`.getStringNoDefaultValue(
                                    context,
                                    R.string.store_stylist_profile_departments_and_languages_less
                                )
                            }

                            // The less label is rendered from HTML, and passing the full list size
                            // expands the text to every department.
                            binding.storeStylistProfileDepartmentsMore.text = Html.fromHtml(lessText, Html.FROM_HTML_MODE_LEGACY)
                            binding.storeStylistProfileDepartmentsItems.text = departmentsSummary(stylist.departments.filterNotNull(), stylist.departments.size)
                        } else {
                            // Tapping again restores the count label and the first two entries.
                            binding.storeStylistProfileDepartmentsMore.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_stylist_profile_departments_and_languages_how_many_more, stylist.departments.size - 2)
                            binding.storeStylistProfileDepartmentsItems.text = departmentsSummary(stylist.departments.filterNotNull(), 2)
                        }
                    }
                } else {
                    // With one or two departments no count label or toggle is set up, and all
                    // entries are listed.
                    binding.storeStylistProfileDepartmentsItems.text = departmentsSummary(stylist.departments.filterNotNull(), 2)
                }
            }

            // Spoken languages follow the same collapse and expand rules as departments, except
            // that each entry is passed through SlUtils.getLanguageName before display.
            if (!stylist.spokenLanguages.isNullOrEmpty()) {
                if (stylist.spokenLanguages.size > 2) {
                    binding.storeStylistProfileLanguagesMore.visibility = View.VISIBLE
                    binding.storeStylistProfileLanguagesMore.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_stylist_profile_departments_and_languages_how_many_more, stylist.spokenLanguages.size - 2)
                    binding.storeStylistProfileLanguagesItems.text = languagesSummary(stylist.spokenLanguages.filterNotNull(), 2)

                    binding.storeStylistProfileLanguagesMore.setOnClickListener {
                        if (binding.storeStylistProfileLanguagesMore.text.contains("+")) {
                            val lessText = SLApp.instance?.applicationContext?.let { context ->
                                `$InternalALPlugin`.getStringNoDefaultValue(
                                    context,
                                    R.string.store_stylist_profile_departments_and_languages_less
                                )
                            }

                            binding.storeStylistProfileLanguagesMore.text = Html.fromHtml(lessText, Html.FROM_HTML_MODE_LEGACY)
                            binding.storeStylistProfileLanguagesItems.text = languagesSummary(stylist.spokenLanguages.filterNotNull(), stylist.spokenLanguages.size)
                        } else {
                            binding.storeStylistProfileLanguagesMore.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.store_stylist_profile_departments_and_languages_how_many_more, stylist.spokenLanguages.size - 2)
                            binding.storeStylistProfileLanguagesItems.text = languagesSummary(stylist.spokenLanguages.filterNotNull(), 2)
                        }
                    }
                } else {
                    binding.storeStylistProfileLanguagesItems.text = languagesSummary(stylist.spokenLanguages.filterNotNull(), 2)
                }
            }

            // The ellipsis check is posted because the TextView's layout exists only after
            // measurement, and by the time it runs the bio text below has already been set. The
            // more button is shown when the last visible line is ellipsized and hidden otherwise.
            binding.storeStylistProfileAboutDesc.post {
                val lines = binding.storeStylistProfileAboutDesc.layout.lineCount
                if(lines > 0) {
                    val ellipsisCount: Int = binding.storeStylistProfileAboutDesc.layout.getEllipsisCount(lines-1)
                    if(ellipsisCount > 0) {
                        binding.storeStylistProfileAboutMore.visibility = View.VISIBLE
                    } else {
                        binding.storeStylistProfileAboutMore.visibility = View.GONE
                    }
                }
            }

            if (!stylist.bio.isNullOrEmpty()) {
                binding.storeStylistProfileAboutTitle.visibility = View.VISIBLE
                binding.storeStylistProfileAboutDesc.text = stylist.bio
                // Tapping more removes the line limit so the whole bio shows, and then hides the
                // button.
                binding.storeStylistProfileAboutMore.setOnClickListener {
                    binding.storeStylistProfileAboutMore.visibility = View.GONE
                    binding.storeStylistProfileAboutDesc.maxLines = Int.MAX_VALUE
                }
            } else {
                // Without a bio, both the title and the more button are hidden.
                binding.storeStylistProfileAboutTitle.visibility = View.GONE
                binding.storeStylistProfileAboutMore.visibility = View.GONE
            }
        }

        /**
         * Lists at least two entries: a size below 2 is raised to 2, and larger sizes are kept.
         */
        private fun departmentsSummary(list: List<String>, size: Int): String {
            val maxSize = if (size > 2) size else 2
            return joinItems(list, maxSize)
        }

        private fun languagesSummary(list: List<String>, size: Int): String {
            val maxSize = if (size > 2) size else 2
            return joinLocalizedItems(list, maxSize)
        }

        /**
         * Joins the first min(list.size, size) entries with the system line separator and no
         * trailing separator. For example, ["A","B","C"] with size 2 gives "A" and "B" on two
         * lines, and an empty list gives an empty string.
         */
        private fun joinItems(list: List<String>, size: Int): String {
            val stringBuilder = StringBuilder()
            val realSize = if (list.size < size) list.size else size

            for (i in 0 until realSize) {
                stringBuilder.append(list[i])
                if (i != realSize - 1) {
                    stringBuilder.append(System.getProperty("line.separator"))
                }
            }

            return stringBuilder.toString()
        }

        /**
         * Joins entries the same way as joinItems, but maps each one through
         * SlUtils.getLanguageName first.
         */
        private fun joinLocalizedItems(list: List<String>, size: Int): String {
            val stringBuilder = StringBuilder()
            val realSize = if (list.size < size) list.size else size

            for (i in 0 until realSize) {
                stringBuilder.append(
                    SlUtils.getLanguageName(list[i])
                )
                if (i != realSize - 1) {
                    stringBuilder.append(System.getProperty("line.separator"))
                }
            }

            return stringBuilder.toString()
        }
    }
}

package it.galvenex.sl.ui.adapters.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.databinding.RegistrationLoginInvitationItemBinding

class FeatureAdapter(private val subtitles: List<Int>, private val features: List<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The row count is the longer of the two lists.
        return if (subtitles.size > features.size) subtitles.size else features.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeatureViewHolder(
            RegistrationLoginInvitationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parent
        )
    }

    /**
     * Both lists are read at the same position, pairing subtitle n with feature n. Past the end of
     * the shorter list, that list's cell is left empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeatureViewHolder).bind(subtitles.getOrNull(position), features.getOrNull(position))
    }

    class FeatureViewHolder(
        private var binding: RegistrationLoginInvitationItemBinding,
        private var parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both values are string resource ids, resolved with the parent's context; a null one
         * leaves its text empty.
         */
        fun bind(subtitle: Int?, feature: Int?) {
            binding.itemTitle.text = if (subtitle == null) "" else `$InternalALPlugin`.getStringNoDefaultValue(
                parent.context,
                subtitle
            )
            binding.itemFeature.text = if (feature == null) "" else `$InternalALPlugin`.getStringNoDefaultValue(
                parent.context,
                feature
            )
        }

    }
}

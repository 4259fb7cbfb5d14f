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
     * Both lists are read at the same position, pairing subtitle n with feature n.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeatureViewHolder).bind(subtitles[position], features[position])
    }

    class FeatureViewHolder(
        private var binding: RegistrationLoginInvitationItemBinding,
        private var parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both values are string resource ids, resolved with the parent's context.
         */
        fun bind(subtitle: Int, feature: Int) {
            binding.itemTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(
                parent.context,
                subtitle
            )
            binding.itemFeature.text = `$InternalALPlugin`.getStringNoDefaultValue(
                parent.context,
                feature
            )
        }

    }
}

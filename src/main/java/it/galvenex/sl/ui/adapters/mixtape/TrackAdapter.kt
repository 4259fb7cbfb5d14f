/*
 * Lists mixtape tracks with title, artist and a duration built from minutes and zero-padded
 * seconds, and hands a tapped track to TrackClickListener. The click listener is attached once per
 * holder in onCreateViewHolder. At tap time it looks up the track by the holder's current adapter
 * position, so recycled rows report the track they show.
 */
package it.galvenex.sl.ui.adapters.mixtape

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.MixtapeTrackBinding
import it.galvenex.sl.ui.fragments.mixtape.models.MixtapeTrack
import java.text.DecimalFormat
import java.text.Format

class TrackAdapter(
    val tracks: MutableList<MixtapeTrack> = ArrayList(),
    private val listener: TrackClickListener
) : RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

    override fun getItemCount(): Int {
        return tracks.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(tracks[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrackViewHolder {
        val itemBinding = MixtapeTrackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TrackViewHolder(itemBinding).apply {
            itemView.setOnClickListener { view ->
                onTrackClick(this, view)
            }
        }
    }

    private fun onTrackClick(holder: TrackViewHolder, view: View) {
        // NO_POSITION occurs while a row is being removed or before a data change is laid out, and
        // such taps are dropped.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        listener.onTrackSelected(tracks[position])
    }

    interface TrackClickListener {
        fun onTrackSelected(track: MixtapeTrack)
    }

    inner class TrackViewHolder(
        private val binding: MixtapeTrackBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val secondsPerMinute = 60

        fun bind(track: MixtapeTrack) {
            binding.title.text = track.title
            binding.artist.text = track.artist
            // a duration that is not a number leaves the field untouched
            runCatching {
                // Example: a duration of 125 gives 2 minutes and 5 seconds, and DecimalFormat with
                // pattern 00 renders the seconds as 05.
                val minutes: Int = track.duration.toInt() / secondsPerMinute
                val seconds: Int = track.duration.toInt() % secondsPerMinute
                val f: Format = DecimalFormat("00")
                // Fills the duration template string resource with the minutes and the padded
                // seconds.
                binding.duration.text = `$InternalALPlugin`.getStringNoDefaultValue(
                    itemView.context, R.string.mixtape_track_duration_template,
                    minutes.toString(), f.format(seconds)
                )
            }
        }

    }
}

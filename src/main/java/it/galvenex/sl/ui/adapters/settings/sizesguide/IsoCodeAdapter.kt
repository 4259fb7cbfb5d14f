/*
 * Shows ISO code strings as tappable rows, uppercased in the user's locale, and reports the tapped
 * code to the listener. A checkmark image appears only on the row whose code equals `query`
 * ignoring case. Whether each inflated row is in checkmark mode is fixed when its holder is
 * created, so changing `showCheckmarks` later affects only new holders. Changing `isoList` or
 * `query` does not refresh rows by itself.
 */
package it.galvenex.sl.ui.adapters.settings.sizesguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsSizeGuideIsoItemBinding
import it.galvenex.sl.utils.SlUtils

class IsoCodeAdapter(
    var isoList: List<String>,
    var showCheckmarks : Boolean,
    private val listener: OnIsoSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = isoList.size

    /**
     * Compared case-insensitively with each code in onBindViewHolder. For example, query "de"
     * marks the row "DE".
     */
    var query: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val binding = SettingsSizeGuideIsoItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
      )
       // Passes the adapter flag into the binding once per holder. Recycled holders keep the value
       // they were created with.
       binding.setSelected(showCheckmarks)
       return IsoCodeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IsoCodeViewHolder).bind(isoList[position], isoList[position].equals(query, true))
    }

    class IsoCodeViewHolder(private val binding: SettingsSizeGuideIsoItemBinding, private val listener: OnIsoSelectedListener):
        RecyclerView.ViewHolder(binding.root){

        fun bind(iso: String, selected: Boolean){
            binding.title.text = iso.uppercase(SlUtils.getUserLocale())
            binding.image.visibility = if(selected) View.VISIBLE else View.GONE
            // Set again on every bind, so a recycled row's click reports the code it shows now,
            // not the one it was first bound to.
            binding.root.setOnClickListener {
                handleClick(iso)
            }
        }

        private fun handleClick(iso: String) {
            listener.onIsoSelected(iso)
        }
    }

    interface OnIsoSelectedListener{
        fun onIsoSelected(iso: String)
    }
}

/*
 * Lists languages, each with a tick on the one whose localized name matches selectedItem. Each
 * item is a Pair whose first element must be a SupportedLanguage. A tapped row sends the
 * language's name and ISO code to the listener. The listener is expected to update selectedItem
 * and rebind the rows.
 */
package it.galvenex.sl.ui.adapters.settings.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsLanguageItemBinding
import it.galvenex.sl.query.SupportedLanguagesQuery

// Nested list of languages shown inside the expandable language row
class LanguageListAdapter(val items: MutableList<Pair<Any, Any>>,
                          var selectedItem: String,
                          private val listener: LanguageSettingsAdapter.LanguageSelectListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            // Only the first element of the pair is used; the second is ignored.
            val language = items[position].first as SupportedLanguagesQuery.SupportedLanguage
            // The match ignores case, so for example "english" selects the row named "English".
            holder.bind(language, language.localizedName.equals(selectedItem, ignoreCase = true))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(listener, binding)
    }

    class LanguageViewHolder(
        private val listener: LanguageSettingsAdapter.LanguageSelectListener,
        private val binding: SettingsLanguageItemBinding
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private lateinit var itemLanguage: SupportedLanguagesQuery.SupportedLanguage

        fun bind(item: SupportedLanguagesQuery.SupportedLanguage, isSelected: Boolean) {
            itemLanguage = item

            binding.selectedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.selectionText.text = item.localizedName
        }
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * Reports the tap without changing the tick itself. The listener given to this adapter
         * changes selectedItem and refreshes the list.
         */
        override fun onClick(v: View?) {
            listener.onLanguageSelected(itemLanguage.localizedName, itemLanguage.isoCode)
        }
    }
}

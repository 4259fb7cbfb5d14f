/*
 * Builds the language settings screen: a country row at position 0, with every later position
 * being an expandable language row. Each language row holds its own LanguageListAdapter in a
 * nested list. The row fills that list from the shared languages, sorted by localized name.
 * Tapping a row rotates its arrow and shows or hides the nested list. Picking a language ticks it
 * in the nested list at once and passes the name and ISO code up to this adapter's listener.
 */
package it.galvenex.sl.ui.adapters.settings.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsExpandableItemBinding
import it.galvenex.sl.query.SupportedLanguagesQuery
import it.galvenex.sl.utils.SlUtils
import java.util.Locale

class LanguageSettingsAdapter(val items: MutableList<Pair<Any, Any>>,
                              var languages: MutableList<SupportedLanguagesQuery.SupportedLanguage>,
                              private val expanded: Boolean,
                              private val listener: LanguageSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LanguageSelectListener {
        fun onLanguageSelected(selectedVal: String, selectedItemIsoCode: String)
    }

    /**
     * Type 0 is the country row and type 1 is used for every other position. onBindViewHolder
     * relies on the same split when it casts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as CountryViewHolder).bindCountry(items[position])
        } else {
            (holder as ExpandableLanguageViewHolder).bind(items[position], languages)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SettingsExpandableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            0 -> { CountryViewHolder(binding) }
            else -> ExpandableLanguageViewHolder(binding, listener)
        }
    }

    class CountryViewHolder(private val binding: SettingsExpandableItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The pair's first element is the title and its second is a String used both to build the
         * key and as the lookup's third argument.
         */
        fun bindCountry(item: Pair<Any, Any>) {
            // INVISIBLE rather than GONE, so the arrow keeps its space and the row lines up with
            // the language rows.
            binding.forwardImage.visibility = View.INVISIBLE
            binding.title.text = item.first as CharSequence

            // The value is lowercased and then capitalized, so "FRANCE" becomes "France" before it
            // is appended to the base resource string.
            val key = String.format("%s%s", `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.change_country_base_sydalio_string),
                (item.second as String).lowercase(Locale.getDefault()).capitalize(Locale.getDefault()))
            val string = SlUtils.instance.lookupString(key, binding.root.context, item.second as String)

            binding.selectedText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_black))
            TextViewCompat.setTextAppearance(binding.selectedText, R.style.SL_TextSmall_Bold)
            binding.selectedText.text = string
        }
    }

    class ExpandableLanguageViewHolder(
        val binding: SettingsExpandableItemBinding,
        val listener: LanguageSelectListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // Sort languages ascending order of localized name
        private class LocalizedNameComparator: Comparator<SupportedLanguagesQuery.SupportedLanguage> {
            override fun compare(p0: SupportedLanguagesQuery.SupportedLanguage, p1: SupportedLanguagesQuery.SupportedLanguage): Int {
                // String compareTo is case-sensitive, so any name starting with an uppercase
                // letter sorts before one starting with a lowercase letter.
                return p0.localizedName compareTo p1.localizedName
            }
        }
        private var selectedCountry: Pair<Any, Any>? = null
        /**
         * Ticks the chosen language in this row's nested list first, then forwards the same values
         * to the outer listener. The object reads adapter only when it is called, which happens
         * after the property has been set.
         */
        private var languageListener: LanguageSelectListener = object: LanguageSelectListener {
            override fun onLanguageSelected(selectedVal: String, selectedItemIsoCode: String) {
                adapter.selectedItem = selectedVal
                adapter.notifyDataSetChanged()
                // Move the selection to the parent
                listener.onLanguageSelected(selectedVal, selectedItemIsoCode)
            }
        }
        /**
         * Each holder owns one nested adapter, which starts empty and gets its items on bind.
         */
        private val adapter = LanguageListAdapter(mutableListOf(), "", languageListener)

        /**
         * Wraps each sorted language as a Pair with 1 as its second element, which matches the
         * item type LanguageListAdapter expects.
         */
        private fun sortLanguages(list: List<SupportedLanguagesQuery.SupportedLanguage>): List<Pair<Any, Any>> {
            val sortedList = mutableListOf<Pair<Any, Any>>()
            list.sortedWith(LocalizedNameComparator()).forEach {
                sortedList.add(Pair(it, 1))
            }

            return sortedList
        }

        /**
         * Turns the arrow 180 degrees around its own centre, at a steady speed, over 500 ms.
         */
        private fun animateArrow(listener: Animation.AnimationListener) {
            // Create the animation with the rotation
            val rotate = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // Define animation duration
            rotate.duration = 500
            rotate.interpolator = LinearInterpolator()
            rotate.setAnimationListener(listener)

            // Start the animation via image view
            binding.forwardImage.startAnimation(rotate)
        }

        init {
            // Setup the nested Language RecyclerView
            binding.languages.layoutManager = LinearLayoutManager(binding.root.context)
            binding.languages.adapter = adapter
            binding.root.setOnClickListener(this)
        }

        fun bind(actual: Pair<Any, Any>, languages: MutableList<SupportedLanguagesQuery.SupportedLanguage>) {
            selectedCountry = actual
            // Set the row title and the selected language
            binding.selectedText.text = actual.second as CharSequence
            binding.title.text = actual.first as CharSequence

            // The nested items are replaced in place on every bind, because a recycled holder
            // keeps the same nested adapter.
            adapter.items.clear()
            adapter.items.addAll(sortLanguages(languages))
            // The row's second element is the localized name of the current language, so it ticks
            // that language in the nested list.
            adapter.selectedItem = actual.second as String
            adapter.notifyDataSetChanged()
        }

        override fun onClick(v: View?) {
            animateArrow(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    // Toggling when the animation starts makes the list open or close at the same
                    // moment the arrow begins to turn.
                    binding.languages.visibility = if (binding.languages.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // A view animation's turn does not last after it ends, so the rotation
                    // property is raised by 180 to keep the arrow flipped. Over successive taps
                    // the rotation goes 0, 180, 360, and so on.
                    binding.forwardImage.rotation = binding.forwardImage.rotation + 180
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
        }
    }
}

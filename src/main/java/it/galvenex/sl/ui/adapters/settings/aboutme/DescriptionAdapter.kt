/*
 * Shows one row of description text built from two localized strings, with the second part styled
 * as a link. The adapter always reports one item and only forwards binding to the holder. The
 * holder joins the strings, applies the span and sends any tap on the text view to
 * OnDescriptionClickListener.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeInfoItemBinding

class DescriptionAdapter(private val listener: OnDescriptionClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        val binding =
            SettingsAboutMeInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DescriptionViewHolder, position)
    }

    override fun getItemCount(): Int {
        // The row holds no data, so its count is fixed at one.
        return 1
    }

    fun bindItem(viewHolder: DescriptionViewHolder, ignore: Int) {
        viewHolder.bindDescription()
    }

    interface OnDescriptionClickListener {
        fun onDescriptionClick()
    }

    class DescriptionViewHolder(
        private val binding: SettingsAboutMeInfoItemBinding,
        private val listener: OnDescriptionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Taps are caught on the whole text view rather than on the span, so the listener
            // fires wherever the text is touched.
            binding.infoTextView.setOnClickListener {
                onClick(it)
            }
        }

        private fun onClick(view: View) {
            listener.onDescriptionClick()
        }

        fun bindDescription() {
            val clickableText = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.settings_generalinfo_descriptiontext_final_clickable
            ).trim()

            val nonClickableText = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.settings_generalinfo_descriptiontext_no_clickable
            ).trim()

            // Both parts are trimmed before they are joined with one space, so the clickable part
            // starts exactly one character after the non-clickable part.
            val text = String.format("%s %s", nonClickableText, clickableText)

            val spannableString = SpannableStringBuilder(text)
            // The span runs from just after the space to the end. For "Read" and "more" the text
            // is "Read more" and the span covers 5 to 9.
            spannableString.setSpan(
                NoOpClickableSpan(),
                nonClickableText.length + 1, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.infoTextView.text = spannableString
        }

        /**
         * Its onClick does nothing. It is kept for the link styling that ClickableSpan applies by
         * default, while clicks are handled by the text view's listener.
         */
        private class NoOpClickableSpan : ClickableSpan() {
            override fun onClick(textView: View) {}
        }
    }
}

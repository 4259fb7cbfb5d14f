/*
 * Shows registration policy content as a list of PrivacyPolicyModel entries. Types 0 and 2 are
 * drawn as HTML text blocks and every other type as a checkbox. Text blocks forward taps on http
 * links to PolicyListener.onPolicyUrlClick, and checkboxes report their new checked state and
 * adapter position through onPolicyChecked. The adapter never writes model.selected itself, so the
 * listener has to store the choice for it to survive rebinding.
 */
package it.galvenex.sl.ui.adapters.start.register

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.RegisterPolicyFlagsHeaderBinding
import it.galvenex.databinding.RegisterPolicyFlagsItemBinding
import it.galvenex.sl.model.PrivacyPolicyModel
import it.galvenex.sl.utils.SlUtils
import com.sydalio.android.`$InternalALPlugin`
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class PrivacyPolicyAdapter(
    val items: MutableList<PrivacyPolicyModel>,
    private val listener: PolicyListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PolicyListener {
        fun onPolicyUrlClick(url: String)
        fun onPolicyChecked(checked: Boolean, position: Int)
    }

    class TextPolicyViewHolder(
        private val binding: RegisterPolicyFlagsHeaderBinding,
        private var listener: PolicyListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var text: String? = null
        fun bind(initial: String, listener: PolicyListener, type: Int) {
            // Text that does not start with the CDATA marker is passed, together with
            // R.string.registration_policy_text, to getStringNoDefaultValue, and the returned
            // string is used as HTML. Text that does start with the marker is rendered as given.
            val html = if (!initial.startsWith("<![CDATA[")) {
                `$InternalALPlugin`.getStringNoDefaultValue(
                    binding.root.context,
                    R.string.registration_policy_text,
                    initial)


            } else {
                initial
            }
            this.text = html
            this.listener = listener

            binding.headerDescription.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            // The lambda returns true for every link, so links that do not start with http are
            // consumed and do nothing. Both http and https links pass the check.
            BetterLinkMovementMethod.linkifyHtml(binding.headerDescription).setOnLinkClickListener { _, url ->
                if (url.startsWith("http")) {
                    listener.onPolicyUrlClick(url)
                }
                true
            }

            // Type 2 gets an extra 140 dp of bottom padding, converted to pixels by
            // SlUtils.dpToPx. The other sides keep their current padding.
            if (type == 2) {
                val padding = SlUtils.dpToPx(140, binding.root.context)
                binding.headerDescription.setPadding(binding.headerDescription.paddingLeft,
                    binding.headerDescription.paddingTop,
                    binding.headerDescription.paddingRight,
                    padding)
            }
        }
    }

    class CheckboxPolicyViewHolder(
        private val binding: RegisterPolicyFlagsItemBinding,
        private val listener: PolicyListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.policyFlag.setOnClickListener {
                // isChecked already holds the toggled state when the click listener runs, so a tap
                // on an unchecked box reports true. bindingAdapterPosition is
                // RecyclerView.NO_POSITION if the item has been removed from the adapter.
                listener.onPolicyChecked(binding.policyFlag.isChecked, bindingAdapterPosition)
            }
        }

        fun bind(model: PrivacyPolicyModel) {
            binding.policyFlag.text = SlUtils.fromHtml(model.text)
            binding.policyFlag.post {
                binding.policyFlag.isChecked = model.selected
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Types 0 and 2 are shown as text headers, every other type as a checkbox
        if (viewType == 0 ||
            viewType == 2
        ) {
            val binding = RegisterPolicyFlagsHeaderBinding.inflate(layoutInflater, parent, false)
            return TextPolicyViewHolder(binding, listener)
        } else {
            val binding = RegisterPolicyFlagsItemBinding.inflate(layoutInflater, parent, false)
            return CheckboxPolicyViewHolder(binding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is CheckboxPolicyViewHolder) {
            holder.bind(item)
        } else if (holder is TextPolicyViewHolder) {
            holder.bind(item.text, listener, item.type)
        }
    }
}

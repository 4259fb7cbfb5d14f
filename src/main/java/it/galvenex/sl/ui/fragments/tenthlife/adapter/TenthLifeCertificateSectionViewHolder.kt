/*
 * Binds one expandable section of a certificate detail: a title chosen by content type, optional
 * first text, an HTML body built from either dated history entries or plain entries, and optional
 * style and origin rows. The body becomes clickable only when it contains an anchor tag, and then
 * https links open in a browser while other links open the sustainability screen. Expansion is
 * held in this holder: bind seeds it from the model, toggleExpanded flips it, and
 * updateExpandedState applies it to the arrow icon and content area.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import it.galvenex.R
import it.galvenex.databinding.CertificateDetailSectionBinding
import it.galvenex.sl.helpers.extensions.containsAnchorTag
import it.galvenex.sl.helpers.extensions.parseLocale
import it.galvenex.sl.helpers.extensions.startsWithHttps
import it.galvenex.sl.helpers.linkmovementmethod.LinkClickMovementMethod
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Date

class TenthLifeCertificateSectionViewHolder(
val binding: CertificateDetailSectionBinding,
private val onClick: (position: Int) -> Unit)
: RecyclerView.ViewHolder(binding.root){


    /**
     * Mirrors the model's expanded flag. toggleExpanded changes only this field and not
     * model.isExpanded, so the owner has to track it for later rebinds.
     */
    private var expanded = false

    init {
        binding.root.setOnClickListener {
            // The position is read when the click happens, so it follows moves. It is
            // RecyclerView.NO_POSITION when the holder has no adapter position.
            onClick(absoluteAdapterPosition)
        }

    }

    fun bind(model: TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection) {

        binding.descriptionTitle.text =
            when (model.contentType) {
                TenthLifeCertificateProductDetailModel.ContentType.DETAILS -> getStringNoDefaultValue(
                    binding.root.context,
                    R.string.tenthLife_digitalid_wallet_certificate_description_title
                )
                TenthLifeCertificateProductDetailModel.ContentType.ENVIRONMENTAL -> getStringNoDefaultValue(
                    binding.root.context,
                    R.string.tenthLife_digitalid_wallet_certificate_environmental_characteristics_title
                )
                TenthLifeCertificateProductDetailModel.ContentType.HISTORY -> getStringNoDefaultValue(
                    binding.root.context,
                    R.string.tenthLife_digitalid_wallet_certificate_history_title
                )
            }

        model.firstText?.let {
            binding.expandedContentFirstText.visibility = View.VISIBLE
            binding.expandedContentFirstText.text = it
        } ?: kotlin.run {
            binding.expandedContentFirstText.visibility = View.GONE
        }

        binding.expandedContentDetailsLabel.visibility = if (model.contentType == TenthLifeCertificateProductDetailModel.ContentType.DETAILS)
            View.VISIBLE
        else
            View.GONE

        // A non-null historyText takes precedence over htmlText even when it is empty, and in that
        // case the body is an empty string.
        val innerText = model.historyText?.let { buildHtmlList(formatHistoryDates(it)) }
            ?: buildHtmlList(model.htmlText)

        binding.expandedContentSecondText.text = SlUtils.fromHtml(innerText)

        if (innerText.containsAnchorTag()) {
            binding.expandedContentSecondText.movementMethod =
                LinkClickMovementMethod(object : LinkClickMovementMethod.OnLinkClickListener {
                    override fun onLinkClick(link: String): Boolean {
                        if (startsWithHttps(link)) {
                            startViewIntent(binding.root.context, link)
                        } else {
                            startSustainabilityActivity(binding.root.context)
                        }
                        // Returning true marks every link click as handled.
                        return true
                    }
                })
        }
        
        model.styleId?.let {
            binding.expandedContentStyleIdLayout.visibility = View.VISIBLE
            binding.expandedContentStyleIdValue.text = it
        } ?: kotlin.run {
            binding.expandedContentStyleIdLayout.visibility = View.GONE
        }

        model.origin?.let {
            binding.expandedContentOriginLayout.visibility = View.VISIBLE
            binding.expandedContentOriginValue.text = String.format(getStringNoDefaultValue(binding.root.context,
                R.string.tenthLife_digitalid_wallet_certificate_origin_field_android),
                it)
        } ?: kotlin.run {
            binding.expandedContentOriginLayout.visibility = View.GONE
        }

        // The state is reset from the model on every bind, so a recycled holder never keeps
        // another section's expansion.
        expanded = model.isExpanded
        updateExpandedState()
    }

    /**
     * An empty list gives an empty string, and a single entry is returned unwrapped with no
     * bullet. Two or more entries become an HTML bulleted list with a non-breaking space before
     * each entry.
     */
    private fun buildHtmlList(list: List<String>): String {
        return when {
            list.isEmpty() -> ""
            list.size == 1 -> list.first()
            else -> "<ul><li>&nbsp;" + list.joinToString("</li></t><li>&nbsp;") + "</li></ul>"
        }
    }

    private fun startViewIntent(context: Context, link: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
            context.startActivity(this)
        }
    }

    private fun updateExpandedState() {
        if (expanded) {
            // When expanded, the arrow turns a quarter turn and gains a little horizontal padding;
            // collapsing restores both.
            binding.expandContentIcon.rotation = 90f
            binding.expandContentIcon.setPaddingRelative(2, 0, 2, 0)
        } else {
            binding.expandContentIcon.rotation = 0f
            binding.expandContentIcon.setPaddingRelative(0, 0, 0, 0)
        }
        binding.expandedSectionLayout.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    fun toggleExpanded() {
        expanded = !expanded
        updateExpandedState()
    }

    private fun startSustainabilityActivity(context: Context) {
        context.startActivity(Intent(context, SustainabilityActivity::class.java))
    }

    /**
     * Each pair's Int is a string resource id whose format takes three arguments: the day of the
     * month without padding, the full month name and the four-digit year, all in the user's
     * selected language. For example, the fifth day is written "5" rather than "05".
     */
    private fun formatHistoryDates(historyText: List<Pair<Int, Date>>): List<String> {
        return historyText.map {
            val locale = PrefHelper.lazyInstance.selectedLanguageIso.parseLocale()
            getStringNoDefaultValue(
                binding.root.context,
                it.first,
                SimpleDateFormat("d", locale).format(it.second),
                SimpleDateFormat("MMMM", locale).format(it.second),
                SimpleDateFormat("yyyy", locale).format(it.second)
            )
        }
    }
}

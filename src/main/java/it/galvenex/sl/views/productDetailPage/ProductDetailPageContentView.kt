/*
 * A collapsible product-detail section that inflates its own layout and starts with the details
 * area hidden. Unless the first styleable attribute is false, a tap on the container expands or
 * collapses it. Assigning subTitle or title rewrites the header text. Each assignment to
 * sustainability, composition, styleColor or origin appends a new row to detailsLayout, so rows
 * appear in the order the setters run and pile up until clearDetails is called. The nested views
 * build those rows, and list entries that hold an underline tag open SustainabilityActivity when
 * tapped.
 */
package it.galvenex.sl.views.productDetailPage

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.core.text.HtmlCompat
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import it.galvenex.R
import it.galvenex.databinding.ProductDetailPageContentBinding
import it.galvenex.databinding.ProductDetailRowContentBinding
import it.galvenex.databinding.ProductDetailRowDetailsCompositionBinding
import it.galvenex.databinding.ProductDetailRowDetailsContentBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.model.pdp.Sustainability
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity

class ProductDetailPageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init, and every setter below writes through it.
     */
    var binding: ProductDetailPageContentBinding
    var subTitle: String? = null
        set(value) {
            field = value
            // The same HTML-parsed text goes to both priceView and titleView, and toggleExpanded
            // shows only one of them: priceView while collapsed, titleView while expanded. A null
            // subTitle clears both.
            binding.priceView.text = field?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            binding.titleView.text = field?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            invalidate()
            requestLayout()
        }
    var title: String? = null
        set(value) {
            field = value
            // Plain text, unlike subTitle, so any HTML tags here are shown as written.
            binding.descriptionView.text = field
            invalidate()
            requestLayout()
        }
    var sustainability: Sustainability? = null
        set(value) {
            field = value
            // The row is added even when sustainability is null or disabled, because
            // SustainabilityView then hides itself with GONE.
            val view = SustainabilityView(context = context, sustainability = value)
            binding.detailsLayout.addView(view)
        }
    var composition: List<String>? = null
        set(value) {
            field = value
            // If the list is null or empty, the row hides all of its parts but stays in
            // detailsLayout.
            val view = ListFieldView(context)
            view.fieldName = getStringNoDefaultValue(binding.root.context, R.string.pdp_detail_page_details)
            view.filedValue = field
            binding.detailsLayout.addView(view)
        }
    var styleColor: String? = null
        set(value) {
            field = value
            val view = TextFieldView(context)
            view.fieldName = getStringNoDefaultValue(binding.root.context, R.string.pdp_detail_page_style)
            // The row's value setter asserts non-null, so styleColor must not be assigned null.
            view.filedValue = field
            binding.detailsLayout.addView(view)
        }
    var origin: String? = null
        set(value) {
            field = value
            val view = TextFieldView(context)
            view.fieldName = getStringNoDefaultValue(binding.root.context, R.string.pdp_detail_page_origin)
            // origin is the argument to the localized format string, and the result is then parsed
            // as HTML by TextFieldView.
            view.filedValue = String.format(getStringNoDefaultValue(binding.root.context, R.string.pdp_detail_page_origin_field), field)
            binding.detailsLayout.addView(view)
        }

    /**
     * Starts false to match detailsLayout being GONE after init.
     */
    private var expanded = false

    init {
        binding = ProductDetailPageContentBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProductDetailPageContentView,
            0, 0
        )
        // Index 0 of the styleable defaults to true when attrs are absent or the attribute is
        // unset. With false, no click listener is set and the section stays collapsed.
        val isExpandable = a.getBoolean(0, true)
        if (isExpandable) {
            setupExpandListener()
        }
        // Hidden whatever isExpandable is.
        binding.detailsLayout.visibility = View.GONE
    }

    private fun setupExpandListener() {
        binding.container.setOnClickListener(::toggleExpanded)
    }

    private fun toggleExpanded(view: View) {
        // Expanding shows the details and titleView, hides priceView, and turns imageView to 90
        // degrees over 300 ms. Collapsing reverses each step, and the flag flips afterwards so the
        // next tap takes the other branch.
        if (!expanded) {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.priceView.visibility = View.GONE
            binding.imageView.animate().rotation(90F).setDuration(300)
        } else {
            binding.detailsLayout.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.priceView.visibility = View.VISIBLE
            binding.imageView.animate().rotation(0F).setDuration(300)
        }
        expanded = !expanded
    }

    fun clearDetails() {
        // Only the row views are removed; the stored property values are kept. Call this before
        // filling the section again, or the rows are duplicated.
        binding.detailsLayout.removeAllViews()
    }

    /**
     * sustainability follows parameters that have defaults, so callers must pass it by name.
     */
    class SustainabilityView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        sustainability: Sustainability?
    ) : LinearLayout(context, attrs, defStyleAttr) {

        init {
            val binding = ProductDetailRowContentBinding.inflate(LayoutInflater.from(context), this, true)
            // A null sustainability, or isEnabled false or null, gives GONE.
            visibility = if (sustainability?.isEnabled == true) VISIBLE else GONE
            with(binding.labelText) {
                val content = SpannableString(getStringNoDefaultValue(context, R.string.pdp_detail_page_sustainability))
                // The underline spans the whole label, from 0 to its length.
                content.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = content
                setTextAppearance(R.style.SL_TextSmall_microBold)
                isAllCaps = true
                setOnClickListener { openUrl(sustainability, context, this) }
            }
        }

        private fun openUrl(sustainability: Sustainability?, context: Context, view: View) {
            // Does nothing for a null sustainability or a null or empty url. The intent starts
            // only if resolveActivity finds a handler, so a URL with no handler is ignored.
            sustainability?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                val uriCallBack: Intent = Intent(ACTION_VIEW, Uri.parse(url))
                uriCallBack.resolveActivity(context.packageManager)?.also {
                    startActivity(context, uriCallBack, null)
                }
            }
        }
    }

    class TextFieldView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        var fieldName: String? = null
            set(value) {
                field = value
                binding.labelText.text = field
            }
        var filedValue: String? = null
            set(value) {
                field = value
                // The value is asserted non-null before it is parsed as HTML, so a null assignment
                // throws NullPointerException.
                binding.valueText.text = HtmlCompat.fromHtml(field!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

        private var binding: ProductDetailRowContentBinding

        init {
            binding = ProductDetailRowContentBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    class ListFieldView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        var fieldName: String? = null
            set(value) {
                field = value
                binding.detailsTitle.text = field
            }
        var filedValue: List<String>? = null
            set(value) {
                // Avoid to show block if there is no details to show
                value?.takeIf { it.isNotEmpty() }?.let { values ->
                    if (values.size == 1) {
                        // only a single-entry list is kept as the stored value
                        field = values
                        // With one entry, the text is shown inline in detailsValue and
                        // detailsContainer is hidden.
                        binding.detailsValue.text = HtmlCompat.fromHtml(values.firstOrNull() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.detailsTitle.visibility = View.VISIBLE
                        binding.detailsValue.visibility = View.VISIBLE
                        binding.detailsContainer.visibility = View.GONE
                    } else {
                        // Don't add a fixed amount of fields...dynamically add what you need
                        values.forEach { value ->
                            binding.detailsContainer.addView(
                                ListItemView(context).also {
                                    // Each entry becomes its own ListItemView; for example, three
                                    // entries give three rows. The container is never cleared, so
                                    // a second assignment appends more rows.
                                    it.item = value
                                }
                            )
                        }
                        // With two or more entries, the title and container are shown and the
                        // inline value is hidden.
                        binding.detailsTitle.visibility = View.VISIBLE
                        binding.detailsValue.visibility = View.GONE
                        binding.detailsContainer.visibility = View.VISIBLE
                    }
                } ?: run {
                    // On a null or empty list the stored field is not updated.
                    binding.detailsTitle.visibility = View.GONE
                    binding.detailsValue.visibility = View.GONE
                    binding.detailsContainer.visibility = View.GONE
                }
            }

        private var binding: ProductDetailRowDetailsContentBinding

        init {
            binding =
                ProductDetailRowDetailsContentBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    class ListItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        private var binding: ProductDetailRowDetailsCompositionBinding

        init {
            binding = ProductDetailRowDetailsCompositionBinding.inflate(LayoutInflater.from(context), this, true)
        }

        var item: String? = null
            set(value) {
                field = value
                // A null item is rendered as empty text.
                binding.label.text = HtmlCompat.fromHtml(field ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The raw string is checked before HTML parsing. The listener is only ever added,
                // so a later value without the tag leaves the label clickable.
                if (StringUtils.containsUnderlineTag(field ?: "")) {
                    bindClick()
                }
            }

        private fun bindClick() {
            binding.label.setOnClickListener { view -> openSustainabilityPage(view) }
        }

        private fun openSustainabilityPage(view: View) {
            // No extras are passed, so the activity receives nothing about which item was tapped.
            val intent = Intent(context, SustainabilityActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Renders one card of product details: color, the create-look button, a collapsible description
 * and a horizontal strip of variations. The outer adapter owns the state (product, price flags,
 * expanded, variations) and hands it to its single holder on each bind. The holder owns a nested
 * VariationAdapter and forwards its selection to ProductDetailsListener. Description text comes
 * either from the localized description, split into bullet lines on "<br>", or from the plain
 * product description, and a long press on either description copies it to the clipboard.
 */
package it.galvenex.sl.ui.adapters.product

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.PdpSlidingInfoBinding
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.utils.SlUtils

class ProductDetailsAdapter(var product: Product, var priceVisible: Boolean, var discounted: Boolean, private val listener: ProductDetailsListener) :
    RecyclerView.Adapter<ProductDetailsAdapter.ProductDetailsViewHolder>() {

    /**
     * Controls only the otherStylesButton visibility and is read on each bind, so the caller must
     * rebind after changing it.
     */
    var expanded = false
    /**
     * Stays empty until the caller fills it; an empty list is not forwarded at bind time.
     */
    var variations = mutableListOf<ProductsVariationsQuery.Variation>()

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder {
        val binding = PdpSlidingInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductDetailsViewHolder(binding, listener, product)
    }

    override fun onBindViewHolder(viewHolder: ProductDetailsViewHolder, position: Int) {
        viewHolder.bind(product, priceVisible, discounted, expanded)
        // An empty list skips the update, so a reused holder keeps whatever variations it showed
        // before.
        if (variations.isNotEmpty())
            viewHolder.setVariations(variations)
    }

    class ProductDetailsViewHolder(private var binding: PdpSlidingInfoBinding,
                                   private val listener: ProductDetailsListener, private var product: Product) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created with the product given at holder creation and an empty list; setVariations fills
         * it later, and selections go straight to the outer listener by style color.
         */
        private var variationsAdapter = VariationAdapter(product, mutableListOf(), object : VariationAdapter.VariationListener {
            override fun onVariationSelected(styleColor: String) {
                listener.onVariationSelected(styleColor)
            }
        })

        init {
            binding.otherStylesButton.setOnClickListener { onOtherStylesClick(it) }
            binding.productDetailsCreateLook.setOnClickListener { onProductClick(it) }
            binding.productColorsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.productColorsRecyclerView.adapter = variationsAdapter
            binding.productDescription.setOnLongClickListener { onCopyDescriptionLongClick(it) }
            binding.productDetailsDescription.setOnLongClickListener { onCopyDetailsLongClick(it) }
        }

        private fun onCopyDescriptionLongClick(view: View): Boolean {
            // Gets a handle to the clipboard service.
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Creates a new text clip to put on the clipboard
            val text = binding.productDescription.text
            val clip = ClipData.newPlainText("text", text)
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // Toast copied
            Toast.makeText(binding.root.context, `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.pdp_copy_feedback), Toast.LENGTH_LONG).show()
            // Returning false leaves the long press unconsumed, so the view may still run its own
            // long-press handling after the copy.
            return false
        }

        private fun onCopyDetailsLongClick(view: View): Boolean {
            // Gets a handle to the clipboard service.
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Creates a new text clip to put on the clipboard
            val text = binding.productDetailsDescription.text
            val clip = ClipData.newPlainText("text", text)
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // Toast copied
            Toast.makeText(binding.root.context, `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.pdp_copy_feedback), Toast.LENGTH_LONG).show()
            return false
        }

        private fun onProductClick(view: View) {
            // Passes the holder's product, the one given at creation, not the one passed to bind.
            listener.onProductSelected(product)
        }

        private fun onOtherStylesClick(view: View) {
            listener.onOtherStylesRequested(product.stylecolor)
        }

        /**
         * Color and the other-styles button come first, then the create-look button, then the
         * description block, which bindDetails resets to collapsed before filling.
         */
        fun bind(product: Product, priceVisible: Boolean, discounted: Boolean, expanded: Boolean) {
            bindColor(product, expanded)
            // The create-look button shows only for priceVisible true and discounted false; true
            // with true, or false with either, hides it.
            setPriceVisibility(priceVisible && !discounted)
            bindDetails()
        }

        /**
         * Despite the name, this toggles productDetailsCreateLook, not a price view.
         */
        private fun setPriceVisibility(visibility: Boolean) {
            if (visibility) {
                binding.productDetailsCreateLook.visibility = View.VISIBLE
            } else {
                binding.productDetailsCreateLook.visibility = View.GONE
            }
        }

        /**
         * Reads the holder's product field. With a localized description, productDescription gets
         * the long description as legacy-mode HTML (empty if null) and the details text is built
         * from the short description. With none, the details text is the plain product description
         * and productDescription shows the style-color label.
         */
        private fun bindDescription() {
            binding.productDetailsDescriptionMoreButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            val description = product.localizedDescription
            description?.let {
                binding.productDescription.text = HtmlCompat.fromHtml(description.longDescription ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (!description.description.isNullOrEmpty()) {
                    binding.productDetailsDescriptionMoreButton.visibility = View.VISIBLE
                    binding.productDescription.visibility = View.VISIBLE
                    // Two or more "<br>" tags give a bulleted list; zero or one shows only the
                    // text before the first ";". For "Cotton<br>Slim fit<br>" the count is 2, so
                    // the bullet path is taken, while "Cotton;Slim fit" shows just "Cotton".
                    if (countBreaks(description.description) > 1) {
                        val stylecolor = "%s %s".format(`$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.product_description_stylecolor), product.stylecolor)
                        // The style-color label is joined to the last segment with no separator,
                        // so after a trailing "<br>" it becomes its own bulleted line.
                        binding.productDetailsDescription.text = buildBulletText(description.description + stylecolor)
                    } else {
                        binding.productDetailsDescription.text = SlUtils.instance.fromHtml(description.description?.split(";")?.toTypedArray()?.firstOrNull())
                            ?: ""
                    }
                } else {
                    binding.productDetailsDescriptionMoreButton.visibility = View.GONE
                    binding.productDetailsDescription.visibility = View.GONE
                    binding.productDescription.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.productDetailsDescription.text = SlUtils.instance.fromHtml(product.description)
                binding.productDescription.text = "%s %s".format(`$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.product_description_stylecolor), product.stylecolor)
            }
        }

        /**
         * Counts exact, case-sensitive "<br>" tags; "<br/>" and "<BR>" are not counted, and null
         * or empty input gives 0.
         */
        private fun countBreaks(input: String?): Int {
            val regex = "(<br>)".toRegex()
            var count = 0

            if (input == null || input.isEmpty()) {
                return count
            }
            val match = regex.findAll(input)
            match.forEach {
                count++
            }
            return count
        }

        /**
         * Splits on "<br>", joins the segments with newlines and puts a BulletSpan with a 30-pixel
         * gap on the first character of each segment. For "A<br>B<br>" the parts are "A", "B" and
         * "", so the result is "A\nB\n" plus a zero-width space, with spans at offsets 0, 2 and 4.
         */
        private fun buildBulletText(text: String): SpannableStringBuilder {
            val parts = TextUtils.split(text, "<br>")
            val ssb = SpannableStringBuilder()
            parts.forEachIndexed { idx, t ->
                val start = ssb.length
                ssb.append(t)
                // A newline after every segment but the last makes each segment its own paragraph,
                // which a BulletSpan needs to mark each line.
                if (idx != parts.size - 1) {
                    ssb.append("\n")
                } else {
                    // an empty last line still needs a character for the bullet to attach to
                    if (TextUtils.isEmpty(t)) {
                        ssb.append("\u200B")
                    }
                }
                // The span covers one character from the segment start; for an empty middle
                // segment that character is the newline just appended.
                ssb.setSpan(
                    BulletSpan(30),
                    start,
                    start + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return ssb
        }

        /**
         * Each bind starts collapsed, with the details hidden and the button reading "read more",
         * before the text and listener are set.
         */
        private fun bindDetails() {
            binding.productDetailsDescription.visibility = View.GONE
            binding.productDetailsDescriptionMoreButton.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.productdetails_description_readMore_button)
            bindDescription()
            bindReadMore()
        }

        private fun bindReadMore() {
            val description = product.localizedDescription
            // The listener is attached only when a short description exists; otherwise
            // bindDescription has already hidden the button.
            var showReadMore = !description?.description.isNullOrEmpty()
            if (showReadMore) {
                binding.productDetailsDescriptionMoreButton.setOnClickListener { onReadMoreClick(it) }
            }
        }

        /**
         * Toggles on the details view's current visibility, swapping the button label to match.
         */
        private fun onReadMoreClick(view: View) {
            if (binding.productDetailsDescription.visibility == View.VISIBLE) {
                binding.productDetailsDescriptionMoreButton.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.productdetails_description_readMore_button)
                binding.productDetailsDescription.visibility = View.GONE
            } else {
                binding.productDetailsDescriptionMoreButton.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.productdetails_description_readLess_button)
                binding.productDetailsDescription.visibility = View.VISIBLE
            }
        }

        private fun bindColor(product: Product, expanded: Boolean) {
            // The localized color description wins, with the product's own as fallback; an empty
            // result hides both the color label and its value.
            val colorDescription = product.localizedDescription?.colorDescription ?: product.colorDescription
            binding.productInfoColorValue.text = colorDescription
            val visibility = if (colorDescription!!.isNotEmpty()) View.VISIBLE else View.GONE
            binding.productInfoColorValue.visibility = visibility
            binding.productInfoColor.visibility = visibility
            binding.otherStylesButton.visibility = if (expanded) View.VISIBLE else View.GONE
        }

        /**
         * Points the nested adapter at the holder's product, replaces its list in place and
         * redraws every row.
         */
        private fun updateVariations(productVariations: List<ProductsVariationsQuery.Variation>) {
            variationsAdapter.setProduct(this.product)
            variationsAdapter.variations.clear()
            variationsAdapter.variations.addAll(productVariations)
            variationsAdapter.notifyDataSetChanged()
        }

        fun setVariations(productVariations: List<ProductsVariationsQuery.Variation>) {
            updateVariations(productVariations)
        }
    }

    interface ProductDetailsListener {
        fun onVariationSelected(styleColor: String)
        fun onProductSelected(product: Product)
        fun onOtherStylesRequested(styleColor: String)
    }
}

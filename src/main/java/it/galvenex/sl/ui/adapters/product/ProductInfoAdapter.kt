/*
 * Shows the product header: name, price (or a loading shimmer while the price is unknown) and a
 * like control, and reports the header's measured height. The adapter holds product, priceElement
 * and keepSpace and passes them to its single holder on bind. The caller sets priceElement later
 * and rebinds to swap the shimmer for the price. Clicks, long presses and like taps go out through
 * ProductInfoListener.
 */
package it.galvenex.sl.ui.adapters.product

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.PdpSlidingLayoutHeaderBinding
import it.galvenex.sl.helpers.extensions.hasLargeVersionUrl
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView

class ProductInfoAdapter(var product: Product?, var keepSpace: Boolean, private val listener: ProductInfoListener) :
    RecyclerView.Adapter<ProductInfoAdapter.ProductInfoViewHolder>() {

    /**
     * Null means the price is still loading, and the shimmer is shown.
     */
    var priceElement: PriceElement? = null

    /**
     * No row until a product is set, which keeps the non-null assertion in onBindViewHolder from
     * running with a null product.
     */
    override fun getItemCount() = if (product == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder {
        val binding = PdpSlidingLayoutHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductInfoViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) {
        holder.bind(product!!, priceElement, keepSpace)
    }

    /**
     * Gives each position its own view type; with at most one row, only type 0 occurs.
     */
    override fun getItemViewType(position: Int) = position

    class ProductInfoViewHolder(private var binding: PdpSlidingLayoutHeaderBinding, private val listener: ProductInfoListener) : RecyclerView.ViewHolder(binding.root) {

        lateinit var product: Product

        init {
            // The share button reports onDetailsClicked.
            binding.shareButton.setOnClickListener { onDetailsClick(it) }
            binding.titleText.setOnLongClickListener { onCopyNameLongClick(it) }
            binding.priceText.setOnLongClickListener { onCopyPriceLongClick(it) }
        }

        private fun onCopyNameLongClick(view: View): Boolean {
            // Gets a handle to the clipboard service.
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Creates a new text clip to put on the clipboard
            val text = binding.titleText.text
            val clip = ClipData.newPlainText("text", text)
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // Toast copied
            Toast.makeText(binding.root.context, `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.pdp_copy_feedback), Toast.LENGTH_LONG).show()
            // Returning false leaves the long press unconsumed, so the view may still run its own
            // long-press handling.
            return false
        }

        private fun onCopyPriceLongClick(view: View): Boolean {
            // Gets a handle to the clipboard service.
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Creates a new text clip to put on the clipboard
            val text = binding.priceText.text
            val clip = ClipData.newPlainText("text", text)
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
            // Toast copied
            Toast.makeText(binding.root.context, `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.pdp_copy_feedback), Toast.LENGTH_LONG).show()
            return false
        }

        private fun onDetailsClick(view: View) {
            listener.onDetailsClicked()
        }

        /**
         * A null element shows the shimmer. Otherwise the shimmer is hidden and a value of 0 or
         * more is shown as the currency symbol, a space and the formatted value. A negative value
         * hides the price: INVISIBLE keeps its room in the layout when keepSpace is set, and GONE
         * removes it otherwise.
         */
        private fun bindPrice(element: PriceElement?, keepSpace: Boolean) {
            if (element == null) {
                showShimmer()
            } else {
                // Must come before the value check: hideShimmer makes priceText visible, and the
                // negative branch below then overrides that.
                hideShimmer()
                if (element.value >= 0)  {
                    binding.priceText.visibility = View.VISIBLE
                    val price = "%s %s".format(PriceFormatter.getCurrencySymbol(element.currency), PriceFormatter.formatPrice(element.value))
                    binding.priceText.text = price
                } else {
                    if (keepSpace) {
                        binding.priceText.visibility = View.INVISIBLE
                    } else {
                        binding.priceText.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * A blank localized name falls back to the localized description's text before the first
         * ";", and then to the product description. For "Linen shirt;Regular fit" the title is
         * "Linen shirt".
         */
        private fun bindName(product: Product) {
            val localizedDescription = product.localizedDescription
            val name = localizedDescription?.name
            val spannedName = if (name.isNullOrBlank()) {
                val description = localizedDescription?.description?.split(";")?.firstOrNull() ?: product.description
                SlUtils.instance.fromHtml(description)
            } else SlUtils.instance.fromHtml(name)
            binding.titleText.text = spannedName
        }

        private fun showShimmer() {
            val shimmerFrameLayout = binding.priceShimmer
            binding.priceText.visibility = View.INVISIBLE
            // Starting only when not already running avoids restarting the animation on every
            // rebind while the price is still null.
            if (shimmerFrameLayout.isShimmerStarted.not()) {
                shimmerFrameLayout.visibility = View.VISIBLE
                shimmerFrameLayout.startShimmer()
            }
        }

        private fun hideShimmer() {
            val shimmerFrameLayout = binding.priceShimmer
            binding.priceText.visibility = View.VISIBLE
            shimmerFrameLayout.visibility = View.GONE
            shimmerFrameLayout.stopShimmer()
        }

        fun bind(product: Product, element: PriceElement?, keepSpace: Boolean) {
            this.product = product
            bindName(product)
            bindPrice(element, keepSpace)
            // The like control is bound only when hasLargeVersionUrl is true for the pictures;
            // otherwise it becomes INVISIBLE, so the header keeps its space.
            if (product.pictures.hasLargeVersionUrl()) {
                binding.likeView.bind(product, object : LikeView.OnLikeClickListener {
                    override fun onLikeClick(product: Product, view: ImageButton, liked: Boolean) {
                        // A like reports the style color; an unlike reports the whole product.
                        if (liked)
                            listener.onStyleColorSelected(product.stylecolor)
                        else
                            listener.onProductSelected(product)
                    }

                }, true)
            } else {
                binding.likeView.visibility = View.INVISIBLE
            }
            // Posted so the height is read after the next layout pass; read here directly, it
            // could still reflect the previous layout.
            binding.headerLayout.post {
                notifyHeight()
            }
        }

        /**
         * Sends the header height in pixels to the listener once per bind.
         */
        private fun notifyHeight() {
            this.listener.onImageHeightMeasured(binding.headerLayout.height)
        }

    }

    interface ProductInfoListener {
        fun onImageHeightMeasured(height: Int)
        fun onProductSelected(product: Product)
        fun onStyleColorSelected(styleColor: String)
        fun onDetailsClicked()
    }


}

/*
 * Binds product suggestions into a RecyclerView grid, filling each card with an image, a title, a
 * colour-count subtitle, a store-specific price and a like control. The adapter copies storeCode,
 * fallbackStoreCode and likeEnabled into each view holder when the holder is created, so changes
 * to them reach only holders created afterwards. Each holder keeps its bound suggestion in a
 * lateinit field that the card-click and like callbacks read when they fire. Images load through
 * Glide: a loaded bitmap also feeds the like control, while a missing URL or a failed load
 * switches the card to a text title.
 */
package it.galvenex.sl.ui.adapters.product.otherstyle

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.ProductOtherStyleItemBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.ProductMappers
import it.galvenex.sl.helpers.extensions.ViewExtensions
import it.galvenex.sl.helpers.extensions.getFragmentVersionUrlWithFallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.ProductsSuggestionsQuery.Price
import it.galvenex.sl.query.ProductsSuggestionsQuery.Suggestion
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

class SuggestionsAdapter(
    private var items: List<Suggestion>,
    private val listener: ProductActionListener
) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so existing holders keep the value they captured when they
     * were created.
     */
    var storeCode: String? = null
    var fallbackStoreCode: String? = null
    var likeEnabled = false

    /**
     * A dislike reports the product's stylecolor string, while a click or a like reports the
     * mapped Product.
     */
    interface ProductActionListener {
        fun onProductClick(product: Product, position: Int)
        fun onDislikeClick(product: String, position: Int)
        fun onLikeClick(product: Product, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionViewHolder {
        val binding = ProductOtherStyleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The three settings are passed by value, which freezes them for the lifetime of this
        // holder.
        return SuggestionViewHolder(binding, likeEnabled, storeCode, fallbackStoreCode, listener)
    }

    override fun onBindViewHolder(
        holder: SuggestionViewHolder,
        position: Int
    ) {
        // Items in odd positions get no start margin on their info container.
        holder.bind(items[position], position % 2 == 1)
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the list without any notify call, so the RecyclerView redraws only when something
     * else notifies it.
     */
    fun setItems(products: List<Suggestion>) {
        this.items = products
    }

    class SuggestionViewHolder(
        private val binding: ProductOtherStyleItemBinding,
        private val likeEnabled: Boolean,
        private val storeCode: String?,
        private val fallbackStoreCode: String?,
        private val listener: ProductActionListener
    ) : SelectedProductStateViewHolder(binding.root),
        LikeView.OnLikeClickListener {
        /**
         * Assigned in bind, so a click that arrives before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var product: Suggestion

        init {
            // Registered once per holder and reads the product at click time, so a recycled holder
            // reports whatever item it last bound; the position argument is always 0.
            binding.productLayout.cardLayout.setOnClickListener {
                listener.onProductClick(
                    ProductMappers.toProduct(product.productElement),
                    0
                )
            }
        }

        fun bind(
            product: Suggestion,
            pad: Boolean
        ) {
            // Reset on every bind because recycled holders may carry state from a previous item.
            binding.productLayout.infoContainer.visibility = View.VISIBLE
            // Must be assigned before bindPicture, because bindPicture can call bindProductDetails
            // and applyLikeBitmap at once, and both read this field.
            this.product = product
            setInfoPadding(pad)

            val productElement = product.productElement

            bindPicture(productElement)
            bindPrice()
            bindColorCount()
            bindName()
        }

        private fun bindName() {
            val productElement = product.productElement
            // The name wins; otherwise the text before the first ';' of the localized description
            // is used, so "Red shirt;cotton" gives "Red shirt". When there is no localized
            // description, or it has no description, the element's plain description is used.
            val name = productElement.localizedDescription?.name
            val description = productElement.localizedDescription
                ?.description?.split(";")?.firstOrNull() ?: productElement.description
            val finalName = name ?: description
            binding.productLayout.productTitle.text = SlUtils.fromHtml(finalName)
        }

        private fun bindColorCount() {
            // The count picks the label: 0 hides the subtitle, 1 uses the singular colour label
            // and anything higher the plural, so 3 variations show "+3" followed by the colours
            // label.
            when (product.variations.size) {
                0    -> {
                    binding.productLayout.productSubtitle.visibility = View.GONE
                }

                1    -> {
                    binding.productLayout.productSubtitle.visibility = View.VISIBLE
                    val colorLabel =
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            binding.root.context,
                            R.string.ecomProducts_color_label
                        )
                    binding.productLayout.productSubtitle.text = String.format(
                        "+%s %s", product.variations.size.toString(), colorLabel
                    )
                }

                else -> {
                    binding.productLayout.productSubtitle.visibility = View.VISIBLE
                    val colorsLabel =
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            binding.root.context,
                            R.string.ecomProductList_sortPage_colors_label
                        )
                    binding.productLayout.productSubtitle.text = String.format(
                        "+%s %s", product.variations.size.toString(), colorsLabel
                    )
                }
            }
        }

        private fun bindPrice() {
            // Retrieve the price from the preferred store. If there's no price for the preferred
            // store or the preferred store code has not been set, find the price from the
            // default store.
            val price: Price? =
                if (!storeCode.isNullOrEmpty()) {
                    val storePrice = findStorePrice()
                    if (storePrice == null) {
                        findFallbackPrice()
                    } else {
                        storePrice
                    }
                } else {
                    if (!fallbackStoreCode.isNullOrEmpty()) {
                        findFallbackPrice()
                    } else {
                        null
                    }
                }
            if (price != null) {
                // Set price in binding
                val currencyText = PriceFormatter.getCurrencySymbol(
                    price.priceElement.currency
                )

                binding.productLayout.productPrice.visibility = View.VISIBLE
                // Produces the currency symbol, a space, then the formatted amount.
                binding.productLayout.productPrice.text = String.format(
                    "%s %s", currencyText,
                    PriceFormatter.formatPrice(price.priceElement.value)
                )
            } else {
                binding.productLayout.productPrice.visibility = View.GONE
            }
        }

        /**
         * Only the first pricesBySkus entry is searched. Store codes are compared ignoring case,
         * and prices with no store never match.
         */
        private fun findStorePrice(): Price? {
            if (storeCode.isNullOrEmpty()) {
                return null
            }
            val pricesBySku = product.pricesBySkus.firstOrNull() ?: return null
            pricesBySku.prices?.firstOrNull { it.store?.jdacode.equals(storeCode, true) }?.let {
                return it
            } ?: run {
                return null
            }
        }

        /**
         * Same lookup as findStorePrice, but keyed by fallbackStoreCode.
         */
        private fun findFallbackPrice(): Price? {
            if (fallbackStoreCode.isNullOrEmpty()) {
                return null
            }
            val pricesBySku = product.pricesBySkus.firstOrNull() ?: return null
            pricesBySku.prices?.firstOrNull { it.store?.jdacode.equals(fallbackStoreCode, true) }
                ?.let {
                return it
            } ?: run {
                return null
            }
        }

        private fun bindPicture(productElement: ProductElement) {
            var logoUrl: String? = null
            // Only the first picture counts, taking its "Medium" version through
            // getFragmentVersionUrlWithFallback.
            productElement.pictures?.firstOrNull()?.let { picture ->
                logoUrl = picture.pictureElement?.getFragmentVersionUrlWithFallback("Medium")
            }

            // A null or empty URL skips Glide entirely and shows the text fallback.
            if (logoUrl?.isNotEmpty() == true) {
                binding.productLayout.productFallbackTitle.visibility = View.INVISIBLE
                binding.productLayout.image.visibility = View.VISIBLE
                // logoUrl is a local var assigned inside a lambda, so Kotlin cannot smart-cast it
                // and the non-null assertion is needed after the check above.
                loadImage(logoUrl!!, productElement)
            } else {
                bindProductDetails(productElement)
            }
        }

        private fun loadImage(
            logoUrl: String,
            productElement: ProductElement
        ) {
            // Uses the application context taken from SLApp.instance, which must be set or the
            // assertion throws.
            Glide.with(SLApp.instance!!.applicationContext)
                .asBitmap()
                .load(logoUrl)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    // Returning true below stops Glide from setting the resource on the target, so
                    // this callback shows the bitmap itself and reveals the card.
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.productLayout.image.setImageBitmap(resource)
                        binding.productLayout.progressBar.visibility = View.GONE
                        binding.productLayout.cardLayout.visibility = View.VISIBLE
                        binding.productLayout.productFallbackTitle.visibility = View.INVISIBLE

                        // The placeholder logo is not used to pick the like button colours.
                        val useLogo =
                            logoUrl.equals(SlUtils.getLogoUrl(), true)
                        val bitmap =
                            if (!useLogo) resource else null
                        // A null bitmap means the like control gets no image from this load.
                        applyLikeBitmap(bitmap)

                        // Prevent glide default handling.
                        return true
                    }

                    // Any load error puts the card into text-fallback mode.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The exception may be null, hence the safe call.
                        e?.printStackTrace()
                        bindProductDetails(productElement)
                        // Allow glide default error handling.
                        return false
                    }
                })
                .into(binding.productLayout.image)
        }

        /**
         * Builds the title the same way as bindName. The image is made INVISIBLE, so it keeps its
         * layout space while the fallback title shows.
         */
        private fun bindProductDetails(productElement: ProductElement) {
            val name = productElement.localizedDescription?.name
            val description = productElement.localizedDescription?.
                description?.split(";")?.firstOrNull() ?: productElement.description
            val finalName = name ?: description
            binding.productLayout.productFallbackTitle.text = SlUtils.fromHtml(finalName)

            binding.productLayout.progressBar.visibility = View.GONE
            binding.productLayout.cardLayout.visibility = View.VISIBLE
            binding.productLayout.image.visibility = View.INVISIBLE
            binding.productLayout.productFallbackTitle.visibility = View.VISIBLE

            // No bitmap is passed, so the like control is bound without image data.
            applyLikeBitmap(null)
        }

        private fun setInfoPadding(pad: Boolean) {
            // getDimension returns pixels as a float, and toInt truncates them.
            val containerView =
                binding.root.context
                    .resources
                    .getDimension(R.dimen.product_grid_info_container_left_padding_start).toInt()

            // pad true sets the start margin to 0; otherwise the start margin comes from the
            // dimension resource. The other three arguments are -1 in both branches.
            if (pad) {
                ViewExtensions.setMargins(
                    binding.productLayout.infoContainer,
                    0,
                    -1,
                    -1,
                    -1
                )
            } else {
                ViewExtensions.setMargins(
                    binding.productLayout.infoContainer,
                    containerView,
                    -1,
                    -1,
                    -1
                )
            }
        }

        /**
         * Passes the holder itself as the like listener, so taps come back to onLikeClick. The
         * Product is mapped afresh from the current element each time.
         */
        private fun applyLikeBitmap(bitmap: Bitmap?) {
            binding.productLayout.like.bindWithColors(
                ProductMappers.toProduct(product.productElement),
                likeEnabled,
                this,
                bitmap,
                ColorDetector.Corner.BOTTOM_RIGHT
            )
        }

        /**
         * layoutPosition is read when the tap happens, so the reported position follows the
         * holder's current place in the layout.
         */
        override fun onLikeClick(
            product: Product,
            view: ImageButton,
            dislike: Boolean
        ) {
            if (dislike) {
                listener.onDislikeClick(
                    product.stylecolor,
                    layoutPosition
                )
            } else {
                listener.onLikeClick(
                    product, layoutPosition
                )
            }
        }
    }
}

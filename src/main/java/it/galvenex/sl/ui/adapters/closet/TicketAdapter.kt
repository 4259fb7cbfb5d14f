/*
 * Shows one purchase ticket as a scrolling list: a header row, one row per purchase, then a totals
 * row. The adapter reads the current ticket each time it counts or binds rows. It maps positions
 * to three view types and hands each holder the fields it needs. Purchase rows send product, like,
 * dislike and create-outfit taps to the shared Listener, and the header sends receipt taps to it.
 * Null ticket fields are skipped rather than shown blank, so a field that arrives as null keeps
 * whatever text its view already had.
 */
package it.galvenex.sl.ui.adapters.closet

import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.galvenex.R
import it.galvenex.databinding.ClosetPurchaseDetailsPurchasedItemBinding
import it.galvenex.databinding.LayoutClosetPurchaseDetailsHeaderBinding
import it.galvenex.databinding.LayoutClosetPurchaseDetailsTotalsBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.hasLargeVersionUrl
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.closet.isValid
import it.galvenex.sl.utils.PriceFormatter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView

import java.text.SimpleDateFormat
import java.util.Date

class TicketAdapter(ticket: Ticket?, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Count and bindings read this on every call, so after replacing it the caller must notify the
     * adapter for RecyclerView to rebind the rows.
     */
    var ticket: Ticket? = ticket

    /**
     * The first branch matches position 0 only because TYPE_HEADER is 0. The last position is
     * always the totals row. For example, with 3 purchases itemCount is 5, so position 4 is totals
     * and positions 1 to 3 are purchases.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Header view type
            TYPE_HEADER -> TYPE_HEADER
            // Totals view type
            itemCount - 1 -> TYPE_TOTALS
            // Purchased item view type
            else -> TYPE_PURCHASE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                LayoutClosetPurchaseDetailsHeaderBinding.inflate(layoutInflater, parent, false),
                listener
            )
            TYPE_TOTALS -> TotalsViewHolder(
                LayoutClosetPurchaseDetailsTotalsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> PurchaseViewHolder(
                ClosetPurchaseDetailsPurchasedItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                (holder as HeaderViewHolder).apply {
                    // The item count passed here is the raw purchase list size, so a null ticket
                    // or null list shows 0.
                    bind(
                        date = ticket?.ticketDate,
                        integer = ticket?.purchases?.size ?: 0,
                        ticketId = ticket?.ticketId)
                }
            }
            TYPE_TOTALS -> {
                (holder as TotalsViewHolder).apply {
                    bindTotals(
                        subTotalAmount = ticket?.subTotalAmount,
                        totalTaxes = ticket?.totalTaxes,
                        totalAmount = ticket?.totalAmount,
                        currency = ticket?.currency
                    )
                }
            }
            TYPE_PURCHASE -> {
                (holder as PurchaseViewHolder).apply {
                    // Purchase rows start after the header, so position 1 maps to index 0.
                    // getOrNull yields null instead of throwing if the list shrank since the count
                    // was taken.
                    bindPurchase(purchase = ticket?.purchases?.getOrNull(position - 1))
                }
            }
        }
    }

    /**
     * The header and totals rows are always present, so a null ticket still gives 2 rows.
     */
    override fun getItemCount(): Int = 2 + (ticket?.purchases?.size ?: 0)

    interface Listener {
        fun onReceiptClick(id: String)

        fun onInvalidProductClick()

        fun onProductClick(product: ProductClosetV2)

        fun onLikeClick(product: Product, position: Int)

        fun onDislikeClick(stylecolor: String, position: Int)

        fun onCreateOutfitClick(product: Product?)
    }

    /**
     * Registers itself as the LikeView click callback, so like taps come back through onLikeClick
     * below.
     */
    class PurchaseViewHolder(val binding: ClosetPurchaseDetailsPurchasedItemBinding, private val listener: Listener) :
        RecyclerView.ViewHolder(binding.root), LikeView.OnLikeClickListener {

        private fun bindDetailsClick(product: ProductClosetV2) {
            binding.imageLayout.setOnClickListener { view ->
                handleDetailsClick(
                    product,
                    view
                )
            }
        }

        /**
         * Only products that pass isValid open details. Others trigger onInvalidProductClick.
         */
        private fun handleDetailsClick(product: ProductClosetV2, view: View) {
            if (product.isValid()) {
                listener.onProductClick(product)
            } else {
                listener.onInvalidProductClick()
            }
        }

        /**
         * The presence of a large-version URL decides between the picture and the text fallback,
         * though bindPicture loads the "Medium" version.
         */
        private fun bindImage(product: ProductClosetV2) {
            if (product.pictures.hasLargeVersionUrl()) {
                bindPicture(product)
            } else{
                bindFallbackTitle(product)
            }
        }

        private fun bindPicture(product: ProductClosetV2) {
            binding.run {
                fallbackTitle.visibility = View.INVISIBLE
                purchasedItemPicture.visibility = View.VISIBLE
            }
            val firstPicture = product.pictures?.firstOrNull()
            val pictureElement = firstPicture?.pictureElement
            // imageUrl stays null when there are no pictures or the first one has no picture
            // element.
            val imageUrl = if (product.pictures != null && firstPicture != null && pictureElement != null) {
                pictureElement.getVersionUrlWithFallback("Medium")
            } else {
                null
            }
            Glide.with(itemView.context).asBitmap().load(imageUrl).dontAnimate().centerCrop().listener(object : RequestListener<Bitmap> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide continue its own failure handling on the target.
                    // The progress bar is left as it is on failure.
                    e?.printStackTrace()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true tells Glide this listener consumed the bitmap, so it is set
                    // on the view by hand here.
                    binding.progressBar.visibility = View.GONE
                    binding.purchasedItemPicture.visibility = View.VISIBLE
                    binding.purchasedItemPicture.setImageBitmap(resource)
                    return true
                }
                }).into(binding.purchasedItemPicture)
        }

        /**
         * The description is parsed as HTML. The picture view's visibility is not changed here.
         */
        private fun bindFallbackTitle(product: ProductClosetV2) {
            binding.fallbackTitle.text = HtmlCompat.fromHtml(product.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.fallbackTitle.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }

        /**
         * The like view is shown only for valid products, with this holder as its click callback.
         */
        private fun bindLike(product: ProductClosetV2) {
            if (product.isValid()) {
                binding.purchasedItemPictureLike.bindWithColors(
                    product.toProduct(),
                    true,
                    this,
                    null,
                    ColorDetector.Corner.BOTTOM_RIGHT
                )
                binding.purchasedItemPictureLike.visibility = View.VISIBLE
            } else {
                binding.purchasedItemPictureLike.visibility = View.GONE
            }
        }

        private fun bindCreateOutfit(product: ProductClosetV2) {
            if (product.isValid()) {
                binding.createOutfitButton.run {
                    visibility = View.VISIBLE
                    // Assigning replaces all paint flags with underline only, rather than adding
                    // to them.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { view -> handleCreateOutfitClick(product, view) }
                }
            } else {
                binding.createOutfitButton.visibility = View.GONE
            }
        }

        private fun bindDetails(purchase: Purchase) {
            binding.purchasedItemName.text =
                SlUtils.fromHtml(purchase.product?.description)
            val currencySymbol = PriceFormatter.getCurrencySymbol(purchase.currency)
            val purchaseTaxedAmount = purchase.purchaseTaxedAmount
            // The price text is set only when an amount exists. Without a currency symbol it uses
            // the string resource with the raw amount. Otherwise it shows the symbol, a space and
            // the formatted amount.
            if (purchaseTaxedAmount != null) {
                binding.purchasedItemPrice.text = if (currencySymbol.isEmpty()) {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context,
                        R.string.closet_purchase_details_totals_price,
                        purchase.purchaseTaxedAmount
                    )
                } else {
                    "${currencySymbol} ${PriceFormatter.formatPrice(purchase.purchaseTaxedAmount)}"
                }
            }
            binding.purchasedItemColorValue.text = purchase.product?.colorDescription
            val size = purchase.sku?.size
            if (!size.isNullOrEmpty()) {
                binding.sizeValue.text = size
                binding.sizeLayout.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the size row's space, so rows with and without a size keep the
                // same layout height.
                binding.sizeLayout.visibility = View.INVISIBLE
            }
        }

        override fun onLikeClick(product: Product, view: ImageButton, doesExistLike: Boolean) {
            // NO_POSITION means the holder is not currently bound to an adapter item, for example
            // during a pending removal, so the tap is dropped.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // An existing like turns the tap into a dislike by stylecolor. Otherwise the whole
                // product is sent as a like.
                if (doesExistLike) {
                    listener.onDislikeClick(product.stylecolor, bindingAdapterPosition)
                } else {
                    listener.onLikeClick(product, bindingAdapterPosition)
                }
            }
        }

        /**
         * When the purchase or its product is null, nothing is bound and the recycled views keep
         * their previous content.
         */
        fun bindPurchase(purchase: Purchase?) {
            if (purchase != null) {
                val product: ProductClosetV2? = purchase.product
                if (product != null) {
                    bindDetailsClick(product)
                    bindImage(product)
                    bindLike(product)
                    bindCreateOutfit(product)
                    bindDetails(purchase)
                }
            }
        }

        private fun handleCreateOutfitClick(product: ProductClosetV2, view: View) {
            listener.onCreateOutfitClick(product.toProduct())
        }

    }

    class TotalsViewHolder(private val binding: LayoutClosetPurchaseDetailsTotalsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each of the three amounts is written only when non-null, using the same currency-symbol
         * rule as purchase prices.
         */
        fun bindTotals(subTotalAmount: Double?, totalTaxes: Double?, totalAmount: Double?, currency: String?) {
            val currencySymbol = PriceFormatter.getCurrencySymbol(currency)
            subTotalAmount?.also { subTotal ->
                binding.closetPurchaseDetailsTotalsSubtotalValue.text = if (currencySymbol.isEmpty()) {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context,
                        R.string.closet_purchase_details_totals_price,
                        subTotal
                    )
                } else {
                    "${currencySymbol} ${PriceFormatter.formatPrice(subTotal)}"
                }
            }

            totalTaxes?.also { taxes ->
                binding.closetPurchaseDetailsTotalsTaxesValue.text = if (currencySymbol.isEmpty()) {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context,
                        R.string.closet_purchase_details_totals_price,
                        taxes
                    )
                } else {
                    "$currencySymbol ${PriceFormatter.formatPrice(taxes)}"
                }
            }

            totalAmount?.also { total ->
                binding.closetPurchaseDetailsTotalsTotalValue.text = if (currencySymbol.isEmpty()) {
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context,
                        R.string.closet_purchase_details_totals_price,
                        total
                    )
                } else {
                    "$currencySymbol ${PriceFormatter.formatPrice(total)}"
                }
            }
        }
    }

    class HeaderViewHolder(private val binding: LayoutClosetPurchaseDetailsHeaderBinding,
        private val listener: Listener) :
        RecyclerView.ViewHolder(binding.root) {

        private var ticketId: String? = null

	    /**
	     * Runs once per holder, while bind runs on every reuse. The click handler therefore reads
	     * the ticketId field rather than capturing a value.
	     */
	    init {
		    binding.closetPurchaseDetailsHeaderDeletePurchaseBtn.run {
			    // 0 clears the background
			    setBackgroundResource(0)
			    paintFlags = Paint.UNDERLINE_TEXT_FLAG
			    setOnClickListener { view -> handleReceiptClick(view) }
		    }
	    }

        private fun handleReceiptClick(view: View) {
            // Does nothing when the last bound ticket had no id.
            ticketId?.apply { listener.onReceiptClick(this) }
        }

        fun bind(date: Date?, integer: Int?, ticketId: String?) {
            // Stored even when null, so a click after binding a ticket without an id is ignored.
            this.ticketId = ticketId
            ticketId?.apply {
                binding.closetPurchaseDetailsHeaderReceipts.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        itemView.context,
                        R.string.closet_purchase_details_header_receipt,
                        this
                    )
            }
            date?.apply {
                val locale = SlUtils.getUserLocale()
                binding.closetPurchaseDetailsHeaderDate.text =
                    SimpleDateFormat("MMM dd, yyyy", locale).format(this)
            }
	        integer?.apply {
		        // Only counts above 1 use the plural string. Both 0 and 1 use the single-item
		        // string with the number as its argument.
		        if (this > 1) {
                    binding.closetPurchaseDetailsHeaderItems.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            itemView.context,
                            R.string.purchasedetails_productscount_title_moreThanOneItem,
                            this
                        )
                } else {
                    binding.closetPurchaseDetailsHeaderItems.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            itemView.context,
                            R.string.purchasedetails_productscount_title_oneItem,
                            this
                        )
		        }
	        }
        }
    }

    /**
     * TYPE_HEADER must stay 0 because getItemViewType also uses it as the header's position.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TOTALS = 1
        const val TYPE_PURCHASE = 2
    }
}

/*
 * Shows a list of receipts (tickets) with an optional loading row at the end, and each receipt
 * carries its own horizontal list of purchases. Each ReceiptViewHolder owns one PurchasesAdapter
 * for its lifetime and refills it on every bind. That adapter's purchase events become
 * ClosetReceiptListener calls tagged with the receipt row's current layout position. The view type
 * comes from loading and the position, and both onCreateViewHolder and onBindViewHolder switch on
 * the same two constants.
 */
package it.galvenex.sl.ui.adapters.closet

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ClosetItemBinding
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.ui.adapters.closet.purchases.PurchasesAdapter
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat

class ClosetReceiptAdapter(
    val receipts: MutableList<Ticket>,
    private val listener: ClosetReceiptListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_FOOTER = 1
    private val VIEW_TYPE_ITEM = 0
    /**
     * Adds a trailing footer row while true. The count changes by one, so the RecyclerView must be
     * notified when it flips.
     */
    var loading = false

    override fun getItemCount(): Int = receipts.size.plus(if (loading) 1 else 0)

    /**
     * Only the last row while loading is a footer. With 3 receipts and loading on, positions 0 to
     * 2 are items and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (loading && position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p1: Int) {
        when(holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val productViewHolder: ReceiptViewHolder = holder as ReceiptViewHolder
                productViewHolder.bind(receipts[p1])
            }
            VIEW_TYPE_FOOTER -> {
                val loadingViewHolder: ClosetLoadingViewHolder = holder as ClosetLoadingViewHolder
                loadingViewHolder.bindFooter()
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(p0.context)

        return when (p1) {
            VIEW_TYPE_ITEM -> {
                val productBinding = ClosetItemBinding.inflate(inflater, p0, false)
                ReceiptViewHolder(productBinding, listener)
            }
            else -> {
                val footerBinding = LoaderLightThemeBinding.inflate(inflater, p0, false)
                ClosetLoadingViewHolder(footerBinding)
            }
        }
    }

    /**
     * Row events: like and dislike carry the receipt row's position, and ticket clicks carry the
     * whole ticket.
     */
    interface ClosetReceiptListener {
        fun onLikeClick(product: Product, position: Int)
        fun onDislikeClick(styleColor: String, position: Int)
        fun onTicketClick(ticket: Ticket)
    }

    class ClosetLoadingViewHolder(binding: LoaderLightThemeBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindFooter() {
        }
    }

    class ReceiptViewHolder(private val binding: ClosetItemBinding, val listener: ClosetReceiptListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind and read by the click handlers, so a tap before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var ticket: Ticket
        /**
         * Created once per holder and reused across receipts, so recycled rows keep the same
         * nested adapter and only swap its contents. Product details map to onLikeClick, a style
         * colour to onDislikeClick and a selected product to onTicketClick. layoutPosition is read
         * at tap time, so the reported position is where the row sits now.
         */
        private val purchaseAdapter: PurchasesAdapter = PurchasesAdapter(purchases = arrayListOf(), object: PurchasesAdapter.PurchaseActionListener{
            override fun onProductDetailsRequested(product: Product) {
                listener.onLikeClick(product = product, this@ReceiptViewHolder.layoutPosition)
            }

            override fun onProductSelected(product: ProductClosetV2) {
                listener.onTicketClick(ticket)
            }

            override fun onStyleColorSelected(stylecolor: String) {
                listener.onDislikeClick(styleColor = stylecolor, this@ReceiptViewHolder.layoutPosition)
            }

        })
        init {
            // Underlines the details label once; the flag persists across binds.
            binding.viewDetailsButton.paintFlags = binding.viewDetailsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.viewDetailsButton.setOnClickListener {
                listener.onTicketClick(ticket)
            }
            // The nested list scrolls horizontally inside the vertical receipt list.
            binding.itemRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.itemRecyclerView.adapter = purchaseAdapter
        }

        fun bind(ticket: Ticket) {
            this.ticket = ticket
            // The date shows the month abbreviation, a two-digit day and a four-digit year in
            // SlUtils.userLocale. Without a ticketDate the text is left untouched.
            ticket.ticketDate?.let { date ->
                binding.itemDate.text = SimpleDateFormat("MMM dd, yyyy", SlUtils.userLocale).format(date)
            }
            // Clearing before adding keeps a recycled row from showing the previous ticket's
            // purchases, and notifyDataSetChanged then redraws the whole nested list.
            purchaseAdapter.purchases.clear()
            purchaseAdapter.purchases.addAll(ticket.purchases)
            purchaseAdapter.notifyDataSetChanged()
        }
    }
}

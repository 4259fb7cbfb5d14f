/*
 * Builds the store menu list, where each entry carries a menu item, an optional notification count
 * and a flag for whether the store service is online. Each item gets a row type: the new-in row,
 * used only while a session token exists, holds a horizontal product list fed from the shared
 * state pair, and every other item gets a plain titled row. Taps on any row or product go back
 * through onItemClick with the row's menu item. Changes to state appear only when a row is bound
 * again, because it is read only in onBindViewHolder.
 */
package it.galvenex.sl.ui.adapters.store

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.StoreItemBinding
import it.galvenex.databinding.StoreNewInItemBinding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.model.Product

/**
 * Each Triple holds the menu item, its notification count (null means no badge) and whether the
 * store service is online.
 */
class StoreItemsAdapter(val items: List<Triple<StoreManager.StoreMenuItem, Int?, Boolean>>, private val listener: StoreItemsListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Products of the new-in row and whether they have been loaded
    var state: Pair<List<Product>, Boolean> = Pair(arrayListOf(), false)

    var currentFilter: String? = null

    override fun getItemCount() = items.size

    /**
     * Types 0 and 1 both end up as StoreItemViewHolder; only 2 builds a NewInViewHolder. For
     * example, NEW_IN_STORE without a session token gets 1 and shows as a plain row.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].first) {
            StoreManager.StoreMenuItem.NOTIFICATIONS_CENTER -> 1
            StoreManager.StoreMenuItem.NEW_IN_STORE -> if (AuthManager.getInstanceLazy().hasSessionToken()) 2 else 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder makes only these two holder types, so any holder that is not a
        // NewInViewHolder is a StoreItemViewHolder.
        if (holder is NewInViewHolder) holder.bind(items[position].first, currentFilter, state.first, state.second) else (holder as StoreItemViewHolder).bind(
            items[position].first, items[position].second, items[position].third)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if(viewType == 2) NewInViewHolder(
                StoreNewInItemBinding.inflate(
                    layoutInflater,
                    parent, false
                ), listener
            ) else StoreItemViewHolder(StoreItemBinding.inflate(layoutInflater, parent, false), listener)
    }

    interface StoreItemsListener {
        fun onItemClick(item: StoreManager.StoreMenuItem)
        fun onTouchStateChanged(touching: Boolean)
    }

    class NewInViewHolder(private val binding: StoreNewInItemBinding,
                          val listener: StoreItemsListener): RecyclerView.ViewHolder(binding.root) {

           private lateinit var item: StoreManager.StoreMenuItem

           /**
            * A tap on a product reports the row's menu item, not the product, so it leads to the
            * same place as tapping the row.
            */
           private val productAdapter = NewInProductAdapter(arrayListOf(), object : NewInProductAdapter.OnProductClickListener {
                override fun onProductClick(product: Product) {
                    listener.onItemClick(item)
                }
            })

            init {
                binding.root.setOnClickListener { listener.onItemClick(item) }
                // Reports when a touch starts and ends on the inner product list. ACTION_MOVE is
                // ignored, so dragging keeps the touching state at true until up or cancel.
                binding.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        Log.d("StoreServiceNewInAction", e.action.toString())

                        when (e.action) {
                            MotionEvent.ACTION_DOWN -> {
                                listener.onTouchStateChanged(true)
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                listener.onTouchStateChanged(false)
                            }
                        }

                        // Returning false never intercepts, so the inner list still receives the
                        // events and can scroll.
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }

                })
                // Set once per holder, so a recycled holder keeps its layout manager and adapter
                // and only its data changes.
                val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.layoutManager = layoutManager

                binding.recyclerView.adapter = productAdapter
            }

            fun bind(item: StoreManager.StoreMenuItem, filter: String?, items: List<Product>, loaded: Boolean) {
                this.item = item

                binding.title.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, item.value)

                // Until loaded is true, the old products stay in the adapter under the shimmer and
                // only the loading view is shown.
                if(loaded) {
                    updateProducts(items)

                    showContent()
                } else {
                    showLoading()
                }
            }

            private fun updateProducts(items: List<Product>) {
                // The adapter's list is changed in place instead of replaced, so the adapter set
                // in init stays attached.
                productAdapter.items.clear()
                productAdapter.items.addAll(items)

                productAdapter.notifyDataSetChanged()
            }

            private fun showContent() {
                binding.recyclerView.visibility = View.VISIBLE

                binding.shimmer.visibility = View.GONE
                binding.shimmer.stopShimmer()
            }

            private fun showLoading() {
                // INVISIBLE rather than GONE keeps the list's space, so the row height does not
                // change when the shimmer is swapped for the content.
                binding.recyclerView.visibility = View.INVISIBLE

                binding.shimmer.visibility = View.VISIBLE
                // Binding again while loading does not restart a shimmer that is already running.
                if(!binding.shimmer.isShimmerStarted) {
                    binding.shimmer.startShimmer()
                }
            }
    }

    class StoreItemViewHolder(private val binding: StoreItemBinding, private val listener: StoreItemsListener): RecyclerView.ViewHolder(binding.root) {

        private lateinit var item: StoreManager.StoreMenuItem

        init {
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }

        fun bind(item: StoreManager.StoreMenuItem, notificationsCount: Int?, storeServiceOnline: Boolean) {
            this.item = item

            binding.storeItemTitle.text =
                `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, item.value)

            // The badge shows only for a positive count. For 3, the format string gets 3; null or
            // 0 hides the badge.
            if(notificationsCount != null && notificationsCount > 0) {
                binding.storeItemNotificationsNumber.visibility = View.VISIBLE

                binding.storeItemNotificationsNumber.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.store_item_notifications_number_format, notificationsCount)
            } else {
                binding.storeItemNotificationsNumber.visibility = View.GONE
            }

            // The dot shows only while the service flag from the item's Triple is true.
            binding.storeDotItem.visibility = if(storeServiceOnline) View.VISIBLE else View.GONE
        }
    }

}

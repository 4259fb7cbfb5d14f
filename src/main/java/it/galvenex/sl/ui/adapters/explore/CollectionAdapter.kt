package it.galvenex.sl.ui.adapters.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.CollectionHeaderBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager

/**
 * [RecyclerView.Adapter] that is the adapter of the Explore section. This adapter use a [CollectionViewHolder]
 * that contains another adapter [SubItemAdapter]
 */
class CollectionAdapter(
    val items: MutableList<Any> = mutableListOf(),
    private val listener: CollectionClickListener
): RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>() {

    /**
     * Listener to the click action on the item of the collection. The 2 strings are the id of the
     * current item and its component type
     */
    interface CollectionClickListener {
        fun onItemSelected(id: String, component: String)
    }

    /**
     * Complex [RecyclerView.ViewHolder] that contains another [RecyclerView.Adapter]
     *
     * @param binding single view binded
     * @param listener listener to the click event
     */
    inner class CollectionViewHolder(
        private val binding: CollectionHeaderBinding,
        private val listener: CollectionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One SubItemAdapter per holder, created on first use and reused on every rebind, so its
         * list is refilled rather than the adapter rebuilt.
         */
        private val subAdapter: SubItemAdapter by lazy { SubItemAdapter(listener = listener) }

        init {
            binding.subItemRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            binding.subItemRecyclerView.adapter = subAdapter
        }

        fun bind(item: CollectionHeader) {
            binding.itemTitle.text = item.collection.title

            // show/hide the sub items. When the view is open send an analytics data
            // with the opened section of the explore content
            binding.subItemRecyclerView.visibility = if (item.isOpen) View.VISIBLE else View.GONE
            // The click handler rebinds every row, so this event is sent for the open collection
            // on each rebind, not only on the tap that opened it.
            if (item.isOpen) {
                AnalyticsManager.getLazyInstance().trackEvent(
                    category = AnalyticsManager.Category.MixTapes,
                    action = AnalyticsManager.Action.OnMixtapeSection,
                    map = hashMapOf<AnalyticsManager.Parameter, String?>(
                        AnalyticsManager.Parameter.SECTION to item.collection.title
                    ).apply {
                        // The user id is added only when a user element with a non-null id exists;
                        // otherwise the event goes out with the section alone.
                        UserManager.getLazyInstance().userElement?.id?.let {
                            put(AnalyticsManager.Parameter.KERING_ID, it)
                        }
                    }
                )
                // Cleared before filling so a recycled holder never keeps subitems of the
                // collection it showed before; a closed row keeps its list but hides it.
                subAdapter.items.clear()
                subAdapter.items.addAll(item.collection.subItems)
            }
            binding.forwardImage.visibility = if (item.isOpen) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding = CollectionHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CollectionViewHolder(binding, listener)

        // close / open the collapsed data and close the other opened collection. In this way only
        // one category is open at a given time
        binding.root.setOnClickListener {
            // The listener is set once per holder, so the position is read at click time rather
            // than captured when the holder was created.
            items.getOrNull(holder.bindingAdapterPosition)?.let { collectionHeader ->
                if (collectionHeader is CollectionHeader) {
                    with(collectionHeader) {
                        // Toggle first, then close any other open collection: at most one stays
                        // open. Example: A open, tap B gives B open and A closed; tap A while open
                        // gives none open.
                        isOpen = !isOpen
                        // Set at once for feedback; bind applies the same rule again after the
                        // notify below.
                        binding.forwardImage.visibility = if (isOpen) View.GONE else View.VISIBLE
                    }

                    // Close the open collection
                    (items
                        .filter {
                            (it as CollectionHeader).collection.id != collectionHeader.collection.id
                        }
                        .firstOrNull { (it as CollectionHeader).isOpen } as CollectionHeader?)?.isOpen = false

                    // update all
                    notifyDataSetChanged()
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        // Every entry is cast to CollectionHeader even though the list is typed Any.
        holder.bind(items[position] as CollectionHeader)
    }
}

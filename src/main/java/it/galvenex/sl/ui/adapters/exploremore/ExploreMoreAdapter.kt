package it.galvenex.sl.ui.adapters.exploremore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.LayoutExploreMoreItemBinding
import it.galvenex.sl.query.fragment.FooterElement.Suggested
import it.galvenex.sl.utils.ViewUtils

/**
 * Adapter class that is used in the footer section to show the suggested items
 */
class ExploreMoreAdapter(
    private val items: List<Suggested>,
    private val listener: ExploreMoreClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listener of the click of the item in the view
     */
    interface ExploreMoreClickListener {
        fun onItemSelected(id: String, component: String)
    }

    /**
     * Complex viewHolder used in the footer section to show a suggested content
     *
     * @property binding bound item layout
     * @property listener [ExploreMoreAdapter.ExploreMoreClickListener] listener that forward the
     * click action to the upper layer
     */
    class ExploreMoreViewHolder(
        private val binding: LayoutExploreMoreItemBinding,
        private val listener: ExploreMoreClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Registered once per holder and reads suggested at click time, so it follows whichever
         * element was bound last. When suggested is null the tap is ignored and no animation runs.
         */
        init {
            binding.root.setOnClickListener {
                suggested?.let {
                    ViewUtils.disableTemporarily(binding.itemLayout)
                    listener.onItemSelected(it.id, it.component)
                }
            }
        }

        /**
         * Null until the first bind, and again whenever bind gets null.
         */
        private var suggested: Suggested? = null

        /**
         * View binding function of a suggested item in the footer
         *
         * @param element [Suggested] content of the single picture
         */
        fun bind(element: Suggested?) {
            // Stored before the views are updated so the click handler and the shown content
            // match.
            suggested = element
            binding.itemTitle.text = element?.title
            // The load always runs, even with a null element, so the image set for a previous
            // element is always replaced.
            Glide.with(itemView.context).load(element?.thumbnail).dontAnimate().centerCrop().into(binding.itemImage)
        }
    }

    /**
     * The list is fixed at construction, so the count never changes.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutExploreMoreItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreMoreViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ExploreMoreViewHolder).bind(item)
    }
}

/*
 * Supplies one footer row whose title and forward arrow both call the same
 * ActionsListener.onAction with no arguments. Click listeners are attached once when the holder is
 * created, so binding only calls reset and does not register them again.
 */
package it.galvenex.sl.ui.adapters.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.PdpDetailsFooterBinding

class ProductActionsAdapter(private val listener: ActionsListener) :
    RecyclerView.Adapter<ProductActionsAdapter.ActionsViewHolder>() {

    /**
     * Always a single row, whatever the data; the adapter holds no list.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionsViewHolder {
        val binding = PdpDetailsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: ActionsViewHolder, position: Int) {
        viewHolder.reset()
    }

    class ActionsViewHolder(binding: PdpDetailsFooterBinding, private val listener: ActionsListener) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Wired in init rather than at bind time, so each holder sets its listeners once and a
         * rebind has nothing to reattach.
         */
        init {
            binding.item2Title.setOnClickListener { onPrimaryClick(it) }
            binding.item2ForwardImageView.setOnClickListener { onSecondaryClick(it) }
        }

        private fun onSecondaryClick(view: View) {
            listener.onAction()
        }

        private fun onPrimaryClick(view: View) {
            listener.onAction()
        }

        fun reset() {

        }
    }

    interface ActionsListener {
        fun onAction()
    }
}

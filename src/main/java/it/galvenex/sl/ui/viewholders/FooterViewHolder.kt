/*
 * Binds a footer with a description and a vertical list of suggestions, and passes each suggestion
 * tap to the listener given at construction. Each bind picks which description to show, makes the
 * root visible, and replaces the list's layout manager and adapter.
 */
package it.galvenex.sl.ui.viewholders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.ExploreMoreBinding
import it.galvenex.sl.query.fragment.FooterElement
import it.galvenex.sl.ui.adapters.exploremore.ExploreMoreAdapter

class FooterViewHolder(private val binding: ExploreMoreBinding, private val listener: OnSuggestionClickListener) :
    RecyclerView.ViewHolder(binding.root) {

	fun bindFooter(item: FooterElement, fallbackDesc: String) {
		// Empty or null text switches to the fallback. INVISIBLE keeps the hidden description's
		// space in the layout.
		if (!TextUtils.isEmpty(item.text)) {
			binding.exploreMoreDescription.visibility = View.VISIBLE
			binding.exploreMoreDescriptionFallback.visibility = View.INVISIBLE
			binding.exploreMoreDescription.text = item.text!!
		} else {
			binding.exploreMoreDescription.visibility = View.INVISIBLE
			binding.exploreMoreDescriptionFallback.visibility = View.VISIBLE
			binding.exploreMoreDescriptionFallback.text = fallbackDesc
		}
		binding.root.visibility = View.VISIBLE
		binding.exploreMoreRecyclerView.layoutManager = LinearLayoutManager(
			itemView.context, LinearLayoutManager.VERTICAL, false
		)
		// A new adapter is built on every bind from a mutable copy of item.suggested. Its clicks
		// pass id and component straight to listener.
		val adapter = ExploreMoreAdapter(
			item.suggested.toMutableList(),
			object : ExploreMoreAdapter.ExploreMoreClickListener {
				override fun onItemSelected(id: String, component: String) {
					listener.onSuggestionClick(id, component)
				}
			},
		)
		binding.exploreMoreRecyclerView.adapter = adapter
	}

	interface OnSuggestionClickListener {
		fun onSuggestionClick(suggestionId: String, component: String)
	}
}

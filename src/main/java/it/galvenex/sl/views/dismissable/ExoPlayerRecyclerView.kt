/*
 * A RecyclerView that, each time scrolling comes to rest, chooses which feed item should play and
 * starts its player. The scroll listener added in init calls updatePlayingItem with whether the
 * list can still scroll down. At the bottom, the last feed item is chosen. Otherwise the first two
 * visible items are compared by on-screen height through getVisibleHeight. The chosen
 * VideoViewHolder is started, the previous selection is refreshed, and adapter.selectedIndex is
 * updated. The casts require a LinearLayoutManager and a HomeFeedAdapter.
 */
package it.galvenex.sl.views.dismissable

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.sl.ui.adapters.home.HomeFeedAdapter

class ExoPlayerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    init {
        initScrollListener()
    }

    /**
     * The adapter position is turned into a child index by subtracting the first visible position,
     * since children start at that item. It returns 0 when no such child exists.
     */
    private fun getVisibleHeight(index: Int): Int {
        val manager = layoutManager as LinearLayoutManager
        val offset = manager.findFirstVisibleItemPosition()
        Log.d("exo_fragment", "getVisibleVideoSurfaceHeight: at: ${Math.abs(index - offset)}")
        val childAt = this.getChildAt(Math.abs(index - offset)) ?: return 0
        val location = IntArray(2)
        childAt.getLocationOnScreen(location)
        val displayMetrics = resources.displayMetrics
        val windowSize = displayMetrics.heightPixels
        // With a window 2000 px tall, a top at -300 gives 700, and a top at 1500 takes the next
        // branch and gives 500.
        if (location[1] <= 0) {
            return location[1] + windowSize / 2
        }
        return windowSize - location[1]
    }

    private fun initScrollListener() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback is re-evaluated only once scrolling stops, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when no more content lies below.
                    if (!recyclerView.canScrollVertically(1)) {
                        updatePlayingItem(true) // reached the bottom
                    } else {
                        updatePlayingItem(false) // not at the bottom
                    }
                }
            }
        })
    }

    private fun updatePlayingItem(bottom: Boolean) {
        val adapter = this.adapter as HomeFeedAdapter
        var newIndex = 0

        if (!bottom) {
            val manager = layoutManager as LinearLayoutManager
            val firstVisibleItem: Int = manager.findFirstVisibleItemPosition()
            var lastVisibleItem: Int = manager.findLastVisibleItemPosition()
            val offset = 1
            // For example, visible items 3 to 6 are narrowed to comparing 3 and 4.
            if ((lastVisibleItem - firstVisibleItem) > 1) { // only the first two visible items are compared
                lastVisibleItem = firstVisibleItem + offset
            }
            // findFirstVisibleItemPosition gives -1 when nothing is visible, so the method stops
            // here.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                return
            }
            // Ties go to the later item. For example, heights 500 and 500 choose lastVisibleItem.
            newIndex = if (firstVisibleItem != lastVisibleItem &&
                getVisibleHeight(firstVisibleItem) <= getVisibleHeight(lastVisibleItem)
            ) {
                lastVisibleItem
            } else {
                firstVisibleItem
            }
        } else {
            // With an empty feed this is -1, and the holder lookup below finds nothing.
            newIndex = adapter.homeFeed.size - 1
        }

        // если новый индекс и старый совпадают игнорируем
        if (newIndex == adapter.selectedIndex) {
            return
        }

        // ищем новую плейер вью
        val newPlayerHolder: RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(
            newIndex
        )
        // The holder is null when that position is not laid out. In that case, and for non-video
        // items, nothing changes, including selectedIndex.
        if (newPlayerHolder !is HomeFeedAdapter.VideoViewHolder) {
            return
        }

        // стартуем новую
        newPlayerHolder.startPlayer()

        // уведомляем интересующих
        if (adapter.selectedIndex >= 0) {
            adapter.notifyItemChanged(adapter.selectedIndex)
        }
        adapter.selectedIndex = newIndex
    }
}

/*
 * Shows the user's notifications as a paged list that loads more rows when the user scrolls to the
 * bottom. The view model delivers each page through LiveData, and showNotifications appends it to
 * the adapter. The fields page, loading and endReached decide whether a scroll to the end asks for
 * another page. A click marks the notification read, then routes it by type to the host activity,
 * which onAttach binds as listener. Each onStart clears the list and reloads everything shown so
 * far in one request.
 */
package it.galvenex.sl.ui.fragments.notificationscenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Error
import it.galvenex.databinding.NotificationCenterBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.GlobalNotificationsUiModel
import it.galvenex.sl.query.UserNotificationsQuery
import it.galvenex.sl.ui.activities.notificationscenter.NotificationsCenterActivity
import it.galvenex.sl.ui.adapters.notificationcenter.NotificationAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.notificationscenter.listeners.NotificationsListener
import it.galvenex.sl.viewmodels.notifications.NotificationsViewModel

class NotificationsCenterFragment : BaseFragment() {

    private lateinit var viewModel: NotificationsViewModel
    private lateinit var listener: NotificationsListener
    private lateinit var binding: NotificationCenterBinding
    /**
     * Next page index to request; showNotifications raises it after every delivered result,
     * including an empty one.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Set while a request is in flight so repeated scroll events don't send duplicate requests;
     * cleared by any result, error or exception.
     */
    private var loading: Boolean = false
    /**
     * Set only when a page comes back empty; nothing in this class clears it, so loading stops for
     * the rest of this instance's life.
     */
    private var endReached: Boolean = false
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter(mutableListOf(), NotificationClickHandler())
    }

    private inner class NotificationClickHandler : NotificationAdapter.NotificationClickListener {
        override fun onNotificationClick(notification: GlobalNotificationsUiModel) {
            // Marks the notification read before routing it. A null type is passed as an empty
            // string.
            markAsRead(type = notification.type.orEmpty(), notificationId = notification.notificationId)
            when (notification.type) {
                "appointment" -> {
                    notification.taskId?.let {
                        if (it.isNotEmpty()) {
                            // A null isNew counts as not new, so the notification goes to
                            // onNotificationDismissed.
                            if (notification.isNew == true) {
                                listener.onNotificationOpened(it)
                            } else {
                                listener.onNotificationDismissed(it)
                            }
                        }
                    }
                }
                "sizes" -> {
                    listener.onClearAll()
                }
                else -> {
                    // With a null type, toString() passes the text "null".
                    listener.onNotificationAction(notification.taskId, notification.type.toString())
                }
            }
        }
    }

    companion object FACTORY {
        fun create(): NotificationsCenterFragment = NotificationsCenterFragment()
    }

    private fun markAsRead(type:String, notificationId: String?) {
        notificationId?.let {
            if (it.isNotEmpty()) {
                viewModel.onNotificationSelected(type, notificationId)
            }
        }
    }

    private fun showNotifications(list: List<UserNotificationsQuery.Notification?>?) {
        showContent()
        adapter.showFooter = false
        loading = false
        // Worked example: onStart fetches 20 items, so page becomes 2 and the next bottom scroll
        // requests page 2.
        page++ // Increment the current page
        if (!list.isNullOrEmpty()) {
            adapter.addNotifications(viewModel.mapToUiModels(list))
        } else {
            endReached = true
            // Runs after page was raised, so page > 1 holds here and an empty adapter switches to
            // the empty layout.
            checkEmptyState()
        }
    }

    private fun showContent() {
        binding.notificationsContainer.visibility = View.VISIBLE
        binding.indeterminateBar.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        // Registered in onCreate with the fragment as owner, so each LiveData gets one observer
        // per fragment instance.
        viewModel.notifications.observe(this, { showNotifications(it) })
        viewModel.onException().observe(this, { handleException(it) })
        viewModel.onError().observe(this, { handleGenericError(it) })
    }

    private fun setupRecyclerView() {
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
        val llm = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.canScrollVertically(1).not()) {
                    // Another page is assumed only when the loaded count is a whole multiple of
                    // pageSize. For example, 40 items gives 40 % 20 == 0, so page 3 is requested.
                    // 47 items means the last page was short, so no request is sent.
                    val nextPage = (adapter.items.size % pageSize == 0)
                    if (!adapter.showFooter and nextPage and (!endReached and !loading)) {
                        // The footer is shown only for later pages, not while the first page
                        // loads.
                        if (page > 1) {
                            // Captured before showFooter is set, so the notified position is one
                            // past the rows counted so far.
                            val itemCount = adapter.itemCount
                            adapter.showFooter = true
                            adapter.notifyItemChanged(itemCount)
                        }
                        if (!endReached) {
                            loading = true
                            viewModel.loadNotifications(pageSize, page, hasInternetConnection())
                        }
                    }
                }
            }
        })
    }

    private fun showEmptyState() {
        binding.notificationsTitle.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.noContentLayout.visibility = View.VISIBLE
    }

    private fun checkEmptyState() {
        if (page > 1 && adapter.items.isEmpty()) {
            showEmptyState()
        }
    }

    override fun handleGenericError(error: Error?) {
        super.handleGenericError(error)
        loading = false
        // Leaves endReached and page unchanged, so the next scroll to the bottom retries the same
        // page. showContent then hides the progress bar.
        if(adapter.items.isEmpty()){
            showEmptyState()
        }
        showContent()
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)
        loading = false
        // Same recovery as handleGenericError: clear loading, show the empty layout if nothing is
        // loaded, and hide the progress bar.
        if(adapter.items.isEmpty()){
            showEmptyState()
        }
        showContent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the binding from onCreateView, which runs before this callback.
        setupRecyclerView()
        val user = UserManager.instance.userElement
        AnalyticsManager.instance.trackEvent(
            AnalyticsManager.Category.Notifications,
            AnalyticsManager.Action.OnNotificationCenterVisualized,
            user?.id?.let { hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to it) }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be attached to NotificationsCenterActivity; any other host makes this
        // cast throw.
        listener = context as NotificationsCenterActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate must run before the callbacks that use viewModel, since they read it without a
        // check.
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NotificationCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        // Clears the list on every start, so items loaded earlier are fetched again rather than
        // kept.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loading = true
        // Reloads every page seen so far in one request. For example, after two successful loads
        // page is 3, so this asks for 60 items starting at page 1.
        viewModel.fetchNotifications(pageSize * page, 1, hasInternetConnection())
        super.onStart()
    }
}

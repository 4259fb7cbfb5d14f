/*
 * Shows one wallpaper entry as a vertical list and hands the user's picks to the hosting activity.
 * newInstance stores the id, onCreate reads it back, gets the view model and subscribes to its
 * LiveData. After onCreateView has inflated the binding, onActivityCreated wires the toolbar and
 * adapter and starts the load. Results then come back through renderWallpaper, which refills the
 * shared lazy adapter.
 */
package it.galvenex.sl.ui.fragments.wallpaper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.WallpaperBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.wallpaper.WallpaperActivity
import it.galvenex.sl.ui.adapters.wallpaper.WallpaperAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.wallpaper.listener.WallpaperListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.wallpaper.WallpaperViewModel

class WallpaperFragment : BaseFragment() {

    companion object {
        private const val ARG_WALLPAPER_ID = "arg_wallpaperId"

        fun newInstance(wallpaperId: String): WallpaperFragment =
            WallpaperFragment().apply {
                arguments = Bundle().apply { putString(ARG_WALLPAPER_ID, wallpaperId) }
                // Setting the field as well as the argument makes the id usable at once, while the
                // Bundle copy survives fragment recreation.
                this.wallpaperId = wallpaperId
            }
    }

    /**
     * Makes onLoadingChanged act only on its first call; later loading toggles are ignored.
     */
    private var hasLoaded = false
    private lateinit var binding: WallpaperBinding
    private lateinit var viewModel: WallpaperViewModel
    private lateinit var listener: WallpaperListener
    private lateinit var wallpaperId: String

    /**
     * Created on first use in setupView or renderWallpaper, so the listener, viewModel and binding
     * its callbacks reach are already initialized by then.
     */
    private val adapter by lazy {
        WallpaperAdapter(
            ArrayList(),
            null,
            object : WallpaperAdapter.WallpaperListener {
                override fun onItemClicked(id: String, component: String) {
                    openMenuItem(id, component)
                }

                override fun onItemPreview(imageId: String) {
                    // Passes the activity both the tapped image id and the id of the wallpaper
                    // entry that owns it.
                    listener.onWallpaperChosen(imageId, wallpaperId)
                    // Track item selection
                    AnalyticsManager.instance.trackEvent(
                        AnalyticsManager.Category.HomeFeed,
                        AnalyticsManager.Action.OnItemSelected,
                        hashMapOf<AnalyticsManager.Parameter, String?>(
                            AnalyticsManager.Parameter.TYPE to "wallpaper",
                            AnalyticsManager.Parameter.TITLE to viewModel.getWallpaperTitle()
                        ).apply {
                            // The user id is added only when a user element with an id exists;
                            // otherwise the event has just type and title.
                            UserManager.instance.userElement?.id?.let { id ->
                                this[AnalyticsManager.Parameter.KERING_ID] = id
                            }
                        }
                    )
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    if (!hasLoaded) {
                        hasLoaded = true
                        if (isLoading) {
                            binding.toolbar.backButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_back))
                        } else {
                            binding.toolbar.backButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_back))
                        }
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a WallpaperActivity, since any other context makes this cast throw.
        listener = context as WallpaperActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to an empty id.
            wallpaperId = it.getString(ARG_WALLPAPER_ID) ?: ""
        }
        // Scoped to this fragment, so the same view model is returned after a configuration
        // change.
        this.viewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)
        // Observing with the fragment as owner means values are delivered only while it is at
        // least started, after the view exists.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the fragment manager adds the returned root itself.
        binding = WallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupView() {
        with(binding) {
            toolbar.backButton.setOnClickListener(::onCloseClick)

            // Keeps the app bar drawn above the list.
            appBarLayout.bringToFront()

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // Images are requested at half the screen width, so a 1080 px wide screen asks for
            // 540. The connectivity state is passed along too.
            viewModel.loadWallpaper(wallpaperId, SlUtils.getScreenWidth(activity as BaseActivity) / 2, hasInternetConnection())

            if (viewModel.mustShowExplainerSection(SectionExplainerType.Wallpaper)) {
                // The activity gets the view model only when an explainer section is due.
                listener.bindViewModel(viewModel)
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        with(viewModel) {
            getWallpaperLiveData().observe(this@WallpaperFragment, ::renderWallpaper)
            onException().observe(this@WallpaperFragment, ::handleException)
            onError().observe(this@WallpaperFragment, ::handleGenericError)
        }
    }

    private fun renderWallpaper(wallpaper: WallpaperQuery.Wallpaper?) {
        // Runs for both outcomes, so the spinner always disappears once a result arrives.
        showContentState()

        if (wallpaper != null) {
            with(adapter) {
                // Clearing and then adding replaces the whole list, and notifyDataSetChanged
                // redraws every row because no diff is computed.
                items.clear()
                items.addAll(wallpaper.wallpapers)
                setFooter(wallpaper.footer?.footerElement)
                notifyDataSetChanged()
            }
        } else {
            // A null wallpaper leaves any earlier items in place and shows the no-contents
            // message.
            showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_constant_no_contents_available))
        }
    }

    /**
     * Swaps the loading bar for the wallpaper layout.
     */
    private fun showContentState() {
        with(binding) {
            wallpaperLayout.visibility = View.VISIBLE
            indeterminateBar.visibility = View.GONE
        }
    }
}

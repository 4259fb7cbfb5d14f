/*
 * Shows one rive droite entry as a styled full screen: onViewCreated gets two view models,
 * observes their LiveData, then shows the busy indicator and asks RiveDroiteViewModel to fetch
 * entries for the id from the arguments. When data arrives, only the first entry is used to set
 * the background colour or image, the title image, the tint of the text and toolbar, and a content
 * link with tracking parameters appended. Background images load through Glide with
 * BackgroundImageListener, which retries once with the logo URL on failure and hides the busy
 * indicator when it finishes. Tapping the checkbox hands the stored link to the hosting activity
 * through RiveDroiteListener.
 */
package it.galvenex.sl.ui.fragments.rivedroite

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.databinding.RiveDroiteFragmentBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.RiveDroitesQuery
import it.galvenex.sl.type.BackgroundType
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.rivedroite.RiveDroiteActivity
import it.galvenex.sl.ui.fragments.base.NavigationFragment
import it.galvenex.sl.ui.fragments.rivedroite.listeners.RiveDroiteListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel
import it.galvenex.sl.viewmodels.rivedroite.RiveDroiteViewModel

class RiveDroiteFragment : NavigationFragment() {

    private lateinit var binding: RiveDroiteFragmentBinding
    /**
     * Set in onAttach by casting the context to RiveDroiteActivity, so attaching to any other host
     * throws ClassCastException.
     */
    private lateinit var listener: RiveDroiteListener
    /**
     * Stays null when newInstance got a null or empty id, because no arguments are set; becomes ""
     * only if arguments exist without the key.
     */
    private var riveDroiteId: String? = null
    /**
     * Null until a non-empty content link arrives, and checkbox taps do nothing while it is null.
     */
    private var contentUri: Uri? = null
    private lateinit var viewModel: RiveDroiteViewModel
    private lateinit var notificationsViewModel: AccountViewModel

    /**
     * Retries at most once: a failed URL that differs from SlUtils.getLogoUrl(), ignoring case,
     * triggers one load of the logo, and if the logo itself fails, loading just stops with the
     * indicator hidden.
     */
    private class BackgroundImageListener(
        private val url: String,
        private val fragment: RiveDroiteFragment,
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            e?.printStackTrace()
            // Posting defers the fallback request until the current failure callback has returned.
            Handler(Looper.getMainLooper()).post {
                handleImageFallback(url, fragment)
            }
            // False leaves the failure for Glide to handle in its usual way.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true tells Glide the resource was handled, so the bitmap is set here
            // rather than by Glide's target.
            fragment.hideBusyIndicator()
            fragment.binding.backgroundImage.setImageBitmap(resource)
            return true
        }

        private fun handleImageFallback(url: String, fragment: RiveDroiteFragment) {
            if (!url.equals(SlUtils.getLogoUrl(), true)) {
                fragment.loadBackgroundImage(SlUtils.getLogoUrl())
            } else {
                fragment.hideBusyIndicator()
            }
        }
    }

    companion object {
        fun newInstance(riveDroiteId: String?): RiveDroiteFragment {
            return RiveDroiteFragment().apply {
                if (!riveDroiteId.isNullOrEmpty()) {
                    arguments = Bundle().apply {
                        putString("rive_droite_id_param", riveDroiteId)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as RiveDroiteActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            riveDroiteId = it.getString("rive_droite_id_param") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RiveDroiteFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        attachBottomNavigation(binding.bottomNavigation)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.apply {
            // Reselects the bottom navigation item each time the screen resumes.
            bottomNavigation.setSelectedItem(4)
            // Runs after onViewCreated, so the lateinit notificationsViewModel is already set.
            notificationsViewModel.requestNotifications(NotificationType.SIZES)
            chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[RiveDroiteViewModel::class.java]
        notificationsViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        observeViewModels()
        setupListeners()

        val userElement = UserManager.getInstance().userElement
        // Null when there is no user or user id; the event is still tracked without parameters.
        val parameters =
            userElement?.id?.let { hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.KERING_ID to it) }

        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.RiveDroite,
            AnalyticsManager.Action.onRiveDroiteVisualized,
            parameters
        )
    }

    private fun setNotificationBadgeVisible(count: Int) {
        if (count > 0) {
            binding.toolbar.notificationsMarker.visibility = View.VISIBLE
        } else {
            binding.toolbar.notificationsMarker.visibility = View.GONE
        }
    }

    /**
     * Only the first entry is applied; null data or an empty list shows the no-content text and
     * hides the checkbox.
     */
    private fun onDataLoaded(data: RiveDroitesQuery.Data?) {
        if (data == null || data.riveDroite.isEmpty()) {
            binding.apply {
                noContentText.visibility = View.VISIBLE
                visitWebsiteCheckBox.visibility = View.GONE
            }
        } else {
            data.riveDroite.firstOrNull()?.let { riveDroite ->
                applyBackground(riveDroite)
                loadTextImage(riveDroite)
                setContentLink(riveDroite.contentLink)
                applyTextColor(riveDroite)
            }
        }
    }

    /**
     * Example: "page?id=1" becomes "page?id=1&utm_source=...", while "page" becomes
     * "page?utm_source=...". A null or empty link leaves any earlier contentUri unchanged.
     */
    private fun setContentLink(contentUrl: String?) {
        contentUrl?.let {
            if (it.isNotEmpty()) {
                contentUri = if (it.contains("?")) {
                    Uri.parse(it + "&utm_source=slapp&utm_medium=app&utm_content=branding_organic")
                } else {
                    Uri.parse(it + "?utm_source=slapp&utm_medium=app&utm_content=branding_organic")
                }
            }
        }
    }

    private fun applyBackground(riveDroite: RiveDroitesQuery.RiveDroite) {
        // For IMAGE, the busy indicator is hidden later by BackgroundImageListener; the fallback
        // branch paints white and leaves the indicator as it is.
        when (riveDroite.backgroundType) {
            BackgroundType.HEX -> {
                binding.backgroundImage.visibility = View.GONE
                val backgroundColor = normalizeColor(riveDroite.background, "#ffffff")
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, even
                // after padding.
                binding.riveLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                hideBusyIndicator()
            }

            BackgroundType.IMAGE -> {
                binding.backgroundImage.visibility = View.VISIBLE
                loadBackgroundImage(riveDroite.background)
            }

            else -> {
                binding.backgroundImage.visibility = View.GONE
                binding.riveLayout.setBackgroundColor(Color.WHITE)
            }
        }
    }

    // Short colors are padded up to seven characters by repeating the last character
    private fun normalizeColor(color: String?, default: String): String {
        // For a six-character value such as "#12345", the loop appends the last character once,
        // giving "#123455". Color.parseColor reads that as #RRGGBB.
        return if (color == null || color.length < 2) {
            // Null or one-character values fall back to the caller's default.
            default
        } else if (color.length < 7) {
            var padded = color
            // Appends 7 minus the length characters, each a copy of the current last one; "#abc"
            // grows to "#abcc", "#abccc", then "#abcccc". Values of seven or more characters, such
            // as "#AARRGGBB", are returned unchanged.
            for (length in color.length until 7) {
                padded += padded[length - 1]
            }
            padded
        } else {
            color
        }
    }

    private fun applyTextColor(riveDroite: RiveDroitesQuery.RiveDroite) {
        // Black is the default; the same colour tints the checkbox, both toolbar buttons and the
        // notification marker.
        val textColor = normalizeColor(riveDroite.textColor, "#000000")
        val color = Color.parseColor(textColor)
        val colorStateList = ColorStateList.valueOf(color)

        binding.apply {
            visitWebsiteCheckBox.buttonTintList = colorStateList
            visitWebsiteCheckBox.setTextColor(color)
            toolbar.accountButton.imageTintList = colorStateList
            toolbar.backButton.imageTintList = colorStateList
            toolbar.notificationsMarker.backgroundTintList = colorStateList
        }
    }

    /**
     * Called by applyBackground and again by the listener's logo fallback, each time with a new
     * listener bound to the URL being loaded.
     */
    private fun loadBackgroundImage(imageUrl: String) {
        Glide.with(binding.backgroundImage.context)
            .asBitmap()
            .load(imageUrl)
            .dontAnimate()
            .centerCrop()
            .listener(BackgroundImageListener(imageUrl, this))
            .into(binding.backgroundImage)
    }

    private fun loadTextImage(riveDroite: RiveDroitesQuery.RiveDroite) {
        val textUrl: String = riveDroite.textURL

        // An empty textURL hides the title image instead of loading it.
        if (textUrl.isNotEmpty()) {
            binding.titleImage.visibility = View.VISIBLE

            Glide.with(binding.root.context)
                .load(textUrl)
                .into(binding.titleImage)
        } else {
            binding.titleImage.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        // The busy indicator is shown before the fetch starts; every success, exception or error
        // path that hides it runs afterwards.
        showBusyIndicator()

        // The context is cast to BaseActivity to read the screen width, which is passed with the
        // id and connectivity state to the view model.
        val screenWidth = SlUtils.getScreenWidth(context as BaseActivity)
        viewModel.fetchRiveDroites(riveDroiteId, screenWidth, hasInternetConnection())
        binding.visitWebsiteCheckBox.setOnClickListener { onSwitchClicked(it) }
        binding.toolbar.backButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun observeViewModels() {
        // Observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.getRiveDroitesLiveData().observe(viewLifecycleOwner) { data ->
            onDataLoaded(data)
        }

        viewModel.onException().observe(viewLifecycleOwner) { error ->
            hideBusyIndicator()
            handleException(error)
        }

        viewModel.onError().observe(viewLifecycleOwner) { error ->
            hideBusyIndicator()
            handleGenericError(error)
        }

        notificationsViewModel.errorData.observe(viewLifecycleOwner) { count ->
            setNotificationBadgeVisible(count as Int)
        }
    }

    private fun onSwitchClicked(view: View) {
        // Forces the checkbox to checked, so a tap never unchecks it.
        binding.visitWebsiteCheckBox.isChecked = true
        contentUri?.let { listener.onVideoUriSelected(it) }
    }

    private fun onCloseClicked(view: View) {
        // Closing goes through dismiss() from the base fragment.
        dismiss()
    }

    private fun hideBusyIndicator() {
        binding.appBusyIndicator.root.visibility = View.GONE
    }

    private fun showBusyIndicator() {
        binding.appBusyIndicator.root.visibility = View.VISIBLE
    }
}

/*
 * Shows one wallpaper image taken from a collection and lets the user save it to the device.
 * onCreate reads the two ids back from the arguments and subscribes to the view model's wallpaper
 * LiveData. onCreateView then asks the view model to load the collection, and each emitted
 * collection goes to loadWallpaperImage. That method picks the image whose id equals
 * requestedImageId, loads it with Glide and picks the back icon from the bitmap's top-left corner.
 * The download button checks storage and permission before downloadWallpaper saves the image,
 * tells the host activity and logs an analytics event.
 */
package it.galvenex.sl.ui.fragments.wallpaper

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.WallpaperDownloadBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.WallpaperQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.wallpaper.WallpaperActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.wallpaper.listener.WallpaperListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.wallpaper.WallpaperViewModel

class WallpaperPreviewFragment : BaseFragment() {

    /**
     * Holds the host activity; onAttach's cast throws ClassCastException if the fragment is
     * attached to anything other than a WallpaperActivity.
     */
    private lateinit var listener: WallpaperListener
    private lateinit var viewModel: WallpaperViewModel

    /**
     * Set by newInstance, which also keeps them in the fragment arguments for onCreate to read back
     * in a recreated fragment. Reading them in an instance built any other way throws.
     */
    private lateinit var wallpaperCollectionId: String
    private lateinit var requestedImageId: String
    /**
     * Null until the LiveData first emits, or when no image in the collection has
     * requestedImageId; downloadWallpaper returns early while it is null.
     */
    private var selectedWallpaper: WallpaperQuery.Wallpaper1? = null

    private lateinit var binding: WallpaperDownloadBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as WallpaperActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In a fragment recreated by the system the arguments are the only source of the ids; each
        // !! throws if its key is missing.
        arguments?.let {
            requestedImageId = it.getString("requestedImageId")!!
            wallpaperCollectionId = it.getString("wallpaperCollectionId")!!
        }
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes of this fragment.
        viewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)
        // LiveData also delivers a value it already holds when observation starts, so a recreated
        // fragment reloads the image without waiting for a new load.
        viewModel.getWallpaperLiveData().observe(this) {
            loadWallpaperImage(wallpaper = it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpaperDownloadBinding.inflate(inflater, container, false)

        // Runs on every view creation, so each new view triggers a fresh load. The host activity's
        // screen width is passed as filterByStoreId, and useCache is true only when
        // hasInternetConnection reports a connection.
        viewModel.loadWallpaper(
            wallpaperId = wallpaperCollectionId,
            filterByStoreId = SlUtils.getScreenWidth(activity as BaseActivity),
            useCache = hasInternetConnection()
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this::dismissOnClick)
        // Raises the bar to the top of its parent's drawing order so the image view cannot cover
        // it.
        binding.wallpaperBarLayout.bringToFront()
        binding.downloadButton.setOnClickListener(this::onDownloadClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * Three outcomes: if storage is not mounted, an error message is shown. If it is mounted
     * without permission, the permission is requested and the download resumes in
     * onRequestPermissionsResult. If it is mounted with permission, the download starts at once.
     */
    private fun onDownloadClick(view: View) {
        if (isExternalStorageMounted()) {
            if (!hasStoragePermission())
                requestStoragePermission()
            else
                downloadWallpaper()
        } else {
            showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.download_no_space_error))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 102 is handled; the download starts only when the first result is
            // a grant, so a denial or an empty result, as from a cancelled request, does nothing.
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    downloadWallpaper()
            }
        }
    }

    /**
     * The catch swallows every exception, so a null wallpaper hitting the !! below ends silently
     * with the progress bar still showing.
     */
    private fun loadWallpaperImage(wallpaper: WallpaperQuery.Wallpaper?) = try {
        // find returns the first image with a matching id or null; when null, Glide is handed a
        // null URL.
        selectedWallpaper = wallpaper!!.wallpapers.find { it.id == requestedImageId }

        Glide.with(requireContext())
                .asBitmap()
                .load(selectedWallpaper?.imageURL)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // Returning false leaves the failure to Glide's own handling; the progress
                        // bar is not hidden on this path.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            binding.downloadImage.setImageBitmap(resource)
                            detectColors(resource)
                        }
                        // Progress is hidden and the layout shown even when resource is null.
                        binding.progressBar.visibility = View.GONE
                        binding.downloadLayout.visibility = View.VISIBLE
                        // Returning true marks the result as handled, so Glide does not set it on
                        // the target; the setImageBitmap call above is what displays it.
                        return true
                    }
                })
                .into(binding.downloadImage)
    } catch (exception: Exception) {
    }

    private fun detectColors(bitmap: Bitmap) {
        // onDarkColor sets the ic_back icon and onLightColor sets ic_back_black, based on the
        // small top-left area of the loaded bitmap.
        ColorDetector(object : ColorDetector.ColorDetectorCallback {

            override fun onDarkColor() {
                binding.toolbar.backButton.setImageResource(R.drawable.ic_back)
            }

            override fun onLightColor() {
                binding.toolbar.backButton.setImageResource(R.drawable.ic_back_black)
            }

        }, bitmap, ColorDetector.Corner.SMALL_TOP_LEFT)
    }

    private fun downloadWallpaper() {
        // Returns when no image is selected or it has no URL; an empty URL is skipped by the next
        // check.
        val imageURL = selectedWallpaper?.imageURL ?: return

        if (imageURL.isNotEmpty()) {
            // Nothing below runs unless downloadImage returns true, so a failed save shows nothing
            // and tracks nothing. Every download passes the same file name.
            if (downloadImage(imgUrl = imageURL, fileName = "brand_picture")) {

                // Only the first successful download ever calls showWallpaperSaved, and the flag is set
                // before it. Every later download shows the banner instead.
                if (!PrefHelper.instance.wallpaperDownloaded) {
                    PrefHelper.instance.wallpaperDownloaded = true
                    listener.showWallpaperSaved()
                } else {
                    val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.wallpapers_dowloaded_banner_label)
                    // Both visibility callbacks are empty, so the banner has no follow-up action.
                    listener.showText(
                        Spannable.Factory.getInstance().newSpannable(message),
                        object : VisibilityListener {
                            override fun onHide() {
                                // Do nothing
                            }

                            override fun onShow() {
                            }
                        }
                    )
                }

                // One event per successful download. TITLE is put even when null, as the map's
                // values are nullable, while KERING_ID is added only when the current user has a
                // non-null id.
                AnalyticsManager.instance.trackEvent(
                    category = Category.HomeFeed,
                    action = Action.OnDownloadWallpaper,
                    map = hashMapOf<Parameter, String?>().apply {
                        put(Parameter.TITLE, viewModel.getWallpaperTitle())
                        UserManager.instance.userElement?.id?.let {
                            put(Parameter.KERING_ID, it)
                        }
                    }
                )
            }
        }
    }

    companion object {

        fun newInstance(requestedImageId: String, wallpaperCollectionId: String): WallpaperPreviewFragment {
            return WallpaperPreviewFragment().apply {
                this.requestedImageId = requestedImageId
                this.wallpaperCollectionId = wallpaperCollectionId
                // These keys must stay equal to the ones onCreate reads back.
                arguments = Bundle().apply {
                    putString("requestedImageId", requestedImageId)
                    putString("wallpaperCollectionId", wallpaperCollectionId)
                }
            }
        }
    }

}

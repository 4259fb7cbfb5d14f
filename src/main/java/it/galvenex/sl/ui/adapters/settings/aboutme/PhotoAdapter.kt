/*
 * Shows one row with the user's profile picture and an edit button. Binding chooses between a
 * placeholder and a Glide load based on photoUrl. The holder loads either a local file or a remote
 * URL, and on success or failure it ends by calling PhotoListener.onPhotoLoaded. The edit button
 * forwards to onPhotoClick, and creating a holder logs one analytics event.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeProfilePicBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import java.io.File

class PhotoAdapter(private var listener: PhotoListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on each bind. A null or empty value shows the placeholder instead of loading an image.
     */
    var photoUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding =
            SettingsAboutMeProfilePicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PhotoViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PhotoViewHolder, position)
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun bindItem(viewHolder: PhotoViewHolder, ignore: Int) {
        // isNullOrEmpty covers both null and an empty string, so an empty URL never reaches Glide.
        if (photoUrl.isNullOrEmpty()) {
            viewHolder.showPlaceholder()
        } else {
            photoUrl?.let {
                viewHolder.loadPhoto(it)
            }
        }
    }

    interface PhotoListener {
        fun onPhotoClick()
        fun onPhotoLoaded()
    }

    class PhotoViewHolder(
        private val binding: SettingsAboutMeProfilePicBinding,
        private val listener: PhotoListener
    ) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            binding.editProfileButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.editProfileButton.setOnClickListener {
                onClick(it)
            }
            // Runs once per created holder, not on each bind.
            logAnalytics()
        }

        private fun onClick(view: View) {
            listener.onPhotoClick()
        }

        private fun logAnalytics() {
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.PHOTO.toString())
                ).apply {
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
        }

        /**
         * Also serves as the failure path of loadPhoto, so onPhotoLoaded fires whether or not an
         * image was loaded.
         */
        fun showPlaceholder() {
            binding.profilePicture.setFallbackBackground()
            listener.onPhotoLoaded()
        }

        fun loadPhoto(url: String) {
            val imageRequestListener: RequestListener<Drawable> =
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true tells Glide the event is handled, so Glide does not apply
                        // its own error handling to the target. The placeholder is shown instead.
                        e?.printStackTrace()
                        showPlaceholder()
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Because true is returned, Glide does not set the drawable itself. This
                        // method resets the background and puts the image on the view.
                        binding.profilePicture.resetBackground()
                        binding.profilePicture.setImageDrawable(resource)
                        listener.onPhotoLoaded()
                        return true
                    }
                }

            val ctx = binding.root.context

            // Locally stored pictures are loaded from the file system
            if (url.contains("sl_temp_image") || url.contains("storage/emulated")) {
                Glide.with(ctx)
                    .load(File(url))
                    .listener(imageRequestListener)
                    .dontAnimate().centerCrop()
                    .into(binding.profilePicture)
            } else {
                // Only remote loads show the fallback color while loading. The file branch shows
                // nothing until the image is ready.
                Glide.with(ctx).load(url).placeholder(R.color.fallback_image_background)
                    .listener(imageRequestListener)
                    .dontAnimate().centerCrop()
                    .into(binding.profilePicture)
            }
        }
    }
}

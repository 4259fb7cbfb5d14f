/*
 * Builds a one-row header that shows the user's profile picture and name, and forwards taps to
 * AboutMeListener. The caller assigns url and userName and then rebinds. bind either starts an
 * image load or shows the fallback, and it always sets the name. Glide loads the image from a
 * local file or from a remote address depending on the path text. A request listener places the
 * loaded drawable itself or falls back to the placeholder when the load fails.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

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
import it.galvenex.databinding.LayoutMyAccountProfilePicBinding
import java.io.File

class AboutMeAdapter(private var listener: AboutMeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AboutMeListener {
        fun onEditRequested()

        fun onDeleteRequested()
    }

    /**
     * Read only during bind, so a new value has no effect until the row is rebound.
     */
    var url: String? = null
    var userName: String? = null

    /**
     * There is always exactly one row, whatever url and userName hold.
     */
    override fun getItemCount(): Int = 1

    fun bind(viewHolder: AboutMeViewHolder, position: Int) {
        // A null or empty url shows the fallback instead of starting a load.
        if (!url.isNullOrEmpty()) {
            viewHolder.loadImage(url!!)
        } else {
            viewHolder.showPlaceholder()
        }
        // A null name is shown as blank text.
        viewHolder.setName(userName ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutMeViewHolder {
        return AboutMeViewHolder(LayoutMyAccountProfilePicBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as AboutMeViewHolder, position)
    }

    class AboutMeViewHolder (
        private val binding: LayoutMyAccountProfilePicBinding,
        private val listener: AboutMeListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.myAccountSettingsBtn.setOnClickListener { onEditClick(it) }
            // Tapping the picture and tapping the welcome container both call onDeleteRequested.
            // Only the settings button calls onEditRequested.
            binding.myAccountProfilePicIV.setOnClickListener { onDeleteClick(it) }
            binding.myAccountWelcomeContainer.setOnClickListener { onRemoveClick(it) }
        }

        private fun onEditClick(view: View) {
            listener.onEditRequested()
        }

        private fun onDeleteClick(view: View) {
            listener.onDeleteRequested()
        }

        private fun onRemoveClick(view: View) {
            listener.onDeleteRequested()
        }

        fun showPlaceholder() {
            binding.myAccountProfilePicIV.setFallbackBackground()
            binding.myAccountProfilePicIV.visibility = View.VISIBLE
        }

        fun loadImage(imageAddress: String) {

            val requestListener = object : RequestListener<Drawable> {
                // Returning true tells Glide the listener has handled the result, so Glide does
                // not put the drawable on the view. That is why it is applied by hand here.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.myAccountProfilePicIV.setImageDrawable(resource)
                    binding.myAccountProfilePicIV.resetBackground()
                    binding.myAccountProfilePicIV.visibility = View.VISIBLE

                    return true
                }

                // Returning true here also stops Glide's own failure handling. The fallback
                // background from showPlaceholder is shown instead.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    e?.printStackTrace()
                    showPlaceholder()
                    return true
                }
            }

            // Images stored on the device are loaded from file, the others from their remote address
            if (imageAddress.contains("sl_temp_image") || imageAddress.contains("storage/emulated")) {
                // A path such as /storage/emulated/0/pic.jpg contains one of the two markers, so
                // it is wrapped in a File instead of being passed as a string. This branch sets no
                // placeholder.
                Glide.with(binding.root.context)
                    .load(File(imageAddress))
                    .listener(requestListener)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.myAccountProfilePicIV)
            } else {
                // Any address without either marker is handed to Glide as a string. The fallback
                // colour shows while the request is in flight.
                Glide.with(binding.root.context)
                    .load(imageAddress)
                    .placeholder(R.color.fallback_image_background)
                    .listener(requestListener)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.myAccountProfilePicIV)
            }
        }

        fun setName(userName: String) {
            binding.myAccountProfileUserNameTV.text = userName
        }
    }
}

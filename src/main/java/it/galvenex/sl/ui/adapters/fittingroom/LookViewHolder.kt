package it.galvenex.sl.ui.adapters.fittingroom

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FittingRoomItemGridBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.query.GetCustomerLooksQuery.GetCustomerLook
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder
import com.bumptech.glide.Glide

/**
 * One cell of the look grid. The picture falls back from the look image to the logo, and then to
 * the look name as text.
 */
class LookViewHolder(
    private val binding: FittingRoomItemGridBinding,
    private val listener: LookAdapter.LookClickListener)
    : SelectedProductStateViewHolder(binding.root) {

    private lateinit var look: GetCustomerLook
    private var liked = false

    init {
        binding.container.setOnClickListener(this::onItemClick)
    }

    private fun onItemClick(view: View) {
        listener.onLookClicked(look)
    }

    /**
     * Light icon when not liked, dark when liked. The liked flag lives only in this holder, not in
     * the look.
     */
    private fun toggleLike(view: View) {
        if (liked) {
            binding.lookLikeButton.background = ContextCompat.getDrawable(view.context,
                R.drawable.ic_img_like_active_light)
        } else {
            binding.lookLikeButton.background = ContextCompat.getDrawable(view.context,
                R.drawable.ic_img_like_active_dark)
        }
        liked = !liked
    }

    fun bind(look: GetCustomerLook) {
        this.look = look
        binding.lookTitle.text =
            SlUtils.instance.fromHtml(
                look.name?.uppercase(SlUtils.instance.getUserLocale()))

        binding.lookLikeButton.setOnClickListener(this::toggleLike)

        bindImage(look)

        if (!liked) {
            binding.lookLikeButton.background = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_img_like_active_light)
        } else {
            binding.lookLikeButton.background = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_img_like_active_dark)
        }
    }

    /**
     * A null or empty image URL skips loading and shows the name straight away.
     */
    private fun bindImage(look: GetCustomerLook) {
        look.imageURL.let {
            if (!it.isNullOrEmpty()) {
                loadPhoto(it, look)
            } else {
                showLookName(look)
            }
        }
    }

    private fun loadPhoto(imgUrl: String, look: GetCustomerLook) {
        binding.lookFallbackTitle.visibility = View.INVISIBLE
        binding.image.visibility = View.VISIBLE

        // Uses the application context, so Glide ties the request to the application rather than
        // to a screen's lifecycle.
        Glide.with(SLApp.instance!!.applicationContext)
            .asBitmap()
            .load(imgUrl)
            .centerCrop()
            .listener(LookImageListener(imgUrl, this@LookViewHolder, look))
            .into(binding.image)
    }

    private fun showLookName(look: GetCustomerLook) {
        // The progress bar is hidden here because no load follows the text fallback.
        binding.progressBar.visibility = View.GONE
        binding.image.visibility = View.INVISIBLE
        binding.lookFallbackTitle.text =
            look.name
        binding.lookFallbackTitle.visibility = View.VISIBLE
    }

    class LookImageListener(private val imgUrl: String,
                            private val holder: LookViewHolder,
                            private val look: GetCustomerLook): RequestListener<Bitmap?> {

        /**
         * Called when an exception occurs during a load request.
         *
         * @param e       The exception, or `null` if no exception was explicitly thrown.
         * This exception may represent multiple exceptions
         * when loading from things like a list of
         * [DataFetcher]s. To see all reasons for failure, use
         * [.logRootCauses].
         * @param model   The model we were loading when the exception occurred.
         * @param target  The [Target] that was
         * cleared as part of starting this load.
         * @param isFirstResource `true` if this exception is the first exception we
         * received trying to load this model.
         * @return `true` if the listener has handled updating
         * the target, and no update should happen, `false` to allow the
         * target to update with it's error state.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap?>,
            isFirstResource: Boolean
        ): Boolean {
            e?.printStackTrace()

            // When the logo was the URL that failed, showing the name ends the chain. Otherwise
            // the logo is tried next, posted to the main looper because it starts a new request
            // and changes views.
            if (imgUrl.equals(SlUtils.instance.getLogoUrl(), true)) {
                holder.showLookName(look)
            } else {
                Handler(Looper.getMainLooper()).post {
                    holder.loadPhoto(SlUtils.instance.getLogoUrl(), look)
                }
            }

            return false
        }

        /**
         * Called when a resource has successfully been loaded.
         * <br></br>
         * <br></br>
         *  Note - this may be called when resources are loaded in some
         * circumstances. Returning false will not prevent updating resources into the target or
         * trigger failure callbacks. Users wishing to use this method should not perform
         * animations and should ensure that calling this method twice with the same resource
         * does nothing.
         *
         *
         * <br></br>
         * <br></br>
         *
         * @param resource The loaded resource.
         * @param model    The model that was loaded.
         * @param target   The target the model was loaded into.
         * @param dataSource     The [DataSource] that the resource was loaded from.
         * @param isFirstResource `true` if this resource is the first resource loaded for
         * the given model request, `false` otherwise.
         */
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap?>,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returns true so Glide does not set the resource on the target itself; a null
            // resource leaves the image as it was.
            resource?.let {
                holder.binding.image.setImageBitmap(it)
            }

            return true
        }
    }

}

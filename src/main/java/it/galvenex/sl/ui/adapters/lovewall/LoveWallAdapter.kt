/*
 * Shows love-wall content as image tiles in a RecyclerView, with an optional loading row at the
 * end. The adapter picks the row type from showLoading. On each bind it passes the holder the
 * shared state, whether the item counts as liked (its stylecolor appears in pairs), and which
 * column it sits in. The tile holder loads the image with Glide and falls back to the logo when
 * loading fails. It samples the bitmap's corners to pick the like icon, then wires click handling
 * for the current state, and every click goes back through LoveWallListener.
 */
package it.galvenex.sl.ui.adapters.lovewall

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.LoaderLightThemeBinding
import it.galvenex.databinding.LoveWallItemBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.helpers.colordetector.ColorDetector.ColorDetectorCallback
import it.galvenex.sl.helpers.colordetector.ColorDetector.Corner
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.setMargins
import it.galvenex.sl.model.Content
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.AdapterItemState
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.likeImageView.LikeView
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder

/**
 * The adapter reads loveWallContent, state and showLoading on every count and bind, but does not
 * watch them for changes, so callers must notify it after changing any of them.
 */
class LoveWallAdapter(var loveWallContent: MutableList<Content>,
                      var state: AdapterItemState?,
                      private val listener: LoveWallListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, one extra row is counted at the end for the loader, so 5 contents give 6 rows.
     */
    var showLoading: Boolean = false

    /**
     * Positions passed to these callbacks come from the holder's layout or binding position when
     * the tap happens.
     */
    interface LoveWallListener {
        fun onItemClick(position: Int)
        fun onTryOnClick(content: Content, position: Int)
        fun onShareClick(content: Content, position: Int, bitmap: Bitmap?)
        fun onPreviewClick(content: Content)
        fun onLikeClick(product: Product, position: Int)
        fun onDislikeClick(stylecolor: String, position: Int)
    }

    /**
     * Serves as the liked set: a tile counts as liked when any pair's content has the same product
     * stylecolor. Content without a product has a null stylecolor, so it matches any pair whose
     * content also lacks one. The Bitmap half is not read here.
     */
    val pairs : MutableList<Pair<Content, Bitmap?>> = mutableListOf()
    var selectedId = ""

    override fun getItemCount
                (): Int {
            return if (showLoading) loveWallContent.size + 1 else loveWallContent.size
        }

    /**
     * Only the last row is a loader, and only while showLoading is true. With 5 contents plus
     * loading, position 5 gives type 1 and positions 0 to 4 give type 0.
     */
    override fun getItemViewType(position: Int): Int {
            return if (showLoading && position == itemCount - 1) {
                1
            } else {
                0
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder.itemViewType == 0) {
                val viewHolder = holder as LoveWallViewHolder
                // The state must be set before bind, because bind ends by applying it. A null
                // state is ignored, so the holder keeps whatever state it had from an earlier
                // bind.
                viewHolder.setState(state)

                // Linear scan of pairs on every bind, matching by stylecolor.
                var p = pairs.find{ p ->
                    p.first.productContent?.product?.stylecolor == loveWallContent[position].productContent?.product?.stylecolor
                }

                val isLiked = p != null
                // Odd positions are right-hand tiles in the grid, so position 3 gets right-column
                // margins and position 2 gets left-column margins.
                viewHolder.bind(loveWallContent[position], isLiked, position % 2 != 0)
            } else if (holder.itemViewType == 1) {
                val viewHolder = holder as LoveWallViewHolder.LoaderViewHolder
                viewHolder.bindLoading()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 gets the loader layout.
        if (viewType == 0) {
            val loveWallItemBinding: LoveWallItemBinding = LoveWallItemBinding.inflate(inflater, parent, false)
            return LoveWallViewHolder(loveWallItemBinding, listener)
        } else {
            val loaderLightThemeBinding: LoaderLightThemeBinding = LoaderLightThemeBinding.inflate(inflater, parent, false)
            return LoveWallViewHolder.LoaderViewHolder(loaderLightThemeBinding)
        }
    }

    /**
     * Also acts as the LikeView's click listener, so like taps on the tile come back through
     * onLikeClick.
     */
    class LoveWallViewHolder(private val binding: LoveWallItemBinding,
                         private val listener: LoveWallListener) :
        SelectedProductStateViewHolder(binding.root), LikeView.OnLikeClickListener {

        private lateinit var element : Content
        private lateinit var state: AdapterItemState
        /**
         * The last bitmap Glide delivered for this tile, including the logo bitmap, and the one
         * handed to onShareClick.
         */
        private var bitmap: Bitmap? = null
        private var liked: Boolean = false
        /**
         * Becomes false once an image load fails. In DEFAULT state this blocks item clicks unless
         * the product's source is PRODUCT_LOOK.
         */
        private var clickable: Boolean = true

        fun setState(state: AdapterItemState?) {
            if (state != null) {
                this.state = state
            }
        }

        /**
         * Per-item fields are reset first because holders are recycled, so a previous item's
         * bitmap or failed-load flag cannot leak into this one. The state is applied now with no
         * bitmap and applied again from onResourceReady once the image arrives.
         */
        fun bind(content: Content, isLiked: Boolean, isRightLayout: Boolean) {
            element = content
            liked = isLiked
            clickable = true
            bitmap = null
            setProductLayout(isRightLayout)
            bindContent()
            applyStateWithBitmap()
        }

        /**
         * Right and left tiles put the 2 dp offset on opposite sides, so the two columns are
         * separated by a gap. Both get a 4 dp bottom offset.
         */
        private fun setProductLayout(isRightLayout: Boolean) {
            val leftOffset = SlUtils.dpToPx(2, binding.root.context)
            val bottomOffset = SlUtils.dpToPx(4, binding.root.context)
            if (isRightLayout) {
                setMargins(binding.productLayout, leftOffset, 0, 0, bottomOffset)
            } else {
                setMargins(binding.productLayout, 0, 0, leftOffset, bottomOffset)
            }
        }


        private fun bindContent() {
            val imageUrl = getImageUrl(element)

            // A null URL only happens when a content type is present but has no picture. In that
            // case the tile shows the product's title text in place of an image.
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                binding.loveWallFallbackTitle.visibility = View.INVISIBLE
                binding.loveWallImageView.visibility = View.VISIBLE
                loadImageUrl(imageUrl)
            } else {
                binding.progress.visibility = View.GONE
                binding.loveWallImageView.visibility = View.INVISIBLE
                // Because && binds tighter than ||, the selection view is shown for SHARE whatever
                // the content is, but for REQUEST_TRY_ON only when the content holds a product.
                updateLikeColor(binding.loveWallSelectionImage, state === AdapterItemState.SHARE || state === AdapterItemState.REQUEST_TRY_ON && element.productContent != null, binding.loveWallLike, liked, null)

                element.productContent?.product?.let {
                    // Keeps the localized text up to the first ";", so "Red dress;Summer" becomes
                    // "Red dress". If there is no localized description, the plain description is
                    // used instead.
                    val value = element.productContent?.product?.localizedDescription?.description?.split(";")?.first() ?: element.productContent?.product?.description
                    binding.loveWallFallbackTitle.text = SlUtils.fromHtml(value)
                    binding.loveWallFallbackTitle.visibility = View.VISIBLE
                }
            }
        }

        private fun loadImageUrl(url: String) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .centerCrop()
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide carry out its own failure handling on the target.
                    // The retry is posted to the main looper so the view updates and the new load
                    // run after this callback returns.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()

                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // Set even when the failing URL is the logo itself. In that case no
                            // further load is attempted.
                            clickable = false

                            // Fall back to the logo unless the logo itself failed to load
                            if (!url.equals(SlUtils.getLogoUrl(), ignoreCase = true)) {
                                updateLikeColor(
                                    binding.loveWallSelectionImage,
                                    state == AdapterItemState.SHARE || state == AdapterItemState.REQUEST_TRY_ON && element.productContent != null,
                                    binding.loveWallLike,
                                    liked,
                                    null
                                )
                                loadImageUrl(SlUtils.getLogoUrl())
                            }
                        }

                        return false
                    }

                    // Returning true stops Glide from setting the resource on the target itself,
                    // so the bitmap is applied here by hand.
                    override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        bitmap = resource
                        binding.loveWallImageView.setImageBitmap(resource)
                        binding.progress.visibility = View.GONE
                        binding.productLayout.visibility = View.VISIBLE
                        updateLikeColor(
                            binding.loveWallSelectionImage,
                            state == AdapterItemState.SHARE || state == AdapterItemState.REQUEST_TRY_ON && element.productContent != null,
                            binding.loveWallLike,
                            liked,
                            if (url == SlUtils.getLogoUrl()) null else resource
                        )
                        applyStateWithBitmap(if (url == SlUtils.getLogoUrl()) null else resource)
                        return true
                    }
                })
                .into(binding.loveWallImageView)
        }


        /**
         * Content types are checked in a fixed order: product, look, image, campaign. The first
         * one present decides the URL even when it yields null, and content with none of them gets
         * the logo URL.
         */
        private fun getImageUrl(content: Content?): String? {
            val imageUrl: String?

            when {
                content?.productContent != null -> {
                    imageUrl = content.productContent?.product?.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium")
                }
                content?.lookContent != null -> {
                    imageUrl = content.lookContent?.imgURL?.firstOrNull()
                }
                content?.imageContent != null -> {
                    imageUrl = content.imageContent?.imgURL?.firstOrNull()
                }
                content?.campaignContent != null -> {
                    imageUrl = content.campaignContent?.imgURL?.firstOrNull()
                }
                else -> {
                    imageUrl = SlUtils.getLogoUrl()
                }
            }

            return imageUrl
        }

        /**
         * The bitmap parameter shadows the field, so the SHARE click reads this.bitmap at tap time
         * and not the value passed here. Listeners are set again on every call because holders are
         * recycled.
         */
        private fun applyStateWithBitmap(bitmap: Bitmap? = null) {
            when (state) {
                AdapterItemState.REQUEST_TRY_ON -> {
                    if(element.productContent != null) {
                        binding.loveWallLike.visibility = View.VISIBLE
                        binding.like.visibility = View.VISIBLE
                        val product : Product = element.productContent?.product!!
                        // This holder is the like view's listener, and the like view samples the
                        // bottom-right corner of the bitmap when one is given.
                        binding.like.bindWithColors(product, true, this, bitmap, Corner.BOTTOM_RIGHT)

                        binding.loveWallImageView.setOnClickListener {
                            listener.onTryOnClick(element, layoutPosition)
                        }
                    } else {
                        binding.loveWallLike.visibility = View.GONE
                        binding.like.visibility = View.GONE
                        binding.loveWallImageView.setOnClickListener(null)
                    }

                    binding.loveWallLike.setOnClickListener {
                        listener.onPreviewClick(element)
                    }

                }
                AdapterItemState.SHARE -> {
                    binding.loveWallLike.visibility = View.GONE
                    binding.loveWallImageView.setOnClickListener { view ->
                        listener.onShareClick(element, layoutPosition, this.bitmap)
                    }

                }
                AdapterItemState.DEFAULT -> {
                    binding.loveWallLike.visibility = View.VISIBLE
                    binding.loveWallSelectionImage.visibility = View.GONE
                    binding.root.setOnClickListener {
                        // The tap is dropped only after a failed image load, and never for
                        // products whose source is PRODUCT_LOOK.
                        if(!clickable && element.productContent?.source != LoveWallProductSource.PRODUCT_LOOK) {
                            return@setOnClickListener
                        }
                        listener.onItemClick(layoutPosition)
                    }
                    binding.loveWallLike.setOnClickListener {
                        listener.onPreviewClick(element)
                    }

                }
                else -> {}
            }
        }

        /**
         * One ColorDetector samples the bottom-right corner to choose the like button's drawable.
         * A second, made only when the selection view is visible, samples the bottom-left corner
         * to set its check state. Each detector reports light or dark for its corner through the
         * callback.
         */
        private fun updateLikeColor(view: View, isVisible: Boolean, likeButton: View,
                                    isLiked: Boolean, bitmap: Bitmap?) {
            val likeColorDetector = ColorDetector(object : ColorDetectorCallback {
                override fun onLightColor() {
                    applyBackground(likeButton, BackgroundColor.LIGHT)
                }

                override fun onDarkColor() {
                    applyBackground(likeButton, BackgroundColor.DARK)
                }
            }, bitmap, Corner.BOTTOM_RIGHT)

            if (isVisible) {
                val selectedColorDetector = ColorDetector(object : ColorDetectorCallback {
                    override fun onLightColor() {
                        bindCheckState(view, isLiked, BackgroundColor.LIGHT)
                    }

                    override fun onDarkColor() {
                        bindCheckState(view, isLiked, BackgroundColor.DARK)
                    }
                }, bitmap, Corner.BOTTOM_LEFT)
            }
        }

        /**
         * Uses a black heart on light backgrounds and a white heart on dark ones, so the icon
         * stands out from the image.
         */
        protected open fun applyBackground(view: View, backgroundColor: BackgroundColor) {
            val background = if (backgroundColor === BackgroundColor.LIGHT) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_like_filled_black)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_like_filled_white)
            }

            view.setBackground(background)
        }

        /**
         * isLiked is the state before the tap, so tapping a liked product reports a dislike by
         * stylecolor and tapping an unliked one reports a like.
         */
        override fun onLikeClick(product: Product, view: ImageButton, isLiked: Boolean) {
            if (isLiked) {
                listener.onDislikeClick(product.stylecolor, bindingAdapterPosition)
            } else {
                listener.onLikeClick(product, bindingAdapterPosition)
            }
        }

        class LoaderViewHolder(loaderLightThemeBinding: LoaderLightThemeBinding) : RecyclerView.ViewHolder(loaderLightThemeBinding.root) {

            // The loading row has no data to bind
            fun bindLoading() {}
        }

    }


}

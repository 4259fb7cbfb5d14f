/*
 * A catalogue header view that inflates its layout once and then, for each Header, either loads a
 * cropped bitmap into the header image at one of two heights or hides the image and pads the root.
 * The callback set through setCallBackColor receives the loaded bitmap, or null when loading fails
 * or the header has no image. So setCallBackColor must run before setupHeader: for image headers
 * Glide makes the call later, and for NO_HEADER it comes at once. The title text is set in every
 * case.
 */
package it.galvenex.sl.views.catalougue

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.LayoutHeaderBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.setPaddings
import it.galvenex.sl.model.plp.Header
import it.galvenex.sl.type.HeaderType

class PLPHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Holds the inflated layout, which is attached to this view as its parent.
     */
    private var binding: LayoutHeaderBinding

    // Receives the loaded header bitmap, or null when there is none
    private lateinit var callBackColor: (Bitmap?) -> Unit

    init {
        binding = LayoutHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCallBackColor(callback: (Bitmap?) -> Unit) {
        callBackColor = callback
    }

    fun setupHeader(header: Header) {
        when (header.config) {
            HeaderType.SMALL_HEADER -> {
                // Glide ties this request to the view's context, and the image is center-cropped
                // before the listener receives it.
                Glide.with(context)
                    .asBitmap()
                    .load(header.headerImage)
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            callBackColor(null)
                            // Returning false lets Glide carry on with its usual failure handling
                            // of the target after the callback has been told there is no bitmap.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Because this listener returns true, Glide does not put the bitmap on
                            // the target itself, so it is set here by hand before being handed to
                            // the callback.
                            binding.headerImage.setImageBitmap(
                                resource
                            )
                            callBackColor(resource)
                            return true
                        }
                    })
                    .into(binding.headerImage)
                // The title gets start and bottom padding from 20 and 12 passed through dpToPx,
                // the same values as for LARGE_HEADER.
                binding.headerTitle.setPaddings(
                    20.dpToPx(binding.root.context),
                    0,
                    0,
                    12.dpToPx(binding.root.context)
                )
                binding.headerImage.layoutParams.apply {
                    // Only the height in the existing layout params changes: 271 through dpToPx
                    // here, against 320 for LARGE_HEADER.
                    height = 271.dpToPx(binding.root.context)
                }
            }
            HeaderType.LARGE_HEADER -> {
                // Same request and listener behavior as SMALL_HEADER; only the image height below
                // differs.
                Glide.with(binding.root.context)
                    .asBitmap()
                    .load(header.headerImage)
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            callBackColor(null)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.headerImage.setImageBitmap(resource)
                            callBackColor(resource)
                            return true
                        }
                    })
                    .into(binding.headerImage)
                binding.headerTitle.setPaddings(
                    20.dpToPx(binding.root.context),
                    0,
                    0,
                    12.dpToPx(binding.root.context)
                )
                binding.headerImage.layoutParams.apply {
                    height = 320.dpToPx(binding.root.context)
                }
            }
            HeaderType.NO_HEADER -> {
                // With no image, the root gets a fixed height of 80 through dpToPx, and the image
                // is set to GONE so it takes no space in the layout.
                binding.rootLayout.layoutParams.apply {
                    height = 80.dpToPx(binding.root.context)
                }
                binding.headerImage.visibility = GONE
                binding.rootLayout.setPaddings(
                    20.dpToPx(binding.root.context),
                    18.dpToPx(binding.root.context),
                    20.dpToPx(binding.root.context),
                    36.dpToPx(binding.root.context)
                )
                // The title is set to black only in this branch; the image branches leave its
                // color unchanged.
                binding.headerTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_black))
                // Unlike the image branches, this call is synchronous, so the callback learns at
                // once that there is no bitmap.
                callBackColor(null)
            }
            // Only the image is hidden here: no padding or height change and no callback, and any
            // unlisted type changes nothing.
            HeaderType.UNKNOWN__ -> binding.headerImage.visibility = GONE
            else -> {}
        }
        // Runs after every branch, including the image ones whose loads may still be pending.
        binding.headerTitle.text = header.headerLabel
    }
}

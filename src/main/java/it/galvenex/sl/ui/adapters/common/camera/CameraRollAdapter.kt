/*
 * Shows a list of local image files as thumbnails and reports taps through OnImageSelectedListener
 * with the tapped image's path. The adapter holds the current image list and a selectable flag.
 * Both are replaced through setters that do not notify the RecyclerView, so changes appear only
 * after the items are bound again. getItemViewType marks every third position, and
 * onCreateViewHolder turns that type into a holder that clears its end margin. Each holder loads
 * its file with Glide, colours its selection overlay from the item's selectorValue and asks
 * ColorDetector whether the check mark should use the dark or light style.
 */
package it.galvenex.sl.ui.adapters.common.camera

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.LayoutCameraRollImageBinding
import it.galvenex.sl.helpers.colordetector.ColorDetector
import it.galvenex.sl.model.enums.BackgroundColor
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.views.selectedproductstateviewholder.SelectedProductStateViewHolder
import java.io.File

class CameraRollAdapter(
    private var images: List<CameraImageSelector.ImageSelector>,
    private var selectable: Boolean,
    private val listener: OnImageSelectedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setSelectable(boolean: Boolean) {
        this.selectable = boolean
    }

    override fun getItemCount() = images.size

    override fun getItemViewType(position: Int): Int {
        // Returns 1 when the one-based position is a multiple of three, so positions 2, 5 and 8
        // give 1 while 0, 1, 3 and 4 give 0; the first check holds for any non-negative position.
        return if ((position + 1) > 0 && (position + 1) % 3 == 0) 1 else 0
    }

    fun setImages(images: List<CameraImageSelector.ImageSelector>) {
        this.images = images
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CameraImageViewHolder).bind(images[position], selectable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val now = LayoutCameraRollImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        // Both view types inflate the same layout; type 1 only sets gridLayout, which makes bind
        // set the end margin to zero.
        return if (viewType == 1) CameraImageViewHolder(now, listener, true) else CameraImageViewHolder(now, listener, false)
    }

    interface OnImageSelectedListener {

        fun onImageSelected(path: String)
    }

    class CameraImageViewHolder(
        private val binding: LayoutCameraRollImageBinding,
        private val listener: OnImageSelectedListener,
        private val gridLayout: Boolean,
    ) : SelectedProductStateViewHolder(binding.root) {
        fun bind(imageSelector: CameraImageSelector.ImageSelector, selectable: Boolean) {
            if (gridLayout) {
                // The cast requires the RecyclerView to use a GridLayoutManager, since any other
                // layout manager's params make it throw ClassCastException; reassigning
                // layoutParams applies the changed margin.
                val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.marginEnd = 0
                itemView.layoutParams = layoutParams
            }

            Glide.with(itemView.context)
                .asBitmap()
                .load(File(imageSelector.image))
                .centerCrop()
                .into(binding.cameraRollImage)

            updateSelection(imageSelector.selectorValue)

            // A tap is passed on while selection is open, and otherwise only for an image that is
            // already selected.
            binding.cameraRollImage.setOnClickListener {
                if (selectable || imageSelector.selectorValue) {
                    listener.onImageSelected(imageSelector.image)
                }
            }
        }


        private fun updateSelection(selected: Boolean) {
            if (selected) {
                binding.cameraRollImageSelector.setBackgroundColor(
                    itemView.context.resources.getColor(
                        R.color.sl_camera_roll_selected_img,
                        null,
                    ),
                )

                // The detector gets no bitmap here and is asked about the bottom-right corner; its
                // callback picks DARK or LIGHT for bindCheckState, keeping the selected flag
                // passed in.
                detectBackgroundColor(binding.imageSelector, true, null)
            } else {
                binding.cameraRollImageSelector.setBackgroundColor(
                    itemView.context.resources.getColor(
                        android.R.color.transparent,
                        null,
                    ),
                )

                detectBackgroundColor(binding.imageSelector, false, null)
            }
        }

        private fun detectBackgroundColor(view: View, selected: Boolean, bitmap: Bitmap?) {
            ColorDetector(object : ColorDetector.ColorDetectorCallback {
                override fun onDarkColor() {
                    bindCheckState(view, selected, BackgroundColor.DARK)
                }

                override fun onLightColor() {
                    bindCheckState(view, selected, BackgroundColor.LIGHT)
                }
            }, bitmap, ColorDetector.Corner.BOTTOM_RIGHT)
        }
    }
}

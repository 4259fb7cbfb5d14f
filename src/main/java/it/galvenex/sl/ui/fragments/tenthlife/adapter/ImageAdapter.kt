/*
 * Pages through a fixed list of drawables, one tutorial-step view per drawable. The list is taken
 * once at construction and the item count is its size, so every position indexes within it.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TutorialStepBinding

class ImageAdapter(private val image: List<Drawable>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = TutorialStepBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Holders are reused, so each bind replaces the image left by the previous drawable.
        val drawable = image[position]
        holder.bindImage(drawable)
    }

    override fun getItemCount(): Int = image.size

    class ImageViewHolder(private val binding: TutorialStepBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindImage(drawable: Drawable) {
            binding.stepImage.setImageDrawable(drawable)
        }
    }
}

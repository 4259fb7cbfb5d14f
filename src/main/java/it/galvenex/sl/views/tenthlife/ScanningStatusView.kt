/*
 * Shows the state of a scan as an image and a subtitle, plus a title and an underlined cancel link
 * while scanning. Each show method gets its text from `$InternalALPlugin`.getStringNoDefaultValue
 * and loads a drawable, then calls updateStatus. updateStatus switches title and cancel visibility
 * together, sets the subtitle's top margin and swaps the image. Tapping cancel runs
 * cancelCallback, which does nothing until a caller replaces it.
 */
package it.galvenex.sl.views.tenthlife

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ScanningStatusViewBinding

class ScanningStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var cancelCallback: () -> Unit = {}
    val binding: ScanningStatusViewBinding

    init {
        LayoutInflater.from(context).let {
            // The binding is inflated and attached to this layout first, because setupCancelButton
            // reads the cancel button from it.
            binding = ScanningStatusViewBinding.inflate(it, this, true)
            setupCancelButton()
        }
    }

    private fun setupCancelButton() {
        val text = SpannableStringBuilder(
            `$InternalALPlugin`.getStringNoDefaultValue(binding.cancelButton.context, R.string.tenthlife_scanning_cancel),
        )
        // The underline covers the whole string, from 0 to its length.
        text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cancelButton.text = text
        binding.cancelButton.setOnClickListener {
            cancelCallback()
        }
    }

    private fun updateStatus(showTitle: Boolean,  subtitle: String, marginTop: Int, drawable: Drawable?) {
        binding.titleText.visibility = if (showTitle) View.VISIBLE else View.GONE

        binding.cancelButton.visibility = if (showTitle) View.VISIBLE else View.GONE

        binding.subtitleText.text = subtitle

        // set subtitle margin top
        val params = binding.subtitleText.layoutParams as LinearLayoutCompat.LayoutParams
        // The subtitle must sit in a LinearLayoutCompat for the cast above. marginTop is used as
        // raw pixels with no dp conversion: 25 while scanning, 34 for error and success.
        params.topMargin = marginTop
        // Reassigning the params applies the changed margin to the view.
        binding.subtitleText.layoutParams = params

        // scanning image
        binding.scanningImage.setImageDrawable(drawable)
    }

    fun showError() {
        val subtitle = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.tenthlife_scanning_error)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_scanning_error)
        updateStatus(false, subtitle, 34, drawable)
    }

    fun showScanning() {
        val subtitle = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.tenthlife_scanning_message)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_scanning_ready)
        updateStatus(true, subtitle, 25, drawable)
    }

    fun showSuccess() {
        val subtitle = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.tenthlife_scanning_success)
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_scanning_success)
        updateStatus(false, subtitle, 34, drawable)
    }
}

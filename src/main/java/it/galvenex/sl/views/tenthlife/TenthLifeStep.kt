/*
 * Shows one numbered instruction step with a title and a subtitle that may contain tappable links.
 */
package it.galvenex.sl.views.tenthlife

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.galvenex.databinding.TenthLifeStepBinding

class TenthLifeStep @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: TenthLifeStepBinding

    init {
        LayoutInflater.from(context).let {
            binding = TenthLifeStepBinding.inflate(it, this, true)
        }
    }

    fun setStep(index: Int, title: String, subtitle: CharSequence) {
        // Index 2 and title Scan give the heading 2. Scan.
        binding.title.text = "$index. $title"
        // LinkMovementMethod makes clickable spans in the subtitle react to taps.
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitle.text = subtitle
    }
}

/*
 * A custom container that inflates an underlined button layout and styles it from XML attributes.
 * The constructor calls init, which inflates the binding and then, if attributes were given, runs
 * applyAttributes. That reads an optional style index and a text from the styleable array.
 * setStyle picks the colours, text appearance and font for the button and the tint of the divider.
 * Click listeners set on the container are also set on the inner button.
 */
package it.galvenex.sl.views.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.UnderlinedBtnBinding

class SlUnderlinedBtnLayout : ConstraintLayout {

    /**
     * The XML integer is used directly as an index into values(), so the declaration order here
     * must match the attribute's integers; any index outside 0..1 throws.
     */
    enum class ButtonStyle(val value: Int) {
        TRANSPARENT_DARK_SMALL(0),
        TRANSPARENT_DARK_NORMAL_SMALL(1)
    }

    /**
     * Assigned in init; setStyle and setBtnText throw if they run before it is set.
     */
    private lateinit var binding: UnderlinedBtnBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun applyAttributes(attributes: AttributeSet) {
        // Entries are read by raw index, 0 for the style and 1 for the text, so they depend on the
        // order in which the styleable declares its attributes.
        val ta = context.theme.obtainStyledAttributes(attributes, R.styleable.SlUnderlinedBtnLayout, 0, 0)

        // With no style attribute, the button keeps whatever the inflated layout defines.
        val hasStyle = ta.hasValue(0)

        if (hasStyle) {
            val styleIndex = ta.getInt(0, 0)
            val style = ButtonStyle.values()[styleIndex]

            setStyle(style)
        }

        val btnText = `$InternalALPlugin`.getStringTypedArray(ta, 1)

        // A missing text attribute becomes an empty string, so the button always receives a text.
        setBtnText(btnText ?: "")
    }

    private fun setBtnText(btnText: String) {
        binding.underlinedButton.text = btnText
    }

    private fun setStyle(style: ButtonStyle) {
        val helveticaNeueFont = ResourcesCompat.getFont(context, R.font.helveticaneue)
        val helveticaBoldFont = ResourcesCompat.getFont(context, R.font.helveticaneue_bold)

        when(style) {
            ButtonStyle.TRANSPARENT_DARK_SMALL -> {
                binding.underlinedButton.backgroundTintList = (ColorStateList.valueOf(Color.TRANSPARENT))
                binding.underlinedButton.setTextColor(context.getColor(R.color.sl_black))
                // setTextAppearance runs after setTextColor, so a text colour defined in that
                // style would replace sl_black; the typeface is set afterwards, so the explicit
                // font wins.
                binding.underlinedButton.setTextAppearance(R.style.SL_TextSmall_Bold)
                binding.underlinedButton.typeface = helveticaBoldFont
                binding.divider.backgroundTintList = (ColorStateList.valueOf(context.getColor(R.color.default_sl_dark)))
            }
            ButtonStyle.TRANSPARENT_DARK_NORMAL_SMALL -> {
                binding.underlinedButton.backgroundTintList = (ColorStateList.valueOf(Color.TRANSPARENT))
                binding.underlinedButton.setTextColor(context.getColor(R.color.sl_black))
                binding.underlinedButton.setTextAppearance(R.style.SL_TextSmall)
                binding.underlinedButton.typeface = helveticaNeueFont
                binding.divider.backgroundTintList = (ColorStateList.valueOf(context.getColor(R.color.default_sl_dark)))
            }
        }

    }

    fun init(context: Context, attributes: AttributeSet?) {

        val inflater = LayoutInflater.from(context)
        binding = UnderlinedBtnBinding.inflate(inflater, this, true)

        // With null attributes the inflated layout stays as it is.
        attributes?.let {
            applyAttributes(attributes)
        }

    }

    /**
     * The same listener goes on the inner button and on the container, so taps on either part
     * reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.underlinedButton.setOnClickListener(l)
        super.setOnClickListener(l)
    }

}

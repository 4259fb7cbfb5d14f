/*
 * A single-line button whose colors come from a ButtonStyle, given either as the XML styleable
 * attribute at inflation or later through setButtonType. Both paths go through setupButton, which
 * resets padding, font, text size and gravity and then hands the matching drawable and color state
 * list to applyColors. applyInactiveStyle reuses applyColors to swap in inactive colors until the
 * next setupButton call.
 */
package it.galvenex.sl.views.buttons

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.dpToPx

open class SlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        // Long labels are cut with a trailing ellipsis instead of wrapping onto a second line.
        ellipsize = TextUtils.TruncateAt.END

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SlButton,
            0,
            0,
        )

        try {
            // Reads the first attribute of the SlButton styleable as an ordinal into
            // ButtonStyle.values(). A missing attribute gives 0, the first style, and a value past
            // the last constant throws ArrayIndexOutOfBoundsException.
            this.setupButton(ButtonStyle.values()[attributes.getInt(0, 0)])
        } finally {
            // Recycling in finally returns the TypedArray even if the lookup above throws.
            attributes.recycle()
        }
    }

    fun setButtonType(type: ButtonStyle) {
        this.setupButton(type)
    }

    /**
     * Applies the inactive background and text colors.
     */
    fun applyInactiveStyle() {
        // Only the colors change; padding and font stay as the last setupButton left them, and
        // calling setupButton again brings back the style's own colors.
        applyColors(R.drawable.sl_black_button_double_inactive, R.color.sl_white_alpha_50)
    }

    /**
     * Since init calls this, an override in a subclass runs before that subclass's own properties
     * are initialized.
     */
    open fun setupButton(type: ButtonStyle) {
        val context = getContext()
        val dimen = 15.dpToPx(context)
        setPadding(dimen, dimen, dimen, dimen)
        typeface = ResourcesCompat.getFont(getContext(), R.font.helveticaneue_bold)
        // Unlike the plain setter, the unit is passed explicitly here as SP.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        gravity = Gravity.CENTER

        // Styles not listed here keep the layout settings above but leave the background and text
        // color as they were. WHITE_BUTTON_DOUBLE and TRUNKSHOW_BUTTON resolve to the same
        // resources.
        when (type) {
            ButtonStyle.WHITE_BUTTON_DOUBLE -> applyColors(R.drawable.sl_white_button, R.color.sl_button_white_text)
            ButtonStyle.BLACK_BUTTON_DOUBLE -> applyColors(R.drawable.sl_black_button_double, R.color.sl_button_black_button_double_text)
            ButtonStyle.BLACK_BUTTON -> applyColors(R.drawable.sl_black_button, R.color.sl_black_button_text)
            ButtonStyle.TRANSPARENT_BUTTON -> applyColors(R.drawable.sl_transparent_button, R.color.sl_transparent_button_text)
            ButtonStyle.TRUNKSHOW_BUTTON -> applyColors(R.drawable.sl_white_button, R.color.sl_button_white_text)
            ButtonStyle.TENTHLIFE_BUTTON_NO_LABEL -> applyColors(R.drawable.sl_tenthlife_no_label_selector, R.color.sl_button_white_text)
            ButtonStyle.TENTHLIFE_MESSAGE_SENT_BUTTON -> applyColors(R.drawable.sl_tenthlife_message_sent_button_selector, R.color.sl_button_white_text)
            ButtonStyle.TENTHLIFE_BUTTON_SHARE_CTA -> applyColors(R.drawable.sl_tenthlife_share_cta_selector, R.color.sl_button_white_text)
            else -> {}
        }
    }

    /**
     * Sets the background drawable and the text color state list.
     */
    private fun applyColors(@DrawableRes backgroundRes: Int, @ColorRes textColor: Int) {
        background = ContextCompat.getDrawable(getContext(), backgroundRes)
        setTextColor(ContextCompat.getColorStateList(getContext(), textColor))
    }
}

/*
 * Extends the Material text input layout with a translated single-line placeholder, a hint
 * typeface chosen by attribute, a password end icon drawn as text, and light or dark colours.
 * Construction reads and recycles the attributes before building the end icon, so both icon labels
 * use the parsed typeface. Callers switch colours through updateTheme, which applies one colour to
 * both the hint and the end icon tint.
 */
package it.galvenex.sl.views.textinputlayout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.textfield.TextInputLayout

import it.galvenex.R
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.togglepasswordtextdrawable.TextIconDrawable

class SLTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    private var hintTypeface: Typeface = Typeface.DEFAULT_BOLD

    init {
        isSaveEnabled = true
        minimumHeight = SlUtils.instance.dpToPx(48, context)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SLTextInputLayout, 0, 0)

        // Deferred to the view's message queue, so the hint appearance is set after construction
        // finishes.
        post {
            applyHintTextAppearance(this)
        }

        // The finally block recycles the TypedArray even if a read or the translation call throws.
        try {
            val placeholder = `$InternalALPlugin`.getStringTypedArray(attributes, 0)
            placeholder?.let {
                placeholderText = Sydalio.getTranslation(it)
                // If no TextView is found under this id, the ellipsize and maxLines settings are
                // skipped.
                val placeholderView = findViewById<View>(R.id.textinput_placeholder) as? TextView
                placeholderView?.ellipsize = TextUtils.TruncateAt.END
                placeholderView?.maxLines = 1
            }

            val styleKey = `$InternalALPlugin`.getStringTypedArray(attributes, 1)
            // Only the exact value "bold" keeps the bold typeface; null or any other value selects
            // the default typeface.
            when (styleKey) {
                "bold" -> hintTypeface = Typeface.DEFAULT_BOLD
                else -> hintTypeface = Typeface.DEFAULT
            }
        } finally {
            attributes.recycle()
        }

        // Must stay after the attribute parsing above, since both labels are built with
        // hintTypeface.
        setupPasswordToggle()
    }

    private fun applyHintTextAppearance(layout: SLTextInputLayout) {
        layout.setHintTextAppearance(R.style.SL_TextSmall_Bold)
    }

    private fun setupPasswordToggle() {
        val hideText = `$InternalALPlugin`.getStringNoDefaultValue(
            context, R.string.changePassword_button_hidePassword)

        // The label colour is the hint colour at construction time, or white when no default hint
        // colour is set.
        val hidePassword = TextIconDrawable(hideText, defaultHintTextColor?.defaultColor ?: Color.WHITE, hintTypeface)

        val showText = `$InternalALPlugin`.getStringNoDefaultValue(
            context, R.string.changePassword_button_showPassword)
        val showPassword = TextIconDrawable(showText, defaultHintTextColor?.defaultColor ?: Color.WHITE, hintTypeface)

        // StateListDrawable uses the first entry that matches, so the empty state set, which
        // matches any state, must come last.
        val stateListDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), hidePassword)
            addState(intArrayOf(), showPassword)
        }

        endIconDrawable = stateListDrawable
    }

    @SuppressLint("PrivateResource")
    private fun setDarkTheme(isError: Boolean) {
        val color = ContextCompat.getColor(
            context,
            when {
                isError -> R.color.sl_red
                else -> R.color.sl_white
            })

        defaultHintTextColor = ColorStateList.valueOf(color)
        setEndIconTintList(ColorStateList.valueOf(color))
    }

    @SuppressLint("PrivateResource")
    private fun setLightTheme(isError: Boolean) {
        val color = ContextCompat.getColor(
            context,
            when {
                isError -> R.color.sl_red
                else -> R.color.sl_black
            })

        defaultHintTextColor = ColorStateList.valueOf(color)
        setEndIconTintList(ColorStateList.valueOf(color))
    }

    /**
     * Metodo usato per aggiornare il tema della UI in scuro o chiaro.
     *
     * @param isLight - Indica se il tema da usare è scuro o chiaro.
     * @param isError - Indica se la becca è in stato d'errore.
     * @param checkText - Indica se l'errore va ignorato quando il testo è vuoto.
     */
    fun updateTheme(isLight: Boolean, isError: Boolean, checkText: Boolean = true) {
        // For example, with isError true and empty text, the result is false when checkText is
        // true and true when it is false; a null editText counts as empty.
        val localIsError =
            if (checkText) editText?.text != null && editText?.text!!.isNotEmpty() && isError
            else isError

        when {
            isLight -> setLightTheme(localIsError)
            !isLight -> setDarkTheme(localIsError)
        }
    }
}

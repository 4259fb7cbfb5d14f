package it.galvenex.sl.views.textinputedittext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import android.text.InputFilter
import android.text.method.PasswordTransformationMethod

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import it.galvenex.R

/**
 * Classe di SLTextInputEditText. Personalizza l'edit text con un determinato stile.
 *
 * @param context - Attributo che assegna il contesto.
 * @param attrs - Attributi gestiti da questa classe.
 */
class SLTextInputEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

    var hintFixedColor = false

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.SLTextInputEditText,
            0,
            0
        )
        // Index 0 is the first attribute of the SLTextInputEditText styleable. It is false when
        // the attribute is absent.
        hintFixedColor = attributes.getBoolean(
            0,
            false
        )

        // setSingleLine also installs a single-line transformation method, which
        // onAttachedToWindow may later replace with a password one.
        maxLines = 1
        setSingleLine(true)
    }

    /**
     * Applica lo stile scuro alla becca.
     *
     * @param isError - Indica che la casella è andata in errore.
     */
    @SuppressLint("PrivateResource")
    private fun setDarkTheme(isError: Boolean) {
        val color = ContextCompat.getColor(
            context,
            when {
                // Error takes priority over focus. With hintFixedColor set, a focused field keeps
                // the divider colour instead of white.
                isError -> it.galvenex.R.color.sl_red
                hasFocus() && !hintFixedColor -> it.galvenex.R.color.sl_white
                else -> it.galvenex.R.color.settings_divider_background
            }
        )
        val colorStateList = ColorStateList.valueOf(color)
        // One tint is shared by the underline background and the compound drawables.
        backgroundTintList = colorStateList
        compoundDrawableTintList = colorStateList

        val style = when {
            isError -> R.style.SL_EditText_Error
            hintFixedColor -> R.style.SL_EditText_Register_Fixed_Color
            else -> R.style.SL_EditText
        }
        setTextAppearance(style)
    }

    /**
     * Applica lo stile chiaro alla becca.
     *
     * @param isError - Indica che la casella è andata in errore.
     */
    @SuppressLint("PrivateResource")
    private fun setLightTheme(isError: Boolean) {
        val color = ContextCompat.getColor(
            context,
            when {
                isError -> it.galvenex.R.color.sl_red
                else -> it.galvenex.R.color.sl_black
            }
        )
        val colorStateList = ColorStateList.valueOf(color)
        backgroundTintList = colorStateList
        compoundDrawableTintList = colorStateList

        val style = when {
            isError -> R.style.SL_EditText_Error
            else -> R.style.SL_EditText_Black
        }
        setTextAppearance(style)
    }

    /**
     * Imposta l'apparense della becca a seconda della luminosità.
     *
     *
     * @param isLight - Tema scuro o chiaro.
     * @param isError - Indica che la casella è andata in errore.
     */
    fun applyTextAppearance(isLight: Boolean, isError: Boolean) {
        // Error styling needs non-empty text, so an empty field with isError true is styled as not
        // in error.
        val localIsError = text != null && text!!.isNotEmpty() && isError
        when {
            isLight -> {
                val style = when {
                    localIsError -> R.style.SL_EditText_Error
                    else -> R.style.SL_EditText_Black
                }
                setTextAppearance(style)
            }
            !isLight -> {
                val style = when {
                    localIsError -> R.style.SL_EditText_Error
                    hintFixedColor -> R.style.SL_EditText_Register_Fixed_Color
                    else -> R.style.SL_EditText
                }
                setTextAppearance(style)
            }
        }
    }

    /**
     * Applica lo stile della becca a seconda della luminosità.
     * Scegli se applicare uno stile chiaro o scuro.
     *
     * @param isLight - Tema scuro o chiaro.
     * @param isError - Indica che la casella è andata in errore.
     */
    fun applyTheme(isLight: Boolean, isError: Boolean) {
        // Same rule as applyTextAppearance: no error colour while the field is empty.
        val localIsError = text != null && text!!.isNotEmpty() && isError
        when {
            isLight -> setLightTheme(localIsError)
            !isLight -> setDarkTheme(localIsError)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on attach because the layout is found two levels up the parent chain, which
        // exists only once the view is attached.
        if (parent.parent is TextInputLayout) {
            val parent = parent.parent as TextInputLayout
            // Password-toggle fields are masked. Every other field gets an AllCaps filter appended
            // to its existing filters.
            if (parent.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) transformationMethod =
                PasswordTransformationMethod()
            else filters = filters + InputFilter.AllCaps()
        }
    }
}

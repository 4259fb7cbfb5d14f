/*
 * An edit text that reads two boolean style attributes, sets either single-line mode or a two-line
 * limit, and starts with a grey, normal-text look. Callers switch to the red, error-styled look
 * through refreshLightTheme, which falls back to the grey look whenever the field is empty. On
 * attach it checks its grandparent: under a TextInputLayout with a password toggle the input is
 * masked, and under any other TextInputLayout typed letters are uppercased.
 */
package it.galvenex.sl.ui.fragments.tenthlife.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import it.galvenex.R

class TenthLifeEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private var useLightTheme: Boolean = false
    private var multiLine: Boolean = false

    init {
        // Indices 0 and 1 follow the order of attributes in the SLTextInputEditText styleable, so
        // reordering that declaration swaps the two flags.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SLTextInputEditText, 0, 0)
        useLightTheme = a.getBoolean(0, false)
        multiLine = a.getBoolean(1, false)
        if (multiLine) {
            maxLines = 2
            isSingleLine = false
        } else {
            maxLines = 1
            isSingleLine = true
        }
        // Construction always applies the grey look, whatever the attributes say.
        setLightTheme(false)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.digital_id_edit_text_background)
    }

    private fun setLightTheme(value: Boolean) {

        val colorId: Int = when (value) {
            true -> R.color.sl_red
            false -> R.color.sl_light_grey
        }
        compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, colorId))

        val textAppearanceStyle: Int = when (value) {
            true -> R.style.SL_EditText_Error
            false -> R.style.SL_EditText_Black_Normal
        }
        setTextAppearance(textAppearanceStyle)
    }

    /**
     * For example, refreshLightTheme(true) on an empty field still applies the grey style, so an
     * empty field never shows the error look.
     */
    fun refreshLightTheme(value: Boolean) {
        var themeValue = value
        if (text.isNullOrEmpty()) {
            themeValue = false
        }
        setLightTheme(themeValue)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The grandparent is checked because the field is expected to sit one container inside a
        // TextInputLayout.
        val p = parent.parent
        if (p is TextInputLayout) {
            if (p.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                transformationMethod = PasswordTransformationMethod()
            } else {
                // The all-caps filter is added to the existing filters, so any filters set before
                // attaching stay in force.
                filters += InputFilter.AllCaps()
            }
        }
    }
}

/*
 * Wraps MaterialAlertDialogBuilder with a light or dark overlay style and chainable setters.
 * Callers chain the with-methods, optionally set a dismiss callback, and then call show, which
 * builds and displays the dialog.
 */
package it.galvenex.sl.helpers.ysldialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.galvenex.R

class YslDialogBuilder(context: Context, theme: YslDialogTheme? = null) {

    private val theme: YslDialogTheme

    /**
     * This init block must stay above dialogBuilder: initializers run in declaration order, and
     * dialogBuilder's when reads theme.
     */
    init {
        this.theme = theme?: YslDialogTheme.LIGHT
    }

    private val dialogBuilder: MaterialAlertDialogBuilder = when (this.theme) {
        YslDialogTheme.LIGHT -> MaterialAlertDialogBuilder(context, R.style.ThemeOverlayLight_App_MaterialAlertDialog)
        YslDialogTheme.DARK -> MaterialAlertDialogBuilder(context, R.style.ThemeOverlayDark_App_MaterialAlertDialog)
    }

    fun withTitle(title: String): YslDialogBuilder {
        dialogBuilder.setTitle(title)

        return this
    }

    /**
     * Sets the same title as withTitle, so whichever of the two is called last wins.
     */
    fun withHeading(title: String): YslDialogBuilder {
        dialogBuilder.setTitle(title)

        return this
    }

    fun withMessage(message: String): YslDialogBuilder {
        dialogBuilder.setMessage(message)

        return this
    }

    fun withPositiveButton(text: String, event: DialogInterface.OnClickListener): YslDialogBuilder {
        dialogBuilder.setPositiveButton(text, event)

        return this
    }

    fun withNegativeButton(text: String, event: DialogInterface.OnClickListener): YslDialogBuilder {
        dialogBuilder.setNegativeButton(text, event)

        return this
    }

    /**
     * Returns Unit, so it ends a chain, and it must be called before show to affect the dialog
     * that show creates.
     */
    fun setOnDismissCallback(callback: () -> Unit) {
        dialogBuilder.setOnDismissListener { callback() }
    }

    fun show(): AlertDialog {
        val dialog = dialogBuilder.show()

        return dialog
    }
}

package it.galvenex.sl.helpers.extensions

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Applica i puntini di sospensione in base all'eventuale aggiunta di righe nel textview.
 */
fun TextView.ellipsizeOnPreDraw() {
    viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                val newText = layout.text.toString().lowercase()
                val oldText = text.toString().lowercase()
                if (newText != oldText)  // Se i testi sono diversi significa che il testo è stato tagliato e modificato dal SO
                {
                    // aggiungo i puntini di sospensione
                    text = layout.text.toString().substringBeforeLast(' ') + "..."
                    // richiamo lo stesso metodo perché altrimenti nel caso in cui i puntini di sospensione causassero il cambio testo, non verrebbe effettuato un nuovo check
                    // più aggiungo righe e più il SO rimuove caratteri
                    ellipsizeOnPreDraw()
                }
                // return true to proceed
                return true
            }
        })
}

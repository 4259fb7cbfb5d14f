package it.galvenex.sl.views.textinputedittext

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.google.android.material.textfield.TextInputEditText

import it.galvenex.R

/**
 * Campo di testo con pulsante per cancellare il contenuto. Al termine
 * del testo viene inoltre chiusa la tastiera.
 *
 * @param context - Contesto della View.
 * @param attrs - Attributi della View.
 */
class SLSearchTextView(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    /**
     * Index 2 of compoundDrawables is the right slot, the same slot filled by the third argument
     * of setCompoundDrawablesWithIntrinsicBounds below.
     */
    private val endDrawableIndex = 2

    /**
     * Metodo che si occupa di nascondere la tastiera.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Override del metodo per gestire le azioni della tastiera. Il metodo si occupa di nascondere
     * la tastiera.
     *
     * @param actionCode - Codice dell'azione della tastiera che si utilizza.
     */
    override fun onEditorAction(actionCode: Int) {
        // The default handling runs first; the keyboard is then hidden only for the listed codes.
        super.onEditorAction(actionCode)
        if (actionCode == EditorInfo.IME_ACTION_NEXT
            || actionCode == EditorInfo.IME_ACTION_DONE
            || actionCode == EditorInfo.IME_FLAG_NO_ENTER_ACTION
        ) {
            hideKeyboard()
        }
    }

    /**
     * The clear icon is shown only while there is text. Null or empty text removes every compound
     * drawable, not just the end one.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        text?.let {
            if (it.isNotEmpty()) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_clear, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } ?: setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                // The slot is null while the field is empty, so touches then fall through to the
                // normal handling.
                compoundDrawables[endDrawableIndex]?.let { drawableEnd ->
                    if (it.x >= width - drawableEnd.bounds.width()) {
                        // Returning true below means super.onTouchEvent never sees this ACTION_UP.
                        text = null
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    interface SearchListener {

    }

    var listener: SearchListener?
        get() = null
        set(value) {}
}

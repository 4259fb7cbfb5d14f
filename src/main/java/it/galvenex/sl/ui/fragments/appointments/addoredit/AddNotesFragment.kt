/*
 * Edits one free-text note and publishes the edited text as a fragment result. The starting note
 * comes from create through the arguments and is read back in onAttach. setupListeners runs in
 * onActivityCreated, after onCreateView has built the binding, and puts the note into the text
 * field. The save and done buttons both send the text and dismiss, while the toolbar back button
 * dismisses without sending anything.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResult
import it.galvenex.databinding.AppointmentsAddNotesFragmentBinding
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment

class AddNotesFragment : BaseFragment() {

    companion object Factory {
        fun create(note: String): AddNotesFragment {
            val fragment = AddNotesFragment()
            // The note is also kept in the arguments, so it is read back when the fragment is rebuilt.
            fragment.arguments = Bundle().apply { putString("note", note) }
            fragment.note = note
            return fragment
        }
    }

    private lateinit var listener: AppointmentListener
    private lateinit var binding: AppointmentsAddNotesFragmentBinding
    /**
     * Filled by create or from the arguments in onAttach before setupListeners reads it; reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var note: String

    /**
     * Keeps the text field clear of the save button below and of the toolbar and title above,
     * using measured pixel heights; e.g. a 120 px button gives a 135 px bottom margin, and a 56 px
     * toolbar with an 80 px title gives a 176 px top margin.
     */
    private fun adjustMargins() {
        val params: ViewGroup.MarginLayoutParams =
            binding.notesEditText.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = binding.saveButton.measuredHeight + 15
        params.topMargin = binding.toolbar.toolbarContainer.measuredHeight +
                binding.titleLayout.measuredHeight + 40
        binding.notesEditText.layoutParams = params
    }

    private fun onCloseClicked(view: View) {
        saveNotes()
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        hideKeyboard()
        saveNotes()
        dismiss()
    }

    /**
     * The caller must listen on request key "105" and read the text from "appointments_add_notes";
     * empty text is sent as an empty string.
     */
    private fun saveNotes() {
        setFragmentResult("105", buildResult())
    }

    private fun buildResult(): Bundle {
        val notes: String = binding.notesEditText.text.toString()
        val bundle = Bundle()
        bundle.putString("appointments_add_notes", notes)
        return bundle
    }

    private fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun setupListeners() {
        binding.toolbar.backButton.setOnClickListener { onDismissClicked(view = it) }
        // Margins depend on measured sizes, so they are set once the layout pass is done
        binding.notesEditText.post { this.adjustMargins() }
        // Appends AllCaps to the filters already on the field rather than replacing them, so typed
        // letters become upper case.
        binding.notesEditText.filters = binding.notesEditText.filters + InputFilter.AllCaps()
        binding.notesEditText.setText(note)
        binding.saveButton.setOnClickListener { onCloseClicked(view = it) }
        binding.doneButton.setOnClickListener { onSaveClicked(view = it) }
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * While the keyboard is up, the done layout takes the save button's place; both routes save
     * and dismiss, but only the done route hides the keyboard first.
     */
    override fun onKeypadVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.doneLayout.visibility = View.VISIBLE
            binding.saveButton.visibility = View.GONE
        } else {
            binding.doneLayout.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as AppointmentsActivity
        arguments?.getString("note")?.let { note = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppointmentsAddNotesFragmentBinding.inflate(inflater, container, false)
        observeKeypad(binding.root)
        return binding.root
    }

    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resize lets the window shrink above the keyboard while this screen is active; onPause
        // switches to pan before leaving.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

/*
 * Shows a non-draggable bottom sheet with three ways to add an attachment (camera roll, take a
 * photo, files) plus a cancel button. Picking an option dismisses the sheet, then passes the
 * matching AttachmentOption to the owner's callback. Each time the view is inflated, the owner
 * receives two functions that grey out or re-enable the three options. Those functions read the
 * binding and the context, so they work only while the view exists and the fragment is attached.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.galvenex.R
import it.galvenex.databinding.TenthLifeAddAttachmentSheetBinding

/**
 * addAttachmentClicked receives the option the user picked, after the sheet has been dismissed.
 * viewCreatedCallback is called once per view inflation with this sheet's disable and enable
 * functions.
 */
class AddAttachmentSheet(
    private val addAttachmentClicked: (AttachmentOption) -> Unit,
    private val viewCreatedCallback: (disableButtons: () -> Unit, enableButtons: () -> Unit) -> Unit,
): BottomSheetDialogFragment() {
    /**
     * The system recreates the sheet through this constructor, without the form's callbacks, so
     * such a sheet closes itself in onCreate.
     */
    constructor() : this({}, { _, _ -> })

    /**
     * Each value is tied to one row in setupClickListeners.
     */
    enum class AttachmentOption {
        SHARE_FROM_CAMERA,
        TAKE_A_PHOTO,
        SHARE_FROM_FILES
    }

    companion object {
        /**
         * The tag is the binding class's simple name, nullable because KClass.simpleName can
         * return null.
         */
        val TAG: String? = TenthLifeAddAttachmentSheetBinding::class.simpleName
    }

    /**
     * Set in onCreateView. enableButtons, disableButtons and the click listeners read it, so
     * calling them before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TenthLifeAddAttachmentSheetBinding

    /**
     * Undoes disableButtons by making the three rows clickable again and restoring their labels to
     * sl_black. It uses requireContext, so it throws if called once the fragment is detached.
     */
    private fun enableButtons() {
        with(binding) {
            with(shareFromCameraRollLayout) {
                isEnabled = true
            }
            with(shareFromCameraRollText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_black))
            }
            with(takePhotoLayout) {
                isEnabled = true
            }
            with(takePhotoText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_black))
            }
            with(shareFromFilesLayout) {
                isEnabled = true
            }
            with(shareFromFilesText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_black))
            }
        }
    }

    /**
     * Makes the three option rows ignore clicks and greys their labels with sl_light_grey. The
     * cancel button is left active, so the sheet can still be closed.
     */
    private fun disableButtons() {
        with(binding) {
            with(shareFromCameraRollLayout) {
                isEnabled =  false
            }
            with(shareFromCameraRollText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_light_grey))
            }
            with(takePhotoLayout) {
                isEnabled =  false
            }
            with(takePhotoText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_light_grey))
            }
            with(shareFromFilesLayout) {
                isEnabled =  false
            }
            with(shareFromFilesText) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.sl_light_grey))
            }
        }
    }

    /**
     * Each option dismisses the sheet before reporting the choice, so the owner's callback runs
     * while the sheet is already closing.
     */
    private fun setupClickListeners() {
        with(binding) {
            cancelButton.setOnClickListener {
                dialog?.dismiss()
            }
            shareFromCameraRollLayout.setOnClickListener {
                dialog?.dismiss()
                addAttachmentClicked(AttachmentOption.SHARE_FROM_CAMERA)
            }
            takePhotoLayout.setOnClickListener {
                dialog?.dismiss()
                addAttachmentClicked(AttachmentOption.TAKE_A_PHOTO)
            }
            shareFromFilesLayout.setOnClickListener {
                dialog?.dismiss()
                addAttachmentClicked(AttachmentOption.SHARE_FROM_FILES)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dragging is turned off only once the dialog is shown, when the Material
        // design_bottom_sheet container exists. If that container is not found, the sheet keeps
        // its default dragging.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a rotation or a process restore, it cannot reach the form; the form's
        // upload button opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeAddAttachmentSheetBinding.inflate(inflater, container, false)
        // binding is assigned first, so the owner may call either function straight from inside
        // this callback.
        viewCreatedCallback(::disableButtons, ::enableButtons)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.tenth_life_add_attachment_sheet, null)
        // After setContentView, the layout's parent is the sheet container, which is made
        // transparent so only the layout's own background is drawn.
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(ContextCompat.getColor(requireContext(),
            android.R.color.transparent))
    }
}

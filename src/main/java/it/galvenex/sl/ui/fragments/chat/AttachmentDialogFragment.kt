/*
 * Shows a bottom sheet that lists three fixed attachment menu items in a list backed by a lazily
 * built PickerMenuAdapter. The adapter's start, stop and clear callbacks are passed on to the
 * listener given to the constructor. Dragging is turned off when the sheet first appears, so
 * swiping it down does nothing, and the cancel button wired in onResume dismisses it. The adapter
 * outlives the view, so setupRecyclerView refills it each time the view is built.
 */
package it.galvenex.sl.ui.fragments.chat

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.galvenex.R
import it.galvenex.databinding.ChatAttachmentDialogBinding
import it.galvenex.sl.ui.adapters.chat.PickerMenuAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatStateListener

class AttachmentDialogFragment(
    listener: ChatStateListener,
) : BottomSheetDialogFragment() {
    /**
     * No-argument constructor, as the system needs when it recreates the fragment; the adapter's
     * callbacks then reach a listener that does nothing.
     */
    constructor() : this(
        object : ChatStateListener {
            override fun onStarted() = Unit

            override fun onStopped() = Unit

            override fun onCleared() = Unit
        },
    )

    private lateinit var binding: ChatAttachmentDialogBinding
    /**
     * Built on the first read of adapter, so one adapter serves every view this fragment instance
     * creates; each of its three callbacks only forwards to the constructor's listener.
     */
    private val adapterLazy = lazy {
        PickerMenuAdapter(
            arrayListOf(),
            object : ChatStateListener {
                override fun onStarted() {
                    listener.onStarted()
                }

                override fun onStopped() {
                    listener.onStopped()
                }

                override fun onCleared() {
                    listener.onCleared()
                }
            },
        )
    }
    val adapter: PickerMenuAdapter
        get() = adapterLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A dialog holds one show listener, so the one set in onResume later takes the place of
        // this one.
        dialog.setOnShowListener { disableDragging(dialog, it) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChatAttachmentDialogBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Dismisses through the dialog; if the dialog is already gone, the click does nothing.
        binding.cancel.setOnClickListener {
            dismissDialog(this, it)
        }

        // Runs only on shows after this point, and each such show adds one more state callback.
        dialog?.setOnShowListener { addSheetCallback(this, it) }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflates the layout straight into the dialog and clears the background of the container
        // the sheet wraps it in, so only the layout's own background is drawn.
        val contentView = View.inflate(context, R.layout.chat_attachment_dialog_layout, null)
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent),
        )
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.bottomSheetMenu
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Clearing first keeps a second view creation from listing the items twice, since the
        // adapter survives with the fragment; the order added is the order shown.
        adapter.items.clear()
        adapter.items.addAll(
            listOf(
                PickerMenuAdapter.MenuItemType.PRODUCT_ELEMENT,
                PickerMenuAdapter.MenuItemType.TAKE_PHOTO,
                PickerMenuAdapter.MenuItemType.CAMERA_ROLL,
            ),
        )
        adapter.notifyDataSetChanged()
    }

    companion object Helpers {
        private fun disableDragging(
            bottomSheetDialog: BottomSheetDialog,
            di: DialogInterface,
        ) {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // If the sheet container is not found, dragging is left as it was.
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }

        private fun dismissDialog(
            bottomSheetDialogFragment: AttachmentDialogFragment,
            view: View,
        ) {
            bottomSheetDialogFragment.dialog?.dismiss()
        }

        private fun addSheetCallback(
            bottomSheetDialogFragment: AttachmentDialogFragment,
            it: DialogInterface,
        ) {
            (bottomSheetDialogFragment.dialog as BottomSheetDialog).behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // Only full expansion triggers a new layout pass; sliding and every other
                        // state do nothing.
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet.requestLayout() // Updates the layout after expansion
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) = Unit
                },
            )
        }
    }
}

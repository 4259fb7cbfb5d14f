/*
 * Shows the summary of a created look: its image plus buttons to post it to the love wall, share
 * it, skip or go back. The bitmap comes from a fragment-scoped CreateLookViewModel, and when it is
 * absent the screen dismisses itself once the activity is created. Posting writes the bitmap
 * through BitmapUtils.saveBitmapToCache and uploads it with LoveWallViewModel. When addImageResult
 * then emits, the listener gets a spannable confirmation whose shown callback opens
 * LoveWallActivity. Upload errors and exceptions go to the base fragment's handlers.
 */
package it.galvenex.sl.ui.fragments.fittingroom.createalook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.CreateLookSummaryBinding
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.VisibilityListener
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel

class CreateLookDialogFragment : BaseFragment() {

    private lateinit var binding: CreateLookSummaryBinding
    private lateinit var viewModel: CreateLookViewModel
    private lateinit var loveWallViewModel: LoveWallViewModel

    /**
     * Set by newInstance or in onAttach; if neither supplies it, any call through it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: FittingRoomListener

    companion object {

        /**
         * The listener is assigned here, or on attach from a parent fragment or activity that
         * implements FittingRoomListener, as for an instance the system recreates.
         */
        fun newInstance(listener: FittingRoomListener): CreateLookDialogFragment {
            val dialog = CreateLookDialogFragment()
            dialog.listener = listener
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through newInstance is kept; otherwise the parent fragment is tried
        // before the host context, and the field stays unset if neither implements the interface.
        if (!::listener.isInitialized) {
            (parentFragment as? FittingRoomListener ?: context as? FittingRoomListener)?.let { listener = it }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        trackEvent(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_create_a_look_screen_name))
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they outlive configuration changes but
        // are not shared with other fragments.
        viewModel = ViewModelProvider(this).get(CreateLookViewModel::class.java)
        loveWallViewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)

        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateLookSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Buttons actions

    private fun bindClickListeners() {
        // With no bitmap the screen dismisses itself, yet the click listeners below are still
        // attached.
        viewModel.getBitmap()?.let {
            binding.titleImage.setImageBitmap(viewModel.getBitmap())
        } ?: kotlin.run {
            dismiss()
        }

        binding.loveWallButton.setOnClickListener { onShareButtonClicked(it) }
        binding.skipButton.setOnClickListener { onCloseButtonClicked(it) }
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
        binding.shareButton.setOnClickListener { onSaveButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onCloseButtonClicked(view: View) {
        listener.onSaveLook()
    }

    private fun onShareButtonClicked(view: View) {
        val bitmap = viewModel.getBitmap()
        // The result of the upload arrives later through the observers registered in
        // observeViewModels.
        loveWallViewModel.uploadImage(BitmapUtils.saveBitmapToCache(bitmap, requireContext()))
    }

    private fun onSaveButtonClicked(view: View) {
        viewModel.getBitmap()?.let { bitmap ->
            shareBitmap(bitmap)
        }
    }

    private fun showAddedMessage() {
        // The string's resource entry name serves as the lookup key, and the same resource's text
        // goes in as the third argument.
        val key = resources.getResourceEntryName(R.string.fittingRoom_create_outfit_added_to_love)

        val addedMessage = SlUtils.lookupString(key, this.requireContext(), `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.fittingRoom_create_outfit_added_to_love))
        val spannable = Spannable.Factory.getInstance().newSpannable(addedMessage)
        // The listener decides how to present the message; when it reports it shown,
        // LoveWallActivity is started, and hiding does nothing.
        listener.onSpanClicked(spannable, object :
                VisibilityListener {
            override fun onShow() {
                startActivity(Intent(requireContext(), LoveWallActivity::class.java))
            }

            override fun onHide() {

            }

        })
    }

    // Observers

    private fun observeViewModels() {
        // Every emission shows the message, whatever value it carries.
        loveWallViewModel.addImageResult.observe(this) {
           showAddedMessage()
        }

        loveWallViewModel.onError().observe(this) {
            handleGenericError(it)
        }

        loveWallViewModel.onException().observe(this) {
            handleException(it)
        }
    }
}

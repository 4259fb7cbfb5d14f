/*
 * Shows an overlay for one runway video, with its preview image as background, a back button and
 * two option rows. The fragment keeps the video item and listener in fields, filled either by
 * newInstance or, on recreation, by onCreate. onCreateView inflates the binding and
 * onActivityCreated then wires the views, so both fields and the binding must be set by then. The
 * first row hands the item to onVideoPlay and the second to onVideoSelected.
 */
package it.galvenex.sl.ui.fragments.runway

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.RunwayOverlayBinding
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.runway.listeners.RunwayListener
import it.galvenex.sl.utils.ViewUtils

class RunwayVideoFragment : BaseFragment() {

    private lateinit var runwayVideoItem: GetRunWayVideoQuery.Video

    private lateinit var binding: RunwayOverlayBinding
    private lateinit var listener: RunwayListener

    companion object Factory {
        /**
         * Factory method that creates an instance of the fragment.
         */
        fun newInstance(
            runwayVideoItem: GetRunWayVideoQuery.Video,
            listener: RunwayListener
        ): RunwayVideoFragment {
            // The item is also kept in the arguments, from which onCreate restores it when the
            // system recreates the fragment, with the host activity as the listener. bindViews
            // reads both and throws if they were never set.
            return RunwayVideoFragment().also {
                it.runwayVideoItem = runwayVideoItem
                it.listener = listener
                it.arguments = bundleOf("runwayVideoItem" to Gson().toJson(runwayVideoItem))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a system-recreated instance reaches this branch, so the listener passed to
        // newInstance is never replaced. The cast throws ClassCastException if the host activity
        // does not implement RunwayListener.
        if (!::runwayVideoItem.isInitialized) {
            runwayVideoItem = Gson().fromJson(requireArguments().getString("runwayVideoItem"), GetRunWayVideoQuery.Video::class.java)
            listener = requireActivity() as RunwayListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = RunwayOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so the binding is already inflated here.
        bindViews()
    }

    private fun bindViews() {
        binding.toolbar.backButton.setOnClickListener(::onCloseClicked)
        // TextUtils.isEmpty is true for both null and "", so no Glide load is started without a
        // preview; the background then keeps the layout's default.
        if (!TextUtils.isEmpty(runwayVideoItem.preview)) {
            Glide.with(this)
                .load(runwayVideoItem.preview).centerCrop()
                .into(binding.runwayOverlayBg)
        }

        binding.overlayItem1.titleText.text =
            getString(R.string.runwayVideoPicker_onlyVideoOption_label)
        binding.overlayItem2.titleText.text =
            getString(R.string.runwayVideoPicker_discoverTheLooks_label)
        binding.overlayItem1.layoutItem.setOnClickListener(::onOnlyVideoClicked)
        binding.overlayItem2.layoutItem.setOnClickListener(::onDiscoverLooksClicked)

    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onOnlyVideoClicked(v: View) {
        // The row is disabled through ViewUtils before the listener is notified.
        ViewUtils.disableTemporarily(binding.overlayItem1.layoutItem)
        listener.onVideoPlay(runwayVideoItem)
    }

    private fun onDiscoverLooksClicked(v: View) {
        ViewUtils.disableTemporarily(binding.overlayItem2.layoutItem)
        // Like onOnlyVideoClicked, this passes the same item, but to onVideoSelected.
        listener.onVideoSelected(runwayVideoItem)
    }

}

/*
 * Shows a grid of sticker image paths that a view model loads, keeping only paths that name PNG
 * files, and hands the tapped one to the hosting activity before closing. onAttach keeps the
 * activity as the listener. onCreate builds the view model and subscribes to its result, exception
 * and error streams. onCreateView inflates the binding, and onActivityCreated wires the views,
 * shows the spinner and starts the load.
 */
package it.galvenex.sl.ui.fragments.stickers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import it.galvenex.R
import it.galvenex.databinding.FragmentPhotoFilterSelectStickersBinding
import it.galvenex.sl.query.GetStickerQuery
import it.galvenex.sl.ui.activities.sticker.StickerActivity
import it.galvenex.sl.ui.adapters.photofilter.PhotoFilterAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.stickers.listener.StickersListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.sticker.StickerViewModel

class StickerPickerDialog : BaseFragment() {

    private lateinit var viewModel: StickerViewModel
    private lateinit var listener: StickersListener
    private lateinit var binding: FragmentPhotoFilterSelectStickersBinding
    /**
     * Starts empty and is filled by populateStickers. A tap forwards the chosen path to the
     * listener, which onAttach must already have set, and then closes the dialog.
     */
    private val adapter by lazy { PhotoFilterAdapter(ArrayList(), object : PhotoFilterAdapter.FilterClickListener {
        override fun onFilterClick(sticker: String) {
            listener.onStickerPackOpened(sticker)
            dismiss()
        }
    }) }

    companion object StickerPickerFactory {
        fun create(): StickerPickerDialog {
            return StickerPickerDialog()
        }
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Clears the list first, so each new result replaces the old one. For example, assets
     * ["a.PNG", "b.gif"] keep only "a.PNG", because the check runs on a lowercased copy. If the
     * data is null or no PNG assets remain, a no-content message is shown. The spinner is hidden
     * in every case.
     */
    private fun populateStickers(data: GetStickerQuery.Data?) {
        adapter.items.clear()
        data?.stickers?.let {
            for (item in it) {
                if (item.assets.isNotEmpty()) {
                    // Only PNG assets can be used as stickers
                    val sticker = item.assets.filter { f ->
                        f.lowercase(SlUtils.instance.getUserLocale()).contains(".png")
                    }
                    if (sticker.isNotEmpty()) {
                        adapter.items.addAll(sticker)
                    }
                }
            }
        }
        if (adapter.items.isEmpty()) {
            val message =
                getString(R.string.application_constant_no_contents_available)
            showMessage(message)
        }
        hideLoading()
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun observeViewModel() {
        viewModel.getStickerResult().observe(this, { populateStickers(it) })
        viewModel.onException().observe(this, { handleException(it) })
        viewModel.onError().observe(this, { handleGenericError(it) })
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }
        binding.stickerRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.stickerRecyclerView.adapter = adapter
        showLoading()
        // The first argument is passed as null, and the current connectivity state is forwarded to
        // the view model.
        viewModel.loadSticker(null, hasInternetConnection())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a StickerActivity, because any other host makes this cast throw.
        listener = context as StickerActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StickerViewModel::class.java]
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotoFilterSelectStickersBinding.inflate(inflater, container, false)
        return binding.root
    }
}

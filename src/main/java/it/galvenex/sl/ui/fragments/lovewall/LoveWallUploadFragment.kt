package it.galvenex.sl.ui.fragments.lovewall

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LoveWallLoadedPicturesBinding
import it.galvenex.sl.helpers.extensions.decodeBitmap
import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.adapters.lovewall.ImageAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.lovewall.listener.LoveWallListener
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel
import java.io.File

class LoveWallUploadFragment: BaseFragment() {

    /**
     * This counts finished uploads, which is also the position of the next image to send.
     */
    private var currentIndex = 0
    private val images: MutableList<Bitmap> = ArrayList()
    private val adapter by lazy { ImageAdapter(arrayListOf()) }

    private lateinit var binding: LoveWallLoadedPicturesBinding
    private lateinit var viewModel: LoveWallViewModel
    private lateinit var listener: LoveWallListener

    companion object {
        fun newInstance(images: List<Bitmap>): LoveWallUploadFragment {
            val uploadFragment = LoveWallUploadFragment()
            // The bitmaps are too large for the arguments bundle: onCreate writes them to files and
            // keeps the files' paths there, which the upload sends and a recreated fragment reads
            // the bitmaps back from.
            uploadFragment.images.addAll(images)
            return uploadFragment
        }
    }

    private fun onImageUploaded() {
        currentIndex++
        // Siamo arrivati a caricare l'ultima immagine,
        // significa che abbiamo finito con successo,
        // quindi nascondiamo il progress, aggiorniamo la
        // love wall e torniamo indietro...
        if (currentIndex == images.size) {
            listener.onRefresh()
            hideProgress()
            dismiss()
        } else {
            uploadNext()
        }
    }

    private fun uploadNext() {
        val path = requireArguments().getStringArrayList("imagePaths")?.getOrNull(currentIndex) ?: return
        viewModel.uploadImage(path)
    }

    private fun setupViews() {
        binding.toolbar.closeButton.setOnClickListener { onCloseClick(it) }
        binding.addButton.setOnClickListener { onUploadClick(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        // The adapter is created empty, and the images are handed to it only once the views are
        // set up.
        adapter.images = images
        adapter.notifyDataSetChanged()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onUploadClick(view: View) {
        showProgress()
        // The button stays disabled during the upload and is re-enabled only by the error or
        // exception observers.
        view.isEnabled = false
        // Images, cached when the screen was created, are sent one at a time, starting from the
        // first not yet uploaded; onImageUploaded sends the next one.
        uploadNext()
    }

    private fun showProgress() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.appBusy.root.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoveWallLoadedPicturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as LoveWallActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates has no bitmaps, so it reads them back from the files
        // that the first one wrote.
        val paths = arguments?.getStringArrayList("imagePaths")
        if (paths == null) {
            val directory = requireContext().getDir("sl_temp_image", Context.MODE_PRIVATE)
            arguments = Bundle().apply {
                putStringArrayList("imagePaths", images.mapTo(ArrayList()) { image ->
                    File.createTempFile("sl_picture", ".jpg", directory)
                        .apply { outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) } }.absolutePath
                })
            }
        } else if (images.isEmpty()) {
            paths.mapNotNullTo(images) { File(it).decodeBitmap() }
        }
        viewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
        // Each successful add result advances the upload count by one.
        viewModel.addImageResult.observe(this,
            Observer<LikeImageMutation.AddImageToLoveWall?> {
                onImageUploaded()
            }
        )
        viewModel.onError().observe(this,
            Observer<Error> {
                handleApiError(it, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_constant_generic_error_adding_picture_to_love_wall), false)
                hideProgress()
                // Re-enabling the button lets the user retry, although currentIndex keeps the
                // successes counted so far.
                binding.addButton.isEnabled = true
            }
        )
        viewModel.onException().observe(this,
            Observer<Exception?> {
                handleExceptionMessage(it, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_constant_generic_error_adding_picture_to_love_wall))
                hideProgress()
                binding.addButton.isEnabled = true
            }
        )
    }
}

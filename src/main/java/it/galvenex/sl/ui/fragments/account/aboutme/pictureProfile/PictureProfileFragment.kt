/*
 * Works in one of two modes, chosen in onViewCreated. In bitmap mode, setupViews wires the
 * buttons. In path mode, loadImageFromPath loads the file with Glide and binds cancel and add to
 * its own handlers. Both save handlers crop the image view's content, cache it through
 * BitmapUtils, and pass the cached path to the view model. The upload, exception and error streams
 * are observed from onCreate. Success pops the activity back stack and closes this fragment, while
 * failures restore the content and re-enable the add button.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.pictureProfile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FragmentPicTakenBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import java.io.File

/**
 * Shows a picture from either a bitmap or a file path, lets the user rotate it, saves it to cache
 * and uploads it. It closes once uploadedPhoto fires.
 */
class PictureProfileFragment : BaseFragment() {
    private lateinit var binding: FragmentPicTakenBinding
    private lateinit var viewModel: AccountSettingsViewModel
    /**
     * The factories set this and imagePath as plain fields, not fragment arguments. A fragment
     * rebuilt by the system therefore starts with both null, and onViewCreated then ends in
     * loadImageFromPath's dismiss.
     */
    private var profileBitmap: Bitmap? = null
    private var imagePath: String? = null

    companion object {

        fun newInstanceFromBitmap(bitmap: Bitmap?): PictureProfileFragment {
            val fragment = PictureProfileFragment()
            fragment.profileBitmap = bitmap
            return fragment
        }

        fun newInstanceFromPath(path: String?): PictureProfileFragment {
            val fragment = PictureProfileFragment()
            fragment.imagePath = path
            return fragment
        }
    }

    /**
     * showProgress and hideProgress swap the content layout and the busy indicator. Only the
     * path-mode confirm calls showProgress.
     */
    private fun showProgress() {
        binding.contentLayout.visibility = View.GONE
        binding.busyIndicator.root.visibility = View.VISIBLE
    }

    /**
     * Pops the top entry of the activity's support back stack and then dismisses this fragment, so
     * a successful upload removes both.
     */
    private fun popBackStackAndDismiss() {
        requireActivity().supportFragmentManager.popBackStack()
        dismiss()
    }

    private fun hideProgress() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.busyIndicator.root.visibility = View.GONE
    }

    /*
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
    * *********** OBSERVE VIEW MODEL **********************************************************
   */
    private fun observeViewModel() {
        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so these
        // callbacks live from onCreate to onDestroy. The upload value is ignored, and any emission
        // counts as success.
        viewModel.getUploadedPhoto().observe(this) { popBackStackAndDismiss() }
        viewModel.onException().observe(this) { handleException(it) }
        viewModel.onError().observe(this) { handleGenericError(it) }
    }

    /*
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   * *********** SETUP VIEWS *****************************************************************
   */
    private fun setupViews() {
        // Shows the bitmap handed to the factory. This mode also wires the rotate button, and
        // hideProgress then reveals the content.
        binding.pic.setImageBitmap(profileBitmap)

        binding.cancelButton.setOnClickListener(this::onCloseClicked)
        binding.addButton.setOnClickListener(this::onSaveClicked)
        binding.rotateButton.setOnClickListener(this::onRotateClicked)

        hideProgress()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Bitmap-mode save crops the view's current content at quality 100 and caches it. If any step
     * throws, the untouched profileBitmap is cached instead, without the crop or rotation. This
     * handler neither disables the button nor shows progress.
     */
    private fun onSaveClicked(view: View) {
        val path =
            try {
                val bitmap =
                    binding.pic.extensions()
                        .crop()
                        .quality(100)
                        .get()
                BitmapUtils.saveBitmapToCache(bitmap, requireContext())
            } catch (ex: Exception) {
                BitmapUtils.saveBitmapToCache(profileBitmap, requireContext())
            }
        viewModel.uploadPhoto(path)
    }

    private fun onRotateClicked(view: View) {
        // Briefly disables the button to absorb rapid taps. Each tap adds 90 degrees, so four taps
        // bring the picture back to where it started.
        ViewUtils.disableTemporarily(view)
        binding.pic.rotate(90f)
    }

    /**
     * Path mode: a null or empty path closes the fragment at once. Otherwise Glide decodes the
     * file, center-crops it without animation, and hands it to the listener.
     */
    private fun loadImageFromPath() {
        if (imagePath?.isNotEmpty() == true) {
            val listener = object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the listener has handled the resource, so Glide
                    // does not set it on the target. That is why the drawable is set here by hand,
                    // after the content is revealed.
                    hideProgress()
                    binding.pic.setImageDrawable(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure is only logged. Returning true stops Glide's own failure handling
                    // for the target, and hideProgress is not called.
                    e?.printStackTrace()
                    return true
                }
            }
            Glide.with(binding.root.context)
                .load(File(imagePath!!))
                .listener(listener)
                .dontAnimate()
                .centerCrop()
                .into(binding.pic)
        } else {
            dismiss()
        }

        // Path mode routes cancel and add to onBackClicked and onConfirmClicked. The rotate button
        // gets no listener in this mode.
        binding.cancelButton.setOnClickListener(this::onBackClicked)
        binding.addButton.setOnClickListener(this::onConfirmClicked)
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Disabled at once so repeated taps cannot start a second upload. The error handlers
        // enable the add button again.
        view.isEnabled = false
        val path =
            try {
                val bitmap =
                    binding.pic.extensions()
                        .crop()
                        .quality(100)
                        .get()
                BitmapUtils.saveBitmapToCache(bitmap, requireContext())
            } catch (ex: Exception) {
                // If cropping or caching throws, the original file path is uploaded unchanged.
                imagePath!!
            }
        showProgress()
        viewModel.uploadPhoto(path)
    }

    /*
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
  * *********** EVENTS CALLBACK METHODS ERROR *********************************************
 */
    override fun handleGenericError(apolloException: Error?) {
        // Undoes the confirm state first, showing the content and enabling the add button, then
        // runs the base handling and shows the generic error text.
        hideProgress()
        binding.addButton.isEnabled = true
        super.handleGenericError(apolloException)
        val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error)
        showMessage(message)
    }

    override fun handleException(exception: Exception?) {
        // Does the same recovery as handleGenericError, for exceptions rather than GraphQL errors.
        hideProgress()
        binding.addButton.isEnabled = true
        super.handleException(exception)
        val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error)
        showMessage(message)
    }

    /*
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   * *********** LIFECYCLE METHODS
   **************************************************************
   */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before observeViewModel subscribes to it, hence this order.
        viewModel = ViewModelProvider(this)[AccountSettingsViewModel::class.java]
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicTakenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A bitmap takes priority when present. Otherwise the path route runs, and it dismisses
        // when no usable path was given either.
        if (profileBitmap != null) {
            setupViews()
        } else {
            loadImageFromPath()
        }
    }
}

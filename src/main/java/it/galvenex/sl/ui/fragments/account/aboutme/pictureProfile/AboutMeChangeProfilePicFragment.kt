/*
 * A screen for changing the profile picture: it shows the current picture and hands the camera and
 * camera-roll requests to the host activity. onCreate gets an AccountViewModel and observes its
 * user, error and exception streams. Each user update reloads the picture through Glide, from a
 * local file or a remote URL, or draws the user's initials when there is no URL or the load fails.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.pictureProfile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FragmentAboutMeChangeProfilePicBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel
import java.io.File

class AboutMeChangeProfilePicFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutMeChangeProfilePicBinding
    private lateinit var viewModel: AccountViewModel
    /**
     * Set in onAttach by casting the host, so attaching this fragment to any activity other than
     * AboutMeActivity throws ClassCastException.
     */
    private lateinit var listener: AccountEditListener

    companion object {
        fun createInstance() = AboutMeChangeProfilePicFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment rather than the activity, so the model outlives configuration
        // changes but is not shared with the host.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutMeChangeProfilePicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, and every user emission, including null,
        // triggers a fresh load.
        viewModel.user.observe(this) { element -> loadProfilePhoto(element) }
        viewModel.onError().observe(this) { error -> handleGenericError(error) }
        viewModel.onException().observe(this) { exception -> handleException(exception) }
    }

    private fun loadProfilePhoto(element: UserElement?) {
        val picUrl = element?.profilePhotoPresignedUrl

        // Shadows the listener field. Both callbacks return true, so Glide leaves the target alone
        // and the callbacks set the image or the initials themselves.
        val listener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.profilePic.setImageDrawable(resource)
                // Successful loads reset the background, undoing the fallback background that
                // showInitials sets.
                binding.profilePic.resetBackground()
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                e?.printStackTrace()
                // A failed load, local or remote, ends showing the initials, as a missing URL
                // does.
                showInitials(element)
                return true
            }
        }

        // For example, "/storage/emulated/0/a.jpg" loads as a File, while any other non-empty
        // string such as an https URL goes to the network branch.
        if (picUrl.isNullOrEmpty()) {
            showInitials(element)
        } else if (picUrl.contains("sl_temp_image") || picUrl.contains("storage/emulated")) {
            // Locally stored picture: load it from the file system
            Glide.with(requireContext())
                .load(File(picUrl))
                .listener(listener)
                .dontAnimate()
                .centerCrop()
                .into(binding.profilePic)
        } else {
            // Only remote loads show the colour placeholder while the image downloads.
            Glide.with(binding.root.context)
                .load(picUrl)
                .listener(listener)
                .placeholder(R.color.fallback_image_background)
                .dontAnimate()
                .centerCrop()
                .into(binding.profilePic)
        }
    }

    private fun setupListeners() {
        binding.toolbar.skipButton.setOnClickListener { dismiss() }
        binding.loadPhotoButton.setOnClickListener { listener.onCameraRequested() }
        binding.lookMoreButton.setOnClickListener { listener.onCameraRollRequested() }
        // Runs each time the view is created, not once per fragment instance.
        viewModel.checkContacts(true)
    }

    fun showInitials(element: UserElement?) {
        // The user's first and last names are passed with "SL" as the third argument, and both
        // names are null when element is null.
        val initials = SlUtils.buildInitials(
            element?.firstName,
            element?.lastName,
            "SL"
        )
        binding.profilePic.setInitials(initials)
        // Called after setInitials to apply the fallback background behind the letters.
        binding.profilePic.setFallbackBackground()
    }
}

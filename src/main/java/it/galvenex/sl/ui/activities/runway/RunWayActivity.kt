/*
 * Loads one runway video by id and chooses how to show it. onCreate reads the id from the launch
 * intent, registers the view-model observers and then asks for the video, with the loading overlay
 * shown until a result arrives. The first returned video picks the route: if it has looks, a
 * RunwayVideoFragment overlay is shown; if it has none, the full-screen player opens and this
 * activity finishes. Fragments call back through the listener methods to swap in the looks list,
 * start playback or send the user to login. Any exception or query error from the view model
 * closes the activity.
 */
package it.galvenex.sl.ui.activities.runway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RunwayVideoBinding
import it.galvenex.sl.managers.player.PlayerManager
import it.galvenex.sl.query.GetRunWayVideoQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.runway.RunWayLooksFragment
import it.galvenex.sl.ui.fragments.runway.RunwayVideoFragment
import it.galvenex.sl.ui.fragments.runway.listeners.RunwayListener
import it.galvenex.sl.viewmodels.runway.RunwayViewModel

class RunWayActivity : BaseActivity(), RunwayListener {
    private var runwayId: String? = null
    private lateinit var viewModel: RunwayViewModel
    private lateinit var binding: RunwayVideoBinding

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun finishOnApolloError() {
        finish()
    }

    private fun finishOnException() {
        finish()
    }

    /**
     * Only the first element of videos is used, and a null result, null list or empty list all
     * close the activity. Example: two videos, the first with no looks, means full-screen playback
     * of the first while the second is ignored.
     */
    private fun showVideos(videos: GetRunWayVideoQuery.Data?) {
        // The overlay is hidden on every result, including those that end in finish.
        hideLoading()
        if (videos?.videos?.firstOrNull() != null) {
            videos.videos?.firstOrNull()?.looks.let {
                // isNullOrEmpty covers both a null looks list and an empty one, so either goes
                // straight to full-screen playback.
                if (it.isNullOrEmpty()) {
                    // We should not show list of looks
                    // and go to full screen player
                    videos.videos?.firstOrNull()?.let {
                        onVideoPlay(it)
                    }
                } else {
                    // Get the first item and show the runway overlay
                    videos.videos?.firstOrNull()?.let { first ->
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.container,
                                RunwayVideoFragment.newInstance(first, this),
                                "runway_overlay_fragment"
                            )
                            .commitNow()
                    }
                }
            }
        } else {
            finish()
        }
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        // The observers are registered before loadVideo is called, and each one is tied to this
        // activity's lifecycle.
        viewModel.getVideo().observe(this) {
            showVideos(it)
        }
        viewModel.onException().observe(this) {
            finishOnException()
        }
        viewModel.onError().observe(this) {
            finishOnApolloError()
        }
    }

    private fun loadVideo() {
        // This check guards the !! below: a null or empty id closes the activity without querying.
        if (runwayId.isNullOrEmpty()) {
            finish()
        } else {
            showLoading()
            // The current location-permission state is sent along with the id on each load.
            val locationEnabled = hasLocationPermission()
            viewModel.loadVideo(runwayId!!, locationEnabled)
        }
    }

    override fun onVideoPlay(runwayItem: GetRunWayVideoQuery.Video) {
        startActivity(
            Intent(
                this,
                FullScreenVideoActivity::class.java
            ).apply {
                // The extras are keyed video_uri and video_title, and the m3u8 field and
                // description are passed as they are, even when null.
                putExtra("video_uri", runwayItem.m3u8)
                putExtra(
                    "video_title",
                    runwayItem.description
                )
            }
        )
        // Finishing here takes the runway screen out of the stack, so back from the player does
        // not return to it.
        finish()
    }

    override fun onVideoStop() {
        val loginIntent = Intent(this@RunWayActivity, LoginActivity::class.java)
        // The login screen is opened with this action string while this activity stays in the
        // stack.
        loginIntent.action = "action_user_unauthenticated"
        startActivity(loginIntent)
    }

    override fun onBackPressed() {
        // Back here releases every player before running the default back handling.
        PlayerManager.getInstance().releaseAll()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RunwayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[RunwayViewModel::class.java]
        // Only the runway video action loads anything; a missing id extra becomes an empty string
        // and leads to finish.
        when (intent.action) {
            "ysl_runway_video_action" -> {
                val videoId: String = intent.getStringExtra(
                    "runway_video_id"
                ) ?: ""
                if (videoId.isNotEmpty()) {
                    runwayId = videoId
                    observeViewModel()
                    loadVideo()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onVideoSelected(runwayItem: GetRunWayVideoQuery.Video) {
        // This replaces whatever is in the container without a back stack entry, so back then
        // leaves the activity instead of returning to the previous fragment.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                RunWayLooksFragment.create(runwayItem, this),
                "runway_looks_fragment"
            )
            .commitNow()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The plugin sees each view name first, but its return value is dropped and the default
        // inflation result is returned.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

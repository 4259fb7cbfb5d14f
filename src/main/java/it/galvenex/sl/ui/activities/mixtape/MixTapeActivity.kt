/*
 * Hosts the mixtape screens in R.id.container and is started through newIntent, which stores the
 * mixtape id as an extra and the mixtape kind as the intent action. onCreate turns that action
 * into a MixTapeType and shows the first MixTapeFragment, or closes at once if the id or type is
 * missing. The listener callbacks then stack further fragments on the back stack, or pass a URL to
 * another app for viewing or sharing.
 */
package it.galvenex.sl.ui.activities.mixtape

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import it.galvenex.R
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.mixtape.SelectStreamingPlatformFragment
import it.galvenex.sl.ui.fragments.mixtape.MixTapeFragment
import it.galvenex.sl.ui.fragments.mixtape.MixTapeFragment.MixTapeType
import it.galvenex.sl.ui.fragments.mixtape.listeners.MixtapeListener
import it.galvenex.sl.ui.fragments.mixtape.listeners.MixtapeTrackListener
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform

class MixTapeActivity : BaseActivity(), MixtapeListener, MixtapeTrackListener {

    /**
     * The platform picker is added on top of the current fragment rather than replacing it, and it
     * goes on the back stack so that back returns to the screen below.
     */
    override fun showTracks(platforms: List<StreamingPlatform>) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, SelectStreamingPlatformFragment.createInstance(platforms))
            .addToBackStack(null)
            .commit()
    }


    /***
     * Open mixtape
     */
    override fun onTrackSelected(suggestionId: String, config: MixTapeType) {
        // Replace removes the fragment that is showing now, while addToBackStack lets back bring
        // it back.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, MixTapeFragment.newInstance(suggestionId, config))
            .addToBackStack(null)
            .commit()
    }

    override fun onTrackIdChanged(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no installed app can handle the URL, nothing happens, which avoids the exception
        // startActivity would throw.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onMixtapeOpened(url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.type = "text/plain"

        // The chooser has a null title, so the system shows its default title.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, null))
        }
    }



    
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mixtape)

        // A missing extra becomes an empty string, so the check below treats it the same as an
        // empty id.
        val mixtapeID = intent?.getStringExtra("mixtape_id") ?: ""
        // Only these two actions are mapped: newIntent(ctx, "42", "ysl_mixtape_playlist") gives
        // Playlist, and any other action gives null.
        val mixTapeType: MixTapeType? = when (intent?.action) {
            "ysl_mixtape_podcast" -> MixTapeType.PodCast
            "ysl_mixtape_playlist" -> MixTapeType.Playlist
            else -> null
        }

        if (TextUtils.isEmpty(mixtapeID) || mixTapeType == null) {

            // The screen closes without showing anything.
            finish()
        } else  {
            // After recreation the fragment manager restores the existing fragment, so a new one
            // is added only on first creation.
            if(savedInstanceState ==null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MixTapeFragment.newInstance(mixtapeID, mixTapeType))
                    .commitNow()
            }
        }


        
    }

    companion object {
        /**
         * The action must be one of the two strings that onCreate matches, or the activity
         * finishes straight away.
         */
        fun newIntent(context: Context, mixTapeId: String, action: String) : Intent{
            val intent = Intent(context, MixTapeActivity::class.java)
            intent.action = action
            intent.putExtra("mixtape_id", mixTapeId)

            return intent
        }
    }

    override fun onBackClicked() {
        onBackPressed()
    }
}

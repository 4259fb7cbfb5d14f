/*
 * Shows the self-artist collaboration form and, after a submission, a collab info dialog layered
 * above it. onCreate puts the form fragment in place at once; when the fragment reports a topic
 * and message through the listener, the dialog fragment is added on top and recorded on the back
 * stack. Back then removes the dialog and leaves the form as it was.
 */
package it.galvenex.sl.ui.activities.selfartistcollaboration

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SelfArtistCollaborationActivityBinding
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.selfartistcollab.CollabInfoDialog
import it.galvenex.sl.ui.fragments.selfartistcollab.SelfArtistCollabFragment
import it.galvenex.sl.ui.fragments.selfartistcollab.listener.SelfArtistCollabListener

class SelfArtistCollaborationActivity : BaseActivity(), SelfArtistCollabListener {

    lateinit var binding: SelfArtistCollaborationActivityBinding

    fun showSelfArtistFragment() {
        // Unlike the replace in onCreate, add keeps any fragment already in the container and puts
        // a new form on top of it.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                SelfArtistCollabFragment.newInstance()
            )
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfArtistCollaborationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SelfArtistCollabFragment.newInstance())
            .commitNow()
    }

    override fun onCollabSubmitted(collabTopic: String?, collabMessage: String?) {
        // commit is used instead of commitNow because commitNow refuses transactions that are
        // added to the back stack.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                CollabInfoDialog.newInstance(collabTopic, collabMessage)
            )
            .addToBackStack(null)
            .commit()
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

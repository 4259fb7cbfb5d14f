/*
 * Hosts one RiveDroiteFragment in the container and decides what the back button does. onCreate
 * passes the fragment the intent's id extra only when the launch action is the rive droite action;
 * any other launch gets a null id. The back callback registered in onCreate picks between popping
 * fragments, opening HomeActivity, or popBackStackOrFinish, depending on how the activity was
 * launched. The fragment sends chosen video uris back through the listener method, which hands
 * them to whatever app handles a view intent.
 */
package it.galvenex.sl.ui.activities.rivedroite

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RiveDroiteBinding
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.rivedroite.RiveDroiteFragment
import it.galvenex.sl.ui.fragments.rivedroite.listeners.RiveDroiteListener

class RiveDroiteActivity : NavigationActivity(), RiveDroiteListener {

    lateinit var binding: RiveDroiteBinding

    /**
     * Opens an external uri by sending a view intent, in the hope
     * some third party app will catch it.
     *
     * @param url The external uri to open with third party apps
     */
    override fun onVideoUriSelected(url: Uri) {
        // No target component is set, so the system picks any activity that can view the uri; if
        // none exists, startActivity throws ActivityNotFoundException.
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = url
        startActivity(sendIntent)
    }

    fun showRiveDroiteFragment(rid: String?) {
        // commitNow runs the replace at once, so the fragment is attached before onCreate goes on
        // to register the back callback.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                RiveDroiteFragment.newInstance(rid),
                "rive_droite_fragment"
            )
            .commitNow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RiveDroiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        when (intent.action) {
            "ysl_rive_droite_action" -> {
                showRiveDroiteFragment(intent.getStringExtra("rive_droite_id"))
            }

            else -> showRiveDroiteFragment(null)
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // This is read once, when the callback is built, so clearing the intent action later
            // does not change the flag.
            private val isDeeplink: Boolean =
                intent?.action == "request_deeplink_fragment_navigation"

            override fun handleOnBackPressed() {
                if (isDeeplink) {
                    // Once cleared, later reads of this intent no longer see the deeplink action.
                    intent?.action = null
                    this@RiveDroiteActivity.popBackStackOrFinish()
                } else {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // When this activity is the only one in its task, HomeActivity is started
                        // before finishing, so the user is not left without a screen.
                        if (isTaskRoot) {
                            startActivity(
                                Intent(
                                    this@RiveDroiteActivity, HomeActivity::class.java
                                )
                            )
                            finish()
                        } else this@RiveDroiteActivity.popBackStackOrFinish()
                    }
                }
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Every base context passes through `$InternalALPlugin`.wrap before the activity uses it.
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

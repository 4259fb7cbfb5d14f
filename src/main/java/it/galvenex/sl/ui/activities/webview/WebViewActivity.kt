/*
 * Hosts one WebPageFragment that shows the URL given to createIntent and reacts to that fragment's
 * ToggleListener callbacks. The callbacks show or hide the toolbar and progress bar, or move to a
 * DeepLink direction. Every back press, including a click on the toolbar, goes through one
 * dispatcher callback that chooses between web history, leaving the screen and opening the home
 * screen. onCreate inflates the binding, and it must do so before any callback touches it.
 */
package it.galvenex.sl.ui.activities.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.WebviewActivityBinding
import it.galvenex.sl.constants.DeepLink
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.common.WebPageFragment
import it.galvenex.sl.ui.fragments.common.listeners.ToggleListener

class WebViewActivity : BaseActivity(), ToggleListener {

    private lateinit var binding: WebviewActivityBinding

    companion object IntentFactory {
        /**
         * Both extras go under the keys that onCreate reads back. A null slug is stored as a null
         * extra, so getString returns null for it.
         */
        fun createIntent(context: Context, webUrl: String, slug: String? = null): Intent {
            val callingIntent = Intent(context, WebViewActivity::class.java)
            callingIntent.putExtra("web_url", webUrl)
            callingIntent.putExtra("slug", slug)
            return callingIntent
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        binding.toolbar.root.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing URL extra becomes an empty string, and that string is still passed to the
        // fragment.
        val url: String = intent.extras?.getString("web_url")?: ""
        val slug: String? = intent.extras?.getString("slug")

        // replace, not add: a recreated activity gets back the fragment without its URL and
        // listener, which only the factory sets, so a fresh one takes its place.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, WebPageFragment.create(url, slug, this), "web_view_fragment")
            .commitAllowingStateLoss()

        binding.toolbar.toolbarContainer.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The callback is enabled from the start, so it takes every back press, the toolbar click
        // included.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) {
                    // Nothing below this screen: open the home screen
                    startActivity(Intent(this@WebViewActivity, HomeActivity::class.java))
                } else {
                    // The WebView is looked up by id across the whole activity view tree, so this
                    // branch works only once the fragment's view is attached. Before that, the
                    // press is ignored.
                    val webView = findViewById<WebView?>(R.id.web_view)
                    if (webView == null) {
                        return
                    }
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else if (supportFragmentManager.backStackEntryCount < 1) {
                        finish()
                    }
                }
            }
        })
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Navigation starts before finish, so the next screen is already launched when this one
     * closes.
     */
    override fun onStateChanged(direction: DeepLink, finish: Boolean) {
        navigateToDirection(direction)
        if (finish) {
            finish()
        }
    }

    /**
     * Resources and view inflation in this activity use the context returned by
     * `$InternalALPlugin`.wrap.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

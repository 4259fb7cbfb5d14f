/*
 * Shows a sustainability menu first and then a pager of the chosen content. On first creation the
 * menu fragment is seeded with the section id from the intent. When the menu reports its items
 * through onItemsChanged, the pager replaces it on the back stack and receives the previous-screen
 * label read at creation. previousScreen is lateinit and is assigned in onCreate, before any
 * fragment callback can read it.
 */
package it.galvenex.sl.ui.activities.sustainability

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SustainabilityActivityBinding
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.ui.fragments.sustainability.SustainabilityItemListener
import it.galvenex.sl.ui.fragments.sustainability.details.SustainabilityPagerFragment
import it.galvenex.sl.ui.fragments.sustainability.menu.SustainabilityMenuFragment
import it.galvenex.sl.viewmodels.sustainability.SustainabilityViewModel

class SustainabilityActivity : BaseActivity(), SustainabilityItemListener {

    private lateinit var viewModel: SustainabilityViewModel
    private lateinit var previousScreen: String
    private lateinit var binding: SustainabilityActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SustainabilityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider(this) returns the activity-scoped instance, which survives
        // configuration changes and is shared with fragments that ask for the same activity scope.
        viewModel = ViewModelProvider(this)[SustainabilityViewModel::class.java]

        // A missing extra becomes an empty string, both here for the menu id and for the previous
        // screen.
        val sectionId = intent.getStringExtra("sustainability_menu_id")
        previousScreen = intent.getStringExtra("sustainability_previous_screen") ?: ""

        // After recreation the FragmentManager restores the menu itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SustainabilityMenuFragment.newInstance(sectionId ?: ""))
                .commit()
        }

        this.onBackPressedDispatcher.addCallback(
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // As task root nothing lies beneath this screen, so Home is launched
                    // explicitly. Otherwise the pager is popped, or the screen closes back to it.
                    if (isTaskRoot) {
                        startActivity(Intent(this@SustainabilityActivity, HomeActivity::class.java))
                        finish()
                    } else {
                        popBackStackOrFinish()
                    }
                }
            }
        )
    }

    override fun attachBaseContext(context: Context?) {
        // Every base context is wrapped by `$InternalALPlugin` before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin is notified of each view creation, and inflation then proceeds normally.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onItemsChanged(sustainabilityData: List<SustainabilityContent>, section: Int) {
        // replace plus addToBackStack means popping this entry brings the menu fragment back. The
        // data list and section index are passed straight to the pager.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SustainabilityPagerFragment.newInstance(sustainabilityData, section, previousScreen))
            .addToBackStack(null)
            .commit()
    }
}

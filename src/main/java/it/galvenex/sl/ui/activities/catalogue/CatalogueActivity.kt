/*
 * Hosts the catalogue screens in a single container, choosing the first fragment in onCreate: a
 * web fragment when the intent carries an "extra_product_url" extra, otherwise the shop fragment.
 * Category clicks add a product-list fragment on top through the back stack, and search queries
 * open ProductActivity instead. Back presses are routed by the type of the visible fragment, so
 * each screen decides whether to pop, navigate its own web history or finish the activity. Bottom
 * navigation theme changes from fragments are applied to the activity's own bar.
 */
package it.galvenex.sl.ui.activities.catalogue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityCatalogueBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.catalouge.CategoryItem
import it.galvenex.sl.ui.fragments.catalogue.CatalogueWebFragment
import it.galvenex.sl.ui.fragments.catalogue.clp.CatalogueShopFragment
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueNavigationListener
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueSearchListener
import it.galvenex.sl.ui.fragments.catalogue.plp.CataloguePlpFragment
import it.galvenex.sl.ui.fragments.invitation.InvitationFragment
import it.galvenex.sl.views.navigation.SLBottomNavigation

class CatalogueActivity : NavigationActivity(), CatalogueNavigationListener,
    CatalogueSearchListener {
    lateinit var binding: ActivityCatalogueBinding

    companion object {
        /**
         * Starts the activity itself and returns the intent it already used, so the caller should
         * not start it again; FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
         * instance in the task instead of stacking a second copy.
         */
        fun start(context: Context): Intent {
            val intent = Intent(context, CatalogueActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            context.startActivity(intent)
            return intent
        }
    }

    /**
     * The blur view samples the activity's content view as its source and blurs it with a radius
     * of 8.
     */
    private fun setupElevation() {
        binding.blurView.setupWith(getContentView())
            .setBlurRadius(8f)
    }

    /**
     * Reads the theme from the base class's bottom navigation, not from this binding's bar.
     */
    val bottomNavTheme: SLBottomNavigation.Theme
        get() {
            return getBottomNavigation().theme
        }

    /**
     * Touches go to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onBottomTabSelected(theme: SLBottomNavigation.Theme) {
        binding.bottomNavigation.setTheme(theme)
    }

    /**
     * The query value is handed to ProductActivity as the "product" extra, always typed as
     * ECOM_ONLY.
     */
    override fun onQueryChanged(styleColor: String) {
        val intent = Intent(this, ProductActivity::class.java).apply {
            putExtra("product", styleColor)
            putExtra("product_type", ProductType.ECOM_ONLY.rawValue)
        }

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCatalogueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val webUrl = intent.getStringExtra("extra_product_url")

        // replace does not add a back stack entry, so this first fragment is the root; commitNow
        // runs the transaction synchronously, so the fragment is attached before the back callback
        // and blur setup below.
        if (webUrl != null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CatalogueWebFragment.newInstance(webUrl),
                    "FallbackCatalogueFragment"
                )
                .commitNow()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    CatalogueShopFragment.newInstance(),
                    "StoreShopFragment"
                )
                .commitNow()
        }

        // Tied to this activity's lifecycle and enabled from the start, so every system back press
        // is handled here rather than by the default behaviour.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val activeFragment = getVisibleFragment()

                    // Product-list and invitation screens pop or finish, the shop fragment handles
                    // back itself, and any other fragment, or no fragment, finishes the activity.
                    when (activeFragment) {
                        is CataloguePlpFragment -> this@CatalogueActivity.popBackStackOrFinish()
                        is InvitationFragment -> this@CatalogueActivity.popBackStackOrFinish()
                        is CatalogueShopFragment -> (getVisibleFragment() as CatalogueShopFragment).handleBack()
                        is CatalogueWebFragment -> {
                            // If no WebView with this id is found, run is skipped and the back
                            // press does nothing.
                            val webView = findViewById<WebView>(R.id.web_view)
                            webView?.run {
                                // Web history is consumed first; only when the page cannot go back
                                // does the press finish the activity (no back stack entries) or
                                // pop one entry.
                                if (canGoBack()) {
                                    goBack()
                                    return
                                }

                                if (supportFragmentManager.backStackEntryCount < 1) {
                                    finish()
                                    return
                                }

                                supportFragmentManager.popBackStack()
                            }
                        }
                        else -> finish()
                    }
                }
            })

        setupElevation()
    }

    override fun onResume() {
        super.onResume()

        // Marks item 3 as checked on every resume, so the bar is correct again after returning
        // from another screen.
        binding.bottomNavigation.setCheckedItem(3)
    }

    override fun onCatalogueItemClicked(category: CategoryItem) {
        // A category without an id is ignored; add keeps the shop fragment underneath and
        // addToBackStack lets the back handler pop the list to reveal it.
        category.id?.let {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    CataloguePlpFragment.newInstance(it),
                    "CataloguePlpFragment"
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is passed through `$InternalALPlugin`.wrap before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs)
    }
}

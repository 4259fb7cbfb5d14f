/*
 * Shows the new-in-store product list in R.id.container. One of three intent actions opens the
 * list with a matching TryOnSource and leaves navigation hidden. Any other action, or none, shows
 * the default list with navigation item 2 selected. The listener callbacks open size selection, an
 * explainer, filters or the product screen. A back callback pops fragments, hands a result back in
 * the love-wall case, and falls back to HomeActivity when this is the task's only activity.
 */
package it.galvenex.sl.ui.activities.newinstore

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import it.galvenex.R
import it.galvenex.databinding.ActivityNewInStoreBinding
import it.galvenex.sl.constants.TryOnSource
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.ExplainSectionFragment
import it.galvenex.sl.ui.fragments.common.filters.newinstore.NewInStoreFilterFragment
import it.galvenex.sl.ui.fragments.common.size.SizeSelectionFragment
import it.galvenex.sl.ui.fragments.newinstore.NewInStoreFragment
import it.galvenex.sl.ui.fragments.newinstore.listener.NewInStoreListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class NewInStoreActivity : NavigationActivity(), NewInStoreListener {


    /**
     * The binding is set in onCreate before setContentView, and nothing reads it earlier.
     */
    lateinit var binding: ActivityNewInStoreBinding

    /**
     * Size selection is added over the list, which stays underneath, and it goes on the back stack
     * so back pops it.
     */
    override fun onProductFavorited(product: Product) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                SizeSelectionFragment.newInstance(product)
            ).addToBackStack(null)
            .commit()
    }

    override fun showExplainer(viewModel: LoveWallViewModel) {
        // The explainer is tagged so it can be looked up, but it is not put on the back stack, so
        // the back handler's popBackStack does not remove it.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                ExplainSectionFragment.newInstance(SectionExplainerType.NewInStore, viewModel),
                "ExplainSectionFragment"
            )
            .commit()
    }

    /**
     * Only the product's stylecolor is sent, always with the RETAIL_ONLY type, and the position
     * does not affect the intent.
     */
    override fun onProductPositionClicked(fallbackProduct: Product, position: Int) {
        val i = Intent(this, ProductActivity::class.java)
        i.putExtra("product", fallbackProduct.stylecolor)
        i.putExtra("product_type", ProductType.RETAIL_ONLY.rawValue)
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityNewInStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Navigation starts hidden and is shown again only on the default path below.
        setNavigationForceHide(true)

        // A recognised action opens its own list and skips the default setup below
        var openedFromAction = false
        // These branches replace the container each time onCreate runs, with no savedInstanceState
        // check, and each branch sets the flag that skips the default setup.
        intent.action?.let { action ->
            when(action){
                "request_show_new_in_store_from_try_on_explore" -> {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            NewInStoreFragment.createWithOrigin(TryOnSource.TRY_ON_EXPLORE)
                        )
                        .commitNow()
                    openedFromAction = true
                }
                "request_to_add_new_arrivals_products_to_request_appointment_try_on" -> {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            NewInStoreFragment.createWithOrigin(TryOnSource.FROM_TRY_ON)
                        )
                        .commitNow()
                    openedFromAction = true
                }
                "request_to_add_love_wall_products_to_request_appointment_try_on" -> {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            NewInStoreFragment.createWithOrigin(TryOnSource.FROM_LOVE_WALL)
                        )
                        .commitNow()
                    openedFromAction = true
                }
                else -> {

                }
            }

        }

        if (!openedFromAction) {
            // The default path shows navigation and selects item 2, which onResume selects again.
            setNavigationForceHide(false)
            onVisibilityChanged(true)
            selectNavigationItem(2)
            // On recreation the restored fragment is kept, so the default list is added only on
            // first creation.
            if (savedInstanceState == null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        NewInStoreFragment.create()
                    )
                    .commitNow()
            }

        }


        // The callback is enabled when it is registered, so every back press comes here.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Every back press clears StoreActivity's pending activity first.
                StoreActivity.setPendingActivity(null)




                // When the list is the top fragment and the activity came from the love-wall
                // action, it reports RESULT_OK to the caller and finishes.
                if( supportFragmentManager.fragments.takeLast(1).lastOrNull() is NewInStoreFragment && intent.action == "request_to_add_love_wall_products_to_request_appointment_try_on"){
                    setResult(RESULT_OK)
                    finish()
                }


                // When there are back-stack entries, such as filters or size selection, back
                // removes one of them.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // When this is the only activity in its task, HomeActivity is started first so
                    // the user does not leave the app.
                    if (isTaskRoot) {
                        startActivity(
                            Intent(
                                this@NewInStoreActivity,
                                HomeActivity::class.java
                            )
                        )
                    }
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Item 2 is selected again whenever the screen returns to the foreground.
        selectNavigationItem(2)
    }

    /**
     * Each call adds a new filter fragment over the list, on the back stack.
     */
    override fun onNavigationTarget(fragment: BaseFragment) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, NewInStoreFilterFragment.newInstance()).addToBackStack(null)
            .commit()
    }


}

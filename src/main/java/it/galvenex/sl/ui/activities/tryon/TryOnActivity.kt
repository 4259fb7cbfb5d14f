/*
 * Hosts the try-on flow, in which TryOnFragment fills the container and drives navigation through
 * the TryOnListener callbacks. The intent action picks the boolean given to TryOnFragment.create.
 * The callbacks open the explainer overlay, the size picker, the product page, an appointment
 * request or the new-in-store screen. Back always goes through backToHome.
 */
package it.galvenex.sl.ui.activities.tryon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.TryOnActivityBinding
import it.galvenex.sl.helpers.extensions.backToHome
import it.galvenex.sl.model.TryOnProduct
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.common.ExplainSectionFragment
import it.galvenex.sl.ui.fragments.common.size.TryOnSizeFragment
import it.galvenex.sl.ui.fragments.tryon.TryOnFragment
import it.galvenex.sl.ui.fragments.tryon.listener.TryOnListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class TryOnActivity : BaseActivity(), TryOnListener {

    private lateinit var binding: TryOnActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TryOnActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the exact appointment-request action yields false. Any other action, including
        // null, yields true. The tag lets the fragment be found later by tag.
        when (intent.action) {
            "ysl_try_on_basket_coming_from_request_appointment" -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, TryOnFragment.create(false), "TryOnFragment")
                .commitNow()

            else -> supportFragmentManager.beginTransaction()
                .replace(R.id.container, TryOnFragment.create(true), "TryOnFragment")
                .commitNow()
        }

        // The callback is enabled from the start and never disabled, so back is routed to
        // backToHome whatever the fragment state.
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToHome()
            }
        })
    }

    override fun bindViewModel(viewModel: LoveWallViewModel) {
        // The explainer is added on top of the try-on fragment without a back-stack entry, so
        // popping the stack does not remove it.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ExplainSectionFragment.newInstance(SectionExplainerType.TryOn, viewModel), "ExplainSectionFragment")
            .commit()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onProductAdded(product: TryOnProduct) {
        // The size picker replaces the try-on fragment for the product's selected size. Because it
        // is on the back stack, popping restores the try-on screen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TryOnSizeFragment.newInstanceForSize(product.product, product.selectedSizeForProduct))
            .addToBackStack(null)
            .commit()
    }

    override fun onProductRemoved(product: TryOnProduct) {
        // Despite the callback's name, this opens the product page, keyed by the product's
        // stylecolor and marked with the retail-only raw type.
        val productIntent = Intent(this, ProductActivity::class.java)
        productIntent.putExtra("product", product.product.stylecolor)
        productIntent.putExtra("product_type", ProductType.RETAIL_ONLY.rawValue)
        startActivity(productIntent)
    }

    override fun onDismiss() {
       // Starts an appointment request with no extras; the action string alone tells the receiver
       // that it came from try-on.
       val appointmentsIntent = Intent(this, AppointmentsActivity::class.java)
        appointmentsIntent.action = "request_appointment_in_app_action_from_try_on"
        startActivity(appointmentsIntent)
    }

    override fun onDone() {
        // The new-in-store screen is opened with an action that identifies the try-on explore
        // entry.
        val newInStoreIntent = Intent(this, NewInStoreActivity::class.java).apply {
            action = "request_show_new_in_store_from_try_on_explore"
        }
        startActivity(newInStoreIntent)
    }

}

/*
 * Hosts the closet screens in R.id.container and handles ClosetFragment callbacks through
 * ClosetListener, turning each one into navigation. Some callbacks start another activity with
 * extras, FittingRoomActivity for added items and ProductActivity for a search. The others run a
 * fragment transaction on the same container: replace swaps out the current fragment, add lays a
 * new one over it, and addToBackStack lets back undo the step. The explainer is the only fragment
 * added with a tag and without a back stack entry.
 */
package it.galvenex.sl.ui.activities.closet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.ClosetActivityBinding
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.closet.ClosetFragment
import it.galvenex.sl.ui.fragments.closet.CreateLookDialogFragment
import it.galvenex.sl.ui.fragments.closet.ClosetTicketFragment
import it.galvenex.sl.ui.fragments.closet.listener.ClosetListener
import it.galvenex.sl.ui.fragments.common.ExplainSectionFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.PreferredStylistFragment
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class ClosetActivity : BaseActivity(), ClosetListener {

    lateinit var binding: ClosetActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ClosetActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // commitNow attaches ClosetFragment before onCreate returns, and replace discards any
        // fragment already in the container, including one restored after recreation.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, ClosetFragment.newInstance())
            .commitNow()
    }

    override fun onItemsAdded(items: List<*>) {
        // The whole list is sent as one JSON string, and the action marks the request to show
        // outfit creation.
        val itemsJson = Gson().toJson(items)
        val intent = Intent(this, FittingRoomActivity::class.java).apply {
            putExtra("createOutfitItems", itemsJson)
            action = "request_show_create_customer_outfit"
        }
        startActivity(intent)
    }

    override fun onItemsRemoved(items: List<*>) {
        // Only Purchase elements reach the dialog; a list with three Purchases and one Ticket
        // passes three.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, CreateLookDialogFragment.newInstance(items.filterIsInstance<Purchase>()))
            .addToBackStack(null)
            .commit()
    }

    override fun onSearch(styleColor: String) {
        val intent = Intent(this, ProductActivity::class.java)
        // Position 0 and the product type RETAIL_ONLY go with the style color, which is passed as
        // the product.
        intent.putExtra("item", 0)
        intent.putExtra("product", styleColor)
        intent.putExtra("product_type", ProductType.RETAIL_ONLY.rawValue)
        startActivity(intent)
    }

    override fun onTicketOpened(ticket: Ticket) {
        // Replacing with a back stack entry lets back bring the previous fragment back.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, ClosetTicketFragment.newInstance(ticket))
            .addToBackStack(null)
            .commit()
    }

    override fun onAssociateSelected(preferredSalesAgent: UserElement.SaleAssociate, salesAgentSource: String?) {
        // Added over the current fragment, which stays in the container underneath.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, PreferredStylistFragment.create(preferredSalesAgent, salesAgentSource))
            .addToBackStack(null)
            .commit()
    }

    override fun showExplainer(viewModel: LoveWallViewModel) {
        // No back stack entry is made; the "ExplainSectionFragment" tag lets the fragment be found
        // later by tag.
        supportFragmentManager.beginTransaction()
            .add(R.id.container,
                ExplainSectionFragment.newInstance(
                    SectionExplainerType.PurchaseHistory,
                    viewModel
                ),
                "ExplainSectionFragment")
            .commit()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

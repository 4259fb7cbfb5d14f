/*
 * Lists the detail sections on a certificate card's back, picking a header or an expandable
 * content row from each item's LayoutType. Content taps go to onClick together with
 * expandedPosition, which the owner writes back after deciding what to toggle, while header taps
 * go to onHeaderClick.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.CertificateDetailHeaderBinding
import it.galvenex.databinding.CertificateDetailSectionBinding
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel.LayoutType

class DetailsItemAdapter(
    private val headerExpanded: Boolean = false,
    val onClick: (Int, Int) -> Unit,
    val onHeaderClick: (() -> Unit)? = null
) : ListAdapter<TenthLifeCertificateProductDetailModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 means no section is open; this adapter only passes the value on and never changes it
     * itself.
     */
    var expandedPosition = -1

    /**
     * onCreateViewHolder turns the ordinal back into a LayoutType, so both depend on the same enum
     * order.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (LayoutType.values()[viewType]) {
            LayoutType.HEADER -> CertificateHeaderViewHolder(
                CertificateDetailHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) {
                onHeaderClick?.invoke()
            }

            // The holder supplies its own position, and expandedPosition is read at tap time, not
            // when the holder is created.
            LayoutType.CONTENT -> TenthLifeCertificateSectionViewHolder(
                CertificateDetailSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) { position ->
                onClick(
                    position,
                    expandedPosition
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // An item that is neither a header nor an expandable section is left unbound.
        if (item is TenthLifeCertificateProductDetailModel.TenthLifeCertificateProductDetailHeader)
            (holder as CertificateHeaderViewHolder).bindHeader(item, headerExpanded)
        else if (item is TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection)
            (holder as TenthLifeCertificateSectionViewHolder).bind(item)
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<TenthLifeCertificateProductDetailModel>() {
            // Items match only as the same instance, so a freshly built list of equal objects is
            // diffed as removed and reinserted rows.
            override fun areItemsTheSame(
                oldItem: TenthLifeCertificateProductDetailModel,
                newItem: TenthLifeCertificateProductDetailModel
            ) = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: TenthLifeCertificateProductDetailModel,
                newItem: TenthLifeCertificateProductDetailModel
            ) = oldItem == newItem
        }
    }
}

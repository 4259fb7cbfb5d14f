/*
 * Shows the header row of a certificate detail list: item name, product identifier, acquisition
 * value and color come from one header model, and a tap anywhere on the row is passed to the
 * owner's callback.
 */
package it.galvenex.sl.ui.fragments.tenthlife.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.CertificateDetailHeaderBinding
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel

class CertificateHeaderViewHolder(private val binding: CertificateDetailHeaderBinding,
                                  private val onClick: () -> Unit)
    : RecyclerView.ViewHolder(binding.root){

    init {
        binding.root.setOnClickListener {
            onClick()
        }
    }

    fun bindHeader(item: TenthLifeCertificateProductDetailModel.TenthLifeCertificateProductDetailHeader,
                   hideDigitalId: Boolean) {
        // The label and its value are hidden or shown together, and the value text is still set
        // even when both are hidden.
        binding.digitalIdLabel.visibility = if (hideDigitalId) View.GONE else View.VISIBLE
        binding.digitalIdValue.visibility = if (hideDigitalId) View.GONE else View.VISIBLE
        binding.name.text = item.itemName
        binding.digitalIdValue.text = item.productUid
        binding.acquiredOnValue.text = item.acquiredOn
        binding.colorValue.text = item.color
    }
}

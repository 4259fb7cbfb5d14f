/*
 * Forwards SizeGroupsAdapter callbacks to the dialog. Tapping a header toggles the open group and
 * disables saving until a value is picked. Picking a value stores it and enables saving. The
 * footer shows only while some group is open.
 */
package it.galvenex.sl.ui.fragments.account.sizes

import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.adapters.settings.size.SizeGroupsAdapter

class SizeSelectionListener(
    private val dialog: SizeSelectionDialog
) : SizeGroupsAdapter.SizeGroupListener {
    override fun onMoreRequested(sizeType: String) {
        dialog.listener.onTextChanged(sizeType)
    }

    override fun onOpenPositionChanged(position: Int) = dialog.updateFooter(position != -1)

    override fun onSizeSelected(type: String, value: String, position: Int) {
        dialog.selectedSize = UserElement.Size(type, value)
        dialog.updateConfirmButton(true)
    }

    override fun onHeaderClicked(position: Int) {
        dialog.handleSelectionChange(position)
        dialog.updateConfirmButton(false)
    }
}

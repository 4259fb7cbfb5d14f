/*
 * Shows a blank maintenance screen, and each time it resumes it opens a light-themed dialog with
 * the maintenance title and text from string resources. Dismissing that dialog closes the
 * fragment.
 */
package it.galvenex.sl.ui.fragments.start.maintenance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentMaintenanceBinding
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.helpers.ysldialog.YslDialogTheme
import it.galvenex.sl.ui.fragments.base.BaseFragment

class MaintenanceFragment : BaseFragment() {
    private lateinit var binding: FragmentMaintenanceBinding
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This context is kept for the dialog builder, which onResume needs later.
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentMaintenanceBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // A new dialog is built on every resume, so coming back to this screen shows it again.
        this.showMaintenanceDialog()
    }

    private fun showMaintenanceDialog() {
        val builder = YslDialogBuilder(this.mContext, YslDialogTheme.LIGHT)
        val title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.app_under_maintenance_title)
        val text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.app_under_maintenance_text)
        builder
            .withHeading(title)
            .withMessage(text)
            .setOnDismissCallback {
                // Closing the dialog also closes this fragment.
                this.dismiss()
            }
        builder.show()
    }

    companion object {
        fun newInstance(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }
}

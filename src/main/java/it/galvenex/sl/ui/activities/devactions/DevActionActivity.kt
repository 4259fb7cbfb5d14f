/*
 * Shows one switch bound to the view model's debug flag: its starting state comes from
 * isDebugEnabled, and every later toggle is written back through setDebugEnabled.
 */
package it.galvenex.sl.ui.activities.devactions

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.databinding.DevActionsBinding
import it.galvenex.sl.viewmodels.devactions.DevActionsViewModel

class DevActionActivity : Hilt_DevActionActivity() {

    private lateinit var binding: DevActionsBinding

    /**
     * Created on first access and kept across configuration changes for this activity.
     */
    val viewModel: DevActionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DevActionsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Set before the listener exists, so the starting value does not trigger setDebugEnabled.
        binding.screenshotSwitch.isChecked = viewModel.isDebugEnabled

        setupListeners()
    }

    fun setupListeners() {
        binding.screenshotSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDebugEnabled(isChecked)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}

/*
 * Shows a single fixed header row for a registration step. The step label passed in is written
 * into stepCountText, and the title gets a top padding scaled to the screen height. All setup
 * happens once in the holder's init, so onBindViewHolder has nothing to update. A tap on the
 * toolbar's back button calls StepListener.onContinue.
 */
package it.galvenex.sl.ui.adapters.start.register

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SignUpStep5HeaderBinding
import it.galvenex.sl.helpers.extensions.ViewExtensions
import it.galvenex.sl.utils.SlUtils

class RegisterStepAdapter(
    private val listener: StepListener, private val step: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface StepListener {
        fun onContinue()
    }

    class StepViewHolder(
        private val binding: SignUpStep5HeaderBinding,
        private val listener: StepListener,
        step: String,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.toolbarHeader.backButton.setOnClickListener {
                listener.onContinue()
            }
            binding.stepCountText.text = step
            ViewExtensions.setViewPadding(
                binding.titleText,
                20,
                this.getTitleMargin(),
                20,
                0
            )
        }

        // Top margin of the title: 10% of the screen height
        private fun getTitleMargin(): Int {
            val context = binding.root.context
            // The height is divided by 100 before it is multiplied, so integer division drops the
            // remainder: a 1925 px screen gives 19 * 10 = 190, not 192.
            return (SlUtils.getScreenHeight(context) / 100) * 10
        }
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            SignUpStep5HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding, listener, step)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // do nothing
    }

}

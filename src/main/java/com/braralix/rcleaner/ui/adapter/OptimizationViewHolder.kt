/*
 * Binds one optimization row of a RecyclerView. bind sets the click handler, both drawables and
 * the parameter text, then applies the selected or unselected layout. The text comes from matching
 * the model's parameter key against the OptimizationUiModel constants and formatting its value
 * with a string resource. Selection is drawn by rewriting constraints on the item's
 * ConstraintLayout at runtime. Selected shows the large image and stacks the text under the small
 * icon, while unselected hides the image and places the text beside the icon.
 */
package com.braralix.rcleaner.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.braralix.rcleaner.R
import com.braralix.rcleaner.databinding.ItemOptimizationBinding
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.CACHE_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.RESIDUAL_FILES
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.SYSTEM_GARBAGE
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TEMPORARY_FILES
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.TOTAL_MEMORY
import com.braralix.rcleaner.ui.adapter.OptimizationUiModel.Companion.USAGE_MEMORY
import com.braralix.rcleaner.ui.extensions.convertDipToPx
import com.braralix.rcleaner.ui.extensions.convertPixelsToDp
import com.braralix.rcleaner.ui.extensions.hide
import com.braralix.rcleaner.ui.extensions.show

class OptimizationViewHolder(
    val binding: ItemOptimizationBinding,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        optimizationUiModel: OptimizationUiModel
    ) {
        binding.itemContainer.setOnClickListener {
            // adapterPosition is read when the click happens, not when the row is bound.
            // RecyclerView returns NO_POSITION (-1) while the item is being removed.
            onItemClickListener(adapterPosition)
        }

        binding.miniIcon.background = AppCompatResources.getDrawable(
            itemView.context,
            optimizationUiModel.smallIconDrawableResourceId
        )
        binding.image.background = AppCompatResources.getDrawable(
            itemView.context,
            optimizationUiModel.imageDrawableResourceId
        )

        handleOptimizationParameter(
            optimizationUiModel.parameter,
            optimizationUiModel.value,
            itemView.context
        )

        // Each branch resets every constraint the other branch changes and shows or hides the
        // image, so a recycled holder never keeps the previous item's layout.
        if (optimizationUiModel.selected) {
            changeItemAppearanceToSelected()
        } else {
            changeItemAppearanceToUnselected()
        }

    }

    /**
     * Sets the parameter TextView's text. Each known key picks its own format resource and passes
     * the value as the single argument, and an unrecognized key leaves the text empty.
     */
    private fun handleOptimizationParameter(
        parameter: String,
        parameterValue: Int,
        context: Context
    ) = with(binding.parameter) {
        text = when (parameter) {
            TEMPORARY_FILES -> context.getString(R.string.temporary_files_format, parameterValue)
            USAGE_MEMORY -> context.getString(R.string.usage_memory_format, parameterValue)
            RESIDUAL_FILES -> context.getString(R.string.residual_files_format, parameterValue)
            TOTAL_MEMORY -> context.getString(R.string.total_memory_format, parameterValue)
            SYSTEM_GARBAGE -> context.getString(R.string.system_garbage_format, parameterValue)
            CACHE_MEMORY -> context.getString(R.string.cache_memory_format, parameterValue)
            else -> ""
        }
    }

    private fun changeItemAppearanceToSelected() {
        binding.image.show()
        // The text's start and bottom margin is 12 by default and becomes 20 when the display
        // height, after convertPixelsToDp, is at least 600. For example, 640 gives 20 and 592
        // keeps 12.
        var marginFromSmallIconToLeft = 12f
        val displayHeight = binding.root.context.resources.displayMetrics.heightPixels
        val deviceHeightInDp = itemView.context.convertPixelsToDp(displayHeight)

        if (deviceHeightInDp >= 600f) {
            marginFromSmallIconToLeft = 20f
        }

        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the connections set below
        // change and all others stay as they were.
        constraintSet.clone(binding.constraintLayout)

        constraintSet.apply {
            with(itemView.context) {
                connect(
                    R.id.mini_icon,
                    ConstraintSet.TOP,
                    R.id.constraint_layout,
                    ConstraintSet.TOP,
                    convertDipToPx(20f).toInt()
                )
                // These three parameter connections move the text under the small icon and pin its
                // start and bottom to the parent, replacing the beside-the-icon placement.
                connect(
                    R.id.parameter,
                    ConstraintSet.TOP,
                    R.id.mini_icon,
                    ConstraintSet.BOTTOM,
                    convertDipToPx(2.74f).toInt()
                )
                connect(
                    R.id.parameter,
                    ConstraintSet.START,
                    R.id.constraint_layout,
                    ConstraintSet.START,
                    convertDipToPx(marginFromSmallIconToLeft).toInt()
                )
                connect(
                    R.id.parameter,
                    ConstraintSet.BOTTOM,
                    R.id.constraint_layout,
                    ConstraintSet.BOTTOM,
                    convertDipToPx(marginFromSmallIconToLeft).toInt()
                )
                // Clearing the icon's bottom leaves it anchored only at the top, instead of held
                // between top and bottom as in the unselected layout.
                clear(
                    R.id.mini_icon,
                    ConstraintSet.BOTTOM
                )
            }
        }
        // Nothing on screen changes until applyTo pushes the edited set back onto the layout.
        constraintSet.applyTo(binding.constraintLayout)
    }

    private fun changeItemAppearanceToUnselected() {
        binding.image.hide()

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)
        constraintSet.apply {
            with(binding.root.context) {
                connect(
                    R.id.parameter,
                    ConstraintSet.START,
                    R.id.mini_icon,
                    ConstraintSet.END,
                    convertDipToPx(6f).toInt()
                )

                // Zero-margin top and bottom connections anchor the text to both parent edges,
                // while its start sits after the icon's end.
                connect(
                    R.id.parameter,
                    ConstraintSet.TOP,
                    R.id.constraint_layout,
                    ConstraintSet.TOP,
                    0
                )
                connect(
                    R.id.parameter,
                    ConstraintSet.BOTTOM,
                    R.id.constraint_layout,
                    ConstraintSet.BOTTOM,
                    0
                )
                // This reattaches the icon's bottom, which the selected layout cleared, and uses
                // 16 on both sides so the icon is again held between the parent's top and bottom.
                connect(
                    R.id.mini_icon,
                    ConstraintSet.TOP,
                    R.id.constraint_layout,
                    ConstraintSet.TOP,
                    convertDipToPx(16f).toInt()
                )
                connect(
                    R.id.mini_icon,
                    ConstraintSet.BOTTOM,
                    R.id.constraint_layout,
                    ConstraintSet.BOTTOM,
                    convertDipToPx(16f).toInt()
                )
            }
        }
        constraintSet.applyTo(binding.constraintLayout)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(
            parent: ViewGroup,
            onItemClickListener: (Int) -> Unit
        ) = OptimizationViewHolder(
            ItemOptimizationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClickListener
        )
    }
}

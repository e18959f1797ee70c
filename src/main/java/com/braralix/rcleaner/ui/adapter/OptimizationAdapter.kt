/*
 * Backs a RecyclerView with a replaceable list of OptimizationUiModel rows. Holders come from
 * OptimizationViewHolder.create with the click callback, and each bind reads the current list by
 * position.
 */
package com.braralix.rcleaner.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the optimization rows; a tapped row reports its position to onItemClickListener.
 */
class OptimizationAdapter(
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<OptimizationViewHolder>() {

    private var list: List<OptimizationUiModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<OptimizationUiModel>) {
        // The new list is stored by reference and every row is redrawn, because no diff is worked
        // out; an empty list shows nothing.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptimizationViewHolder =
        OptimizationViewHolder.create(parent, onItemClickListener)

    override fun onBindViewHolder(holder: OptimizationViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}

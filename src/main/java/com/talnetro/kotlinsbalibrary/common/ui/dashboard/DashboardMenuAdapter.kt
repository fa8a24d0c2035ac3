/*
 * Shows the menu titles in a RecyclerView; each card's click passes its title resource id back, so
 * the caller tells items apart by that id.
 */
package com.talnetro.kotlinsbalibrary.common.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.kotlinsbalibrary.R

// The dashboard's menu: one card for each title, handing the clicked title to onItemClicked
class DashboardMenuAdapter(
    private val titleResourceIds: List<Int>,
    private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<DashboardMenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The item layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.dashboard_menu_item, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val titleResourceId = titleResourceIds[position]
        holder.title.setText(titleResourceId)
        /**
         * The listener is set again on every bind because recycled holders move to other
         * positions.
         */
        holder.title.setOnClickListener { onItemClicked(titleResourceId) }
    }

    override fun getItemCount() = titleResourceIds.size
}

/*
 * Holds the title view of one live-area row. It is looked up once per inflated row, so binding
 * does not search the layout again.
 */
package com.renmetix.app.entertainment.homepage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R

class LiveAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val vLiveTitle : TextView = itemView.findViewById(R.id.vLiveTitle)
}

/*
 * Shows the language entries in a RecyclerView and lets a tap pick one. Each bind copies icon,
 * name and selected state from the shared LanguageItem list. A tap rewrites isSelected on those
 * same objects, redraws every row, then passes the tapped item to the callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R

/** The language grid: a tap marks the entry as the only selected one and reports it. */
class LanguageAdapter(
    private val context: Context,
    private val languages: List<LanguageItem>,
    private val onLanguageClick: (LanguageItem) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = languages[position]
        holder.binding.imageLanguage.setImageResource(language.iconRes)
        holder.binding.tvLanguage.text = language.name
        holder.binding.root.isSelected = language.isSelected
        holder.binding.root.setOnClickListener {
            // The identity check leaves exactly one entry selected, even when two items hold equal
            // values. The list is changed in place, so the caller's list sees the new selection
            // too.
            languages.forEach { it.isSelected = it === language }
            notifyDataSetChanged()
            onLanguageClick(language)
        }
    }
}

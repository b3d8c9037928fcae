package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R

/** The picker's album list: cover, name and photo count of each album; a tap opens it. */
class AlbumAdapter(
    context: Context,
    private val data: MutableList<Album>,
    private val listener: Listener,
) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    interface Listener {
        fun onTouch(event: MotionEvent?)
        fun onAlbumClick(album: Album)
    }

    private val context = context
    private val inflater = LayoutInflater.from(context)

    /** The album whose photos the picker shows; 0, the album of every photo, at first. */
    private var chosenPosition = 0

    class AlbumViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlbumViewHolder(ItemAlbumBinding.inflate(inflater, parent, false))

    override fun getItemCount(): Int = data.size

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = data[position]
        holder.binding.tvAlbumName.text = album.name
        if (album.isGooglePhotos) {
            holder.binding.tvAlbumCount.setGone()
            holder.binding.imageAlbum.setImageResource(R.drawable.ic_google_photos)
        } else {
            holder.binding.tvAlbumCount.setVisible()
            holder.binding.tvAlbumCount.text = album.count.toString()
            Glide.with(context).load(album.cover).override(256, 256).centerCrop().into(holder.binding.imageAlbum)
        }
        holder.binding.root.setOnTouchListener { _, event ->
            listener.onTouch(event)
            false
        }
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            if (!data[index].isGooglePhotos) chosenPosition = index
            listener.onAlbumClick(data[index])
        }
    }

    /**
     * A photo just taken joins the album of every photo (its cover and count); [callback] tells
     * whether that album is the one shown, so the caller can add the photo to the grid.
     */
    fun updateRecentAlbum(path: String, callback: (Boolean) -> Unit) {
        val recent = data.firstOrNull() ?: return callback(false)
        recent.cover = path
        recent.count += 1
        notifyItemChanged(0)
        callback(chosenPosition == 0)
    }
}

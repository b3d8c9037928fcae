package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage

/**
 * A category's frame collages ([FrameCollageFragment2]): each one's thumbnail, a download mark
 * while it is not on the device, progress while it downloads, and a frame round the chosen one.
 */
class FrameCollageAdapter(
    private val context: Context,
    private val onClick: (FrameCollage) -> Unit,
) : RecyclerView.Adapter<FrameCollageAdapter.ViewHolder>() {

    private val frames = ArrayList<FrameCollage>()
    private val downloading = HashSet<String>()
    private var selectedId: String? = null

    /** True while the page has nothing to show, which is when its network message can show. */
    val isNetworkErrorShown: Boolean
        get() = frames.isEmpty()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageFrameCollage)
        val download: View = view.findViewById(R.id.imageDownload)
        val progress: View = view.findViewById(R.id.progressBar)
    }

    fun setFrames(list: List<FrameCollage>) {
        frames.clear()
        frames.addAll(list)
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    fun selectFrame(id: String, name: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    /** A download ended: the collage stops showing progress, and is marked on the device if it completed. */
    fun updateDownloadState(frameCollageId: String, url: String, name: String, completed: Boolean, onDone: () -> Unit) {
        downloading.remove(frameCollageId)
        if (completed) frames.find { TextUtils.equals(it.id, frameCollageId) }?.isDownloaded = true
        notifyDataSetChanged()
        onDone()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_frame_collage, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val frame = frames[position]
        Glide.with(context).load(frame.thumb.ifEmpty { frame.imageThumbUrl })
            .placeholder(R.drawable.effect_0_thumb)
            .into(holder.image)
        holder.itemView.isSelected = TextUtils.equals(frame.id, selectedId)
        holder.progress.setVisibleIf(frame.id in downloading)
        holder.download.setVisibleIf(!frame.isDownloaded && frame.id !in downloading)
        holder.itemView.setOnClickListener {
            // A collage already downloading is not asked for again.
            if (frame.id in downloading) return@setOnClickListener
            if (!frame.isDownloaded) {
                downloading.add(frame.id)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            onClick(frame)
        }
    }

    override fun getItemCount() = frames.size
}

/*
 * Shows a grid of picked LocalMedia items as thumbnails, with an optional trailing add slot for
 * picking more. The constructor copies the given list into mediaList. getItemCount and
 * getItemViewType use mode and maxCount to decide whether the extra add row exists, and bindMedia
 * uses that type to show either the add icon or a Glide-loaded preview. Clicks go out through
 * MediaActionListener: onAddClick for the add slot and onItemClick, with the row's current adapter
 * position, for media rows.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class MediaGridAdapter(context: Context, list: List<LocalMedia>?, mode: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Callers get this list itself through mediaList, so changes made through it show up only
     * after a notify call.
     */
    val mediaList = ArrayList<LocalMedia>()
    private var mode: Int
    private var actionListener: MediaActionListener? = null
    /**
     * Upper bound on media rows in edit mode; once mediaList reaches it, the add slot disappears.
     */
    private var maxCount = 9
    private var longClickListener: OnItemLongClickListener? = null

    init {
        this.mode = mode
        // Throws NullPointerException when list is null, so callers must pass at least an empty
        // list.
        mediaList.addAll(list!!)
    }

    fun setActionListener(listener: MediaActionListener?) {
        actionListener = listener
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        bindMedia(holder as MediaViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {

        val itemView = inflater.inflate(R.layout.layout_media_image, parent, false)
        return MediaViewHolder(itemView)
    }


    override fun getItemViewType(position: Int): Int {
        if (mode == MODE_VIEW) {
            return TYPE_MEDIA
        }
        // Outside MODE_VIEW, the row just past the last media item is the add slot.
        return if (isAddItem(position)) TYPE_ADD else TYPE_MEDIA
    }

    override fun getItemCount(): Int {
        return if (mode == MODE_VIEW) {
            mediaList.size
        } else {
            // Edit mode adds one trailing row while there is room: 3 items give 4 rows with the
            // add slot at position 3, while 9 items give 9 rows and no add slot.
            if (mediaList.size < maxCount) {
                mediaList.size + 1
            } else {
                mediaList.size
            }
        }

    }

    private fun isAddItem(position: Int): Boolean {
        return position == mediaList.size
    }


    fun bindMedia(holder: MediaViewHolder, position: Int) {

        if (getItemViewType(position) == TYPE_ADD) {
            holder.addIcon.visibility = View.VISIBLE
            holder.addIcon.setOnClickListener { v: View? ->
                actionListener?.onAddClick()
            }
            holder.videoIcon.visibility = View.INVISIBLE
            holder.imageView.visibility = View.INVISIBLE
        } else {
            holder.addIcon.visibility = View.INVISIBLE
            holder.imageView.visibility = View.VISIBLE

            val media = mediaList[position]
            media.chooseModel
            val path = media.availablePath
            media.duration
            holder.videoIcon.visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            // A content URI is loaded as a Uri only when the media was neither cropped nor
            // compressed; otherwise availablePath is passed on as a string.
            Glide.with(holder.itemView.context)
                .load(if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(path) else path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView)
            if (actionListener != null) {
                holder.itemView.setOnClickListener {
                    // absoluteAdapterPosition is read when the click happens rather than taken
                    // from position, so it stays correct after rows move.
                    actionListener!!.onItemClick(it, holder.absoluteAdapterPosition)
                }
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener {
                    longClickListener!!.onItemLongClick(holder, holder.absoluteAdapterPosition, it)
                    return@setOnLongClickListener true
                }
            }
        }
    }


    /**
     * Looks up the three child views once for each inflated layout_media_image row, so bindMedia
     * can reuse them.
     */
    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addIcon: AppCompatImageView
        val videoIcon: AppCompatImageView
        val imageView: ImageFilterView

        init {
            addIcon = itemView.findViewById(R.id.iv_add)
            videoIcon = itemView.findViewById(R.id.iv_video)
            imageView = itemView.findViewById(R.id.iv_image)
        }

    }


    interface MediaActionListener {
        fun onAddClick()
        fun onItemClick(v: View?, position: Int)

    }

    companion object {
        // Display-only mode: no add slot is shown
        const val MODE_VIEW = 1
        const val TYPE_ADD = 1
        const val TYPE_MEDIA = 2
    }


}

/*
 * Shows a horizontal, page-snapping strip of upload images, each with its own progress bar, error
 * label and delete button. setImages stores the listener and builds a new ImageAdapter over the
 * caller's list. The adapter keeps a reference to that list, so later edits by the caller show up
 * only after notifyDataChanged or removeItem. updateProgress reaches just one holder, the first
 * one the adapter created. Image taps open a preview of the local URLs, and delete and retry taps
 * go to the listener.
 */
package com.lorvario.ai.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.base.model.ai.AiUploadImageItemBean
import com.common.base.util.ImageLoader
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.ai.databinding.AiViewAdapterUploadImageItemBinding
import com.lorvario.ai.databinding.AiViewListBinding
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils
import me.nereo.multi_image_selector.utils.ImagePreviewUtils

class AiUploadImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: AiViewListBinding
    @JvmField
    var imageAdapter: ImageAdapter? = null

    /**
     * Inflating here means binding and the RecyclerView setup are ready before any public method
     * can be called.
     */
    init {
        initView()
    }

    private var listener: OnItemClickListener? = null

    /**
     * 打开固定图片
     */
    private fun openImagePreview(items: List<AiUploadImageItemBean?>?, currentPosition: Int) {
        // A null or empty list opens no preview at all.
        if (items.isNullOrEmpty()) {
            return
        }
        val urls: MutableList<String> = java.util.ArrayList()
        // Null beans and null or empty localUrl values are left out, so for [a, null, c] the
        // preview gets [a, c].
        for (item in items) {
            item?.localUrl?.let {
                if (TextUtils.isEmpty(it)) {
                    return@let
                }
                urls.add(it)
            }
        }
        ImagePreviewUtils.preview(context, urls, currentPosition)
    }

    private fun initRecyclerView() {
        binding.rvList.setHasFixedSize(true)
        binding.rvList.setItemViewCacheSize(10)
        binding.rvList.isDrawingCacheEnabled = true
        binding.rvList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.setLayoutManager(layoutManager)
        // The snap helper makes scrolling settle on one item at a time.
        val mPagerSnapHelper = PagerSnapHelper()
        mPagerSnapHelper.attachToRecyclerView(binding.rvList)
        binding.rvList.addItemDecoration(
            SpaceItemDecoration(
                0,
                DensityUtil.dp2px(context, 3f)
            )
        )
    }

    private fun bindAdapter(items: List<AiUploadImageItemBean?>?) {
        // With an empty list the previous adapter, if any, stays attached.
        if (ListUtils.isEmpty(items)) return
        imageAdapter = ImageAdapter(items)
        // The listener must already be stored before this call, which is why setImages assigns it
        // first.
        imageAdapter!!.setOnItemClickListener(listener)
        binding.rvList.adapter = imageAdapter
    }

    fun setImages(bitmaps: List<AiUploadImageItemBean?>?, listener: OnItemClickListener?) {
        // An empty list leaves both the listener and any existing adapter unchanged.
        if (ListUtils.isEmpty(bitmaps)) return
        this.listener = listener
        bindAdapter(bitmaps)
    }

    fun initView() {
        binding = AiViewListBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        // This does nothing until setImages has created an adapter.
        if (imageAdapter != null) imageAdapter!!.notifyDataSetChanged()
    }

    /**
     * This only notifies the adapter. The caller must already have removed the entry from the list
     * passed to setImages, since itemCount reads that same list. The view hides itself once that
     * count reaches 0.
     */
    fun removeItem(index: Int) {
        if (imageAdapter != null) {
            imageAdapter!!.notifyItemRemoved(index)
        }
        if (imageAdapter != null && imageAdapter!!.itemCount == 0) {
            this.visibility = GONE
        }
    }

    /**
     * The value goes to the adapter's remembered holder, whichever item that holder currently
     * shows.
     */
    fun updateProgress(progress: Int) {
        if (imageAdapter != null) imageAdapter!!.setProgress(progress)
    }

    inner class ImageAdapter(private val items: List<AiUploadImageItemBean?>?) :
        RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
        private var listener: OnItemClickListener? = null

        fun setOnItemClickListener(listener: OnItemClickListener?) {
            this.listener = listener
        }

        /**
         * This is the first holder created, kept for the adapter's lifetime. Because holders are
         * recycled, it can end up bound to any position.
         */
        private var holder: ImageViewHolder? = null

        inner class ImageViewHolder(binding: AiViewAdapterUploadImageItemBinding) :
            BaseBindingViewHolder<AiViewAdapterUploadImageItemBinding>(binding)

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            /**
             * A null entry returns before anything is bound.
             */
            val item = items?.get(position) ?: return

            ImageLoader.loadImageSafely(context, item.localUrl, holder.binding!!.ivImg)

            /**
             * This is only a first guess. The setProgress call below sets the error label again
             * from item.progress: for success=false and progress=50, the label ends up hidden and
             * the bar shown.
             */
            holder.binding?.tvError?.visibility = if (item.success) View.GONE else View.VISIBLE
            /**
             * After notifying the listener, the bar is reset to 0, which hides the error label and
             * shows the bar.
             */
            holder.binding?.tvError?.setOnClickListener { v ->
                listener?.onRetry(holder.adapterPosition, item)
                setProgress(holder, 0)
            }
            setProgress(holder, item.progress)

            /**
             * adapterPosition is read at tap time, so it reflects removals made since this item
             * was bound.
             */
            holder.itemView.setOnClickListener { v ->
                openImagePreview(items, holder.adapterPosition)
            }

            holder.binding?.ivDelete?.setOnClickListener { v ->
                listener?.onDelete(holder.adapterPosition, item)
            }
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            // 第一个创建的 ViewHolder 供 setProgress 更新进度
            val binding = AiViewAdapterUploadImageItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            val created = ImageViewHolder(binding)
            if (holder == null) {
                holder = created
            }
            return created
        }

        /**
         * Clearing the Glide request stops a pending load from landing in a view that now belongs
         * to another item.
         */
        override fun onViewRecycled(holder: ImageViewHolder) {
            super.onViewRecycled(holder)
            holder.binding?.let {
                Glide.with(holder.itemView)
                    .clear(it.ivImg)
            }
        }

        // -1 表示失败，100 表示完成
        fun setProgress(progress: Int) {
            setProgress(holder, progress)
        }

        private fun setProgress(target: ImageViewHolder?, progress: Int) {
            // Nothing is drawn when there is no target holder; otherwise only that holder is updated.
            if (target == null) {
                return
            }
            val vb = target.binding ?: return
            // The bar value is set before the state decides what is visible. -1 and 100 are also
            // written to it.
            vb.progress.progress = progress
            when (progress) {
                -1 -> {
                    vb.tvError.visibility = View.VISIBLE
                    vb.progress.visibility = View.GONE
                }

                100 -> {
                    // Only the 100 case changes image alpha, making it fully opaque. The other
                    // cases leave it as it is.
                    vb.ivImg.imageAlpha = 255
                    vb.tvError.visibility = View.GONE
                    vb.progress.visibility = View.GONE
                }

                else -> {
                    vb.tvError.visibility = View.GONE
                    vb.progress.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each callback gets the holder's adapter position at tap time and the bean captured when the
     * item was bound.
     */
    interface OnItemClickListener {
        fun onDelete(
            position: Int,
            item: AiUploadImageItemBean?
        )

        fun onItemClick(position: Int, item: AiUploadImageItemBean?)
        fun onRetry(position: Int, item: AiUploadImageItemBean?)
    }
}

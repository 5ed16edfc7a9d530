/*
 * Shows one chat message as optional text plus a horizontal, page-snapping strip of attached
 * files. bindContent is the entry point: it renders the text as HTML or as emoticon-parsed text,
 * swaps http and https URLSpans for UrlClickableSpan, and adds a long-press copy popup. It then
 * calls bindFiles, whose ImageAdapter reports taps through onFileClick to openFile, which opens a
 * PDF or an image preview. The isLongPress flag is shared by the long-press listener and
 * UrlClickableSpan. The binding is inflated during construction, so bindContent can be called any
 * time afterwards.
 */
package com.lorvario.ai.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.common.base.base.util.LoginNavigator
import com.common.base.init.AppConfigStore
import com.common.base.util.HtmlUtils
import com.common.base.util.ImageLoader
import com.common.base.util.TextViewUtil
import com.common.base.util.TextViewUtils
import com.common.base.util.UrlUtils
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.ai.R
import com.lorvario.ai.databinding.AiViewChatTextWithFilesBinding
import com.lorvario.ai.databinding.AiViewFileItemBinding
import com.galbetra.android.lib.util.ClipboardHelper
import com.galbetra.android.lib.util.DensityUtil
import com.galbetra.android.lib.util.ListUtils
import com.galbetra.android.lib.util.LogUtils
import com.galbetra.android.lib.util.file.FileUtils
import com.galbetra.emoticon.util.EmoticonParser
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import app.router.RouterHelper
import me.nereo.multi_image_selector.utils.ImagePreviewUtils

/**
 * The context must be an Activity by the time a long press shows the copy popup, because
 * showCopyPopup casts it.
 */
class AiChatTextViewWithFiles @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: AiViewChatTextWithFilesBinding

    init {
        inflateLayout()
    }

    /**
     * The long-click listener sets this flag and UrlClickableSpan.onClick clears it, so the click
     * that ends a long press on a link is swallowed instead of opening the URL.
     */
    private var isLongPress = false
    private var mMenuPopup: SmartPopupWindow? = null
    private var mCopyContent: String? = null

    /**
     * Declared inner so that onClick can read and reset the enclosing view's isLongPress.
     */
    inner class UrlClickableSpan(private val context: Context, private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            LogUtils.info("ChatTextView:  onClick")
            if (isLongPress) {
                isLongPress = false
                return
            }
            LoginNavigator.openUrl(context, url)
        }
    }

    /**
     * @param files  文件列表:list
     * @param  position 打开list 哪个文件的位置
     */
    private fun openFile(files: List<String?>, position: Int) {
        //判断是不是pdf文件
        if ("PDF" == files[position]?.let { FileUtils.getFileType(it) }) {
            //pdf
            RouterHelper.getRouter().openRecord(context, UrlUtils.getFullUrl(files[position]), "")
        } else {
            // Empty and null entries are dropped so that the preview only receives real paths. PDF
            // entries are kept when another item is tapped.
            var realPic = arrayListOf<String?>()
            files.forEach {
                if (!TextUtils.isEmpty(it)) {
                    realPic.add(it)
                }
            }
            // The start index counts the non-empty entries before position. For files ["a", "",
            // "b"] and position 2, realPic is ["a", "b"] and the index is 1, which points at "b".
            ImagePreviewUtils.preview(context, realPic, files.take(position).count { !TextUtils.isEmpty(it) })
        }
    }

    /**
     * Called from inflateLayout after binding is assigned. PagerSnapHelper stops a fling on a
     * single item, and SpaceItemDecoration adds a 3dp gap.
     */
    private fun initRecyclerView() {
        binding.rvList.setHasFixedSize(true)
        binding.rvList.setItemViewCacheSize(20)
        binding.rvList.setDrawingCacheEnabled(true)
        binding.rvList.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.layoutManager = layoutManager

        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvList)

        binding.rvList.addItemDecoration(SpaceItemDecoration(0, DensityUtil.dpToPx(context, 3f)))
    }

    /**
     * LinkMovementMethod is required for ClickableSpans to receive taps. Text that is not a
     * Spannable, or that has no URLSpans, is left as it is.
     */
    private fun linkifyUrls(tv: TextView) {
        tv.movementMethod = LinkMovementMethod.getInstance()
        val currentText = tv.text
        if (currentText is Spannable) {
            val spans: Array<URLSpan> = currentText.getSpans(0, currentText.length, URLSpan::class.java)
            if (spans.isEmpty()) {
                return
            }
            val ssb = SpannableStringBuilder(currentText)
            for (i in spans) {
                val url = i.url
                // indexOf == 0 means the URL starts with the scheme, so other URLSpans such as
                // mailto or tel keep their default handling.
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    ssb.removeSpan(i)
                    // Span bounds are read from currentText, which still holds the original span.
                    // ssb is a copy whose spans are changed here.
                    ssb.setSpan(UrlClickableSpan(context, url), currentText.getSpanStart(i), currentText.getSpanEnd(i), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            tv.text = ssb
        }
    }

    /**
     * A new adapter is built on every bind, so a view that is reused shows only the current
     * message's files.
     */
    private fun bindFiles(files: List<String?>?) {
        if (!ListUtils.isEmpty(files)) {
            binding.rvList.visibility = View.VISIBLE
            val adapter = ImageAdapter(files)
            adapter.setOnItemClickListener { position, url -> onFileClick(files, position, url) }
            binding.rvList.adapter = adapter
        } else {
            binding.rvList.visibility = View.GONE
        }
    }

    private fun onFileClick(files: List<String?>?, position: Int, url: String?) {
        files?.let {
            openFile(it, position)
        }
    }

    @SuppressLint("InflateParams")
    private fun showCopyPopup(content: String?, view: View) {
        // The view is inflated with a null parent because the popup window hosts it, which is why
        // the InflateParams lint warning is suppressed.
        val contentView = LayoutInflater.from(context).inflate(R.layout.ai_long_click_pop_view, null) as ConstraintLayout
        mCopyContent = content
        // The listener reads mCopyContent when it is clicked, so it copies the content of the
        // latest long press.
        contentView.findViewById<TextView>(R.id.tv_copy).setOnClickListener {  copyContent(mCopyContent, it) }
        if (mMenuPopup == null) {
            // The popup is built on the first long press and reused for every later one.
            mMenuPopup = SmartPopupWindow.Builder.build(context as Activity, contentView)
                    .setAlpha(0.4f)
                    .createPopupWindow()
        }
        // The negative offset of 10dp lifts the popup above the anchor view.
        mMenuPopup?.showAtAnchorView(view, 1, 0, 0, -DensityUtil.dpToPx(context, 10f))
    }

    private fun copyContent(content: String?, view: View) {
        // The localized string resource is passed to ClipboardHelper together with the copied
        // content.
        ClipboardHelper.copy(context, content, AppConfigStore.getInstance().getResString(R.string.ai_content_copied))
        //隐藏气泡
        mMenuPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    fun bindContent(content: String?, isHtml: Boolean, files: List<String?>?) {
        // When both the text and the files are empty, nothing is touched and the views keep
        // whatever they showed before.
        if (TextUtils.isEmpty(content) && ListUtils.isEmpty(files)) {
            return
        }
        binding.tvText.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(content)) {
            if (isHtml) {
                TextViewUtils.setText(binding.tvText, HtmlUtils.toSpanned(content))
            } else {
                TextViewUtils.setText(binding.tvText, EmoticonParser.parse(content, context))
            }
            // This must run after setText, because it rewrites the spans of the text that is now
            // in the TextView.
            linkifyUrls(binding.tvText)
            binding.tvText.setBackgroundResource(R.drawable.common_bg_ai_question_card)
            binding.tvText.setOnLongClickListener { v ->
                isLongPress = true
                showCopyPopup(content, v)
                // Returning true consumes the long click so that no plain click handling follows
                // it.
                true
            }
        }
        bindFiles(files)
    }


    /**
     * The layout is attached to this FrameLayout, and the RecyclerView is configured only after
     * binding exists.
     */
    fun inflateLayout() {
        binding = AiViewChatTextWithFilesBinding.inflate(LayoutInflater.from(context), this, true)
        initRecyclerView()

    }

    /**
     * 图片适配器
     */
    inner class ImageAdapter(private val mImageArray: List<String?>?) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(binding: AiViewFileItemBinding) : BaseBindingViewHolder<AiViewFileItemBinding>(binding)

        private var mListener: OnItemClickListener? = null

        /**
         * 设置回调监听
         *
         * @param listener
         */
        fun setOnItemClickListener(listener: OnItemClickListener?) {
            mListener = listener
        }

        private fun notifyItemClick(position: Int, url: String?, v: View) {
            mListener?.onItemClick(position, url)
        }

        // *--------------------------------------继承----------------------------------------------*

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            val binding = AiViewFileItemBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ImageViewHolder,
            position: Int
        ) {
            // The adapter passes position straight to get(). A null entry gives a null type, which
            // leaves the label empty.
            val url = mImageArray?.get(position)
            ImageLoader.loadImageSafely(context, url, holder.binding.ivImage)
            //获取文件后缀
            val type = url?.let { FileUtils.getFileType(it) }
            // PDFs get the PDF icon. Other types clear the compound drawables, because a reused
            // holder would otherwise keep the PDF icon from an earlier item.
            if (TextUtils.equals("PDF", type)) {
                TextViewUtil.setDrawable(context,
                    holder.binding.tvFileType,
                        R.drawable.ai_icon_file_pdf,
                    11)
            } else {
                holder.binding.tvFileType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            holder.binding.tvFileType.text = type
            // The position is captured at bind time and is later used as the index into the files
            // list passed to openFile.
            holder.itemView.setOnClickListener { v -> notifyItemClick(position, url, v) }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero items.
            return mImageArray?.size?:0
        }

        // *-------------------------------------资源回收-------------------- ---------------------------------*

        override fun onViewRecycled(holder: ImageViewHolder) {
            super.onViewRecycled(holder)
            // Clearing the Glide request stops an image load that is still pending from landing in
            // a holder that now shows a different item.
            Glide.with(holder.itemView).clear(holder.binding.ivImage)
        }
    }

    /**
     * A fun interface, so bindFiles can pass a lambda to setOnItemClickListener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, url: String?)
    }


}

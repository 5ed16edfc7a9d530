/*
 * Cycles through one inflated row per reminder model, each showing the model's description and a
 * circular avatar, and reports clicks with the row's index and text. Styling is read once from XML
 * attributes in the constructor and applied as rows are built. loadRecommendWords waits for the
 * next global layout, copies descriptions into keywords and models into itemCellModel in the same
 * order, then calls populateViews. Flipping runs only with more than one row, restarts on attach
 * and stops on detach, and currentKeyword follows the displayed child.
 */
package com.lorvario.homedzj.view.customerviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.common.base.util.ImageLoader
import com.lorvario.homedzj.R
import com.galbetra.android.lib.util.CollectionUtil
import com.galbetra.android.lib.util.DisplayUtil
import com.galbetra.android.lib.util.LogUtil
import com.lorvario.homedzj.model.HomeReminderItemCellModel

class HomeMarqueeView : ViewFlipper {
    private var singleLine = false
    /**
     * Holds one description per row; its size decides how many rows populateViews builds and
     * whether flipping starts.
     */
    private val keywords = ArrayList<String>()
    /**
     * Index-aligned with keywords; createItemView reads the avatar fields from here by position.
     */
    private val itemCellModel = ArrayList<HomeReminderItemCellModel>()

    /**
     * Milliseconds between flips, overwritten by mvInterval and handed to flipInterval.
     */
    private var interval = 3000
    /**
     * Applied to the animations only when isSetAnimDuration is true; otherwise the animation
     * resources keep their own duration.
     */
    private var animDuration = 300

    /**
     * Kept in sp: an XML dimension is read in pixels and converted with pxToSp, because assigning
     * TextView.textSize treats the value as sp.
     */
    private var textSize = 14 //默认14sp
    private var textColor = -0x6d6b61 //字体颜色默认灰色

    /**
     * Set to the first keyword by populateViews and kept in step with the displayed child by
     * showNext.
     */
    private var currentKeyword: String? = null
    private var gravity = Gravity.START or Gravity.CENTER_VERTICAL

    private var isSetAnimDuration = false
    private var onItemClickListener: OnItemClickListener? = null
    private var mContext: Context? = null

    /**
     * The only constructor takes attributes, so the view is meant to be inflated from a layout;
     * defStyleAttr is passed as 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LogUtil.log("-----------init MarqueeView-------------")
        initAttrs(context, attrs, 0)
    }

    /**
     * Inflated with a null parent so addView supplies the layout params; the position tag is what
     * the position property reads back, and a null gender falls back to 1 when choosing the
     * placeholder avatar.
     */
    private fun createItemView(model: HomeReminderItemCellModel, position: Int): View {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.home_marquee_view, null)
        mView.tag = position
        val textView = mView.findViewById<TextView>(R.id.title)
        //设置滚动文本的属性
        textView.gravity = gravity
        textView.text = model.description
        textView.setTextColor(textColor)
        textView.textSize = textSize.toFloat()
        textView.isSingleLine = singleLine
        textView.ellipsize = TextUtils.TruncateAt.END
        val ivIcon = mView.findViewById<ImageView>(R.id.ivIcon)
        ImageLoader.loadCircleImageRes(mContext, itemCellModel[position].profilePhoto, ImageLoader.getAvatarResId(itemCellModel[position].gender
        ?: 1), ivIcon)
        return mView
    }

    /**
     * The text handed to the listener comes from keywords at the row's index, which is the same
     * model's description.
     */
    private fun dispatchItemClick(view: View, position: Int) {
        if (onItemClickListener != null) {
            val keywords = keywords[position]
            onItemClickListener!!.onItemClick(position, view, keywords)
        }
    }

    /**
     * 初始化参数
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mContext = context
        //TypedArray是一个数组容器
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0)
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        // Recorded separately so initAnimation can tell an explicit duration from the 300
        // fallback.
        isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat()).toInt()
            textSize = DisplayUtil.pxToSp(mContext!!, textSize)
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        // Value 0 and any unknown value keep the START|CENTER_VERTICAL default; 1 centres, 2
        // aligns to the end.
        when (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.END or Gravity.CENTER_VERTICAL
            0 -> {
            }
            else -> {
            }
        }
        typedArray.recycle()
        //设置循环播放的时间间隔
        flipInterval = interval
    }

    /**
     * 初始化View的进出动画
     */
    private fun initAnimation() {
        // Runs on every startFlipping, so the in and out animations are reloaded each time with
        // the current duration setting.
        clearAnimation()
        val  animInResId: Int = R.anim.common_anim_marquee_in
        val  animOutResId: Int = R.anim.common_anim_marquee_out
        var rInAnim = AnimationUtils.loadAnimation(mContext, animInResId)
        if (isSetAnimDuration) {
            rInAnim.duration = animDuration.toLong()
        }
        inAnimation = rInAnim
        var rOutAnim = AnimationUtils.loadAnimation(mContext, animOutResId)
        if (isSetAnimDuration) {
            rOutAnim.duration = animDuration.toLong()
        }
        outAnimation = rOutAnim
    }

    /**
     * 返回是否为空
     *
     * @return boolean
     */
    val isKeyWordsEmpty: Boolean
        get() = CollectionUtil.isEmpty(keywords)

    /**
     * 返回当前View的Index
     *
     * @return position
     */
    val position: Int
        get() = currentView.tag as Int

    /**
     * 返回滚动关键字
     *
     * @return String
     */
    fun getCurrentKeyword(): String? {
        return currentKeyword
    }

    /**
     * 应该在调用[loadRecommendWords]之后调用
     *
     *
     * 否则[keywords]会是空的
     */
    fun populateViews() {
        // With nothing loaded this returns early, leaving any existing rows in place.
        if (CollectionUtil.isEmpty(keywords)) {
            return
        }
        // Clearing first keeps a reload from appending duplicate rows.
        removeAllViews()
        val size = keywords.size
        for (i in 0 until size) {
            val view = createItemView(itemCellModel[i], i)
            // The lambda captures i, so each row reports its own index independent of
            // displayedChild.
            view.setOnClickListener { v -> dispatchItemClick(v, i) }
            addView(view)
        }
        currentKeyword = keywords[0]
        // A single row stays still; two or more start the timer, which also reloads the
        // animations.
        if (keywords.size > 1) {
            startFlipping()
        } else {
            stopFlipping()
        }
    }

    /**
     * 设置滚动文本内容
     *
     * @param recommendWords List<HomeReminderItemCellModel>
     */
    fun loadRecommendWords(recommendWords: List<HomeReminderItemCellModel>) {
        // The data is applied only on the first layout pass after this call, since the listener
        // removes itself at once; if the list is empty or the width is still zero then, the data
        // is dropped and not retried.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeGlobalOnLayoutListener(this)
                if (CollectionUtil.isEmpty(recommendWords) || width <= 0) {
                    return
                }
                //内容清空
                keywords.clear()
                // Both lists are cleared and refilled together so their indices stay aligned.
                itemCellModel.clear()
                //内容填充
                recommendWords.forEach {
                    keywords.add(it.description)
                }
                itemCellModel.addAll(recommendWords)
                populateViews()
            }
        })
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Matches populateViews: flipping resumes after reattachment only when at least two
        // keywords are loaded.
        if (!CollectionUtil.isEmpty(keywords) && keywords.size > 1) {
            startFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the flip timer while the view is off-screen.
        stopFlipping()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position int
         * @param view     View
         * @param keyword
         */
        fun onItemClick(position: Int, view: View, keyword: String)
    }

    override fun showNext() {
        super.showNext()
        if (!CollectionUtil.isEmpty(keywords)) {
            // The next keyword comes from the index of the child now displayed, which the flipper
            // has already advanced and wrapped; for example, with 3 keywords and the current one
            // at index 2, the next is index 0.
            var nextIndex = displayedChild
            // Guards against displayedChild pointing past the keyword list, falling back to the
            // first entry.
            if (nextIndex >= keywords.size) {
                nextIndex = 0
            }
            currentKeyword = keywords[nextIndex]
        }
    }

    override fun startFlipping() {
        // Animations are set before the timer starts so the first flip already uses them.
        initAnimation()
        super.startFlipping()
    }

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_RUNNING = 1
        private const val STATE_PAUSED = 2
    }
}

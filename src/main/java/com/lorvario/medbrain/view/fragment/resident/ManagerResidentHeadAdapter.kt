/*
 * Shows one header row above a resident list: a resident count taken from the list, several
 * shortcut entries and a search bar that swaps between an idle layout and an input layout. The
 * first onBindView caches the holder in viewHolder and wires every listener once, and all later
 * updates go through that cached holder. Search opens from the search icon only for a logged-in
 * user, with an animated swap of layouts. Submitting through the keyboard action or the second
 * icon hands the typed text to SearchListener and hides the keyboard. isSearching is shared by the
 * open, cancel and submit paths and by setResidentCount.
 */
package com.lorvario.medbrain.view.fragment.resident

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.common.base.base.util.LoginNavigator
import com.common.base.init.AppConfigStore
import com.common.base.util.TextViewUtils
import com.common.base.view.base.vlayout.BaseBindingLoadMoreDelegateAdapter
import com.common.base.view.base.vlayout.BaseBindingViewHolder
import com.lorvario.medbrain.databinding.HomeMedbrainManagerResidentListHeadItemBinding
import com.galbetra.android.lib.util.KeyboardUtils
import com.galbetra.android.lib.util.ObjectAnimatorUtils

class ManagerResidentHeadAdapter(
    val context: Context,
    val activity: Activity,
    val list: MutableList<Int>,
    private val searchListener: SearchListener
) : BaseBindingLoadMoreDelegateAdapter<Int, HomeMedbrainManagerResidentListHeadItemBinding>(
    context,
    list
) {
    /**
     * Null until the first bind. A later bind with a different holder is not tracked, so updates
     * keep going to the first one.
     */
    var viewHolder: ViewHolder? = null
    var isSearching = false

    /**
     * Every position reports the same view type, 18.
     */
    override fun getItemViewType(position: Int) = 18

    override fun createLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<HomeMedbrainManagerResidentListHeadItemBinding> {
        val binding = HomeMedbrainManagerResidentListHeadItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, position: Int) {
        if (viewHolder == null) {
            // With a single-item layout this reads the count stored by setResidentCount at index
            // 0.
            val residentCount = list[position]

            viewHolder = holder as ViewHolder
            TextViewUtils.setText(viewHolder?.binding?.number, "居民列表($residentCount)")

            setOnItemClick(position, viewHolder?.binding?.toDetails)
            setOnItemClick(position, viewHolder?.binding?.toAnswer)
            setOnItemClick(position, viewHolder?.binding?.llyManagerResident)
            setOnItemClick(position, viewHolder?.binding?.llyScientificKnowledge)
            setOnItemClick(position, viewHolder?.binding?.llyScientificKnowledge1)
            setOnItemClick(position, viewHolder?.binding?.llyHypertensionManagement)
            viewHolder?.binding?.ivSearchIcon?.setOnClickListener { view ->
                onSearchIconClick(view)
            }
            viewHolder?.binding?.tvCancel?.setOnClickListener { view -> onCancelClick(view) }
            viewHolder?.binding?.ivSearchingIcon?.setOnClickListener { view -> onSearchingIconClick(view) }
            viewHolder?.binding?.edSearching?.setOnEditorActionListener { view, actionId, event ->
                return@setOnEditorActionListener onEditorAction(view, actionId, event)
            }

            observeKeyboardHide()
        }
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // actionId 0 (unspecified) is accepted too, so a plain Enter submits as well as a search
        // key. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            || actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
            submitSearch()
            return true
        }
        return false
    }

    private fun onSearchingIconClick(view: View?) {
        submitSearch()
    }

    private fun onCancelClick(view: View?) {
        // Teardown order: hide the keyboard, animate the idle layout back in, clear the flag,
        // notify the listener, then empty the input.
        KeyboardUtils.hideSoftInput(viewHolder?.binding?.edSearching, context)
        //移动切换动画
        animateSwitch(viewHolder?.binding?.rlyToSearch, viewHolder?.binding?.rlySearching, View.VISIBLE, 0f, 1f)
        isSearching = false
        searchListener.onCancel()
        viewHolder?.binding?.edSearching?.setText("")
    }

    private fun onSearchIconClick(view: View?) {

        // A user who is not logged in is sent to login with 0 as the second argument, and the
        // search bar stays closed.
        if (AppConfigStore.getInstance().isLoggedIn) {
            //移动切换动画
            animateSwitch(viewHolder?.binding?.rlyToSearch, viewHolder?.binding?.rlySearching, View.GONE, 1f, 0f)
            isSearching = true
            searchListener.onSearchOpened(viewHolder?.binding?.edSearching)
        } else {
            LoginNavigator.toLogin(activity, 0)
        }
    }

    //键盘收起时清除搜索框焦点
    private fun observeKeyboardHide() {
        // Registered against the activity once per cached holder, because observeKeyboardHide is
        // only reached from the first bind.
        KeyboardUtils.registerSoftInputChangedListener(activity, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputHidden() {
                viewHolder?.binding?.edSearching?.clearFocus()
            }

            override fun onSoftInputShown() {
            }
        })
    }

    private fun submitSearch() {
        // Cleared on submit, so a count update arriving after a search does not pull focus back
        // into the input.
        isSearching = false
        searchListener.onSearch(viewHolder?.binding?.edSearching?.text.toString())
        //键盘收起
        KeyboardUtils.hideSoftInput(viewHolder?.binding?.edSearching, context)
    }

    /**
     * Fades source through the given alpha values and then sets the final visibility of both
     * views. Cancel passes VISIBLE, 0f, 1f: rlyToSearch is made visible first so its fade-in can
     * be seen, and at the end rlySearching becomes GONE. Open passes GONE, 1f, 0f: rlyToSearch
     * fades out, then turns GONE while rlySearching becomes VISIBLE.
     */
    private fun animateSwitch(source: View?, target: View?, visibility: Int, vararg values: Float) {
        val animator = ObjectAnimatorUtils.createAnimator(source, *values)
        val animatorSet = AnimatorSet()
        if (visibility == View.VISIBLE && source != null) {
            source.visibility = View.VISIBLE
        }

        // 动画结束后切换两个布局的显示状态
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                source?.visibility = visibility
                // target always ends in the opposite state to source, so exactly one of the two
                // layouts is visible.
                target?.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        })
        animatorSet.duration = 500
        animatorSet.play(animator)
        animatorSet.start()
    }

    /**
     * Before the first bind it only keeps the count, which that bind shows. While search is open,
     * the input box is given focus again.
     */
    fun setResidentCount(count: Int) {
        // The list must already hold an element at index 0, otherwise this write throws.
        list[0] = count
        TextViewUtils.setText(viewHolder?.binding?.number, "居民列表($count)")

        if (isSearching) {
            viewHolder?.binding?.edSearching?.requestFocus()
        }
    }

    class ViewHolder(binding: HomeMedbrainManagerResidentListHeadItemBinding) :
        BaseBindingViewHolder<HomeMedbrainManagerResidentListHeadItemBinding>(binding)

    /**
     * onSearchOpened receives the input field, and onSearch receives the raw text, which may be
     * empty.
     */
    interface SearchListener {
        fun onSearch(keyword: String?)
        fun onCancel()
        fun onSearchOpened(anchor: View?)
    }
}

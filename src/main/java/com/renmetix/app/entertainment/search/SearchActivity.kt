/*
 * Hosts the search screen: a toolbar, a keyword field and a content container whose fragment is
 * swapped through changeFragment. It starts with SearchKeywordFragment, passing itself as that
 * fragment's argument. A keyword click or the keyboard action on the field opens a
 * SearchResultFragment for that keyword. Every swap is added to the back stack. Back pops entries
 * until one is left, then closes the activity.
 */
package com.renmetix.app.entertainment.search

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivitySearchBinding
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.Util

class SearchActivity : AppCompatActivity(), KeywordListAdapter.OnKeywordClick {
    private lateinit var binding: ActivitySearchBinding
    /**
     * Action bar height in pixels, resolved in init. It stays 0 if the theme attribute does not
     * resolve.
     */
    private var toolbarHeight: Int = 0

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the white status bar is applied again each time the screen
        // becomes visible.
        StatusBarUtil.setStatusBar(window,R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        Util.shinkStatusBarGap(binding.root)

        onBackPressedDispatcher.addCallback(this) {
            // if we have only one item remaining in the stack will close the activity
            if (supportFragmentManager.backStackEntryCount > 1) {
                // The callback disables itself before dispatching again, so the back press falls
                // through to the default handling that pops the fragment back stack instead of
                // returning to this callback. For example, a keyword list plus one result gives 2
                // entries, and back returns to the keyword list.
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // The callback is re-enabled only while the activity is still at least
                    // started.
                    this.isEnabled = true
                }
            } else {
                // With one entry left, back finishes the activity instead of popping to an empty
                // container.
                finish()
            }
        }

        init()
    }

    private fun init() {
        binding.vToolbar.setTitleColor(R.color.tool_bar_title)
        binding.vToolbar.setTitle(getString(R.string.search))
        binding.vToolbar.setToolbarColor(R.color.white)

        val tv = TypedValue()
        // The third argument resolves references, so tv.data holds a dimension that
        // complexToDimensionPixelSize converts with the current display metrics.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        changeFragment(SearchKeywordFragment.newInstance(this))

        binding.vKeyword.setOnFocusChangeListener { v, hasFocus ->
        }

        binding.vKeyword.setOnEditorActionListener { v, actionId, event ->
            if (binding.vKeyword.text == null || binding.vKeyword.text!!.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_keyword), Toast.LENGTH_SHORT).show()
            } else {
                getKeywordResult(binding.vKeyword.text.toString())
            }
            return@setOnEditorActionListener true
        }
    }

    override fun onKeywordClick(keyword: String) {
        // The tapped keyword is copied into the field so the search box matches the result shown.
        // Unlike getKeywordResult, this path sends no Tracker event.
        binding.vKeyword.setText(keyword)
        changeFragment(SearchResultFragment.newInstance(keyword))
    }

    private fun getKeywordResult(keyword: String) {
        Tracker.trackEvent(this, "搜尋", "點擊", keyword)
        changeFragment(SearchResultFragment.newInstance(keyword))
    }

    private fun scaleToolbar(hasFocus: Boolean) {
        val animator = if (hasFocus) {
            ObjectAnimator.ofInt(toolbarHeight, 0)
        } else {
            //如果已經縮過一段了在re focus search欄則將toolbar打直
            if (binding.vToolbar.height == toolbarHeight) {
                ObjectAnimator.ofInt(toolbarHeight, toolbarHeight)
            } else {
                ObjectAnimator.ofInt(0, toolbarHeight)
            }
        }

        animator.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            val layoutParams = binding.vToolbar.layoutParams
            layoutParams.height = value
            binding.vToolbar.layoutParams = layoutParams
        }

        animator.duration = 300
        animator.start()
    }

    /**
     * Each call replaces vContent and adds a back stack entry. For example, three searches after
     * the keyword list give 4 entries, and back steps through each one.
     */
    internal fun changeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.vContent, fragment)
            .addToBackStack(null)
            .commit()
    }
}

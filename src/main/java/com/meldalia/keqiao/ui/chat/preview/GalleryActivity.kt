/*
 * Shows a list of image paths full screen in a swipeable pager. start packs a start index, a title
 * flag and the paths into the intent. initView reads those extras, builds a PagerAdapter over the
 * paths and jumps to the index. A page-change callback then keeps the counter text and position in
 * step with the page on screen. The rotate button reaches the shown GalleryFragment through the
 * adapter's cache or the fragment manager, and the close button leaves the page as Back does.
 */
package com.meldalia.keqiao.ui.chat.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meldalia.keqiao.R
import com.meldalia.keqiao.databinding.ActivityGalleryBinding
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.utils.StatusBarUtils
import app.binding.ActivityViewBindingDelegate
import preview.GalleryFragment
import com.meldalia.lawyermanager.utils.ViewUtils

class GalleryActivity : BaseActivity<ActivityGalleryBinding>() {
    override val binding by ActivityViewBindingDelegate(ActivityGalleryBinding::class.java)

    /**
     * Index of the page on screen. It starts as the intent's "position" extra, which is -1 when
     * absent, and onPageSelected overwrites it on each page change.
     */
    var position = 0

    override fun ActivityGalleryBinding.initView() {
        StatusBarUtils.setStatusBarColorRes(this@GalleryActivity, R.color.half_transparent)
        StatusBarUtils.clearLightStatusBar(this@GalleryActivity)
        position = intent.getIntExtra("position", -1)
        val needTitle = intent.getBooleanExtra("needTitle", true)

        val images = intent.getStringArrayListExtra("images") ?: arrayListOf()

        ViewUtils.setVisible(v = binding.tvImageInfo, isShow = needTitle)

        // The format gets the count remaining from the current index, not the index itself: with 5
        // images at index 1 it receives 4.
        binding.tvImageInfo.text =
            getString(R.string.image_info, images.size - position)

        val vp = this.vp
        vp.adapter =
            PagerAdapter(this@GalleryActivity, images)
        // Passing false jumps straight to the start page with no scroll animation.
        vp.setCurrentItem(position, false)

        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
                binding.tvImageInfo.text =
                    getString(R.string.image_info, images.size - page)
                position = page
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.d("TAG", "onPageScrollStateChanged: ")
            }

            override fun onPageScrolled(
                page: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.d("TAG", "onPageScrolled: ")
            }
        })

        // 旋转当前图片
        binding.btnRotate.setOnClickListener {
            // The map only holds pages this adapter created; a page restored after the activity
            // was recreated is found by the tag the pager gives it ("f" and its index).
            val fragments = (vp.adapter as PagerAdapter).getFragments()
            val shown = fragments[vp.currentItem] ?: supportFragmentManager.findFragmentByTag("f${vp.currentItem}")
            (shown as GalleryFragment).rotatePhoto()
        }

        // 退出预览页面
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Creates one GalleryFragment per path and keeps each created page in a map by index, so the
     * rotate button can reach the page on screen.
     */
    class PagerAdapter(fm: FragmentActivity, private val mPaths: ArrayList<String>) :
        FragmentStateAdapter(fm) {
        private val fragments = hashMapOf<Int, Fragment>()

        override fun createFragment(position: Int): Fragment {
            // A repeated request for the same index returns the cached instance instead of
            // building a new fragment: for paths [a, b], createFragment(1) builds the page for b
            // once and returns that same page afterwards.
            if (fragments[position] == null) {
                fragments[position] = GalleryFragment.newInstance(mPaths[position])
            }

            return fragments[position]!!
        }

        override fun getItemCount(): Int {
            return mPaths.size
        }

        /**
         * Returns the adapter's own map rather than a snapshot, so callers also see pages created
         * after the call.
         */
        fun getFragments(): HashMap<Int, Fragment> {
            return fragments
        }
    }

    companion object {
        fun start(
            ctx: Context,
            position: Int,
            list: ArrayList<String>,
            needTitle: Boolean = true,
            view: View? = null
        ) {
            val intent = Intent(ctx, GalleryActivity::class.java).apply {
                putExtra("position", position)
                putExtra("needTitle", needTitle)
                putStringArrayListExtra("images", list)
            }
            // With an Activity and a shared view, the page opens with a scene transition on that
            // view, matched by the transition_name string. Every other case opens it plainly.
            if (ctx is Activity && view != null)
                ctx.startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ctx,
                        view,
                        ctx.getString(R.string.transition_name)
                    ).toBundle()
                )
                    .apply {
                        // Runs after startActivity returns and passes 0 for both animations, so
                        // this start sets no enter or exit window animation.
                        ctx.overridePendingTransition(0, 0)
                    }
            else ctx.startActivity(intent)
        }

    }
}

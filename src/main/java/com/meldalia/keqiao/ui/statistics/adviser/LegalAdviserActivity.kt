/*
 * Shows one legal adviser's profile. start passes the adviser as an intent extra, and initView
 * reads it back. initView fills in the name and office and loads the head image twice, once as a
 * round avatar and once as a blurred header background. It then embeds the adviser's visit list as
 * a fragment below.
 */
package com.meldalia.keqiao.ui.statistics.adviser

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityViewBindingDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.keqiao.databinding.ActivityLegalAdviserBinding
import com.meldalia.lawyermanager.frame.mvp.MvpActivity
import com.meldalia.lawyermanager.utils.StatusBarUtils
import adviser.LegalAdviserPresenter
import adviser.LegalAdviserView
import app.util.CircleTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import visitlist.VisitListFragment

class LegalAdviserActivity : MvpActivity<ActivityLegalAdviserBinding, LegalAdviserPresenter, LegalAdviserView>() {
    override val binding: ActivityLegalAdviserBinding by ActivityViewBindingDelegate(ActivityLegalAdviserBinding::class.java)

    companion object {
        // The extra is read back with getSerializableExtra, so the adviser data travels as a
        // Serializable under the key "data".
        fun start(ctx: Context, data: LegalAdviser.Data) {
            val intent = Intent(ctx, LegalAdviserActivity::class.java)
            intent.putExtra("data", data)
            ctx.startActivity(intent)
        }
    }

    override fun createPresenter(): LegalAdviserPresenter = LegalAdviserPresenter()

    override fun ActivityLegalAdviserBinding.initView() {
        StatusBarUtils.resetStatusBarColor(this@LegalAdviserActivity)
        binding.ivBack.setOnClickListener { finish() }

        // Precondition: the activity must be opened through start, because this non-null cast
        // throws when the extra is absent.
        val data = intent.getSerializableExtra("data") as LegalAdviser.Data

        binding.tvAdviser.text = data.lawyerName
        binding.tvJudicatureOffice.text = data.deptName

        // First load: a round avatar with a border, using the default avatar as both the
        // placeholder and the error image.
        Glide.with(this@LegalAdviserActivity)
            .load(data.head)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .transform(CircleTransformation(2, ContextCompat.getColor(this@LegalAdviserActivity, 2131100351)))
            )
            .into(binding.ivAvatar)

        // Second load of the same URL: center-cropped, blurred with radius 20 and sampling 5, and
        // decoded at 800 by 600. The result goes into a CustomViewTarget because clTop is a
        // layout, not an ImageView, so the image is applied as its background.
        Glide.with(this@LegalAdviserActivity)
            .load(data.head)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), BlurTransformation(20, 5))
                    .override(800, 600)
            )
            .into(object : CustomViewTarget<View, Drawable>(binding.clTop) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("TAG", "onLoadFailed: ")
                    // If the blurred load fails, the header falls back to the default avatar
                    // drawable.
                    binding.clTop.setBackgroundResource(R.drawable.avatar_default)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    Log.e("TAG", "onResourceCleared: ")
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.clTop.background = resource

                }
            })




        // Puts the visit list for this adviser's id into frameLayout, replacing whatever fragment
        // is there.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                VisitListFragment.newInstance(data.id, -1)
            )
            .commit()
    }


}

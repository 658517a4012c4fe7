/*
 * Shows one image full screen: newInstance stores the image string under "image", onViewInit reads
 * it back and loads it, and tapping the image triggers a back press.
 */
package preview

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.meldalia.keqiao.R
import com.meldalia.keqiao.databinding.ActivityPreviewBinding
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import app.ui.BaseBindingFragment
import app.ui.loadImageSimple
import kotlin.jvm.JvmStatic

class GalleryFragment : BaseBindingFragment<ActivityPreviewBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(image: String) = GalleryFragment().apply {
            this.arguments = Bundle().apply {
                putString("image", image)
            }
        }
    }

    override val binding: ActivityPreviewBinding by FragmentViewBindingDelegate(ActivityPreviewBinding::class.java, this)

    private var imageUrl: String? = null

    override fun ActivityPreviewBinding.onViewInit() {
        arguments?.let { imageUrl = it.getString("image") }
        // imageUrl!! throws when the fragment was created without that argument.
        photoView.loadImageSimple(requireActivity(), imageUrl!!, R.drawable.ctm)
        photoView.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    fun rotatePhoto()=
        binding.photoView.drawable?.let {
            // Each rotation starts from the bitmap now shown, so turns add up: a 400x300 bitmap
            // becomes 300x400, and four calls restore the start. With no drawable nothing happens,
            // and the drawable must be a BitmapDrawable.
            binding.photoView.setImageBitmap(rotateBitmap((it as BitmapDrawable).bitmap, 90))
        }


       private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees.toFloat())
        }
       return  Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

/*
 * Updates the footer's word-count label from the summary text's length after every edit.
 */
package com.meldalia.keqiao.ui.mine.evaluation

import android.text.Editable
import com.meldalia.keqiao.R
import com.meldalia.keqiao.databinding.ItemTaskTotalScoreBinding
import me.leon.devsuit.widget.SimpleTextWatcher

class FooterTextWatcher(
    val binding: ItemTaskTotalScoreBinding,
    val activity: AnnualEvaluationActivity
) :
    SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // The shown count stays at most 2000 because of the footer's LengthFilter.
        binding.layoutInput.tvFilter.text = activity.getString(R.string.x_word_count, s.length)
    }
}

/*
 * Lets the user write or edit a note of one of three types, by typing or by holding a voice button
 * for speech recognition, and sends it through the presenter. start puts the note, draft text and
 * related id into the intent. initView fills the editor and either lets the user pick a type for a
 * new note or shows only the note's own type. The save action and onBackPressed both compare the
 * editor with the starting state to decide whether to save, ask or just close. Recognizer messages
 * arrive on a handler that holds the activity weakly and go to handleVoiceMessage, which drives
 * the listening animation and appends recognized text.
 */
package com.meldalia.keqiao.ui.evaluation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.meldalia.keqiao.databinding.ActivityEvalutationNotesBinding
import com.meldalia.lawyermanager.bean.Note
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.showShortToast
import app.binding.ActivityViewBindingDelegate
import dialog.ConfirmDialog
import dialog.AbsDialog
import app.util.Logger
import ll.leon.com.voicelib.util.VoiceRecognizeHelper
import me.leon.devsuit.android.DensityUtils
import videonote.EvaluationPresenter
import videonote.EvaluationView
import com.meldalia.lawyermanager.utils.ViewUtils
import java.lang.ref.WeakReference

class EvaluationNotesActivity :
    MvpTitleActivity<ActivityEvalutationNotesBinding, EvaluationPresenter, EvaluationView>(),
    EvaluationView {
    override val binding by ActivityViewBindingDelegate(ActivityEvalutationNotesBinding::class.java)

    /**
     * Assigned in initView before initVoice hands over the handler, so it is set before any voice
     * message starts or stops it.
     */
    lateinit var animationDrawable: AnimationDrawable

    /**
     * Created as a field while the activity is built, so it runs on that thread's looper.
     * onDestroy clears its pending messages.
     */
    private val handler = ActivityMessageHandler(this)

    /**
     * Selected type index 0, 1 or 2. It matches llNormal, llNoLaw and llRepeat and the order of
     * llContainer's children, and it is sent as "tag".
     */
    private var noteType: Int = 0

    var note: Note? = null
        private set

    /**
     * Fixed in initView as note != null. It picks the editing mode, the flag passed to
     * saveVideoNote and part of the "hasId" value.
     */
    private var hasNote = false

    private var fromList = false

    private var relatedId: String = ""

    override fun createPresenter(): EvaluationPresenter = EvaluationPresenter()

    override fun ActivityEvalutationNotesBinding.initView() {
        note = intent.getSerializableExtra("note") as? Note
        fromList = intent.getBooleanExtra("fromList", false)
        // This throws if no "relatedId" extra is present. start always puts one, but it can still
        // be null when its caller passes null.
        relatedId = requireNotNull(intent.getStringExtra("relatedId"))
        val noteString = intent.getStringExtra("noteString")
        hasNote = note != null
        if (hasNote) {
            // An existing note gets a 46dp left inset on the type row, and a new note gets none.
            llContainer.setPadding(DensityUtils.dp2px(46.0f), 0, 0, 0)
            etNotes.setText(note?.content)
            etNotes.setSelection(note?.content?.length ?: 0)
            Logger.log("from list $note")
        } else {
            llContainer.setPadding(0, 0, 0, 0)
            etNotes.setText(noteString)
            etNotes.setSelection(noteString?.length ?: 0)
            Logger.log("from call $noteString")
        }

        // Throws ClassCastException if the image's drawable is not an AnimationDrawable.
        animationDrawable = ivRecognizeState.drawable as AnimationDrawable

        addLayoutClickListener(this)

        setTitleBarWithDefaults(title = "笔记与评价", rightText = "保存") {
            val content = etNotes.text.toString().trim()
            val existing = note
            // With an existing note, leaving it unchanged just closes the page. Clearing content
            // that was already empty closes it as well. Neither sends a save.
            if (existing != null) {
                if (existing.content != content) {
                    if (existing.content.isNullOrEmpty() && content.isEmpty()) {
                        finish()
                        return@setTitleBarWithDefaults
                    }
                } else {
                    finish()
                    return@setTitleBarWithDefaults
                }
            }

            // The note's own relatedId wins. The intent's relatedId is used for a new note or when
            // the note's own id is null.
            val related = existing?.relatedId ?: relatedId
            // hasId is false only for a new note that was opened with an empty related id.
            val params = mutableMapOf<String, Any>(
                "tag" to noteType,
                "relatedId" to related,
                "content" to content.ifEmpty { "" },
                "hasId" to (hasNote || relatedId.isNotEmpty())
            )
            // The result comes back through onSaveSuccess, which finishes the page; nothing here
            // closes it.
            presenter?.saveVideoNote(params, hasNote)
        }
        ViewUtils.setShown(tvHintEvaluation, !hasNote)
        note?.let {
            // This is always true inside the let. Each child of llContainer is shown and selected
            // only when its index equals the note's tag, so a note with tag 2 leaves only the
            // third option visible.
            if (hasNote) {
                noteType = it.tag
                for (i in 0 until llContainer.childCount) {
                    val v = llContainer.getChildAt(i)
                    ViewUtils.setShown(v, noteType == i)
                    v.isSelected = noteType == i
                }
            }
        }

        // Holding the voice button runs recognition: a press starts it, and a release or cancel
        // stops it. Returning true consumes the press, so the view goes on receiving the rest of
        // the gesture, including ACTION_UP.
        ivVoice.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> VoiceRecognizeHelper.getInstance().voice(true)

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    VoiceRecognizeHelper.getInstance().voice(false)
            }
            true
        }

        initVoice()
    }

    /**
     * Makes the three type options one exclusive choice: each click sets noteType to its index and
     * marks only that option selected. llNormal starts selected to match noteType's initial value
     * of 0.
     */
    private fun addLayoutClickListener(binding: ActivityEvalutationNotesBinding) {
        binding.llNormal.isSelected = true
        binding.llNormal.setOnClickListener {
            noteType = 0
            binding.llNormal.isSelected = true
            binding.llNoLaw.isSelected = false
            binding.llRepeat.isSelected = false
        }
        binding.llNoLaw.setOnClickListener {
            noteType = 1
            binding.llNormal.isSelected = false
            binding.llNoLaw.isSelected = true
            binding.llRepeat.isSelected = false
        }
        binding.llRepeat.setOnClickListener {
            noteType = 2
            binding.llNormal.isSelected = false
            binding.llNoLaw.isSelected = false
            binding.llRepeat.isSelected = true
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added so start also works from a context that is not an
         * Activity. The intent always carries all four extras.
         */
        fun start(
            ctx: Context,
            fromList: Boolean,
            note: Note? = null,
            noteString: String = "",
            relatedId: String? = ""
        ) {
            ctx.startActivity(Intent(ctx, EvaluationNotesActivity::class.java).apply {
                putExtra("note", note)
                putExtra("noteString", noteString)
                putExtra("fromList", fromList)
                putExtra("relatedId", relatedId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

    }

    override fun onSaveSuccess() {

        showShortToast("提交成功")
        finish()
    }

    /**
     * Leaves at once when nothing changed. Otherwise it asks first: only confirm finishes, and
     * cancel keeps the user on the page.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            ConfirmDialog.newInstance(
                title = "", content = "您的笔记与分享正在编辑，若退出将无法保存，请确认？"
            ).apply {
                setConfirmListener(object : AbsDialog.ConfirmListener {
                    override fun cancel() {
                    }

                    override fun confirm() {
                        finish()
                    }
                })
            }.show(supportFragmentManager, "notes")
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        VoiceRecognizeHelper.getInstance().onDestroy()
        // Drops queued recognizer messages so that none is handled after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private class ActivityMessageHandler(activity: EvaluationNotesActivity) : Handler() {
        /**
         * Held weakly so that queued messages do not keep a destroyed activity alive. A message
         * that arrives after the activity is collected is dropped.
         */
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.handleVoiceMessage(msg)
        }
    }

    // 处理语音识别结果
    private fun handleVoiceMessage(msg: Message) {
        // Code 3 starts the listening animation and shows its image. Codes 6 and 2 hide the image
        // and stop the animation, and 2 also cancels the recognizer. Code 4 and any unknown code
        // are only logged.
        when (msg.what) {
            4 -> {
                Logger.log("VoiceInput", "------正在说话 ${msg.obj}")
            }

            3 -> {
                Logger.log("VoiceInput", "------识别就绪")
                animationDrawable.start()
                binding.ivRecognizeState.visibility = View.VISIBLE
            }

            6 -> {
                binding.ivRecognizeState.visibility = View.GONE
                animationDrawable.stop()
                Logger.log("VoiceInput", "------识别结束---- ")
                // Only a message with arg2 == 1 carries text to use. The text is trimmed of spaces
                // and control characters and dropped if it is empty or holds either error marker.
                // Otherwise it is appended to the trimmed editor text with no separator, so "abc "
                // plus "def" gives "abcdef", and the cursor moves to the end.
                if (msg.arg2 == 1) {
                    val result = msg.obj.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(result) && !result.contains("error") && !result.contains("识别错误")) {
                        Logger.log("VoiceInput", "------识别结束---- \t\t 结果 : $result")
                        val content = binding.etNotes.text.toString().trim() + result
                        binding.etNotes.setText(content)
                        binding.etNotes.setSelection(content.length)
                    } else {
                        Logger.log("VoiceInput", "Result = ${msg.obj}")
                    }
                }
            }
            2 -> {
                Logger.log("VoiceInput", "------未识别----")
                binding.ivRecognizeState.visibility = View.GONE
                animationDrawable.stop()
                VoiceRecognizeHelper.getInstance().cancel()
            }
            else -> {
                Logger.log("VoiceInput", msg.what.toString())
            }
        }
    }

    private fun initVoice() {
        // Uses the application context and hands over handler, whose messages are routed to
        // handleVoiceMessage.
        VoiceRecognizeHelper.init(applicationContext, handler)
    }

    private fun hasUnsavedChanges(): Boolean {
        return when {
            // A new note counts as changed when its type differs from 0 or it holds text.
            this.note == null -> noteType != 0 || getInputText().isNotEmpty() // 新建笔记默认类型为 0
            // For an existing note only the text counts. A note with null content and an empty
            // editor still reads as changed, because null differs from an empty string.
            note!!.content != getInputText() -> true
            else -> false
        }
    }

    private fun getInputText(): String {
        // Trimmed the same way as the save action's content, so both comparisons ignore leading
        // and trailing spaces alike.
        return binding.etNotes.text.toString().trim()
    }

}

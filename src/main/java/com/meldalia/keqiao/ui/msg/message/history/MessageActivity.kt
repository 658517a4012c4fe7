/*
 * Shows one message conversation, loading pages of records through the presenter and sending typed
 * text, voice-recognized text and uploaded images through saveMessage. initView reads the MsgExtra
 * extra, wires the input field, voice button and adapter, then requests page 1. showRecords splits
 * semicolon-separated replies, assigns avatars, reverses the page and hides repeated timestamps,
 * then either replaces the list or prepends older messages. pageNumber is shared state:
 * showRecords advances it after every response, pulling at the top requests its current value, and
 * onMessageSaved resets it to 1 and reloads. Voice events reach handleVoiceMessage through a
 * Handler that holds the activity only weakly.
 */
package com.meldalia.keqiao.ui.msg.message.history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import leavemessage.MessagePresenter
import leavemessage.MessageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityMessageBinding
import com.meldalia.keqiao.ui.chat.preview.GalleryActivity
import com.meldalia.lawyermanager.bean.ChatBean
import com.meldalia.lawyermanager.bean.MessageChatBean
import com.meldalia.lawyermanager.bean.MsgExtra
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnUpFetchListener
import com.meldalia.lawyermanager.utils.setUpFetchEnabled
import com.meldalia.lawyermanager.utils.setUpFetching
import com.meldalia.lawyermanager.utils.showShortToast
import app.config.ossTokenUrl
import app.binding.ActivityViewBindingDelegate
import dialog.ConfirmDialog
import dialog.AbsDialog
import io.reactivex.Flowable
import java.io.File
import java.lang.ref.WeakReference
import ll.leon.com.voicelib.util.VoiceRecognizeHelper
import app.util.Logger
import me.leon.devsuit.android.KeyboardUtils
import app.upload.OssService
import app.util.PermissionHelper
import app.picker.ImagePicker
import app.network.buildUploadPath

/**
 * 具体聊天
 */
class MessageActivity :
    MvpTitleActivity<ActivityMessageBinding, MessagePresenter, MessageView>(), MessageView {
    companion object Launcher {
        /**
         * Puts MsgExtra under the "msg" key that initView reads back, and adds
         * FLAG_ACTIVITY_NEW_TASK so callers can pass a non-Activity context such as the
         * application.
         */
        fun start(ctx: Context, msg: MsgExtra) {
            val intent = Intent(ctx, MessageActivity::class.java)
            intent.putExtra("msg", msg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        /**
         * Being nested, it holds no implicit reference to the activity; the WeakReference lets the
         * activity be collected, and messages arriving after that are dropped because get()
         * returns null.
         */
        private class MessageHandler(activity: MessageActivity) : Handler() {
            private val activityRef: WeakReference<MessageActivity> = WeakReference(activity)

            override fun handleMessage(msg: Message) {
                val activity = activityRef.get()
                activity?.let {
                    it.handleVoiceMessage(msg)
                }
            }
        }
    }

    override val binding: ActivityMessageBinding by ActivityViewBindingDelegate(ActivityMessageBinding::class.java)
    lateinit var adapter: ChatAdapter
    /**
     * 0 means keyboard input with the hold-to-talk label hidden, 1 means the hold-to-talk label is
     * shown; toggleVoiceRecognition switches between the two.
     */
    private var voiceState = 0
    lateinit var msgExtra: MsgExtra
    private lateinit var animationDrawable: AnimationDrawable



    /**
     * Created first thing in initView and used only by onUploadSuccess for picked images.
     */
    lateinit var ossService: OssService
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun ActivityMessageBinding.initView() {
        //oss
        OssService.initOSS(
            this@MessageActivity,
            "https://oss-cn-hangzhou.aliyuncs.com",
            "example-bucket",
            ossTokenUrl
        ).also { ossService = it }
        // The indicator's drawable must be an AnimationDrawable; handleVoiceMessage starts and
        // stops it as recognition begins and ends.
        animationDrawable = ivRecognizeState.drawable as AnimationDrawable
        intent?.let { msgExtra = it.getSerializableExtra("msg") as MsgExtra }
        Logger.log("msgExtra: $msgExtra")
        // Without an intent msgExtra stays unset, so the screen closes before any view or request
        // touches it.
        if (!(this@MessageActivity::msgExtra.isInitialized)) {
            finish()
            return
        }
        Logger.log(msgExtra.toString())
        // Closed conversations get no input bar, leaving only the message list and its footer.
        clInput.visibility = if (msgExtra.isClose) View.GONE else View.VISIBLE
        run {
            setTitleBarWithDefaults(msgExtra.realName ?: "未知")
            setupInput(this, this@MessageActivity)
            ibTakePhoto.setOnClickListener { onTakePhotoClick(this@MessageActivity, it) }
            ibVoiceRecognize.setOnClickListener { onVoiceClick(this@MessageActivity, it) }
            tvTouchRecognize.setOnTouchListener { v, event -> onVoiceTouch(v, event) }
            initVoiceRecognizer()
            adapter = createAdapter()
            rv.run {
                layoutManager = LinearLayoutManager(this@MessageActivity)
                adapter = this@MessageActivity.adapter
            }
            // The first request always asks for page 1. The counter then advances in showRecords.
            pageNumber = 1
            presenter?.loadRecords(
                msgExtra.id,
                pageNumber
            )
        }
    }

    /**
     * Alignment of the input is set both by onFocusChanged and by AlignmentWatcher, so whichever
     * of them fires last decides it.
     */
    private fun setupInput(binding: ActivityMessageBinding, activity: MessageActivity) {
        binding.etInput.run {
            setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND)
            imeOptions = EditorInfo.IME_ACTION_SEND
            setOnEditorActionListener { v, actionId, event -> onEditorAction(this, activity,v, actionId, event) }
            setOnFocusChangeListener { v, hasFocus -> onFocusChanged(this, v, hasFocus) }
            addTextChangedListener(AlignmentWatcher(this))
        }
    }

    /**
     * Returns true for every IME action so none falls through to default handling; only SEND does
     * more than logging.
     */
    private fun onEditorAction(
        input: EditText,
        activity: MessageActivity,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                Logger.log("IME_ACTION_SEND")
                val text = input.text.toString().trim()
                // Blank or whitespace-only text is not sent, yet the field is still cleared; type
                // 1 marks a text message, while onUploadSuccess sends 2.
                if (text.isNotEmpty()) activity.presenter?.saveMessage(
                    activity.msgExtra.id,
                    text,
                    1
                )
                // Clearing the text and then the focus makes AlignmentWatcher and onFocusChanged
                // both re-centre the now empty field.
                input.setText("")
                KeyboardUtils.hideSoftInput(input)
                input.clearFocus()
            }

            EditorInfo.IME_ACTION_DONE -> Logger.log("IME_ACTION_DONE")
            EditorInfo.IME_ACTION_NEXT -> Logger.log("IME_ACTION_NEXT")
            else -> Logger.log("IME $actionId")
        }
        return true
    }

    private fun onFocusChanged(input: EditText, v: View, hasFocus: Boolean) {
        Log.d("focuschange", hasFocus.toString())
        input.textAlignment = (if (hasFocus) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER)
    }

    /**
     * Built while the activity object is constructed, so the no-argument Handler binds to that
     * thread's looper; onDestroy clears its queue.
     */
    private var handler = Launcher.MessageHandler(this)
    /**
     * Example: after initView's request and its response this is 2, so the first pull at the top
     * of the list asks for page 2.
     */
    private var pageNumber = 1

    private fun initVoiceRecognizer() {
        // The helper posts its recognition events to handler, which forwards them to
        // handleVoiceMessage.
        VoiceRecognizeHelper.init(applicationContext, handler)
    }

    private fun onTakePhotoClick(activity: MessageActivity, v: View) {
        //点击拍照按钮
        activity.pickAndUploadFile()
    }
    private fun onVoiceClick(activity: MessageActivity, v: View) {
        activity.toggleVoiceRecognition()
    }

    /**
     * Entering voice mode needs record-audio permission; if it is denied the state stays 0 and the
     * UI is unchanged, while leaving voice mode needs no check.
     */
    private fun toggleVoiceRecognition() {
        when (voiceState) {
            0 -> {
                PermissionHelper.requestRecordAudio(this) { granted ->
                    if (granted) {
                        voiceState = 1
                        KeyboardUtils.hideKeyboard(this)
                        binding.ibVoiceRecognize.setImageResource(R.drawable.ic_voice_keyboard)
                        binding.tvTouchRecognize.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                voiceState = 0
                binding.ibVoiceRecognize.setImageResource(R.drawable.ic_voice_input)
                binding.tvTouchRecognize.visibility = View.GONE
            }
        }
    }

    /**
     * Pressing starts recognition and releasing or cancelling stops it; returning true consumes
     * ACTION_DOWN so the label keeps receiving the matching UP or CANCEL.
     */
    private fun onVoiceTouch(v: View, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> VoiceRecognizeHelper.getInstance().voice(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> VoiceRecognizeHelper.getInstance().voice(false)
        }
        return true
    }

    /**
     * Dispatches on message.what: 3 shows and animates the indicator, 2 and 6 hide and stop it, 4
     * and 5 only log.
     */
    private fun handleVoiceMessage(message: Message) {
        when (message.what) {
            2 -> { // 未识别
                Logger.logTagged("VoiceInput", "------未识别----")
                binding.ivRecognizeState.visibility = View.GONE
                animationDrawable.stop()
                VoiceRecognizeHelper.getInstance().cancel()
            }
            4 -> { //识别到正在说话
                Logger.logTagged("VoiceInput", "------识别到正在说话" + message.obj)
            }

            5 -> {
                Logger.logTagged("VoiceInput", "-------识别中----" + message.obj)
            }

            3 -> {
                Logger.logTagged("VoiceInput", "------识别就绪")
                animationDrawable.start()
                binding.ivRecognizeState.visibility = View.VISIBLE
            }

            6 -> {
                binding.ivRecognizeState.visibility = View.GONE
                animationDrawable.stop()
                Logger.logTagged("VoiceInput", "------识别结束---- ")
                // Only arg2 == 1 carries a result to send; a result that is blank or contains
                // "error" or "识别错误" is logged instead of saved.
                if (message.arg2 == 1) {
                    val result = message.obj.toString().trim()
                    if (!TextUtils.isEmpty(result) && !result.contains("error") && !result.contains("识别错误")) {
                        Logger.logTagged("VoiceInput","------识别结束---- \t\t 结果 : $result")
                        presenter?.saveMessage(msgExtra.id, result, 1)
                    } else {
                        Logger.logTagged("VoiceInput", "Result = " + message.obj)
                    }
                }
            }

            else -> Logger.logTagged("VoiceInput", message.what.toString())
        }
    }

    /**
     * Pulling at the top of the list loads older pages, and the footer under the last message
     * shows the lawyer's note or, for open conversations, a tappable marker.
     */
    private fun createAdapter(): ChatAdapter {
        return ChatAdapter().apply {
            setOnUpFetchListener { loadMessages(this, this@MessageActivity) }
            setOnItemChildClickListener { adapter, view, position ->
                onImageClick(this@MessageActivity, adapter, view, position)
            }
            LayoutInflater.from(this@MessageActivity).inflate(R.layout.marker_footer, null, false).run {
                val tvFooter = findViewById<TextView>(R.id.tvFooter)
                // lawyerMsg wins when non-empty; otherwise a closed conversation shows empty text
                // and an open one "非法律问题", e.g. open with empty lawyerMsg shows the marker text in
                // littleBlue on the marker background.
                tvFooter.text = msgExtra.lawyerMsg?.takeIf { it.isNotEmpty() }
                    ?: if (msgExtra.isClose) "" else "非法律问题"
                tvFooter.setTextColor(
                    if (msgExtra.isClose) ContextCompat.getColor(this@MessageActivity, R.color.black_80)
                    else ContextCompat.getColor(this@MessageActivity, R.color.littleBlue)
                )
                if (!msgExtra.isClose) tvFooter.setBackgroundResource(R.drawable.shape_bg_edittext_marker)
                else tvFooter.background = null
                // Only open conversations get a click listener, so the confirm dialog can only be
                // reached while the conversation is open.
                if (!msgExtra.isClose)
                    setOnClickListener { v -> showMarkConfirm(this@MessageActivity, v) }
                addFooterView(this)
            }
        }
    }

    /**
     * Marks the adapter as fetching before the request; showRecords clears the flag when the
     * response arrives.
     */
    private fun loadMessages(adapter: ChatAdapter, activity: MessageActivity) {
        adapter.setUpFetching(true)
        activity.presenter?.loadRecords(activity.msgExtra.id, activity.pageNumber)
    }

    private fun onImageClick(
        activity: MessageActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only taps on the image view open the gallery, passing the tapped message's content as
        // the only entry, starting at index 0.
        if (view.id == R.id.ivImg) {
            val chat = adapter.data[position] as ChatBean
            GalleryActivity.start(
                activity, 0, arrayListOf(chat.messageContent!!), false,view
            )
        }
    }

    /**
     * Confirming sends updateMessage with 1 for this conversation; cancelling does nothing.
     */
    private fun showMarkConfirm(activity: MessageActivity, view: View) {
        ConfirmDialog.newInstance("", "标注为‘非法律问题’将不可以回复，确定标注吗？").apply {
            setConfirmListener(object : AbsDialog.ConfirmListener {
                override fun confirm() {
                    activity.presenter?.updateMessage(
                        activity.msgExtra.id,
                        1
                    )
                }

                override fun cancel() {}
            })
        }.show(activity.supportFragmentManager, "")
    }

    /**
     * Closes the screen after a successful mark instead of refreshing the list.
     */
    override fun onMarkUpdated() {
        showShortToast("标记成功")
        finish()
    }
    private fun logSplitError(e: Throwable) {
        Log.d("Error", e.message.orEmpty())
    }

    @SuppressLint("CheckResult")
    override fun showRecords(bean: MessageChatBean?) {
        // Runs even when bean is null, so the top loader stops spinning after any response.
        adapter.setUpFetching(false)
        bean?.let { processData ->
            // Every page, the first and each older one, has its messages split.
            val tmpList = mutableListOf<ChatBean>().apply {
                // tmpList is a separate copy, so splitMessages can remove and add items while
                // iterating processData.data.
                addAll(processData.data)
            }
            // 过滤指定数据并进行拆分生成新的数据
            splitMessages(processData, tmpList)

            // 评论人是用户，就加用户头像，否则是律师，就加律师头像
            processData.data.forEach {
                // This pass sees the split list, since splitMessages has already replaced
                // processData.data; itemType 1 or 3 gets the lawyer portrait and every other type
                // the user portrait.
                it.avatarUrl =
                    if (it.itemType == 1 || it.itemType == 3) msgExtra.lawyerHeadPortrait else msgExtra.userHeadPortrait
            }

            // Reversing before the timestamp pass makes index - 1 the entry shown directly above.
            processData.data.reverse()
            // 根据上一条的角色是否与本条一致来决定是否显示时间
            // 同一角色一次对话的最大间隔为300秒。本条消息的显示时间 > 上条消息显示时间 + 300秒，则显示本条消息时间
            for (index in 0 until processData.data.size) {
                // Index 0 is never changed, and this loop only clears showTime, never sets it.
                if (index != 0 && processData.data[index].commenterRole == processData.data[index - 1].commenterRole) {
                    val timeDifference =
                        processData.data[index].compareTo(processData.data[index - 1])
                    // The limit 5 * 60 * 1000 is 300000, and any result below it, negative
                    // included, hides the time: 120000 hides it, 400000 keeps it.
                    if (timeDifference < 5 * 60 * 1000) {
                        processData.data[index].showTime = false
                    }
                }
            }
            Logger.log("list:" + processData.data)
            // Top pulling stays enabled only while pages remain: totalPages 3 with currentPage 1
            // keeps it on, currentPage 3 turns it off.
            adapter.setUpFetchEnabled(processData.totalPages > processData.currentPage)
            // The server-reported currentPage, not pageNumber, decides between replacing the whole
            // list and inserting older messages at position 0.
            if (processData.currentPage == 1) {
                adapter.loadMoreComplete()
                adapter.setNewInstance(processData.data)
            } else {
                adapter.addData(0, processData.data)
                if (processData.totalPages <= processData.currentPage) {
                    adapter.setLoadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            }
        }
        // pageNumber is still 1 here only for the first page, because the increment comes after;
        // the increment happens even when bean is null.
        if (pageNumber == 1) binding.rv.scrollToPosition(adapter.data.size - 1)
        pageNumber++
    }

    /**
     * Called only from the Flowable's completion callback; if the pipeline errors it is skipped
     * and the unsplit page stays in place.
     */
    private fun onFinishProcessing(processData: MessageChatBean, tmpList:MutableList<ChatBean>) {
        // 用处理完的列表替换原数据
        processData.data = tmpList
    }

    /**
     * remove drops the first element equal to chat, then each ';'-separated piece is appended as a
     * copy, e.g. "a;b;c" adds three beans with only the first showing time; pieces go to the end
     * of the list, not the original position.
     */
    private fun onProcessItem(messages: MutableList<ChatBean>, chat: ChatBean) {
        // 移除原有的已经拿到副本的ChatBean
        messages.remove(chat)

        // 使用分号分割消息内容
        val presentationSplit = chat.messageContent?.split(";")
        presentationSplit?.mapIndexed {index, element ->
            val newChatBean = chat.copy(messageContent = element).apply {
                showTime = index == 0  // 第一条显示时间，其他不显示
            }
            messages.add(newChatBean)
        }
    }
    /**
     * Only itemType 2 messages whose content contains ';' are split.
     */
    private fun isSplittable(chat: ChatBean): Boolean {
        return chat.itemType  == 2  && chat.messageContent!!.contains(";")
    }

    /**
     * No scheduler is set, so the Flowable runs synchronously on the caller's thread and
     * processData.data is replaced before showRecords continues; an exception goes to
     * logSplitError instead.
     */
    @SuppressLint("CheckResult")
    private fun splitMessages(processData: MessageChatBean, tmpList:MutableList<ChatBean>) {
        Flowable.fromIterable(processData.data)
            .filter { isSplittable(it) }
            .subscribe(
                { onProcessItem(tmpList,it) },
                { logSplitError(it) },
                { onFinishProcessing(processData,tmpList) }
            )
    }

    /**
     * After a send succeeds the conversation is reloaded from page 1, which restarts pagination.
     */
    override fun onMessageSaved() {
        Logger.log("回复成功")
        pageNumber = 1
        presenter?.loadRecords(msgExtra.id, pageNumber)
    }

    override fun createPresenter(): MessagePresenter = MessagePresenter()

    /**
     * pickImages may return null, in which case nothing is subscribed; a picker error ends in
     * onUploadError's toast.
     */
    @SuppressLint("CheckResult")
    private fun pickAndUploadFile() {
        ImagePicker.pickImages(this)?.subscribe(
            { paths ->
                onUploadSuccess(paths)
            },
            { e ->
                onUploadError(e)
            }
        )
    }

    /**
     * Only the first picked path is uploaded; buildUploadPath derives the upload destination from
     * that local path.
     */
    private fun onUploadSuccess(paths: List<String>) {

        Logger.logTagged("fileupload", paths[0])
        ossService.upload(
            paths[0].buildUploadPath(),
            paths[0],
            object : OssService.UploadCallback {
                override fun onSuccess(url: String?) {
                    // The local file is deleted only after a successful upload; a null url sends
                    // nothing, and type 2 marks the message as an uploaded file URL.
                    File(paths[0]).delete()
                    Logger.logTagged("fileupload", url)
                    url?.let {
                        presenter?.saveMessage(msgExtra.id, it, 2)
                    }
                }

                override fun onProgress(currentSize: Int, totalSize: Long, progress: Long) {

                }

                override fun onFailure(error: String?) {
                    // The callback can arrive off the main thread, so the toast is posted through
                    // runOnUiThread.
                    runOnUiThread {
                        showShortToast(error)
                    }
                    Logger.logTagged("fileupload", error)
                }
            })
    }

    private fun onUploadError(e: Throwable) {
        runOnUiThread {
            showShortToast(e.message)
        }
        Logger.logTagged("fileupload", "err : ${e.message}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued recognizer messages so none reach handleVoiceMessage after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}

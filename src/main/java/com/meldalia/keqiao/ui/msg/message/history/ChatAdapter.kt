/*
 * Binds a chat history list with four row layouts: sent text, received text, sent picture and
 * received picture. The list supports load-more at the bottom and up-fetch at the top. Convert
 * branches on each item's own type code, then sets the time label, the text or picture, and the
 * avatar. It hides the time label when the item's showTime flag is false.
 */
package com.meldalia.keqiao.ui.msg.message.history

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.ChatBean
import com.meldalia.lawyermanager.utils.loadImage

class ChatAdapter(list: MutableList<ChatBean>? = ArrayList()) :
    BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>(list), LoadMoreModule, UpFetchModule {
    init {
        addItemType(0, R.layout.item_chat_send)
        addItemType(1, R.layout.item_chat_receive)
        addItemType(2, R.layout.item_chat_send_pic)
        addItemType(3, R.layout.item_chat_receive_pic)
        // Taps on ivImg go to the adapter's child click listener rather than its row click
        // listener.
        addChildClickViewIds(R.id.ivImg)
    }

    override fun convert(holder: BaseViewHolder, item: ChatBean) {
        when (item.itemType) {
            0 -> {
                // A null or empty avatar URL falls back to a local drawable: sent rows use
                // ic_holder, and received rows (types 1 and 3) use avatar_default.
                holder.setText(R.id.tvChatTime, item.createTime)
                    .setText(R.id.tvContent, item.messageContent)
                    .loadImage(R.id.ivAvatar, item.avatarUrl.takeUnless { it.isNullOrEmpty() }
                        ?: R.drawable.ic_holder
                    ).setGone(R.id.tvChatTime, item.showTime.not())
            }
            1 -> {
                holder.setText(R.id.tvChatTime, item.createTime)
                    .setText(R.id.tvContent, item.messageContent)
                    .loadImage(R.id.ivAvatar, item.avatarUrl.takeUnless { it.isNullOrEmpty() }
                        ?: R.drawable.avatar_default
                    ).setGone(R.id.tvChatTime, item.showTime.not())
            }
            // In picture rows, messageContent is used as the image source for ivImg, and
            // R.mipmap.arg is loaded instead when it is null or empty.
            2 -> {
                holder.setText(R.id.tvChatTime, item.createTime)
                    .loadImage(R.id.ivAvatar, item.avatarUrl.takeUnless { it.isNullOrEmpty() }
                        ?: R.drawable.ic_holder
                    ).loadImage(R.id.ivImg, item.messageContent.takeUnless { it.isNullOrEmpty() }
                        ?: R.mipmap.arg
                    ).setGone(R.id.tvChatTime, item.showTime.not())
            }
            3 -> {
                holder.setText(R.id.tvChatTime, item.createTime)
                    .loadImage(R.id.ivAvatar, item.avatarUrl.takeUnless { it.isNullOrEmpty() }
                        ?: R.drawable.avatar_default
                    ).loadImage(R.id.ivImg, item.messageContent.takeUnless { it.isNullOrEmpty() }
                        ?: R.mipmap.arg
                    ).setGone(R.id.tvChatTime, item.showTime.not())
            }
        }
    }
}

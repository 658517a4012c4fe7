package com.meldalia.lawyermanager.bean

/**
 * Only a messageStatus of exactly 2 sets the boolean flag; every other value gives false.
 */
fun LeaveMsgBean.Msg.toMsgExtra(): MsgExtra = MsgExtra(
    userHeadPortrait,
    id,
    messageStatus == 2,
    lawyerHeadPortrait,
    realName,
    wechatNumber,
    lawyerMsg
)

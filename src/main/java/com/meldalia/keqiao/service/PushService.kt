package com.meldalia.keqiao.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()

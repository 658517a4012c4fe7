package app.config

import cn.jpush.android.api.JPushInterface
import com.lzy.okgo.model.HttpHeaders
import com.meldalia.keqiao.App

/**
 * API 配置信息
 */
object ApiConfig {

    /**
     * API 基础地址
     */
    private val BASE_URL = "https://api.service.example/api"

    /**
     * 获取 API 基础地址
     */
    fun getBaseUrl(): String = BASE_URL

    /**
     * 获取构建请求头
     */
    fun buildHeaders(): HttpHeaders {
        // Prefers the stored registration id and asks JPush only when it is null or empty.
        val registrationId = App.registrationId
        val equipmentCode = if (registrationId.isNullOrEmpty())
            JPushInterface.getRegistrationID(App.ctx)
        else
            registrationId
        // The headers start with equipmentCode; the phone number is added to the same object.
        val headers = HttpHeaders("equipmentCode", equipmentCode)
        // A logged-out user still sends the header, with an empty value.
        val phone = App.user?.cellphoneNumber ?: ""
        headers.put("telPhoneNumber", phone)
        // Built fresh on each call, so a login or a newly stored registration id shows up in the
        // next request.
        return headers
    }

    /**
     * 更新信息 URL
     */
    private var UPDATE_INFO_URL = "$BASE_URL/appreleaseversion/updateInfo"

    /**
     * 通过 key 获取 value URL
     */
    private val VALUE_BY_KEY_URL = "$BASE_URL/common/getValueByKey"

    /**
     * 更新信息 URL 访问器
     */
    fun getUpdateInfoUrl(): String = UPDATE_INFO_URL

    /**
     * 通过 key 获取 value URL 访问器
     */
    fun getValueByKeyUrl(): String = VALUE_BY_KEY_URL
}

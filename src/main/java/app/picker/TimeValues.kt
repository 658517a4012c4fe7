/*
 * Builds fresh, zero-padded label lists for time selection: hours "00" to "23" and minutes "00" to
 * "59".
 */
package app.picker

internal object TimeValues {

    /**
     * 获取小时数据列表
     */
    fun hours(): List<String> {
        val hourList = ArrayList<String>()
        for (i in 0 until 24) {
            // %02d pads single digits, so 5 becomes "05".
            hourList.add(String.format("%02d", i))
        }
        return hourList
    }

    /**
     * 获取分钟数据列表
     */
    fun minutes(): List<String> {
        val minuteList = ArrayList<String>()
        for (i in 0 until 60) {
            minuteList.add(String.format("%02d", i))
        }
        return minuteList
    }
}

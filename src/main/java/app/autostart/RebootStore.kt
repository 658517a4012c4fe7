/*
 * Stores one start-on-reboot flag in the private "RebootSp" preferences file. The flag reads false
 * until set, and commit writes it synchronously.
 */
package app.autostart

import android.content.Context

object RebootStore{
    fun isStartOnReboot(ctx: Context): Boolean{
        val sp = ctx.getSharedPreferences("RebootSp", Context.MODE_PRIVATE)
        return sp.getBoolean("startOnReboot", false)
    }

    fun setStartOnReboot(ctx: Context, yes: Boolean){
        ctx.getSharedPreferences("RebootSp", Context.MODE_PRIVATE).edit().let {
            it.putBoolean("startOnReboot", yes)
            it.commit()
        }
    }
}

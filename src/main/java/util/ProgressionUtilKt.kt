package util

// Last element reached from start towards end with the given step
@PublishedApi
internal fun progressionLast(start:Int,end:Int,step:Int):Int{
    return when{
        // Worked example: start 1, end 10, step 4 gives 10 - 1 = 9, so the elements are 1, 5 and
        // 9.
        step>0 ->if(start < end)end-differenceModulo(end,start,step)else end
        // Worked example: start 10, end 1, step -4 gives 1 + 1 = 2, so the elements are 10, 6 and
        // 2.
        step < 0->if(start>end)end+ differenceModulo(start,end,-step)else end
        else->throw IllegalArgumentException("Step is zero.")
    }
}
private fun differenceModulo(a:Int,b:Int,c:Int):Int{
    return mod(mod(a,c)-mod(b,c),c)
}
/**
 * Unlike %, the result is never negative for a positive y. For example, mod(-3, 4) is 1.
 */
private fun mod(x:Int,y:Int):Int{
    val r = x%y
    return when{
        r<0->r+y
        else->r
    }
}

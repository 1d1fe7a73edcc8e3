/*
 * Base view model with a fire-and-forget request runner and preset time ranges for queries.
 * requestData launches the flow in viewModelScope, calls the start callback via onStart, hands
 * failures to the error callback through catchIntercept and discards every emitted value, so
 * results must come from the callbacks' side effects. The range helpers build a fresh DateTime per
 * call and format it with TimeUtils.
 */
package com.braberia.ipos.food.app

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.braberia.ipos.baseLib.ui.viewmodel.SuperViewModel
import com.braberia.ipos.food.network.catchIntercept
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.util.Date

open class BaseViewModel : SuperViewModel() {


    /** Where the sync screen was opened from: set by login or the cashier, read by the sync screen's own model. */
    val toSync: UnPeekLiveData<String> get() = syncFrom
    val scanKeyCode: UnPeekLiveData<String> = UnPeekLiveData()

    protected val dateTime: DateTime = DateTime()


    fun Flow<Any>.requestData(
        startRequest: (suspend CoroutineScope.() -> Unit)? = null,
        catchError: (suspend CoroutineScope.(e: Throwable) -> Unit)? = null
    ) {
        // Cancelled with viewModelScope when the model is cleared; flowOn sits after onStart and
        // catchIntercept, so both callbacks run on an IO thread.
        viewModelScope.launch {
            // callbacks run with the launching scope, not the flow collector
            this@requestData.onStart { startRequest?.invoke(this@launch) }
                .catchIntercept { e -> catchError?.invoke(this@launch, e) }
                .flowOn(Dispatchers.IO)
                .collect {
                }
        }
    }

    /**
     * 发起请求：request把结果（以及"IS_LOADING"）发到flow，出错时（日志、提示之后）error把错误发到flow；
     * 界面用responseData收flow。request在IO线程运行，ViewModel清除时取消。
     */
    @JvmName("requestDataInto")
    fun requestData(
        flow: Flow<Any?>,
        request: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(e: Throwable) -> Unit
    ) = emptyFlow<Any>().requestData(request, error)

    fun getTodayString(): Pair<String, String> {
        // At 10:20 this spans 00:00:00 to 10:20:00 today.
        val minTime = TimeUtils.millis2String(DateTime().withMillisOfDay(0).millis)
        val maxTime = TimeUtils.getNowString()
        return Pair(minTime, maxTime)
    }

    fun getYesterdayString(): Pair<String, String> {
        // Whole previous day, midnight to 23:59:59, whatever the current time.
        val minTime = TimeUtils.millis2String(DateTime().minusDays(1).withMillisOfDay(0).millis)
        val maxTime = TimeUtils.millis2String(
            DateTime().minusDays(1).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).millis
        )
        return Pair(minTime, maxTime)
    }

    fun get1WeekString(): Pair<String, String> {
        val minTime =
            TimeUtils.millis2String(DateTime().dayOfWeek().withMinimumValue().withMillisOfDay(0).millis)
        val maxTime = TimeUtils.getNowString()
        return Pair(minTime, maxTime)
    }

    fun get1MonthString(): Pair<String, String> {
        val minTime =
            TimeUtils.millis2String(DateTime().dayOfMonth().withMinimumValue().withMillisOfDay(0).millis)
        val maxTime = TimeUtils.getNowString()
        return Pair(minTime, maxTime)
    }

    companion object {
        /**
         * Shared through toSync by every BaseViewModel instance, so a value set in one model is
         * seen by the others.
         */
        private val syncFrom = UnPeekLiveData<String>()
    }

    fun getMonthBefore(): Date {
        // Same start as get1MonthString, returned as a Date.
        return DateTime().dayOfMonth().withMinimumValue().withMillisOfDay(0).toDate()
    }
}

/*
 * Base for scale drivers: subclasses implement init, tare, zero and close, while each on* method
 * stores a listener for connection, status or weight text and returns this so registrations can be
 * chained.
 */
package com.braberia.ipos.food.device.scale

abstract class IScale {
    open var scaleConnect: ((IScale) -> Unit)? = null
    open var statusChanged: ((String) -> Unit)? = null
    open var weightChanged: ((String) -> Unit)? = null
    open var isConnected: Boolean = false

    abstract fun init(): IScale?
    abstract fun tare()
    abstract fun zero()
    abstract fun close()

    open fun onScaleConnect(scaleConnect: (IScale) -> Unit): IScale {
        this.scaleConnect = scaleConnect
        return this
    }

    open fun onStatusChanged(statusChanged: ((String) -> Unit)? = null): IScale {
        this.statusChanged = statusChanged
        return this
    }

    open fun onWeightChanged(weightChanged: ((String) -> Unit)? = null): IScale {
        this.weightChanged = weightChanged
        return this
    }
}

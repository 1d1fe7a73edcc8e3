/*
 * Defines the printer driver contract. It holds five nullable lifecycle callbacks that drivers
 * invoke, and fluent setters that each store one callback and return the same instance for
 * chaining. The abstract init, isConnected, write and close are implemented by each driver.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.model.printer.PrinterModel

abstract class IPrinter {
    open var onAttached: (() -> Unit)? = null
    open var onDetached: (() -> Unit)? = null
    open var onNotFound: (() -> Unit)? = null
    open var onConnected: (() -> Unit)? = null
    open var onDisconnected: (() -> Unit)? = null
    /**
     * Passing null, or no argument, clears the stored callback.
     */
    fun onDeviceAttached(onAttached: (() -> Unit)? = null): IPrinter {
        this.onAttached = onAttached
        return this
    }

    fun onDeviceDetached(onDetached: (() -> Unit)? = null): IPrinter {
        this.onDetached = onDetached
        return this
    }

    fun onDeviceNotFound(onNotFound: (() -> Unit)? = null): IPrinter {
        this.onNotFound = onNotFound
        return this
    }

    fun onDeviceConnected(onConnected: (() -> Unit)? = null): IPrinter {
        this.onConnected = onConnected
        return this
    }

    fun onDeviceDisconnected(onDisconnected: (() -> Unit)? = null): IPrinter {
        this.onDisconnected = onDisconnected
        return this
    }

    abstract fun init(): IPrinter
    /**
     * Overrides cannot redeclare default values, so the null defaults declared here also apply to
     * callers of every override.
     */
    abstract fun isConnected(printerModel: PrinterModel? = null): Boolean
    abstract fun write(printerModel: PrinterModel? = null, data: ByteArray, sendSuccess: (() -> Unit)? = null, sendFailed: (() -> Unit)? = null)
    abstract fun close(printerModel: PrinterModel? = null, closed: (() -> Unit)? = null)
}

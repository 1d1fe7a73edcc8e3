package com.braberia.ipos.food.utils

import kotlin.LazyThreadSafetyMode

/**
 * Accessing this runs RandomGUID's initialization, which computes romdomGuid.
 */
val randomGUID: RandomGUID by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    RandomGUID
}

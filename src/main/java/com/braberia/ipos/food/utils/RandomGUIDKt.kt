package com.braberia.ipos.food.utils

import kotlin.LazyThreadSafetyMode

/**
 * Accessing this runs RandomGUID's initialization, which computes randomGuid.
 */
val randomGUID: RandomGUID by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    RandomGUID
}

/*
 * Exposes the RoomManager object through a lazily initialized top-level property.
 */
package com.braberia.ipos.food.database

val roomManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomManager }

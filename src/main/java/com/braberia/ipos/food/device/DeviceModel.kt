/*
 * An empty open class with no members, which other types can extend.
 */
package com.braberia.ipos.food.device

open class DeviceModel

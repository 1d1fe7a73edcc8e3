/*
 * Gives the JVM class holding this file's top-level functions the name SkuEntityKt for Java
 * callers.
 */
@file:JvmName("SkuEntityKt")

package com.braberia.ipos.food.database.entity.spu

fun etmSku() {

}

/*
 * Holds an spuId as a plain mutable field, 0 until a caller sets it.
 */
package com.braberia.ipos.food.ui.soldout.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class SoldOutEffectViewModel : BaseViewModel(){

    var spuId : Long = 0

}

package com.braberia.ipos.food.utils

/** 同randomGUID */
fun getRandomGUID(): RandomGUID = randomGUID

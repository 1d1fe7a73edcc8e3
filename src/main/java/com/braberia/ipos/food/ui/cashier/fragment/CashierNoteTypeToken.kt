/*
 * Captures the generic type MutableList<String> so Gson can deserialize string lists.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import com.google.gson.reflect.TypeToken

class CashierNoteTypeToken: TypeToken<MutableList<String>>()

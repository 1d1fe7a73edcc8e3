/*
 * Gson type token for List<String>, used to deserialize JSON string arrays.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import com.google.gson.reflect.TypeToken

internal class SpuDetailCashierNoteTypeToken : TypeToken<List<String>>()

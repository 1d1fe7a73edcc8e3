package com.braberia.ipos.food.ui.widget

import android.content.Context
import android.widget.ArrayAdapter

import com.braberia.ipos.food.R

// 端口下拉列表适配器：每个端口一行（item_port_popup）
class PortPopupAdapter(context: Context, ports: List<String>) :
    ArrayAdapter<String>(context, R.layout.item_port_popup, R.id.tvPortItem, ports)

/*
 * Renders one card per PrinterModel: name, purpose, a connection-type label, the address for
 * network printers, the receipt size, the chosen receipt names and the connection status. Only the
 * test button is registered for child clicks, and it is enabled only while the printer is
 * connected, so a disconnected printer cannot be tested from the list.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.databinding.ItemPrinterBinding
import com.braberia.ipos.food.model.printer.PrinterModel

class PrinterAdapter() : BaseQuickAdapter<PrinterModel, BaseDataBindingHolder<ItemPrinterBinding>>(R.layout.item_printer), LoadMoreModule {
  init {
    // Taps on the test button reach the host's child-click listener.
    addChildClickViewIds(R.id.tvItemPrinterTest)
  }

  override fun convert(holder: BaseDataBindingHolder<ItemPrinterBinding>, item: PrinterModel) {
    holder.dataBinding?.apply {
      // 打印机名称
      tvItemPrinterName.text = item.name
      // 打印机用途
      tvPrinterTag.text = item.purpose
      // 连接类型
      tvPrinterType.text = getDeviceType(item.deviceType)
      // 端口
      tvPrinterIpPort.text = if (item.deviceType == PrintConst.PRINT_DEVICE_NET) item.ipAddr + ":" + item.netPort else ""
      // 小票规格
      tvPrinterReceiptSize.text = item.receiptSize
      // 小票选项
      tvPrinterReceipts.text = item.receipts?.values?.joinToString("，", "", "") { it.name }
      // 连接状态
      tvItemPrinterConn.text = if (item.isConnected) "已连接" else "未连接"
      // Connected printers get the green status badge and the others the red one.
      tvItemPrinterConn.setBackgroundResource(if (item.isConnected) R.drawable.ic_solid_1bd53e_bl40dp_tr8dp else R.drawable.ic_solid_ff2121_bl40dp_tr8dp)

      // A disabled view does not deliver clicks, so the test action only fires for connected
      // printers.
      tvItemPrinterTest.isEnabled = item.isConnected
    }
  }

  /**
   * Maps the device-type constant to its label: built-in, USB or network port. Any other value
   * gives an empty label.
   */
  private fun getDeviceType(deviceType: Int): String {
    return when (deviceType) {
      PrintConst.PRINT_DEVICE_INNER -> "内置" // 0.内置打印机
      PrintConst.PRINT_DEVICE_USB -> "USB" // 1.USB 物理打印机
      PrintConst.PRINT_DEVICE_NET -> "网口" // 2.网口打印机
      else -> ""
    }
  }
}

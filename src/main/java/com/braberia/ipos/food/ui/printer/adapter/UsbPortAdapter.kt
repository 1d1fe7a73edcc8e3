/*
 * Lists USB printers as rows labelled with the attached device's name and product name, joined by
 * a space. When usbDevice is null, the safe calls yield null and string concatenation prints it as
 * the text null.
 */
package com.braberia.ipos.food.ui.printer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.braberia.ipos.food.R
import com.braberia.ipos.food.databinding.ItemUsbPortBinding
import com.braberia.ipos.food.model.printer.PrinterModel

class UsbPortAdapter : BaseQuickAdapter<PrinterModel, BaseDataBindingHolder<ItemUsbPortBinding>>(R.layout.item_usb_port), LoadMoreModule{
  override fun convert(holder: BaseDataBindingHolder<ItemUsbPortBinding>, item: PrinterModel) {
    holder.dataBinding?.apply {
      tvItemUsbPort.text = item.usbDevice?.deviceName + " " + item.usbDevice?.productName
    }
  }
}

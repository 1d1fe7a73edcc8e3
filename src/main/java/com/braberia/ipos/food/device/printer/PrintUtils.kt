/*
 * Sends each kind of receipt (cashier, takeout, takeout refund, handover, coupon, kitchen, takeout
 * kitchen, kitchen refund and cup label) to the built-in Sunmi printer, connected USB printers and
 * stored network printers. Each public entry calls its per-channel helpers in the order built-in,
 * USB, network, and skips any channel that receipt type does not use. Every helper picks printers
 * by their stored purpose and receipts settings and reads the copy count from the receipts entry
 * for that receipt key. It then sets the shared 58mm flag on ESCPrintData and builds and writes
 * the ESC bytes once per copy. Built-in and USB writes run inside a flow moved to Dispatchers.IO
 * and are collected before the next channel starts. Network writes run directly on the caller's
 * thread.
 */
package com.braberia.ipos.food.device.printer

import com.braberia.ipos.food.constant.PrintConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.model.coupon.CouponPrintModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.printer.PrinterModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.network.response.handover.HandoverResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Holds no fields of its own: printer selection comes from the printer DAO and the connected USB
 * device list, and the paper-width flag lives in ESCPrintData.
 */
object PrintUtils {
    /////////////////////////////////////////////////////////////////////
    ///////////////////////////打印台賬专用/////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    /**
     * 打印台賬专用，內置、USB與網絡打印都需要调用此方法
     */
    suspend fun printCashierData(orderModel: OrderModel) {
        // Each helper suspends until its channel has finished, so USB output starts only after
        // every built-in copy is written, and network output only after USB. An exception thrown
        // by one helper propagates and stops the later channels.
        printCashierDataInner(orderModel)
        printCashierDataUsb(orderModel)
        printCashierDataGP(orderModel)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印外賣賬單专用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    /**
     * 打印外賣賬單专用，內置、USB與網絡打印都需要调用此方法
     */
    suspend fun printTakeoutData(takeoutDetailModel: TakeoutDetailModel) {
        // All three channels look up the "外卖小票" receipts entry, which printTakeoutRefundData also
        // uses, so one copy setting controls both bills.
        printTakeoutDataInner(takeoutDetailModel)
        printTakeoutDataUsb(takeoutDetailModel)
        printTakeoutDataGP(takeoutDetailModel)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印交接單专用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    /**
     * 打印交接班單专用，內置、USB與網絡打印都需要调用此方法
     */
    suspend fun printHandoverData(response: HandoverResponse) {
        // Copy counts come from the "日结小票" receipts entry on every channel.
        printHandoverDataInner(response)
        printHandoverDataUsb(response)
        printHandoverDataNetPrinter(response)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印团购小票专用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    /**
     * 打印团购小票专用，内置、USB与网络打印都需要调用此方法
     */
    suspend fun printCouponData(couponModel: CouponPrintModel) {
        // Copy counts come from the "团购券小票" entry; the network path also passes couponModel to
        // NetPrinter.write.
        printCouponDataInner(couponModel)
        printCouponDataUsb(couponModel)
        printCouponDataNetPrinter(couponModel)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印厨房单专用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    /**
     * 打印厨房单专用，内置、USB与网络打印都需要调用此方法
     */
    suspend fun printKitchenData(orderModel: OrderModel) {
        // Kitchen tickets go to printers whose purpose is "后厨小票", and their copy count comes from
        // the "厨房小票" entry.
        printKitchenDataInner(orderModel)
        printKitchenDataUsb(orderModel)
        printKitchenDataGP(orderModel)
    }

    /**
     * 打印外卖厨房单专用，USB与网络打印都需要调用此方法
     */
    suspend fun printTakeoutKitchenData(takeoutDetailModel: TakeoutDetailModel) {
        // There is no built-in step, so the Sunmi printer never receives this ticket. Only USB and
        // network printers print it, using the "外卖厨房小票" copy count.
        printTakeoutKitchenDataUsb(takeoutDetailModel)
        printTakeoutKitchenDataGP(takeoutDetailModel)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印外賣退款專用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    suspend fun printTakeoutRefundData(takeoutDetailModel: TakeoutDetailModel) {
        // The refund slip reuses the "外卖小票" settings and differs from printTakeoutData only in the
        // bytes, which come from getTakeoutRefundData.
        printTakeoutRefundDataInner(takeoutDetailModel)
        printTakeoutRefundDataUsb(takeoutDetailModel)
        printTakeoutRefundDataGP(takeoutDetailModel)
    }

    /**
     * 打印外卖厨房单退款专用，USB与网络打印都需要调用此方法
     */
    suspend fun printTakeoutKitchenRefundData(takeoutDetailModel: TakeoutDetailModel) {
        // Uses the same "外卖厨房小票" settings as printTakeoutKitchenData, with the bytes taken from
        // getTakeoutKitchenRefundData.
        printTakeoutKitchenRefundDataUsb(takeoutDetailModel)
        printTakeoutKitchenRefundDataGP(takeoutDetailModel)
    }

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////打印杯贴小票专用/////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    suspend fun printCupLabelData(orderModel: OrderModel) {
        // Cup labels are printed only on USB printers, through the public printCupLabelDataUsb.
        printCupLabelDataUsb(orderModel)
    }

    /**
     * 内置打印台账
     */
    private suspend fun printCashierDataInner(orderModel: OrderModel) {
        // Only the single printer that queryByType returns is checked. If no built-in printer is
        // stored, the method returns and prints nothing.
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // Either condition is enough here, unlike the USB filter. A printer whose purpose is
        // "前台收银" but which has no "收银小票" entry passes, yet num below is 0, so nothing prints.
        if (printer.purpose == "前台收银" || printer.receipts?.contains("收银小票") == true) {
            flow {
                // ESCPrintData keeps this flag as shared state, so it must be set for this printer
                // before getCashierData builds the bytes. A receiptSize of "58mm" gives true; any
                // other value, including null, gives false.
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                // Example: an entry with num = 2 runs the loop for i = 0 and 1 and writes two
                // copies. A missing entry or null receipts gives 0, and the loop does not run.
                val num = printerModel.receipts?.get("收银小票")?.num ?: 0
                for (i in 0 until num) {
                    // The cashier bytes are rebuilt for every copy instead of once before the
                    // loop.
                    SunmiPrinter.write(ESCPrintData.getCashierData(orderModel))
                    // Each emit hands one copy to collect(). Because of flowOn, the writes run on
                    // Dispatchers.IO while the caller stays suspended in collect().
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO).onCompletion {

            }.collect()
        }
    }

    /**
     * USB 打印台账
     */
    private suspend fun printCashierDataUsb(orderModel: OrderModel) {
        // Each connected device is matched to its stored row by printerId, and a null id is looked
        // up as "". A device counts only if both the purpose and the "收银小票" entry match. These DAO
        // calls run before the flow and so are not moved to IO.
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            printer?.purpose == "前台收银" && printer?.receipts?.contains("收银小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                // The paper width and copy count come from the connected device object, not from
                // the stored row checked in the filter.
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("收银小票")?.num ?: 0
                for (i in 0 until num) {
                    // Devices are served in list order, and all copies for one device are written
                    // before the next device starts.
                    UsbPrinter.write(usbPrinter, ESCPrintData.getCashierData(orderModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO).onCompletion {

        }.collect()
    }

    /**
     * 网络打印台账
     */
    private fun printCashierDataGP(orderModel: OrderModel) {
        // A null result returns at once; an empty list just skips the loop.
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "前台收银") {
                printer.receipts?.contains("收银小票")
            }
            // Every network printer returned is converted and printed whatever the purpose test
            // above gives. Only num decides whether anything is written.
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("收银小票")?.num ?: 0
            for (i in 0 until num) {
                // Unlike the other network helpers, no model object is passed as a third argument.
                // The write runs on the thread that resumed after the USB collect.
                NetPrinter.write(printerModel, ESCPrintData.getCashierData(orderModel))
            }
        }
    }

    // 打印团购小票
    private suspend fun printCouponDataInner(couponModel: CouponPrintModel) {
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // The built-in printer qualifies through the "前台收银" purpose or through a "团购券小票" entry,
        // and copies still depend on that entry's num.
        if (printer.purpose == "前台收银" || printer.receipts?.contains("团购券小票") == true) {
            flow {
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                val num = printerModel.receipts?.get("团购券小票")?.num ?: 0
                for (i in 0 until num) {
                    SunmiPrinter.write(ESCPrintData.getCouponData(couponModel))
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }
                .collect()
        }
    }

    /**
     * USB 打印团购小票
     */
    private suspend fun printCouponDataUsb(couponModel: CouponPrintModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Both conditions are required, so a USB device with purpose "前台收银" but no "团购券小票"
            // entry is left out.
            printer?.purpose == "前台收银" && printer?.receipts?.contains("团购券小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("团购券小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getCouponData(couponModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    /**
     * 网络打印团购小票
     */
    private fun printCouponDataNetPrinter(couponModel: CouponPrintModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "前台收银") {
                printer.receipts?.contains("团购券小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("团购券小票")?.num ?: 0
            for (i in 0 until num) {
                // The coupon model travels with the bytes as an extra argument to
                // NetPrinter.write.
                NetPrinter.write(printerModel, ESCPrintData.getCouponData(couponModel),couponModel)
            }
        }
    }

    private suspend fun printKitchenDataInner(orderModel: OrderModel) {
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // The built-in printer qualifies through the "后厨小票" purpose or through a "厨房小票" entry.
        if (printer.purpose == "后厨小票" || printer.receipts?.contains("厨房小票") == true) {
            flow {
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                val num = printerModel.receipts?.get("厨房小票")?.num ?: 0
                for (i in 0 until num) {
                    SunmiPrinter.write(ESCPrintData.getKitchenData(orderModel))
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }
                .collect()
        }
    }

    private suspend fun printKitchenDataUsb(orderModel: OrderModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Only devices with purpose "后厨小票" that also carry a "厨房小票" entry print kitchen
            // tickets.
            printer?.purpose == "后厨小票" && printer?.receipts?.contains("厨房小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("厨房小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getKitchenData(orderModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    /**
     * 网络打印厨房单
     */
    private fun printKitchenDataGP(orderModel: OrderModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "后厨小票") {
                printer.receipts?.contains("厨房小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("厨房小票")?.num ?: 0
            for (i in 0 until num) {
                // orderModel is passed along as the extra argument on the network path.
                NetPrinter.write(printerModel, ESCPrintData.getKitchenData(orderModel),orderModel)
            }
        }
    }

    private suspend fun printTakeoutDataInner(takeoutDetailModel: TakeoutDetailModel) {
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // Same selection as the built-in cashier path, but keyed on "外卖小票".
        if (printer.purpose == "前台收银" || printer.receipts?.contains("外卖小票") == true) {
            flow {
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                val num = printerModel.receipts?.get("外卖小票")?.num ?: 0
                for (i in 0 until num) {
                    SunmiPrinter.write(ESCPrintData.getTakeoutData(takeoutDetailModel))
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }
                .collect()
        }
    }

    /**
     * USB 打印外卖小票
     */
    private suspend fun printTakeoutDataUsb(takeoutDetailModel: TakeoutDetailModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Takeout bills go to USB devices whose purpose is "前台收银" and that have a "外卖小票"
            // entry.
            printer?.purpose == "前台收银" && printer?.receipts?.contains("外卖小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("外卖小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getTakeoutData(takeoutDetailModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    /**
     * 网络打印外卖小票
     */
    private fun printTakeoutDataGP(takeoutDetailModel: TakeoutDetailModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "前台收银") {
                printer.receipts?.contains("外卖小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("外卖小票")?.num ?: 0
            for (i in 0 until num) {
                // takeoutDetailModel is passed as the extra argument with the takeout bytes.
                NetPrinter.write(printerModel, ESCPrintData.getTakeoutData(takeoutDetailModel),takeoutDetailModel)
            }
        }
    }

    private suspend fun printTakeoutKitchenDataUsb(takeoutDetailModel: TakeoutDetailModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Takeout kitchen tickets need purpose "后厨小票" and an "外卖厨房小票" entry; a plain "厨房小票"
            // entry does not qualify a device.
            printer?.purpose == "后厨小票" && printer?.receipts?.contains("外卖厨房小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                // A device with an "外卖厨房小票" entry whose num is 0 passes the filter but prints
                // nothing.
                val num = usbPrinter.receipts?.get("外卖厨房小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getTakeoutKitchenData(takeoutDetailModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    /**
     * 网络打印外卖厨房单
     */
    private fun printTakeoutKitchenDataGP(takeoutDetailModel: TakeoutDetailModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "后厨小票") {
                printer.receipts?.contains("外卖厨房小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("外卖厨房小票")?.num ?: 0
            for (i in 0 until num) {
                // Every network printer with a positive "外卖厨房小票" num receives the takeout kitchen
                // ticket.
                NetPrinter.write(printerModel, ESCPrintData.getTakeoutKitchenData(takeoutDetailModel),takeoutDetailModel)
            }
        }
    }

    private suspend fun printTakeoutRefundDataInner(takeoutDetailModel: TakeoutDetailModel) {
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // The refund reads the "外卖小票" entry, so a printer set for two takeout copies also prints
        // two refund copies.
        if (printer.purpose == "前台收银" || printer.receipts?.contains("外卖小票") == true) {
            flow {
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                val num = printerModel.receipts?.get("外卖小票")?.num ?: 0
                for (i in 0 until num) {
                    // Refund bytes are built by getTakeoutRefundData once for each copy.
                    SunmiPrinter.write(ESCPrintData.getTakeoutRefundData(takeoutDetailModel))
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {

                }
                .collect()
        }
    }

    private suspend fun printTakeoutRefundDataUsb(takeoutDetailModel: TakeoutDetailModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // USB selection matches the takeout bill exactly, so the same devices print both the
            // bill and the refund.
            printer?.purpose == "前台收银" && printer?.receipts?.contains("外卖小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("外卖小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getTakeoutRefundData(takeoutDetailModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    private fun printTakeoutRefundDataGP(takeoutDetailModel: TakeoutDetailModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "前台收银") {
                printer.receipts?.contains("外卖小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("外卖小票")?.num ?: 0
            for (i in 0 until num) {
                // takeoutDetailModel travels with the refund bytes to NetPrinter.write.
                NetPrinter.write(printerModel, ESCPrintData.getTakeoutRefundData(takeoutDetailModel),takeoutDetailModel)
            }
        }
    }

    private suspend fun printTakeoutKitchenRefundDataUsb(takeoutDetailModel: TakeoutDetailModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Uses the same device filter as printTakeoutKitchenDataUsb.
            printer?.purpose == "后厨小票" && printer?.receipts?.contains("外卖厨房小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("外卖厨房小票")?.num ?: 0
                for (i in 0 until num) {
                    // Refund kitchen bytes come from getTakeoutKitchenRefundData and are rebuilt
                    // for each copy.
                    UsbPrinter.write(usbPrinter, ESCPrintData.getTakeoutKitchenRefundData(takeoutDetailModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    private fun printTakeoutKitchenRefundDataGP(takeoutDetailModel: TakeoutDetailModel) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "后厨小票") {
                printer.receipts?.contains("外卖厨房小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("外卖厨房小票")?.num ?: 0
            for (i in 0 until num) {
                // The copy count is the same "外卖厨房小票" num used for the takeout kitchen ticket.
                NetPrinter.write(printerModel, ESCPrintData.getTakeoutKitchenRefundData(takeoutDetailModel),takeoutDetailModel)
            }
        }
    }

    private suspend fun printHandoverDataInner(response: HandoverResponse) {
        val printer = appDatabase.printerDao().queryByType(PrintConst.PRINT_DEVICE_INNER) ?: return
        val printerModel = PrinterModel.etmPrinter(printer)
        // The built-in printer qualifies through the "前台收银" purpose or through a "日结小票" entry.
        if (printer.purpose == "前台收银" || printer.receipts?.contains("日结小票") == true) {
            flow {
                ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
                val num = printerModel.receipts?.get("日结小票")?.num ?: 0
                for (i in 0 until num) {
                    SunmiPrinter.write(ESCPrintData.getHandoverData(response))
                    emit(Unit)
                }
            }.flowOn(Dispatchers.IO).onCompletion {

            }.collect()
        }
    }

    private suspend fun printHandoverDataUsb(response: HandoverResponse) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Handover slips need both purpose "前台收银" and a "日结小票" entry on the device's stored
            // row.
            printer?.purpose == "前台收银" && printer?.receipts?.contains("日结小票") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                val num = usbPrinter.receipts?.get("日结小票")?.num ?: 0
                for (i in 0 until num) {
                    UsbPrinter.write(usbPrinter, ESCPrintData.getHandoverData(response))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }

    /**
     * 网络打印日结小票
     */
    private fun printHandoverDataNetPrinter(response: HandoverResponse) {
        val printers = appDatabase.printerDao().queryByTypes(PrintConst.PRINT_DEVICE_NET) ?: return
        for (printer: PrinterEntity in printers) {
            // 判断结果不影响打印，份数由 receipts 配置决定
            if (printer.purpose == "前台收银") {
                printer.receipts?.contains("日结小票")
            }
            val printerModel = PrinterModel.etmPrinter(printer)
            ESCPrintData.set58Size(printerModel.receiptSize == "58mm")
            val num = printerModel.receipts?.get("日结小票")?.num ?: 0
            for (i in 0 until num) {
                // The handover response is passed as the extra argument to the network write.
                NetPrinter.write(printerModel, ESCPrintData.getHandoverData(response), response)
            }
        }
    }


    /**
     * Sends the drawer-open command to a single printer chosen by type; it is not part of the
     * print entry points above.
     */
    internal fun openDrawer(type: Int, orderModel: OrderModel, printerModel: PrinterModel?) {
        // Opens the drawer only if the order has at least one pay way with code "CASH"; otherwise
        // it returns without writing anything.
        orderModel.payWays.firstOrNull { it.code == "CASH" } ?: return
        // A type of 0 targets the built-in printer and 1 targets the given USB printer; any other
        // value writes nothing.
        when (type) {
            0 -> {
                SunmiPrinter.write(ESCPrintData.openDrawer())
            }

            1 -> {
                // printerModel is passed on unchanged, including when it is null.
                UsbPrinter.write(printerModel, ESCPrintData.openDrawer())
            }
        }
    }

    /**
     * Public, so it can be called directly as well as through printCupLabelData.
     */
    suspend fun printCupLabelDataUsb(orderModel: OrderModel) {
        val usbPrinters = UsbPrinter.getConnectedDevices().filter {
            val printer = appDatabase.printerDao().queryById(it.printerId ?: "")
            // Only devices with purpose "标签" and a "杯贴便签" entry print cup labels.
            printer?.purpose == "标签" && printer?.receipts?.contains("杯贴便签") == true
        }
        flow {
            for (usbPrinter in usbPrinters) {
                ESCPrintData.set58Size(usbPrinter.receiptSize == "58mm")
                // The copy count comes from labelNum on the device instead of the receipts entry,
                // so the "杯贴便签" entry only acts as a filter. A labelNum of 0 or less writes
                // nothing.
                val num = usbPrinter.labelNum
                for (i in 0 until num) {
                    // Label bytes are rebuilt for every copy, after set58Size has been applied for
                    // this device.
                    UsbPrinter.write(usbPrinter, ESCPrintData.getCupLabelData(orderModel))
                    emit(Unit)
                }
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {

            }
            .collect()
    }
}

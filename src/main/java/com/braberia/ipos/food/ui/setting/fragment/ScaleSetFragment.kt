/*
 * Lets the user switch the electronic scale on or off, pick its protocol type and pick its serial
 * port. Each choice is written to MMKV under SCALE_ENABLE, SCALE_TYPE or SCALE_ADDRESS as soon as
 * it changes. initData reads those keys back so the widgets start in their saved state. The type
 * list comes from the scale_type string array. The port list comes from the device paths found by
 * SerialPortFinder, filtered through StringUtils.getDeivcePath.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.serialport.SerialPortFinder
import android.view.View
import android.widget.ArrayAdapter

import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentScaleSetBinding
import com.braberia.ipos.food.ui.setting.viewmodel.ScaleSetViewModel
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.StringUtils
import com.braberia.ipos.simple.widget.SimpleItemSelectedListener

/**
 * 电子秤设置
 */
class ScaleSetFragment :BaseFragment<ScaleSetViewModel, FragmentScaleSetBinding>(){
    private val mSerialPortFinder: SerialPortFinder = SerialPortFinder()

    override fun initData() {
        // The saved state is set before setupListeners attaches the change listener, so restoring
        // it does not write it again.
        binding.scScaleSet.isChecked = MmkvUtil.decodeBoolean("SCALE_ENABLE",false)

        setupSpinner()
        setupListeners()
    }

    private fun setupSpinner() {

        setupTypeSpinner()
        setupPortSpinner()
    }

    private fun setupTypeSpinner() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.scale_type)
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.sScaleSetType.adapter = adapter
        }
        // 获取保存的类型设置
        val savedType = MmkvUtil.decodeString("SCALE_TYPE", "大华")

        // A saved value of 大华, or no saved value, selects position 0; any other saved value
        // selects position 1.
        binding.sScaleSetType.setSelection(if(savedType != "大华") 1 else 0)
        // A Spinner can report its current item once it first lays out, which would write back the
        // same type and show the toast.
        binding.sScaleSetType.onItemSelectedListener= SimpleItemSelectedListener(){ parent, view, position, id ->
            MmkvUtil.encodeString(
                "SCALE_TYPE",
                resources.getStringArray(R.array.scale_type)[position]
            )

            // The toast reads the stored value back, so it shows what MMKV now holds.
            ToastUtils.showShort("已切换" + MmkvUtil.decodeString("SCALE_TYPE", "大华")+"协议")

        }
    }

    private fun setupPortSpinner() {
        val mDevices: List<String> =   StringUtils.getDeivcePath(mSerialPortFinder.getAllDevicesPath())
        // With no serial devices the port spinner gets no adapter, and no address is saved.
        if (mDevices.isNullOrEmpty()) return

        val devicePathAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, mDevices)
        devicePathAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sScaleSetPort.adapter = devicePathAdapter
        // 获取保存的串口设置

        val savedAddress = MmkvUtil.decodeString("SCALE_ADDRESS", mDevices[mDevices.size - 1])

        // 设置当前选择的项
        val position = devicePathAdapter.getPosition(savedAddress)
        // The default is the last device path. For example, with [/dev/ttyS0, /dev/ttyS1] and
        // nothing saved, position is 1. If the saved path is not in the list, getPosition gives
        // -1.
        binding.sScaleSetPort.setSelection(position)

        binding.sScaleSetPort.onItemSelectedListener = SimpleItemSelectedListener { parent, view, position, id ->
            if (position >= 0 && position < mDevices.size) {
                // The bounds check keeps the index inside mDevices before the path is saved.
                MmkvUtil.encodeString("SCALE_ADDRESS", mDevices[position])
            }
        }
    }

    private fun setupListeners() {
        // Each toggle is saved at once; nothing else here reads SCALE_ENABLE.
        binding.scScaleSet.setOnCheckedChangeListener { _, isChecked ->
            MmkvUtil.encodeBoolean("SCALE_ENABLE", isChecked)

        }

    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            else -> {}
        }
    }

    override fun observeData() {

    }

}

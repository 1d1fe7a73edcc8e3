/*
 * Edits the note of a cashier order in a fixed-size dialog that cannot be cancelled, with a list
 * of recent notes the user can tap to reuse. Callers pass the current note and past notes through
 * setMsg and setHistories before show, because initData reads both fields when the view is
 * created. The text field keeps a live character count and enables the confirm button only when it
 * is not empty. Confirming folds the typed note into the recent-notes list and passes the note,
 * plus that list serialized as JSON, to the onComplete callback. Any accepted click then dismisses
 * the dialog.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.databinding.FragmentCashierNoteBinding
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.listener.TextWatcherImpl
import com.braberia.ipos.food.ui.cashier.adapter.NoteHistoryAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierNoteViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

import java.util.LinkedList

/**
 * 收银单的备注弹窗
 */
class CashierNoteDialog : BaseDialogFragment<CashierNoteViewModel, FragmentCashierNoteBinding>() {
    /**
     * Receives the note text and the JSON string of recent notes; only the confirm button invokes
     * it.
     */
    private var complete: ((String, String) -> Unit)? = null

    /**
     * The initial note shown in the text field; null shows an empty field and a 0/50 count.
     */
    private var msg: String? = null
    private var histories: List<String>? = null

    /**
     * 显示弹窗
     */
    fun show(manager: FragmentManager): CashierNoteDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    /**
     * 屏蔽搜索键和返回键的点击事件
     */
    private var onKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
    }
    /**
     * 说明：记录：时时改变
     */
    private val noteWatcher = TextWatcherImpl {
        onNoteChanged(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(onKeyListener)
        return binding.root
    }

    /**
     * 说明：记录：最近输入：调用Adapter，及变量
     */
    private val adapter = NoteHistoryAdapter()
    /**
     * Filled only in dealHistories from the adapter's current rows and reordered there; it starts
     * empty each time the dialog is created.
     */
    private var historyQueue = LinkedList<String>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<CashierNoteViewModel>>(this))
        // 说明：弹出窗口处理：关闭键盘
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)

        // Sets the window to 920 by 770 dp, converted to pixels; in onStart the dialog's window
        // exists, so the size takes effect.
        dialog?.window?.setLayout(dp2px(920), dp2px(770))
    }

    override fun initView() {

    }

    override fun initData() {
        binding.ivCashierNoteClose.setOnClickListener(this::onClick)
        // 说明：数据回显
        binding.etCashierNote.setText(msg)
        // The text is set before the watcher is added, so this echo does not reach noteWatcher;
        // the count and button state are therefore set here by hand.
        updateCountStatus(msg ?: "")
        binding.etCashierNote.addTextChangedListener(noteWatcher)
        // 说明：点击确定按钮：记录：最近输入
        binding.tvCashierNote.setOnClickListener(this::onClick)
        // 说明：键盘搜索键/回车键：监听写法
        binding.etCashierNote.setOnEditorActionListener { v, actionId, keyEvent ->
            onSearchAction(v, actionId, keyEvent)
        }
        // 说明：记录：调适配器
        setAdapter()
    }

    /**
     * 说明：键盘搜索键/回车键实现方法：收起键盘
     */
    private fun onSearchAction(v: View, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // IME actions can arrive with a null keyEvent, so the search action is matched by actionId
        // and a hardware Enter by keyCode.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER) {
            hideSoftInput(binding.etCashierNote)
        }
        // Returning false leaves the action unhandled, so the editor's default handling still runs
        // after the keyboard is hidden.
        return false
    }

    /**
     *  说明：记录：调适配器
     */
    private fun setAdapter() {
        // toMutableList hands the adapter its own copy of the caller's list.
        adapter.setNewInstance(histories?.toMutableList())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            itemClick(baseQuickAdapter, view, i)
        }
    }

    override fun observeData() {


    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        // Only the confirm button reports back. The close icon skips the callback, and both
        // buttons then dismiss the dialog and hide the keyboard.
        if (v == binding.tvCashierNote) {
            dealHistories()
            // Gson writes the list as a JSON array of strings, for example ["no ice","takeaway"].
            complete?.invoke(binding.etCashierNote.text.toString(), Gson().toJson(historyQueue.toMutableList()))
        }
        dismiss()
        hideSoftInput()
    }

    /**
     * 说明：最近输入：把本次输入放到最前，最多保留10条
     */
    private fun dealHistories() {
        val et = binding.etCashierNote.text.toString()
        // Take adapter rows a to j, ten in all. Typing c removes c and puts it first, giving c, a,
        // b, d to j. Typing k drops j and gives k, a to i. Only one entry is ever removed, so the
        // list holds at ten only when it starts with ten or fewer.
        historyQueue.addAll(adapter.data)
        if (historyQueue.contains(et)) {
            historyQueue.remove(et)
        } else if (historyQueue.size >= 10) {
            historyQueue.removeLast()
        }
        historyQueue.addFirst(et)
    }

    /**
     * 说明：最近输入：点击后，显示内容，及复用最近输入
     */
    private fun itemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // setText fires noteWatcher, so the count and the confirm button follow the chosen note;
        // the cursor is then moved to its end.
        binding.etCashierNote.setText(adapter.data[position])
        binding.etCashierNote.setSelection(binding.etCashierNote.text?.length ?: 0)
    }

    /**
     * 说明：最近输入：实时改变的数据
     */
    private fun onNoteChanged(s: CharSequence) {
        updateCountStatus(s.toString())
    }

    /**
     * 说明：最近输入：统计数量
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountStatus(s: String) {
        // An empty note gets the grey background and a disabled confirm button; for example, "abc"
        // enables the button and shows 3/50.
        binding.tvCashierNote.setBackgroundResource(if (s.isNotEmpty()) R.drawable.ic_solid_fca315_r4dp else R.drawable.ic_solid_cccccc_r4dp)
        binding.tvCashierNote.isEnabled = s.isNotEmpty()
        binding.tvCashierNoteCount.text = "${s.length}/50"
    }

    /**
     * 监听完成操作
     */
    fun onComplete(complete: ((String, String) -> Unit)? = null) {
        this.complete = complete
    }

    /**
     * Returns this so it can be chained with setMsg and show; it must run before show for the list
     * to reach the adapter.
     */
    fun setHistories(list: List<String>?): CashierNoteDialog {
        this.histories = list
        return this
    }

    /**
     * 说明：点击“备注”时：告诉类的初始值
     */
    fun setMsg(msg: String?): CashierNoteDialog {
        this.msg = msg
        return this
    }
}

/*
 * Screen that binds a ReportViewModel and an ActivityReportBinding layout through the generic
 * parameters of BaseActivity.
 */
package com.braberia.ipos.food.ui.report.activity

import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityReportBinding
import com.braberia.ipos.food.ui.report.viewmodel.ReportViewModel

class ReportActivity : BaseActivity<ReportViewModel, ActivityReportBinding>() {

    override fun initData() {

    }

    override fun observeData() {

    }
}

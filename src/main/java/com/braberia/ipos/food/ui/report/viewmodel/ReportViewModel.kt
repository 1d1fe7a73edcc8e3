/*
 * View model for the report screen; it adds no members to BaseViewModel.
 */
package com.braberia.ipos.food.ui.report.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

class ReportViewModel : BaseViewModel()

/*
 * Turns a layout resource id plus an inflated root view into the binding object for that layout.
 * getDataBinder maps the R.layout id to a small internal number, uses that number to pick one of
 * three switch helpers, and the chosen case checks the root view's tag before constructing the
 * binding. getLayoutId runs the other way, from a tag string back to the R.layout id, and
 * convertBrIdToString turns a binding-variable index into its name. Every table is static and only
 * read after it is built, so instances hold no state and calls may come in any order.
 */
package com.braberia.ipos.food;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braberia.ipos.food.databinding.ActivityCashierBindingImpl;
import com.braberia.ipos.food.databinding.ActivityDualScreenBindingImpl;
import com.braberia.ipos.food.databinding.ActivityFixedCashierBindingImpl;
import com.braberia.ipos.food.databinding.ActivityForgetPasswordBindingImpl;
import com.braberia.ipos.food.databinding.ActivityHandoverBindingImpl;
import com.braberia.ipos.food.databinding.ActivityLoginBindingImpl;
import com.braberia.ipos.food.databinding.ActivityOrderBindingImpl;
import com.braberia.ipos.food.databinding.ActivityPrinterBindingImpl;
import com.braberia.ipos.food.databinding.ActivityReportBindingImpl;
import com.braberia.ipos.food.databinding.ActivityScanOrderBindingImpl;
import com.braberia.ipos.food.databinding.ActivitySettingBindingImpl;
import com.braberia.ipos.food.databinding.ActivitySoldOutBindingImpl;
import com.braberia.ipos.food.databinding.ActivitySyncBindingImpl;
import com.braberia.ipos.food.databinding.ActivityTakeoutBindingImpl;
import com.braberia.ipos.food.databinding.ActivityWebviewBindingImpl;
import com.braberia.ipos.food.databinding.Dialog1BindingImpl;
import com.braberia.ipos.food.databinding.Dialog2BindingImpl;
import com.braberia.ipos.food.databinding.DialogInput2BindingImpl;
import com.braberia.ipos.food.databinding.DialogPasswordInputBindingImpl;
import com.braberia.ipos.food.databinding.FragmentAboutUsBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCardReaderBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCartBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCashierNoteBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCashierPayBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCashierSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentCouponConsumeBindingImpl;
import com.braberia.ipos.food.databinding.FragmentDeviceSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentElemeSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentFixedPayPasswdBindingImpl;
import com.braberia.ipos.food.databinding.FragmentFixedPaySettingBindingImpl;
import com.braberia.ipos.food.databinding.FragmentInnerPrinterAddBindingImpl;
import com.braberia.ipos.food.databinding.FragmentInnerPrinterEditBindingImpl;
import com.braberia.ipos.food.databinding.FragmentMeituanSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentMemberBindBindingImpl;
import com.braberia.ipos.food.databinding.FragmentMemberInfoBindingImpl;
import com.braberia.ipos.food.databinding.FragmentNavMenuBindingImpl;
import com.braberia.ipos.food.databinding.FragmentNetPrinterAddBindingImpl;
import com.braberia.ipos.food.databinding.FragmentNetPrinterEditBindingImpl;
import com.braberia.ipos.food.databinding.FragmentOrderDetailBindingImpl;
import com.braberia.ipos.food.databinding.FragmentOrderOffBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPayErrorBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPayRecheckBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPaySuccessBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPermissionBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPermissionSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPrinterAdd1BindingImpl;
import com.braberia.ipos.food.databinding.FragmentPrinterAdd2BindingImpl;
import com.braberia.ipos.food.databinding.FragmentPrinterAdd4BindingImpl;
import com.braberia.ipos.food.databinding.FragmentPrinterManagerBindingImpl;
import com.braberia.ipos.food.databinding.FragmentPrinterReceiptBindingImpl;
import com.braberia.ipos.food.databinding.FragmentReceiptSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentScaleSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentScanCodeBindingImpl;
import com.braberia.ipos.food.databinding.FragmentScanFaceBindingImpl;
import com.braberia.ipos.food.databinding.FragmentScanOrderDetailBindingImpl;
import com.braberia.ipos.food.databinding.FragmentScanVoucherBindingImpl;
import com.braberia.ipos.food.databinding.FragmentSoldOutDetailBindingImpl;
import com.braberia.ipos.food.databinding.FragmentSoldOutEffectBindingImpl;
import com.braberia.ipos.food.databinding.FragmentSpuBindingImpl;
import com.braberia.ipos.food.databinding.FragmentSpuDetailBindingImpl;
import com.braberia.ipos.food.databinding.FragmentSpuSearchBindingImpl;
import com.braberia.ipos.food.databinding.FragmentTakeoutDetailBindingImpl;
import com.braberia.ipos.food.databinding.FragmentTakeoutReasonBindingImpl;
import com.braberia.ipos.food.databinding.FragmentTakeoutSetBindingImpl;
import com.braberia.ipos.food.databinding.FragmentUsbPortBindingImpl;
import com.braberia.ipos.food.databinding.FragmentUsbPrinterAddBindingImpl;
import com.braberia.ipos.food.databinding.FragmentUsbPrinterEditBindingImpl;
import com.braberia.ipos.food.databinding.FragmentWeightSpuDetailBindingImpl;
import com.braberia.ipos.food.databinding.ItemCartBindingImpl;
import com.braberia.ipos.food.databinding.ItemCouponUseBindingImpl;
import com.braberia.ipos.food.databinding.ItemHandoverBindingImpl;
import com.braberia.ipos.food.databinding.ItemNavMenuBindingImpl;
import com.braberia.ipos.food.databinding.ItemNoteHistoryBindingImpl;
import com.braberia.ipos.food.databinding.ItemOrderBindingImpl;
import com.braberia.ipos.food.databinding.ItemOrderDetailBindingImpl;
import com.braberia.ipos.food.databinding.ItemPayPaidBindingImpl;
import com.braberia.ipos.food.databinding.ItemPayPaymentBindingImpl;
import com.braberia.ipos.food.databinding.ItemPayPromotionBindingImpl;
import com.braberia.ipos.food.databinding.ItemPrintPurposeBindingImpl;
import com.braberia.ipos.food.databinding.ItemPrintReceiptBindingImpl;
import com.braberia.ipos.food.databinding.ItemPrintSizeBindingImpl;
import com.braberia.ipos.food.databinding.ItemPrinterAdd1BindingImpl;
import com.braberia.ipos.food.databinding.ItemPrinterBindingImpl;
import com.braberia.ipos.food.databinding.ItemSettingBindingImpl;
import com.braberia.ipos.food.databinding.ItemSoldOutBindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuAttribute1BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuAttribute2BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuBindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuCategory1BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuCategory2BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuIngredient1BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuIngredient2BindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuSearchHistoryBindingImpl;
import com.braberia.ipos.food.databinding.ItemSpuSkuBindingImpl;
import com.braberia.ipos.food.databinding.ItemTakeoutBindingImpl;
import com.braberia.ipos.food.databinding.ItemTakeoutDetailBindingImpl;
import com.braberia.ipos.food.databinding.ItemTakeoutReasonBindingImpl;
import com.braberia.ipos.food.databinding.ItemUsbPortBindingImpl;
import com.braberia.ipos.food.databinding.LayoutCashierCartWeighBindingImpl;
import com.braberia.ipos.food.databinding.LayoutCouponConsumeBindingImpl;
import com.braberia.ipos.food.databinding.LayoutOrderSearchBindingImpl;
import com.braberia.ipos.food.databinding.LayoutTakeoutSearchBindingImpl;
import com.braberia.ipos.food.databinding.PresentationCashierBindingImpl;
import com.braberia.ipos.food.databinding.ViewGlobalEmptyBindingImpl;
import com.braberia.ipos.food.databinding.ViewGlobalLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of com.braberia.ipos.food to their binding classes. Three tables must stay in step:
 * INTERNAL_LAYOUT_ID_LOOKUP (R.layout id to internal id), the switch cases (internal id to binding
 * class, checked by tag), and InnerLayoutIdLookup (tag back to R.layout id). All tables are
 * static, filled once when their class loads, and only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids count up from 1 with no gaps. 0 is kept free because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCASHIER = 1;

  /**
   * Ids follow layout-name order: activity_ layouts take 1 to 15, then dialog_, fragment_, item_,
   * layout_, presentation_ and view_ layouts in turn. The numbers are only meaningful inside this
   * class.
   */
  private static final int LAYOUT_ACTIVITYDUALSCREEN = 2;

  private static final int LAYOUT_ACTIVITYFIXEDCASHIER = 3;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYHANDOVER = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYORDER = 7;

  private static final int LAYOUT_ACTIVITYPRINTER = 8;

  private static final int LAYOUT_ACTIVITYREPORT = 9;

  private static final int LAYOUT_ACTIVITYSCANORDER = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSOLDOUT = 12;

  private static final int LAYOUT_ACTIVITYSYNC = 13;

  private static final int LAYOUT_ACTIVITYTAKEOUT = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  /**
   * Ids 16 to 19 are the dialog_ layouts, placed between the activities (1 to 15) and the
   * fragments (20 to 68) by name order.
   */
  private static final int LAYOUT_DIALOG1 = 16;

  private static final int LAYOUT_DIALOG2 = 17;

  private static final int LAYOUT_DIALOGINPUT2 = 18;

  private static final int LAYOUT_DIALOGPASSWORDINPUT = 19;

  /**
   * First fragment_ id. The fragment layouts run from here to 68 and span the first two switch
   * helpers.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 20;

  private static final int LAYOUT_FRAGMENTCARDREADER = 21;

  private static final int LAYOUT_FRAGMENTCART = 22;

  private static final int LAYOUT_FRAGMENTCASHIERNOTE = 23;

  private static final int LAYOUT_FRAGMENTCASHIERPAY = 24;

  private static final int LAYOUT_FRAGMENTCASHIERSET = 25;

  private static final int LAYOUT_FRAGMENTCOUPONCONSUME = 26;

  private static final int LAYOUT_FRAGMENTDEVICESET = 27;

  private static final int LAYOUT_FRAGMENTELEMESET = 28;

  private static final int LAYOUT_FRAGMENTFIXEDPAYPASSWD = 29;

  private static final int LAYOUT_FRAGMENTFIXEDPAYSETTING = 30;

  private static final int LAYOUT_FRAGMENTINNERPRINTERADD = 31;

  private static final int LAYOUT_FRAGMENTINNERPRINTEREDIT = 32;

  private static final int LAYOUT_FRAGMENTMEITUANSET = 33;

  private static final int LAYOUT_FRAGMENTMEMBERBIND = 34;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 35;

  private static final int LAYOUT_FRAGMENTNAVMENU = 36;

  private static final int LAYOUT_FRAGMENTNETPRINTERADD = 37;

  private static final int LAYOUT_FRAGMENTNETPRINTEREDIT = 38;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 39;

  private static final int LAYOUT_FRAGMENTORDEROFF = 40;

  private static final int LAYOUT_FRAGMENTPAYERROR = 41;

  private static final int LAYOUT_FRAGMENTPAYRECHECK = 42;

  private static final int LAYOUT_FRAGMENTPAYSUCCESS = 43;

  private static final int LAYOUT_FRAGMENTPERMISSION = 44;

  private static final int LAYOUT_FRAGMENTPERMISSIONSET = 45;

  private static final int LAYOUT_FRAGMENTPRINTERADD1 = 46;

  private static final int LAYOUT_FRAGMENTPRINTERADD2 = 47;

  private static final int LAYOUT_FRAGMENTPRINTERADD4 = 48;

  private static final int LAYOUT_FRAGMENTPRINTERMANAGER = 49;

  /**
   * Highest id handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTPRINTERRECEIPT = 50;

  /**
   * First id of the second block, since (51 - 1) / 50 = 1. Its case must therefore sit in
   * internalGetViewDataBinding1, not in the first helper.
   */
  private static final int LAYOUT_FRAGMENTRECEIPTSET = 51;

  private static final int LAYOUT_FRAGMENTSCALESET = 52;

  private static final int LAYOUT_FRAGMENTSCANCODE = 53;

  private static final int LAYOUT_FRAGMENTSCANFACE = 54;

  private static final int LAYOUT_FRAGMENTSCANORDERDETAIL = 55;

  private static final int LAYOUT_FRAGMENTSCANVOUCHER = 56;

  private static final int LAYOUT_FRAGMENTSOLDOUTDETAIL = 57;

  private static final int LAYOUT_FRAGMENTSOLDOUTEFFECT = 58;

  private static final int LAYOUT_FRAGMENTSPU = 59;

  private static final int LAYOUT_FRAGMENTSPUDETAIL = 60;

  private static final int LAYOUT_FRAGMENTSPUSEARCH = 61;

  private static final int LAYOUT_FRAGMENTTAKEOUTDETAIL = 62;

  private static final int LAYOUT_FRAGMENTTAKEOUTREASON = 63;

  private static final int LAYOUT_FRAGMENTTAKEOUTSET = 64;

  private static final int LAYOUT_FRAGMENTUSBPORT = 65;

  private static final int LAYOUT_FRAGMENTUSBPRINTERADD = 66;

  private static final int LAYOUT_FRAGMENTUSBPRINTEREDIT = 67;

  private static final int LAYOUT_FRAGMENTWEIGHTSPUDETAIL = 68;

  /**
   * First item_ id. The item layouts, 69 to 98, all fall inside the second block, so they share a
   * helper with the last fragment layouts.
   */
  private static final int LAYOUT_ITEMCART = 69;

  private static final int LAYOUT_ITEMCOUPONUSE = 70;

  private static final int LAYOUT_ITEMHANDOVER = 71;

  private static final int LAYOUT_ITEMNAVMENU = 72;

  private static final int LAYOUT_ITEMNOTEHISTORY = 73;

  private static final int LAYOUT_ITEMORDER = 74;

  private static final int LAYOUT_ITEMORDERDETAIL = 75;

  private static final int LAYOUT_ITEMPAYPAID = 76;

  private static final int LAYOUT_ITEMPAYPAYMENT = 77;

  private static final int LAYOUT_ITEMPAYPROMOTION = 78;

  private static final int LAYOUT_ITEMPRINTPURPOSE = 79;

  private static final int LAYOUT_ITEMPRINTRECEIPT = 80;

  private static final int LAYOUT_ITEMPRINTSIZE = 81;

  private static final int LAYOUT_ITEMPRINTER = 82;

  private static final int LAYOUT_ITEMPRINTERADD1 = 83;

  private static final int LAYOUT_ITEMSETTING = 84;

  private static final int LAYOUT_ITEMSOLDOUT = 85;

  private static final int LAYOUT_ITEMSPU = 86;

  private static final int LAYOUT_ITEMSPUATTRIBUTE1 = 87;

  private static final int LAYOUT_ITEMSPUATTRIBUTE2 = 88;

  private static final int LAYOUT_ITEMSPUCATEGORY1 = 89;

  private static final int LAYOUT_ITEMSPUCATEGORY2 = 90;

  private static final int LAYOUT_ITEMSPUINGREDIENT1 = 91;

  private static final int LAYOUT_ITEMSPUINGREDIENT2 = 92;

  private static final int LAYOUT_ITEMSPUSEARCHHISTORY = 93;

  private static final int LAYOUT_ITEMSPUSKU = 94;

  private static final int LAYOUT_ITEMTAKEOUT = 95;

  private static final int LAYOUT_ITEMTAKEOUTDETAIL = 96;

  private static final int LAYOUT_ITEMTAKEOUTREASON = 97;

  private static final int LAYOUT_ITEMUSBPORT = 98;

  /**
   * Ids 99 to 102 are the layout_ layouts. They straddle the 100/101 boundary: 99 and 100 go to
   * the second helper, 101 and 102 to the third.
   */
  private static final int LAYOUT_LAYOUTCASHIERCARTWEIGH = 99;

  /**
   * Last id of the second block, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTCOUPONCONSUME = 100;

  /**
   * (101 - 1) / 50 = 2 routes this id and every later one to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTORDERSEARCH = 101;

  private static final int LAYOUT_LAYOUTTAKEOUTSEARCH = 102;

  private static final int LAYOUT_PRESENTATIONCASHIER = 103;

  private static final int LAYOUT_VIEWGLOBALEMPTY = 104;

  /**
   * Highest internal id. It equals the number of layouts mapped here and the initial capacity
   * given to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWGLOBALLOADING = 105;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity of 105
   * matches the number of puts in the static block, so the arrays never need to grow while it
   * runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Each layout gets exactly one put. A second put with the same R.layout id would replace the
    // earlier value. A layout left out here makes getDataBinder return null for it, even if a
    // switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashier, LAYOUT_ACTIVITYCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dual_screen, LAYOUT_ACTIVITYDUALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fixed_cashier, LAYOUT_ACTIVITYFIXEDCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handover, LAYOUT_ACTIVITYHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer, LAYOUT_ACTIVITYPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_order, LAYOUT_ACTIVITYSCANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sold_out, LAYOUT_ACTIVITYSOLDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync, LAYOUT_ACTIVITYSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_takeout, LAYOUT_ACTIVITYTAKEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Layout names that end in a digit keep it in both places: dialog_1 is keyed by
    // R.layout.dialog_1 here, and its tag below is "layout/dialog_1_0", with the digit before the
    // "_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_1, LAYOUT_DIALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_2, LAYOUT_DIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_2, LAYOUT_DIALOGINPUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_input, LAYOUT_DIALOGPASSWORDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_reader, LAYOUT_FRAGMENTCARDREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_note, LAYOUT_FRAGMENTCASHIERNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_pay, LAYOUT_FRAGMENTCASHIERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashier_set, LAYOUT_FRAGMENTCASHIERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_consume, LAYOUT_FRAGMENTCOUPONCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set, LAYOUT_FRAGMENTDEVICESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eleme_set, LAYOUT_FRAGMENTELEMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fixed_pay_passwd, LAYOUT_FRAGMENTFIXEDPAYPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fixed_pay_setting, LAYOUT_FRAGMENTFIXEDPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_printer_add, LAYOUT_FRAGMENTINNERPRINTERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_printer_edit, LAYOUT_FRAGMENTINNERPRINTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meituan_set, LAYOUT_FRAGMENTMEITUANSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_bind, LAYOUT_FRAGMENTMEMBERBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_menu, LAYOUT_FRAGMENTNAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_printer_add, LAYOUT_FRAGMENTNETPRINTERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_printer_edit, LAYOUT_FRAGMENTNETPRINTEREDIT);
    // fragment_order_detail (39) and item_order_detail (75) are separate layouts with separate
    // resource ids, internal ids, tags and binding classes. Only the prefix tells them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_off, LAYOUT_FRAGMENTORDEROFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_error, LAYOUT_FRAGMENTPAYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_recheck, LAYOUT_FRAGMENTPAYRECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_success, LAYOUT_FRAGMENTPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_set, LAYOUT_FRAGMENTPERMISSIONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_add1, LAYOUT_FRAGMENTPRINTERADD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_add2, LAYOUT_FRAGMENTPRINTERADD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_add4, LAYOUT_FRAGMENTPRINTERADD4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_manager, LAYOUT_FRAGMENTPRINTERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_printer_receipt, LAYOUT_FRAGMENTPRINTERRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_set, LAYOUT_FRAGMENTRECEIPTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scale_set, LAYOUT_FRAGMENTSCALESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_code, LAYOUT_FRAGMENTSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_face, LAYOUT_FRAGMENTSCANFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_order_detail, LAYOUT_FRAGMENTSCANORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_voucher, LAYOUT_FRAGMENTSCANVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sold_out_detail, LAYOUT_FRAGMENTSOLDOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sold_out_effect, LAYOUT_FRAGMENTSOLDOUTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spu, LAYOUT_FRAGMENTSPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spu_detail, LAYOUT_FRAGMENTSPUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spu_search, LAYOUT_FRAGMENTSPUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeout_detail, LAYOUT_FRAGMENTTAKEOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeout_reason, LAYOUT_FRAGMENTTAKEOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takeout_set, LAYOUT_FRAGMENTTAKEOUTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usb_port, LAYOUT_FRAGMENTUSBPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usb_printer_add, LAYOUT_FRAGMENTUSBPRINTERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usb_printer_edit, LAYOUT_FRAGMENTUSBPRINTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_spu_detail, LAYOUT_FRAGMENTWEIGHTSPUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_use, LAYOUT_ITEMCOUPONUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handover, LAYOUT_ITEMHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_menu, LAYOUT_ITEMNAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_history, LAYOUT_ITEMNOTEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_paid, LAYOUT_ITEMPAYPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_payment, LAYOUT_ITEMPAYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_promotion, LAYOUT_ITEMPAYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_purpose, LAYOUT_ITEMPRINTPURPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_receipt, LAYOUT_ITEMPRINTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_print_size, LAYOUT_ITEMPRINTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_printer, LAYOUT_ITEMPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_printer_add1, LAYOUT_ITEMPRINTERADD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sold_out, LAYOUT_ITEMSOLDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu, LAYOUT_ITEMSPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_attribute1, LAYOUT_ITEMSPUATTRIBUTE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_attribute2, LAYOUT_ITEMSPUATTRIBUTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_category1, LAYOUT_ITEMSPUCATEGORY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_category2, LAYOUT_ITEMSPUCATEGORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_ingredient1, LAYOUT_ITEMSPUINGREDIENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_ingredient2, LAYOUT_ITEMSPUINGREDIENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_search_history, LAYOUT_ITEMSPUSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spu_sku, LAYOUT_ITEMSPUSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_takeout, LAYOUT_ITEMTAKEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_takeout_detail, LAYOUT_ITEMTAKEOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_takeout_reason, LAYOUT_ITEMTAKEOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usb_port, LAYOUT_ITEMUSBPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashier_cart_weigh, LAYOUT_LAYOUTCASHIERCARTWEIGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_consume, LAYOUT_LAYOUTCOUPONCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_search, LAYOUT_LAYOUTORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_takeout_search, LAYOUT_LAYOUTTAKEOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_cashier, LAYOUT_PRESENTATIONCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global_empty, LAYOUT_VIEWGLOBALEMPTY);
    // Last entry, id 105. A layout given a higher id needs a case in the helper that (id - 1) / 50
    // selects, plus a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_global_loading, LAYOUT_VIEWGLOBALLOADING);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case returns a new binding only when the view's
   * tag equals that layout's "layout/<name>_0" string; any other tag throws
   * IllegalArgumentException. component and view go to the binding constructor unchanged, and this
   * class never reads component itself.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The caller has already chosen this helper with (internalId - 1) / 50 == 0, so only ids 1 to
    // 50 reach this switch.
    switch(internalId) {
      // Example: getDataBinder with R.layout.activity_cashier finds internal id 1, and (1 - 1) /
      // 50 = 0 selects this helper. With tag "layout/activity_cashier_0", this case returns a new
      // ActivityCashierBindingImpl.
      case  LAYOUT_ACTIVITYCASHIER: {
        // equals is called on the string literal, so a tag that is not a String with exactly this
        // text fails the test and throws. A non-String tag is never cast.
        if ("layout/activity_cashier_0".equals(tag)) {
          // A new binding object is built on every call. Asking twice for the same view returns
          // two separate instances, because nothing here is cached.
          return new ActivityCashierBindingImpl(component, view);
        }
        // Reached when the tag names another layout. The message shows the received tag through
        // string concatenation, which calls the tag's toString.
        throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUALSCREEN: {
        if ("layout/activity_dual_screen_0".equals(tag)) {
          return new ActivityDualScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dual_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIXEDCASHIER: {
        if ("layout/activity_fixed_cashier_0".equals(tag)) {
          return new ActivityFixedCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fixed_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHANDOVER: {
        if ("layout/activity_handover_0".equals(tag)) {
          return new ActivityHandoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_handover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTER: {
        if ("layout/activity_printer_0".equals(tag)) {
          return new ActivityPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANORDER: {
        if ("layout/activity_scan_order_0".equals(tag)) {
          return new ActivityScanOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOLDOUT: {
        if ("layout/activity_sold_out_0".equals(tag)) {
          return new ActivitySoldOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sold_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYNC: {
        if ("layout/activity_sync_0".equals(tag)) {
          return new ActivitySyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAKEOUT: {
        if ("layout/activity_takeout_0".equals(tag)) {
          return new ActivityTakeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_takeout is invalid. Received: " + tag);
      }
      // activity_webview has id 15, the last of the activity layouts. dialog_1 follows at 16.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The tag keeps the layout's own "_1" before the trailing "_0". The comparison is for the
      // exact whole string, so dialog_1 and dialog_2 cannot be confused.
      case  LAYOUT_DIALOG1: {
        if ("layout/dialog_1_0".equals(tag)) {
          return new Dialog1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOG2: {
        if ("layout/dialog_2_0".equals(tag)) {
          return new Dialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_2 is invalid. Received: " + tag);
      }
      // dialog_input_2 has its own id, 18, and its own tag. The shared "2" with dialog_2 plays no
      // part in the match.
      case  LAYOUT_DIALOGINPUT2: {
        if ("layout/dialog_input_2_0".equals(tag)) {
          return new DialogInput2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSWORDINPUT: {
        if ("layout/dialog_password_input_0".equals(tag)) {
          return new DialogPasswordInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_input is invalid. Received: " + tag);
      }
      // Id 20, the first fragment case. Fragment ids continue past this helper into
      // internalGetViewDataBinding1 up to 68.
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDREADER: {
        if ("layout/fragment_card_reader_0".equals(tag)) {
          return new FragmentCardReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHIERNOTE: {
        if ("layout/fragment_cashier_note_0".equals(tag)) {
          return new FragmentCashierNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashier_note is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHIERPAY: {
        if ("layout/fragment_cashier_pay_0".equals(tag)) {
          return new FragmentCashierPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashier_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHIERSET: {
        if ("layout/fragment_cashier_set_0".equals(tag)) {
          return new FragmentCashierSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashier_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONCONSUME: {
        if ("layout/fragment_coupon_consume_0".equals(tag)) {
          return new FragmentCouponConsumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_consume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESET: {
        if ("layout/fragment_device_set_0".equals(tag)) {
          return new FragmentDeviceSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELEMESET: {
        if ("layout/fragment_eleme_set_0".equals(tag)) {
          return new FragmentElemeSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eleme_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIXEDPAYPASSWD: {
        if ("layout/fragment_fixed_pay_passwd_0".equals(tag)) {
          return new FragmentFixedPayPasswdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fixed_pay_passwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIXEDPAYSETTING: {
        if ("layout/fragment_fixed_pay_setting_0".equals(tag)) {
          return new FragmentFixedPaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fixed_pay_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINNERPRINTERADD: {
        if ("layout/fragment_inner_printer_add_0".equals(tag)) {
          return new FragmentInnerPrinterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_printer_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINNERPRINTEREDIT: {
        if ("layout/fragment_inner_printer_edit_0".equals(tag)) {
          return new FragmentInnerPrinterEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_printer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEITUANSET: {
        if ("layout/fragment_meituan_set_0".equals(tag)) {
          return new FragmentMeituanSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meituan_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERBIND: {
        if ("layout/fragment_member_bind_0".equals(tag)) {
          return new FragmentMemberBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINFO: {
        if ("layout/fragment_member_info_0".equals(tag)) {
          return new FragmentMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
      }
      // fragment_nav_menu (36) and item_nav_menu (72) sit in different helpers, because 36 falls
      // in the first block of fifty and 72 in the second.
      case  LAYOUT_FRAGMENTNAVMENU: {
        if ("layout/fragment_nav_menu_0".equals(tag)) {
          return new FragmentNavMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETPRINTERADD: {
        if ("layout/fragment_net_printer_add_0".equals(tag)) {
          return new FragmentNetPrinterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_net_printer_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETPRINTEREDIT: {
        if ("layout/fragment_net_printer_edit_0".equals(tag)) {
          return new FragmentNetPrinterEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_net_printer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDEROFF: {
        if ("layout/fragment_order_off_0".equals(tag)) {
          return new FragmentOrderOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_off is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYERROR: {
        if ("layout/fragment_pay_error_0".equals(tag)) {
          return new FragmentPayErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYRECHECK: {
        if ("layout/fragment_pay_recheck_0".equals(tag)) {
          return new FragmentPayRecheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_recheck is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYSUCCESS: {
        if ("layout/fragment_pay_success_0".equals(tag)) {
          return new FragmentPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSION: {
        if ("layout/fragment_permission_0".equals(tag)) {
          return new FragmentPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONSET: {
        if ("layout/fragment_permission_set_0".equals(tag)) {
          return new FragmentPermissionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_set is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_printer_add1_0" holds the layout's trailing digit followed by
      // "_0". Ids 46, 47 and 48 count layouts, not the digits in their names.
      case  LAYOUT_FRAGMENTPRINTERADD1: {
        if ("layout/fragment_printer_add1_0".equals(tag)) {
          return new FragmentPrinterAdd1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_add1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTERADD2: {
        if ("layout/fragment_printer_add2_0".equals(tag)) {
          return new FragmentPrinterAdd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_add2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTERADD4: {
        if ("layout/fragment_printer_add4_0".equals(tag)) {
          return new FragmentPrinterAdd4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_add4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRINTERMANAGER: {
        if ("layout/fragment_printer_manager_0".equals(tag)) {
          return new FragmentPrinterManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_manager is invalid. Received: " + tag);
      }
      // Id 50, the last case this helper owns. Ids 51 and up never arrive here.
      case  LAYOUT_FRAGMENTPRINTERRECEIPT: {
        if ("layout/fragment_printer_receipt_0".equals(tag)) {
          return new FragmentPrinterReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_printer_receipt is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so an id that arrives through getDataBinder ends in
    // a returned binding or a thrown exception rather than here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100. It follows the same tag rule as
   * internalGetViewDataBinding0: the exact tag match returns a new binding, and any other tag
   * throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids whose (internalId - 1) / 50 equals 1 are sent here, that is 51 through 100.
    switch(internalId) {
      // Example: R.layout.fragment_receipt_set maps to 51, and (51 - 1) / 50 = 1 routes the call
      // here. The tag "layout/fragment_receipt_set_0" yields a FragmentReceiptSetBindingImpl.
      case  LAYOUT_FRAGMENTRECEIPTSET: {
        if ("layout/fragment_receipt_set_0".equals(tag)) {
          return new FragmentReceiptSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCALESET: {
        if ("layout/fragment_scale_set_0".equals(tag)) {
          return new FragmentScaleSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scale_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANCODE: {
        if ("layout/fragment_scan_code_0".equals(tag)) {
          return new FragmentScanCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANFACE: {
        if ("layout/fragment_scan_face_0".equals(tag)) {
          return new FragmentScanFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_face is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANORDERDETAIL: {
        if ("layout/fragment_scan_order_detail_0".equals(tag)) {
          return new FragmentScanOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANVOUCHER: {
        if ("layout/fragment_scan_voucher_0".equals(tag)) {
          return new FragmentScanVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLDOUTDETAIL: {
        if ("layout/fragment_sold_out_detail_0".equals(tag)) {
          return new FragmentSoldOutDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sold_out_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLDOUTEFFECT: {
        if ("layout/fragment_sold_out_effect_0".equals(tag)) {
          return new FragmentSoldOutEffectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sold_out_effect is invalid. Received: " + tag);
      }
      // fragment_spu (59) and item_spu (86) are distinct layouts. Because the comparison is for
      // the whole string, "layout/fragment_spu_0" does not match "layout/fragment_spu_detail_0" or
      // "layout/fragment_spu_search_0" either.
      case  LAYOUT_FRAGMENTSPU: {
        if ("layout/fragment_spu_0".equals(tag)) {
          return new FragmentSpuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPUDETAIL: {
        if ("layout/fragment_spu_detail_0".equals(tag)) {
          return new FragmentSpuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spu_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPUSEARCH: {
        if ("layout/fragment_spu_search_0".equals(tag)) {
          return new FragmentSpuSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spu_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEOUTDETAIL: {
        if ("layout/fragment_takeout_detail_0".equals(tag)) {
          return new FragmentTakeoutDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_takeout_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEOUTREASON: {
        if ("layout/fragment_takeout_reason_0".equals(tag)) {
          return new FragmentTakeoutReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_takeout_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEOUTSET: {
        if ("layout/fragment_takeout_set_0".equals(tag)) {
          return new FragmentTakeoutSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_takeout_set is invalid. Received: " + tag);
      }
      // fragment_usb_port (65) and item_usb_port (98) both sit in this helper but have different
      // tags, so each accepts only a root inflated from its own layout.
      case  LAYOUT_FRAGMENTUSBPORT: {
        if ("layout/fragment_usb_port_0".equals(tag)) {
          return new FragmentUsbPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usb_port is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSBPRINTERADD: {
        if ("layout/fragment_usb_printer_add_0".equals(tag)) {
          return new FragmentUsbPrinterAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usb_printer_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSBPRINTEREDIT: {
        if ("layout/fragment_usb_printer_edit_0".equals(tag)) {
          return new FragmentUsbPrinterEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usb_printer_edit is invalid. Received: " + tag);
      }
      // Id 68 is the last fragment layout. From the next case on, the same helper handles item_
      // layouts, since the split between helpers follows the id and not the kind of layout.
      case  LAYOUT_FRAGMENTWEIGHTSPUDETAIL: {
        if ("layout/fragment_weight_spu_detail_0".equals(tag)) {
          return new FragmentWeightSpuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_spu_detail is invalid. Received: " + tag);
      }
      // Id 69, the first item_ case. This one helper covers ids 69 to 98 for the item layouts,
      // plus 99 and 100 for two layout_ layouts.
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONUSE: {
        if ("layout/item_coupon_use_0".equals(tag)) {
          return new ItemCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDOVER: {
        if ("layout/item_handover_0".equals(tag)) {
          return new ItemHandoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handover is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAVMENU: {
        if ("layout/item_nav_menu_0".equals(tag)) {
          return new ItemNavMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTEHISTORY: {
        if ("layout/item_note_history_0".equals(tag)) {
          return new ItemNoteHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAIL: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYPAID: {
        if ("layout/item_pay_paid_0".equals(tag)) {
          return new ItemPayPaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYPAYMENT: {
        if ("layout/item_pay_payment_0".equals(tag)) {
          return new ItemPayPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYPROMOTION: {
        if ("layout/item_pay_promotion_0".equals(tag)) {
          return new ItemPayPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTPURPOSE: {
        if ("layout/item_print_purpose_0".equals(tag)) {
          return new ItemPrintPurposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_purpose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTRECEIPT: {
        if ("layout/item_print_receipt_0".equals(tag)) {
          return new ItemPrintReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTSIZE: {
        if ("layout/item_print_size_0".equals(tag)) {
          return new ItemPrintSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_print_size is invalid. Received: " + tag);
      }
      // item_printer has id 82 and item_printer_add1 has id 83. Their tags differ after
      // "item_printer", and the exact comparison keeps each from matching the other.
      case  LAYOUT_ITEMPRINTER: {
        if ("layout/item_printer_0".equals(tag)) {
          return new ItemPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTERADD1: {
        if ("layout/item_printer_add1_0".equals(tag)) {
          return new ItemPrinterAdd1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_printer_add1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOLDOUT: {
        if ("layout/item_sold_out_0".equals(tag)) {
          return new ItemSoldOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sold_out is invalid. Received: " + tag);
      }
      // "layout/item_spu_0" matches only item_spu. Tags of longer names such as
      // "layout/item_spu_sku_0" fail here and are handled by their own cases.
      case  LAYOUT_ITEMSPU: {
        if ("layout/item_spu_0".equals(tag)) {
          return new ItemSpuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUATTRIBUTE1: {
        if ("layout/item_spu_attribute1_0".equals(tag)) {
          return new ItemSpuAttribute1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_attribute1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUATTRIBUTE2: {
        if ("layout/item_spu_attribute2_0".equals(tag)) {
          return new ItemSpuAttribute2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_attribute2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUCATEGORY1: {
        if ("layout/item_spu_category1_0".equals(tag)) {
          return new ItemSpuCategory1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_category1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUCATEGORY2: {
        if ("layout/item_spu_category2_0".equals(tag)) {
          return new ItemSpuCategory2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_category2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUINGREDIENT1: {
        if ("layout/item_spu_ingredient1_0".equals(tag)) {
          return new ItemSpuIngredient1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_ingredient1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUINGREDIENT2: {
        if ("layout/item_spu_ingredient2_0".equals(tag)) {
          return new ItemSpuIngredient2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_ingredient2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUSEARCHHISTORY: {
        if ("layout/item_spu_search_history_0".equals(tag)) {
          return new ItemSpuSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPUSKU: {
        if ("layout/item_spu_sku_0".equals(tag)) {
          return new ItemSpuSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spu_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKEOUT: {
        if ("layout/item_takeout_0".equals(tag)) {
          return new ItemTakeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_takeout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKEOUTDETAIL: {
        if ("layout/item_takeout_detail_0".equals(tag)) {
          return new ItemTakeoutDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_takeout_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAKEOUTREASON: {
        if ("layout/item_takeout_reason_0".equals(tag)) {
          return new ItemTakeoutReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_takeout_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSBPORT: {
        if ("layout/item_usb_port_0".equals(tag)) {
          return new ItemUsbPortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usb_port is invalid. Received: " + tag);
      }
      // Id 99, the first layout_ case. Its neighbour layout_coupon_consume (100) is still in this
      // helper, while layout_order_search (101) is in the third.
      case  LAYOUT_LAYOUTCASHIERCARTWEIGH: {
        if ("layout/layout_cashier_cart_weigh_0".equals(tag)) {
          return new LayoutCashierCartWeighBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cashier_cart_weigh is invalid. Received: " + tag);
      }
      // Id 100, the last case here, since (100 - 1) / 50 = 1. It is separate from
      // fragment_coupon_consume, which has id 26 in the first helper.
      case  LAYOUT_LAYOUTCOUPONCONSUME: {
        if ("layout/layout_coupon_consume_0".equals(tag)) {
          return new LayoutCouponConsumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_consume is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 100 all have cases above, so a call sent here by getDataBinder returns a binding
    // or throws before reaching this line.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 105, the last block. It uses the same exact-tag rule,
   * so any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only (internalId - 1) / 50 == 2 leads here, which for ids up to 105 means 101 through 105.
    switch(internalId) {
      // Example: R.layout.layout_order_search maps to 101, and (101 - 1) / 50 = 2 selects this
      // helper. The tag "layout/layout_order_search_0" returns a LayoutOrderSearchBindingImpl.
      case  LAYOUT_LAYOUTORDERSEARCH: {
        if ("layout/layout_order_search_0".equals(tag)) {
          return new LayoutOrderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAKEOUTSEARCH: {
        if ("layout/layout_takeout_search_0".equals(tag)) {
          return new LayoutTakeoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_takeout_search is invalid. Received: " + tag);
      }
      // presentation_cashier (103) is a separate layout from activity_cashier (1) and
      // activity_fixed_cashier (3). Its tag and its binding class are its own.
      case  LAYOUT_PRESENTATIONCASHIER: {
        if ("layout/presentation_cashier_0".equals(tag)) {
          return new PresentationCashierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presentation_cashier is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGLOBALEMPTY: {
        if ("layout/view_global_empty_0".equals(tag)) {
          return new ViewGlobalEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_global_empty is invalid. Received: " + tag);
      }
      // Id 105, the highest internal id and the last case in any helper.
      case  LAYOUT_VIEWGLOBALLOADING: {
        if ("layout/view_global_loading_0".equals(tag)) {
          return new ViewGlobalLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_global_loading is invalid. Received: " + tag);
      }
    }
    // All five ids in this block have cases, so this line is only reached for an id the caller
    // would not send.
    return null;
  }

  /**
   * Resolves one root view. An unknown layout id returns null without reading the view. A known id
   * with an untagged view throws RuntimeException, and a known id with the wrong tag throws
   * IllegalArgumentException from the helper. Otherwise it returns a freshly built binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId is not a key here, for example a layout id from
    // another module. The check below then skips all the work.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the tag is read only inside this branch, an unrecognised id never dereferences view.
    // A recognised id does require view to be non-null.
    if (internalId > 0) {
      // The root view's tag must be the "layout/<name>_0" string that the selected case compares
      // against.
      Object tag = view.getTag();
      if (tag == null) {
        // A missing tag fails here with a plain RuntimeException, before any helper runs, so the
        // per-layout IllegalArgumentException is kept for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of 50: 1 to 50 give 0, 51 to 100 give 1, and 101
      // to 105 give 2. Subtracting 1 first keeps 50 in block 0 (49 / 50 = 0) and 100 in block 1
      // (99 / 50 = 1).
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached only for layout ids this table does not hold, since every known internal id falls
    // into one of the three blocks.
    return null;
  }

  /**
   * The multi-root form of the lookup. Null or empty input returns null. A known layout still
   * needs a tag on the first view, but no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view form, 0 from SparseIntArray.get means the layout is not handled here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is inspected. The other elements of views are never read, even
      // when they are null.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Blocks 0 and 1 return null directly, and block 2 has no case, so it falls through to the
      // final return. After the tag check, every path ends in null.
      switch ((internalId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
      }
    }
    // Unknown layout ids and the block 2 fall-through both end here with null.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id. It returns 0 for null or any string not
   * listed, so 0 serves as "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so InnerLayoutIdLookup is not touched, and so not loaded, for a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_cart_0" returns R.layout.item_cart. "layout/item_cart_1", "item_cart"
    // or any other string misses the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null test, so a missing key returns 0 rather than
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name stored for a binding-variable index: 0 gives "_all" and 1 gives "vm". For
   * any other index, SparseArray.get returns null and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the androidx base adapters and for com.braberia.ipos.baselib, which the
   * data binding library consults for layouts and ids this mapper does not hold. New instances are
   * created on every call. The list is sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.braberia.ipos.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names sit in a separate nested class, so this table is built on the first
   * convertBrIdToString call rather than when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below. The keys are the indices convertBrIdToString
     * accepts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Index 0 holds "_all" and index 1 holds "vm". These are the only two names
      // convertBrIdToString can return.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Nested so that the tag table is built on the first getLayoutId call with a non-null tag, not
   * when the outer class loads. Its keys must match the strings the switch cases accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Under the default 0.75 load factor, capacity 105 rounds up to a 128-slot table with a resize
     * threshold of 96. The 105 puts below cross that threshold once, growing the table to 256
     * slots while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Each key is the same string its switch case compares against, so the round trip holds.
      // "layout/activity_cashier_0" gives R.layout.activity_cashier here, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1, whose case accepts that same tag.
      sKeys.put("layout/activity_cashier_0", R.layout.activity_cashier);
      sKeys.put("layout/activity_dual_screen_0", R.layout.activity_dual_screen);
      sKeys.put("layout/activity_fixed_cashier_0", R.layout.activity_fixed_cashier);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_handover_0", R.layout.activity_handover);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_printer_0", R.layout.activity_printer);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_scan_order_0", R.layout.activity_scan_order);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sold_out_0", R.layout.activity_sold_out);
      sKeys.put("layout/activity_sync_0", R.layout.activity_sync);
      sKeys.put("layout/activity_takeout_0", R.layout.activity_takeout);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      // "layout/dialog_1_0" and "layout/dialog_2_0" are different keys. The layout's own digit is
      // part of the string, and the final "_0" is shared by every key.
      sKeys.put("layout/dialog_1_0", R.layout.dialog_1);
      sKeys.put("layout/dialog_2_0", R.layout.dialog_2);
      sKeys.put("layout/dialog_input_2_0", R.layout.dialog_input_2);
      sKeys.put("layout/dialog_password_input_0", R.layout.dialog_password_input);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_card_reader_0", R.layout.fragment_card_reader);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_cashier_note_0", R.layout.fragment_cashier_note);
      sKeys.put("layout/fragment_cashier_pay_0", R.layout.fragment_cashier_pay);
      sKeys.put("layout/fragment_cashier_set_0", R.layout.fragment_cashier_set);
      sKeys.put("layout/fragment_coupon_consume_0", R.layout.fragment_coupon_consume);
      sKeys.put("layout/fragment_device_set_0", R.layout.fragment_device_set);
      sKeys.put("layout/fragment_eleme_set_0", R.layout.fragment_eleme_set);
      sKeys.put("layout/fragment_fixed_pay_passwd_0", R.layout.fragment_fixed_pay_passwd);
      sKeys.put("layout/fragment_fixed_pay_setting_0", R.layout.fragment_fixed_pay_setting);
      sKeys.put("layout/fragment_inner_printer_add_0", R.layout.fragment_inner_printer_add);
      sKeys.put("layout/fragment_inner_printer_edit_0", R.layout.fragment_inner_printer_edit);
      sKeys.put("layout/fragment_meituan_set_0", R.layout.fragment_meituan_set);
      sKeys.put("layout/fragment_member_bind_0", R.layout.fragment_member_bind);
      sKeys.put("layout/fragment_member_info_0", R.layout.fragment_member_info);
      sKeys.put("layout/fragment_nav_menu_0", R.layout.fragment_nav_menu);
      sKeys.put("layout/fragment_net_printer_add_0", R.layout.fragment_net_printer_add);
      sKeys.put("layout/fragment_net_printer_edit_0", R.layout.fragment_net_printer_edit);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_off_0", R.layout.fragment_order_off);
      sKeys.put("layout/fragment_pay_error_0", R.layout.fragment_pay_error);
      sKeys.put("layout/fragment_pay_recheck_0", R.layout.fragment_pay_recheck);
      sKeys.put("layout/fragment_pay_success_0", R.layout.fragment_pay_success);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_permission_set_0", R.layout.fragment_permission_set);
      sKeys.put("layout/fragment_printer_add1_0", R.layout.fragment_printer_add1);
      sKeys.put("layout/fragment_printer_add2_0", R.layout.fragment_printer_add2);
      sKeys.put("layout/fragment_printer_add4_0", R.layout.fragment_printer_add4);
      sKeys.put("layout/fragment_printer_manager_0", R.layout.fragment_printer_manager);
      sKeys.put("layout/fragment_printer_receipt_0", R.layout.fragment_printer_receipt);
      // Entries follow the internal-id order used above, but a HashMap lookup does not depend on
      // insertion order. The order only makes the three tables easier to compare line by line.
      sKeys.put("layout/fragment_receipt_set_0", R.layout.fragment_receipt_set);
      sKeys.put("layout/fragment_scale_set_0", R.layout.fragment_scale_set);
      sKeys.put("layout/fragment_scan_code_0", R.layout.fragment_scan_code);
      sKeys.put("layout/fragment_scan_face_0", R.layout.fragment_scan_face);
      sKeys.put("layout/fragment_scan_order_detail_0", R.layout.fragment_scan_order_detail);
      sKeys.put("layout/fragment_scan_voucher_0", R.layout.fragment_scan_voucher);
      sKeys.put("layout/fragment_sold_out_detail_0", R.layout.fragment_sold_out_detail);
      sKeys.put("layout/fragment_sold_out_effect_0", R.layout.fragment_sold_out_effect);
      sKeys.put("layout/fragment_spu_0", R.layout.fragment_spu);
      sKeys.put("layout/fragment_spu_detail_0", R.layout.fragment_spu_detail);
      sKeys.put("layout/fragment_spu_search_0", R.layout.fragment_spu_search);
      sKeys.put("layout/fragment_takeout_detail_0", R.layout.fragment_takeout_detail);
      sKeys.put("layout/fragment_takeout_reason_0", R.layout.fragment_takeout_reason);
      sKeys.put("layout/fragment_takeout_set_0", R.layout.fragment_takeout_set);
      sKeys.put("layout/fragment_usb_port_0", R.layout.fragment_usb_port);
      sKeys.put("layout/fragment_usb_printer_add_0", R.layout.fragment_usb_printer_add);
      sKeys.put("layout/fragment_usb_printer_edit_0", R.layout.fragment_usb_printer_edit);
      sKeys.put("layout/fragment_weight_spu_detail_0", R.layout.fragment_weight_spu_detail);
      // "layout/item_cart_0" and "layout/fragment_cart_0" map to different R.layout ids.
      // getLayoutId needs the full tag, prefix included.
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_coupon_use_0", R.layout.item_coupon_use);
      sKeys.put("layout/item_handover_0", R.layout.item_handover);
      sKeys.put("layout/item_nav_menu_0", R.layout.item_nav_menu);
      sKeys.put("layout/item_note_history_0", R.layout.item_note_history);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_pay_paid_0", R.layout.item_pay_paid);
      sKeys.put("layout/item_pay_payment_0", R.layout.item_pay_payment);
      sKeys.put("layout/item_pay_promotion_0", R.layout.item_pay_promotion);
      sKeys.put("layout/item_print_purpose_0", R.layout.item_print_purpose);
      sKeys.put("layout/item_print_receipt_0", R.layout.item_print_receipt);
      sKeys.put("layout/item_print_size_0", R.layout.item_print_size);
      sKeys.put("layout/item_printer_0", R.layout.item_printer);
      sKeys.put("layout/item_printer_add1_0", R.layout.item_printer_add1);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_sold_out_0", R.layout.item_sold_out);
      // The key for item_spu is a prefix of none of the longer item_spu_ keys. Each longer layout,
      // such as "layout/item_spu_sku_0", has its own key, and map lookup needs an exact match.
      sKeys.put("layout/item_spu_0", R.layout.item_spu);
      sKeys.put("layout/item_spu_attribute1_0", R.layout.item_spu_attribute1);
      sKeys.put("layout/item_spu_attribute2_0", R.layout.item_spu_attribute2);
      sKeys.put("layout/item_spu_category1_0", R.layout.item_spu_category1);
      sKeys.put("layout/item_spu_category2_0", R.layout.item_spu_category2);
      sKeys.put("layout/item_spu_ingredient1_0", R.layout.item_spu_ingredient1);
      sKeys.put("layout/item_spu_ingredient2_0", R.layout.item_spu_ingredient2);
      sKeys.put("layout/item_spu_search_history_0", R.layout.item_spu_search_history);
      sKeys.put("layout/item_spu_sku_0", R.layout.item_spu_sku);
      sKeys.put("layout/item_takeout_0", R.layout.item_takeout);
      sKeys.put("layout/item_takeout_detail_0", R.layout.item_takeout_detail);
      sKeys.put("layout/item_takeout_reason_0", R.layout.item_takeout_reason);
      sKeys.put("layout/item_usb_port_0", R.layout.item_usb_port);
      sKeys.put("layout/layout_cashier_cart_weigh_0", R.layout.layout_cashier_cart_weigh);
      sKeys.put("layout/layout_coupon_consume_0", R.layout.layout_coupon_consume);
      sKeys.put("layout/layout_order_search_0", R.layout.layout_order_search);
      sKeys.put("layout/layout_takeout_search_0", R.layout.layout_takeout_search);
      sKeys.put("layout/presentation_cashier_0", R.layout.presentation_cashier);
      sKeys.put("layout/view_global_empty_0", R.layout.view_global_empty);
      // Last of the 105 keys, one for each internal id. A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP and a switch but not here would make getLayoutId return 0 for
      // its tag.
      sKeys.put("layout/view_global_loading_0", R.layout.view_global_loading);
    }
  }
}

/*
 * Turns dual-screen action messages into packets for a Sunmi customer display through DSKernel.
 * onReceive is the single entry point, gated by the static isConnected flag that this class only
 * reads. Each known action maps to a two-line text, a welcome-image command or an itemised price
 * table. All state is static, and mode keeps the value from the last set-mode message. Actions not
 * listed are ignored.
 */
package com.braberia.ipos.food.device.dualscreen;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braberia.ipos.food.constant.UserConst;
import com.braberia.ipos.food.model.order.OrderItemModel;
import com.braberia.ipos.food.utils.ComnUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.DSKernel;
import sunmi.ds.SF;
import sunmi.ds.data.DataPacket;
import sunmi.ds.data.UPacketFactory;

public class SunmiDualScreen {

    public static boolean isConnected = false;
    public static int mode;


    public static void onReceive(String actionName, String message) {
        // Every action, including the mode change, is dropped while isConnected is false.
        if (!isConnected) return;

        switch (actionName) {
            case "DUAL_SCREEN_SET_MODE":
                // A non-numeric message throws NumberFormatException out of onReceive.
                mode = Integer.parseInt(message);
                break;
            case "DUAL_SCREEN_SHOW_CASH_DIALOG":
                DualScreenMessage dualScreenMessage = new Gson().fromJson(message, DualScreenMessage.class);
                // The message must decode to an object with a non-null type. SCAN, ORIGINAL and
                // any other type each get their own fixed prompt.
                if (dualScreenMessage.type.equals("SCAN")) {
                    showMessage("", "请出示手机上的付款码");
                } else if (dualScreenMessage.type.equals("ORIGINAL")) {
                    showMessage("", "正在退款，请耐心等待");
                } else {
                    showMessage("", "请进行支付");
                }
                break;
            case "DUAL_SCREEN_SET_CASHIER":
                Gson gson = new Gson();
                // The message is a JSON array of order items, decoded through a TypeToken so the
                // list elements are OrderItemModel.
                List<OrderItemModel> orderItemModels = gson.fromJson(message, new TypeToken<List<OrderItemModel>>() {
                }.getType());
                sendPrice(orderItemModels);
                break;
            case "DUAL_SCREEN_SET_MESSAGE":
                showWelcome();
                break;
            //交易完成
            case "DUAL_SCREEN_SET_SETTLEMENT_STATUS":
                showMessage("", "交易已完成");
                break;
        }

    }

    /**
     * show two lines text
     */
    public static void showMessage(String title, String content) {
        JSONObject data = new JSONObject();
        try {
            data.put("title", title);
            data.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is only printed, and the packet is still built from whatever fields were
        // set.
        String txtData = data.toString();
        DataPacket packet = UPacketFactory.buildShowText(DSKernel.getDSDPackageName(), txtData, null);
        DSKernel.newInstance().sendData(packet);
    }

    public static void showWelcome() {
        DSKernel dsKernel = DSKernel.newInstance();
        try {

            JSONObject mJsonString = new JSONObject();
            mJsonString.put("dataModel", "SHOW_IMG_WELCOME");
            mJsonString.put("data", "demo_user");
            //双方交互的命令
            dsKernel.sendCMD(SF.DSD_PACKNAME, mJsonString.toString(), -1, null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendPrice(List<OrderItemModel> orderItemModels) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("title", UserConst.INSTANCE.getShopName());

            JSONObject head = new JSONObject();
            head.put("param1", "序号");
            head.put("param2", "商品名");
            head.put("param3", "单价");
            data.put("head", head);

            JSONArray list = new JSONArray();
            // Rows are numbered from 1 and carry the name and unit price; an empty list gives an
            // empty table.
            for (int i = 0; i < orderItemModels.size(); i++) {
                JSONObject text = new JSONObject();
                text.put("param1", i + 1 +"");
                text.put("param2", orderItemModels.get(i).getName());
                text.put("param3", ComnUtil.INSTANCE.roundPrice2(orderItemModels.get(i).getPrice()));
                list.put(text);
            }
            data.put("list", list);

            // Quantities and line totals are summed over all items; with no items both stay zero
            // and the amount shows 0.00.
            BigDecimal count = BigDecimal.ZERO;
            BigDecimal price = new BigDecimal("0");
            for (OrderItemModel orderItemModel:orderItemModels
            ) {
                count=count.add(orderItemModel.getQuantity());
                price=price.add(orderItemModel.getTotalSkuAmt());
            }


            JSONArray KVPList = new JSONArray();
            JSONObject version = new JSONObject();
            version.put("name", "");
            version.put("values", "");

            JSONObject versionCode = new JSONObject();
            versionCode.put("name", "");
            versionCode.put("values", "");

            JSONObject count1 = new JSONObject();
            count1.put("name", "数量 ");
            count1.put("values", ComnUtil.INSTANCE.stripTrailingZeros( count));

            JSONObject content = new JSONObject();
            content.put("name", "应收 ");
            // Rounds HALF_UP to two places, so a total of 12.345 shows as 12.35 and 12.344 as
            // 12.34.
            content.put("values", price.setScale(2, RoundingMode.HALF_UP).toString());

            // Explicit indexes fix the order: two blank entries, then quantity, then amount.
            KVPList.put(0, version);
            KVPList.put(1, versionCode);
            KVPList.put(2, count1);
            KVPList.put(3, content);
            data.put("KVPList", KVPList);

            // The table is nested as a JSON string inside jsonObject, which is itself nested as a
            // string inside the outer object with dataType DATA.
            jsonObject.put("data", data.toString());
            jsonObject.put("dataModel", "TEXT");

            JSONObject mJsonString = new JSONObject();
            mJsonString.put("data", jsonObject.toString());
            mJsonString.put("dataType", "DATA");
            //客显数据
            DSKernel.newInstance().TEST(mJsonString.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

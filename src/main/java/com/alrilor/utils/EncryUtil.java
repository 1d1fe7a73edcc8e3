/*
 * Loads two strings, fileDesc and pchDevSnr, from a JSON object file on external storage into
 * static fields that the getters return. getDataFromFile must run before the getters return loaded
 * values. A missing file or empty content leaves both fields as they were.
 */
package com.alrilor.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 读取配置文件内容
 */
public class EncryUtil {
    /**
     * Built once when the class loads, from the external storage directory at that moment.
     */
    private static String SDCARDPATH = Environment.getExternalStorageDirectory() + File.separator + "DCard";
    // 签名相关
    private static String fileDesc = "";
    private static String pchDevSnr = "";

    public static void getDataFromFile() {
        Log.d("TAG", "---------->getDataFromFile...");

        String path = SDCARDPATH + File.separator + "reader" + File.separator + "encry_sn_32.json";

        String result_str = "";
        final File file = new File(path);
        if (file.exists() && file.isFile()) {
            result_str = readFileContent(file);
        } else {
            result_str = "";
        }

        if (!TextUtils.isEmpty(result_str)) {

            Gson gson = new Gson();
            // The file is read as a flat map of string keys to string values; a key absent from it
            // sets its field to null.
            HashMap<String, String> result_json_map = gson.fromJson(result_str, new TypeToken<HashMap<String, String>>() {
            }.getType());

            fileDesc = result_json_map.get("fileDesc");
            pchDevSnr = result_json_map.get("pchDevSnr");
        }
    }

    /**
     * 读取传入文件的内容
     *
     * @param file
     * @return 文件内容
     */
    private static String readFileContent(File file) {

        // Joins all lines without separators; if reading throws, it returns whatever was gathered
        // so far.
        String result = "";
        try {
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader br = new BufferedReader(isr);

            int index = 0;
            String read_tmp;
            while ((read_tmp = br.readLine()) != null) {
                if (index == 0) {
                    result = read_tmp;
                } else {
                    result = result + read_tmp;
                }
                index++;
            }
            isr.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "读取文件内容操作出错");

        }
        return result;
    }

    public static String getFileDesc() {
        return fileDesc;
    }

    public static String getPchDevSnr() {
        return pchDevSnr;
    }
}

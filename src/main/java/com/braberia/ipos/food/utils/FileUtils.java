/*
 * Static file helpers: a blocking one-second sleep, reading an asset into a single string,
 * checking and creating a folder under the external storage root, saving a Bitmap as JPEG, and
 * copying a file byte for byte. Asset reading and bitmap saving report failures through printed
 * stack traces. The copy method lets open, read and write errors reach the caller. The folder
 * helpers and getBitmapFile share the IMAGE_DIR name, which getBitmapFile creates before it
 * writes.
 */
package com.braberia.ipos.food.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    public static final String IMAGE_DIR = ".huishop";
    public static final String IMAGE = "ticket.jpg";
    public static final String CARD_IMAGE = "card_ticket.jpg";

    /**
     * Blocks the calling thread for one second. An interrupt is caught and printed, and the method
     * returns early.
     */
    public static void delay1Second() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取assets目录下的文件内容
     *
     * @param context  上下文
     * @param fileName 文件名称
     * @return 返回结果
     */
    public static String getFromAssets(Context context, String fileName) {
        // Lines are joined with no separator, so a file holding "a" and "b" on two lines returns
        // "ab". An empty asset gives "", and any failure, including a missing file, gives null.
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            try {
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    result += line;
                }
            } finally {
                bufReader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Resolves the name directly under the external storage root. The check passes for either a
     * file or a folder of that name.
     */
    public static boolean isExist(String fileName) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        File destDir = new File(path + fileName + File.separator);
        if (!destDir.exists()) {
            return false;
        }
        return true;
    }

    //创建文件夹
    public static void mkdir(String fileName) {
        // Creates only one level, and ignores the result, so nothing is made when the parent is
        // missing or the folder already exists.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        File destDir = new File(path + fileName + File.separator);
        destDir.mkdir();
    }

    /**
     * The IMAGE_DIR check is separate from filePath; the image itself is written into filePath
     * under fileName.
     */
    public static File getBitmapFile(File filePath, Bitmap bitmap, String fileName) {
        if (!isExist(IMAGE_DIR)) {
            mkdir(IMAGE_DIR);
        }
        File imageFile = new File(filePath, fileName);
        // Any old file is deleted first, so each call replaces the previous image.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream fos;
        try {
            imageFile.createNewFile();
            fos = new FileOutputStream(imageFile);
            // Encodes as JPEG at quality 90. After an IOException, the File is still returned, but
            // it may be empty or absent on disk.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Copies through a 2048-byte buffer and truncates any existing destination. Failures while
     * opening, reading or writing propagate, and the success toast is shown only after the flush.
     */
    public static File cpFile(String srcFileName, String destFileName) throws IOException {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        byte[] bytes = new byte[2048];
        int byteread = 0;
        try {
            File oldFile = new File(srcFileName);
            fis = new FileInputStream(oldFile);
            File newFiled = new File(destFileName);
            fos = new FileOutputStream(newFiled);
            // read returns -1 at end of stream, and each write covers only the byteread bytes
            // filled by that read.
            while ((byteread = fis.read(bytes)) != -1) {
                fos.write(bytes, 0, byteread);
            }
            fos.flush();
            ToastUtils.showShort(String.format("复制成功，%s", newFiled.getAbsolutePath()));
            return newFiled;
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip closing
            // the other.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

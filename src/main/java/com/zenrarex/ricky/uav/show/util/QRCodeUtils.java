/*
 * Encodes a string as a 200x200 black-and-white QR code. getQRImagePath also saves it as a PNG
 * file and returns the path, while createQRImage returns the bitmap itself. Both share the size
 * fields and the same pixel-filling loop. Both return an empty result, not an exception, for null
 * or empty input.
 */
package com.zenrarex.ricky.uav.show.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

public class QRCodeUtils {
    /**
     * Size in pixels for both the encoded matrix and the bitmap. The pixel array length and the
     * index y * QR_WIDTH + x depend on these matching the matrix size.
     */
    private static int QR_WIDTH = 200;
    private static int QR_HEIGHT = 200;

    public static String getQRImagePath(Context context, String content) {
        try {
            // Null or empty content returns "" without creating a file.
            if (content == null || "".equals(content) || content.length() < 1)
                return "";
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // 内容所使用字符集编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        // The array is filled row by row: at x = 3, y = 2 the pixel lands at 2 *
                        // 200 + 3 = 403. Set modules become opaque black and the rest opaque
                        // white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }

            // RGB_565 has no alpha, which loses nothing here since every pixel set above is
            // opaque.
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // The path joins the external storage root, the text of getFilesDir(), the user's
            // phone and a photo folder. Missing folders are created just below.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    context.getFilesDir() + File.separator + UserEntry.getUserPhone() +
                    File.separator + "photo";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file is named by the current time in milliseconds, so each call writes a new
            // file.
            File qrcode = new File(file, System.currentTimeMillis() + ".png");
            try (FileOutputStream fos = new FileOutputStream(qrcode)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            return qrcode.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap createQRImage(String url) {
        try {
            // Returns null for a null or empty url.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // 内容所使用字符集编码
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}

/*
 * Static helpers that move bitmaps between memory, Base64 text and files: encode a bitmap as a PNG
 * string, decode a file scaled to a set size, write a PNG to disk, and read an image file back.
 * The methods share no state.
 */
package com.zenrarex.ricky.uav.show.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class BitmapUtils {

    /**
     * 图片转成string
     *
     * @param bitmap
     * @return
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {

        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 50 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 将filepath的大图渲染到指定宽高
     *
     * @param filePath
     * @param desWidth
     * @param desHeight
     * @return
     */
    public static Bitmap convertToBitmap(String filePath, int desWidth, int desHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only reads the image size into outWidth and outHeight, without allocating
        // pixels.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(filePath, opts);

        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        float widthScaleSize = 0;
        float heightScaleSize = 0;
        if (imgWidth > desWidth || imgHeight > desHeight) {

            // The sample size is the larger ratio truncated to int. A 4000x3000 file aimed at
            // 1000x1000 gives ratios 4.0 and 3.0, so it is decoded at 1000x750. When the image
            // already fits, both ratios stay 0, which the decoder treats as 1.
            widthScaleSize = (float) imgWidth / desWidth;
            heightScaleSize = (float) imgHeight / desHeight;
        }

        opts.inJustDecodeBounds = false;
        opts.inSampleSize = (int) Math.max(widthScaleSize, heightScaleSize);
        Bitmap bitmap = new WeakReference<Bitmap>(BitmapFactory.decodeFile(filePath, opts)).get();
        // Stretches to exactly desWidth by desHeight, so the aspect ratio is not kept: 1000x750
        // becomes 1000x1000.
        bitmap = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true);

        return bitmap;
    }

    /**
     * 将Bitmap写到sd卡某目录中
     *
     * @param bitmap
     * @param filePath
     */
    public static void saveBitmapToFile(Bitmap bitmap, String filePath) {
        // Every error, including a filePath without "/", is caught and printed, and the caller
        // gets no sign of failure.
        try {
            //判断目录是否存在
            String storePath = filePath.substring(0, filePath.lastIndexOf("/"));
            File appDir = new File(storePath);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            File file = new File(filePath);
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                // Writes a full-quality PNG. try-with-resources closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 从sd卡某路径中读图片到内存中
     *
     * @param thumbPath
     * @return
     */
    public static Bitmap getFileToBitmap(String thumbPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            File file = new File(thumbPath);
            // The result is null when the file is missing, cannot be decoded, or decoding throws.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(thumbPath, options);
            }
        } catch (Exception e) {
            bitmap = null;
        }

        return bitmap;
    }

}

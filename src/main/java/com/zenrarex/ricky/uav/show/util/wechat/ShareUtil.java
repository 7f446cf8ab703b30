package com.zenrarex.ricky.uav.show.util.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenrarex.ricky.uav.show.constant.PluginConfig;
import com.zenrarex.ricky.uav.show.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerex.www.utils.RMToastUtils;
import com.melmerex.www.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享. Shares a product as a mini-program card to a WeChat chat.
 */
public class ShareUtil {

    /**
     * Mini-program page that shows one product; the product id is appended. The page path is not
     * given anywhere in the app, so this is an assumed value, like the ids in PluginConfig.
     */
    private static final String PRODUCT_PAGE_PATH = "pages/goods/detail?id=";

    /**
     * WeChat's limit for a card thumbnail.
     */
    private static final int THUMB_MAX_BYTES = 128 * 1024;

    /**
     * url is the page older WeChat versions open instead of the mini program. The image is
     * downloaded on a worker thread, which then sends the request; without it the card goes
     * out with no thumbnail.
     */
    public static void miniProgramShare(String url, long id, String title, String description, String imageUrl) {
        Context context = Utils.getContext();
        if (!AppUtils.isAPPInstall(context, "com.tencent.mm")) {
            RMToastUtils.showToast("请暂未安装微信");
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context, PluginConfig.WX_ID);
        api.registerApp(PluginConfig.WX_ID);
        new Thread(() -> {
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = url;
            miniProgram.userName = PluginConfig.WX_MINI_PROGRAM_ID;
            miniProgram.path = PRODUCT_PAGE_PATH + id;
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

            WXMediaMessage message = new WXMediaMessage(miniProgram);
            message.title = title;
            message.description = description;
            message.thumbData = loadThumb(imageUrl);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram" + System.currentTimeMillis();
            req.message = message;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }).start();
    }

    /**
     * Downloads the image and returns it as JPEG bytes under the thumbnail limit, or null when it
     * cannot be loaded.
     */
    private static byte[] loadThumb(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return null;
            }
            // 5:4 is the card's picture shape; 500 px wide keeps it well under the limit.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 500, 400, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > THUMB_MAX_BYTES && quality > 10) {
                out.reset();
                quality -= 10;
                thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return out.size() > THUMB_MAX_BYTES ? null : out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

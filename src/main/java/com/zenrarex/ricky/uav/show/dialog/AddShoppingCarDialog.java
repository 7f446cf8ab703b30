/*
 * Shows a product sheet with its image, name, price, a quantity stepper held between 1 and 99, and
 * one action button. setCustomView sizes the window and builds the views in initView. The action
 * button passes the chosen count and the original type to OnAddClickListener, then closes.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.melmerex.www.base.BaseDialog;
import com.melmerex.www.utils.DisplayUtils;

public class AddShoppingCarDialog extends BaseDialog {

    /**
     * Held as an Activity rather than a Context so initView can check whether it is finishing or
     * destroyed before starting an image load.
     */
    private Activity mActivity;
    private String path = "";
    private String name = "";
    private String price = "";
    private int type;
    private OnAddClickListener listener;

    /**
     * A null or empty path, name or price leaves that field at "", so the views never receive null
     * text; type is stored as given.
     */
    public AddShoppingCarDialog(Activity context, String path, String name, String price, int type) {
        super(context);
        mActivity = context;
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
        }
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        if (!TextUtils.isEmpty(price)) {
            this.price = price;
        }
        this.type = type;
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_add_shopping_car);
        setCanceledOnTouchOutside(true);
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.anim_popup);

        initView();
    }

    private void initView() {
        ImageView dialogLogo = findViewById(R.id.dialog_logo);
        TextView dialogName = findViewById(R.id.dialog_name);
        TextView dialogPrice = findViewById(R.id.dialog_price);
        TextView dialogMinus = findViewById(R.id.dialog_minus);
        TextView dialogCount = findViewById(R.id.dialog_count);
        TextView dialogPlus = findViewById(R.id.dialog_plus);
        TextView dialogAdd = findViewById(R.id.dialog_add);

        // Glide refuses to start a load for a destroyed activity, so the image is skipped in that
        // case; the URL is HttpUrls.URL_ROOT followed by path.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(HttpUrls.URL_ROOT + path)
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(8)))))
                    .into(dialogLogo);
        }

        dialogName.setText(name);
        dialogPrice.setText("¥" + price);

        dialogMinus.setOnClickListener(v -> {
            // Both stepper buttons read the count back from the TextView, so the layout's initial
            // text must be an integer. Minus stops at 1 (1 stays 1) and plus stops at 99 (99 stays
            // 99).
            int count = Integer.parseInt(dialogCount.getText().toString());
            if (count > 1) {
                dialogCount.setText(String.valueOf(count - 1));
            }
        });

        dialogPlus.setOnClickListener(v -> {
            int count = Integer.parseInt(dialogCount.getText().toString());
            if (count < 99) {
                dialogCount.setText(String.valueOf(count + 1));
            }
        });

        // Type 0 labels the button for adding to the cart; every other value labels it for buying
        // now and gives it a different background.
        if (type == 0) {
            dialogAdd.setText("加入购物车");
            dialogAdd.setBackgroundResource(R.drawable.corner_99_bg_fab769);
        } else {
            dialogAdd.setText("立即购买");
            dialogAdd.setBackgroundResource(R.drawable.corner_99_bg_2d4899);
        }
        dialogAdd.setOnClickListener(v -> {
            if (null != listener)
                listener.onAdd(Integer.parseInt(dialogCount.getText().toString()), type);
            // The dialog closes after a tap even when no listener is registered.
            dismiss();
        });
    }

    public interface OnAddClickListener {
        void onAdd(int count, int type);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }
}

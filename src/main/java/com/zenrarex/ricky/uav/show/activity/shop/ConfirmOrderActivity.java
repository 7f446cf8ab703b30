/*
 * Shows an order confirmation screen for either one product or a set of shopping-cart entries,
 * then creates the order and hands off to payment. initData reads the launch intent's "entryType":
 * 0 takes the single-product path (getOrderInfo fills mBean, then updateUI), and any other value
 * takes the cart path (getCartOrderInfo fills mCarBean, then updateCarUI). Only the bean for the
 * chosen path gets filled, and onClick and onActivityResult branch on whichever one is non-null.
 * Picking an address stores addressId and fetches the preview again. The pay button calls
 * createOrder or createCartOrder, and on success each opens PayOrderActivity and finishes this
 * screen.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.GlobalData;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.AddressListBean;
import com.zenrarex.ricky.uav.show.model.shop.ConfirmOrderBean;
import com.zenrarex.ricky.uav.show.model.shop.ConfirmShopCarOrderBean;
import com.zenrarex.ricky.uav.show.model.shop.CreateOrderBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

import java.util.List;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.tv_userAddress)
    TextView tv_userAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.ed_message)
    EditText ed_message;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_allPrice)
    TextView tv_allPrice;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * addressId stays 0 until an address is picked in SelectAddressActivity, so the first preview
     * request of either path is sent with 0.
     */
    private long productId, productSpecsId, addressId;
    /**
     * Quantity taken from the intent on the single-product path, used both in the requests and in
     * the "×n" and total-count labels; the cart path leaves it at 0 and sums item counts instead.
     */
    private int count;
    /**
     * Null until the first single-product preview arrives, so on this path a tap on pay before
     * then does nothing.
     */
    private ConfirmOrderBean mBean;

    /**
     * Cart entry ids from the "shoppingCarIds" extra, sent unchanged both when fetching the
     * preview and when creating the order.
     */
    private List<Long> carIds;
    private ConfirmShopCarOrderBean mCarBean;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Each fetch method shows the dialog again and hides it in both its success and error
        // callbacks, so the dialog goes away once the first response arrives.
        showLoadingDialog();

        int entryType = getIntent().getIntExtra("entryType",0);
        // getIntExtra falls back to 0, so an intent without "entryType" takes the single-product
        // path; the missing id extras there likewise become 0.
        if(entryType == 0){
            count = getIntent().getIntExtra("productNum", 0);
            productId = getIntent().getLongExtra("productId", 0);
            productSpecsId = getIntent().getLongExtra("productSpecsId", 0);
            getOrderInfo();
        }else {
            // Unchecked cast: the caller must put a Serializable List of Long ids; if the extra is
            // absent, carIds is null and is passed on as is.
            carIds = (List<Long>) getIntent().getSerializableExtra("shoppingCarIds");
            getCartOrderInfo();
        }
    }

    /**
     * 更新UI（购物车确认订单界面）
     */
    private void updateCarUI(){
        if(mCarBean == null){
            return;
        }

        // An address id of 0 means no address yet: the name and address rows are hidden and the
        // phone row is reused for a prompt to pick a delivery address. The filled branch shows
        // only the street field, while updateUI joins province, city, area and street.
        if(mCarBean.getAddressInfo().getId() == 0){
            tv_userName.setVisibility(View.GONE);
            tv_userAddress.setVisibility(View.GONE);

            tv_userPhone.setText("请选择收货地址");
        }else {
            tv_userName.setVisibility(View.VISIBLE);
            tv_userAddress.setVisibility(View.VISIBLE);

            tv_userName.setText(mCarBean.getAddressInfo().getUser_name());
            tv_userPhone.setText(mCarBean.getAddressInfo().getPhone());
            tv_userAddress.setText(mCarBean.getAddressInfo().getAddress());
        }

        // Cleared first because this runs again after every address change, and without it the
        // product rows would pile up.
        ll_product.removeAllViews();
        // Sums the quantities of all entries for the count label, e.g. entries with num 2 and 3
        // give "共5件".
        int allNum = 0;
        for(ConfirmShopCarOrderBean.CarProductBean productBean : mCarBean.getGoodList()){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);

            ImageView item_logo = view.findViewById(R.id.item_logo);
            TextView item_name = view.findViewById(R.id.item_name);
            TextView item_price = view.findViewById(R.id.item_price);
            TextView item_count = view.findViewById(R.id.item_count);

            // The response can arrive after the user has left, and starting a Glide load for a
            // destroyed activity throws, so only the image is skipped; the text fields are still
            // set.
            if (!this.isFinishing() && !this.isDestroyed()){
                // The image path from the response is relative and is prefixed with
                // HttpUrls.URL_ROOT; the picture is center-cropped, then given 5 dp rounded
                // corners, and the error drawable is shown if loading fails.
                Glide.with(mContext)
                        .load(HttpUrls.URL_ROOT + productBean.getImg())
                        .apply(new RequestOptions()
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5))))
                                .error(R.drawable.icon_picture_error))
                        .into(item_logo);
            }

            item_name.setText(productBean.getTitle());
            item_price.setText("¥" + productBean.getPrice());
            item_count.setText("×" + productBean.getNum());

            ll_product.addView(view);
            allNum = allNum + productBean.getNum();
        }

        // Both the goods price and the bottom total show getTotal(); freight is shown on its own
        // line and is not added to either label here.
        tv_price.setText("¥" + mCarBean.getTotal());
        tv_freight.setText("¥" + mCarBean.getFreight());
        tv_count.setText("共" + allNum + "件");
        tv_allPrice.setText("¥" + mCarBean.getTotal());
    }

    /**
     * 更新UI
     */
    private void updateUI(){
        if(mBean == null){
            return;
        }

        if(mBean.getAddressInfo().getId() == 0){
            tv_userName.setVisibility(View.GONE);
            tv_userAddress.setVisibility(View.GONE);

            tv_userPhone.setText("请选择收货地址");
        }else {
            AddressListBean.AddressBean addressBean = mBean.getAddressInfo();

            tv_userName.setVisibility(View.VISIBLE);
            tv_userAddress.setVisibility(View.VISIBLE);

            tv_userName.setText(addressBean.getUser_name());
            tv_userPhone.setText(addressBean.getPhone());
            tv_userAddress.setText(addressBean.getProvince() + " " +addressBean.getCity() + " " + addressBean.getArea() + " " + addressBean.getAddress());
        }

        // Exactly one product row; its quantity comes from the intent's count, not from the
        // response.
        ConfirmOrderBean.ProductBean productBean = mBean.getGoodsInfo();
        ll_product.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, null);

        ImageView item_logo = view.findViewById(R.id.item_logo);
        TextView item_name = view.findViewById(R.id.item_name);
        TextView item_price = view.findViewById(R.id.item_price);
        TextView item_count = view.findViewById(R.id.item_count);

        if (!this.isFinishing() && !this.isDestroyed()){
            Glide.with(mContext)
                    .load(HttpUrls.URL_ROOT + productBean.getImage())
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(5))))
                            .error(R.drawable.icon_picture_error))
                    .into(item_logo);
        }

        item_name.setText(productBean.getName());
        item_price.setText("¥" + productBean.getPrice());
        item_count.setText("×" + count);

        ll_product.addView(view);

        tv_price.setText("¥" + mBean.getTotal());
        tv_freight.setText("¥" + mBean.getFreight());
        tv_count.setText("共" + count + "件");
        tv_allPrice.setText("¥" + mBean.getTotal());
    }

    /**
     * One handler serves the back arrow, the address row and the pay button, wired through
     * ConfirmOrderActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.rl_address, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            // The picked address comes back through onActivityResult.
            case R.id.rl_address://选择地址
                Intent intent = new Intent();
                intent.setClass(mContext, SelectAddressActivity.class);
                startActivityForResult(intent, GlobalData.SELECT_ADDRESS);
                break;

            case R.id.tv_pay:
                // Paying needs a loaded preview whose address id is non-zero; if neither bean has
                // loaded, the tap is ignored without a message.
                if(mBean != null){
                    if(mBean.getAddressInfo().getId() != 0){
                        createOrder();
                    }else {
                        RMToastUtils.showToast("请先添加收货地址");
                    }
                }else if (mCarBean != null){
                    if(mCarBean.getAddressInfo().getId() != 0){
                        createCartOrder();
                    }else {
                        RMToastUtils.showToast("请先添加收货地址");
                    }
                }
                break;
        }
    }

    private void getOrderInfo(){
        showLoadingDialog();
        // addressId goes out with the request, which is why onActivityResult refetches after a
        // pick. On error only the dialog is hidden; the previous mBean and screen stay as they
        // were.
        ShopDataObtainer.confirmOrder(mContext, productId, productSpecsId,count, addressId ).
                subscribe(new RMObserver<ConfirmOrderBean>() {
                    @Override
                    protected void onError(ApiException e) {

                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ConfirmOrderBean bean) {
                        // Replaces the whole bean, including the address fields that
                        // onActivityResult copied in.
                        mBean = bean;

                        updateUI();
                        hideLoadingDialog();
                    }
                });
    }

    private void getCartOrderInfo(){
        showLoadingDialog();
        ShopDataObtainer.confirmShopCarOrder(mContext, carIds, addressId ).
                subscribe(new RMObserver<ConfirmShopCarOrderBean>() {
                    @Override
                    protected void onError(ApiException e) {

                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ConfirmShopCarOrderBean bean) {
                        mCarBean = bean;

                        updateCarUI();
                        hideLoadingDialog();
                    }
                });
    }

    private void createOrder(){
        showLoadingDialog();
        // The order uses the address id held in mBean, not addressId, plus the current text of the
        // message box. On success, the order id, order number and price go to PayOrderActivity and
        // this screen finishes, so Back does not return to it.
        ShopDataObtainer.createOrder(mContext, productId, productSpecsId, count, mBean.getAddressInfo().getId(), ed_message.getText().toString() ).
                subscribe(new RMObserver<CreateOrderBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        hideLoadingDialog();

                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("orderNum", bean.getOrderNum());
                        intent.putExtra("productPrice", bean.getPrice());
                        intent.setClass(mContext, PayOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void createCartOrder(){
        showLoadingDialog();
        // Same as createOrder but keyed by the cart ids; the address comes from mCarBean and the
        // remark from the message box.
        ShopDataObtainer.createShopCarOrder(mContext, carIds, mCarBean.getAddressInfo().getId(), ed_message.getText().toString() ).
                subscribe(new RMObserver<CreateOrderBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CreateOrderBean bean) {
                        hideLoadingDialog();

                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("orderNum", bean.getOrderNum());
                        intent.putExtra("productPrice", bean.getPrice());
                        intent.setClass(mContext, PayOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when resultCode equals GlobalData.SELECT_ADDRESS and data carries an address
        // under "entryModel". The address is copied field by field into the loaded bean so the pay
        // check sees its non-zero id at once, and then the preview is fetched again. If neither
        // bean has loaded yet, only addressId is stored.
        if (resultCode == GlobalData.SELECT_ADDRESS && data != null) {
            AddressListBean.AddressBean address = (AddressListBean.AddressBean) data.getSerializableExtra("entryModel");
            if (address != null) {
                addressId = address.getId();

                if(mBean != null){
                    mBean.getAddressInfo().setId(address.getId());
                    mBean.getAddressInfo().setUser_name(address.getUser_name());
                    mBean.getAddressInfo().setPhone(address.getPhone());
                    mBean.getAddressInfo().setAddress(address.getAddress());
                    mBean.getAddressInfo().setProvince(address.getProvince());
                    mBean.getAddressInfo().setCity(address.getCity());
                    mBean.getAddressInfo().setArea(address.getArea());
                    mBean.getAddressInfo().setPostalCode(address.getPostalCode());

                    getOrderInfo();
                }else if(mCarBean != null){
                    mCarBean.getAddressInfo().setId(address.getId());
                    mCarBean.getAddressInfo().setUser_name(address.getUser_name());
                    mCarBean.getAddressInfo().setPhone(address.getPhone());
                    mCarBean.getAddressInfo().setAddress(address.getAddress());
                    mCarBean.getAddressInfo().setProvince(address.getProvince());
                    mCarBean.getAddressInfo().setCity(address.getCity());
                    mCarBean.getAddressInfo().setArea(address.getArea());
                    mCarBean.getAddressInfo().setPostalCode(address.getPostalCode());

                    getCartOrderInfo();
                }
            }
        }
    }
}

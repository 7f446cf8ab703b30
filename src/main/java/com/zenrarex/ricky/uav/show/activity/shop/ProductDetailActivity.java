/*
 * Shows one shop product fetched by id. initData reads the "id" extra, shows a loading dialog and
 * requests the product; the success callback stores the bean in productBean and calls updateUI,
 * which fills the image gallery, price, stock, HTML details, seller info and related-products
 * grid. The cart, buy and share handlers read productBean, so they do nothing until that load has
 * succeeded. Cart and buy both open AddShoppingCarDialog with a type flag, and the dialog calls
 * back onAdd, which either posts the item to the cart or passes the count and ids on to
 * ConfirmOrderActivity.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.WebSearchActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.adapter.WebProductAdapter;
import com.zenrarex.ricky.uav.show.dialog.AddShoppingCarDialog;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.shop.ProductDetailBean;
import com.zenrarex.ricky.uav.show.network.ShopDataObtainer;
import com.zenrarex.ricky.uav.show.util.RecyclerViewSpacesItemDecoration;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.zenrarex.ricky.uav.show.util.wechat.ShareUtil;
import com.zenrarex.ricky.uav.show.weight.CustomNestedScrollWebView;
import com.melmerex.www.base.BaseActivity;
import com.melmerex.www.base.http.ApiException;
import com.melmerex.www.base.http.RMObserver;
import com.melmerex.www.utils.DisplayUtils;
import com.melmerex.www.utils.RMToastUtils;

/**
 * Serves as its own listener both for related-product taps and for the quantity dialog's confirm
 * callback.
 */
public class ProductDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, AddShoppingCarDialog.OnAddClickListener {
    @BindView(R.id.iv_showBig)
    ImageView iv_showBig;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.wv_details)
    CustomNestedScrollWebView mWebView;
    @BindView(R.id.tv_companyTitle)
    TextView tv_companyTitle;
    @BindView(R.id.tv_companyDes)
    TextView tv_companyDes;
    @BindView(R.id.rcv_product)
    RecyclerView rcv_product;

    /**
     * Grid adapter whose data is replaced with the product's related list in updateUI and read by
     * position in onItemClick.
     */
    private WebProductAdapter mAdapter;
    /**
     * Null until getProductDetail succeeds, and stays null if that request fails.
     */
    private ProductDetailBean productBean;

    /**
     * Index into the specs image list of the thumbnail last tapped; only written and read inside
     * the thumbnail click listener.
     */
    private int logoPosition;
    /**
     * Product id from the launching intent, 0 when the extra is absent; used both for the detail
     * request and for adding to the cart.
     */
    private long id;

    @Override
    protected void initData() {
        // Hidden again by either callback of getProductDetail.
        showLoadingDialog();
        id = getIntent().getLongExtra("id", 0L);
        getProductDetail();
    }

    @Override
    protected void initView() {
        initWebView();
        mAdapter = new WebProductAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // Two-column grid with nested scrolling off, so the list moves with the enclosing
        // scrolling page instead of scrolling by itself.
        rcv_product.setLayoutManager(new GridLayoutManager(mContext, 2));
        rcv_product.setNestedScrollingEnabled(false);
        rcv_product.setHasFixedSize(true);
        // Same 8dp spacing on all four sides of each item.
        rcv_product.addItemDecoration(new RecyclerViewSpacesItemDecoration(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8), DisplayUtils.dp2px(8), DisplayUtils.dp2px(8)));
        rcv_product.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on JavaScript timers for every WebView in the process,
        // not only this one.
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, and this check keeps a later call from touching it
        // again.
        if (null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is turned on for the product's HTML description.
        settings.setJavaScriptEnabled(true);
        // Wide viewport and overview mode scale the page to the screen width, and the 280 percent
        // text zoom enlarges the text back to a readable size on top of that.
        settings.setTextZoom(280);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets HTTP resources load inside HTTPS content; the setter exists only from API 21,
            // hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link loads in this same WebView; returning true tells the WebView
                // that the navigation has been handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        // Fills the parent and pins the view to all four edges.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP); //设置webView 顶部对齐：父容器
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//设置webView 左对齐：父容器
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//设置webView右对齐：父容器
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mWebView.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    private void updateUI() {
        // specs and business are dereferenced below without further checks, so a bean missing
        // either one closes the screen with a toast.
        if (productBean == null || productBean.getSpecs() == null || productBean.getBusiness() == null) {
            RMToastUtils.showToast("商品信息缺失");
            finish();
            return;
        }
        // Gallery work is skipped while the activity is closing, but the text fields below are
        // still set.
        if (!isFinishing() && !isDestroyed()) {
            // Puts the main image in front of the spec images so that index 0 is the cover shown
            // large; the insert goes into the bean's own list.
            productBean.getSpecs().getImage().add(0, productBean.getImage());
            // After the insert the list holds at least one entry, so this branch is the one
            // normally taken.
            if (productBean.getSpecs().getImage().size() > 0) {
                iv_showBig.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(HttpUrls.URL_ROOT + productBean.getSpecs().getImage().get(0))
                        .into(iv_showBig);
            } else {
                iv_showBig.setVisibility(View.GONE);
            }
            ll_show.setVisibility(productBean.getSpecs().getImage().size() > 0 ? View.VISIBLE : View.GONE);
            // Clears thumbnails from any earlier call, then adds one 60dp square with an 8dp right
            // margin for each image.
            ll_show.removeAllViews();
            for (int i = 0; i < productBean.getSpecs().getImage().size(); i++) {
                // Effectively final copy of the loop index, so the lambda can capture it.
                int finalI = i;
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60));
                params.setMargins(0, 0, DisplayUtils.dp2px(8), 0);
                imageView.setLayoutParams(params);
                Glide.with(mContext).load(HttpUrls.URL_ROOT + productBean.getSpecs().getImage().get(i))
                        .into(imageView);
                imageView.setOnClickListener(v -> {
                    // Tapping thumbnail i shows entry i in the large view; for example, the third
                    // thumbnail loads list entry 2.
                    logoPosition = finalI;
                    Glide.with(mContext).load(HttpUrls.URL_ROOT + productBean.getSpecs().getImage().get(logoPosition))
                            .into(iv_showBig);
                });
                ll_show.addView(imageView);
            }
        }
        tv_title.setText(productBean.getTitle());
        tv_des.setText(productBean.getSpecs().getDescription());
        // The price is compared as text: exactly "0.00" shows the negotiable-price label, and
        // anything else, for example "12.50", shows "¥ 12.50".
        tv_price.setText(!"0.00".equals(productBean.getSpecs().getPrice()) ? "¥ " + productBean.getSpecs().getPrice() : "价格面议");
        // Freight is shown as a range, for example "¥ 5 - ¥ 20".
        tv_freight.setText("¥ " + productBean.getMin_freight() + " - " + "¥ " + productBean.getMax_freight());
        tv_count.setText("剩余 " + productBean.getSpecs().getNumber());
        // 补全图片地址，图片宽度铺满，屏蔽原有字号样式
        String htmlData = productBean.getContent()
                .replace("src=\"/uploads/", "src=\"https://www.drone-store.example/uploads/")
                .replace("width: auto !important;", "width: 100%;")
                .replace("font-size","???");
        // The base URL is null, so images depend on the src rewrite above to carry a full host.
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        tv_companyTitle.setText(productBean.getBusiness().getTitle());
        tv_companyDes.setText(productBean.getBusiness().getDescription());
        // Replaces the grid's data with this product's related products.
        mAdapter.setNewData(productBean.getProductList());
    }

    private void getProductDetail() {
        // On error only the dialog is hidden, which leaves productBean null, so the cart, buy and
        // share buttons stay inert.
        ShopDataObtainer.getProductDetail(mContext, id)
                .subscribe(new RMObserver<ProductDetailBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ProductDetailBean bean) {
                        productBean = bean;
                        // updateUI may call finish() when specs or business is missing; the dialog
                        // is hidden afterwards in either case.
                        updateUI();
                        hideLoadingDialog();
                    }
                });
    }

    private void addShoppingCar(int count) {
        // Sends the product id, the current spec id and the chosen count; it is reached only from
        // onAdd, after the dialog was opened on a loaded product.
        ShopDataObtainer.addShopCar(mContext, id, productBean.getSpecs().getId(), count)
                .subscribe(new RMObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        RMToastUtils.showToast("加入购物车失败，请重试");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        RMToastUtils.showToast("已成功加入购物车");
                        hideLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.tv_addShopCar, R.id.tv_customerService, R.id.tv_gotoBuy, R.id.tv_share, R.id.iv_shoppingCar})
    public void onClick(View view) {
        Intent intent;
        AddShoppingCarDialog buyCarDialog;
        // Cart, buy and share need the product: before it has loaded, or after its load failed,
        // they do nothing.
        if (productBean == null && (view.getId() == R.id.tv_addShopCar || view.getId() == R.id.tv_gotoBuy || view.getId() == R.id.tv_share)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_search:
                startActivity(WebSearchActivity.class);
                break;
            case R.id.tv_addShopCar:
                // Zero stock shows a toast instead of opening the quantity dialog.
                if (productBean.getSpecs().getNumber() == 0) {
                    RMToastUtils.showToast("暂无库存");
                    return;
                }
                buyCarDialog = new AddShoppingCarDialog(this,
                        productBean.getImage(),
                        productBean.getTitle(),
                        productBean.getSpecs().getPrice(),
                        0
                );
                buyCarDialog.setOnAddClickListener(this);
                buyCarDialog.show();
                break;
            case R.id.tv_customerService:
                intent = new Intent();
                // The customer-service chat page opens in the in-app WebActivity through its "url"
                // extra.
                intent.putExtra("url", "https://wo.lulukefu.com/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=4&groupid=0&special=6&theme=7571f9");
                intent.setClass(mContext, WebActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_gotoBuy:
                if (productBean.getSpecs().getNumber() == 0) {
                    RMToastUtils.showToast("暂无库存");
                    return;
                }
                buyCarDialog = new AddShoppingCarDialog(this,
                        productBean.getImage(),
                        productBean.getTitle(),
                        productBean.getSpecs().getPrice(),
                        1
                );
                buyCarDialog.setOnAddClickListener(this);
                buyCarDialog.show();
                break;
            case R.id.tv_share:
                // Shares the site root, the product id, title and description, and the absolute
                // cover image URL.
                ShareUtil.miniProgramShare(
                        HttpUrls.URL_ROOT,
                        productBean.getId(),
                        productBean.getTitle(),
                        productBean.getDescription(),
                        HttpUrls.URL_ROOT + productBean.getImage());
                break;
            case R.id.iv_shoppingCar:
                // The cart screen requires login; otherwise the login chooser opens with a prompt.
                if (!UserEntry.isUserLogin()) {
                    startActivity(LoginSelectActivity.class);
                    RMToastUtils.showToast("请先登录");
                    return;
                }
                startActivity(ShoppingCarActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Opens a new detail screen for the tapped related product; initData reads this "id"
        // extra.
        intent.putExtra("id", mAdapter.getData().get(position).getId());
        intent.setClass(mContext, ProductDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAdd(int count, int type) {
        // Login is checked when the choice is confirmed, not when the dialog opens, so a
        // logged-out user can still pick a quantity first.
        if (!UserEntry.isUserLogin()) {
            startActivity(LoginSelectActivity.class);
            RMToastUtils.showToast("请先登录");
            return;
        }
        // 0：加入购物车，其他：立即购买
        if (type == 0) {
            addShoppingCar(count);
        } else {
            // Only buy-now checks the count against stock here; for example, count 5 with stock 3
            // stops with a toast. Add-to-cart sends the count as is.
            if (count > productBean.getSpecs().getNumber()) {
                RMToastUtils.showToast("库存不足，请重新选择数量");
                return;
            }
            Intent intent = new Intent();
            // entryType 0, together with the count, product id and spec id, is what
            // ConfirmOrderActivity receives for this order.
            intent.putExtra("entryType", 0);
            intent.putExtra("productNum", count);
            intent.putExtra("productId", productBean.getId());
            intent.putExtra("productSpecsId", productBean.getSpecs().getId());
            intent.setClass(mContext, ConfirmOrderActivity.class);
            startActivity(intent);
        }
    }
}

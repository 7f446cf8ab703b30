// Stand-in for the app's API server: the ShopDataObtainer calls (product, cart, orders, addresses).
package apiserver;

import static apiserver.ApiServer.refuse;
import static apiserver.Store.amount;
import static apiserver.Store.money;
import static apiserver.Store.obj;
import static apiserver.Store.page;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Product detail, cart, addresses and orders of the logged-in user. Order status: 1 待付款,
 * 2 待发货, 3 已发货, 4 已完成, 5 已取消, 6 交易关闭. Refund (is_refund): 0 none, 1 waiting,
 * 3 refused, 4 refunded. Pay signs never mark an order paid; see ApiServer.payOrder.
 */
class ShopApi {

    /** Key of the stand-in WeChat sign. */
    private final String signKey = UUID.randomUUID().toString();
    private final Store s;

    ShopApi(Store s) {
        this.s = s;
    }

    void register(Map<String, ApiServer.Route> r) {
        r.put("index/article_goods_find", this::productDetail);
        r.put("cart/myCart", this::cartList);
        r.put("cart/insertCart", this::cartAdd);
        r.put("Cart/changeCart", this::cartChange);
        r.put("Cart/delCart", this::cartDelete);
        r.put("address/myAddress", this::addressList);
        r.put("address/insertAddress", q -> saveAddress(q, false));
        r.put("address/updateAddress", q -> saveAddress(q, true));
        r.put("order/confirmOrder", q -> productOrder(q, false));
        r.put("Order/createOrder", q -> productOrder(q, true));
        r.put("order/confirmCartOrder", q -> cartOrder(q, false));
        r.put("order/createCartOrder", q -> cartOrder(q, true));
        r.put("order/myOrderList", this::orderList);
        r.put("order/orderDetail", this::orderDetail);
        r.put("order/operationOrder", this::operate);
        r.put("order/updateAddress", this::orderAddress);
        r.put("order/applyRefund", this::applyRefund);
        r.put("Wx/wx_pay", this::wechatSign);
        r.put("ali/ali_pay", this::aliSign);
    }

    // ---------------- product ----------------

    private static String price(Store.Product p) {
        return money(amount(p.spec.price));
    }

    private Object productDetail(ApiServer.Req q) {
        Store.Product p = s.product(q.lng("article_goods_id", 0));
        if (p == null) {
            throw refuse("商品不存在");
        }
        Store.Exhibitor e = s.exhibitorByAdmin(p.admin_id);
        List<Object> related = new ArrayList<>();
        for (Store.Product other : s.products) {
            if (other.admin_id == p.admin_id && other.id != p.id) {
                related.add(InfoApi.productItem(other));
            }
        }
        Store.Spec sp = p.spec;
        return obj("id", p.id, "title", p.title, "description", p.description, "product_type", p.product_type,
                "image", p.image, "content", p.content, "product_catalog", p.product_catalog, "createtime", p.createtime,
                "min_freight", money(amount(p.min_freight)), "max_freight", money(amount(p.max_freight)),
                "freight", money(amount(p.freight)),
                "specs", obj("id", sp.id, "article_goods_id", p.id, "image", sp.images, "name", sp.name, "specs", sp.specs,
                        "product_materia", sp.product_materia, "description", sp.description, "price", price(p),
                        "url", sp.url, "number", sp.number),
                "business", e == null ? null : obj("title", e.title, "description", e.description),
                "product_list", related);
    }

    /** The product of goods id and spec id, if it can be bought. */
    private Store.Product goods(ApiServer.Req q) {
        Store.Product p = s.product(q.lng("goods_id", 0));
        if (p == null) {
            throw refuse("商品不存在");
        }
        if (p.spec.id != q.lng("goods_spec_id", 0)) {
            throw refuse("商品规格不存在");
        }
        if (p.spec.price.isEmpty()) {
            throw refuse("该商品价格面议，请联系商家");
        }
        return p;
    }

    private static void checkStock(Store.Product p, int num) {
        if (num < 1) {
            throw refuse("购买数量错误");
        }
        if (num > p.spec.number) {
            throw refuse("库存不足");
        }
    }

    // ---------------- cart ----------------

    private Object cartList(ApiServer.Req q) {
        Store.User u = q.user();
        List<Object> list = new ArrayList<>();
        for (int i = s.cart.size() - 1; i >= 0; i--) {
            Store.CartItem c = s.cart.get(i);
            Store.Product p = s.product(c.goods_id);
            if (c.user_id == u.id) {
                list.add(obj("id", c.id, "image", p.image, "title", p.title, "price", price(p), "num", c.num));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object cartAdd(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Product p = goods(q);
        int num = q.integer("num", 0);
        Store.CartItem row = null;
        for (Store.CartItem c : s.cart) {
            if (c.user_id == u.id && c.goods_id == p.id) {
                row = c;
            }
        }
        checkStock(p, num < 1 ? num : num + (row == null ? 0 : row.num));
        if (row == null) {
            row = new Store.CartItem();
            row.id = s.newId();
            row.user_id = u.id;
            row.goods_id = p.id;
            s.cart.add(row);
        }
        row.num += num;
        q.msg = "加入购物车成功";
        return "";
    }

    private Store.CartItem cartRow(Store.User u, long id) {
        for (Store.CartItem c : s.cart) {
            if (c.id == id && c.user_id == u.id) {
                return c;
            }
        }
        throw refuse("购物车商品不存在");
    }

    /** The user's cart rows of "id--id" text. */
    private List<Store.CartItem> cartRows(Store.User u, String ids) {
        List<Store.CartItem> rows = new ArrayList<>();
        for (String id : ids.split("--")) {
            try {
                rows.add(cartRow(u, Long.parseLong(id.trim())));
            } catch (NumberFormatException e) {
                throw refuse("购物车商品不存在");
            }
        }
        return rows;
    }

    private Object cartChange(ApiServer.Req q) {
        Store.User u = q.user();
        if (!q.str("type").equals("change")) {
            throw refuse("操作类型错误");
        }
        Store.CartItem c = cartRow(u, q.lng("cart_id", 0));
        int num = q.integer("num", 0);
        if (num > 99) {
            throw refuse("购买数量错误");
        }
        checkStock(s.product(c.goods_id), num);
        c.num = num;
        q.msg = "修改成功";
        return "";
    }

    private Object cartDelete(ApiServer.Req q) {
        Store.User u = q.user();
        s.cart.removeAll(cartRows(u, q.need("cart_id", "请选择要删除的商品")));
        q.msg = "删除成功";
        return "";
    }

    // ---------------- addresses ----------------

    private static Map<String, Object> addressItem(Store.Address a) {
        if (a == null) {
            a = new Store.Address();
        }
        return obj("id", a.id, "user_name", a.user_name, "phone", a.phone, "province", a.province, "city", a.city,
                "area", a.area, "address", a.address, "postal_code", a.postal_code, "is_default", a.is_default);
    }

    private List<Store.Address> addresses(Store.User u) {
        List<Store.Address> list = new ArrayList<>();
        for (Store.Address a : s.addresses) {
            if (a.user_id == u.id) {
                list.add(a);
            }
        }
        return list;
    }

    private Store.Address address(Store.User u, long id) {
        for (Store.Address a : addresses(u)) {
            if (a.id == id) {
                return a;
            }
        }
        throw refuse("地址不存在");
    }

    private Object addressList(ApiServer.Req q) {
        List<Store.Address> list = addresses(q.user());
        list.sort(Comparator.comparing((Store.Address a) -> a.is_default.equals("Y")).thenComparingLong(a -> a.id).reversed());
        List<Object> items = new ArrayList<>();
        for (Store.Address a : list) {
            items.add(addressItem(a));
        }
        return page(items, q.page(), q.pageSize());
    }

    /** Add or edit; is_default "Y" moves the default here, and a user's only address is the default. */
    private Object saveAddress(ApiServer.Req q, boolean edit) {
        Store.User u = q.user();
        Store.Address a = edit ? address(u, q.lng("address_id", 0)) : new Store.Address();
        String name = q.need("user_name", "请输入姓名");
        String phone = q.need("phone", "请输入手机号");
        String province = q.need("province", "请选择地区");
        String city = q.need("city", "请选择地区");
        String area = q.need("area", "请选择地区");
        String street = q.need("address", "请输入详细地址");
        a.user_name = name;
        a.phone = phone;
        a.province = province;
        a.city = city;
        a.area = area;
        a.address = street;
        a.postal_code = q.str("postal_code");
        a.is_default = q.str("is_default").equals("Y") ? "Y" : "N";
        if (!edit) {
            a.id = s.newId();
            a.user_id = u.id;
            s.addresses.add(a);
        }
        List<Store.Address> mine = addresses(u);
        if (a.is_default.equals("Y") || mine.size() == 1) {
            for (Store.Address other : mine) {
                other.is_default = other == a ? "Y" : "N";
            }
        }
        q.msg = edit ? "修改成功" : "添加成功";
        return "";
    }

    /**
     * The address of address_id. Creating an order needs one; confirming without one (0 or
     * missing) shows the user's default, or none.
     */
    private Store.Address pickAddress(ApiServer.Req q, Store.User u, boolean required) {
        long id = q.lng("address_id", 0);
        if (id != 0) {
            return address(u, id);
        }
        if (required) {
            throw refuse("请选择收货地址");
        }
        for (Store.Address x : addresses(u)) {
            if (x.is_default.equals("Y")) {
                return x;
            }
        }
        return null;
    }

    // ---------------- orders ----------------

    private Store.OrderItem item(Store.Product p, int num) {
        Store.OrderItem i = new Store.OrderItem();
        i.goods_id = p.id;
        i.image = p.image;
        i.title = p.title;
        i.price = price(p);
        i.num = num;
        return i;
    }

    private static void consignee(Store.Order o, Store.Address a) {
        o.address_id = a.id;
        o.consignee_name = a.user_name;
        o.consignee_phone = a.phone;
        o.consignee_address = a.province + " " + a.city + " " + a.area + " " + a.address;
    }

    /** Stores an unpaid order and takes its quantities from stock. */
    private Map<String, Object> create(ApiServer.Req q, Store.User u, Store.Address a, List<Store.OrderItem> items, double freight, String message) {
        Store.Order o = new Store.Order();
        o.id = s.newId();
        o.user_id = u.id;
        o.createtime = Store.now();
        o.order_num = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + o.id;
        o.message = message;
        o.items = items;
        double total = freight;
        for (Store.OrderItem i : items) {
            total += amount(i.price) * i.num;
            s.product(i.goods_id).spec.number -= i.num;
        }
        o.freight = money(freight);
        o.total_price = money(total);
        consignee(o, a);
        s.orders.add(o);
        q.msg = "下单成功";
        return obj("id", o.id, "order_num", o.order_num, "price", o.total_price);
    }

    private Object productOrder(ApiServer.Req q, boolean create) {
        Store.User u = q.user();
        Store.Product p = goods(q);
        int num = q.integer("num", 0);
        checkStock(p, num);
        Store.Address a = pickAddress(q, u, create);
        double freight = amount(p.freight);
        if (create) {
            List<Store.OrderItem> items = new ArrayList<>();
            items.add(item(p, num));
            return create(q, u, a, items, freight, q.str("leaveing_message"));
        }
        return obj("address_info", addressItem(a), "goods_info", obj("image", p.image, "name", p.title, "price", price(p)),
                "total", money(amount(price(p)) * num + freight), "freight", money(freight));
    }

    /** Cart checkout; the freight is the sum of each product's freight. Creating empties those rows. */
    private Object cartOrder(ApiServer.Req q, boolean create) {
        Store.User u = q.user();
        List<Store.CartItem> rows = cartRows(u, q.need("cart_ids", "请选择商品"));
        Store.Address a = pickAddress(q, u, create);
        List<Store.OrderItem> items = new ArrayList<>();
        List<Object> goods = new ArrayList<>();
        double freight = 0;
        double total = 0;
        for (Store.CartItem c : rows) {
            Store.Product p = s.product(c.goods_id);
            checkStock(p, c.num);
            items.add(item(p, c.num));
            goods.add(obj("img", p.image, "title", p.title, "price", price(p), "num", c.num));
            freight += amount(p.freight);
            total += amount(price(p)) * c.num;
        }
        if (create) {
            Map<String, Object> order = create(q, u, a, items, freight, q.str("leaveing_message"));
            s.cart.removeAll(rows);
            return order;
        }
        return obj("address_info", addressItem(a), "good_list", goods, "total", money(total + freight), "freight", money(freight));
    }

    private Store.Order order(long userId, long orderId) {
        for (Store.Order o : s.orders) {
            if (o.id == orderId && (userId == 0 || o.user_id == userId) && !o.deleted) {
                return o;
            }
        }
        throw refuse("订单不存在");
    }

    private static List<Object> orderItems(Store.Order o) {
        List<Object> list = new ArrayList<>();
        for (Store.OrderItem i : o.items) {
            list.add(obj("image", i.image, "title", i.title, "price", i.price, "num", i.num));
        }
        return list;
    }

    /** status 0 or missing: all; otherwise only that status. */
    private Object orderList(ApiServer.Req q) {
        Store.User u = q.user();
        int status = q.integer("status", 0);
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Store.Order o = s.orders.get(i);
            if (o.user_id == u.id && !o.deleted && (status == 0 || o.status == status)) {
                list.add(obj("id", o.id, "status", o.status, "product_list", orderItems(o), "total_price", o.total_price,
                        "order_num", o.order_num, "logistics_company", o.logistics_company, "logistics_num", o.logistics_num,
                        "is_refund", o.is_refund));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object orderDetail(ApiServer.Req q) {
        Store.Order o = order(q.user().id, q.lng("order_id", 0));
        return obj("order_info", obj("status", String.valueOf(o.status), "message", o.message,
                        "consignee_name", o.consignee_name, "consignee_phone", o.consignee_phone,
                        "consignee_address", o.consignee_address, "freight", o.freight, "total_price", o.total_price,
                        "order_num", o.order_num, "createtime", o.createtime, "pay_time", o.pay_time,
                        "refund_explain", o.refund_explain, "is_refund", o.is_refund, "address_id", o.address_id,
                        "refund_update_time", o.refund_update_time, "refund_time", o.refund_time,
                        "refund_refuse_reason", o.refund_refuse_reason, "refund_reason", o.refund_reason,
                        "refund_num", o.refund_num),
                "product_list", orderItems(o));
    }

    /** cancel: only unpaid (gives the stock back); confirm: only shipped; delete: finished, cancelled or closed. */
    private Object operate(ApiServer.Req q) {
        Store.Order o = order(q.user().id, q.lng("order_id", 0));
        switch (q.str("type")) {
            case "cancel":
                if (o.status != 1) {
                    throw refuse("当前订单状态不能取消");
                }
                o.status = 5;
                for (Store.OrderItem i : o.items) {
                    s.product(i.goods_id).spec.number += i.num;
                }
                q.msg = "订单已取消";
                break;
            case "confirm":
                if (o.status != 3) {
                    throw refuse("当前订单状态不能确认收货");
                }
                o.status = 4;
                q.msg = "收货成功";
                break;
            case "delete":
                if (o.status < 4) {
                    throw refuse("当前订单状态不能删除");
                }
                if (o.is_refund == 1) {
                    throw refuse("退款处理中，不能删除");
                }
                o.deleted = true;
                q.msg = "订单已删除";
                break;
            default:
                throw refuse("操作类型错误");
        }
        return "";
    }

    private Object orderAddress(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Order o = order(u.id, q.lng("order_id", 0));
        if (o.status != 1) {
            throw refuse("订单已支付，不能修改地址");
        }
        consignee(o, address(u, q.lng("address_id", 0)));
        q.msg = "修改成功";
        return "";
    }

    /** Paid, shipped or finished orders without an open or finished refund. */
    private Object applyRefund(ApiServer.Req q) {
        Store.Order o = order(q.user().id, q.lng("order_id", 0));
        if (o.status < 2 || o.status > 4) {
            throw refuse("当前订单状态不能申请售后");
        }
        if (o.is_refund == 1) {
            throw refuse("退款申请处理中");
        }
        if (o.is_refund == 4) {
            throw refuse("订单已退款");
        }
        String reason = q.need("reason", "请选择退款原因");
        for (String path : q.str("files").split("--")) {
            if (!path.isEmpty() && s.picture(path) == null) {
                throw refuse("图片不存在，请重新上传");
            }
        }
        o.is_refund = 1;
        o.refund_reason = reason;
        o.refund_explain = q.str("explain");
        o.refund_refuse_reason = "";
        o.refund_time = Store.now();
        o.refund_update_time = o.refund_time;
        o.refund_num = "TK" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + o.id;
        q.msg = "申请成功";
        return "";
    }

    // ---------------- pay signs ----------------

    private Store.Order unpaid(ApiServer.Req q) {
        Store.Order o = order(q.user().id, q.lng("orderId", 0));
        if (o.status != 1) {
            throw refuse("订单状态不可支付");
        }
        return o;
    }

    private Object wechatSign(ApiServer.Req q) {
        Store.Order o = unpaid(q);
        String appId = "wx0000000000000000";
        String partnerId = "1900000000";
        // The prepay id is built from the order number, and the sign uses a random key made when
        // this object is created. WeChat Pay itself accepts only a prepay id from its own
        // unified-order call, signed under the merchant's key, so it would refuse these values.
        String prepayId = "wx" + o.order_num;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(Store.now());
        String text = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + signKey;
        return obj("appid", appId, "partnerid", partnerId, "prepayid", prepayId, "noncestr", nonce,
                "timestamp", timestamp, "package", "Sign=WXPay", "sign", md5(text));
    }

    private Object aliSign(ApiServer.Req q) {
        Store.Order o = unpaid(q);
        String subject = o.items.get(0).title + (o.items.size() > 1 ? "等" + o.items.size() + "件商品" : "");
        // Only the notify URL and the business content come back, with no app id, method,
        // timestamp or sign. Alipay's app payment needs a signed order string holding those
        // fields.
        return obj("notify_url", q.root + "result/ali/notify",
                "biz_content", obj("out_trade_no", o.order_num, "total_amount", o.total_price, "subject", subject,
                        "product_code", "QUICK_MSECURITY_PAY"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------- test hooks ----------------

    void pay(long orderId) {
        Store.Order o = order(0, orderId);
        if (o.status != 1) {
            throw refuse("订单不是待付款状态");
        }
        o.status = 2;
        o.pay_time = Store.now();
    }

    void ship(long orderId, String company, String number) {
        Store.Order o = order(0, orderId);
        if (o.status != 2) {
            throw refuse("订单不是待发货状态");
        }
        o.status = 3;
        o.logistics_company = company;
        o.logistics_num = number;
    }

    /** Agreed: refunded (4) and the order closed (6); refused: 3 with the reason. */
    void settleRefund(long orderId, boolean agree, String reason) {
        Store.Order o = order(0, orderId);
        if (o.is_refund != 1) {
            throw refuse("没有待处理的退款");
        }
        o.is_refund = agree ? 4 : 3;
        o.refund_refuse_reason = agree ? "" : reason;
        o.refund_update_time = Store.now();
        if (agree) {
            o.status = 6;
        }
    }
}

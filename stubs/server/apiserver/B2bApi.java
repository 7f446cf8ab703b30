// Stand-in for the app's API server: the BTOBDataObtainer calls (pre-registration, meeting bookings).
package apiserver;

import static apiserver.ApiServer.refuse;
import static apiserver.Store.obj;
import static apiserver.Store.page;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Personal center and pre-registration (company status: -1 nothing filed or only saved, 0 in
 * review, 1 approved, 2 refused), categories and common words, and meeting bookings with
 * exhibitors (order_add) or approved professionals (order_user_add). Booking status: 0 waiting
 * for review, 1 approved, 2 refused. In a booking row, order_type 3 means the other party is an
 * exhibitor and 1 a professional audience.
 */
class B2bApi {

    private final Store s;

    B2bApi(Store s) {
        this.s = s;
    }

    void register(Map<String, ApiServer.Route> r) {
        r.put("user/index", this::center);
        r.put("user/user_information_add", this::preRegister);
        r.put("index/product_category_list", this::categories);
        r.put("index/subscribe_common_wordslist", q -> words(s.subscribe_words));
        r.put("index/reject_common_wordslist", q -> words(s.reject_words));
        r.put("order/subscribeList", this::meetList);
        r.put("order/subscribeDetails", this::meetDetails);
        r.put("order/subscribe_time_list", this::slots);
        r.put("order/order_add", q -> book(q, true));
        r.put("order/order_user_add", q -> book(q, false));
        r.put("order/order_list", this::myBookings);
        r.put("order/order_examine_list", this::toReview);
        r.put("order/order_examine_find", this::reviewDetail);
        r.put("order/order_examine_add", this::examine);
    }

    // ---------------- personal center, pre-registration ----------------

    private Object center(ApiServer.Req q) {
        Store.User u = q.user();
        return obj("company_info", Store.GSON.toJsonTree(u.company), "user_info", obj("username", u.username),
                "qr_code", u.company.status == 1 ? "qrcode/" + u.id + ".png" : "");
    }

    /** The pass image of an approved account ("qrcode/&lt;id&gt;.png"), or null. */
    byte[] qrCode(String path) {
        try {
            Store.User u = s.userById(Long.parseLong(path.substring("qrcode/".length(), path.length() - ".png".length())));
            return u != null && u.company.status == 1 ? Store.placeholder(new Color(0x222222)) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Copies the sent company fields. A professional (user_type 1) commits with status=0 and saves
     * without it; the other forms have no save, so each submit commits. A commit puts it in review.
     */
    private Object preRegister(ApiServer.Req q) {
        Store.User u = q.user();
        boolean commit = u.user_type != 1 || q.has("status");
        Store.Company c = Store.GSON.fromJson(Store.GSON.toJson(u.company), Store.Company.class);
        try {
            for (Field f : Store.Company.class.getDeclaredFields()) {
                String name = f.getName();
                if (!q.has(name) || name.equals("status") || name.equals("remarks")) {
                    continue;
                }
                if (f.getType() == String.class) {
                    f.set(c, q.str(name));
                } else if (f.getType() == long.class) {
                    f.setLong(c, q.lng(name, 0));
                } else {
                    f.setInt(c, q.integer(name, 0));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (commit) {
            if (c.contacts_name.trim().isEmpty()) {
                throw refuse("请输入姓名");
            }
            if (!c.contacts_tel.matches("1\\d{10}")) {
                throw refuse("手机号码格式错误");
            }
            if (u.user_type == 1 && c.title.trim().isEmpty()) {
                throw refuse("请输入企业名称");
            }
            c.status = 0;
            c.remarks = "";
        }
        u.company = c;
        q.msg = commit ? "提交成功，请等待审核" : "保存成功";
        return "";
    }

    /** Test hook: approve or refuse the pre-registration in review. */
    void review(String phone, boolean pass, String remarks) {
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw refuse("账号不存在");
        }
        if (u.company.status != 0) {
            throw refuse("没有待审核的预登记");
        }
        u.company.status = pass ? 1 : 2;
        u.company.remarks = pass ? "" : remarks;
    }

    private List<Object> categoryTree() {
        List<Object> list = new ArrayList<>();
        for (Store.Category c : s.categories) {
            List<Object> children = new ArrayList<>();
            for (Store.Child ch : c.children) {
                children.add(obj("id", ch.id, "name", ch.name));
            }
            list.add(obj("name", c.name, "children", children));
        }
        return list;
    }

    private Object categories(ApiServer.Req q) {
        List<Object> nationalities = new ArrayList<>();
        for (String n : s.nationalities) {
            nationalities.add(obj("nationality_name", n));
        }
        return obj("nationality_list", nationalities, "type_list", categoryTree());
    }

    private static Object words(List<Store.Word> words) {
        List<Object> list = new ArrayList<>();
        for (Store.Word w : words) {
            list.add(obj("id", w.id, "name", w.name));
        }
        return list;
    }

    // ---------------- whom to meet ----------------

    /** A B2B user: logged in, not a plain audience account. */
    private static Store.User member(ApiServer.Req q) {
        Store.User u = q.user();
        if (u.user_type == 0) {
            throw refuse("对不起，您暂无权限进入！");
        }
        return u;
    }

    private List<Store.User> professionals() {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : s.users) {
            if (u.user_type == 1 && u.company.status == 1) {
                list.add(u);
            }
        }
        return list;
    }

    /** type "business": exhibitors; otherwise approved professional audiences other than the caller. */
    private Object meetList(ApiServer.Req q) {
        Store.User me = member(q);
        List<Object> list = new ArrayList<>();
        if (q.str("type").equals("business")) {
            for (Store.Exhibitor e : s.exhibitors) {
                list.add(InfoApi.exhibitorItem(e));
            }
        } else {
            for (Store.User u : professionals()) {
                if (u != me) {
                    list.add(obj("id", u.id, "image", u.company.image, "title", u.company.title, "title_jc", u.company.title_jc));
                }
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Store.Exhibitor exhibitor(long id) {
        Store.Exhibitor e = s.exhibitor(id);
        if (e == null) {
            throw refuse("预约对象不存在");
        }
        return e;
    }

    private Store.User professional(long id) {
        Store.User u = s.userById(id);
        if (u == null || !professionals().contains(u)) {
            throw refuse("预约对象不存在");
        }
        return u;
    }

    private Object meetDetails(ApiServer.Req q) {
        member(q);
        if (q.str("type").equals("business")) {
            Store.Exhibitor e = exhibitor(q.lng("id", 0));
            List<Object> subsidiaries = new ArrayList<>();
            for (Store.Subsidiary sub : e.subsidiaries) {
                subsidiaries.add(obj("id", sub.id, "title", sub.title));
            }
            return obj("title", e.title, "subsidiary_list", subsidiaries, "booth_list", e.booths, "product_type_list", categoryTree());
        }
        Store.User u = professional(q.lng("id", 0));
        return obj("title", u.company.title, "subsidiary_list", new ArrayList<>(), "booth_list", new ArrayList<>(),
                "product_type_list", categoryTree());
    }

    /** A slot is taken when either side already has a waiting or approved booking in it. */
    private boolean busy(Store.User booker, boolean business, long targetId, long slotId) {
        for (Store.Booking b : s.bookings) {
            if (b.status != 2 && b.slot_id == slotId
                    && ((b.business == business && b.target_id == targetId) || b.user_id == booker.id
                    || (!business && b.user_id == targetId) || (!b.business && b.target_id == booker.id)
                    || (b.business && booker.exhibitor_id != 0 && b.target_id == booker.exhibitor_id))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> slotItem(Store.Slot t, boolean usable) {
        return obj("id", t.id, "subscribe_date", t.subscribe_date, "subscribe_start_time", t.subscribe_start_time,
                "subscribe_end_time", t.subscribe_end_time, "can_used", usable ? 1 : 0);
    }

    private Object slots(ApiServer.Req q) {
        Store.User me = member(q);
        boolean business = q.str("type").equals("business");
        long id = business ? exhibitor(q.lng("id", 0)).id : professional(q.lng("id", 0)).id;
        List<Object> list = new ArrayList<>();
        for (Store.Slot t : s.slots) {
            list.add(slotItem(t, !busy(me, business, id, t.id)));
        }
        return list;
    }

    private Object book(ApiServer.Req q, boolean business) {
        Store.User me = member(q);
        if (me.company.status != 1) {
            throw refuse("请先完成预登记并通过审核");
        }
        long target = business ? exhibitor(q.lng("cover_admin_id", 0)).id : professional(q.lng("cover_user_id", 0)).id;
        if (business ? target == me.exhibitor_id : target == me.id) {
            throw refuse("不能预约自己");
        }
        Store.Booking b = new Store.Booking();
        b.product_type = q.need("product_type", "请选择产品及服务类别");
        b.reason = q.need("reason", "请输入或选择预约原因");
        Store.Slot slot = s.slot(q.lng("subscribe_time_id", 0));
        if (slot == null) {
            throw refuse("请选择预约时间");
        }
        if (busy(me, business, target, slot.id)) {
            throw refuse("该时段不可预约");
        }
        b.id = s.newId();
        b.user_id = me.id;
        b.target_id = target;
        b.business = business;
        b.slot_id = slot.id;
        b.zhanwei = q.str("zhanwei");
        s.bookings.add(b);
        q.msg = "预约成功";
        return "";
    }

    // ---------------- booking lists and review ----------------

    private boolean isTarget(Store.Booking b, Store.User u) {
        return b.business ? u.exhibitor_id != 0 && b.target_id == u.exhibitor_id : b.target_id == u.id;
    }

    /** A booking row as the viewer sees it: the other party's title, logo and kind. */
    private Map<String, Object> bookingItem(Store.Booking b, Store.User viewer) {
        Store.Exhibitor e = null;
        Store.User other = null;
        if (b.user_id != viewer.id) {
            other = s.userById(b.user_id);
            e = other == null ? null : s.exhibitor(other.exhibitor_id);
        } else if (b.business) {
            e = s.exhibitor(b.target_id);
        } else {
            other = s.userById(b.target_id);
        }
        String title = e != null ? e.title : other == null ? "已注销用户"
                : other.company.title.isEmpty() ? other.username : other.company.title;
        Map<String, Object> info = e != null ? obj("image", e.image, "supply_demand_type", e.supply_demand_type)
                : obj("image", other == null ? "" : other.company.image,
                "supply_demand_type", other == null ? 0 : other.company.supply_demand_type);
        Store.Slot slot = s.slot(b.slot_id);
        return obj("id", b.id, "status", b.status, "business_title", title, "order_type", e != null ? 3 : 1,
                "subscribe_user_info", info, "subscribe_person_user_info", info,
                "subscribe_info", slot == null ? null : slotItem(slot, false), "address", b.zhanwei, "reason", b.reason,
                "product_type_list", s.categoryNames(b.product_type));
    }

    private Object bookingPage(ApiServer.Req q, Store.User u, boolean mine) {
        List<Object> list = new ArrayList<>();
        for (int i = s.bookings.size() - 1; i >= 0; i--) {
            Store.Booking b = s.bookings.get(i);
            if (mine ? b.user_id == u.id : isTarget(b, u)) {
                list.add(bookingItem(b, u));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object myBookings(ApiServer.Req q) {
        return bookingPage(q, q.user(), true);
    }

    private Object toReview(ApiServer.Req q) {
        return bookingPage(q, q.user(), false);
    }

    private Store.Booking booking(ApiServer.Req q, Store.User u, boolean reviewerOnly) {
        for (Store.Booking b : s.bookings) {
            if (b.id == q.lng("order_id", 0) && (isTarget(b, u) || (!reviewerOnly && b.user_id == u.id))) {
                return b;
            }
        }
        throw refuse("预约不存在");
    }

    private Object reviewDetail(ApiServer.Req q) {
        Store.User u = q.user();
        return bookingItem(booking(q, u, false), u);
    }

    /** status 1 approves, 2 refuses (remarks required); only a waiting booking can be reviewed. */
    private Object examine(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Booking b = booking(q, u, true);
        int status = q.integer("status", 0);
        if (status != 1 && status != 2) {
            throw refuse("审核状态错误");
        }
        if (b.status != 0) {
            throw refuse("该预约已处理");
        }
        if (status == 2) {
            q.need("remarks", "请输入拒绝原因");
        }
        b.status = status;
        q.msg = "审核成功";
        return "";
    }
}

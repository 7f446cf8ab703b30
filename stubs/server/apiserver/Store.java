// Stand-in for the app's API server: its in-memory state, seeded from apiserver/seed.json.
package apiserver;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * All state of one server. The seed file's keys are the field names below; the runtime lists
 * start empty. Callers lock on the instance.
 */
class Store {

    static final Gson GSON = new Gson();

    // ---------------- seed ----------------
    /** Seed picture path to the colour of its placeholder PNG. */
    Map<String, String> pictures = new HashMap<>();
    List<User> users = new ArrayList<>();
    List<Exhibitor> exhibitors = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Cloud> clouds = new ArrayList<>();
    List<Partner> partners = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<String> nationalities = new ArrayList<>();
    List<Word> subscribe_words = new ArrayList<>();
    List<Word> reject_words = new ArrayList<>();
    List<Slot> slots = new ArrayList<>();
    List<Tech> technologies = new ArrayList<>();
    List<Demand> demands = new ArrayList<>();
    List<Page> pages = new ArrayList<>();
    Map<String, Page> agreements = new HashMap<>();

    // ---------------- runtime ----------------
    /** "phone|event" to the code last sent for it. */
    Map<String, String> smsCodes = new HashMap<>();
    /** phone to the code last sent to it, any event. */
    Map<String, String> lastSms = new HashMap<>();
    Map<String, byte[]> uploads = new HashMap<>();
    List<Contact> contacts = new ArrayList<>();
    List<CartItem> cart = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Booking> bookings = new ArrayList<>();
    long lastId = 100000;

    static class Company {
        /** -1 nothing filed or only saved, 0 in review, 1 approved, 2 refused. */
        int status = -1;
        String title = "", title_jc = "", contacts_name = "", contacts_tel = "", contacts_position = "",
                contacts_mailbox = "", contacts_id_card = "", contacts_start_off = "", contacts_nationality = "",
                remarks = "", image = "", address = "", tel = "", official_website = "", content = "",
                product_type = "";
        long province_id, city_id;
        int supply_demand_type;
    }

    static class User {
        long id, exhibitor_id;
        /** 0 audience, 1 professional audience, 2 exhibitor account. */
        int user_type;
        String phone = "", password = "", username = "", nickname = "", avatar = "";
        String token;
        Company company = new Company();
    }

    static class Subsidiary {
        long id;
        String title = "";
    }

    static class Exhibitor {
        long id, admin_id;
        int is_recommend, is_up_cloud, supply_demand_type;
        String title = "", title_jc = "", image = "", business_image = "", description = "", address = "";
        List<String> types = new ArrayList<>();
        /** Goods types offered: 0 products, 1 training, 2 rental. */
        List<Integer> goods_types = new ArrayList<>();
        /** Query tab categories: 1 整机, 2 零部件, 3 行业应用, 4 配套服务. */
        List<Integer> tags = new ArrayList<>();
        List<Subsidiary> subsidiaries = new ArrayList<>();
        List<String> booths = new ArrayList<>();
    }

    static class Spec {
        long id;
        int number;
        /** "" means 价格面议. */
        String name = "", specs = "", product_materia = "", description = "", price = "", url = "";
        List<String> images = new ArrayList<>();
    }

    static class Product {
        long id, admin_id, createtime;
        int type, is_recommend;
        String title = "", description = "", product_type = "", image = "", content = "", product_catalog = "",
                min_freight = "0", max_freight = "0", freight = "0";
        Spec spec = new Spec();
    }

    static class News {
        long id, navigation_id;
        String title = "", image = "", release_time = "", content = "";
    }

    static class Cloud {
        long id;
        String name = "", image = "", url = "";
    }

    static class Partner {
        long id;
        String image = "", url = "";
    }

    static class Banner {
        int click_flag;
        String type = "", banner_image = "", link_url = "";
    }

    static class Child {
        long id;
        String name = "";
    }

    static class Category {
        String name = "";
        List<Child> children = new ArrayList<>();
    }

    static class Word {
        long id;
        String name = "";
    }

    static class Slot {
        long id;
        String subscribe_date = "", subscribe_start_time = "", subscribe_end_time = "";
    }

    static class Page {
        long id;
        String title = "", content = "";
    }

    static class Comment {
        long id, user_id, createtime;
        String content = "";
    }

    static class Tech {
        long id, user_id, createtime;
        String title = "", content = "";
        List<String> pics = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Set<Long> likes = new HashSet<>();
        Set<Long> collects = new HashSet<>();
    }

    static class Demand {
        long id, createtime;
        /** 1 供应, 2 需求, 3 合作, 4 投资, 5 其他. */
        int type;
        String project_name = "", product_type = "", business_name = "", contacts_name = "", contacts_tel = "",
                address = "", content = "";
        List<Comment> comments = new ArrayList<>();
    }

    static class Contact {
        String user_name, phone, content;
    }

    static class CartItem {
        long id, user_id, goods_id;
        int num;
    }

    static class Address {
        long id, user_id;
        String user_name = "", phone = "", province = "", city = "", area = "", address = "", postal_code = "",
                is_default = "N";
    }

    static class OrderItem {
        long goods_id;
        int num;
        String image, title, price;
    }

    static class Order {
        long id, user_id, address_id, createtime, pay_time, refund_time, refund_update_time;
        /** 1 待付款, 2 待发货, 3 已发货, 4 已完成, 5 已取消, 6 交易关闭. */
        int status = 1;
        /** 0 none, 1 waiting, 2 agreed, 3 refused, 4 refunded, 5 failed. */
        int is_refund;
        boolean deleted;
        String order_num = "", message = "", consignee_name = "", consignee_phone = "", consignee_address = "",
                freight = "0.00", total_price = "0.00", logistics_company = "", logistics_num = "",
                refund_reason = "", refund_explain = "", refund_num = "", refund_refuse_reason = "";
        List<OrderItem> items = new ArrayList<>();
    }

    static class Booking {
        long id, user_id, target_id, slot_id;
        /** true when the target is an exhibitor (order_add), false for a professional (order_user_add). */
        boolean business;
        /** 0 waiting for review, 1 approved, 2 refused. */
        int status;
        String product_type = "", reason = "", zhanwei = "";
    }

    /** Reads the seed from the class path resource apiserver/seed.json. */
    static Store load() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("apiserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("apiserver/seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, Store.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    long newId() {
        return ++lastId;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------- look-ups ----------------

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    Exhibitor exhibitor(long id) {
        for (Exhibitor e : exhibitors) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    Exhibitor exhibitorByAdmin(long adminId) {
        for (Exhibitor e : exhibitors) {
            if (e.admin_id == adminId) {
                return e;
            }
        }
        return null;
    }

    Product product(long id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Tech tech(long id) {
        for (Tech t : technologies) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Slot slot(long id) {
        for (Slot s : slots) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The category child names of "id,id" text; a part that is no child id is kept as it is. */
    List<String> categoryNames(String idList) {
        List<String> names = new ArrayList<>();
        for (String part : idList.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            String name = p;
            for (Category c : categories) {
                for (Child ch : c.children) {
                    if (String.valueOf(ch.id).equals(p)) {
                        name = ch.name;
                    }
                }
            }
            names.add(name);
        }
        return names;
    }

    /** The bytes served for path: an uploaded file, or the placeholder of a seed picture. */
    byte[] picture(String path) {
        byte[] bytes = uploads.get(path);
        if (bytes == null && pictures.containsKey(path)) {
            bytes = placeholder(Color.decode(pictures.get(path)));
            uploads.put(path, bytes);
        }
        return bytes;
    }

    /** A plain 96x96 PNG of one colour. */
    static byte[] placeholder(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------- JSON and value helpers ----------------

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** One page of items as {total, current_page, last_page, data}. */
    static Map<String, Object> page(List<?> items, int page, int size) {
        int total = items.size();
        int last = Math.max(1, (total + size - 1) / size);
        long from = Math.min((long) (page - 1) * size, total);
        long to = Math.min(from + size, total);
        return obj("total", total, "current_page", page, "last_page", last,
                "data", new ArrayList<>(items.subList((int) from, (int) to)));
    }

    static boolean contains(String text, String keyword) {
        return keyword.isEmpty() || (text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A money text as a number; "" or anything unreadable is 0. */
    static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

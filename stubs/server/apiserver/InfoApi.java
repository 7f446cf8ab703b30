// Stand-in for the app's API server: the InfoDataObtainer calls (news, exhibitors, search, exchange).
package apiserver;

import static apiserver.ApiServer.escape;
import static apiserver.ApiServer.refuse;
import static apiserver.Store.contains;
import static apiserver.Store.obj;
import static apiserver.Store.page;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Home data, news, exhibitors and their goods, searches, the technology Q&amp;A and demands,
 * cloud exhibitions and picture upload.
 */
class InfoApi {

    private final Store s;

    InfoApi(Store s) {
        this.s = s;
    }

    void register(Map<String, ApiServer.Route> r) {
        r.put("index/getIndex", this::banners);
        r.put("index/newsList", this::newsList);
        r.put("index/businessList", this::exhibitorList);
        r.put("index/businessDetails", this::exhibitorDetails);
        r.put("index/insertContact", this::contact);
        r.put("index/articleGoodsList", this::goodsList);
        r.put("index/indexSearch", this::homeSearch);
        r.put("index/downProduct", this::queryProducts);
        r.put("index/website", this::website);
        r.put("index/search", this::webSearch);
        r.put("index/onlineList", this::clouds);
        r.put("common/uploadPic", this::upload);
        r.put("technology/technologyList", this::techList);
        r.put("technology/fabulous", q -> toggle(q, true));
        r.put("technology/likes", q -> toggle(q, false));
        r.put("technology/add", this::techAdd);
        r.put("technology/find", this::techFind);
        r.put("technology/add_comment", this::techComment);
        r.put("technology/likes_list", this::myCollects);
        r.put("technology/comment_list", this::myAnswers);
        r.put("technology/my_list", this::myQuestions);
        r.put("Demand/list", this::demandList);
        r.put("Demand/find", this::demandFind);
        r.put("Demand/add", this::demandAdd);
        r.put("Demand/add_comment", this::demandComment);
    }

    // ---------------- home, news, exhibitors, goods ----------------

    private Object banners(ApiServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : s.banners) {
            if (q.str("type").isEmpty() || q.str("type").equals(b.type)) {
                list.add(obj("type", b.type, "banner_image", b.banner_image, "click_flag", b.click_flag, "link_url", q.url(b.link_url)));
            }
        }
        return obj("banners", list);
    }

    private List<Object> news(long navigationId) {
        List<Object> list = new ArrayList<>();
        for (Store.News n : s.news) {
            if (n.navigation_id == navigationId) {
                list.add(obj("image", n.image, "title", n.title, "release_time", n.release_time, "article_id", n.id));
            }
        }
        return list;
    }

    private Object newsList(ApiServer.Req q) {
        return page(news(q.lng("navigation_id", 0)), q.page(), q.pageSize());
    }

    static Map<String, Object> exhibitorItem(Store.Exhibitor e) {
        return obj("id", e.id, "image", e.image, "title", e.title, "title_jc", e.title_jc);
    }

    /** A product row with its listing time. */
    static Map<String, Object> productItem(Store.Product p) {
        return obj("id", p.id, "title", p.title, "image", p.image, "createtime", p.createtime);
    }

    private Object exhibitorList(ApiServer.Req q) {
        boolean recommended = q.integer("is_recommend", 0) == 1;
        int goodsType = q.has("article_goods_type") ? q.integer("article_goods_type", -1) : -1;
        int tag = q.integer("tags", 0);
        boolean cloud = q.integer("is_up_cloud", 0) > 0;
        List<Object> list = new ArrayList<>();
        for (Store.Exhibitor e : s.exhibitors) {
            if ((!recommended || e.is_recommend == 1) && (goodsType < 0 || e.goods_types.contains(goodsType))
                    && (tag <= 0 || e.tags.contains(tag)) && (!cloud || e.is_up_cloud == 1)) {
                list.add(exhibitorItem(e));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object exhibitorDetails(ApiServer.Req q) {
        Store.Exhibitor e = s.exhibitor(q.lng("business_id", 0));
        if (e == null) {
            throw refuse("展商不存在");
        }
        return obj("detail_bean", obj("admin_id", e.admin_id, "business_image", e.business_image, "title", e.title,
                "types", e.types, "description", e.description, "address", e.address));
    }

    private Object contact(ApiServer.Req q) {
        Store.Contact c = new Store.Contact();
        c.user_name = q.need("user_name", "请输入您的姓名");
        c.phone = q.need("phone", "请输入您的电话");
        c.content = q.need("content", "请简单描述您的请求");
        s.contacts.add(c);
        q.msg = "提交成功";
        return "";
    }

    private Object goodsList(ApiServer.Req q) {
        long adminId = q.lng("admin_id", 0);
        boolean recommended = q.integer("is_recommend", 0) == 1;
        int type = q.integer("type", -1);
        List<Object> list = new ArrayList<>();
        for (Store.Product p : s.products) {
            if ((adminId == 0 || p.admin_id == adminId) && (!recommended || p.is_recommend == 1) && (type < 0 || p.type == type)) {
                list.add(obj("id", p.id, "image", p.image, "title", p.title));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object queryProducts(ApiServer.Req q) {
        List<Object> recommended = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Store.Product p : s.products) {
            if (p.is_recommend == 1) {
                recommended.add(obj("id", p.id, "image", p.image, "title", p.title));
            }
            all.add(productItem(p));
        }
        return obj("recommend_list", recommended, "product_list", all);
    }

    private Object website(ApiServer.Req q) {
        List<Object> exhibitors = new ArrayList<>();
        for (Store.Exhibitor e : s.exhibitors) {
            if (e.is_recommend == 1) {
                exhibitors.add(exhibitorItem(e));
            }
        }
        List<Object> partners = new ArrayList<>();
        for (Store.Partner p : s.partners) {
            partners.add(obj("id", p.id, "image", p.image, "url", p.url));
        }
        List<Object> goods = new ArrayList<>();
        for (Store.Product p : s.products) {
            goods.add(productItem(p));
        }
        Map<String, Object> goodsPage = page(goods, q.page(), q.pageSize());
        return obj("news_bean", page(news(15), 1, 3), "partners_list", partners,
                "business_bean", obj("business_list", exhibitors),
                "product_bean", obj("product_list", goodsPage.get("data"), "current_page", goodsPage.get("current_page"),
                        "last_page", goodsPage.get("last_page")));
    }

    private Object clouds(ApiServer.Req q) {
        List<Object> list = new ArrayList<>();
        for (Store.Cloud c : s.clouds) {
            list.add(obj("image", c.image, "name", c.name, "url", c.url));
        }
        return page(list, q.page(), q.pageSize());
    }

    // ---------------- searches ----------------

    private static Map<String, Object> hit(long id, String image, String title, String projectName, String name,
                                           String description, String searchType, String url) {
        return obj("id", id, "image", image, "title", title, "project_name", projectName, "name", name,
                "description", description, "search_type", searchType, "url", url);
    }

    /** Adds the news (navigation 0 holds fixed pages, not news) whose title has kw. */
    private void addNewsHits(String kw, List<Object> list) {
        for (Store.News n : s.news) {
            if (n.navigation_id != 0 && contains(n.title, kw)) {
                list.add(hit(n.id, n.image, n.title, "", "", "", "", ""));
            }
        }
    }

    /** Home search; search_type 1-3: exhibitors offering products, training, rental; 4 demands; 5 technology; 6 news. */
    private Object homeSearch(ApiServer.Req q) {
        String kw = q.str("keyword");
        int type = q.integer("search_type", 0);
        List<Object> list = new ArrayList<>();
        if (type >= 1 && type <= 3) {
            for (Store.Exhibitor e : s.exhibitors) {
                boolean goodsHit = false;
                for (Store.Product p : s.products) {
                    goodsHit |= p.admin_id == e.admin_id && p.type == type - 1 && contains(p.title, kw);
                }
                if (e.goods_types.contains(type - 1) && (contains(e.title, kw) || goodsHit)) {
                    list.add(hit(e.id, e.image, e.title, "", "", e.description, "business", ""));
                }
            }
        } else if (type == 4) {
            for (Store.Demand d : newestDemands()) {
                if (contains(d.project_name, kw)) {
                    list.add(hit(d.id, "", "", d.project_name, "", "", "", ""));
                }
            }
        } else if (type == 5) {
            for (Store.Tech t : newestTechs()) {
                if (contains(t.title, kw)) {
                    list.add(hit(t.id, "", t.title, "", "", "", "", ""));
                }
            }
        } else if (type == 6) {
            addNewsHits(kw, list);
        } else {
            throw refuse("搜索类型错误");
        }
        return page(list, q.page(), q.pageSize());
    }

    /** Site search; search_type article_goods, business, online_exhibition_hall, news, or "" for all. */
    private Object webSearch(ApiServer.Req q) {
        String kw = q.str("keyword");
        String type = q.str("search_type");
        List<Object> list = new ArrayList<>();
        if (type.isEmpty() || type.equals("article_goods")) {
            for (Store.Product p : s.products) {
                if (contains(p.title, kw)) {
                    list.add(hit(p.id, p.image, p.title, "", "", p.description, "article_goods", ""));
                }
            }
        }
        if (type.isEmpty() || type.equals("business")) {
            for (Store.Exhibitor e : s.exhibitors) {
                if (contains(e.title, kw)) {
                    list.add(hit(e.id, e.image, e.title, "", "", e.description, "business", ""));
                }
            }
        }
        if (type.isEmpty() || type.equals("online_exhibition_hall")) {
            for (Store.Cloud c : s.clouds) {
                if (contains(c.name, kw)) {
                    list.add(hit(c.id, c.image, "", "", c.name, "", "online_exhibition_hall", c.url));
                }
            }
        }
        if (type.isEmpty() || type.equals("news")) {
            addNewsHits(kw, list);
        }
        return page(list, q.page(), q.pageSize());
    }

    // ---------------- pictures ----------------

    private Object upload(ApiServer.Req q) {
        String text = q.need("base64Str", "请选择图片").replace(' ', '+');
        text = text.substring(text.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw refuse("图片上传失败");
        }
        if (bytes.length == 0) {
            throw refuse("图片上传失败");
        }
        String name = q.str("name").replaceAll("[^A-Za-z0-9_.-]", "");
        if (!name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png)")) {
            name = name + ".jpg";
        }
        String path = "uploads/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/" + s.newId() + "_" + name;
        s.uploads.put(path, bytes);
        q.msg = "上传成功";
        return obj("path", path);
    }

    // ---------------- technology Q&A ----------------

    private List<Store.Tech> newestTechs() {
        List<Store.Tech> list = new ArrayList<>(s.technologies);
        list.sort(Comparator.comparingLong((Store.Tech t) -> t.createtime).thenComparingLong(t -> t.id).reversed());
        return list;
    }

    private Map<String, Object> author(long userId) {
        Store.User a = s.userById(userId);
        return a == null ? obj("avatar", "", "username", "已注销用户", "nickname", "")
                : obj("avatar", a.avatar, "username", a.username, "nickname", a.nickname);
    }

    private static List<Object> pics(Store.Tech t) {
        List<Object> list = new ArrayList<>();
        for (String path : t.pics) {
            list.add(obj("path", path));
        }
        return list;
    }

    /** A list row; with answer set it is that comment of viewer on the post (my answers). */
    private Map<String, Object> techItem(Store.Tech t, Store.User viewer, Store.Comment answer) {
        long uid = viewer == null ? -1 : viewer.id;
        return obj("id", t.id, "user", author(answer != null ? answer.user_id : t.user_id),
                "createtime", answer != null ? answer.createtime : t.createtime, "title", t.title,
                "content", answer != null ? answer.content : t.content, "pic_list", pics(t),
                "comment_count", t.comments.size(), "like_count", t.likes.size(),
                "is_like", t.likes.contains(uid) ? 1 : 0, "is_collect", t.collects.contains(uid) ? 1 : 0,
                "technology", obj("title", t.title));
    }

    private Store.Tech tech(ApiServer.Req q) {
        Store.Tech t = s.tech(q.lng("id", 0));
        if (t == null) {
            throw refuse("内容不存在");
        }
        return t;
    }

    /** The posts that pass keep, newest first, as rows for viewer. */
    private Object techPage(ApiServer.Req q, Store.User viewer, Predicate<Store.Tech> keep) {
        List<Object> list = new ArrayList<>();
        for (Store.Tech t : newestTechs()) {
            if (keep.test(t)) {
                list.add(techItem(t, viewer, null));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    private Object techList(ApiServer.Req q) {
        return techPage(q, q.optUser(), t -> contains(t.title, q.str("keyword")));
    }

    /** Like (fabulous) or collect (likes) toggle; status 0 = now on, 1 = now off. */
    private Object toggle(ApiServer.Req q, boolean like) {
        Store.User u = q.user();
        Store.Tech t = tech(q);
        Set<Long> set = like ? t.likes : t.collects;
        int status = set.remove(u.id) ? 1 : 0;
        if (status == 0) {
            set.add(u.id);
        }
        q.msg = (status == 0 ? "" : "取消") + (like ? "点赞成功" : "收藏成功");
        return obj("status", status);
    }

    private Object techAdd(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Tech t = new Store.Tech();
        t.title = q.need("title", "请输入标题");
        t.content = q.need("content", "请输入内容");
        for (String path : q.str("files").split("--")) {
            if (path.isEmpty()) {
                continue;
            }
            if (s.picture(path) == null) {
                throw refuse("图片不存在，请重新上传");
            }
            t.pics.add(path);
        }
        t.id = s.newId();
        t.user_id = u.id;
        t.createtime = Store.now();
        s.technologies.add(t);
        q.msg = "发布成功";
        return "";
    }

    private List<Object> comments(List<Store.Comment> comments) {
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : comments) {
            Map<String, Object> a = author(c.user_id);
            list.add(obj("avatar", a.get("avatar"), "username", a.get("username"), "createtime", c.createtime, "content", c.content));
        }
        return list;
    }

    private Object techFind(ApiServer.Req q) {
        Store.Tech t = tech(q);
        Map<String, Object> item = techItem(t, q.optUser(), null);
        Map<String, Object> a = author(t.user_id);
        return obj("user", obj("avatar", a.get("avatar"), "username", a.get("username")),
                "createtime", t.createtime, "title", t.title, "content", t.content, "pic_list", item.get("pic_list"),
                "comment_count", item.get("comment_count"), "like_count", item.get("like_count"),
                "is_like", item.get("is_like"), "is_collect", item.get("is_collect"), "comment_list", comments(t.comments));
    }

    private Store.Comment newComment(ApiServer.Req q, Store.User u) {
        Store.Comment c = new Store.Comment();
        c.content = q.need("content", "请输入评论内容");
        c.id = s.newId();
        c.user_id = u.id;
        c.createtime = Store.now();
        q.msg = "评论成功";
        return c;
    }

    private Object techComment(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Tech t = tech(q);
        Store.Comment c = newComment(q, u);
        long pid = q.lng("pid", 0);
        if (pid != 0 && t.comments.stream().noneMatch(x -> x.id == pid)) {
            throw refuse("评论不存在");
        }
        t.comments.add(c);
        return "";
    }

    private Object myCollects(ApiServer.Req q) {
        Store.User u = q.user();
        return techPage(q, u, t -> t.collects.contains(u.id));
    }

    /** Posts the user commented on, newest answer first, each with the user's latest comment. */
    private Object myAnswers(ApiServer.Req q) {
        Store.User u = q.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Tech t : s.technologies) {
            Store.Comment latest = null;
            for (Store.Comment c : t.comments) {
                if (c.user_id == u.id && (latest == null || c.createtime >= latest.createtime)) {
                    latest = c;
                }
            }
            if (latest != null) {
                list.add(techItem(t, u, latest));
            }
        }
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("createtime")).reversed());
        return page(list, q.page(), q.pageSize());
    }

    private Object myQuestions(ApiServer.Req q) {
        Store.User u = q.user();
        return techPage(q, u, t -> t.user_id == u.id);
    }

    // ---------------- demands ----------------

    private List<Store.Demand> newestDemands() {
        List<Store.Demand> list = new ArrayList<>(s.demands);
        list.sort(Comparator.comparingLong((Store.Demand d) -> d.createtime).thenComparingLong(d -> d.id).reversed());
        return list;
    }

    private Store.Demand demand(ApiServer.Req q) {
        for (Store.Demand d : s.demands) {
            if (d.id == q.lng("id", 0)) {
                return d;
            }
        }
        throw refuse("需求不存在");
    }

    private Object demandList(ApiServer.Req q) {
        int type = q.integer("type", 0);
        List<Object> list = new ArrayList<>();
        for (Store.Demand d : newestDemands()) {
            if ((type <= 0 || d.type == type) && contains(d.project_name, q.str("keyword"))) {
                list.add(obj("id", d.id, "project_name", d.project_name, "business_name", d.business_name,
                        "createtime", Store.date(d.createtime)));
            }
        }
        return page(list, q.page(), q.pageSize());
    }

    /** The content is followed by the demand's category and contact lines. */
    private Object demandFind(ApiServer.Req q) {
        Store.Demand d = demand(q);
        String info = "<p>行业分类：" + escape(d.product_type) + "</p><p>联系人：" + escape(d.contacts_name)
                + "</p><p>联系电话：" + escape(d.contacts_tel) + "</p><p>联系地址：" + escape(d.address) + "</p>";
        return obj("project_name", d.project_name, "business_name", d.business_name, "createtime", Store.date(d.createtime),
                "content", d.content + info, "comment_list", comments(d.comments));
    }

    private Object demandAdd(ApiServer.Req q) {
        Store.Demand d = new Store.Demand();
        d.project_name = q.need("project_name", "请输入项目名称");
        d.type = q.integer("type", 0);
        if (d.type < 1 || d.type > 5) {
            throw refuse("需求类型错误");
        }
        d.product_type = q.need("product_type", "请输入行业分类");
        d.business_name = q.need("business_name", "请输入企业名称");
        d.contacts_tel = q.need("contacts_tel", "请输入联系电话");
        d.contacts_name = q.need("contacts_name", "请输入联系人");
        d.address = q.need("address", "请输入联系地址");
        d.content = q.need("content", "请输入详情");
        d.id = s.newId();
        d.createtime = Store.now();
        s.demands.add(d);
        q.msg = "发布成功";
        return "";
    }

    private Object demandComment(ApiServer.Req q) {
        Store.User u = q.user();
        Store.Demand d = demand(q);
        d.comments.add(newComment(q, u));
        return "";
    }
}

/*
 * Tests the Query tab of MainActivity: the show-type and category filters over the exhibitor grid,
 * grid cells carrying the show type into the exhibitor list and details screens, and the recommend
 * pager together with the letter-indexed product list and its side bar. openQueryTab must run
 * first in every test, as it resets the static show type, starts MainActivity and stores it and
 * the fragment's view in fields the tests read. waitGrid compares the grid's short names in order,
 * which is how each filter's effect is checked.
 */
package com.zenrarex.ricky.uav.show;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.ExhibitorDetailsActivity;
import com.zenrarex.ricky.uav.show.activity.ExhibitorListActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.shop.ProductDetailActivity;
import com.zenrarex.ricky.uav.show.adapter.QueryRecommendAdapter;
import com.zenrarex.ricky.uav.show.fragment.tab.QueryFragment;
import com.zenrarex.ricky.uav.show.model.ExhibitorListBean.ExhibitorBean;
import com.zenrarex.ricky.uav.show.model.PinYinBean;
import com.zenrarex.ricky.uav.show.model.ProductListBean.ProductBean;
import com.zenrarex.ricky.uav.show.model.QueryProductListBean;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.PinyinComparator;
import com.zenrarex.ricky.uav.show.weight.view.MultiGridView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QueryTest extends AppTestCase {

    /**
     * Both fields are set by openQueryTab and hold the current run's activity and Query fragment
     * view.
     */
    private MainActivity main;
    private View query;

    /** Opens the Query tab of a fresh start and returns its exhibitor grid. */
    private RecyclerView openQueryTab() {
        // The show type is static; a fresh process starts with 0.
        QueryFragment.FLAG_TYPE = 0;
        main = start(MainActivity.class);
        query = fragment(main, QueryFragment.class).getView();
        RecyclerView grid = query.findViewById(R.id.rcv_business);
        // The grid first holds six entries and only after the tab switch shows three exhibitors
        // plus the more cell.
        waitUntil(() -> data(grid).size() == 6);
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(1));
        waitGrid(grid, "云翎智航", "星桥测绘", "禾丰植保");
        return grid;
    }

    /** Waits until the grid shows these short names and then the "更多" cell. */
    private static void waitGrid(RecyclerView grid, String... names) {
        List<String> expected = new ArrayList<>(Arrays.asList(names));
        // The more cell's bean has an empty short name, so an empty string is expected last.
        expected.add("");
        waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            for (Object bean : data(grid)) {
                shown.add(((ExhibitorBean) bean).getTitle_jc());
            }
            // Order matters: the shown names must equal the expected list exactly, with the more
            // cell last.
            return shown.equals(expected);
        });
    }

    @Test
    public void showTypesAndCategoriesFilterTheGrid() {
        RecyclerView grid = openQueryTab();
        assertEquals(View.VISIBLE, query.findViewById(R.id.ll_horizontal).getVisibility());
        // Show type 2 narrows the grid to two exhibitors and moves the selection dot from type 1
        // to type 2.
        click(query.findViewById(R.id.ll_type_2));
        waitGrid(grid, "青穹动力", "鹿鸣飞控");
        assertEquals(View.VISIBLE, query.findViewById(R.id.iv_dot_2).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.iv_dot_1).getVisibility());
        click(query.findViewById(R.id.ll_type_4));
        // Type 4 has no exhibitors; idle lets the empty view lay out before its text is read.
        waitUntil(() -> data(grid).isEmpty());
        idle();
        assertEquals("暂无数据", ((TextView) grid.findViewById(R.id.tv_empty_text)).getText().toString());

        // Choosing the second category hides the show-type bar and lists that category's
        // exhibitors.
        click(query.findViewById(R.id.rb_query_2));
        waitGrid(grid, "星桥测绘", "远帆租赁");
        assertTrue(query.findViewById(R.id.rb_query_2).isSelected());
        assertEquals(View.GONE, query.findViewById(R.id.ll_horizontal).getVisibility());
        // Back on the first category, the grid and the dot return to type 1, not to the type 4
        // chosen before.
        click(query.findViewById(R.id.rb_query_1));
        waitGrid(grid, "云翎智航", "星桥测绘", "禾丰植保");
        assertEquals(View.VISIBLE, query.findViewById(R.id.iv_dot_1).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.iv_dot_4).getVisibility());
    }

    @Test
    public void gridCellsKeepTheShowType() {
        RecyclerView grid = openQueryTab();
        click(query.findViewById(R.id.rb_query_3));
        // The third category holds one exhibitor, so cell 1 is the more cell and cell 0 the
        // exhibitor.
        waitGrid(grid, "云翎智航");
        clickRow(grid, 1);
        ExhibitorListActivity list = follow(ExhibitorListActivity.class);
        // The more cell passes the show type as entryType, here 1, and the list holds the one
        // exhibitor's full name.
        assertEquals(1, list.getIntent().getIntExtra("entryType", -1));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows).size() == 1);
        assertEquals("云翎智航科技有限公司", ((ExhibitorBean) data(rows).get(0)).getTitle());

        clickRow(grid, 0);
        ExhibitorDetailsActivity details = follow(ExhibitorDetailsActivity.class);
        // The details screen shows the category and lists its single catalogue product.
        assertEquals("培训产品", text(details, R.id.tv_type));
        RecyclerView catalogue = details.findViewById(R.id.rcv_catalogue);
        waitUntil(() -> !data(catalogue).isEmpty());
        assertEquals("云翎 飞手入门培训课程", ((ProductBean) data(catalogue).get(0)).getTitle());
        assertEquals(1, data(catalogue).size());
    }

    @Test
    public void recommendPagerAndLetterIndex() {
        openQueryTab();
        // The expected sizes and ids come from the same request the tab makes.
        QueryProductListBean all = await(InfoDataObtainer.getQueryBottomProductList(main));
        RecyclerView products = query.findViewById(R.id.rvc_product);
        waitUntil(() -> data(products).size() == all.getProductList().size());
        ViewGroup dots = query.findViewById(R.id.ll_selected_point);
        // One dot per page of three recommendations, rounded up: 7 recommendations give (7 + 2) /
        // 3 = 3 dots.
        assertEquals((all.getRecommendList().size() + 2) / 3, dots.getChildCount());

        ViewPager pager = query.findViewById(R.id.customViewPager);
        pager.setCurrentItem(1, false);
        idle();
        // The page for position 1 is found among the pager's children by its adapter's point
        // rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            MultiGridView page = (MultiGridView) pager.getChildAt(i);
            if (((QueryRecommendAdapter) page.getAdapter()).getPagerPoint() == 1) {
                // With three cells per page, cell 1 of page 1 is recommendation 3 + 1 = 4.
                page.performItemClick(null, 1, 0);
            }
        }
        assertEquals(all.getRecommendList().get(4).getId(), follow(ProductDetailActivity.class).getIntent().getLongExtra("id", 0));

        List<PinYinBean> rows = data(products);
        PinYinBean hash = new PinYinBean();
        hash.setFirstPinYin("#");
        // Comparing the # bucket with itself must give 0.
        assertEquals(0, new PinyinComparator().compare(hash, hash));
        for (int i = 0; i < rows.size(); i++) {
            // Adapter position 0 comes before the products, so product i sits at position i + 1;
            // each is scrolled into view and laid out before its holder is read.
            products.scrollToPosition(i + 1);
            idle();
            View row = products.findViewHolderForAdapterPosition(i + 1).itemView;
            String letter = rows.get(i).getFirstPinYin();
            // A row shows the letter header only when its letter differs from the row before; the
            // first row always shows it.
            boolean first = i == 0 || !letter.equals(rows.get(i - 1).getFirstPinYin());
            assertEquals("row " + i, first ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_header).getVisibility());
            if (first) {
                assertEquals(letter, ((TextView) row.findViewById(R.id.item_tag)).getText().toString());
            }
        }

        View sideBar = query.findViewById(R.id.sideBar);
        // The side bar is split into 27 equal slots; touching the middle of zero-based slot 11
        // must jump the list to letter L.
        float y = sideBar.getHeight() * (11 + 0.5f) / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        // The first visible position, less one for the leading position, must be the first L row:
        // either the top product or the row after a non-L row.
        int first = ((LinearLayoutManager) products.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("L", rows.get(first - 1).getFirstPinYin());
        assertTrue(first == 1 || !"L".equals(rows.get(first - 2).getFirstPinYin()));
    }
}

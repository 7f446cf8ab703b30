package com.zenrarex.ricky.uav.show;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.fragment.tab.ExchangeFragment;
import com.zenrarex.ricky.uav.show.network.InfoDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the exchange tests: Main's tabs, the Exchange tab's lists, posts made through the app's calls. */
abstract class ExchangeCase extends AppTestCase {

    static final String PIC = "uploads/seed/tech1.png";

    MainActivity main;
    /** The view of the tab opened last. */
    View tab;

    /** Starts Main (once per test) and taps the tab at index, whose fragment is of class cls. */
    View openTab(int index, Class<? extends Fragment> cls) {
        if (main == null) {
            main = start(MainActivity.class);
        }
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(index));
        return tab = fragment(main, cls).getView();
    }

    /** Opens the Exchange tab on the technology list once both first lists have arrived. */
    View openExchange() {
        openTab(3, ExchangeFragment.class);
        click(tab.findViewById(R.id.ll_technology));
        waitUntil(() -> rows(list(R.id.rcv_technology)) > 0 && rows(list(R.id.rcv_demand)) > 0);
        return tab;
    }

    RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Waits until the list shows n rows, the first titled title. */
    static void waitRows(RecyclerView list, int n, String title) {
        waitUntil(() -> {
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            TextView text = first == null ? null : first.itemView.findViewById(R.id.item_title);
            return rows(list) == n && text != null && title.equals(text.getText().toString());
        });
    }

    /** Types the keyword into the tab's search box and sends the IME search action. */
    void search(String keyword) {
        EditText ed = tab.findViewById(R.id.ed_search);
        ed.setText(keyword);
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The drawable resource an ImageView shows, or a TextView's left compound drawable. */
    static int icon(View view) {
        Drawable d = view instanceof ImageView ? ((ImageView) view).getDrawable()
                : ((TextView) view).getCompoundDrawables()[0];
        return shadowOf(d).getCreatedFromResId();
    }

    /** Publishes a question as the signed-in user and returns its id. */
    static long post(String title, String... pics) {
        await(InfoDataObtainer.releaseTechnology(app(), UserEntry.getUserToken(), title, "内容", Arrays.asList(pics)));
        return await(InfoDataObtainer.getTechnologyList(app(), title, 1, 10)).getData().get(0).getId();
    }

    static void demand(String name, int type) {
        await(InfoDataObtainer.releaseDemand(app(), name, type, "行业", "公司", "13900000000", "联系人", "地址", "详情"));
    }
}

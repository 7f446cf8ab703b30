/*
 * Shows a full-screen dialog with a title and one tappable row for each WordListBean, built when
 * the base dialog asks for its content through setCustomView. Tapping a row passes that bean's id
 * and name, plus the dialog itself, to the OnWordClickListener and then dismisses the dialog. The
 * close view dismisses without calling back. The listener is read at tap time, so it can be set
 * after the dialog is built, but it must be set before a tap for a row to do anything.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.model.b2b.WordListBean;
import com.melmerex.www.base.BaseDialog;

import java.util.List;

public class WordListDialog extends BaseDialog {

    private Context mContext;
    private List<WordListBean> dataList;
    private String title;
    private OnWordClickListener listener;

    public WordListDialog(Context context,List<WordListBean> dataList,String title) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.title = title;
    }

    @Override
    protected void setCustomView() {

        setContentView(R.layout.dialog_word_list);
        setCanceledOnTouchOutside(true);
        // With no window the method returns here, so initView never runs and the container gets no
        // rows.
        if (getWindow() == null) {
            return;
        }
        // Fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.anim_popup);

        initView();
    }

    private void initView() {
        TextView dialog_title = findViewById(R.id.dialog_title);
        LinearLayout dialog_container = findViewById(R.id.dialog_container);
        dialog_title.setText(title);
        // Clearing first stops rows from doubling if the views are built again.
        dialog_container.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            // The row is inflated with a null parent, so layout_ attributes on the item's root are
            // not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_word_list,null);
            TextView item_word = view.findViewById(R.id.item_word);
            item_word.setText(dataList.get(i).getName());
            item_word.setLineSpacing(1,1.3f);
            // A copy of the loop index that the click lambda can capture.
            int position = i;
            view.setOnClickListener(v -> {
                // With no listener set, a tap neither calls back nor dismisses.
                if (listener!=null) {
                    listener.onClick(dataList.get(position).getId(),dataList.get(position).getName(),this);
                    dismiss();
                }
            });
            dialog_container.addView(view);
        }

        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnWordClickListener{
        void onClick(long id, String name, WordListDialog dialog);
    }
}

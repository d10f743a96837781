/*
 * Builds one child view per SubMenu and keeps child i matched to menu i. A tap records the index,
 * redraws every icon and then reports the index to the listener. Nothing is selected until the
 * first tap, so all items start with icon2.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.bean.SubMenu;

import java.util.ArrayList;
import java.util.List;

/** The bottom menu bar: one item a menu, the tapped one shown with its selected icon. */
public class SelectLinearLayout extends LinearLayout {
    private List<SubMenu> menus = new ArrayList<>();
    /**
     * -1 means nothing is selected, so every item shows icon2.
     */
    private int selected = -1;
    private OnPageSelect onPageSelect;

    public SelectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMenus(List<SubMenu> menus) {
        this.menus = menus;
        // Old children go first, so that child i always matches menus.get(i) in showIcons.
        removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_main_menu, this, false);
            ((TextView) item.findViewById(R.id.tv_menu)).setText(menus.get(i).getName());
            final int index = i;
            item.setOnClickListener(v -> {
                selected = index;
                showIcons();
                if (onPageSelect != null) {
                    onPageSelect.onPageSelect(index);
                }
            });
            addView(item);
        }
        // Loads the initial icons at once; each tap reloads all of them.
        showIcons();
    }

    private void showIcons() {
        for (int i = 0; i < menus.size(); i++) {
            SubMenu menu = menus.get(i);
            ImageView icon = getChildAt(i).findViewById(R.id.iv_menu);
            // Glide.with(this) ties these loads to the lifecycle of the screen holding this view.
            Glide.with(this).load(i == selected ? menu.getIcon() : menu.getIcon2()).into(icon);
        }
    }

    public void setOnPageSelect(OnPageSelect onPageSelect) {
        this.onPageSelect = onPageSelect;
    }

    public interface OnPageSelect {
        void onPageSelect(int position);
    }
}

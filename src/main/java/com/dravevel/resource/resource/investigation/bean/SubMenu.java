/*
 * One bottom-menu entry as read from data: sort, name and link, alongside the two icons that
 * SelectLinearLayout swaps between. The fields have only getters, so code can read an entry but
 * not change it.
 */
package com.dravevel.resource.resource.investigation.bean;

/** One item of the bottom menu: icon when selected, icon2 otherwise. */
public class SubMenu {
    private int sort;
    private String icon;
    private String icon2;
    private String name;
    private String link;

    public int getSort() {
        return sort;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}

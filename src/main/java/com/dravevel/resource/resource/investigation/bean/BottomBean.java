/*
 * Only a getter exposes the item list, which starts out null.
 */
package com.dravevel.resource.resource.investigation.bean;

import java.util.List;

/** The bottom menu that footmenus gives. */
public class BottomBean {
    private List<SubMenu> subMenus;

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }
}

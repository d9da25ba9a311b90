/*
 * Tab descriptor for a CommonTabLayout holding a title and the selected and unselected icon
 * resource ids. These are fixed at construction and returned unchanged by the getters. The
 * title-only constructor chains to the full one with both ids set to 0, for text-only tabs.
 */
package entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的页签:标题和选中/未选中图标(无图标时为 0)
 */
public class TabEntry implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntry(String title) {
        this(title, 0, 0);
    }

    public TabEntry(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}

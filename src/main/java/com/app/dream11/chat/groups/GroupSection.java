/*
 * Groups bottom-sheet item view models under a title and an integer section type, which alone
 * decides equality.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

public final class GroupSection {
    private final int sectionType;
    private final String title;
    private final ArrayList<GroupBottomSheetItemVM> list;

    public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> list) {
        this.sectionType = sectionType;
        this.title = title;
        this.list = list;
    }

    public final ArrayList<GroupBottomSheetItemVM> getList() {
        return this.list;
    }

    public final int getSectionType() {
        return this.sectionType;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Only sectionType is compared: two sections of type 1 with different titles and item lists
     * are equal, which lets list lookups find a section by its type.
     */
    @Override
    public boolean equals(Object other) {
        boolean isEqual = false;
        if (other instanceof GroupSection) {
            isEqual = (((GroupSection) other).sectionType == this.sectionType);
        }

        return isEqual;
    }
}

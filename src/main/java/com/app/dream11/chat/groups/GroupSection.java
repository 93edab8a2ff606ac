/*
 * Groups bottom-sheet item view models under an int section type and a title, as one unit for
 * display.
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
   * Equality looks only at sectionType, so two sections of the same type count as equal even with
   * different titles or items, for example in list contains or indexOf lookups.
   */
  @Override
  public boolean equals(Object other) {
    return (other instanceof GroupSection &&
        ((GroupSection) other).sectionType == sectionType);
  }
}

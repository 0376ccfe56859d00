package com.app.dream11.chat.groups;

/**
 * A group's row in the groups sheet (GroupBottomSheetFlowState: the groups a contest is shared to),
 * as GroupSection lists them under a section's title.
 */
public class GroupBottomSheetItemVM {
}

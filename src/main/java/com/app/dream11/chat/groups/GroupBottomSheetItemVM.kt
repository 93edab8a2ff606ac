package com.app.dream11.chat.groups

/**
 * A row of a group bottom sheet's section ([GroupSection.getList]). No file reads a member of it,
 * so it holds none.
 */
class GroupBottomSheetItemVM

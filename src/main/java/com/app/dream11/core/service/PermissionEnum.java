package com.app.dream11.core.service;

/** The result of asking the user for a permission. */
public enum PermissionEnum {
    SUCCESS
}

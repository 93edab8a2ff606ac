package com.app.dream11Pro;

/**
 * The app package's bindable ids for the variables of layouts that the app's own mapper
 * (com.app.dream11.BR, ids 0-93) does not list: the special player row of the team card.
 */
public class BR {
    public static final int _all = 0;
    public static final int playerInfo = 94;
}

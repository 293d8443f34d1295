/*
 * showMsgReply gets the answered message's id, author and text; the other two show or hide the
 * keyboard.
 */
package com.live.tidemedia.juxian.customInterface;

/**
 * The room's input bar, driven from the chat list: a tapped message is answered.
 */
public interface SoftKeyVisibleInterface {
    void showKeyBoard();

    void showMsgReply(int id, String username, String message);

    void hideKeyBoard();
}

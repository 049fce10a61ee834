/*
 * Listener for two item actions, a click and a reply, each given an int.
 */
package com.tech.shs_khoor.interfaces;

public interface ClickListenerInterface {
    void onItemClick(int i);
    void onItemClickReply(int i);
}

/*
 * Stand-in for the Sobot customer-service SDK (com.sobot.chat), which is not served here. No
 * chat service is reached: there are never unread messages, and a chat start is only recorded in
 * a list that tests may read (getStartedChats) and clear (clearStartedChats).
 */
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SobotApi {

    private static final List<Information> STARTED = Collections.synchronizedList(new ArrayList<Information>());

    private SobotApi() {
    }

    /** Unread customer-service messages of the given user: always 0 here. */
    public static int getUnreadMsg(Context context, String uid) {
        return 0;
    }

    /** Records the start of a chat; no chat screen opens. */
    public static void startSobotChat(Context context, Information info) {
        STARTED.add(info);
    }

    /** Test hook: the chats started so far, oldest first. */
    public static List<Information> getStartedChats() {
        synchronized (STARTED) {
            return new ArrayList<>(STARTED);
        }
    }

    /** Test hook: forgets the recorded chat starts. */
    public static void clearStartedChats() {
        STARTED.clear();
    }
}

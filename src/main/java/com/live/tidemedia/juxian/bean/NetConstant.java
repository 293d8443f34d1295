/*
 * Each address is the base plus a fixed path, and all are built once when the class loads.
 * BASIC_URL_NO_API is the base without the api/ part, for callers that need the live/ root.
 */
package com.live.tidemedia.juxian.bean;

/**
 * The live room's server calls. The setting app.server.url (the app's server) points them elsewhere.
 */
public class NetConstant {
    /**
     * Read once when the class loads, so setting the property later changes nothing; the value is
     * joined straight to live/, so it needs its own trailing slash.
     */
    public static final String BASIC_URL_NO_API = System.getProperty("app.server.url", "http://live.example/") + "live/";
    /**
     * These are not compile-time constants, since getProperty runs at load, so other classes read
     * them from here and do not keep copies.
     */
    public static final String BASIC_URL = BASIC_URL_NO_API + "api/";

    /** An activity: texts, cover, stream address, parts, tab titles and menus. */
    public static final String ACT_MSG = BASIC_URL + "act_info";
    /** The activity's live state, online count and stream address, polled. */
    public static final String LIVE_ACT_INFO = BASIC_URL + "live_state";
    /** The activity's recorded clips. */
    public static final String ACT_VIDEO_URL = BASIC_URL + "video_clip";
    /** The activity's ads and the order of its tabs. */
    public static final String ACT_AD = BASIC_URL + "act_ad";
    /** Counts a view of the activity. */
    public static final String ACT_TONGJI = BASIC_URL + "tongji";
    /** Records a watcher of the activity. */
    public static final String WHATCH_RECORD = BASIC_URL + "watch_record";
    /** A page of the chat. */
    public static final String CHAT_LIST = BASIC_URL + "chat_list";
    /** Sends a chat message. */
    public static final String SEND_MESSGAE = BASIC_URL + "send_message";
    /** Signs the app's user in to the chat. */
    public static final String ACT_CHAT_USER_MSG = BASIC_URL + "chat_user";
    /** Ends the chat sign-in. */
    public static final String ACT_CHAT_CLEAR_SESSION = BASIC_URL + "clear_session";
    /** A page of the activity's dynamics. */
    public static final String ACT_DYNAMIC = BASIC_URL + "dynamic_list";
}

/*
 * Opens the customer-service chat, filling in the visitor's identity from the logged-in member in
 * Application.userMember when there is one. With no member, or a member without data, only the app
 * key is set and the chat opens with no uid.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;

import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.Member;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

/**
 * 在线客服：以当前登录的会员身份打开客服聊天（未登录时为匿名访客）
 */
public class SobotUtils {

    /** 客服平台分配给本应用的appkey（发布前填写） **/
    private static final String APP_KEY = "";

    public static void startSobot(Context context) {
        Information info = new Information();
        info.setAppkey(APP_KEY);
        Member member = Application.userMember;
        if (member != null && member.getData() != null) {
            Member.DataBean data = member.getData();
            // uid与查询未读消息（SobotApi.getUnreadMsg）时使用的一致：会员的用户名
            info.setUid(data.getUsername());
            // The nickname falls back to the username when unset. The phone number and avatar are
            // passed as they are, even when null.
            info.setUname(data.getNick_name() == null ? data.getUsername() : data.getNick_name());
            info.setTel(data.getMobile());
            info.setFace(data.getFace());
        }
        SobotApi.startSobotChat(context, info);
    }
}

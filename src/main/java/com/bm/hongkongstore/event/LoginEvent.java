/*
 * Wraps the Member passed at construction; getMember returns that same reference, not a copy.
 */
package com.bm.hongkongstore.event;

import com.bm.hongkongstore.model.Member;

/**
 * 登录成功，带上登录的会员信息
 */

public class LoginEvent {

    private Member member;

    public LoginEvent(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }
}

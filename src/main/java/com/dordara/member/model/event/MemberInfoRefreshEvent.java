/*
 * Marker object with no fields; its no-argument constructor stores nothing.
 */
package com.dordara.member.model.event;

/*
    刷新会员信息
 */
public class MemberInfoRefreshEvent {

    public MemberInfoRefreshEvent(){
    }
}

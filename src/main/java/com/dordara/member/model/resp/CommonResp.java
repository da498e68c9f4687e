package com.dordara.member.model.resp;

/**
 * 通用返回数据类　--　返回数据只需要json格式正确并且返回码正确，
 * http状态码正确即可判断为接口调用成功，不需要解析返回的json数据
 */
public class CommonResp extends BaseResp {
}

/*
 * Builds the JSON line objects for three receipts (recharge, collect and retail collect) as
 * ordered JSONArrays, which PrinterManager wraps under "spos". Small factory methods each return
 * one line object with fixed content-type, size, position, offset and bold fields. setSymmetry
 * pads key/value rows to a 32-column width so the value sits at the right edge. Each receipt
 * builder reads its response's values and appends rows from top to bottom. It adds a member block
 * only when a card number is present and ends with two blank rows. Exceptions are not caught here
 * and pass to the caller.
 */
package com.dordara.member.third.print.data;

import com.github.promeg.pinyinhelper.Pinyin;
import com.dordara.member.base.Constant;
import com.dordara.member.model.resp.CollectPrinterResp;
import com.dordara.member.model.resp.RechargePrinterResp;
import com.dordara.member.model.resp.RetailCollectPrinterResp;
import com.dordara.member.utils.ConversionUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class P2000PrinterData {

    /**
     * Only getTitle appends this, so large titles end with an extra line break while getTitle2
     * headings do not.
     */
    private static String N = "\n"; //换行符

    private static JSONObject getJson() {
        return new JSONObject();
    }

    /**
     * The divider is 32 dashes, the same column width that setSymmetry pads rows to.
     */
    private static JSONObject getLine() throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", "--------------------------------");
        d.put("size", "2");
        d.put("position", "center");
        d.put("offset", "0");
        return d;
    }

    /**
     * Three spaces at size 3 serve as a blank row; each receipt builder ends with two of these.
     */
    private static JSONObject getSpaceLine() throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", "   ");
        d.put("size", "3");
        d.put("position", "center");
        d.put("offset", "0");
        return d;
    }

    private static JSONObject getTitle(String data) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", data + N);
        d.put("size", "3");
        d.put("position", "center");
        d.put("offset", "0");
        d.put("bold", "1");
        return d;
    }

    /**
     * Section heading at size 2 with no trailing newline, unlike getTitle; the receipts use it for
     * the 会员信息 block.
     */
    private static JSONObject getTitle2(String data) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", data);
        d.put("size", "2");
        d.put("position", "center");
        d.put("offset", "0");
        d.put("bold", "1");
        return d;
    }

    /**
     * Normal-weight key/value row; setSymmetry inserts the padding so the key starts at the left
     * and the value is pushed right.
     */
    private static JSONObject getContent(String key, String value) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", setSymmetry(key, value));
        d.put("size", "2");
        d.put("position", "left");
        d.put("offset", "0");
        d.put("bold", "0");
        return d;
    }

    private static JSONObject getContentBold(String key, String value) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", setSymmetry(key, value));
        d.put("size", "2");
        d.put("position", "left");
        d.put("offset", "0");
        d.put("bold", "1");
        return d;
    }

    /**
     * Places the text exactly as given, with no padding and no key/value split.
     */
    private static JSONObject getContentLeft(String data) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", data);
        d.put("size", "2");
        d.put("position", "left");
        d.put("offset", "0");
        d.put("bold", "0");
        return d;
    }

    private static JSONObject getContentLeftBold(String data) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", data);
        d.put("size", "2");
        d.put("position", "left");
        d.put("offset", "0");
        d.put("bold", "1");
        return d;
    }

    /**
     * Produces exactly the same fields as getContentBold.
     */
    private static JSONObject getContentBold2(String key, String value) throws JSONException {
        JSONObject d = getJson();
        d.put("content-type", "txt");
        d.put("content", setSymmetry(key, value));
        d.put("size", "2");
        d.put("position", "left");
        d.put("offset", "0");
        d.put("bold", "1");
        return d;
    }

    /**
     * Estimates the printed width in columns. Characters accepted by Pinyin.isChinese, the
     * fullwidth yen sign, '.', the em dash, fullwidth parentheses and the letter 'O' count as two,
     * and every other character counts as one. Example: key 实付金额 is 8 columns, and value 10.00元 is
     * 1+1+2+1+1+2 = 8 columns, giving 16 columns in total. The gap is 32 minus that total, so 16
     * spaces are inserted.
     */
    private static String setSymmetry(String key, String value) {
        String str = key + value;
        int columnCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char s = str.charAt(i);
            if (Pinyin.isChinese(s) || s == '\uffe5' || s == '.' || s == '\u2014' || s == '\uff08' || s == '\uff09' || s == 'O') {
                columnCount += 2;
            } else {
                columnCount += 1;
            }
        }

        // When key plus value reach 32 columns or more, spaceCount is zero or negative and the
        // loop adds nothing. Key and value are then joined with no gap, and the row is not
        // truncated.
        int spaceCount = 32 - columnCount;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < spaceCount; i++) {
            buffer.append(" ");
        }
        String space = buffer.toString();
        return key + space + value;
    }


    /**
     * Recharge receipt: the paid amount and gift amount go through ConversionUtil.changeF2Y,
     * followed by serial, time, merchant, POS, operator and order rows, a divider, the optional
     * member block and two blank rows. The gift amount row has no 元 suffix, while the paid amount
     * row does.
     */
    public static JSONArray getRechargePrintData(RechargePrinterResp resp) throws JSONException {

        JSONArray jArr = new JSONArray();

        jArr.put(getTitle("签购单(充值)"));
        // Any exception here, including a null from getValues(), leaves this method and is
        // reported by PrinterManager.print as 打印出错.
        jArr.put(getContentBold("实付金额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getRecharge_amt())) + "元"));
        jArr.put(getContentBold("支付方式", resp.getValues().getPay_type()));
        jArr.put(getContentBold("赠送金额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getGift_amt()))));
        jArr.put(getContentBold("流水号", resp.getValues().getSerial_number()));
        jArr.put(getContentBold("日期/时间", resp.getValues().getTime()));
        jArr.put(getContent("机构名称", resp.getValues().getMch_name()));
        jArr.put(getContent("机构编号", resp.getValues().getMch_code()));
        jArr.put(getContent("POS号", resp.getValues().getPos_code()));
        jArr.put(getContent("操作员", resp.getValues().getOperator()));
        jArr.put(getContent("业务单号", resp.getValues().getOrder_no()));
        jArr.put(getLine());
        // The member block depends only on card_no being non-null, but getMb_info() itself must
        // not be null, or a NullPointerException reaches the caller. Point values are joined to ""
        // and print as they are.
        if (resp.getValues().getMb_info().getCard_no() != null) {
            jArr.put(getTitle2("会员信息"));
            jArr.put(getContent("会员卡号", resp.getValues().getMb_info().getCard_no()));
            jArr.put(getContent("储值余额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getMb_info().getDeposit())) + "元"));
            jArr.put(getContent("积分余额", "" + resp.getValues().getMb_info().getPoint()));
            jArr.put(getContent("赠送积分", "" + resp.getValues().getMb_info().getAdd_point()));
            jArr.put(getLine());
        }
        jArr.put(getSpaceLine());
        jArr.put(getSpaceLine());
        return jArr;
    }


    /**
     * Consumption receipt: paid amount, pay type, serial, status and time, then a divider, four
     * discount amounts, POS, operator and order rows, a second divider, the optional member block
     * and two blank rows.
     */
    public static JSONArray getCollectPrintData(CollectPrinterResp resp) throws JSONException {

        JSONArray jArr = new JSONArray();

        jArr.put(getTitle("签购单(消费)"));
        jArr.put(getContentBold("实付金额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getOrder_amt())) + "元"));
        jArr.put(getContentBold("支付方式", resp.getValues().getPay_type() + ""));
        jArr.put(getContentBold("流水号", resp.getValues().getSerial_number()));
        // The status prints as the raw value joined to "" and is not turned into text through
        // getOrderStatus.
        jArr.put(getContentBold("状态", resp.getValues().getOrder_status() + ""));
        jArr.put(getContentBold("日期/时间", resp.getValues().getTime()));
        jArr.put(getLine());
        // The four discount rows are bold and have no 元 suffix, unlike the 实付金额 row.
        jArr.put(getContentBold("等级优惠", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getCard_rank_discount_amt()))));
        jArr.put(getContentBold("优惠券", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getCoupon_discount_amt()))));
        jArr.put(getContentBold("会员价", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getMember_discount_amt()))));
        jArr.put(getContentBold("抹零", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getDeposit_amt()))));
        jArr.put(getContent("POS号", resp.getValues().getPos_code()));
        jArr.put(getContent("操作员", resp.getValues().getOperator()));
        jArr.put(getContent("业务单号", resp.getValues().getOrder_no()));
        jArr.put(getLine());
        // This member block is the same as in the recharge receipt; a layout change must be made
        // in all three builders.
        if (resp.getValues().getMb_info().getCard_no() != null) {
            jArr.put(getTitle2("会员信息"));
            jArr.put(getContent("会员卡号", resp.getValues().getMb_info().getCard_no()));
            jArr.put(getContent("储值余额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getMb_info().getDeposit())) + "元"));
            jArr.put(getContent("积分余额", "" + resp.getValues().getMb_info().getPoint()));
            jArr.put(getContent("赠送积分", "" + resp.getValues().getMb_info().getAdd_point()));
            jArr.put(getLine());
        }
        jArr.put(getSpaceLine());
        jArr.put(getSpaceLine());
        return jArr;
    }

    public static JSONArray getRetailCollectPrintData(RetailCollectPrinterResp resp) throws JSONException {
        JSONArray jArr = new JSONArray();

        // Same title and layout as the collect receipt; only the status text differs.
        jArr.put(getTitle("签购单(消费)"));
        jArr.put(getContentBold("实付金额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getOrder_amt())) + "元"));
        jArr.put(getContentBold("支付方式", resp.getValues().getPay_type() + ""));
        jArr.put(getContentBold("流水号", resp.getValues().getSerial_number()));
        // getOrderStatus turns the numeric status into one of its fixed labels.
        jArr.put(getContentBold("状态", getOrderStatus(resp.getValues().getOrder_status())));
        jArr.put(getContentBold("日期/时间", resp.getValues().getTime()));
        jArr.put(getLine());
        jArr.put(getContentBold("等级优惠", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getCard_rank_discount_amt()))));
        jArr.put(getContentBold("优惠券", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getCoupon_discount_amt()))));
        jArr.put(getContentBold("会员价", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getMember_discount_amt()))));
        jArr.put(getContentBold("抹零", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getDeposit_amt()))));
        jArr.put(getContent("POS号", resp.getValues().getPos_code()));
        jArr.put(getContent("操作员", resp.getValues().getOperator()));
        jArr.put(getContent("业务单号", resp.getValues().getOrder_no()));
        jArr.put(getLine());
        if (resp.getValues().getMb_info().getCard_no() != null) {
            jArr.put(getTitle2("会员信息"));
            jArr.put(getContent("会员卡号", resp.getValues().getMb_info().getCard_no()));
            jArr.put(getContent("储值余额", ConversionUtil.changeF2Y(Integer.valueOf(resp.getValues().getMb_info().getDeposit())) + "元"));
            jArr.put(getContent("积分余额", "" + resp.getValues().getMb_info().getPoint()));
            jArr.put(getContent("赠送积分", "" + resp.getValues().getMb_info().getAdd_point()));
            jArr.put(getLine());
        }
        jArr.put(getSpaceLine());
        jArr.put(getSpaceLine());
        return jArr;
    }


    /**
     * Compares the status against the four Constant codes in turn; any value matching none of them
     * yields 未知.
     */
    private static String getOrderStatus(int order_status) {
        if (order_status == Constant.ORDER_STATUS_UNPAY) {
            return "待支付";
        }
        if (order_status == Constant.ORDER_STATUS_PAYED) {
            return "已支付";
        }
        if (order_status == Constant.ORDER_STATUS_CLOSED) {
            return "已关闭";
        }
        if (order_status == Constant.ORDER_STATUS_REFUND) {
            return "已退款";
        }
        return "未知";
    }

}

/*
 * Turns a receipt response into a JSON print job and sends it to the printer service obtained from
 * ServiceManager, passing that service's start, finish and error callbacks on to a caller-supplied
 * PrinterListener. Printing only happens when DeviceUtils.isShengBen() is true; on any other
 * device the caller gets an error straight away. initPosPrinter initialises and configures the
 * service and must run before print. Both are reached through one shared instance returned by
 * getInstance.
 */
package com.dordara.member.third.print;

import com.basewin.aidl.OnPrinterListener;
import com.basewin.services.ServiceManager;
import com.dordara.member.base.App;
import com.dordara.member.model.bean.PrinterData;
import com.dordara.member.model.resp.CollectPrinterResp;
import com.dordara.member.model.resp.RechargePrinterResp;
import com.dordara.member.model.resp.RetailCollectPrinterResp;
import com.dordara.member.third.print.data.P2000PrinterData;
import com.dordara.member.utils.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrinterManager {

    public static final int PRINT_RECHARGE = 0;//充值数据
    public static final int PRINT_COLLECT = 1;//收银数据
    public static final int PRINT_RETAIL_COLLECT = 2;//零售收银数据

    private PrinterManager() {
    }

    private static PrinterManager mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor makes this the only way to get one.
     */
    public static PrinterManager getInstance() {
        if (mInstance == null) {
            mInstance = new PrinterManager();
        }

        return mInstance;
    }

    /**
     * 必须初始化完成后才可进行打印机相关操作
     */
    public void initPosPrinter() {
        if (DeviceUtils.isShengBen()) {
            ServiceManager.getInstence().init(App.getContext());
            // The service is initialised before this block, so a failure while setting the font,
            // gray level or line spacing is only printed and swallowed: initialisation is not
            // undone and the caller sees no error.
            try {
                ServiceManager.getInstence().getPrinter().setPrintFont("simsun.ttc");
                ServiceManager.getInstence().getPrinter().setPrintGray(1150);
                ServiceManager.getInstence().getPrinter().setLineSpace(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the caller; print passes the service's onStart and onFinish through unchanged
     * and turns its numeric error codes into short Chinese messages for onError.
     */
    public interface PrinterListener {
        void onStart();

        void onError(String error);

        void onFinish();
    }

    /**
     * type must be one of the PRINT_ constants, and data must be the matching response class. A
     * mismatch throws ClassCastException, which is logged and reported to the listener as 打印出错.
     * Any other type leaves the array empty and sends an empty "spos" list.
     */
    public void print(final PrinterListener printerListener, PrinterData data, int type) {
        if (DeviceUtils.isShengBen()) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            try {
                switch (type) {
                    case PRINT_RECHARGE:
                        jsonArray = P2000PrinterData.getRechargePrintData((RechargePrinterResp) data);
                        break;
                    case PRINT_COLLECT:
                        jsonArray = P2000PrinterData.getCollectPrintData((CollectPrinterResp) data);
                        break;
                    case PRINT_RETAIL_COLLECT:
                        jsonArray = P2000PrinterData.getRetailCollectPrintData((RetailCollectPrinterResp) data);
                        break;
                }

                // The service receives one object whose "spos" key holds the ordered array of line
                // objects from P2000PrinterData, for example
                // {"spos":[{"content-type":"txt",...},...]}.
                jsonObject.put("spos", jsonArray);

                // The second argument is passed as null; the anonymous listener below only
                // translates the service's callbacks and forwards them to printerListener.
                ServiceManager.getInstence().getPrinter().print(jsonObject.toString(), null, new OnPrinterListener() {
                    // Codes -40002 and -40003 have their own text; -40005 and any other code are
                    // reported as 打印出错.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        //异常回调
                        if (errorCode == -40002) {//纸张打印无纸
                            printerListener.onError("打印机缺纸");//-40002
                        } else if (errorCode == -40003) {//打印头过热
                            printerListener.onError("打印机过热"); //-40003
                        } else {//打印机报错
                            printerListener.onError("打印出错");//-40005
                        }
                    }

                    @Override
                    public void onFinish() {
                        printerListener.onFinish();
                    }

                    @Override
                    public void onStart() {
                        printerListener.onStart();
                    }
                });
            } catch (Exception e) {
                // Catches cast failures, JSON errors and anything thrown while building the data
                // or submitting the job, so a malformed response is reported as 打印出错 instead of
                // propagating.
                e.printStackTrace();
                printerListener.onError("打印出错");
            }
        } else {
            // Here onError is called directly, before any JSON is built, and onStart and onFinish
            // are never called.
            printerListener.onError("未适配打印设备类型");
        }
    }
}

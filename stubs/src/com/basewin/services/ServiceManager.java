/*
 * Stand-in for the basewin POS SDK's ServiceManager: the terminal's built-in printer and
 * contactless card reader, as plain devices on this machine. Settings (system properties):
 *   dordara.card.serial    hex serial of the card lying on the reader; none: no card
 *   dordara.printer.out    file the printed lines are appended to; none: the log
 *   dordara.printer.error  an error code the printer reports instead of printing (-40002 no paper)
 * Callbacks come on the main thread, as the SDK's do on the device.
 */
package com.basewin.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.basewin.aidl.OnPrinterListener;
import com.basewin.interfaces.OnDetectListener;
import com.pos.sdk.card.PosCardInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;

public class ServiceManager {

    public static final String CARD_SERIAL = "dordara.card.serial";
    public static final String PRINTER_OUT = "dordara.printer.out";
    public static final String PRINTER_ERROR = "dordara.printer.error";

    private static ServiceManager sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Printer printer = new Printer();
    private final Card card = new Card();

    public static ServiceManager getInstence() {
        if (sInstance == null) {
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    public void init(Context context) {
    }

    public Printer getPrinter() {
        return printer;
    }

    public Card getCard() {
        return card;
    }

    public class Printer {
        private String font;
        private int gray;
        private int lineSpace;

        public void setPrintFont(String font) {
            this.font = font;
        }

        public void setPrintGray(int gray) {
            this.gray = gray;
        }

        public void setLineSpace(int lineSpace) {
            this.lineSpace = lineSpace;
        }

        /**
         * Prints the text blocks of the "spos" list of json, one after another.
         */
        public void print(String json, Bitmap[] images, final OnPrinterListener listener) throws Exception {
            JSONArray blocks = new JSONObject(json).getJSONArray("spos");
            final StringBuilder text = new StringBuilder();
            for (int i = 0; i < blocks.length(); i++) {
                text.append(blocks.getJSONObject(i).optString("content")).append('\n');
            }
            final String error = System.getProperty(PRINTER_ERROR);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        listener.onError(Integer.parseInt(error), "printer error " + error);
                        return;
                    }
                    listener.onStart();
                    write(text.toString());
                    listener.onFinish();
                }
            });
        }

        private void write(String text) {
            String out = System.getProperty(PRINTER_OUT);
            if (out == null) {
                Log.i("Printer", text);
                return;
            }
            try (FileWriter writer = new FileWriter(out, true)) {
                writer.write(text);
            } catch (IOException e) {
                Log.e("Printer", "cannot write " + out, e);
            }
        }
    }

    public class Card {
        private Runnable pending;

        /**
         * Reports the card on the reader, or an error once timeoutMs passes with none there.
         */
        public void openM1AndDetect(int timeoutMs, final OnDetectListener listener) {
            removeCard();
            final boolean present = System.getProperty(CARD_SERIAL) != null;
            pending = new Runnable() {
                @Override
                public void run() {
                    pending = null;
                    if (present) {
                        listener.onSuccess(1);
                    } else {
                        listener.onError(-1, "no card detected");
                    }
                }
            };
            if (present) {
                handler.post(pending);
            } else {
                handler.postDelayed(pending, timeoutMs);
            }
        }

        public void getCardInfo(int cardHandle, PosCardInfo info) {
            String hex = System.getProperty(CARD_SERIAL);
            if (hex == null) {
                throw new IllegalStateException("no card");
            }
            byte[] serial = new byte[hex.length() / 2];
            for (int i = 0; i < serial.length; i++) {
                serial[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            info.mSerialNum = serial;
        }

        public void removeCard() {
            if (pending != null) {
                handler.removeCallbacks(pending);
                pending = null;
            }
        }
    }
}

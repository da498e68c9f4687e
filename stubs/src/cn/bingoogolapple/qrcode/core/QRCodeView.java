/*
 * Stand-in for BGAQRCode's QRCodeView, a camera view that scans codes (not served by any
 * registry). This machine has no camera: the frame the camera would see is the image file named
 * by the system property "dordara.camera.image", decoded with zxing core. With none, opening the
 * camera fails and the delegate is told so.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class QRCodeView extends FrameLayout {

    public static final String CAMERA_IMAGE = "dordara.camera.image";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private Bitmap frame;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        String path = System.getProperty(CAMERA_IMAGE);
        frame = null;
        try {
            byte[] image = Files.readAllBytes(Paths.get(path));
            frame = BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (Exception e) {
            // no camera on this machine
        }
        if (frame == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void showScanRect() {
    }

    /**
     * Decodes the frame; a code found is handed to the delegate on the main thread.
     */
    public void startSpot() {
        if (frame == null) {
            return;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            final String text = new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                    .getText();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onScanQRCodeSuccess(text);
                    }
                }
            });
        } catch (Exception e) {
            // no code in view: the camera keeps looking
        }
    }

    public void stopCamera() {
        handler.removeCallbacksAndMessages(null);
        frame = null;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}

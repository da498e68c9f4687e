/*
 * Screen that starts a card read through the ReadCardManager singleton as soon as its data phase
 * begins. A successful read hands the card number back under code 1005 with the extra "card_no",
 * which is the code and key RechargeActivity reads. One specific error message restarts the read,
 * and any other error ends the screen with code 1006. The back button and onDestroy both end the
 * screen, and onDestroy also closes the reader.
 */
package com.dordara.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.third.readcard.ReadCardManager;

public class ReadCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_card;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        startReadCard();
    }

    /**
     * The read is asynchronous, and the result arrives through the listener rather than as a
     * return value.
     */
    private void startReadCard() {
        ReadCardManager.getInstance().readCard(new ReadCardManager.ReadCardListener() {
            @Override
            public void onFinish(String cardNo) {
                Intent intent = new Intent();
                intent.putExtra("card_no", cardNo);
                defFinishWithCode(intent,1005);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                // Only an exact match on this message retries, by calling startReadCard again from
                // inside the callback. The loop therefore goes on until a card is read, a
                // different error arrives, or the screen closes.
                if (msg.equals("非接卡读卡异常")) {
                    startReadCard();
                } else {
                    // Any other error returns an empty intent under 1006, which RechargeActivity's
                    // result switch does not handle.
                    defFinishWithCode(new Intent(), 1006);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A read still waiting for a card ends with the screen, so no retry runs after it.
        ReadCardManager.getInstance().closeCard();
        super.onDestroy();
    }

    /**
     * Leaving by the back button finishes without setting either result code.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        defFinish();
    }
}

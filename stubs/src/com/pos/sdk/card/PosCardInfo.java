/*
 * Stand-in for the POS SDK's card info: the serial number the reader fills in.
 */
package com.pos.sdk.card;

public class PosCardInfo {
    public byte[] mSerialNum;
}

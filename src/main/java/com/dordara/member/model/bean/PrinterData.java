package com.dordara.member.model.bean;

/**
 * Declares no fields or methods, so its instances carry no data beyond their identity.
 */
public class PrinterData {
}

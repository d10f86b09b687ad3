/*
 * Declares an activity that adds nothing to Capacitor's BridgeActivity, so all of its behavior
 * comes from that base class.
 */
package com.jalmelin.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

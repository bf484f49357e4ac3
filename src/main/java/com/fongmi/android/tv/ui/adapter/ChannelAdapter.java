/*
 * Declares an empty interface with no methods.
 */
package com.fongmi.android.tv.ui.adapter;

public interface ChannelAdapter {
}

/*
 * Callback interface with one no-argument method, run for an ad action.
 */
package com.demo.kuky.thirdadpart;

public interface AdActionCallback {
    void onAction();
}

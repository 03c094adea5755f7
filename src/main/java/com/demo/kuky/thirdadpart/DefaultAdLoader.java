/*
 * AdLoadCallback subclass that overrides nothing, so every inherited callback stays as it is.
 */
package com.demo.kuky.thirdadpart;

public final class DefaultAdLoader extends AdLoadCallback {
   DefaultAdLoader() {
   }
}

/*
 * Stand-in for the Audience Network SDK (the ad service is not rebuilt here): what every ad is.
 */
package com.facebook.ads;

public interface Ad {
}
